/*
 * Declares the MVP contract of the coupon detail screen. The presenter loads the coupon, checks
 * the activation limit for the active shop, activates or deactivates the coupon and adds it to or
 * removes it from the shopping list. The view receives each of these results through its own
 * callback. The companion builds the deep link that opens the screen from the fragment's
 * arguments.
 */
package raldetec.digital.app.raldetec2020.ui.benefits.genuss.detail

import android.content.Context
import android.net.Uri
import android.os.Bundle
import de.raldetec.analytics.data.atinternet.OpenedFrom
import de.raldetec.analytics.ui.common.ScreenTrackingPresenter
import de.raldetec.app.util.UriGenerator
import de.raldetec.sdk.Coupon
import raldetec.digital.app.raldetec2020.R

interface CouponDetailContract {

    /**
     * INTRO is the only destination of this screen.
     */
    enum class NavigationDestination {
        INTRO,
    }

    interface View : BaseDetailContract.View {
        fun navigateTo(navigationDestination: NavigationDestination, bundle: Bundle? = null)
        fun onCouponResult(coupon: Coupon)
        fun setLimitReached(limitReached: Boolean)
        fun showAddedToShoppingList(added: Boolean)
    }

    interface Presenter : BaseDetailContract.Presenter, ScreenTrackingPresenter {
        fun ensureUserIsLoggedIn()
        fun checkLimitReached(activeShopId: Int)
        fun getOpenedFrom(): OpenedFrom
        fun setOpenedFrom(openedFrom: OpenedFrom)
        fun onActivateCoupon()
        fun onDeactivateCoupon()
        fun onChangeShoppingList(add: Boolean)
    }

    /**
     * Item id and image id are written as strings. The keys for item id and opened-from come from
     * string resources, while the image and theme keys are fixed. The theme id must exist, since
     * it is written as its resource name.
     */
    companion object {
        /**
         * The deep link of the coupon detail; the theme goes in as its resource name.
         */
        fun buildUri(context: Context, args: CouponDetailFragmentArgs): Uri =
            UriGenerator.getUriBuilder(context, R.string.host_coupon_detail)
                .appendQueryParameter(context.getString(R.string.query_item_id), args.itemId.toString())
                .appendQueryParameter(context.getString(R.string.query_opened_from), args.argOpenedFrom)
                .appendQueryParameter("extra_coupon_image_id", args.extraCouponImageId.toString())
                .appendQueryParameter("themeId", context.resources.getResourceName(args.themeId))
                .build()
    }
}
