/*
 * Reports whether a lazy list's last visible item is its final item; an empty list gives false.
 */
package raldetec.digital.app.compose.extensions

import androidx.compose.foundation.lazy.LazyListState

fun LazyListState.isScrolledToEnd(): Boolean {
    val visibleItems = layoutInfo.visibleItemsInfo
    return visibleItems.lastOrNull()?.let { lastItem ->
        lastItem.index == layoutInfo.totalItemsCount - 1
    } == true
}
