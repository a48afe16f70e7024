package de.raldetec.app.util

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import androidx.core.content.ContextCompat
import de.raldetec.app.R

/**
 * Assigning systemUiVisibility replaces every flag already set with only FULLSCREEN, so layout or
 * light-bar flags set earlier are cleared.
 */
fun Activity.hideStatusBar() {
    val decorView = window.decorView
    val uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN
    decorView.systemUiVisibility = uiOptions
}

fun Dialog.hideStatusBar() {
    window?.decorView?.let {
        val uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN
        it.systemUiVisibility = uiOptions
    }
}

/**
 * This method will change the layout margin of the view
 * to fit right under the statusbar.
 *
 * @param always if activated will always apply the margin, otherwise only 1 time. Activated by default.
 */
fun View.alignUnderStatusBar(always: Boolean = true) {
    var doit = true

    this.setOnApplyWindowInsetsListener { v, insets ->

        if (doit) {
            (v.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // From API 30 only the status bar inset is read; older releases use the combined
                // system window top inset.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    topMargin = insets.getInsets(WindowInsets.Type.statusBars()).top
                    // Reassigning layoutParams requests a new layout so the changed margin takes
                    // effect.
                    v.layoutParams = this
                } else {
                    @Suppress("DEPRECATION") topMargin = insets.systemWindowInsetTop
                    v.layoutParams = this
                }
            }

            // With always false, the margin is applied on the first insets dispatch only; later
            // dispatches pass through without changing it.
            doit = always
        }

        // Insets are returned unconsumed so child views still receive them.
        return@setOnApplyWindowInsetsListener insets
    }
}

fun Activity.setDarkNavigationBar() {
    val decorView = window.decorView
    // Only the light-navigation bit is cleared; other visibility flags are kept.
    decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()

    window.navigationBarColor = ContextCompat.getColor(applicationContext, R.color.colorPrimaryVariant)
}

fun Activity.setLightNavigationBar() {
    val decorView = window.decorView
    decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
    window.navigationBarColor = Color.WHITE
}

fun Activity.setLightStatusBar() {
    window?.apply {
        // This replaces all visibility flags, dropping any layout-fullscreen flags set by
        // setTransparentStatusBar.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}

fun Activity.setTransparentStatusBar() {
    window?.apply {
        decorView.apply {
            // The layout flags let content draw under the status bar, which the transparent color
            // then exposes.
            systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        statusBarColor = Color.TRANSPARENT
    }
}


fun Activity.setTransparentStatusBarBySC(scanIsStarted: Boolean) {
    window?.apply {
        if (scanIsStarted)
            decorView.apply {
                systemUiVisibility = WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            } else
            decorView.apply {
                systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

            }

        // While scanning, a white bar is paired with the light-navigation flag so its icons stay
        // dark.
        navigationBarColor = if (scanIsStarted) Color.WHITE else ContextCompat.getColor(
            context,
            R.color.colorPrimaryVariant
        )
        statusBarColor = Color.TRANSPARENT
    }

}
