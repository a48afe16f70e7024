/*
 * Wraps a CatalogPreview as a list entry drawn by CatalogViewHolder. Both diff checks compare
 * whole payloads, so previews that differ only in the new flag count as different items. The entry
 * also holds the image loader and the click action.
 */
package raldetec.digital.app.raldetec2020.ui.benefits.offers.adapter.catalog

import android.os.Bundle
import de.raldetec.app.data.image.source.ImageSource
import raldetec.digital.app.recyclerview.BaseDataSourceItem

class CatalogSourceItem(
    catalogPreview: CatalogPreview,
    val imageSource: ImageSource,
    val onClick: () -> Unit)
    : BaseDataSourceItem<CatalogPreview>(CatalogViewHolder::class.java) {

    init {
        payload = catalogPreview
    }

    override fun areContentsTheSameInner(other: BaseDataSourceItem<CatalogPreview>): Boolean {
        return payload == other.payload
    }

    override fun areItemsTheSameInner(other: BaseDataSourceItem<CatalogPreview>): Boolean {
        return payload == other.payload
    }

    /**
     * The empty Bundle carries no per-field change data.
     */
    override fun getChangePayloadInner(other: BaseDataSourceItem<CatalogPreview>) = Bundle()
}
