/*
 * Shows a menu header by setting the text view of view_holder_menu_header from the item's
 * textResId.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.menu

import android.os.Bundle
import android.view.ViewGroup
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.raldetec2020.databinding.ViewHolderMenuHeaderBinding
import raldetec.digital.app.recyclerview.BaseViewHolder
import kotlinx.android.extensions.LayoutContainer

class MenuHeaderViewHolder(
    parent: ViewGroup,
) : BaseViewHolder<MenuHeaderSourceItem>(
    parent,
    R.layout.view_holder_menu_header
),
    LayoutContainer {

    /**
     * Bound once to itemView when the holder is built, so each bind only updates views instead of
     * searching for them.
     */
    private val binding = ViewHolderMenuHeaderBinding.bind(itemView)

    /**
     * The parent ViewGroup, not itemView.
     */
    override val containerView: ViewGroup = parent


    override fun onBindViewHolder(itemHeader: MenuHeaderSourceItem, diff: Bundle) {
        binding.text.setText(itemHeader.payload.textResId)
    }
}
