/*
 * Shows offers in a horizontally swipeable pager, two offers per page, with a row of dot
 * indicators below it. The offer list is split into pages of at most two. Each page hands its
 * offers, and their positions in the full list, to OfferCarouselPage for drawing. The pager and
 * the dots read the same PagerState, so the highlighted dot follows the page the user swipes to.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.offer.carousel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState

import raldetec.digital.app.compose.widget.DotIndicator
import raldetec.digital.app.raldetec2020.ui.overview.adapter.offer.OfferCarouselSourceItem

@OptIn(ExperimentalPagerApi::class)
@Composable
fun OfferCarousel(
        offerCarouselSourceItem: OfferCarouselSourceItem,
        state: PagerState = rememberPagerState()
) {

    val offers = offerCarouselSourceItem.offerList.offers

    // chunked(2) keeps the list order: five offers give three pages, and the last page holds one
    // offer. An empty list gives zero pages and no dots.
    val pages = offers
            .chunked(2)

    // display offers in a Pager where two offer-boxes fit with at least 4 dp padding
    Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
    ) {
        HorizontalPager(
                modifier = Modifier.testTag(CheckoutScreenTestTags.OFFERS_SWIPE),
                count = pages.size,
                state = state,
        ) { page ->
            var firstOfferOfPage = pages[page][0]
            // The second slot is null only on a last page that has a single offer.
            var offer = if (pages[page].size == 2) pages[page][1] else null
            // indexOf returns the first equal element, so two equal offers would share the same
            // index and test tag.
            val firstOfferIndex = offers.indexOf(firstOfferOfPage)
            // When offer is null this is indexOf(null), but the page never uses the second index
            // without a second offer.
            val secondOfferIndex = offers.indexOf(offer)

            OfferCarouselPage(
                    offerCarouselSourceItem = offerCarouselSourceItem, firstOfferOfPage, offer, firstOfferIndex, secondOfferIndex
            )
        }
        Row(
                Modifier
                        .padding(top = 24.dp)
                        .align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
        ) {
            // Draws one dot per page and marks the one whose index equals state.currentPage.
            repeat(pages.size) {
                DotIndicator(it == state.currentPage)
            }
        }
    }
}
