/*
 * Draws one tappable payment option row with a headline, a row of brand logos under it, a trailing
 * icon centred vertically at the end, and a divider under the logos, all placed by a
 * ConstraintLayout. The caller passes the logo drawable ids and the click handler. A preview
 * renders the row with two card logos.
 */
package raldetec.digital.app.payment.registration.ui.paymentselection

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import raldetec.digital.app.payment.registration.R
import raldetec.digital.theme.localTheme

@Composable
fun PaymentMethodItem(
    headlineText: String,
    logos: List<Int>,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable is added to the caller's modifier, so a tap anywhere inside the layout calls
    // onClick, and any caller setting such as a test tag is kept ahead of it.
    ConstraintLayout(modifier = modifier.clickable { onClick() }) {
        val (title, logoRow, chevron, divider) = createRefs()
        val iconOffset = 8.dp

        Text(
            text = headlineText,
            style = localTheme.current.textStyles.title1,
            modifier = Modifier.constrainAs(title) {
                top.linkTo(
                    anchor = parent.top,
                    margin = 24.dp,
                )
            }
        )

        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.constrainAs(logoRow) {
                top.linkTo(title.bottom, 8.dp)
            }
        ) {
            // Each logo gets start padding of 8dp times its index. With two logos, the first gets
            // 0dp and the second 8dp; a third would get 16dp. An empty list leaves the row empty,
            // and the divider then sits 16dp below that empty row.
            logos.forEachIndexed { index, drawable ->
                Image(
                    painter = painterResource(drawable),
                    contentDescription = "",
                    modifier = Modifier.padding(start = (iconOffset.value * index).dp)
                )
            }
        }

        Image(
            painter = painterResource(R.drawable.icon_ic_arrow_left),
            contentDescription = "",
            modifier = Modifier.constrainAs(chevron) {
                centerVerticallyTo(parent)
                end.linkTo(
                    anchor = parent.end,
                    margin = 32.dp,
                )
            }
        )
        // The divider is constrained only vertically, 16dp under the logo row, so its position
        // moves with the number and height of the logos.
        Divider(
            modifier = Modifier.constrainAs(divider) {
                top.linkTo(logoRow.bottom, 16.dp)
            },
            color = localTheme.current.colors.greyWhite,
        )


    }

}

@Preview(showBackground = true)
@Composable
fun PayPreview() {
    PaymentMethodItem(
        headlineText = "Lorem Ipsum",
        logos = listOf(R.drawable.visa, R.drawable.mastercard),
        onClick = {}
    )
}
