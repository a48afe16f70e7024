/*
 * Defines the contracts for the coupon benefits screen. One interface carries the navigation
 * callbacks, and a view model interface holds the Compose state and the user actions. Each list,
 * flag and page state lives in MutableState or a snapshot list, so composables reading them
 * recompose when the implementation writes new values. The navigation handler and the DC
 * components are passed in later through setupNavigation and setupDc.
 */
package raldetec.digital.app.benefits.genuss

import android.app.Activity
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Page
import de.raldetec.app.data.payback.model.PaybackCoupon
import de.raldetec.database.entity.DbUser
import de.raldetec.deutschlandcard.di.DcComponent
import de.raldetec.deutschlandcard.di.DcSessionComponent
import de.raldetec.deutschlandcard.model.DcCoupon
import de.raldetec.sdk.Coupon
import de.raldetec.sdk.DCCouponBenefit
import de.raldetec.sdk.GiftCertificate
import raldetec.digital.app.benefits.BenefitsFilter
import raldetec.digital.app.benefits.NavigationDestination
import raldetec.digital.app.benefits.PageState
import raldetec.digital.app.benefits.coupons.viewmodel.BenefitViewModel
import raldetec.digital.app.benefits.coupons.viewmodel.PaybackErrorViewModel
import raldetec.digital.app.benefits.detail.ShopDetails

interface GenussBenefits {

    /**
     * A callback handed to the view model through setupNavigation, used for moving to detail,
     * terms and other destinations.
     */
    interface GenussNavigation {
        /**
         * shopDetails is nullable, so Payback coupon details can be opened without shop data.
         */
        fun navigateToPaybackCouponDetails(coupon: PaybackCoupon, shopDetails: ShopDetails?)
        fun navigateToGiftcertificate(giftCertificate: GiftCertificate)
        fun navigateToDCCoupons(dcCoupon: DcCoupon)
        fun navigateToDCTerms(publicPromotionId: String, formUrl: String)
        fun navigateToCoupon(coupon: Coupon)
        fun navigateTo(navigationDestination: NavigationDestination, bundle: Bundle?)
    }

    interface ViewModel{
        val scrollToId : MutableState<String?>
        /**
         * There are three filtered lists, one per coupon source. Each is a MutableState holding a
         * whole list, so only assigning a new list triggers recomposition; changing the old list
         * in place does not.
         */
        val dcCouponListFiltered:  MutableState<List<BenefitViewModel>>
        val couponListFiltered: MutableState<List<BenefitViewModel>>
        val paybackListFiltered: MutableState<List<BenefitViewModel>>
        val showActivationError: MutableState<Boolean>


        val pageState: MutableState<PageState>
        val paybackErrorViewModel: MutableState<PaybackErrorViewModel?>
        /**
         * A snapshot list, so adding or removing filters is seen by Compose directly, unlike the
         * list states above.
         */
        val filter: SnapshotStateList<BenefitsFilter>

        val reloadButtonEnabled: MutableState<Boolean>
        val showPromotionCodeAddedHint : MutableState<Boolean>

        /**
         * Holds either null or a DC coupon paired with a string.
         */
        val dcProtectionForm : MutableState<Pair<DcCoupon, String>?>

        val dbUser: MutableState<DbUser?>
        val isPaybackEnabled: MutableState<Boolean>
        val isPaybackLinked: MutableState<Boolean>
        val selectedFilter: MutableState<BenefitsFilter>
        fun onDCCouponActivationFailed(dcCoupon: DcCoupon)

        fun onReloadButtonClicked()
        fun onReload()
        fun selectFilter(filter : BenefitsFilter)

        /**
         * dcSessionComponent is nullable, so the call is valid without a DC session.
         */
        fun setupDc(dcComponent : DcComponent,  dcSessionComponent : DcSessionComponent?)

        fun changeCouponState(vm: BenefitViewModel)

        fun shutdown()
        /**
         * The vararg accepts any number of dimensions, including none.
         */
        fun trackScreen(page: Page, vararg dimension: Dimension)
        fun navigateToPaybackCoupons(activity: Activity)
        fun navigateToLinkPayback(activity: Activity)
        fun navigateToIntroScreen(activity: Activity)
        fun onActivateDCCouponClicked(dcCouponBenefit: DCCouponBenefit)
        fun onDcUserAccepted(couponId: String)
        fun gotoDCTerms(publicPromotionId: String, formUrl: String)
        fun setupNavigation(nav : GenussNavigation)
        fun changeCertificateState(benefitViewModel: BenefitViewModel)
    }
}
