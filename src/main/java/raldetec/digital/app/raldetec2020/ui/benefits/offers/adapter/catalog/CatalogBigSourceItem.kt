/*
 * Wraps a CatalogPreview as a list entry drawn by CatalogBigViewHolder, keeping the click action
 * and image loader beside it. Diffing compares whole payloads, so a change to any of the preview's
 * three fields counts as a different item.
 */
package raldetec.digital.app.raldetec2020.ui.benefits.offers.adapter.catalog

import android.os.Bundle
import de.raldetec.app.data.image.source.ImageSource
import raldetec.digital.app.recyclerview.BaseDataSourceItem

/**
 * The imageSource and onClick passed in here are read by CatalogBigViewHolder when it binds and
 * when the entry is clicked.
 */
class CatalogBigSourceItem(
    catalogPreview: CatalogPreview,
    val imageSource: ImageSource,
    val onClick: () -> Unit
) : BaseDataSourceItem<CatalogPreview>(CatalogBigViewHolder::class.java) {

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
