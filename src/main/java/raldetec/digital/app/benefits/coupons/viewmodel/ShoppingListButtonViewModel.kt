/*
 * Keeps a coupon's shopping-list flag in Compose state, starting from the coupon's own flag, and
 * exposes that state read-only.
 */
package raldetec.digital.app.benefits.coupons.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

import de.raldetec.sdk.Coupon

import raldetec.digital.theme.BenefitContentColorScheme

class ShoppingListButtonViewModel(
    val coupon: Coupon,
    val colorScheme: @Composable () -> BenefitContentColorScheme,
    private val onShoppingListToggleListener: (Boolean, Coupon) -> Unit,
) {
    private var activatedState: MutableState<Boolean> = mutableStateOf(coupon.isInShoppingList)
    val isActivated: State<Boolean> = activatedState

    /**
     * Flips the flag, writes it back to the coupon and then passes the new value to the listener,
     * so the UI, the coupon and the listener agree.
     */
    fun onShoppingListButtonClick() {
        val newState = !activatedState.value
        activatedState.value = newState
        coupon.isInShoppingList = newState
        onShoppingListToggleListener(newState, coupon)
    }
}
