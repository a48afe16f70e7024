/*
 * Builds the overview's benefits section as a titled, horizontally snapping row of coupon cards
 * followed by a button that asks the presenter to open the benefits screen. The row starts from a
 * saved index and offset taken from the source item. The current first visible index and offset
 * are handed back to the presenter during composition, so the position can be restored later.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.genusspluss.coupon

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import raldetec.digital.app.benefits.coupons.Benefit
import raldetec.digital.app.benefits.coupons.viewmodel.BenefitViewModel
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.theme.common.RaldetecButton
import raldetec.digital.theme.styles.RaldetecButtonStyle
import raldetec.digital.theme.localTextStyles

@Composable
fun BenefitsCarousel(benefitsCarouselSourceItem: BenefitsCarouselSourceItem) {
    val couponList = benefitsCarouselSourceItem.couponList
    val initialPosition = benefitsCarouselSourceItem.initialPosition

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.Overview_Benefits_Title),
            modifier = Modifier.padding(horizontal = 24.dp),
            style = localTextStyles().h3
        )

        // The pair holds the first visible item index (first) and its scroll offset in pixels
        // (second).
        val listState = rememberLazyListState(
            initialPosition.first, initialPosition.second
        )
        // Wrapping in derivedStateOf means reading these values below only triggers recomposition
        // when the index or offset actually changes, not on every scroll frame state update.
        val firstVisibleIndexState = remember { derivedStateOf { listState.firstVisibleItemIndex } }
        val firstVisibleOffsetState =
            remember { derivedStateOf { listState.firstVisibleItemScrollOffset } }
        // This runs during composition, so the presenter gets the latest index and offset each
        // time the derived values change and the column recomposes.
        benefitsCarouselSourceItem.presenter.updateSavePosition(
            firstVisibleIndexState.value,
            firstVisibleOffsetState.value
        )

        LazyRow(
            modifier = Modifier
                .testTag("benefits_carousel")
                .fillMaxWidth()
                .padding(top = 20.dp),
            state = listState,
            flingBehavior = rememberSnapFlingBehavior(listState),
        ) {
            addCouponItems(couponList, this)
        }

        RaldetecButton(
            modifier = Modifier
                .padding(start = 12.dp, top = 8.dp, end = 12.dp)
                .fillMaxWidth(),
            text = stringResource(id = R.string.Overview_Benefits_Button_AllCoupons),
            style = RaldetecButtonStyle.PRIMARY,
            onClick = {
                benefitsCarouselSourceItem.presenter.gotoBenefitsScreen()
            }
        )
    }
}

/**
 * Each coupon's uniqueKey must be distinct within the list, because LazyRow rejects duplicate
 * keys.
 */
private fun addCouponItems(sliderItems: List<BenefitViewModel>, lazyRow: LazyListScope) {
    lazyRow.items(
        items = sliderItems,
        key = { it.uniqueKey }
    ) {
        // Only the outer edges get 24 dp; with three coupons, item 0 gets start 24 and end 8, item
        // 2 gets start 8 and end 24, and a single coupon gets 24 on both sides.
        val startPadding =
            if (sliderItems.indexOf(it) == 0) {
                24.dp
            } else {
                8.dp
            }
        val endPadding = if (sliderItems.indexOf(it) == sliderItems.size - 1) {
            24.dp
        } else {
            8.dp
        }

        // On a 360 dp wide screen this gives a minimum card width of 312 dp, leaving room for the
        // 24 dp margins on each side.
        val screenWidth = LocalConfiguration.current.screenWidthDp.dp - 48.dp

        Benefit(
            modifier = Modifier.padding(
                start = startPadding,
                end = endPadding,
                top = 4.dp,
                bottom = 4.dp
            ).defaultMinSize(minWidth = screenWidth)
                .testTag("Coupon" + (sliderItems.indexOf(it) + 1)),
            viewModel = it
        )
    }
}
