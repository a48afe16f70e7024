/*
 * Wraps the ellipsis sample, AutoSizeTextSamples.sampleTextEllipsis, in a Surface filled with
 * MaterialTheme.colors.secondary; AutoSizeTextSamples.surfaceSecondaryColor invokes it.
 */
package raldetec.digital.app.offers.ui.widgets

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal object SurfaceSecondaryColorLambda {
    @Composable
    operator fun invoke() {
        Surface(color = MaterialTheme.colors.secondary, content = AutoSizeTextSamples.sampleTextEllipsis)
    }
}
