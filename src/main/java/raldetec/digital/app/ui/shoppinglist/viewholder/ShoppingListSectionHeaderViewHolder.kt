/*
 * Renders a shopping-list section header row that shows the category name. Its delete button
 * reports the section's displayCategoryId and categoryName to the presenter carried by the bound
 * source item.
 */
package raldetec.digital.app.ui.shoppinglist.viewholder

import android.os.Bundle
import android.view.ViewGroup
import raldetec.digital.app.recyclerview.BaseViewHolder
import raldetec.digital.app.shoppinglist.R
import raldetec.digital.app.shoppinglist.databinding.ViewholderShoppinglistSectionHeaderBinding
import raldetec.digital.app.ui.shoppinglist.items.ShoppingListSectionHeaderSourceItem
import kotlinx.android.extensions.LayoutContainer

class ShoppingListSectionHeaderViewHolder(viewParent: ViewGroup) :
  BaseViewHolder<ShoppingListSectionHeaderSourceItem>(viewParent, R.layout.viewholder_shoppinglist_section_header),
  LayoutContainer {

  override val containerView = itemView
  private val binding = ViewholderShoppinglistSectionHeaderBinding.bind(itemView)

  override fun onBindViewHolder(item: ShoppingListSectionHeaderSourceItem, bundle: Bundle) = with(binding) {
    headerTitle.text = item.payload.categoryName
    // The listener is replaced on every bind, so a recycled header deletes the section it
    // currently shows.
    btnShoppinglistSectionDelete.setOnClickListener { onDeleteClick(item) }
  }

  private fun onDeleteClick(item: ShoppingListSectionHeaderSourceItem) {
    // Id and name are read from the payload when the click happens, which is the item captured at
    // the latest bind.
    val id = item.payload.displayCategoryId
    val name = item.payload.categoryName
    item.presenter.onClickSectionDelete(id, name)
  }

  /**
   * Receives both the id and the display name, so a caller can identify the section and also name
   * it to the user.
   */
  interface Presenter {
    fun onClickSectionDelete(displayCategoryId: Int, categoryName: String)
  }
}
