package raldetec.digital.app.util

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import androidx.annotation.NonNull

/**
 * Returns an Android Rect object with the cutout areas, or all 0's below API 28 or if the
 * root window insets or getDisplayCutout() return null
 *
 * @return Rect object with the left, top, right, and bottom 'cut' areas
 */
fun getSafeArea(@NonNull activity: Activity) : Rect {
    val windowCutoutInfo = Rect()
    // Display cutouts exist only from API 28, so older devices get an all-zero Rect.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
        return windowCutoutInfo
    }

    // rootWindowInsets stays null until the decor view is attached.
    val rootWindowInsets = activity.window.decorView.rootWindowInsets ?: return windowCutoutInfo
    rootWindowInsets.displayCutout?.apply {
        windowCutoutInfo.set(this.safeInsetLeft, this.safeInsetTop, this.safeInsetRight, this.safeInsetBottom)
    }

    return windowCutoutInfo
}
