/*
 * Reads the text of the tab title at the given index inside a composable; both branches read the
 * same entry.
 */
package raldetec.digital.app.benefits

import androidx.compose.runtime.Composable

class PreviewTabLabels(private val tabTitles: List<TabTitle>) {
    @Composable
    fun composeTabLabel(index: Int) {
        if (index == 0) {
            tabTitles[index].text
        } else {
            tabTitles[index].text
        }
    }
}
