/*
 * A card-style row that shows one Shop: it inflates its layout into itself, fills in the name,
 * address, hours and icons, and forwards button taps to a ShopEventListener. Click handlers are
 * registered once, at construction, and read the current shop and listener only at tap time, so
 * setShop and setShopEventListener may be called in either order and called again later. setShop
 * stores the shop before styling, because the logo and tint logic reads that field.
 */
package raldetec.digital.shopsearch.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.google.android.material.button.MaterialButton

import de.raldetec.app.ui.shops.ShopsViewType
import de.raldetec.data.payment.PaymentType
import de.raldetec.sdk.Shop
import de.raldetec.util.isTrinkgut

import raldetec.digital.shop.search.R
import raldetec.digital.shop.search.databinding.ViewShopListItemLayoutBinding
import raldetec.digital.shopsearch.data.ShopEventListener

class ShopListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Until these are set, taps on the card buttons do nothing.
     */
    private var shopEventListener: ShopEventListener? = null
    private var viewType: ShopsViewType = ShopsViewType.UNKNOWN
    private var shop: Shop? = null

    /**
     * Passing true attaches the inflated layout directly under this view.
     */
    private val binding =
        ViewShopListItemLayoutBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    private val shopCardAddress: TextView by lazy { binding.shopCardAddress }
    private val shopCardName: TextView by lazy { binding.shopCardName }
    private val buttonFavorite: MaterialButton by lazy { binding.buttonFavorite }
    private val shopCardLogo: ImageView by lazy { binding.shopCardLogo }
    private val shopImageContainer: CardView by lazy { binding.shopImageContainer }
    private val shopShowOnMap: View by lazy { binding.shopShowOnMap }
    private val shopShowDetails: View by lazy { binding.shopShowDetails }
    private val shopCardHours: TextView by lazy { binding.shopCardHours }
    private val noPaymentIv: ImageView by lazy { binding.noPaymentIv }

    init {
        bindClickListeners()
    }

    /**
     * Exactly one of the favorite button and the favorite image is shown: the button for
     * non-favorites, the image for favorites.
     */
    fun setShop(shop: Shop) {
        this.shop = shop
        shopCardAddress.text = shop.address
        shopCardName.text = shop.name
        buttonFavorite.isVisible = shop.favorite.not()
        binding.imageFavorite.isVisible = shop.favorite
        shopCardName.setTextColor(
            ContextCompat.getColor(
                context,
                if (shop.favorite) R.color.item_highlighted else R.color.colorPrimaryVariant
            )
        )
        // This replaces the plain address set above with the address and location combined through
        // the separator format string.
        shopCardAddress.text =
            context.getString(R.string.Format_Separator, shop.address, shop.location)

        // This must come after this.shop is assigned, since the styling reads shop.favorite and
        // shop.brand.
        applyFlavorStyle()

        noPaymentIv.isVisible = shop.paymentType == PaymentType.NONE
    }

    fun setShopEventListener(listener: ShopEventListener) {
        shopEventListener = listener
    }

    private fun bindClickListeners() {
        // The stored viewType is passed along with the shop.
        buttonFavorite.setOnClickListener { view ->
            shop?.let { shop ->
                this.shopEventListener?.onSetFavorite(shop, viewType)
            }
        }

        shopShowDetails.setOnClickListener { view ->
            shop?.let { shop ->
                this.shopEventListener?.onDetailsClicked(shop)
            }
        }

        shopShowOnMap.setOnClickListener { view ->
            shop?.let { shop ->
                shopEventListener?.onAddressClicked(shop)
            }
        }
    }

    fun setShopHours(hours: String) {
        shopCardHours.text = hours
    }

    /**
     * In the isTrinkgut flavor, every shop shows the same home icon: highlighted if it is a
     * favorite, light grey otherwise. Other flavors pick a logo by brand.
     */
    private fun applyFlavorStyle() {
        if (isTrinkgut()) {
            shopImageContainer.cardElevation = 0f
            shopCardLogo.setImageResource(R.drawable.ic_home)

            shopCardLogo.imageTintList =
                ContextCompat.getColorStateList(context, if(shop?.favorite == true) R.color.item_highlighted else R.color.grey_light)
        } else {
            applyBrandLogo()
        }
    }

    private fun applyBrandLogo() {
        // For any other brand, or a null shop, the logo and card elevation are left as they were.
        when (shop?.brand) {
            Shop.Brand.RALDETEC -> shopCardLogo.setImageResource(R.drawable.img_logo)
            Shop.Brand.MARKTKAUF -> {
                shopCardLogo.setImageResource(R.drawable.img_logo_marktkauf)
                shopImageContainer.cardElevation = 0f
            }
            else -> {}
        }
    }
}
