/*
 * Binds one combined overview row: an optional background, a header, a news carousel and, only
 * when the payload carries a promotion code button item, a spacer plus that button. Each section
 * is filled by creating the matching view holder with this parent and calling its setupContent
 * against this row's itemView.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.shopnews

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import de.raldetec.app.ui.common.heightspacer.HeightSpacerSourceItem
import de.raldetec.app.ui.common.heightspacer.HeightSpacerViewHolder
import de.raldetec.util.isRaldetec
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.raldetec2020.ui.overview.adapter.header.PlainHeaderViewHolder
import raldetec.digital.app.raldetec2020.ui.overview.adapter.promotioncodebutton.PromotionCodeButtonViewHolder
import raldetec.digital.app.recyclerview.BaseViewHolder

class ShopNewsCombinedViewHolder(itemViewGroup : ViewGroup) :
    BaseViewHolder<ShopNewsCombinedSourceItem>(itemViewGroup, R.layout.view_holder_shop_news_combined) {

    /**
     * Kept so the helper view holders below can be built with the same parent; only their
     * setupContent is used, always applied to this row's itemView.
     */
    private val parentView: ViewGroup = itemViewGroup

    override fun onBindViewHolder(item: ShopNewsCombinedSourceItem, diff: Bundle) {

        // The background drawable is applied only when isRaldetec() is true; otherwise the layout's
        // own background stays.
        if (isRaldetec()) {
            itemView.findViewById<LinearLayout>(R.id.containerLayout).background =
                ContextCompat.getDrawable(context, item.payload.backgroundDrawableResId)
        }

        PlainHeaderViewHolder(parentView).setupContent(
            item.payload.plainHeaderSourceItem,
            itemView
        )

        ShopNewsCarouselViewHolder(parentView).setupContent(
            item.payload.shopNewsCarouselSourceItem,
            itemView
        )

        // Both optional sections are hidden first because a recycled row may still show them from
        // an earlier item; the let block turns them back on only when
        // promotionCodeButtonSourceItem is non-null.
        itemView.findViewById<ViewGroup>(R.id.promotionCodeInclude).visibility = View.GONE
        itemView.findViewById<ViewGroup>(R.id.heightspaceInclude).visibility = View.GONE
        item.payload.promotionCodeButtonSourceItem?.let { promotionCodeButtonSourceItem ->
            itemView.findViewById<ViewGroup>(R.id.promotionCodeInclude).visibility = View.VISIBLE
            itemView.findViewById<ViewGroup>(R.id.heightspaceInclude).visibility = View.VISIBLE

            // The spacer gets a fixed six_grid_unit height and transparent colour, not values from
            // the payload.
            HeightSpacerViewHolder(parentView).setupContent(
                HeightSpacerSourceItem(R.dimen.six_grid_unit, R.color.transparent),
                itemView
            )

            PromotionCodeButtonViewHolder(parentView).setupContent(
                promotionCodeButtonSourceItem,
                itemView
            )
        }
    }
}
