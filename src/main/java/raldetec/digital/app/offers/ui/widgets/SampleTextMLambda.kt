/*
 * Composable object that draws the single letter "m" through AutoSizeText, centered and filling
 * the available size, passing heightRatio = 1f; AutoSizeTextSamples.sampleTextM invokes it.
 */
package raldetec.digital.app.offers.ui.widgets

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal object SampleTextMLambda {
    @Composable
    operator fun invoke() {
        AutoSizeText(
            text = "m",
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.Center,
            style = MaterialTheme.typography.body1,
            heightRatio = 1f
        )
    }
}
