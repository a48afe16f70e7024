/*
 * Draws an offer price in a RALDETEC or Trinkgut variant, each in a small or large size.
 * OfferPrice takes one of two paths. A RALDETEC price that is null or not above zero becomes a red
 * "%" badge with a two-line label. Every other price is split into integer and cents text and laid
 * out as prefix, integer, point and cents in a ConstraintLayout. The private select functions
 * choose each piece's text style from the variant, size and three-digit flags, and the previews at
 * the end render the combinations under two heading previews.
 */
package raldetec.digital.app.offers.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import de.raldetec.extensions.onNullDefault
import de.raldetec.sdk.model.Price

import raldetec.digital.app.offers.R
import raldetec.digital.app.offers.ui.widgets.TextWithoutPaddings
import raldetec.digital.theme.dp
import raldetec.digital.theme.localColors
import raldetec.digital.theme.localTextStyles
import raldetec.digital.theme.sp

/**
 * Renders only a heading text in yellowGradientStart to head the RALDETEC previews; it does not
 * call OfferPrice.
 */
@Preview
@Composable
internal fun RaldetecSeparatorPreview() {
    Text(
        text = "RALDETEC OfferPrice Previews",
        style = localTextStyles().h3.copy(
            color = localColors().yellowGradientStart
        )
    )
}

/**
 * Heading preview for the Trinkgut group, in red, again without calling OfferPrice.
 */
@Preview
@Composable
internal fun TrinkgutSeparatorPreview() {
    Text(
        text = "TRINKGUT OfferPrice Previews",
        style = localTextStyles().h3.copy(
            color = localColors().red
        )
    )
}

/**
 * Font size of the prefix text. The large check comes first, so a large price gets the h3 size
 * whatever its digit count. The fixed 10sp applies only to the small prefix stacked above a
 * three-digit integer.
 */
@Composable
private fun selectFontSize(hasTripleDigits: Boolean, isLarge: Boolean) = when {
    isLarge -> localTextStyles().h3.fontSize
    hasTripleDigits -> 10.sp()
    else -> localTextStyles().h5.fontSize
}

/**
 * Style of the label beside the badge. The 23sp and 14sp line heights set the spacing of its two
 * lines inside the 56 or 36 high box.
 */
@Composable
private fun selectLabelStyle(isLarge: Boolean) = when {
    isLarge -> localTextStyles().h4.copy(
        color = localColors().red,
        lineHeight = 23.sp()
    )
    else -> localTextStyles().h6.copy(
        color = localColors().red,
        lineHeight = 14.sp()
    )
}

/**
 * White text for the "%" on the red badge: h3 in the large layout, h5 in the small one.
 */
@Composable
private fun selectPercentStyle(isLarge: Boolean) = when {
    isLarge -> localTextStyles().h3
    else -> localTextStyles().h5
}.copy(
    color = localColors().white
)

@Composable
private fun selectIntegerStyle(
    isRaldetec: Boolean,
    showFrom: Boolean,
    hasTripleDigits: Boolean,
    isLarge: Boolean
) = when {
    isLarge -> localTextStyles().h0.copy(
        fontSize = 56.sp()
    )
    // In the small layout RALDETEC always uses h2. Trinkgut uses the larger h1 unless a three-digit
    // price shares space with the stacked prefix.
    isRaldetec || (showFrom && hasTripleDigits) -> localTextStyles().h2
    else -> localTextStyles().h1
}

/**
 * Decimal point style. In the large layout both variants use the 56sp h0 of the integer. In the
 * small layout Trinkgut gets h1 and RALDETEC h2, which matches the integer except in the Trinkgut
 * stacked-prefix case, where the integer drops to h2.
 */
@Composable
private fun selectDecimalPointStyle(
    isTrinkgut: Boolean,
    isLarge: Boolean
) = when {
    isLarge -> localTextStyles().h0.copy(
        fontSize = 56.sp()
    )
    isTrinkgut -> localTextStyles().h1
    else -> localTextStyles().h2
}.copy(
    color = localColors().red
)

