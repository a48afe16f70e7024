/*
 * Renders the scrollable offer detail screen in Compose. OfferDetailItem puts a top section,
 * holding the image, discount badge, label and price over a bottom gradient, above a padded column
 * with validity, title, base unit, descriptions, disclaimer and footer logo. The image area is
 * laid out with ConstraintLayout and the constraint classes of this package, and its sizes and
 * paddings change with isTrinkgut(). The only state kept here is the scroll state and a remembered
 * transition state that animates the discount badge in once. User actions leave through the
 * optional OfferDetail.ViewModel: the close tap, and the shopping-list toggle, which passes the
 * negated in-list flag.
 */
@file:JvmName("OfferDetailItemKt")

package raldetec.digital.app.offers.ui

import android.text.TextUtils
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideIn
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import de.raldetec.sdk.model.Offer
import de.raldetec.util.DateUtil
import de.raldetec.util.isTrinkgut
import raldetec.digital.app.offers.R
import raldetec.digital.app.offers.ui.widgets.AutoResizeText
import raldetec.digital.app.offers.ui.widgets.GlideImageWithLottiePlaceholder
import raldetec.digital.theme.localColors
import raldetec.digital.theme.localTextStyles
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Draws nothing when the offer has no descriptions. Otherwise it joins every description with a
 * newline into one text block, so two descriptions become two lines.
 */
@Composable
fun OfferDescription(offer: Offer) {
    if (offer.descriptions.isEmpty()) return
    Text(
        modifier = Modifier.padding(top = 8.dp),
        style = localTextStyles().body2.copy(color = localColors().appBlack),
        text = offer.descriptions.joinToString("\n") { it },
        overflow = TextOverflow.Ellipsis,
    )
}
/**
 * A fixed 50 dp strip with no content that only paints a vertical gradient from white at its top
 * to greyGradientEnd at its bottom.
 */
@Composable
fun BottomGradient( modifier: Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        Color.White,
                        localColors().greyGradientEnd
                    )
                )
            ),
        contentAlignment = Alignment.TopStart
    ) {}
}
@Composable
fun DetailOfferImage(modifier: Modifier, offer: Offer) {
    // The 360 dp minimum height keeps the image area from shrinking when there is no image or
    // badge, while wrapContentHeight lets it grow past that.
    Column(
        modifier = modifier
            .wrapContentHeight()
            .defaultMinSize(minHeight = 360.dp)
            .padding(start = 24.dp, end = 24.dp)
    ) {
        // Holds the image and the discount badge, with the badge positioned relative to the image
        // reference.
        ConstraintLayout(
            modifier = Modifier
                .padding(top = topPadding)
                .fillMaxWidth()
        ) {
            val (image, badge) = createRefs()
            // The image box is 266 by 200 dp when isTrinkgut() is true and a 240 dp square
            // otherwise. These sizes also set the badge offset below.
            val imageWidth = if (isTrinkgut()) 266.dp else 240.dp
            val imageHeight = if (isTrinkgut()) 200.dp else 240.dp
            val imageUrl = offer.images?.imageUrl
            // Without an image URL nothing is drawn in the image slot.
            if (imageUrl != null) {
                // Horizontal padding is 48 dp per side when isTrinkgut() is true and 8 dp
                // otherwise. ImageSizeConstraints then centres the image at imageWidth by
                // imageHeight, with the picture aligned to the bottom centre.
                GlideImageWithLottiePlaceholder(
                    Modifier
                        .padding(
                            start = if (isTrinkgut()) 48.dp else 8.dp,
                            end = if (isTrinkgut()) 48.dp else 8.dp
                        )
                        .constrainAs(image, ImageSizeConstraints(imageWidth, imageHeight)),
                    imageUrl,
                    LocalContext.current.getString(R.string.Loading_Primary),
                    "",
                    alignment = Alignment.BottomCenter
                )
            }
            // Half the image size becomes padding. A 240 dp square gives 120 dp start and top
            // offset from the image's top-left corner, where TopBadgeConstraints anchors the
            // badge. showDiscountBadge then adds another 80 dp of start padding.
            if (!offer.discount.isNullOrEmpty()) {
                // badge starts at the centre of the image
                showDiscountBadge(
                    offer,
                    Modifier
                        .constrainAs(badge, TopBadgeConstraints(image))
                        .padding(start = imageWidth / 2, top = imageHeight / 2)
                )
            }
        }
        // One full-width box overlays the label at the bottom start and the price at the bottom
        // end.
        Box(modifier = Modifier.fillMaxWidth()) {
            // label only for Trinkgut offers carrying one of the criteria 1065..1069
            val showTrinkgutLabel = isTrinkgut() && offer.criteria?.any { it.id in 1065..1069 } == true
            // The label gets the whole criteria list and a fixed 64 dp height.
            if (showTrinkgutLabel) {
                OfferTrinkgutLabel(
                    Modifier
                        .height(64.dp)
                        .padding(start = 12.dp, top = 4.dp, bottom = 8.dp)
                        .align(Alignment.BottomStart),
                    offer.criteria,
                    true
                )
            }
            // The price is highlighted only when isTrinkgut() is true and some criterion has id
            // 1069. With no price, nothing is drawn at the bottom end.
            val highlightPrice = isTrinkgut() && offer.criteria?.any { it.id == 1069 } == true
            offer.price?.let { price ->
                OfferPrice(
                    Modifier
                        .padding(8.dp)
                        .align(Alignment.BottomEnd),
                    price,
                    highlightPrice,
                    isTrinkgut(),
                    true
                )
            }
        }
        // Centred below the image box and the price row.
        DetailImageBottomBadge(Modifier.align(Alignment.CenterHorizontally), offer)
    }
}
/**
 * The gradient is composed first, so the image column paints over it. The gradient is pinned to
 * the layout bottom, while the image column is constrained only horizontally.
 */
