/*
 * Gives navigation directions from the shopping list screen, so callers can navigate to the
 * shopping list scanner screen by a typed call instead of a raw action id.
 */
package raldetec.digital.app.ui.shoppinglist

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import de.trinkgut.app.R

class ShoppingListFragmentDirections private constructor() {
    companion object {
        /**
         * Carries no arguments, so the destination receives an empty argument set.
         */
        fun actionShoppingListFragmentToShoppingListScannerFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_shoppingListFragment_to_ShoppingListScannerFragment)
    }
}
