/*
 * Renders the offers screen as a two-column lazy grid that is driven by the state of
 * OfferBenefits.ViewModel. OfferList reloads on every resume and shows a fallback screen for EMPTY
 * or ERROR. For any other state it builds the grid through buildOfferGrid, which emits a catalog
 * banner, then per category a header, its offers and sometimes a show-more button. A derived state
 * watches the grid layout and asks the view model for more offers once the final item is visible.
 * Category buttons go through toggleAndScroll, which flips the collapsed flag and then adjusts the
 * scroll position.
 */
package raldetec.digital.app.benefits.offers

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import de.raldetec.app.R
import de.raldetec.app.ui.offer.overview.CategoryContainer
import de.raldetec.sdk.model.Offer
import raldetec.digital.app.benefits.PageState
import raldetec.digital.app.compose.lifecycle.OnLifecycleEvent
import raldetec.digital.app.offers.ui.OfferItem
import raldetec.digital.theme.LocalTheme
import raldetec.digital.theme.common.RaldetecButton
import raldetec.digital.theme.styles.RaldetecButtonStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.BenefitsFallbackScreen

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun OfferList(offerBenefitsViewModel: OfferBenefits.ViewModel) {

    // This fires onReload on every ON_RESUME, including the first one after the screen opens, so
    // data is refetched whenever the screen returns to the foreground; all other lifecycle events
    // are ignored.
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                offerBenefitsViewModel.onReload()
            }

            else -> {
            }
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalTheme.current.colors.greyWhite)
            .testTag("screen_Offers")
    ) {

        // Reading pageState.value subscribes this composable to it; every state other than EMPTY
        // and ERROR falls through to the grid.
        when (offerBenefitsViewModel.pageState.value) {
            PageState.EMPTY -> {
                BenefitsFallbackScreen(
                    showImage = false,
                    onButtonClicked = {},
                    pageState = PageState.EMPTY,
                    isGenuss = false)
            }

            PageState.ERROR -> {
                // Only the error variant wires a real retry action, and its button can be disabled
                // through reloadButtonEnabled.
                BenefitsFallbackScreen(
                    showImage = false,
                    onButtonClicked = {
                        offerBenefitsViewModel.onReloadButtonClicked()
                    },
                    buttonEnabled = offerBenefitsViewModel.reloadButtonEnabled.value,
                    pageState = PageState.ERROR,
                    isGenuss = false)
            }

            else -> {
                val listState = rememberLazyGridState()
                val coroutineScope = rememberCoroutineScope()

                // derivedStateOf re-evaluates on each layout change while scrolling, but it
                // recomposes readers only when the Boolean result flips.
                val loadingMore = remember {
                    derivedStateOf {
                        isLoadMoreNeeded(
                            listState = listState
                        )
                    }
                }

                // The LaunchedEffect enters composition only while loadingMore is true, so
                // onLoadMore runs once per transition to true. It runs again when the user reaches
                // the end after more items have loaded.
                if (loadingMore.isStateTrue()) {
                    LaunchedEffect(offerBenefitsViewModel) {
                        offerBenefitsViewModel.onLoadMore()
                    }
                }

                // weight(1f) lets the grid take the Column's remaining height.
                LazyVerticalGrid(columns = GridCells.Fixed(2),
                    modifier = Modifier
                        .animateContentSize()
                        .weight(1f)
                        .background(LocalTheme.current.colors.greyWhite)
                        .padding(start = 24.dp, end = 24.dp)
                        .testTag("offers_list"),
                    state = listState,
                    contentPadding = PaddingValues(top = 24.dp)
                ) {
                    // The grid's own scope is passed as lazyGridScope, so the explicit
                    // lazyGridScope calls and the implicit-receiver items call add to the same
                    // grid.
                    buildOfferGrid(offerBenefitsViewModel = offerBenefitsViewModel,
                        coroutineScope = coroutineScope,
                        listState = listState,
                        lazyGridScope = this)
                }
            }
        }
    }
}

@Composable
fun LoadingIndicator() {
    Box(modifier = Modifier
        .fillMaxSize()
        .padding(16.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = Color.Black)
    }
}

private fun State<Boolean>.isStateTrue() = value

/**
 * This is true only when the last visible index equals totalItemsCount minus offset and there are
 * more than five items. For example, with 12 items and last visible index 11 it returns true,
 * while with 5 items it returns false. It also returns false when nothing is visible or the last
 * visible index is 0. The trailing loading and SUCCESS items count toward the total.
 */
private fun LazyGridState.isNearEnd(offset: Int = 1): Boolean {
    val lastItem = layoutInfo.visibleItemsInfo.lastOrNull() ?: return false
    if (lastItem.index == 0) return false
    val conditionMet = (lastItem.index == (layoutInfo.totalItemsCount - offset))
    val manyElementsCollected = layoutInfo.totalItemsCount > 5
    return conditionMet && manyElementsCollected
}

private fun isLoadMoreNeeded(
    listState: LazyGridState
): Boolean {
    return listState.isNearEnd()
}

/**
 * The key joins the id and the shopping-list flag, for example "42true". Flipping the flag
 * therefore gives the grid a new key for that offer.
 */
private fun offerKey(offer: Offer) = "${offer.id}${offer.isInShoppingList}"

