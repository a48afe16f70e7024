/*
 * Extensions on Fragment that switch the status bar icons of the host activity's window between
 * dark and light. From API 30 they use WindowInsetsController, and below that they use the
 * deprecated systemUiVisibility flags. setStatusBarPrimary picks one of the two by isTrinkgut().
 * The safe calls make each function do nothing while the fragment has no activity.
 */
package de.raldetec.app.ui.common.extensions

import android.os.Build
import android.view.View
import android.view.WindowInsetsController
import androidx.fragment.app.Fragment
import de.raldetec.util.isTrinkgut

/**
 * Switches the status bar to dark icons.
 */
fun Fragment.setLightStatusBar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        activity?.window?.insetsController?.setSystemBarsAppearance(
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        )
    } else {
        // Below API 30 this replaces the whole flag set with just these two, so it also turns on
        // dark navigation bar icons.
        @Suppress("DEPRECATION")
        activity?.window?.decorView?.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            )
    }
}

fun Fragment.setDarkStatusBar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // Passing appearance 0 with the LIGHT_STATUS_BARS mask clears only that bit and leaves
        // other appearance bits as they were.
        activity?.window?.insetsController?.setSystemBarsAppearance(
            0,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        )
    } else {
        // This masks out only the light status bar bit and keeps the other flags. For example,
        // 0x2010 & ~0x2000 gives 0x0010, so light navigation bar icons stay.
        @Suppress("DEPRECATION")
        activity?.window?.decorView?.systemUiVisibility = (
            (activity?.window?.decorView?.systemUiVisibility ?: 0)
                and
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            )
    }
}

fun Fragment.setStatusBarPrimary() {
    if (isTrinkgut()) {
        setLightStatusBar()
    } else {
        setDarkStatusBar()
    }
}
