/*
 * Shows or hides both loading views together and starts the animation when they are shown.
 */
package raldetec.digital.app.raldetec2020.ui.sso

import android.view.View
import raldetec.digital.app.raldetec2020.databinding.WidgetLoadingFullscreenBinding

/**
 * Shows/Hides the fullscreen loading animation
 */
fun WidgetLoadingFullscreenBinding.showFullscreenLoading(show: Boolean) {
    introLoadingIndicator.visibility = if (show) View.VISIBLE else View.GONE
    introLottiLoadingIndicator.visibility = if (show) View.VISIBLE else View.GONE

    if (show) {
        // Playback is started only on show; hiding changes visibility alone.
        introLottiLoadingIndicator.playAnimation()
    }
}
