/*
 * Composable object that draws a fixed sentence through AutoSizeText, filling the available size
 * and centered, in body1 style; AutoSizeTextSamples.sampleTextCenter invokes it.
 */
package raldetec.digital.app.offers.ui.widgets

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal object SampleTextCenterLambda {
    @Composable
    operator fun invoke() {
        // Only maxLines = 1 is added; every unset parameter keeps its AutoSizeText default.
        AutoSizeText(
            text = "This is a bunch of text that will be auto sized",
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.Center,
            style = MaterialTheme.typography.body1,
            maxLines = 1
        )
    }
}
