/*
 * Draws a full-width section title in the caption1 style on the theme's section header background,
 * padded 24dp at the sides and 16dp vertically; the preview shows it with a year label.
 */
package raldetec.digital.receipts.ui.overview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import raldetec.digital.theme.localColors
import raldetec.digital.theme.localTextStyles

/**
 * Background is applied before padding, so the colour also fills the padded area.
 */
@Composable
fun SectionHeader(title: String) = Text(
    text = title,
    modifier = Modifier
        .background(localColors().receiptsSectionHeaderBg)
        .fillMaxWidth()
        .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 16.dp),
    style = localTextStyles().caption1
)

@Preview
@Composable
fun SectionHeaderPreview() = SectionHeader(title = "2022")
