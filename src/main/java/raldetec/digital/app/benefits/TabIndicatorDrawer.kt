package raldetec.digital.app.benefits

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A class to draw the tab indicator shaped like a pill to add the highlighted tab.
 *
 * @constructor Creates a new TabIndicatorDrawer knowing the [pagerState].
 * @property pagerState The currently used pager state.
 */
class TabIndicatorDrawer(private val pagerState: PagerState) {
    @Composable
    fun drawIndicator(tabPositions: List<TabPosition>) {
        Surface(
            modifier = with(TabRowDefaults) {
                // tabPositions is indexed by the pager's current page, so the number of tabs must
                // match the pager's page count. fillMaxSize makes the white pill span the whole
                // tab height under the label.
                Modifier.fillMaxSize().tabIndicatorOffset(tabPositions[pagerState.currentPage])
            },
            shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp, bottomStart = 8.dp, bottomEnd = 8.dp),
            color = Color.White,
        ) {}
    }
}
