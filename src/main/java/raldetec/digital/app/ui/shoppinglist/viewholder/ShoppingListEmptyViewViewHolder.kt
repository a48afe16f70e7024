package raldetec.digital.app.ui.shoppinglist.viewholder

import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import de.raldetec.app.ui.common.items.EmptyStateDataSourceItem
import raldetec.digital.app.recyclerview.BaseViewHolder
import raldetec.digital.app.shoppinglist.R

/**
 * Shown while the shopping list is empty: it explains the list and its button leads to the offers.
 */
class ShoppingListEmptyViewViewHolder(parent: ViewGroup) :
    BaseViewHolder<EmptyStateDataSourceItem>(parent, R.layout.viewholder_shopping_list_empty) {

    private val offersButton: Button = itemView.findViewById(R.id.shopping_list_empty_button)

    override fun onBindViewHolder(item: EmptyStateDataSourceItem, bundle: Bundle) {
        val listener = item.payload?.buttonClickListener
        offersButton.setOnClickListener { listener?.onButtonClicked() }
    }
}
