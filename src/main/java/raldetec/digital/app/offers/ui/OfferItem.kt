/*
 * Draws one offer card as a fixed-height ConstraintLayout, and holds the criteria ids, test tag
 * and sample offers used with it. Optional badges are stacked over the image, followed by the
 * price, an optional criteria label, the title, the description, a lowest-price note and, when
 * requested, a shopping-list strip pinned to the bottom. Which badges, label, price highlight and
 * sizes appear depends on isRaldetec(), isTrinkgut() and the offer's criteria ids. Shopping-list
 * taps go through OfferShoppingListSection and onShoppingListToggled, which run the caller's
 * callback and then the optional presenter.
 */
package raldetec.digital.app.offers.ui

import de.raldetec.sdk.model.Offer
import de.raldetec.sdk.model.Price
import de.raldetec.sdk.model.edekaapi.offers.OfferCriteria
import de.raldetec.sdk.model.edekaapi.offers.OfferImage
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import de.raldetec.app.ui.offer.OfferPresenter
import de.raldetec.util.StringUtils
import de.raldetec.util.isRaldetec
import de.raldetec.util.isTrinkgut
import raldetec.digital.app.offers.R
import raldetec.digital.app.offers.ui.widgets.AutoResizeText
import raldetec.digital.app.offers.ui.widgets.GlideImageWithLottiePlaceholder
import raldetec.digital.theme.dp
import raldetec.digital.theme.localColors
import raldetec.digital.theme.localTextStyles
import raldetec.digital.theme.localTheme
import raldetec.digital.theme.sp
import raldetec.digital.theme.util.HeightSpacer
import java.math.BigDecimal

/**
 * Shares its name with the OfferItem composable below; OfferItem.X refers to this object's
 * constants and samples, while OfferItem(...) calls the function.
 */
object OfferItem {
    /**
     * Criteria ids; the composable below compares criteria against these same values written as
     * literals rather than through these names.
     */
    const val WEIN_DES_MONATS = 1068
    const val WEIN_DER_WOCHE = 1067
    const val STAR_DER_WOCHE = 1065
    const val EINS_ZWEI_DREI_AKTION = 1069
    const val BIER_DER_WOCHE = 1066
    const val SUPERKNUELLERID = 4
    /**
     * Test tag set on the icon in ShoppingListIcon so UI tests can find it.
     */
    const val SHOPPING_LIST_ICON = "SHOPPING_LIST_ICON"
    const val DAILY_PRICE = "TAGESPREIS"

    /**
     * Sample offers for the previews here and in OfferRowItemPair: dummyOffer1 carries
     * EINS_ZWEI_DREI_AKTION, dummyOffer3 carries SUPERKNUELLERID, and dummyOffer2 has no criteria,
     * so together they cover the label, price-highlight, badge and plain paths.
     */
    val dummyOffer1 = Offer(
            title = "Himbeeren",
            discount = "-23%",
            price = Price(0.99, "EUR"),
            images = OfferImage(
                    imageUrl = "https://www-test.grocer.example/static/media/Zentrale/Angebote/TZ-Angebote-je-KW/KW23/EZ/NT_KW23_3.png"
            ),
            descriptions = listOf("aus Portugal oder Marokko, Klasse I, 125g Schale"),
            criteria = listOf(
                    OfferCriteria(OfferItem.EINS_ZWEI_DREI_AKTION, "1, 2,3 Aktion"),
            )
    )

    val dummyOffer2 = Offer(
            title = "Zott Sahnejoghurt",
            discount = "-3%",
            price = Price(0.00, "EUR"),
            images = OfferImage(
                    imageUrl = "https://www-test.grocer.example/static/media/Zentrale/Angebote/TZ-Angebote-je-KW/KW23/EZ/NT_KW23_6.png"
            ),
            descriptions = listOf("versch. Sorten, 140g - 150g Becher")
    )

    val dummyOffer3 = Offer(
            title = "Wasa Tasty Snacks",
            discount = "-11%",
            price = Price(0.00, "EUR"),
            images = OfferImage(
                    imageUrl = "https://www-test.grocer.example/static/media/Zentrale/Angebote/TZ-Angebote-je-KW/KW23/EZ/NT_KW23_6.png"
            ),
            descriptions = listOf("versch. Sorten, 140g - 150g Becher"),
            criteria = listOf(
                    OfferCriteria(SUPERKNUELLERID, "Superknüller"),
            )
    )
}

