package de.raldetec.app.data.image.source

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * Needed for Glide to generate GlideApp
 */
@GlideModule
class AppXGlideModule : AppGlideModule()
