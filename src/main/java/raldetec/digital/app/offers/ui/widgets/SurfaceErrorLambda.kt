/*
 * Wraps the "m" sample, AutoSizeTextSamples.sampleTextM, in a Surface filled with
 * MaterialTheme.colors.error; AutoSizeTextSamples.surfaceError invokes it.
 */
package raldetec.digital.app.offers.ui.widgets

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal object SurfaceErrorLambda {
    @Composable
    operator fun invoke() {
        Surface(color = MaterialTheme.colors.error, content = AutoSizeTextSamples.sampleTextM)
    }
}
