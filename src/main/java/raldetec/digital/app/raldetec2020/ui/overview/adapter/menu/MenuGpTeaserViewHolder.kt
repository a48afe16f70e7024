/*
 * Shows the view_holder_menu_gp_teaser layout and connects its registerGenussBtn button to the
 * item's onClick.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.menu

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.google.android.material.button.MaterialButton
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.recyclerview.BaseViewHolder
import kotlinx.android.extensions.LayoutContainer

class MenuGpTeaserViewHolder(
    parent: ViewGroup,
) : BaseViewHolder<MenuGpTeaserSourceItem>(
    parent,
    R.layout.view_holder_menu_gp_teaser
),
    LayoutContainer {

    /**
     * Set to the parent ViewGroup passed in, not to itemView.
     */
    override val containerView: View = parent

    override fun onBindViewHolder(item: MenuGpTeaserSourceItem, diff: Bundle) {
        // The listener is set anew on every bind, so a recycled holder calls the onClick of the
        // item it now shows.
        itemView.findViewById<MaterialButton>(R.id.registerGenussBtn).setOnClickListener {
            item.onClick()
        }
    }
}
