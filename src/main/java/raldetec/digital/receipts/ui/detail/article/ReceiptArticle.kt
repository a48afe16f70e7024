/*
 * Renders one receipt line item as a full-width white row, with the article name on the left and
 * the price on the right. ReceiptArticle picks a top padding and a theme from the item type and
 * passes both into ReceiptArticleContent. That function reads colors and text styles from
 * whichever Theme encloses it. The previews render sample NORMAL and DISCOUNT items.
 */
package raldetec.digital.receipts.ui.detail.article

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import de.raldetec.sdk.ReceiptArticle

import raldetec.digital.theme.Theme
import raldetec.digital.theme.ThemeData
import raldetec.digital.theme.localColors
import raldetec.digital.theme.localTextStyles

@Composable
fun ReceiptArticle(
    item: ReceiptArticle
){
    // Each branch of the when assigns this val exactly once, so it needs no initializer.
    val paddingTop: Dp
    when (item.type) {
        // DISCOUNT and PAWN rows sit closer to the row above (8dp instead of 24dp) and use the
        // Neutral theme instead of Secondary.
        ReceiptArticle.Type.DISCOUNT, ReceiptArticle.Type.PAWN -> {
            paddingTop = 8.dp
            Theme(theme = ThemeData.Neutral()) {
                ReceiptArticleContent(
                    paddingTop = paddingTop,
                    item = item
                )
            }
        }
        else -> {
            paddingTop = 24.dp
            Theme(theme = ThemeData.Secondary()) {
                ReceiptArticleContent(
                    paddingTop = paddingTop,
                    item = item
                )
            }
        }
    }
}

@Composable
fun ReceiptArticleContent(
    paddingTop: Dp,
    item: ReceiptArticle
){
    // The theme set by the caller decides these colors and the text styles below.
    val colors = localColors()

    // Padding comes after background, so the top gap is painted white too.
    val modifier = Modifier
        .fillMaxWidth()
        .background(colors.white)
        .padding(top = paddingTop)

    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
        modifier = modifier
    ) {
        // weight(1f) gives the name all width the price leaves over, so long names wrap while the
        // price keeps its own width; a null name shows as empty.
        Text(
            text = item.name ?: "",
            style = localTextStyles().title1,
            modifier = Modifier
                .weight(1f)
                .padding(start = 24.dp),
            textAlign = TextAlign.Start,
        )

        // A null price shows as empty text.
        Text(
            text = item.price ?: "",
            style = localTextStyles().h5,
            modifier = Modifier.padding(start = 24.dp, end = 24.dp),
            textAlign = TextAlign.End,
        )
    }
}

@Composable
@Preview
fun ReceiptArticlePreview(){
    ReceiptArticle(
        item = ReceiptArticle(
            type = ReceiptArticle.Type.NORMAL,
            name = "Apfel 5KG",
            price = "5,88€"
        )
    )
}

@Composable
@Preview
fun ReceiptArticlePreviewLong(){
    // This name is long enough to show wrapping in the weighted name column.
    ReceiptArticle(
        item = ReceiptArticle(
            type = ReceiptArticle.Type.DISCOUNT,
            name = "This is a long description for your dicsount that is exceeding one line.",
            price = "5,88€"
        )
    )
}

@Composable
@Preview
fun ReceiptDiscountPreview(){
    ReceiptArticle(
        item = ReceiptArticle(
            type = ReceiptArticle.Type.DISCOUNT,
            name = "This is a long description for your dicsount",
            price = "5,88€"
        )
    )
}
