/*
 * Builds the footer of the receipt detail screen as a centered column: a thank-you line, a
 * disclaimer line, then a full-width cropped image. Both texts share one color set and pad their
 * own white backgrounds, and a preview renders the footer inside Theme.
 */
package raldetec.digital.receipts.ui.detail.footer

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import raldetec.digital.receipts.R
import raldetec.digital.theme.ThemeColors
import raldetec.digital.theme.Theme
import raldetec.digital.theme.localTextStyles

@Composable
fun ReceiptFooter() {
    val colors = ThemeColors()

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // Background comes before padding in the modifier chain, so the whole 24dp padded area is
        // painted white.
        Text(
            text = stringResource(R.string.ReceiptDetails_ThankYou),
            modifier = Modifier
                .background(colors.white)
                .fillMaxWidth()
                .padding(24.dp),
            textAlign = TextAlign.Center,
            style = localTextStyles().h4.copy(color = colors.greyMedium)
        )

        // There is no top padding here, so the space between the two texts is only the first
        // text's 24dp bottom padding.
        Text(
            text = stringResource(R.string.ReceiptDetails_Disclaimer),
            modifier = Modifier
                .background(colors.white)
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp, bottom = 24.dp),
            textAlign = TextAlign.Center,
            style = localTextStyles().title1.copy(color = colors.greyMedium)
        )

        // Crop scales the drawable to cover the full width while keeping its aspect ratio, and
        // center alignment trims any overflow equally from both sides.
        Image(
            painter = painterResource(id = R.drawable.receipt_footer),
            modifier = Modifier.fillMaxWidth(),
            alignment = Alignment.Center,
            contentDescription = "",
            contentScale = ContentScale.Crop
        )
    }
}

@Preview
@Composable
fun ReceiptFooterPreview() {
    Theme {
        ReceiptFooter()
    }
}
