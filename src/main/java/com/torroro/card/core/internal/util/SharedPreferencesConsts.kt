/*
 * Holds the name of the preferences file that SharedPreferencesUtil opens in private mode.
 */
package com.torroro.card.core.internal.util

internal object SharedPreferencesConsts {
    const val PREFERENCES_FILE = "com.torroro.card.core.TORRORO_PREFERENCE_FILE"
}
