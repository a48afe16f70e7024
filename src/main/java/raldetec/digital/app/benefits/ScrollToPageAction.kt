package raldetec.digital.app.benefits

import androidx.compose.foundation.pager.PagerState

/**
 * Scrolls to the given [page] of the [pagerState].
 *
 * @constructor Creates a new action to scroll a pager to a specific page.
 * @property pagerState The pager state which is scrolled to that specific [page].
 * @property page The page number to scroll to.
 */
class ScrollToPageAction(private val pagerState: PagerState, private val page: Int) {
    suspend fun scroll() {
        // Suspends until the animation ends. A newer scroll, such as another tap or a drag,
        // cancels it.
        pagerState.animateScrollToPage(page)
    }
}
