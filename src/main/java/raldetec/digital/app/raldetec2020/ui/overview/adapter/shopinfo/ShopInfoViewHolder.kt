/*
 * Fills the shop info row from a ShopInfoSourceItem: the welcome line with the shop name, the
 * address line and the opening hours. It also wires four tap targets to the item's callbacks.
 * Every listener is set again on each bind, so a recycled holder calls the current item's
 * callbacks.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.shopinfo

import android.os.Bundle
import android.view.ViewGroup
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.raldetec2020.databinding.ViewHolderShopinfoContainerBinding
import raldetec.digital.app.recyclerview.BaseViewHolder
import kotlinx.android.extensions.LayoutContainer

class ShopInfoViewHolder(parent: ViewGroup) : BaseViewHolder<ShopInfoSourceItem>(parent, R.layout.view_holder_shopinfo_container), LayoutContainer {

    override val containerView: ViewGroup = parent

    /**
     * The binding is created once per holder over itemView.
     */
    private val binding = ViewHolderShopinfoContainerBinding.bind(itemView)

    override fun onBindViewHolder(item: ShopInfoSourceItem, diff: Bundle) {
        val shop = item.payload

        binding.shopInfoIncluded.welcomeText.apply {
            text = context.getString(R.string.Overview_Shop_Welcome, shop.name)

            setOnClickListener {
                // Passes the shop captured at bind time, forced non-null.
                item.onShopClickListener.invoke(shop!!)
            }
        }

        binding.shopInfoIncluded.changeShopBtn.setOnClickListener {
            item.onShopChangeClickListener.invoke()
        }

        binding.shopInfoIncluded.profileButton.setOnClickListener {
            item.onProfileClickListener.invoke()
        }

        binding.shopInfoIncluded.addressText.apply {
            // The address comes first, then the zip and location, e.g. address A, zip Z and
            // location L give "A, Z L".
            text = String.format("%s, %s %s", shop.address, shop.zip, shop.location)

            // Tapping the address also leads to the shop change
            setOnClickListener {
                item.onShopChangeClickListener.invoke()
            }
        }

        // Shows the text built by the item.
        binding.shopInfoIncluded.openingHours.text = item.openingHours
    }
}
