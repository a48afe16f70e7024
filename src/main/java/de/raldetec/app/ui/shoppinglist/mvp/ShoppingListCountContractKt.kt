@file:JvmName("ShoppingListCountContractKt")

package de.raldetec.app.ui.shoppinglist.mvp

import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.View
import de.raldetec.app.R
import de.raldetec.app.ui.widget.AddToShoppingListButton
import de.raldetec.app.util.UriGenerator

/**
 * Opens the Shopping List by triggering a deeplink to the shopping list
 */
fun openShoppingList(context: Context, view: View) {
    Intent(
        Intent.ACTION_VIEW,
        UriGenerator.buildUri(context, R.string.host_main_shopping_list)
    ).apply {
        // Restricting the intent to this app's package keeps the deeplink from resolving to
        // another app.
        setPackage(context.packageName)
        context.startActivity(this)
    }
}

/**
 * Sets the visibility of the shopping list item, finds the associated views and connects click listeners
 * @return the found [AddToShoppingListButton]
 */
fun initShoppingListCountView(
    menu: Menu,
    context: Context,
    isShoppingListSupported: Boolean
): AddToShoppingListButton? {
    // Visibility is applied even when the item has no action view. The result is null if there is
    // no action view or no button inside it.
    return menu.findItem(R.id.shoppinglist).apply {
        isVisible = isShoppingListSupported
    }.actionView?.apply {
        // The whole action view opens the list, not only the button.
        setOnClickListener { openShoppingList(context, it) }
    }?.findViewById<AddToShoppingListButton>(R.id.btn_add_to_list)
}
