/*
 * Declares how the start screen and its presenter talk to each other. The presenter builds the
 * feed and pushes it through setData, and every tap in the feed ends in navigateTo with one of the
 * NavigationDestination cases. The presenter also takes the callbacks of the rating box, the
 * benefits and offer carousels and the loyalty cards. Through its parent contracts the view also
 * serves SSO login, shop Wi-Fi and choose-other-shop. Permission handling runs both ways: the
 * presenter asks the view for the status, and the view reports the request result back.
 */
package raldetec.digital.app.raldetec2020.ui.overview

import android.os.Bundle
import de.raldetec.analytics.ui.common.ScreenTrackingPresenter
import de.raldetec.app.data.shop.ChooseOtherShopContract
import de.raldetec.app.ui.rating.RatingBoxListener
import de.raldetec.app.usecase.permission.PermissionStatus
import de.raldetec.app.util.AppPermission
import de.raldetec.database.entity.DbShop
import de.raldetec.deutschlandcard.model.DcCoupon
import de.raldetec.sdk.Coupon
import de.raldetec.sdk.GiftCertificate
import de.raldetec.sdk.model.Offer
import raldetec.digital.app.raldetec2020.data.user.hints.tooltips.TooltipType
import raldetec.digital.app.raldetec2020.ui.common.ShopWifi
import raldetec.digital.app.raldetec2020.ui.overview.adapter.accounts.LoyaltyPointsSectionSourceItem
import raldetec.digital.app.raldetec2020.ui.overview.adapter.genusspluss.coupon.BenefitsCarouselViewHolder
import raldetec.digital.app.raldetec2020.ui.overview.adapter.offer.OfferCarouselViewHolder
import raldetec.digital.app.recyclerview.BaseDataSourceItem
import raldetec.digital.app.recyclerview.background.BackgroundImage
import raldetec.digital.usermanagement.ui.login.sso.SsoLogin
import io.reactivex.rxjava3.core.Single

/**
 * Contract between the start screen (OverviewFragment) and OverviewPresenter.
 */
interface OverviewContract {

    /**
     * Where the authentication screen was opened from; the fragment maps it to the tracking value.
     */
    enum class AuthenticationOrigin {
        /**
         * The presenter uses PROFILE when a guest taps the profile entry of the shop info. It uses
         * TEASER for the benefits teaser and for a guest's tap on the Genuss account card.
         */
        PROFILE,
        TEASER
    }

    /**
     * Sealed, so a when over the destinations can be exhaustive. Objects carry no data; data
     * classes carry what the target screen needs, such as the tapped offer, coupon, shop or
     * newsletter.
     */
    sealed class NavigationDestination {
        data class Authentication(val origin: AuthenticationOrigin) : NavigationDestination()
        object Profile : NavigationDestination()
        object ShopSelection : NavigationDestination()
        data class OfferDetail(val offer: Offer) : NavigationDestination()
        object Offers : NavigationDestination()
        object BenefitsDc : NavigationDestination()
        object ShowMoreCoupons : NavigationDestination()
        object GpAccountDetail : NavigationDestination()
        object DcAccountDetail : NavigationDestination()
        object PaybackLinkedAccountDetail : NavigationDestination()
        object PaybackUnlinkedAccountDetail : NavigationDestination()
        data class ShopDetail(val shop: DbShop) : NavigationDestination()
        /**
         * The presenter always creates this with the coupon alone, so transitionViews stays null
         * for taps in the feed.
         */
        data class CouponDetail(
            val coupon: Coupon,
            val transitionViews: List<android.view.View>? = null
        ) : NavigationDestination()
        data class PaybackCouponDetail(val couponId: String) : NavigationDestination()
        data class GiftCertificateDetail(val giftCertificate: GiftCertificate) : NavigationDestination()
        /**
         * newsId is the newsletter id reported by the news carousel, imageId its image and
         * transitionView the view that was tapped.
         */
        data class NewsDetail(
            val newsId: Int,
            val imageId: Int,
            val transitionView: android.view.View
        ) : NavigationDestination()
        object PromotionCodeLandingPage : NavigationDestination()
        object PromotionCodeAuthentication : NavigationDestination()
        /**
         * The presenter sends the active shop's iln here only when the loaded leaflet has pages.
         */
        data class Catalog(val iln: String) : NavigationDestination()
        /**
         * ratingCategory is the feedback topic's enum name, and message is the user's text as
         * passed to sendFeedback.
         */
        data class FeedbackConsentThankYou(val ratingCategory: String, val message: String) : NavigationDestination()
        object Login : NavigationDestination()
        object Logout : NavigationDestination()
        /**
         * The presenter chooses NewsletterRegistration when the user is logged in at the moment of
         * the tap, and the anonymous variant for every other login state.
         */
        object NewsletterRegistration : NavigationDestination()
        object NewsletterRegistrationAnonymous : NavigationDestination()
    }

    interface View : SsoLogin.View, ShopWifi.View, ChooseOtherShopContract.View {
        fun navigateTo(destination: NavigationDestination, bundle: Bundle? = null)

        fun setData(items: List<BaseDataSourceItem<*>>)

        fun setTopBackgroundRecyclerDrawable(seasonBackground: List<BackgroundImage>)

        fun showNoInternetError(showError: Boolean)

        fun showBenefitsActivationError()

        /**
         * The presenter passes a callback that forwards the Boolean to the tooltip hint's
         * notifyShown.
         */
        fun showTooltipOverlay(type: TooltipType, onShownCallback: (Boolean) -> Unit)

        fun navigateToDCCoupons(dcCoupon: DcCoupon)

        fun openPlaystoreForRating(linkResId: Int)

        /**
         * Returns the status for the presenter's notification check. Only DENIED makes the
         * presenter show the info dialog.
         */
        fun checkPermissions(appPermission: AppPermission): Single<PermissionStatus>

        fun requestPermission(permission: AppPermission)

        fun showPermissionInfoDialog()

        fun hideKeyboard()
    }

    interface Presenter :
        SsoLogin.Presenter,
        ScreenTrackingPresenter,
        RatingBoxListener,
        BenefitsCarouselViewHolder.Presenter,
        OfferCarouselViewHolder.Presenter,
        LoyaltyPointsSectionSourceItem.LoyaltyCardsListener {

        fun onResume()

        fun onLoginCompleted()

        fun setupBackgroundRecycler()

        fun checkPermissions()

        /**
         * Receives the raw arrays of the system permission result. The presenter looks only at the
         * POST_NOTIFICATIONS entry.
         */
        fun onRequestPermissionsResult(permissions: Array<String>, grantResults: IntArray)

        fun checkDcData()

        /**
         * couponId is matched against the public promotion id of the DeutschlandCard coupons
         * currently loaded.
         */
        fun onDcUserAccepted(couponId: String)

        fun onDCCouponActivationFailed(dcCoupon: DcCoupon)

        /**
         * checkShopWifi starts a repeating check, and clearWifiCheck cancels it; a new start also
         * cancels the previous run.
         */
        fun checkShopWifi()

        fun clearWifiCheck()

        fun onShopWifiDialogShown(activateFunction: Boolean, doNotShowAgain: Boolean)
    }
}
