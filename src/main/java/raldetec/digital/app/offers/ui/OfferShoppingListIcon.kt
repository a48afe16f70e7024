/*
 * Shows a shopping-list toggle icon whose picture, tint and accessibility text all follow one
 * local state. That state is seeded from offer.isInShoppingList when first composed, and
 * afterwards only taps change it. A tap first reports the current value to the caller and then
 * flips the state, so the caller learns the membership from before the tap.
 */
package raldetec.digital.app.offers.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.raldetec.app.R
import de.raldetec.sdk.model.Offer
import raldetec.digital.theme.localColors

@Composable
fun ShoppingListIcon(
        offer: Offer,
        onShoppingIconClicked: (isAdded: Boolean) -> Unit
) {
    val isInShoppingList: MutableState<Boolean> = remember { mutableStateOf(offer.isInShoppingList) }
    // Accessibility strings come from de.raldetec.app.R, while the drawables come from the offers
    // module's R.
    Icon(
            contentDescription = if (isSelected(isInShoppingList)) {
                stringResource(R.string.accessibility_shoppinglist_remove)
            } else {
                stringResource(R.string.accessibility_shoppinglist_add)
            },
            painter = painterResource(id = if (isSelected(isInShoppingList)) {
                raldetec.digital.app.offers.R.drawable.ic_einkaufsliste_check
            } else {
                raldetec.digital.app.offers.R.drawable.ic_einkaufsliste_wish
            }),
            modifier = Modifier
                .testTag(OfferItem.SHOPPING_LIST_ICON)
                .clickable(onClick = {
                    onShoppingIconClick(onShoppingIconClicked, isInShoppingList)
                })
                .padding(8.dp),
            tint = if (isSelected(isInShoppingList)) localColors().offerShoppingListIcon else localColors().greyMedium)
}

private fun isSelected(isInShoppingList: MutableState<Boolean>): Boolean {
    return isInShoppingList.value
}

private fun setSelected(isInShoppingList: MutableState<Boolean>, value: Boolean) {
    isInShoppingList.value = value
}

/**
 * The order matters: flipping first would report the new value instead. For example, with the
 * state false, the callback gets false (add) and the state becomes true, switching to the check
 * icon, the remove description and the highlight tint.
 */
private fun onShoppingIconClick(onShoppingIconClicked: (isAdded: Boolean) -> Unit, isInShoppingList: MutableState<Boolean>) {
    onShoppingIconClicked.invoke(isSelected(isInShoppingList))
    setSelected(isInShoppingList, !isSelected(isInShoppingList))
}

/**
 * The lambda just returns its argument, so in the preview a tap only flips the icon.
 */
@Preview
@Composable
fun ShoppingListIconDefaultPreview() {
    ShoppingListIcon(
            Offer(
                    isInShoppingList = false
            )
    ) {
        it
    }
}

@Preview
@Composable
fun ShoppingListIconAddedPreview() {
    ShoppingListIcon(
            Offer(
                    isInShoppingList = true
            )
    ) {
        it
    }
}