@Composable
fun showTopSection(offer: Offer) {
    ConstraintLayout {
        val (image, gradient) = createRefs()
        BottomGradient(Modifier.constrainAs(gradient, BottomEdgeConstraints.instance))
        DetailOfferImage(Modifier.constrainAs(image, HorizontalEdgesConstraints.instance), offer)
    }
}
/**
 * A transparent app bar with no title and no elevation, padded below the status bar. With a null
 * model, tapping the close icon does nothing.
 */
@Composable
fun OfferDetailAppBar( model: OfferDetail.ViewModel?) {
    TopAppBar(
        navigationIcon = {
            IconButton(
                modifier = Modifier.testTag("Close"),
                onClick = {
                model?.onNavigationIconClicked()
            }) {
                Icon(imageVector = ImageVector.vectorResource(id = R.drawable.vector_drawable_schliessen), contentDescription = "Close")
            }
        },
        title = {},
        backgroundColor = Color.Transparent,
        contentColor = Color.Transparent,
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding(),
        elevation = 0.dp
    )
}
@Composable
fun OfferDetailItem( offer: Offer,  model: OfferDetail.ViewModel? = null) {
    // The scroll state is remembered so the scroll position survives recomposition.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .fillMaxSize()
            .statusBarsPadding()
    ) {
        showTopSection(offer)
        Column(modifier = Modifier.padding(24.dp)) {
            OfferValidity(offer)
            OfferDetailTitle(offer, model)
            OfferBaseUnit(offer)
            OfferDescription(offer)
            OfferDisclaimer(offer)
            OfferFooterImage()
        }
    }
}
/**
 * Passes the opposite of inList to the view model, so inList true sends false. It does nothing
 * when the model is null.
 */
