/*
 * Renders one receipt summary row inside a ConstraintLayout, with a label on the left and a
 * formatted amount on the right. The label and the amount refer to each other through
 * TitleConstraint and AmountConstraint, so both references are created before either Text is laid
 * out. SAVED and DISCOUNT rows use the medium grey colour, and all other types use black.
 */
package raldetec.digital.receipts.ui.detail.article

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import de.raldetec.util.StringUtils

import raldetec.digital.theme.ThemeColors
import raldetec.digital.theme.Theme
import raldetec.digital.theme.localTextStyles

@Composable
fun ReceiptSum(item: ReceiptSumData) {
    val colors = ThemeColors()
    ConstraintLayout(
        modifier = Modifier
            .background(colors.white)
            .fillMaxWidth()
            .padding(top = 8.dp)
    ) {
        val (title, amount) = createRefs()
        // A textResId of 0 or less means the type has no string resource, so the title carried in
        // item.amount is shown instead.
        val typeText = if (item.type.textResId > 0) {
            stringResource(id = item.type.textResId)
        } else {
            item.amount.title
        }

        val color = if (item.type == ReceiptSumData.Type.SAVED || item.type == ReceiptSumData.Type.DISCOUNT) colors.greyMedium else colors.appBlack
        val style = localTextStyles().h5.copy(color = color)

        // The label uses title1 in the row colour, while the h5 style built above applies only to
        // the amount.
        Text(
            typeText.orEmpty(),
            Modifier
                .constrainAs(title, remember(amount) { TitleConstraint(amount) })
                .padding(start = 24.dp, end = 24.dp),
            textAlign = TextAlign.Start,
            style = localTextStyles().title1.copy(color = color)
        )
        // Keying remember on the other reference keeps the constraint object stable across
        // recompositions as long as that reference is unchanged.
        Text(
            StringUtils.formatEuro(item.amount.amount, false, false).orEmpty(),
            Modifier
                .constrainAs(amount, remember(title) { AmountConstraint(title) })
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp),
            textAlign = TextAlign.End,
            style = style
        )
    }
}

@Composable
@Preview
fun ReceiptSumPreview() {
    Theme {
        ReceiptSum(
            ReceiptSumData(
                amount = even_price(title = "Statt", amount = 321.0),
                type = ReceiptSumData.Type.SAVED
            )
        )
    }
}