@Composable
fun OfferItem(
    modifier: Modifier,
    offer: Offer,
    showShoppingList: Boolean = false,
    presenter: OfferPresenter? = null,
    onShoppingListChanged: () -> Unit = ::noOpCallback
) {
    // Height is fixed rather than measured from the content; the shopping-list strip adds 38 dp
    // when isTrinkgut() is true (297 to 335) and 40 dp otherwise (324 to 364).
    val itemHeight = if (showShoppingList) {
        (if (isTrinkgut()) 335 else 364).dp
    } else {
        (if (isTrinkgut()) 297 else 324).dp
    }
    // The caller's modifier comes first, so its weight, padding and click area sit outside the
    // card's own height and white rounded background.
    ConstraintLayout(
        modifier = modifier.then(
            Modifier
                .fillMaxWidth()
                .height(itemHeight)
                .background(localColors().white, RoundedCornerShape(CornerSize(8.dp)))
        )
    ) {
        // One reference for each constrained child; the badge Column gets none.
        val (imageRef, priceRef, titleRef, descriptionRef, lowestPriceRef, shoppingListRef, trinkgutLabelRef) =
            createRefs()

        // Criteria id 4 marks a Superknüller offer, shown only in the RALDETEC flavor
        val isSuperknueller = isRaldetec() && offer.criteria?.any { it.id == 4 } == true

        // zIndex 2 draws the badges over the image Box at zIndex 1; the Column has no constrainAs,
        // so it sits at the layout's top-start corner.
        Column(modifier = Modifier.zIndex(2f)) {
            if (isSuperknueller) {
                SuperknuellerBadge()
            }
            // This null-or-empty check is what keeps the discount!! inside DiscountBadge from
            // throwing; an empty discount also shows no badge.
            if (!offer.discount.isNullOrEmpty()) {
                DiscountBadge(isSuperknueller, offer)
            }
        }

        // The Box keeps its padding even when there is no image URL, so the elements positioned
        // from imageRef keep a reference to lay out against.
        Box(
            modifier = Modifier
                .zIndex(1f)
                .padding(start = 16.dp, top = 12.dp, end = 16.dp)
                .constrainAs(imageRef, ConstrainHorizontalToParent)
        ) {
            val imageUrl = offer.images?.imageUrl
            if (imageUrl != null) {
                // The image is 126 dp wide, and its height drops to 94 dp when isTrinkgut() is
                // true, in line with the shorter card heights chosen above.
                GlideImageWithLottiePlaceholder(
                    Modifier
                        .width(126.dp)
                        .height(if (isTrinkgut()) 94.dp else 126.dp),
                    imageUrl,
                    LocalContext.current.getString(R.string.Loading_Primary),
                    ""
                )
            }
        }

        // The label needs isTrinkgut() plus at least one criterion equal to one of the five ids
        // 1065 to 1069 named in the OfferItem object; a null criteria list gives null, which ==
        // true turns into false.
        val showTrinkgutLabel = isTrinkgut() && offer.criteria?.any {
            it.id == 1065 || it.id == 1066 || it.id == 1067 || it.id == 1068 || it.id == 1069
        } == true
        if (showTrinkgutLabel) {
            OfferTrinkgutLabel(
                Modifier
                    .padding(start = 12.dp)
                    .constrainAs(trinkgutLabelRef, remember(priceRef) { ConstrainStartBottomToRef(priceRef) }),
                offer.criteria
            )
        }

        // The price is highlighted only for isTrinkgut() offers carrying 1069, the
        // EINS_ZWEI_DREI_AKTION value; for example, dummyOffer1 qualifies, while dummyOffer2 with
        // no criteria does not.
        val hasCriteria1069 = offer.criteria?.any { it.id == 1069 } == true
        val highlightPrice = isTrinkgut() && hasCriteria1069
        val price = offer.price
        if (price != null) {
            OfferPrice(
                Modifier
                    .padding(end = 10.dp)
                    .constrainAs(priceRef, remember(imageRef) { ConstrainTopEndToRef(imageRef) }),
                price,
                highlightPrice,
                isTrinkgut()
            )
        }

        Box(
            modifier = Modifier
                .padding(start = 12.dp, top = 12.dp, end = 12.dp)
                .constrainAs(titleRef, remember(priceRef) { ConstrainTopToRef(priceRef) })
        ) {
            // With minLines and maxLines both at 2, every title takes exactly two lines, so
            // descriptions start at the same offset in every card; longer titles end in an
            // ellipsis.
            Text(
                text = offer.title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                minLines = 2,
                style = localTextStyles().title1.copy(color = localColors().appBlack)
            )
        }

        Box(
            modifier = Modifier
                .padding(start = 12.dp, top = 8.dp, end = 12.dp)
                .constrainAs(descriptionRef, remember(titleRef) { ConstrainTopToRefAlt(titleRef) })
        ) {
            // joinToString uses its default comma-and-space separator, so ["versch. Sorten",
            // "150g"] becomes "versch. Sorten, 150g"; the same fixed two lines as the title apply.
            Text(
                text = offer.descriptions.joinToString(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                minLines = 2,
                style = localTextStyles().footnote2
            )
        }

        // The Box keeps its padding, including the 22 dp bottom, even when there is no lowest
        // price, so spacing above the strip does not change.
        Box(
            modifier = Modifier
                .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 22.dp)
                .constrainAs(lowestPriceRef, remember(descriptionRef) { ConstrainTopBelowRef(descriptionRef) })
        ) {
            val lowestPrice = offer.lowestPrice
            if (lowestPrice != null) {
                Text(
                    text = stringResource(
                        R.string.Offers_LowestPrice,
                        StringUtils.formatEuro(BigDecimal(lowestPrice.toDouble()), true)
                    ),
                    style = localTextStyles().footnote2.copy(fontSize = 10.0.sp())
                )
            }
        }

        // The strip is pinned to the card bottom; the extra height picked at the top of the
        // function leaves room for it.
        if (showShoppingList) {
            OfferShoppingListSection(
                Modifier.constrainAs(shoppingListRef, ConstrainBottomToParent),
                offer,
                presenter,
                onShoppingListChanged
            )
        }
    }
}

