/*
 * Sizes a spacer row to the height named by its source item.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.menu

import android.os.Bundle
import android.view.ViewGroup

import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.recyclerview.BaseViewHolder

import kotlinx.android.extensions.LayoutContainer

class SpacingViewHolder(override val containerView: ViewGroup) :
    BaseViewHolder<SpacingSourceItem>(containerView, R.layout.view_holder_spacing), LayoutContainer {

    override fun onBindViewHolder(item: SpacingSourceItem, diff: Bundle) {
        with(itemView) {
            val lp = layoutParams
            // Converts the dimension resource to whole pixels, e.g. 8dp at density 2.0 gives 16
            // px; writing layoutParams back requests a new layout with that height.
            lp.height = context.resources.getDimensionPixelSize(item.dividerHeight)
            layoutParams = lp
        }
    }
}
