/*
 * Lays out one carousel page as a row of one or two equal-width offer tiles, and defines previews
 * for a single tile and for a full page. Tapping a tile passes its offer to the presenter held by
 * the OfferCarouselSourceItem. When the page has only one offer, an invisible spacer with the same
 * weight fills the second half, so the lone tile keeps half the width instead of stretching. The
 * index arguments only feed the test tags.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.offer.carousel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.raldetec.sdk.model.Offer
import de.raldetec.sdk.model.OfferList

import raldetec.digital.app.raldetec2020.ui.overview.adapter.offer.OfferCarouselSourceItem
import raldetec.digital.app.raldetec2020.ui.overview.adapter.offer.OfferCarouselViewHolder
import raldetec.digital.app.offers.ui.OfferItem

@OptIn(ExperimentalMaterialApi::class)
@Preview(
        showBackground = true,
        showSystemUi = true,
        widthDp = 150,
        heightDp = 324)
/**
 * Previews a single tile on a 150 by 324 dp canvas.
 */
@Composable
fun OfferCarouselItemPreview() {
    OfferItem(modifier = Modifier, offer = OfferItem.dummyOffer1)
}

@OptIn(ExperimentalMaterialApi::class)
@Preview(
        showBackground = true,
        showSystemUi = true,
        widthDp = 360,
        heightDp = 492)
@Composable
fun OfferCarouselPagePreview() {
    // The preview builds a source item with an empty OfferList, passes two dummy offers directly
    // and gives them indices 0 and 1.
    OfferCarouselPage(
            OfferCarouselSourceItem(
                    OfferList(),
                    object : OfferCarouselViewHolder.Presenter {
                        // This presenter does nothing, so taps in the preview have no effect.
                        override fun showOfferDetail(offer: Offer) {}
                    }),
            OfferItem.dummyOffer1,
            OfferItem.dummyOffer2,
            0,
            1,
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun OfferCarouselPage(
        offerCarouselSourceItem: OfferCarouselSourceItem,
        firstOfferOfPage: Offer,
        offer: Offer?,
        firstOfferIndex: Int,
        secondOfferIndex: Int?
) {

    // Both children always carry weight 1, so each gets half the width. The arrangement only
    // changes between one and two tiles.
    Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = if (offer == null) Arrangement.Start else Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
    ) {
        OfferItem(
                modifier = Modifier
                        .weight(weight = 1f)
                        .testTag("Offer${firstOfferIndex + 1}")
                        .padding(end = 4.dp)
                        .clickable {
                            // The click only forwards this page's first offer; what happens next
                            // is up to the presenter.
                            offerCarouselSourceItem.presenter.showOfferDetail(
                                    firstOfferOfPage
                            )
                        },
                offer = firstOfferOfPage
        )
        // OfferItem returns Unit, so the elvis branch runs only when offer is null. In that case a
        // transparent spacer takes the second half of the row.
        offer?.let {
            OfferItem(
                    modifier = Modifier
                            .weight(weight = 1f)
                            .testTag("Offer${secondOfferIndex?.plus(1)}")
                            .padding(start = 4.dp)
                            .clickable {
                                offerCarouselSourceItem.presenter.showOfferDetail(
                                        offer
                                )
                            },
                    offer = it
            )
        } ?: Spacer(
                Modifier
                        .weight(weight = 1f)
                        .alpha(0f)
                        .padding(end = 4.dp)
        )
    }
}
