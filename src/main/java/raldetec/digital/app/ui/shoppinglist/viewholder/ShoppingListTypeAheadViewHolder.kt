/*
 * Shows one type-ahead suggestion row. A tap anywhere on the row briefly shows the add control as
 * pressed, then passes the suggestion's search item to the handler held by the source item. The
 * pressed flag is cleared on bind, after the platform pressed duration, or by whichever of these
 * comes first.
 */
package raldetec.digital.app.ui.shoppinglist.viewholder

import android.os.Bundle
import android.view.ViewConfiguration
import android.view.ViewGroup
import de.raldetec.app.data.shoppinglist.ShoppingListSearchItem
import raldetec.digital.app.recyclerview.BaseViewHolder
import raldetec.digital.app.shoppinglist.R
import raldetec.digital.app.shoppinglist.databinding.ViewholderShoppingListTypeAheadBinding
import raldetec.digital.app.ui.shoppinglist.items.ShoppingListTypeAheadItem
import kotlinx.android.extensions.LayoutContainer

class ShoppingListTypeAheadViewHolder(parent: ViewGroup) : BaseViewHolder<ShoppingListTypeAheadItem>(parent, R.layout.viewholder_shopping_list_type_ahead), LayoutContainer {

  override val containerView = itemView
  private val binding = ViewholderShoppingListTypeAheadBinding.bind(itemView)

  override fun onBindViewHolder(item: ShoppingListTypeAheadItem, diff: Bundle) {
    binding.typeAheadText.text = item.payload.name
    // A recycled holder could still show the pressed look from an earlier tap whose delayed reset
    // has not yet run. Clearing the flag here makes each bind start unpressed.
    binding.typeAheadAdd.isPressed = false

    containerView.setOnClickListener { onItemClick(item) }
  }

  private fun onItemClick(item: ShoppingListTypeAheadItem) {
    binding.typeAheadAdd.isPressed = true
    // getPressedStateDuration returns milliseconds as an Int, and postDelayed needs a Long.
    // Posting on the view runs the reset on its UI thread.
    binding.typeAheadAdd.postDelayed({ binding.typeAheadAdd.isPressed = false }, ViewConfiguration.getPressedStateDuration().toLong())
    // The handler is the object the item exposes as shoppingListTypeAheadViewHolder. It is called
    // right away, without waiting for the pressed flash to end.
    item.shoppingListTypeAheadViewHolder.onAddClicked(item.payload)
  }

  /**
   * Called once per tap with the suggestion's search item.
   */
  interface Presenter {
    fun onAddClicked(item: ShoppingListSearchItem)
  }
}
