package raldetec.digital.app.ui.shoppinglist.viewholder

import android.os.Bundle
import android.view.ViewGroup
import raldetec.digital.app.recyclerview.BaseViewHolder
import raldetec.digital.app.shoppinglist.R
import raldetec.digital.app.ui.shoppinglist.items.ShoppingListFooterSourceItem

/**
 * Empty space at the end of the list, so the last row can scroll above the bottom navigation.
 */
class ShoppingListFooterViewHolder(parent: ViewGroup) :
    BaseViewHolder<ShoppingListFooterSourceItem>(parent, R.layout.viewholder_shopping_list_footer) {

    override fun onBindViewHolder(item: ShoppingListFooterSourceItem, bundle: Bundle) = Unit
}
