/*
 * Shows one sub-menu row whose text comes from the payload's string resource and whose click runs
 * the payload's callback. The binding is created once per holder from the inflated view and reused
 * on every bind.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.menu

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.raldetec2020.databinding.ViewHolderMenuSubItemBinding
import raldetec.digital.app.raldetec2020.ui.overview.adapter.menu.data.MenuSubItem
import raldetec.digital.app.recyclerview.BaseViewHolder

import kotlinx.android.extensions.LayoutContainer

class MenuSubItemViewHolder(override val containerView: ViewGroup) :
    BaseViewHolder<MenuSubItemSourceItem>(containerView, R.layout.view_holder_menu_sub_item), LayoutContainer {

    private val binding = ViewHolderMenuSubItemBinding.bind(itemView)

    override fun onBindViewHolder(item: MenuSubItemSourceItem, diff: Bundle) {
        binding.text.setText(item.payload.textResId)

        // Set anew on each bind, so a recycled row replaces the previous item's listener and runs
        // the callback of the item it now shows.
        binding.root.setOnClickListener {
            onItemClicked(item, it)
        }
    }

    private fun onItemClicked(item: MenuSubItemSourceItem, view: View) {
        val payload: MenuSubItem = item.payload

        payload.onSubMenuClickListener()
    }
}
