/*
 * Composable object that draws the same sentence through AutoSizeText, filling the available size
 * and aligned center-start, in body1 style; AutoSizeTextSamples.sampleTextCenterStart invokes it.
 */
package raldetec.digital.app.offers.ui.widgets

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal object SampleTextCenterStartLambda {
    @Composable
    operator fun invoke() {
        // No maxLines, overflow or font-size cap is passed, so AutoSizeText defaults apply there.
        AutoSizeText(
            text = "This is a bunch of text that will be auto sized",
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.CenterStart,
            style = MaterialTheme.typography.body1
        )
    }
}
