/*
 * Wraps the center-start sample, AutoSizeTextSamples.sampleTextCenterStart, in a Surface filled
 * with MaterialTheme.colors.primary; AutoSizeTextSamples.surfacePrimaryColor invokes it.
 */
package raldetec.digital.app.offers.ui.widgets

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal object SurfacePrimaryColorLambda {
    @Composable
    operator fun invoke() {
        Surface(color = MaterialTheme.colors.primary, content = AutoSizeTextSamples.sampleTextCenterStart)
    }
}
