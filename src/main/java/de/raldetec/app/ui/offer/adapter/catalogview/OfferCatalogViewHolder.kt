/*
 * Binds a catalogue row whose preview image and show button both send the item's shop to the
 * presenter; no catalogue data is drawn here.
 */
package de.raldetec.app.ui.offer.adapter.catalogview

import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import de.raldetec.app.R
import de.raldetec.database.entity.DbShop
import raldetec.digital.app.recyclerview.BaseViewHolder

class OfferCatalogViewHolder(viewParent: ViewGroup?) :
    BaseViewHolder<OfferCatalogSourceItem>(viewParent, R.layout.viewholder_offer_catalog) {

    private val previewImage: ImageView = itemView.findViewById(R.id.img_handout_preview)
    private val showButton: Button = itemView.findViewById(R.id.btn_show_handout)

    /**
     * Listeners are replaced on each bind, so a recycled view reports its current item; a null
     * item makes clicks do nothing.
     */
    override fun onBindViewHolder(item: OfferCatalogSourceItem?, diff: Bundle) {
        previewImage.setOnClickListener {
            item?.presenter?.showCatalog(item.shop)
        }
        showButton.setOnClickListener {
            item?.presenter?.showCatalog(item.shop)
        }
    }

    interface Presenter {
        fun showCatalog(shop: DbShop)
    }
}
