/*
 * Wraps a shop and its catalogue as one list row bound by OfferCatalogViewHolder, carrying the
 * presenter that handles catalog clicks.
 */
package de.raldetec.app.ui.offer.adapter.catalogview

import de.raldetec.database.entity.DbShop
import de.raldetec.sdk.model.edekaapi.catalog.Catalogue
import raldetec.digital.app.recyclerview.BaseDataSourceItem

class OfferCatalogSourceItem(
    val shop: DbShop,
    val catalogue: Catalogue,
    val presenter: OfferCatalogViewHolder.Presenter
) : BaseDataSourceItem<DbShop>(OfferCatalogViewHolder::class.java) {

    init {
        payload = shop
    }

    /**
     * Every compared item counts as the same item, so differences show up only through the content
     * check below.
     */
    override fun areItemsTheSameInner(other: BaseDataSourceItem<DbShop>) = true

    override fun areContentsTheSameInner(other: BaseDataSourceItem<DbShop>) = payload == other.payload && catalogue == (other as OfferCatalogSourceItem).catalogue
}
