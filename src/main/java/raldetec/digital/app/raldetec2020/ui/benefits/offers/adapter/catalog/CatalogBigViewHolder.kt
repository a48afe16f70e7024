/*
 * Binds a CatalogBigSourceItem to the large catalog layout. The corner view is hidden first, and
 * the preview image starts loading. The corner and the image shadow come back only in the loader's
 * callback. A yellow "new" tag is shown or hidden from payload.new, and the footnote is hidden on
 * the start page. A click on the layout clears payload.new, hides the tag and then runs the item's
 * onClick, so a later rebind of the same payload keeps the tag hidden. Every view is looked up
 * with findViewById on each bind.
 */
package raldetec.digital.app.raldetec2020.ui.benefits.offers.adapter.catalog

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import de.raldetec.app.ui.widget.LoadingImageView
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.recyclerview.BaseViewHolder
import raldetec.digital.app.util.ShadowPosition
import raldetec.digital.app.util.setupShadow
import kotlinx.android.extensions.LayoutContainer

class CatalogBigViewHolder(override val containerView: ViewGroup
) : BaseViewHolder<CatalogBigSourceItem>(containerView, R.layout.view_holder_catalog_big), LayoutContainer {

    override fun onBindViewHolder(item: CatalogBigSourceItem, diff: Bundle) {

        val catalogLiv = itemView.findViewById<LoadingImageView>(R.id.catalogLiv)
        // Holders are recycled, so a corner left visible by an earlier bind must be hidden before
        // the new image loads.
        itemView.findViewById<View>(R.id.catalogCorner).visibility = View.GONE
        item.imageSource.loadImage(item.payload.previewImageUrl, catalogLiv) { revealCornerAndShadow(catalogLiv) }

        val newIndicator: TextView = itemView.findViewById(R.id.text_catalog_new)
        if (item.payload.new) {
            // Outline shadow colours need API 28 (P) or newer, so older devices fall back to the
            // setupShadow helper with a BELOW shadow.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                newIndicator.outlineSpotShadowColor = ContextCompat.getColor(newIndicator.context, R.color.color_yellow_tag_shadow)
                newIndicator.outlineAmbientShadowColor = ContextCompat.getColor(newIndicator.context, R.color.color_yellow_tag_shadow)
            } else {
                newIndicator.setupShadow(ShadowPosition.BELOW)
            }
            // Visibility is set in both branches because a recycled view may still carry the
            // previous item's state.
            newIndicator.visibility = View.VISIBLE
        } else {
            newIndicator.visibility = View.GONE
        }

        val catalogItemLayout: ConstraintLayout = itemView.findViewById(R.id.catalogItemLayoutBig)
        // The listener is set again on each bind, so it always acts on the item bound most
        // recently.
        catalogItemLayout.setOnClickListener {
            onItemClicked(item, newIndicator, it)
        }

        // For example, isStartpage = true gives GONE and false gives VISIBLE.
        itemView.findViewById<View>(R.id.footnoteTv).visibility = if (!item.payload.isStartpage) View.VISIBLE else View.GONE
    }

    private fun onItemClicked(item: CatalogBigSourceItem, newIndicator: TextView, it: View) {
        // Changing the shared payload means equality-based diffing now sees this preview as
        // changed.
        item.payload.new = false
        newIndicator.visibility = View.GONE
        item.onClick.invoke()
    }

    private fun revealCornerAndShadow(logo: LoadingImageView) {
        itemView.findViewById<View>(R.id.catalogCorner).visibility = View.VISIBLE
        logo.setupShadow(ShadowPosition.BEHIND)
    }
}
