/*
 * Fills the shop header row of viewholder_offer_shop with a DbShop's name and a combined address
 * line.
 */
package de.raldetec.app.ui.offer.adapter.shopinfoview

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView

import de.raldetec.app.R

import raldetec.digital.app.recyclerview.BaseViewHolder

class OfferShopHeaderViewHolder(viewParent: ViewGroup?) : BaseViewHolder<OfferShopHeaderItem>(viewParent, R.layout.viewholder_offer_shop) {

    val nameView = itemView.findViewById<TextView>(R.id.shop_title)!!
    val addressView = itemView.findViewById<TextView>(R.id.shop_address)!!

    override fun onBindViewHolder(item: OfferShopHeaderItem, diff: Bundle) {
        val shop = item.payload
        nameView.text = shop.name
        // Joins address and location with a comma, so address A and location L show as "A, L".
        addressView.text = "${shop.address}, ${shop.location}"
    }
}
