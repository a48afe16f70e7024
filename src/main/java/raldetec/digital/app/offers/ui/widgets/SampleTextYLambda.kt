/*
 * Composable object that draws the single letter "y" through AutoSizeText, centered and filling
 * the available size; AutoSizeTextSamples.sampleTextY invokes it.
 */
package raldetec.digital.app.offers.ui.widgets

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.LineHeightStyle

internal object SampleTextYLambda {
    @Composable
    operator fun invoke() {
        // The body1 copy changes only lineHeightStyle: Trim.Both drops line-height spacing above
        // the first and below the last line, and Alignment.Center places the glyphs mid-line.
        AutoSizeText(
            text = "y",
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.Center,
            style = MaterialTheme.typography.body1.copy(
                lineHeightStyle = LineHeightStyle(
                    alignment = LineHeightStyle.Alignment.Center,
                    trim = LineHeightStyle.Trim.Both
                )
            )
        )
    }
}
