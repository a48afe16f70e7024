/*
 * Concrete settings manager; all of its behaviour comes from AbstractGenussPreferencesManager.
 */
package de.raldetec.data.preferences

import android.content.Context

class GenussPreferencesManager(
    context: Context?
) : AbstractGenussPreferencesManager(context)