@Composable
private fun selectCentsStyle(
    isTrinkgut: Boolean,
    isLarge: Boolean
) = when {
    // In the large layout Trinkgut cents drop to h3 because they are raised. RALDETEC cents match the
    // 56sp integer.
    isLarge -> when {
        isTrinkgut -> localTextStyles().h3
        else -> localTextStyles().h0.copy(
            fontSize = 56.sp()
        )
    }
    isTrinkgut -> localTextStyles().h5
    else -> localTextStyles().h2
}.copy(
    color = localColors().red
)

/**
 * The modifier is applied only to the outer Row or ConstraintLayout. A caller that omits the flags
 * gets the prefix (showFrom true), RALDETEC styling and the small size.
 */
@Composable
fun OfferPrice(
    modifier: Modifier,
    price: Price,
    showFrom: Boolean = true,
    isTrinkgut: Boolean = false,
    isLarge: Boolean = false
) {
    // With only two variants, every later branch tests one of these two flags.
    val isRaldetec = !isTrinkgut

    // Only RALDETEC swaps a zero, negative or null price for the "%" badge with the "TAGES PREIS"
    // label. Trinkgut renders zero as a normal price.
    if (isRaldetec && ((price.value ?: 0.0) <= 0.0)) {
        // Top alignment makes the badge and the label box start at the same edge. Both are given
        // the same height, 56 large or 36 small.
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Only the top-start corner of the square is rounded, by 8dp; the other corners stay
            // square.
            Box(
                modifier = Modifier
                    .size(if (isLarge) 56.dp() else 36.0.dp())
                    .background(
                        color = localColors().red,
                        shape = RoundedCornerShape(topStart = 8.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "%", // U+0025 - percent symbol
                    textAlign = TextAlign.Center,
                    style = selectPercentStyle(isLarge)
                )
            }
            Box(
                modifier = Modifier.height(if (isLarge) 56.dp() else 36.0.dp()),
                contentAlignment = Alignment.TopStart
            ) {
                // The "\n" forces the label onto two lines, and the 4dp start padding is its gap
                // from the badge.
                TextWithoutPaddings(
                    modifier = Modifier.padding(start = 4.dp),
                    text = "TAGES\nPREIS",
                    style = selectLabelStyle(isLarge)
                )
            }
        }
    } else {
        // The height is 72dp large or 36dp small. Trinkgut cents hang from parent.top, so this
        // height decides how high they sit above the bottom-aligned integer.
        ConstraintLayout(
            modifier = modifier
                .height(if (isLarge) 72.dp else 36.dp)
        ) {
            // All four refs are created, but prefix is constrained only when showFrom is true.
            // That is why the integer links to prefix.end only under showFrom.
            val (prefix, integer, decimalPoint, cents) = createRefs()
            val priceText = price.value.onNullDefault { 0.0 }.toString()
            // Set only in the small layout. For example, 999.99 small gives true and stacks the
            // prefix, while 999.99 large gives false. A null value counts as 0.0, so the flag is
            // false.
            val hasTripleDigits = (price.value ?: 0.0) >= 100.0 && !isLarge
            // Splits the text at the point into integer and cents. "2.59" yields "2" and "59", and
            // "2.5" yields "2" and "50".
            val (priceIntegerText, priceCentsText) = priceText
                .replace(",", ".")
                .let { priceString ->
                    if (priceString.contains(".")) {
                        priceString.split(".").let {
                            val integerText = it[0]
                            // A one-digit cents part gets a trailing zero, since "5" after the
                            // point means fifty cents. Longer parts are kept as they are.
                            val centsText = it[1].let { cents ->
                                if (cents.length == 1) "${cents}0" else cents
                            }
                            integerText to centsText
                        }
                    } else {
                        // Text without a point keeps all of it as the integer and shows "00" as
                        // cents.
                        priceString to "00"
                    }
                }

            // The prefix is the string resource plus a trailing space, which gives the gap before
            // the integer when both share one line.
            if (showFrom) {
                TextWithoutPaddings(
                    modifier = Modifier
                        .offset(y = if (hasTripleDigits) 4.dp() else 0.dp())
                        .padding(
                            start = if (hasTripleDigits) 2.dp() else 0.dp(),
                            bottom = if (hasTripleDigits) 0.dp() else 4.dp()
                        )
                        .constrainAs(prefix) {
                            // In the stacked case the prefix's start is on the integer's start and
                            // its bottom on the integer's top, and the 4dp y offset moves it down
                            // toward the digits. Otherwise it sits at the parent's start on the
                            // bottom edge, lifted by its 4dp bottom padding.
                            start.linkTo(if (hasTripleDigits) integer.start else parent.start)
                            bottom.linkTo(if (hasTripleDigits) integer.top else parent.bottom)
                        },
                    text = LocalContext.current.getString(R.string.Offers_PricePrefix_OneTwoThree) + " ",
                    style = localTextStyles().h5.copy(
                        color = localColors().red,
                        fontSize = selectFontSize(hasTripleDigits, isLarge)
                    )
                )
            }

            TextWithoutPaddings(
                modifier = Modifier
                    .constrainAs(integer) {
                        // The integer follows the prefix only when both share one line. With no
                        // prefix, or a stacked one, it starts at the parent's start, on the same
                        // bottom edge as the point.
                        start.linkTo(if (showFrom && !hasTripleDigits) prefix.end else parent.start)
                        bottom.linkTo(parent.bottom)
                    },
                text = priceIntegerText,
                style = selectIntegerStyle(isRaldetec, showFrom, hasTripleDigits, isLarge).copy(
                    color = localColors().red
                )
            )
            // The point is always drawn as "." and sits right after the integer on the bottom
            // edge.
            TextWithoutPaddings(
                modifier = Modifier
                    .constrainAs(decimalPoint) {
                        start.linkTo(integer.end)
                        bottom.linkTo(parent.bottom)
                    },
                text = ".",
                style = selectDecimalPointStyle(isTrinkgut, isLarge)
            )
            TextWithoutPaddings(
                modifier = Modifier
                    .constrainAs(cents) {
                        // Trinkgut cents start at the decimal point's start and hang from the top,
                        // so they overlap the point as raised cents. RALDETEC cents follow the point
                        // along the bottom line.
                        start.linkTo(if (isTrinkgut) decimalPoint.start else decimalPoint.end)
                        if (isTrinkgut) top.linkTo(parent.top) else bottom.linkTo(parent.bottom)
                    }
                    .padding(
                        top = if (isTrinkgut) {
                            // Trinkgut cents move 8dp (large) or 4dp (small) down from the top,
                            // and the large layout adds 16dp of bottom padding. RALDETEC cents sit
                            // on the bottom edge with no padding.
                            if (isLarge) 8.dp else 4.dp
                        } else {
                            0.dp
                        },
                        bottom = if (isTrinkgut) {
                            if (isLarge) 16.dp else 0.dp
                        } else {
                            0.dp
                        }
                    ),
                text = priceCentsText,
                style = selectCentsStyle(isTrinkgut, isLarge)
            )
        }
    }
}