/**
 * The preview heights 297 and 335 equal the isTrinkgut() card heights without and with the
 * shopping-list strip.
 */
@Preview(
    showSystemUi = true,
    showBackground = true,
    widthDp = 150,
    heightDp = 297
)
@Composable
fun OfferItemPreview() {
    OfferItem(Modifier, OfferItem.dummyOffer1)
}

@Preview(
    showSystemUi = true,
    showBackground = true,
    widthDp = 150,
    heightDp = 335
)
@Composable
fun OfferItemShoppingIconPreview() {
    OfferItem(Modifier, OfferItem.dummyOffer2, showShoppingList = true)
}

@Preview(
    showSystemUi = true,
    showBackground = true,
    widthDp = 150,
    heightDp = 335
)
@Composable
fun OfferItemShoppingIconPreview2() {
    OfferItem(Modifier, OfferItem.dummyOffer3, showShoppingList = true)
}

@Preview
@Composable
fun SuperknuellerBadgePreview() {
    SuperknuellerBadge()
}

/**
 * Draws a 2 dp divider above the shopping-list icon; the icon reports the membership from before
 * the tap, which onShoppingListToggled turns into an add or a remove.
 */
@Composable
fun OfferShoppingListSection(
    modifier: Modifier,
    offer: Offer,
    presenter: OfferPresenter? = null,
    onToggle: () -> Unit = ::noOpAction
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Box(
            modifier = Modifier
                .height(2.dp)
                .fillMaxWidth()
                .background(localColors().greyWhite)
        )

        ShoppingListIcon(offer) { isInList ->
            onShoppingListToggled(onToggle, presenter, offer, isInList)
        }
    }
}

/**
 * Default for onToggle so the section works without a callback.
 */
fun noOpAction() {
}

/**
 * isInList is the state before the tap: true removes and false adds. onToggle always runs before
 * the presenter call, and with a null presenter only onToggle runs. For example, an offer not yet
 * in the list gives isInList false, so onToggle runs and then addOfferToShoppingList.
 */
fun onShoppingListToggled(
    onToggle: () -> Unit,
    presenter: OfferPresenter?,
    offer: Offer,
    isInList: Boolean
) {
    if (isInList) {
        onToggle.invoke()
        presenter?.removeOfferFromShoppingList(offer)
    } else {
        onToggle.invoke()
        presenter?.addOfferToShoppingList(offer)
    }
}


/**
 * Requires a non-null discount, which the caller checks. The width of 68 matches
 * SuperknuellerBadge so the two stack flush. The top-start corner is rounded 8 dp to match the
 * card, but is square when a Superknüller badge sits directly above it.
 */
@Composable
fun DiscountBadge(
    isSuperknueller: Boolean,
    offer: Offer
) {
    Box(
        modifier = Modifier
            .width(68.0.dp())
            .height(32.dp())
            .background(
                localColors().red,
                shape = RoundedCornerShape(
                        topStart = if (isSuperknueller) 0.dp else 8.dp,
                        topEnd = 0.dp,
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp
                    )
            ),
        contentAlignment = Alignment.Center,
    ) {
        AutoResizeText(
            text = offer.discount!!,
            alignment = TextAlign.Center,
            style = localTextStyles().h5.copy(color = localColors().white),
        )
    }
}


/**
 * Default for OfferItem's onShoppingListChanged, which is forwarded as the section's onToggle.
 */
fun noOpCallback() {}

/**
 * Gradient badge whose 8 dp top-start rounding matches the card corner, since it is the top
 * element of the badge Column.
 */
@Composable
fun SuperknuellerBadge() {
    Box(
        modifier = Modifier
            .width(68.0.dp())
            .height(24.dp())
            .background(
                Brush.horizontalGradient(
                    listOf(
                        localTheme.current.colors.yellowGradientStart,
                        localTheme.current.colors.yellowGradientEnd
                    )
                ),

                shape = RoundedCornerShape(
                    topStart = 8.dp,
                    topEnd = 0.dp,
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp
                )
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "SUPER-KN\u00dcLLER",
            textAlign = TextAlign.Center,
            style = localTextStyles().h6.copy(
                color = localColors().appBlack,
                fontSize = 10.0.sp()
            )
        )
    }
    // The spacer is emitted after the Box, so in the caller's Column it leaves a 2 dp gap above
    // the discount badge.
    HeightSpacer(2.dp)
}
