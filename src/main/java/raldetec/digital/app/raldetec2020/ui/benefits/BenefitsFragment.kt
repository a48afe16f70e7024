/*
 * Hosts the benefits area as a Compose screen and acts as the navigation target for three view
 * models. Dagger components are built when the fragment is constructed, and each view model is
 * taken from its component. onCreateView registers the fragment as the navigation callback of all
 * three, then hands the same instances to BenefitsScreen through fixed factories. The navigate
 * methods turn those callbacks into navigation-graph actions or activity URIs, some using this
 * fragment's controller and some the parent fragment's. onResume reads an id left in the back
 * stack entry's saved state and passes it to the genuss view model once.
 */
package raldetec.digital.app.raldetec2020.ui.benefits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navigateToActivity
import de.raldetec.CoreApplication
import de.raldetec.analytics.data.atinternet.DcCouponTrackingScreenType
import de.raldetec.analytics.data.atinternet.OpenedFrom
import de.raldetec.app.BaseApplication
import de.raldetec.app.data.payback.model.PaybackCoupon
import de.raldetec.app.navigation.UriDestination
import de.raldetec.data.network.DaggerNetworkComponent
import de.raldetec.deutschlandcard.di.DcInjector
import de.raldetec.deutschlandcard.model.DcCoupon
import de.raldetec.sdk.Coupon
import de.raldetec.sdk.GiftCertificate
import raldetec.digital.app.benefits.Benefits
import raldetec.digital.app.benefits.BenefitsScreen
import raldetec.digital.app.benefits.BenefitsViewModel
import raldetec.digital.app.benefits.NavigationDestination
import raldetec.digital.app.benefits.detail.ShopDetails
import raldetec.digital.app.benefits.di.BenefitsComponent
import raldetec.digital.app.benefits.di.DaggerBenefitsComponent
import raldetec.digital.app.benefits.genuss.GenussBenefits
import raldetec.digital.app.benefits.genuss.GenussBenefitsViewModel
import raldetec.digital.app.benefits.genuss.di.DaggerGenussBenefitsComponent
import raldetec.digital.app.benefits.genuss.di.GenussBenefitsComponent
import raldetec.digital.app.benefits.offers.OfferBenefits
import raldetec.digital.app.benefits.offers.OfferBenefitsViewModel
import raldetec.digital.app.benefits.offers.di.DaggerOfferBenefitsComponent
import raldetec.digital.app.benefits.offers.di.OfferBenefitsComponent
import raldetec.digital.app.raldetec2020.ui.benefits.genuss.detail.CouponDetailContract
import raldetec.digital.app.raldetec2020.ui.benefits.genuss.detail.CouponDetailFragmentArgs
import raldetec.digital.app.raldetec2020.ui.benefits.genuss.detail.GiftDetailContract
import raldetec.digital.app.raldetec2020.ui.benefits.genuss.detail.GiftDetailFragmentArgs

/**
 * Implements three navigation interfaces, so one fragment instance receives the callbacks of all
 * three view models.
 */
