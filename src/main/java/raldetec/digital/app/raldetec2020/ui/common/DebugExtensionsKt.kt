@file:JvmName("DebugExtensionsKt")

package raldetec.digital.app.raldetec2020.ui.common

import android.app.Activity

/**
 * Entry point for the debug activity; does nothing in this build.
 */
fun Activity.startDebugActivity() {
}
