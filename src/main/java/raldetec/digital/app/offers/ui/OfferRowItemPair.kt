/*
 * Lays out one row of up to two offer cards from an OfferSourceItem whose payload is a list of
 * offers. Each card takes an equal share of the width, uses the item's shopping-list flag and
 * presenter, and asks the presenter to show the offer detail when tapped. A row with only one
 * offer fills the second half with an invisible spacer, so the card does not stretch.
 */
package raldetec.digital.app.offers.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.raldetec.app.ui.offer.adapter.offerlistitem.OfferSourceItem
import de.raldetec.sdk.model.Offer

@Composable
fun OfferRowItemPair(sourceItem: OfferSourceItem) {
    // The cast is unchecked, so the payload must be a List<Offer>; first() throws on an empty
    // list, and entries after index 1 are not shown.
    val offerList = sourceItem.payload as List<Offer>
    val firstOffer = offerList.first()
    val secondOffer = offerList.getOrNull(1)
    // Both children have weight 1, and the 4 dp end and start paddings give an 8 dp gap between
    // the two cards.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
        OfferItem(
                modifier = Modifier
                    .weight(1f)
                    .testTag(firstOffer.title)
                    .padding(end = 4.dp)
                    .clickable {
                        openFirstOfferDetail(
                                sourceItem,
                                firstOffer
                        )
                    },
                offer = firstOffer,
                showShoppingList = sourceItem.isShoppingCartSupported,
                presenter = sourceItem.presenter
        )
        secondOffer?.let { offer ->
            OfferItem(
                    modifier = Modifier
                        .weight(1f)
                        .testTag(offer.title)
                        .padding(start = 4.dp)
                        .clickable { openSecondOfferDetail(
                                sourceItem,
                                offer
                        ) },
                    offer = offer,
                    showShoppingList = sourceItem.isShoppingCartSupported,
                    presenter = sourceItem.presenter
                    )
        } ?: run { //if list contains only one item, spacer must be added
            // Taking the same weight as a card keeps a lone card at half the row width.
            Spacer(modifier = Modifier
                .alpha(0f)
                .weight(1f)
                .padding(end = 4.dp))
        }
    }
}

/**
 * Both helpers do the same thing; with a null presenter a tap does nothing.
 */
private fun openFirstOfferDetail(
        sourceItem: OfferSourceItem,
        firstOffer: Offer
) {
    sourceItem.presenter?.showOfferDetail(firstOffer)
}

private fun openSecondOfferDetail(
        sourceItem: OfferSourceItem,
        firstOffer: Offer
) {
    sourceItem.presenter?.showOfferDetail(firstOffer)
}

/**
 * The two previews cover a full two-card row and a one-card row that takes the spacer path.
 */
@Preview(showBackground = true, showSystemUi = true, heightDp = 380)
@Composable
fun OfferRowItemPairPreview() {
    OfferRowItemPair(
            OfferSourceItem(
                    listOf(OfferItem.dummyOffer1, OfferItem.dummyOffer2),
                    true,
                    null
            ))
}

@Preview(showBackground = true, showSystemUi = true, heightDp = 380)
@Composable
fun OfferRowItemPairPreview2() {
    OfferRowItemPair(
            OfferSourceItem(
                    listOf(OfferItem.dummyOffer3),
                    true,
                    null
            ))
}
