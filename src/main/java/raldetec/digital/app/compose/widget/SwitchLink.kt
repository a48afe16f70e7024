/*
 * Lays out a top-aligned row with a switch at the start and a LinkText beside it, so a toggle sits
 * next to a description whose link words stay tappable. The switch shows only the checked value
 * passed in and reports taps through onCheckedChange, so the caller must update checked for it to
 * move.
 */
package raldetec.digital.app.compose.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import raldetec.digital.theme.raldetecSwitchColors

@Composable
fun SwitchLinkItem(
    modifier : Modifier = Modifier,
    text: String,
    linkItems: List<LinkTextItem>,
    onCheckedChange: (Boolean) -> Unit = {},
    checked: Boolean = false,
    testTag: String = ""
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Switch(
            checked = checked,
            onCheckedChange = { onCheckedChange(it) },
            modifier = Modifier
                .testTag(testTag),
            colors = raldetecSwitchColors()
        )
        // The padding keeps the text 16 dp from the switch and 24 dp from the row's end.
        LinkText(descriptionText = text, linkItems = linkItems, modifier = Modifier.padding(start = 16.dp, end = 24.dp))
    }
}
