/*
 * Shows the genuss teaser layout and forwards taps on its register button to the bound item's
 * onClick.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.genusspluss.gpteaser

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.raldetec2020.databinding.ViewHolderGpTeaserBinding
import raldetec.digital.app.recyclerview.BaseViewHolder

import kotlinx.android.extensions.LayoutContainer

class GpTeaserViewHolder(parent: ViewGroup) : BaseViewHolder<GpTeaserOverviewSourceItem>(
    parent,
    R.layout.view_holder_gp_teaser
), LayoutContainer {

    /**
     * Created once from itemView; the register button sits in an included layout, which is why the
     * lookup goes through viewGpTeaserInclude.
     */
    private val binding: ViewHolderGpTeaserBinding = ViewHolderGpTeaserBinding.bind(itemView)

    override val containerView: View = parent

    override fun onBindViewHolder(item: GpTeaserOverviewSourceItem, diff: Bundle) {
        // Set again on each bind, so a reused holder always invokes the callback of the item it
        // currently shows.
        binding.viewGpTeaserInclude.registerGenussBtn.setOnClickListener { dispatchClick(item, it) }
    }

    private fun dispatchClick(
        item: GpTeaserOverviewSourceItem,
        view: View
    ) {
        item.onClick()
    }
}
