/*
 * Binds a CatalogSourceItem to the small catalog layout through view binding. It hides the corner
 * and starts the image load, and the corner and shadow are revealed in the loader's callback. The
 * "new" tag's shadow is set up on every bind, and the tag is then shown only when payload.new is
 * true. A click clears the flag, hides the tag and runs the item's onClick.
 */
package raldetec.digital.app.raldetec2020.ui.benefits.offers.adapter.catalog

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import de.raldetec.app.ui.widget.LoadingImageView
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.raldetec2020.databinding.ViewHolderCatalogBinding
import raldetec.digital.app.recyclerview.BaseViewHolder
import raldetec.digital.app.util.ShadowPosition
import raldetec.digital.app.util.setupShadow
import kotlinx.android.extensions.LayoutContainer

class CatalogViewHolder(override val containerView: ViewGroup
) : BaseViewHolder<CatalogSourceItem>(containerView, R.layout.view_holder_catalog), LayoutContainer {

    private val binding = ViewHolderCatalogBinding.bind(itemView)

    override fun onBindViewHolder(item: CatalogSourceItem, diff: Bundle) {

        // Reset first, because the recycled view may still show the corner from a previous item.
        binding.catalogCorner.visibility = View.GONE
        item.imageSource.loadImage(item.payload.previewImageUrl, binding.catalogLiv) { revealCornerAndShadow(binding.catalogLiv) }

        binding.textCatalogNew.apply {
            // API 28 and newer tint the outline shadows yellow, and older versions use the BELOW
            // shadow helper instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                outlineSpotShadowColor = ContextCompat.getColor(context, R.color.color_yellow_tag_shadow)
                outlineAmbientShadowColor = ContextCompat.getColor(context, R.color.color_yellow_tag_shadow)
            } else {
                setupShadow(ShadowPosition.BELOW)
            }
            // Shown only while payload.new is true; onItemClicked sets the flag to false.
            visibility = if (item.payload.new) View.VISIBLE else View.GONE
        }

        binding.catalogItemLayoutSmall.setOnClickListener {
            onItemClicked(item, binding.textCatalogNew, it)
        }
    }

    private fun onItemClicked(item: CatalogSourceItem, newIndicator: TextView, it: View) {
        // The shared payload is mutated, so later binds and diff comparisons see new = false.
        item.payload.new = false
        newIndicator.visibility = View.GONE
        item.onClick.invoke()
    }

    private fun revealCornerAndShadow(logo: LoadingImageView) {
        itemView.findViewById<View>(R.id.catalogCorner).visibility = View.VISIBLE
        logo.setupShadow(ShadowPosition.BEHIND)
    }
}
