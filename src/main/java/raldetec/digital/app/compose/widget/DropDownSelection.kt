/*
 * Renders a Compose dropdown picker: an optional title, then a transparent button showing the item
 * at selectedIndex with a down-arrow icon, and a DropdownMenu listing every item in itemList. One
 * remembered Boolean drives the menu. The button toggles it, a dismiss request clears it, and
 * choosing an item clears it and passes that item's text to onClick. The private helpers at the
 * end are the only code that reads or writes the flag. The widget never stores a selection itself,
 * so the caller must pass a new selectedIndex to change the label shown.
 */
package raldetec.digital.app.compose.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import raldetec.digital.app.compose.R
import raldetec.digital.theme.LocalTheme
import raldetec.digital.theme.util.HorizontalSpacer

@Composable
fun DropDownSelection(
    title: String? = null,
    selectedIndex: Int = 0,
    itemList: List<String>,
    onClick: (String) -> (Unit)
) {

    // remember keeps the open flag across recompositions; the menu starts closed, and each
    // DropDownSelection call owns its own flag.
    val expanded = remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .padding(8.dp)
            .wrapContentSize(Alignment.TopEnd),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            title?.let {
                Text(
                    text = it,
                    textAlign = TextAlign.Center,
                    style = LocalTheme.current.textStyles.title1
                )
                HorizontalSpacer(width = 8.dp)
            }
            val shape = RoundedCornerShape(0.dp)
            val colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.Transparent,
                contentColor = LocalTheme.current.colors.white
            )
            Button(
                onClick = { toggleExpanded(expanded) },
                shape = shape,
                colors = colors

            ) {
                // selectedIndex must be a valid index into itemList: an empty list, or an index
                // out of range, throws here.
                Text(
                    text = itemList[selectedIndex],
                    style = LocalTheme.current.textStyles.title1
                )
                HorizontalSpacer(width = 8.dp)
                Image(
                    painterResource(id = R.drawable.ic_arrow_down),
                    contentDescription = ""
                )
            }
        }

        // Visibility reads the same flag the button toggles, so pressing the button while the menu
        // is open closes it.
        DropdownMenu(
            expanded = isExpanded(expanded),
            onDismissRequest = { collapseMenu(expanded) }
        ) {
            itemList.forEach {
                // The menu closes before the caller is notified. The callback gets the item's
                // text, not its index, so duplicate strings look the same to the caller.
                DropdownMenuItem(
                    onClick = {
                        setExpanded(expanded, false)
                        onClick(it)
                    }) {
                    Text(
                        text = it,
                        color = Color.Black,
                        style = LocalTheme.current.textStyles.body1
                    )
                }
            }

        }
    }

}

@Composable
@Preview
fun DropDownSelectionPreview() {
    // selectedIndex is left at its default of 0, so the preview's button shows "Item 1".
    DropDownSelection(
        title = "Select item",
        itemList = listOf("Item 1", "Item 2"),
        onClick = {}
    )
}

private fun isExpanded(expanded: MutableState<Boolean>) = expanded.value

private fun setExpanded(expanded: MutableState<Boolean>, value: Boolean) {
    expanded.value = value
}

/**
 * Reads the flag, then writes its negation: false becomes true and true becomes false.
 */
private fun toggleExpanded(expanded: MutableState<Boolean>) = setExpanded(expanded, !isExpanded(expanded))
private fun collapseMenu(expanded: MutableState<Boolean>) = setExpanded(expanded, false)
