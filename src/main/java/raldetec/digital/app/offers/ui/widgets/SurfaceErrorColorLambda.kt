/*
 * Wraps the "y" sample, AutoSizeTextSamples.sampleTextY, in a Surface filled with
 * MaterialTheme.colors.error; AutoSizeTextSamples.surfaceErrorColor invokes it.
 */
package raldetec.digital.app.offers.ui.widgets

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal object SurfaceErrorColorLambda {
    @Composable
    operator fun invoke() {
        Surface(color = MaterialTheme.colors.error, content = AutoSizeTextSamples.sampleTextY)
    }
}
