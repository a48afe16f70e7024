/*
 * Binds a text-only row: the TextView is looked up once when the holder is built, and every bind
 * sets its text from the item.
 */
package raldetec.digital.app.ui.shoppinglist.viewholder

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import raldetec.digital.app.recyclerview.BaseViewHolder
import raldetec.digital.app.shoppinglist.R
import raldetec.digital.app.ui.shoppinglist.items.ShoppingListDisclaimerSourceItem

/**
 * The note below the list; the item carries the text's string resource.
 */
class ShoppingListDisclaimerViewHolder(parent: ViewGroup) :
    BaseViewHolder<ShoppingListDisclaimerSourceItem>(parent, R.layout.viewholder_shopping_list_disclaimer) {

    private val disclaimerText: TextView = itemView.findViewById(R.id.shopping_list_disclaimer_text)

    override fun onBindViewHolder(item: ShoppingListDisclaimerSourceItem, bundle: Bundle) {
        // The Int overload of setText resolves the payload as a string resource, so an id that
        // does not exist throws Resources.NotFoundException.
        disclaimerText.setText(item.payload)
    }
}
