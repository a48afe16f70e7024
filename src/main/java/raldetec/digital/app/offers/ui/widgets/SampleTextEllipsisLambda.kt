/*
 * Composable object that draws the sentence through AutoSizeText, center-start in body1, adding
 * ellipsis overflow and a 14.sp maxFontSize; AutoSizeTextSamples.sampleTextEllipsis invokes it.
 */
package raldetec.digital.app.offers.ui.widgets

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

internal object SampleTextEllipsisLambda {
    @Composable
    operator fun invoke() {
        // Only overflow and maxFontSize set this apart from the CenterStart sample, which shares
        // its text, alignment and style.
        AutoSizeText(
            text = "This is a bunch of text that will be auto sized",
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.CenterStart,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.body1,
            maxFontSize = 14.sp
        )
    }
}
