/*
 * Draws the label for one tab: the title text, and a small round badge when the title asks for
 * one. Whether the tab is selected is worked out on each composition by comparing the pager's
 * current page with this tab's index. That one flag picks the colors for both the text and the
 * badge. TabRowContent creates one instance per tab inside each Tab.
 */
package raldetec.digital.app.benefits

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import raldetec.digital.theme.dp as gridDp
import raldetec.digital.theme.localColors
import raldetec.digital.theme.localTextStyles

/**
 * All the information which is displayed for a single tab
 */
class TabItemContent(
    private val pagerState: PagerState,
    private val index: Int,
    private val title: TabTitle
) {
    /**
     * As a ColumnScope extension, this can only be called where a column receiver is in scope,
     * such as inside a Tab content lambda.
     */
    @Composable
    fun ColumnScope.composeTab() {
        // For example, index 2 counts as selected only while currentPage is 2.
        val isSelected = pagerState.currentPage == index
        // The test tag is the title text, so two tabs with the same text share one tag.
        Row(
            modifier = Modifier
                .testTag(title.text)
                .fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title.text,
                style = localTextStyles().title1,
                color = if (isSelected) localColors().tabbedContentLabelActive else localColors().tabbedContentLabelNotActive
            )
            // Clipping comes before the background so the fill is a circle. The 16dp bottom
            // padding raises the dot above the text's vertical center.
            if (title.hasBadge) {
                Box(
                    modifier = Modifier
                        .padding(start = 4.dp, bottom = 16.dp)
                        .clip(CircleShape)
                        .size(8.gridDp())
                        .background(
                            if (isSelected) {
                                // The selected tab shows its badge in the primary active color.
                                localColors().appPrimaryActive
                            } else {
                                localColors().white
                            }
                        )
                        .testTag("genuss_badge")
                )
            }
        }
    }
}
