/*
 * Declares the MVP contract of the gift certificate detail screen. The presenter loads the
 * certificate, activates or deactivates it and hands it back through onGiftCertificateResult;
 * unlike the coupon detail, there is no limit check and no shopping list. The companion builds the
 * screen's deep link.
 */
package raldetec.digital.app.raldetec2020.ui.benefits.genuss.detail

import android.content.Context
import android.net.Uri
import android.os.Bundle
import de.raldetec.analytics.data.atinternet.OpenedFrom
import de.raldetec.analytics.ui.common.ScreenTrackingPresenter
import de.raldetec.app.util.UriGenerator
import de.raldetec.sdk.GiftCertificate
import raldetec.digital.app.raldetec2020.R

interface GiftDetailContract {

    enum class NavigationDestination {
        INTRO,
    }

    interface View : BaseDetailContract.View {
        fun navigateTo(navigationDestination: NavigationDestination, bundle: Bundle? = null)
        fun onGiftCertificateResult(giftCertificate: GiftCertificate)
    }

    interface Presenter : BaseDetailContract.Presenter, ScreenTrackingPresenter {
        fun ensureUserIsLoggedIn()
        fun setOpenedFrom(openedFrom: OpenedFrom)
        fun onActivateGiftCertificate()
        fun onDeactivateGiftCertificate()
    }

    /**
     * Uses the same query keys as the coupon detail link, minus the image id. Both screens
     * therefore read item id and opened-from under the same resource keys.
     */
    companion object {
        /**
         * The deep link of the gift certificate detail; the theme goes in as its resource name.
         */
        fun buildUri(context: Context, args: GiftDetailFragmentArgs): Uri =
            UriGenerator.getUriBuilder(context, R.string.host_gift_certificate_detail)
                .appendQueryParameter(context.getString(R.string.query_item_id), args.itemId.toString())
                .appendQueryParameter(context.getString(R.string.query_opened_from), args.argOpenedFrom)
                .appendQueryParameter("themeId", context.resources.getResourceName(args.themeId))
                .build()
    }
}
