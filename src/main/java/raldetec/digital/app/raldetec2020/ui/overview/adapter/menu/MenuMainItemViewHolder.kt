/*
 * Draws a main menu entry: its text and icon come from the payload's resource ids, and a tap
 * anywhere on the row runs the payload's onMenuMainItemClickListener.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.menu

import android.os.Bundle
import android.view.ViewGroup
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.raldetec2020.databinding.ViewHolderMenuMainItemBinding
import raldetec.digital.app.recyclerview.BaseViewHolder
import kotlinx.android.extensions.LayoutContainer

class MenuMainItemViewHolder(
    parentView: ViewGroup,
) : BaseViewHolder<MenuMainItemSourceItem>(
    parentView,
    R.layout.view_holder_menu_main_item),
    LayoutContainer {
    /**
     * Created once from itemView; containerView is itemView too.
     */
    private val binding = ViewHolderMenuMainItemBinding.bind(this.itemView)
    override val containerView = itemView

    override fun onBindViewHolder(item: MenuMainItemSourceItem, diff: Bundle) {
        binding.text.setText(item.payload.textResId)
        binding.icon.setImageResource(item.payload.drawableResId)
        // Replaced on each bind, so a recycled row never runs the listener of an item it showed
        // before.
        binding.root.setOnClickListener {
            item.payload.onMenuMainItemClickListener()
        }
    }


}