private fun toggleAndScroll(
    container: CategoryContainer,
    coroutineScope: CoroutineScope,
    listState: LazyGridState
) {
    // The flag is flipped before launching, so the coroutine reads the new value and scrolls only
    // after a collapse, never after an expand.
    container.toggleCollapsed()
    coroutineScope.launch {
        if (container.isCollapsed.value) {
            // Skips scrolling when fewer than two items are visible. For example, if the second
            // visible index is 14 and the container has 10 offers, startIndex is 4 and the scroll
            // goes to item 8, keeping the current pixel offset. The target never goes below 0.
            val secondVisible = listState.layoutInfo.visibleItemsInfo.getOrNull(1) ?: return@launch
            val startIndex = secondVisible.index - container.offers.size
            listState.scrollToItem((startIndex + 3 + 1).coerceAtLeast(0), listState.firstVisibleItemScrollOffset)
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
private fun LazyGridScope.buildOfferGrid(
    offerBenefitsViewModel: OfferBenefits.ViewModel,
    coroutineScope: CoroutineScope,
    listState: LazyGridState,
    lazyGridScope: LazyGridScope
) {
    val catalog = offerBenefitsViewModel.catalogData.value
    // The banner is emitted only when catalogId is non-null and non-empty.
    catalog.catalogId?.let {
        if (it.isNotEmpty()) {
            lazyGridScope.item(span = { GridItemSpan(maxLineSpan) }) {
                // isBig is read from catalogData again at composition time rather than from the
                // captured catalog.
                CatalogOld(catalog = catalog, onClick = {
                    offerBenefitsViewModel.onCatalogClicked(
                        catalog.catalogId,
                        catalog.shopIln
                    )
                }, isBig = offerBenefitsViewModel.catalogData.value.isBig)
            }
        }
    }

    offerBenefitsViewModel.offerCategoryContainers.forEach { container ->
        lazyGridScope.item(span = { GridItemSpan(maxLineSpan) }) {
            Text(text = container.category.name,
                style = LocalTheme.current.textStyles.h2.copy(color = Color.Black),
                modifier = Modifier.padding(start = 4.dp, top = 16.dp, bottom = 16.dp))
        }

        // A collapsed category shows at most its first four offers, copied into a new list; an
        // expanded one uses the container's list directly.
        val showingOffers = if (container.isCollapsed.value) {
            container.offers.take(4).toMutableList()
        } else {
            container.offers
        }




        // Each offer cell spans one of the two columns; the null contentType places every offer in
        // one shared content type.
        items(
            count = showingOffers.count(),
            key = { offerKey(showingOffers[it]) },
            contentType = { null }
        ) { item ->
            val offer = showingOffers[item]
            // The 500 ms ease-out placement animation moves cells when keys shift. On a
            // shopping-list change, the view model is notified first and then the offer's flag is
            // flipped in place.
            OfferItem(modifier = Modifier
                .animateItemPlacement(TweenSpec(500, 0, EaseOut))
                .padding(start = 4.dp, top = 8.dp, end = 4.dp, bottom = 8.dp)
                .clickable {
                    offerBenefitsViewModel.onOfferClicked(
                        offer.id
                    )
                },
                offer = offer,
                showShoppingList = true,
                onShoppingListChanged = {
                    offerBenefitsViewModel.onShoppingCartButtonClicked(
                        offer
                    )
                    offer.isInShoppingList = !offer.isInShoppingList
                })
        }

        // This threshold matches the take(4) above, so the button appears only when collapsing
        // actually hides offers.
        if (container.offers.size > 4) {
            lazyGridScope.item(span = { GridItemSpan(maxLineSpan) }) {
                // Unlike the offer cells, the button's placement animation starts after a 200 ms
                // delay.
                Column(modifier = Modifier
                    .animateItemPlacement(TweenSpec(500, 200, LinearOutSlowInEasing))
                    .padding(32.dp),
                    horizontalAlignment = Alignment.CenterHorizontally) {


                    // The button text follows the collapsed flag: it offers "show more" while
                    // collapsed and "show less" while expanded.
                    val txt = if (container.isCollapsed.value) {
                        stringResource(id = R.string.Button_ShowMore)
                    } else {
                        stringResource(id = R.string.Button_ShowLess)
                    }

                    RaldetecButton(
                        style = RaldetecButtonStyle.SECONDARY_MEDIUM,
                        modifier = Modifier,
                        text = txt,
                        onClick = {
                            toggleAndScroll(container, coroutineScope, listState)
                        })
                }
            }
        }
    }


    // This full-width item is always emitted but shows the spinner only while isPageLoading is
    // true, so it always adds one to totalItemsCount.
    lazyGridScope.item(span = { GridItemSpan(maxLineSpan) }) {
        if (offerBenefitsViewModel.isPageLoading.value) {
            LoadingIndicator()
        }
    }

    // In SUCCESS an empty full-width Box is added after the loading item, which makes it the last
    // grid index that isNearEnd compares against.
    if (offerBenefitsViewModel.pageState.value == PageState.SUCCESS) {
        lazyGridScope.item(span = { GridItemSpan(maxLineSpan) }) {
            Box {
            }
        }
    }
}
