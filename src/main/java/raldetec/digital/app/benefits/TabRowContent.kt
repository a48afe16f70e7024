package raldetec.digital.app.benefits

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.zIndex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Puts the content of the tab row.
 *
 * @constructor Creates new tabs for the tab row.
 * @property tabTitles All tabs which should be shown.
 * @property pagerState The pager state of this tab row.
 * @property scope A coroutine scope to launch the animation for switching the content.
 */
class TabRowContent(
    private val tabTitles: List<TabTitle>,
    private val pagerState: PagerState,
    private val scope: CoroutineScope
) {
    @Composable
    fun composeTabs() {
        tabTitles.forEachIndexed { index, tab ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = {
                    scrollToTab(scope, pagerState, index)
                },
                modifier = Modifier
                    .testTag(tab.text)
                    .zIndex(1f)
            ) {
                // composeTab is an extension on ColumnScope, and the Tab content lambda supplies
                // that receiver.
                with(TabItemContent(pagerState, index, tab)) {
                    composeTab()
                }
            }
        }
    }

    companion object {
        private fun scrollToTab(
            scope: CoroutineScope,
            pagerState: PagerState,
            page: Int,
        ) {
            // The selection only changes once the pager's current page changes during the
            // animation, not at the moment of the click.
            scope.launch {
                ScrollToPageAction(pagerState, page).scroll()
            }
        }
    }
}
