/*
 * Renders one receipt as a clickable white row in a ConstraintLayout. An arrow is pinned to the
 * right edge, and the formatted date and shop name are stacked to its left. Below them sit the
 * euro sum with a payment icon and, only for receipts that carry points, a points label. The
 * caller supplies the list index, which goes into the row's test tag, and the click handler. A
 * preview renders a sample receipt.
 */
package raldetec.digital.receipts.ui.overview

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import raldetec.digital.app.compose.widget.IconText
import raldetec.digital.theme.ThemeColors
import raldetec.digital.theme.localTextStyles
import de.raldetec.sdk.Receipt
import de.raldetec.util.DateUtil
import de.raldetec.util.StringUtils
import raldetec.digital.receipts.R
import de.raldetec.app.R as AppR
import java.math.BigDecimal
import java.util.Calendar

@Composable
fun Receipt(item: Receipt, index: Int, onClick: () -> Unit = { }) {
    val contentRes = ThemeColors()
    // The index is appended to the test tag so each row gets a distinct tag, for example index 3
    // yields "LinkReceiptDetail3".
    Box(Modifier
        .background(contentRes.white)
        .clickable(onClick = onClick)
        .testTag("LinkReceiptDetail" + index)) {

        ConstraintLayout(
            Modifier
                .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 16.dp)
                .fillMaxWidth()) {
            val (shop, date, arrow, points, payment) = createRefs()
            Image(painterResource(R.drawable.ic_arrow_left),
                contentDescription = "", modifier = Modifier.constrainAs(arrow
            ) {
                // Linking both top and bottom to the parent centres the arrow vertically in the
                // row.
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            })


            // The date is the topmost text, and its end is tied to the arrow's start so the text
            // stays left of the arrow.
            Text(DateUtil.formatDateAndTime(item.date), style = localTextStyles().footnote1,
                modifier = Modifier
                        .constrainAs(date) {
                            top.linkTo(parent.top)
                            end.linkTo(arrow.start)
                        }
                        .padding(start = 24.dp, end = 24.dp)
                        .fillMaxWidth()
            )

            // The shop name hangs from the date's bottom, and the 8dp top padding separates the
            // two lines.
            Text(item.shopName, style = localTextStyles().title1,
                modifier = Modifier

                        .constrainAs(shop) {
                            top.linkTo(date.bottom)
                            end.linkTo(arrow.start)
                        }
                        .padding(start = 24.dp, end = 24.dp, top = 8.dp)
                        .fillMaxWidth()
            )

            val imageId: Int
            val description: String
            // The payment icon depends on whether the receipt was paid with the app.
            if (item.payedWithApp) {
                imageId = AppR.drawable.ic_mobilepayment
                description = "ReceiptsImageMobilePayment"
            } else {
                imageId = AppR.drawable.ic_payment
                description = "ReceiptsImagePayment"
            }

            // The sum row is constrained only vertically, under the shop name, so it sits at the
            // start edge.
            IconText(modifier = Modifier
                    .constrainAs(payment) {
                        top.linkTo(shop.bottom)
                    }
                    .padding(top = 12.dp), title = StringUtils.formatEuro(item.sum, false, false), textstyle = localTextStyles().caption1
                    .copy(color = contentRes.greyMedium), icon = imageId)

            // Receipts with zero or negative points show no points label. The label shares the sum
            // row's top anchor, and the 160dp start padding shifts it right so the two do not
            // overlap.
            if (item.points > 0) {
                IconText(modifier = Modifier
                    .constrainAs(points) {
                        top.linkTo(shop.bottom)
                    }
                    .padding(top = 12.dp, start = 160.dp), title = stringResource(de.raldetec.app.R.string.ReceiptDetails_Points_Points,
                    item.points
                ), textstyle = localTextStyles().caption1.copy(color = contentRes.greyMedium),
                    icon = R.drawable.ic_point)
            }


        }
    }
}

@Preview
@Composable
fun ReceiptPreview() {
    // The sample receipt uses the current time, so the previewed date changes on each render.
    Receipt(Receipt(1, Calendar.getInstance().time, "Receipt2", 2,
        BigDecimal("22.34"), BigDecimal("11"), 11, false, 1), 1)
}
