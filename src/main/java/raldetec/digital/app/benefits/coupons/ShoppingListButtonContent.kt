/*
 * Stacks two shopping list buttons in a column, the fixed one above the percentage one.
 */
package raldetec.digital.app.benefits.coupons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object ShoppingListButtonContent {
    @Composable
    fun renderShoppingListButton() {
        // A bare Modifier means this column adds no padding, unlike the other coupon sections.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ShoppingListButton(Modifier, viewModelFixed.shoppingListButtonViewModel)
            ShoppingListButton(Modifier, viewModelPercentage.shoppingListButtonViewModel)
        }
    }
}
