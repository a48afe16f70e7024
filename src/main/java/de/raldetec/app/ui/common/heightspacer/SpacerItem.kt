/*
 * Holds a spacer's height and color resource ids, and equality compares both.
 */
package de.raldetec.app.ui.common.heightspacer

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes

data class SpacerItem(
    @DimenRes val heightResId: Int,
    @ColorRes val colorResId: Int
)