/**
 * Previews named Detail pass isLarge = true, and the others use the small layout. This one shows a
 * RALDETEC 2.59 without a prefix.
 */
@Preview
@Composable
internal fun OfferPriceRaldetecNonZeroDetailPreview() {
    OfferPrice(
        modifier = Modifier,
        price = Price(2.59, "€"),
        showFrom = false,
        isTrinkgut = false,
        isLarge = true
    )
}

@Preview
@Composable
internal fun OfferPriceRaldetecNonZeroPreview() {
    OfferPrice(
        modifier = Modifier,
        price = Price(2.59, "€"),
        showFrom = false,
        isTrinkgut = false
    )
}

/**
 * With isLarge set, hasTripleDigits is false even for 999.99, so this shows three digits in the
 * side-by-side layout at 56sp.
 */
@Preview
@Composable
internal fun OfferPriceRaldetecNonZeroTripleDigitsDetailPreview() {
    OfferPrice(
        modifier = Modifier,
        price = Price(999.99, "€"),
        showFrom = false,
        isTrinkgut = false,
        isLarge = true
    )
}

@Preview
@Composable
internal fun OfferPriceRaldetecNonZeroTripleDigitsPreview() {
    OfferPrice(
        modifier = Modifier,
        price = Price(999.99, "€"),
        showFrom = false,
        isTrinkgut = false
    )
}

