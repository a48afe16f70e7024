/*
 * Shows the promotion code button row and hooks its button to the bound item's onClick callback.
 * Binding goes through setupContent, which also belongs to the embeddable interface. The same
 * wiring can therefore run on any given itemView.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.promotioncodebutton

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import de.raldetec.extensions.setSafeDelayOnClickListener
import raldetec.digital.app.common.EmbeddableViewHolder
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.recyclerview.BaseViewHolder
import kotlinx.android.extensions.LayoutContainer

class PromotionCodeButtonViewHolder(parent: ViewGroup) : BaseViewHolder<PromotionCodeButtonSourceItem>(parent, R.layout.view_holder_promotion_code_button), LayoutContainer, EmbeddableViewHolder<PromotionCodeButtonSourceItem> {

    /**
     * The parent group is exposed as the container, not the inflated row.
     */
    override val containerView: ViewGroup = parent

    override fun onBindViewHolder(itemHeader: PromotionCodeButtonSourceItem, diff: Bundle) = setupContent(itemHeader, itemView, diff)

    override fun setupContent(item: PromotionCodeButtonSourceItem, itemView: View, diff: Bundle) {
        // The listener is set again on each bind, so a recycled holder calls the newest item's
        // callback.
        itemView.findViewById<View>(R.id.promotionCodeBtn).setSafeDelayOnClickListener({
            item.onClick.invoke()
        })
    }
}
