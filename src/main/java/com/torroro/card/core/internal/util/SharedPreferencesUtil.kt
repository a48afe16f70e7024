/*
 * Reads and writes the app-private preferences file named in SharedPreferencesConsts, opening it
 * from the given context on each call.
 */
package com.torroro.card.core.internal.util

import android.content.Context
import androidx.core.content.edit

internal object SharedPreferencesUtil {

    fun getAll(context: Context): Map<String, *> =
        context.getSharedPreferences(SharedPreferencesConsts.PREFERENCES_FILE, Context.MODE_PRIVATE).all

    fun putString(key: String, value: String, context: Context) {
        // The core-ktx edit block applies changes asynchronously by default, so the value may not
        // be on disk yet when this returns.
        context.getSharedPreferences(SharedPreferencesConsts.PREFERENCES_FILE, Context.MODE_PRIVATE)
            .edit {
                putString(key, value)
            }
    }

    /**
     * Returns null when the key has no stored value.
     */
    fun readString(key: String, context: Context): String? =
        context.getSharedPreferences(SharedPreferencesConsts.PREFERENCES_FILE, Context.MODE_PRIVATE)
            .getString(key, null)
}