/**
 * showFrom keeps its default of true, but a RALDETEC zero takes the badge path, which ignores
 * showFrom.
 */
@Preview
@Composable
internal fun OfferPriceRaldetecZeroDetailPreview() {
    OfferPrice(
        modifier = Modifier,
        price = Price(0.0, "€"),
        isTrinkgut = false,
        isLarge = true
    )
}

@Preview
@Composable
internal fun OfferPriceRaldetecZeroPreview() {
    OfferPrice(
        modifier = Modifier,
        price = Price(0.0, "€"),
        isTrinkgut = false
    )
}

@Preview
@Composable
internal fun OfferPriceTrinkgutNonZeroDetailPreview() {
    OfferPrice(
        modifier = Modifier,
        price = Price(2.59, "€"),
        showFrom = false,
        isTrinkgut = true,
        isLarge = true
    )
}

@Preview
@Composable
internal fun OfferPriceTrinkgutNonZeroPreview() {
    OfferPrice(
        modifier = Modifier,
        price = Price(2.59, "€"),
        showFrom = false,
        isTrinkgut = true
    )
}

/**
 * For a large Trinkgut price with a prefix, hasTripleDigits is false, so the prefix sits left of
 * the integer at the h3 size.
 */
@Preview
@Composable
internal fun OfferPriceTrinkgutNonZeroShowFromDetailPreview() {
    OfferPrice(
        modifier = Modifier,
        price = Price(2.59, "€"),
        showFrom = true,
        isTrinkgut = true,
        isLarge = true
    )
}

@Preview
@Composable
internal fun OfferPriceTrinkgutNonZeroShowFromPreview() {
    OfferPrice(
        modifier = Modifier,
        price = Price(2.59, "€"),
        showFrom = true,
        isTrinkgut = true
    )
}

@Preview
@Composable
internal fun OfferPriceTrinkgutNonZeroTripleDigitsDetailPreview() {
    OfferPrice(
        modifier = Modifier,
        price = Price(999.99, "€"),
        showFrom = false,
        isTrinkgut = true,
        isLarge = true
    )
}

@Preview
@Composable
internal fun OfferPriceTrinkgutNonZeroTripleDigitsPreview() {
    OfferPrice(
        modifier = Modifier,
        price = Price(999.99, "€"),
        showFrom = false,
        isTrinkgut = true
    )
}

@Preview
@Composable
internal fun OfferPriceTrinkgutNonZeroTripleDigitsShowFromDetailPreview() {
    OfferPrice(
        modifier = Modifier,
        price = Price(999.99, "€"),
        showFrom = true,
        isTrinkgut = true,
        isLarge = true
    )
}

/**
 * This is the only preview where showFrom and hasTripleDigits are both true. The prefix stacks
 * above the integer at 10sp, and the Trinkgut integer drops from h1 to h2.
 */
@Preview
@Composable
internal fun OfferPriceTrinkgutNonZeroTripleDigitsShowFromPreview() {
    OfferPrice(
        modifier = Modifier,
        price = Price(999.99, "€"),
        showFrom = true,
        isTrinkgut = true,
        isLarge = false
    )
}

/**
 * A Trinkgut zero skips the badge and goes through the ConstraintLayout like any other price.
 */
@Preview
@Composable
internal fun OfferPriceTrinkgutZeroDetailPreview() {
    OfferPrice(
        modifier = Modifier,
        price = Price(0.0, "€"),
        showFrom = false,
        isTrinkgut = true,
        isLarge = true
    )
}

@Preview
@Composable
internal fun OfferPriceTrinkgutZeroPreview() {
    OfferPrice(
        modifier = Modifier,
        price = Price(0.0, "€"),
        showFrom = false,
        isTrinkgut = true,
        isLarge = false
    )
}
