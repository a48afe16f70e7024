/*
 * Supplies the view holder for MenuRaldetecMottoSourceItem rows.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.menu

import android.os.Bundle
import android.view.ViewGroup
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.recyclerview.BaseViewHolder
import kotlinx.android.extensions.LayoutContainer

/**
 * Shows the view_raldetec_motto layout unchanged.
 */
class MenuRaldetecMottoViewHolder(
    parent: ViewGroup,
) : BaseViewHolder<MenuRaldetecMottoSourceItem>(
    parent, R.layout.view_raldetec_motto),
    LayoutContainer {
    /**
     * The parent ViewGroup rather than itemView.
     */
    override val containerView: ViewGroup = parent

    /**
     * Accepts a null item and ignores both arguments, so rebinding never changes the row.
     */
    override fun onBindViewHolder(item: MenuRaldetecMottoSourceItem?, diff: Bundle) {
    }


}