fun toggleShoppingList ( model: OfferDetail.ViewModel?,  inList:Boolean): Unit {
    model?.onChangeShoppingList(!inList)
}
@Composable
fun OfferDetailTitle( offer: Offer,  model: OfferDetail.ViewModel?) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the title the remaining width, cut to two lines with an ellipsis, and
        // leaves the shopping-list icon its natural width at the end.
        Text(
            text = offer.title,
            style = localTextStyles().h2.copy(color = localColors().appBlack),
            maxLines = 2,
            modifier = Modifier
                .testTag("offer_detail_title")
                .weight(1f),
            overflow = TextOverflow.Ellipsis
        )
        Box(modifier= Modifier.wrapContentWidth(Alignment.End), contentAlignment = Alignment.TopStart) {
            // The Boolean the icon reports is passed on as inList, and toggleShoppingList inverts
            // it.
            ShoppingListIcon(offer = offer, onShoppingIconClicked =  {
            toggleShoppingList(model, it)
        }
        )
        }
    }
}
@Composable
fun OfferDisclaimer( offer: Offer) {
    // Starts empty. With no parseable valid-till date and no disclaimer, the Text is empty but
    // still takes its 40 dp top padding.
    var disclaimer = ""
    val validTill = offer.validTill
    if (validTill != null) {
        // validTill must start with text matching yyyy-MM-dd. Otherwise SimpleDateFormat.parse
        // throws ParseException.
        val date: Date? = SimpleDateFormat("yyyy-MM-dd", Locale.GERMAN).parse(validTill)
        if (date != null) {
            disclaimer =
                formatValidityDisclaimer(date)
        }
    }
    // A non-empty disclaimer from the offer replaces the date-based one.
    if (!offer.disclaimer.isNullOrEmpty()) {
        disclaimer = offer.disclaimer ?: ""
    }
    Text(
        modifier = Modifier
            .testTag("offer_detail_disclaimer")
            .padding(top = 40.dp),
        style = localTextStyles().caption2.copy(color = localColors().greyMedium),
        text = disclaimer,
        overflow = TextOverflow.Ellipsis
    )
}
@Composable
fun formatValidityDisclaimer( date: Date?): String {
    val stringResourc = stringResource(id = R.string.OfferDetails_DisclaimerWithDateAndCalendarWeek)
    return String.format(stringResourc,
        date?.let { DateUtil.formatDateDefault(it) } ?: "",
        date?.let { DateUtil.getWeekOfYear(it) } ?: 0)
}
@Composable
fun OfferFooterImage() {
    // Centres the logo drawable, with 48 dp of space above and 32 dp below.
    return Box(
        modifier = Modifier
            .padding(top = 48.dp, bottom = 32.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_header_claim_light),
            contentDescription = "Brand Logo"
        )
    }
}
@Composable
fun OfferValidity( offer: Offer) {
    // Without validTill nothing is composed. With validTill but no validFrom, an empty Text is
    // still shown.
    offer.validTill?.let {
        // Both dates go through one parser that expects yyyy-MM-dd.
        val pattern: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.GERMAN)
        val from: Date? = offer.validFrom?.let { validFrom -> pattern.parse(validFrom) }
        val till: Date? = pattern.parse(it)
        var validTime = ""
        if (from != null && till != null) {
            // The range text is built only when both ends parse, with both dates formatted by
            // DateUtil.formatDateDefault.
            validTime = stringResource(
                id = R.string.Saving_OfferList_ValidFromTill_Android,
                DateUtil.formatDateDefault(from),
                DateUtil.formatDateDefault(till)
            )
        }
        Text(
            modifier = Modifier.padding(top = 8.dp),
            style = localTextStyles().caption1.copy(color = localColors().greyMedium),
            text = validTime,
            overflow = TextOverflow.Ellipsis
        )

    }
}
@Composable
fun OfferBaseUnit( offer: Offer) {
    // Shown only for a non-empty base unit. For example, base unit "0.5 l" with basic price "1.98
    // EUR/l" renders "0.5 l" and then "(1.98 EUR/l)" on a second line.
    offer.baseUnit?.takeIf { it.isNotEmpty() }?.let { baseUnit ->
        var finalValue: String? = baseUnit
        // wenn basicPrice vorhanden ist
        if (!TextUtils.isEmpty(offer.basicPrice)) {
            finalValue += "\n(" + offer.basicPrice + ")"
        }
        Text(
            modifier = Modifier.padding(top = 8.dp),
            style = localTextStyles().footnote2.copy(fontSize = 10.sp),
            text = finalValue ?: ""
        )
    }
}
@Preview
@Composable
fun Preview (): Unit {

    // Uses a dummy offer and no view model, so taps do nothing.
    OfferDetailItem(OfferItem.dummyOffer1, null)

}
/**
 * The slide starts at the top-right corner of the element's bounds. A size of 200 by 80 px gives
 * offset (200, 0), so the badge slides in from one full width to the right.
 */
val slideInOffset: (IntSize) -> IntOffset get() {
    return { size -> IntRect(IntOffset.Zero, size).topRight }
}
@Composable
fun showDiscountBadge( offer: Offer, modifier: Modifier) {
    // The state starts invisible and targets visible, so the enter animation runs on first
    // composition. remember stops it from replaying on recomposition.
    val visibleState = remember { MutableTransitionState(false).apply { targetState = true } }
    // The 700 ms fade and the 300 ms slide start together.
    AnimatedVisibility(
        visibleState = visibleState,
        enter = fadeIn(
            animationSpec = tween(
                durationMillis = 700
            )
        ) + slideIn(
            tween(
                durationMillis = 300
            ), slideInOffset
        ),
    ) {
        // A fixed 96 by 40 dp red box with 4 dp rounded corners, placed a further 80 dp right of
        // the caller's padding.
        Box(modifier = modifier
            .padding(start = 80.dp)
            .width(96.dp)
            .height(40.dp)
            .background(
                color = localColors().red,
                RoundedCornerShape(
                    topStart = 4.dp,
                    topEnd = 4.dp,
                    bottomStart = 4.dp,
                    bottomEnd = 4.dp
                )
            ), contentAlignment = Alignment.Center) {
            // The non-null assertion relies on DetailOfferImage calling this only when discount is
            // non-empty.
            AutoResizeText(
                offer.discount!!,
                localTextStyles().h3.copy(color = localColors().white),
                TextAlign.Center
            )
        }

    }
}
/**
 * Top padding for the image ConstraintLayout, recomputed on each read: 48 dp when isTrinkgut() is
 * true, 24 dp otherwise.
 */
val topPadding: Dp get() {
            return if (isTrinkgut()) 48.dp else 24.dp
        }