class BenefitsFragment :
    Fragment(),
    Benefits.BenefitsNavigation, GenussBenefits.GenussNavigation,
    OfferBenefits.OfferNavigation {

    /**
     * Read lazily from the fragment arguments. The destination falls back to "offers" when absent
     * and is passed to the benefits view model in onCreateView.
     */
    private val args by navArgs<BenefitsFragmentArgs>()

    /**
     * Each component gets its own network component, built from the same application component.
     * All three are built in property initializers, so the application-level components must
     * already be available when the fragment is instantiated.
     */
    val benefitsComponent: BenefitsComponent = DaggerBenefitsComponent.builder()
        .dataComponent(BaseApplication.getDataComponent())
        .networkComponent(
            DaggerNetworkComponent.builder()
                .appComponent(CoreApplication.appComponent)
                .build()
        )
        .build()

    internal val genussBenefitsComponent: GenussBenefitsComponent = DaggerGenussBenefitsComponent.builder()
        .dataComponent(BaseApplication.getDataComponent())
        .networkComponent(
            DaggerNetworkComponent.builder().appComponent(CoreApplication.appComponent).build()
        )
        .build()

    val offerBenefitsComponent: OfferBenefitsComponent = DaggerOfferBenefitsComponent.builder()
        .dataComponent(BaseApplication.getDataComponent())
        .networkComponent(
            DaggerNetworkComponent.builder().appComponent(CoreApplication.appComponent).build()
        )
        .build()

    /**
     * View models are taken from the components once, at construction. The same instances are then
     * registered for navigation and given to the Compose screen.
     */
    val benefitsViewModel = benefitsComponent.provideBenefitsViewModel()
    val genussViewModel = genussBenefitsComponent.provideGenussBenefitsViewModel()
    val offerViewModel = offerBenefitsComponent.provideOfferBenefitsViewModel()

    /**
     * Set in onCreateView from the current back stack entry. Until then it is null, so onResume
     * does nothing with it.
     */
    private var savedStateHandle: SavedStateHandle? = null

    /**
     * INTRO opens an activity from a URI built with the controller's context, and SHOPSEARCH
     * follows a graph action. The bundle argument is not read.
     */
    override fun navigateTo(navigationDestination: NavigationDestination, bundle: Bundle?) {
        when (navigationDestination) {
            NavigationDestination.INTRO -> {
                findNavController().let {
                    it.navigateToActivity(UriDestination.Intro(it.context).introUri)
                }
            }
            NavigationDestination.SHOPSEARCH -> {
                findNavController().navigate((
                        BenefitsFragmentDirections.actionBenefitsFragmentToShopSelectScreen()))
            }
        }
    }

    /**
     * Inside run the receiver is the parent fragment, so its nav controller performs the action.
     * With no parent fragment, nothing happens.
     */
    override fun navigateToCatalog(shopIln: String) {
        parentFragment?.run {
            findNavController()
                ?.navigate(BenefitsFragmentDirections.actionBenefitsFragmentToCatalog(shopIln))
        }
    }

    /**
     * Uses the parent fragment's controller, like navigateToCatalog, but builds the offer URI with
     * this fragment's context. That context comes from requireContext, which throws if this
     * fragment is detached.
     */
    override fun navigateToOffer(offerId: Int) {
        parentFragment?.run {
            findNavController()?.run { navigateToActivity(UriDestination.Offers(this@BenefitsFragment.requireContext()).offerDetailUri(offerId)) }
        }
    }

    /**
     * Skipped when the fragment is not added, because requireContext and findNavController need it
     * attached. The gift id and the BENEFITS opened-from value go into the detail URI.
     */
    override fun navigateToGiftcertificate(giftCertificate: GiftCertificate) {
        if (isAdded) {
            findNavController().navigateToActivity(
                GiftDetailContract.buildUri(
                    requireContext(), GiftDetailFragmentArgs(
                        itemId = giftCertificate.id,
                        argOpenedFrom = OpenedFrom.BENEFITS.customVar
                    )
                )
            )
        }
    }

    /**
     * Uses the same added guard as gift certificates. The coupon id, image id and opened-from
     * value are passed to the args by position.
     */
    override fun navigateToCoupon(coupon: Coupon) {
        if (isAdded) {
            findNavController().navigateToActivity(
                CouponDetailContract.buildUri(
                    requireContext(), CouponDetailFragmentArgs(
                        coupon.id,
                        coupon.imageId,
                        OpenedFrom.BENEFITS.customVar
                    )
                )
            )
        }
    }

    override fun navigateToPaybackCouponDetails(
        coupon: PaybackCoupon,
        shopDetails: ShopDetails?
    ) {
        // Context is kept only while the fragment is added. When it is detached, context is null
        // and the let block skips navigation.
        val context = if (isAdded) context else null

        context?.let {
            findNavController().navigateToActivity(
                UriDestination.Payback(it).paybackCouponDetailsUri(coupon.couponId)
            )
        }
    }

    /**
     * Follows an action in this fragment's graph, keyed by the coupon's public promotion id.
     */
    override fun navigateToDCCoupons(dcCoupon: DcCoupon) {
        if (isAdded) {
            findNavController().navigate(
                BenefitsFragmentDirections.showDcCouponDetailsAction(dcCoupon.publicPromotionId)
            )
        }
    }

    /**
     * Uses the parent fragment's controller and makes no call when there is no parent. The terms
     * screen is opened with the OVERVIEW tracking type and the given form URL.
     */
    override fun navigateToDCTerms(publicPromotionId: String, formUrl: String) {
        parentFragment?.findNavController()?.navigate(
            BenefitsFragmentDirections.showDcTermsAction(
                formUrl,
                DcCouponTrackingScreenType.OVERVIEW,
                publicPromotionId
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Navigation targets are registered before the view is returned. The benefits view model
        // also receives the destination argument here, so Args must resolve at this point.
        benefitsViewModel.setupNavigation(this, args.destination)
        genussViewModel.setupNavigation(this)
        offerViewModel.setupNavigation(this)

        val navController = findNavController()
        // Kept so that onResume can read a result another screen leaves for this entry.
        savedStateHandle = navController.currentBackStackEntry?.savedStateHandle

        // The screen is hosted in a ComposeView built with the fragment's context, so onCreateView
        // needs the fragment attached.
        return ComposeView(requireContext()).also {
            it.setContent {
                BenefitsScreen(
                    viewModel = viewModel<BenefitsViewModel>(factory = object : ViewModelProvider.Factory {
                        @Suppress("UNCHECKED_CAST")
                        override fun <T : ViewModel> create(modelClass: Class<T>): T {
                            return benefitsViewModel as T
                        }

                    }),
                    genussBenefitsViewModel = viewModel<GenussBenefitsViewModel>(
                        factory = object : ViewModelProvider.Factory {
                            // Same pattern: the Compose view model store receives the fragment's
                            // own genuss instance.
                            @Suppress("UNCHECKED_CAST")
                            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                                return genussViewModel as T
                            }

                        }
                    ),
                    offerBenefitsViewModel = viewModel<OfferBenefitsViewModel>(
                        factory = object : ViewModelProvider.Factory {
                            // Same pattern for the offer view model, so screen state and
                            // navigation callbacks come from one object.
                            @Suppress("UNCHECKED_CAST")
                            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                                return offerViewModel as T
                            }
                        }
                    ),
                    DcInjector.getDcComponent(),
                    DcInjector.optionalDcSessionComponent
                )
            }
        }
    }

    override fun onPause() {
        // Clears the wifi check on the instance provided by the component, before the base pause
        // runs.
        benefitsComponent.provideBenefitsViewModel().clearWifiCheck()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Id handed back through the back stack entry once data protection was accepted
        savedStateHandle?.remove<String>("DATA_PROTECTION_ACCEPTED_ID")?.let {
            // The key is removed when read, so the id is passed to onDcUserAccepted only once.
            genussViewModel.onDcUserAccepted(it)
        }
    }
}
