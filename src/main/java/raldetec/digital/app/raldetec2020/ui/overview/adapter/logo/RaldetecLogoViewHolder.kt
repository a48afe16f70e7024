/*
 * Shows the logo row by inflating view_holder_shopping_list_footer; binding sets nothing, so the
 * row looks the same for every item.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.logo

import android.os.Bundle
import android.view.ViewGroup
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.recyclerview.BaseViewHolder

class RaldetecLogoViewHolder(parent: ViewGroup) : BaseViewHolder<RaldetecLogoSourceItem>(parent, R.layout.view_holder_shopping_list_footer) {
    override fun onBindViewHolder(item: RaldetecLogoSourceItem, diff: Bundle) {}
}
