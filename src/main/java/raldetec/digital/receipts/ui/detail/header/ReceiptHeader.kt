/*
 * Renders the top of a receipt detail screen as a Compose column: a cropped header image set 143dp
 * down, then a white panel with the formatted receipt date, a logo, the shop name and the shop
 * address. ReceiptHeader reads only the date, shopName and shopAddress of the ReceiptDetail, and
 * the optional name only takes part in choosing the logo. The shop name and address sit inside a
 * Neutral Theme block, while the date and logo are styled outside it. A preview builds a sample
 * ReceiptDetail and renders it with a non-empty name.
 */
package raldetec.digital.receipts.ui.detail.header

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.raldetec.sdk.Address
import de.raldetec.sdk.ReceiptDetail
import de.raldetec.util.DateUtil
import de.raldetec.util.isRaldetec
import raldetec.digital.receipts.R
import raldetec.digital.theme.Theme
import raldetec.digital.theme.ThemeData
import raldetec.digital.theme.localColors
import raldetec.digital.theme.localTextStyles
import java.math.BigDecimal
import java.util.Date

/**
 * A null or empty name never selects the Marktkauf logo. In that case the logo depends only on
 * isRaldetec().
 */
@Composable
fun ReceiptHeader(receiptDetail: ReceiptDetail, name: String? = null) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 143dp top padding leaves blank space above the image inside the outer column. Crop
        // scales the drawable to fill the full width and trims whatever overflows.
        Image(
            painter = painterResource(id = R.drawable.receipt_header),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 0.dp,
                    top = 143.dp,
                    end = 0.dp,
                    bottom = 0.dp
                ),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )
        // The white background covers only this inner column, meaning the date, logo, name and
        // address, and not the header image or its padding.
        Column(
            modifier = Modifier.background(localColors().white),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The receipt date is formatted by DateUtil.formatDateAndTime and passed as the format
            // argument of the ReceiptDetails_ReceiptDate string resource. The test tag lets UI
            // tests find this text.
            Text(
                text = stringResource(R.string.ReceiptDetails_ReceiptDate, DateUtil.formatDateAndTime(receiptDetail.date)),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp)
                    .testTag("ReceiptDetailsTextDate"),
                textAlign = TextAlign.Center,
                style = localTextStyles().footnote1.copy(color = localColors().greyMedium)
            )

            // Marktkauf logo only when a name is given and the shop is a Marktkauf, else the flavor's logo
            Image(
                painter = painterResource(
                    id = when {
                        (name != null && name.isNotEmpty() && receiptDetail.shopName.contains("Marktkauf")) -> R.drawable.img_logo_marktkauf
                        // The first matching branch wins, so a named Marktkauf shop gets the
                        // Marktkauf logo even when isRaldetec() is true. The shop-name match is
                        // case-sensitive.
                        isRaldetec() -> R.drawable.img_logo
                        else -> R.drawable.img_logo_bg
                    }
                ),
                contentDescription = "",
                alignment = Alignment.Center,
                contentScale = ContentScale.None
            )

            // Name and address take their text styles from inside this Neutral theme block, unlike
            // the date text above, which is styled outside it.
            Theme(theme = ThemeData.Neutral()) {
                Text(
                    text = receiptDetail.shopName,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 0.dp),
                    textAlign = TextAlign.Center,
                    style = localTextStyles().h3,
                )

                // The shop address is shown exactly as its displayAddress property gives it, with
                // no further formatting here.
                val displayAddress = receiptDetail.shopAddress.displayAddress
                Text(
                        text = displayAddress,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 24.dp),
                        textAlign = TextAlign.Center,
                        style = localTextStyles().caption1,
                    )
            }
        }
    }
}

@Preview
@Composable
fun ReceiptHeaderPreview() {
    // The sample amounts agree, since a sum of 10 less a saved amount of 2 gives toPay 8.
    // ReceiptHeader never reads them, though.
    val receiptDetail = ReceiptDetail(
        shopName = "Musterladen",
        shopAddress = Address("Beispielstr. 1", 12345, "Musterstadt"),
        sum = BigDecimal(10),
        savedAmountSum = BigDecimal(2),
        toPay = BigDecimal(8),
        currency = "EUR",
        transactionId = 0,
        isPayedWithApp = false,
        date = Date()
    )

    Theme {
        // Here the name is "TestName", but "Musterladen" does not contain "Marktkauf". The logo
        // therefore falls through to the isRaldetec() branch, giving img_logo when that is true
        // and img_logo_bg otherwise.
        ReceiptHeader(receiptDetail, "TestName")
    }
}
