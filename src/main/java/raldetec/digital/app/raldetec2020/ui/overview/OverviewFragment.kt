/*
 * Shows the app's start screen and acts as the view side of a presenter that owns the screen's
 * logic. The presenter pushes list items, the background, dialogs, loading state and tooltips into
 * the fragment, and the fragment routes its navigation requests. Lifecycle callbacks feed the
 * presenter in a set order: init and the permission check when the view is created, data and Wi-Fi
 * checks on resume, clearing the Wi-Fi check on pause, and shutdown when the view is destroyed.
 * Dialogs are shown through a blur helper whose subscriptions collect in one CompositeDisposable,
 * which is cleared on stop.
 */
package raldetec.digital.app.raldetec2020.ui.overview

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navigateToActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import de.raldetec.analytics.data.Page
import de.raldetec.analytics.data.atinternet.DcCouponTrackingScreenType
import de.raldetec.analytics.data.atinternet.OpenedFrom
import de.raldetec.app.data.shop.usecases.ChooseOtherShopUseCase
import de.raldetec.app.navigation.UriDestination
import de.raldetec.app.ui.SubActivity
import de.raldetec.app.ui.common.BaseSnackBar
import de.raldetec.app.ui.common.extensions.setStatusBarPrimary
import de.raldetec.app.ui.shops.chooseothershop.ChooseOtherShopDialog
import de.raldetec.app.usecase.permission.PermissionHandlerUseCaseProvider
import de.raldetec.app.usecase.permission.PermissionStatus
import de.raldetec.app.util.AppPermission
import de.raldetec.app.util.DialogUtil
import de.raldetec.app.util.ViewUtils
import de.raldetec.app.util.alignUnderStatusBar
import de.raldetec.data.location.LocationSource
import de.raldetec.data.preferences.GlobalPreferencesDataSource
import de.raldetec.database.entity.DbUser
import de.raldetec.deutschlandcard.model.DcCoupon
import de.raldetec.deutschlandcard.model.DcDataProtectionForm
import de.raldetec.deutschlandcard.ui.DcCouponActivationContract
import de.raldetec.deutschlandcard.ui.account.DeutschlandCardAccountActivity
import de.raldetec.deutschlandcard.ui.coupon.DcDialogUtil
import de.raldetec.deutschlandcard.ui.coupon.overview.DcCouponOverviewContract
import de.raldetec.deutschlandcard.ui.coupon.overview.DcCouponOverviewFragmentDirections
import de.raldetec.util.CoreUtils
import raldetec.digital.app.raldetec2020.Raldetec2020Application
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.raldetec2020.data.user.hints.tooltips.TooltipType
import raldetec.digital.app.raldetec2020.databinding.FragmentOverviewBinding
import raldetec.digital.app.raldetec2020.ui.authentication.AuthenticationContract
import raldetec.digital.app.raldetec2020.ui.authentication.AuthenticationFragmentArgs
import raldetec.digital.app.raldetec2020.ui.authentication.CalledFromPage
import raldetec.digital.app.raldetec2020.ui.benefits.genuss.detail.CouponDetailContract
import raldetec.digital.app.raldetec2020.ui.benefits.genuss.detail.CouponDetailFragmentArgs
import raldetec.digital.app.raldetec2020.ui.benefits.genuss.detail.GiftDetailContract
import raldetec.digital.app.raldetec2020.ui.benefits.genuss.detail.GiftDetailFragmentArgs
import raldetec.digital.app.raldetec2020.ui.common.CommonNavDirections
import raldetec.digital.app.raldetec2020.ui.common.buildTransitionOptions
import raldetec.digital.app.raldetec2020.ui.overview.tooltip.overlay.OverviewTabBarBenefitsToolTipOverlay
import raldetec.digital.app.raldetec2020.ui.overview.tooltip.overlay.OverviewTabBarCheckoutToolTipOverlay
import raldetec.digital.app.raldetec2020.ui.promotioncode.authentication.PromotionCodeAuthenticationArgs
import raldetec.digital.app.raldetec2020.ui.promotioncode.buildUri
import raldetec.digital.app.raldetec2020.ui.promotioncode.landingpage.PromotionCodeLandingPageArgs
import raldetec.digital.app.raldetec2020.ui.sso.showFullscreenLoading
import raldetec.digital.app.feedback.ui.thankyou.feedbackThankYourArgs
import raldetec.digital.app.recyclerview.BaseAdapter
import raldetec.digital.app.recyclerview.BaseDataSourceItem
import raldetec.digital.app.recyclerview.background.BackgroundImage
import raldetec.digital.app.recyclerview.background.BasicBackgroundAdapter
import raldetec.digital.app.util.BlurUtils
import raldetec.digital.theme.common.dialog.Theme2020CommonDialogFragment
import raldetec.digital.usermanagement.ui.extensions.initSsoLauncher
import raldetec.digital.usermanagement.ui.login.getCredentialsInvalidErrorDialog
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import kotlin.collections.listOf

/**
 * Implements both OverviewContract.View and DcCouponActivationContract.View, so one instance
 * receives calls from the overview presenter and from the Dc coupon activation flow.
 */
class OverviewFragment :
    Fragment(),
    OverviewContract.View,
    DcCouponActivationContract.View {

    /**
     * Filled by the injection in the init block and used each time checkPermissions builds a
     * permission provider.
     */
    @Inject
    lateinit var globalPreferencesDataSource: GlobalPreferencesDataSource

    /**
     * Passed to the presenter factory in createPresenter, so it must be injected before presenter
     * is first read.
     */
    @Inject
    lateinit var locationSource: LocationSource

    /**
     * Set in onCreateView, so every method that touches the layout must run after the view has
     * been created.
     */
    private lateinit var binding: FragmentOverviewBinding
    /**
     * Holds the last no-internet snackbar so showNoInternetError can tell whether one is already
     * visible before it creates or dismisses one.
     */
    private var snackbar: Snackbar? = null
    /**
     * Taken from the current back stack entry in onCreateView; it stays null if there is no
     * current entry, and then the accepted-ID check in onResume does nothing.
     */
    private var savedStateHandle: SavedStateHandle? = null
    /**
     * Created once per fragment instance and reattached in setupRecyclerV, so items set by the
     * presenter survive in it while the view is recreated.
     */
    private val adapter = BaseAdapter()
    /**
     * Kept for the whole life of the fragment, so after a view is destroyed and recreated the same
     * presenter gets shutdown and then init again.
     */
    private val presenter: OverviewContract.Presenter by lazy { createPresenter(this) }

    /**
     * Collects the subscriptions returned by BlurUtils.blurActivityForDialog; clear in onStop
     * disposes them but leaves the container usable for later dialogs.
     */
    private val disposables = CompositeDisposable()

    /**
     * Must stay above ssoLauncher. Initializers run in declaration order, and ssoLauncher reads
     * presenter, which builds the presenter from locationSource; without injection first, that
     * read would hit an uninitialized lateinit.
     */
    init {
        Raldetec2020Application.appComponent2020Raldetec2020.inject(this)
    }

    /**
     * Built once when the fragment is constructed, using the presenter; the Login destination in
     * navigateTo launches it with the presenter's login intent.
     */
    override val ssoLauncher: ActivityResultLauncher<Intent> = initSsoLauncher(presenter)

    /**
     * Tells the Dc coupon activation flow that calls come from the overview screen.
     */
    override val trackingScreenType: DcCouponTrackingScreenType
        get() = DcCouponTrackingScreenType.OVERVIEW

    /**
     * Maps each destination to one of three routes: a Navigation Component action from this
     * screen, navigateToActivity with a URI for another activity, or a direct startActivity. The
     * when covers every destination with no else branch.
     */
    override fun navigateTo(
        navigationDestination: OverviewContract.NavigationDestination,
        bundle: Bundle?
    ) {
        when (navigationDestination) {
            is OverviewContract.NavigationDestination.Authentication -> {
                // The when is an exhaustive expression, so a new origin cannot compile until it
                // gets a page value here; PROFILE, for example, becomes
                // CalledFromPage.PROFILE_START.customVar.
                val calledFromPage = when (navigationDestination.origin) {
                    OverviewContract.AuthenticationOrigin.PROFILE -> CalledFromPage.PROFILE_START.customVar
                    OverviewContract.AuthenticationOrigin.TEASER -> CalledFromPage.TEASER_START.customVar
                }
                findNavController().navigateToActivity(
                    AuthenticationContract.buildUri(
                        context = requireContext(),
                        args = AuthenticationFragmentArgs(calledFromPage = calledFromPage)
                    )
                )
            }
            OverviewContract.NavigationDestination.Profile -> {
                findNavController().navigateToActivity(UriDestination.UserManagement(requireContext()).profileUri)
            }
            OverviewContract.NavigationDestination.ShopSelection -> {
                // The false argument is passed straight into the generated action for the shop
                // selection screen.
                findNavController().navigate(OverviewFragmentDirections.actionOverviewScreenToShopSelectScreen(false))
            }
            is OverviewContract.NavigationDestination.OfferDetail -> {
                findNavController().navigateToActivity(
                    UriDestination.Offers(
                        requireContext()
                    ).offerDetailUri(navigationDestination.offer.id)
                )
            }
            OverviewContract.NavigationDestination.Offers -> {
                findNavController().navigate(OverviewFragmentDirections.actionOverviewScreenToBenefitsOffers())
            }
            OverviewContract.NavigationDestination.BenefitsDc -> {
                findNavController().navigate(OverviewFragmentDirections.actionOverviewScreenToBenefitsDeutschlandcard())
            }
            OverviewContract.NavigationDestination.ShowMoreCoupons -> {
                findNavController().navigate(OverviewFragmentDirections.actionOverviewScreenToBenefitsCoupons())
            }
            OverviewContract.NavigationDestination.GpAccountDetail -> {
                findNavController().navigateToActivity(UriDestination.Loyalty(requireContext()).statusUri)
            }
            OverviewContract.NavigationDestination.DcAccountDetail -> {
                findNavController().navigate(OverviewFragmentDirections.actionOverviewScreenToDcActivity())
            }
            OverviewContract.NavigationDestination.PaybackLinkedAccountDetail -> {
                findNavController().navigateToActivity(UriDestination.PaybackLinked(requireContext()).uri)
            }
            OverviewContract.NavigationDestination.PaybackUnlinkedAccountDetail -> {
                findNavController().navigateToActivity(UriDestination.UserManagement(requireContext()).paybackUri)
            }
            is OverviewContract.NavigationDestination.ShopDetail -> {
                // Builds the intent for SubActivity from the shop-details host string and the shop
                // id as text, and starts it directly rather than through the nav controller.
                val navigationIntent = SubActivity.getNavigationIntent(
                    requireContext(),
                    R.string.host_shop_details,
                    navigationDestination.shop.id.toString()
                )
                requireContext().startActivity(navigationIntent)
            }
            is OverviewContract.NavigationDestination.CouponDetail -> {
                // The navigation runs only while the fragment has a view, because the
                // shared-element options are built from views on screen; with no view the request
                // is dropped.
                if (view != null) {
                    // A null list of transition views gives null options, so the detail opens
                    // without a shared-element transition.
                    val options = navigationDestination.transitionViews?.let {
                        buildTransitionOptions(requireActivity(), it)
                    }
                    val coupon = navigationDestination.coupon
                    findNavController().navigateToActivity(
                        CouponDetailContract.buildUri(
                            context = requireContext(),
                            args = CouponDetailFragmentArgs(
                                itemId = coupon.id,
                                extraCouponImageId = coupon.imageId,
                                argOpenedFrom = OpenedFrom.OVERVIEW.customVar
                            )
                        ),
                        extras = options
                    )
                }
            }
            is OverviewContract.NavigationDestination.PaybackCouponDetail -> findNavController().navigateToActivity(
                UriDestination.Payback(requireContext()).paybackCouponDetailsUri(
                    navigationDestination.couponId
                )
            )
            is OverviewContract.NavigationDestination.GiftCertificateDetail -> {
                findNavController().navigateToActivity(
                    GiftDetailContract.buildUri(
                        context = requireContext(),
                        args = GiftDetailFragmentArgs(
                            itemId = navigationDestination.giftCertificate.id,
                            argOpenedFrom = OpenedFrom.OVERVIEW.customVar
                        )
                    )
                )
            }
            is OverviewContract.NavigationDestination.NewsDetail -> {
                // This destination carries one transition view, so it is wrapped in a single-item
                // list; the news OpenedFrom is written out in full because the analytics
                // OpenedFrom is imported under that name.
                val extras = buildTransitionOptions(
                    requireActivity(), transitionViews = listOf(navigationDestination.transitionView)
                )
                findNavController().navigate(
                    OverviewFragmentDirections.actionOverviewScreenToNewsDetail(
                        newsId = navigationDestination.newsId,
                        newsImageId = navigationDestination.imageId,
                        openedFrom = raldetec.digital.app.raldetec2020.ui.news.OpenedFrom.OVERVIEW
                    ),
                    extras
                )
            }
            OverviewContract.NavigationDestination.PromotionCodeLandingPage -> {
                findNavController().navigateToActivity(
                    PromotionCodeLandingPageArgs().buildUri(
                        context = requireContext()
                    )
                )
            }
            OverviewContract.NavigationDestination.PromotionCodeAuthentication -> {
                findNavController().navigateToActivity(
                    PromotionCodeAuthenticationArgs().buildUri(
                        context = requireContext()
                    )
                )
            }
            is OverviewContract.NavigationDestination.Catalog -> {
                findNavController().navigate(
                    OverviewFragmentDirections.actionOverviewScreenToCatalog(argIln = navigationDestination.iln)
                )
            }
            is OverviewContract.NavigationDestination.FeedbackConsentThankYou -> {
                findNavController().navigateToActivity(
                    uri = UriDestination.Feedback(requireContext()).thankYouUri,
                    content = feedbackThankYourArgs(
                        topic = navigationDestination.ratingCategory,
                        message = navigationDestination.message
                    )
                )
            }
            OverviewContract.NavigationDestination.Login -> {
                // The presenter may have no login intent; in that case the failed-login dialog is
                // shown in place of the SSO launch.
                val intent = presenter.getLoginIntent()
                if (intent != null) ssoLauncher.launch(intent) else showLoginFailedDialog()
            }
            OverviewContract.NavigationDestination.Logout -> findNavController().navigate(
                CommonNavDirections.actionToResetAppSuccess()
            )
            OverviewContract.NavigationDestination.NewsletterRegistration -> findNavController().navigateToActivity(UriDestination.UserManagement(requireContext()).newsletterUri)
            // The anonymous case opens a web address read from a string resource, while the
            // registered case above uses the user-management URI.
            OverviewContract.NavigationDestination.NewsletterRegistrationAnonymous -> findNavController().navigateToActivity(
                Uri.parse(getString(R.string.NewsletterTeaser_Registration_Url))
            )
        }
    }

    /**
     * Builds a new permission provider for each call and returns its Single, so the status is
     * worked out whenever a caller subscribes.
     */
    override fun checkPermissions(appPermission: AppPermission): Single<PermissionStatus> =
        PermissionHandlerUseCaseProvider(globalPreferencesDataSource, requireContext())
            .getPermissionStatus(this, appPermission)

    override fun hideKeyboard() {
        CoreUtils.hideKeyboard(view, context, false)
    }

    /**
     * Handles destinations from the Dc coupon flow with the actions generated for the Dc coupon
     * overview graph; the DcTerms branch is reached through navigateToDcTerms after the data
     * protection dialog is accepted.
     */
    fun navigateToDC(navigationDestination: DcCouponOverviewContract.Destination) {
        when (navigationDestination) {
            is DcCouponOverviewContract.Destination.CouponDetail -> {
                findNavController().navigate(
                    DcCouponOverviewFragmentDirections.showDcCouponDetailsAction(
                        dcCouponId = navigationDestination.dcCoupon.publicPromotionId
                    )
                )
            }

            DcCouponOverviewContract.Destination.LinkDeutschlandCard -> {
                startActivity(Intent(requireActivity(), DeutschlandCardAccountActivity::class.java))
            }

            is DcCouponOverviewContract.Destination.DcTerms -> {
                findNavController().navigate(
                    DcCouponOverviewFragmentDirections.showDcTermsAction(
                        formUrl = navigationDestination.formUrl,
                        trackingView = navigationDestination.overview,
                        dcCouponId = navigationDestination.publicPromotionId
                    )
                )
            }
        }
    }

    /**
     * Uses the overview screen's own action, which takes the coupon's public promotion ID, not its
     * internal ID.
     */
    override fun navigateToDCCoupons(dcCoupon: DcCoupon) {
        findNavController().navigate(
            OverviewFragmentDirections.showDcCouponDetailsActionFromOverview(
                dcCouponId = dcCoupon.publicPromotionId
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The handle is read before inflation so it refers to the entry showing this screen, the
        // one a returning screen writes its result into.
        savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
        binding = FragmentOverviewBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The presenter stops its work before the base class tears down the view it may still be
        // writing to.
        presenter.shutdown()
        super.onDestroyView()
    }

    override fun onLoginCompleted(dbUser: DbUser) {
        // Only the presenter is told; the DbUser argument is not passed on.
        presenter.onLoginCompleted()
    }

    override fun onPause() {
        // Pairs with checkShopWifi in onResume, so the Wi-Fi check only runs while the screen is
        // in the foreground.
        presenter.clearWifiCheck()
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) =
        presenter.onRequestPermissionsResult(permissions, grantResults)

    override fun onResume() {
        super.onResume()
        // Checks run in this order on every resume: Dc data, shop Wi-Fi, screen tracking, then the
        // presenter's general resume work.
        presenter.checkDcData()
        presenter.checkShopWifi()
        presenter.trackScreen(Page.START)
        presenter.onResume()

        // When the key is absent, remove returns null and the presenter is not called.
        savedStateHandle?.remove<String>("DATA_PROTECTION_ACCEPTED_ID")?.let {
            presenter.onDcUserAccepted(it)
        }
    }

    override fun onStop() {
        // Disposes the blur subscriptions of any dialogs still showing; clear, unlike dispose,
        // lets new dialogs be added after the next start.
        disposables.clear()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The content list, its adapter and the background list are set up before presenter.init,
        // so the presenter starts with a ready screen.
        setupRecyclerV()
        setStatusBarPrimary()
        view.alignUnderStatusBar(always = false)
        presenter.init()
        presenter.checkPermissions()
    }

    override fun openPlaystoreForRating(linkResId: Int) {
        // Opens the store link from the given string resource with ACTION_VIEW; if the fragment
        // has no activity, nothing happens.
        activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(linkResId))))
    }

    override fun requestPermission(permission: AppPermission) =
        requestPermissions(arrayOf(permission.permission), 0)

    override fun setData(items: List<BaseDataSourceItem<*>>) {
        adapter.setItems(items)
    }

    override fun setTopBackgroundRecyclerDrawable(seasonBackground: List<BackgroundImage>) {
        // Puts a new adapter on the background list for each call and jumps it back to its first
        // item.
        binding.backgroundRecyclerView.apply {
            adapter = BasicBackgroundAdapter(seasonBackground)
            scrollToPosition(0)
        }
    }

    override fun showAlreadyRegisteredDialog() {
        // Runs the default body in OverviewContract.View; the qualified super names which
        // inherited implementation is used.
        super<OverviewContract.View>.showAlreadyRegisteredDialog()
    }

    override fun showBenefitsActivationError() {
        // The OK button only dismisses the dialog; the blur subscription is tracked so onStop can
        // dispose it.
        val dialog = Theme2020CommonDialogFragment.Builder()
            .setTitle(getString(R.string.Benefits_ActivationFailed_Dialog_Title))
            .setMessage(getString(R.string.Benefits_ActivationFailed_Dialog_Message))
            .addAccept(getString(R.string.Button_Ok)) { dialog, _, _ -> dialog.dismiss() }
            .build()
        BlurUtils.blurActivityForDialog(requireActivity(), dialog)
            .addTo(disposables)
    }

    override fun showChooseOtherShopDialog(chooseOtherShopResult: ChooseOtherShopUseCase.ChooseOtherShopResult) {
        // Shows nothing when there is no nearest shop, and nothing when newInstance returns null
        // for the given shop and distance.
        chooseOtherShopResult.nearestShop?.let {
            ChooseOtherShopDialog
                .newInstance(
                    nearestShop = it,
                    nearestShopDistance = chooseOtherShopResult.distanceToShop
                )
                ?.let { dialog -> ViewUtils.showDialog(requireActivity(), dialog) }
        }
    }

    override fun showDataProtectionDialog(forms: List<DcDataProtectionForm>, dcCoupon: DcCoupon) {
        // Only the first form's HTML URL is used, so the list must hold at least one form; an
        // empty list throws IndexOutOfBoundsException here.
        val formUrl = forms[0].formText.htmlUrl
        // Accepting opens the terms screen for this coupon, and declining reports the failed
        // activation to the presenter.
        val dialog = DcDialogUtil.getDataProtectionDialog(
            requireActivity(),
            accept = { navigateToDcTerms(formUrl, dcCoupon) },
            decline = { reportDcActivationFailed(dcCoupon) },
            formUrl = formUrl
        )
        BlurUtils.blurActivityForDialog(requireActivity(), dialog)
            .addTo(disposables)
    }

    override fun showLoading(show: Boolean) = binding.includeLoading.showFullscreenLoading(show)

    override fun showLoginFailedDialog() {
        // Hides the fullscreen loader first so it does not stay behind the error dialog.
        showLoading(false)
        BlurUtils.blurActivityForDialog(requireActivity(), getCredentialsInvalidErrorDialog(requireActivity()))
            .addTo(disposables)
    }

    /**
     * Sets up the two stacked lists: the content list with the shared adapter, and the background
     * list behind it that follows its scrolling.
     */
    fun setupRecyclerV() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = this@OverviewFragment.adapter
        }
        binding.backgroundRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@OverviewFragment.context)
            // The presenter is asked to fill the background list once its layout manager is set.
            presenter.setupBackgroundRecycler()
        }
        // Scroll the background list along with the content list
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Each scroll step of the content list is repeated on the background list; a
                // 120-pixel scroll down moves the background 120 pixels too, as far as its content
                // allows.
                binding.backgroundRecyclerView.scrollBy(dx, dy)
            }
        })
    }

    override fun showNoInternetError(showError: Boolean) {
        // A new snackbar is made only if none exists or the last one is no longer shown, so
        // repeated error calls do not stack snackbars; while one is visible, a call with true
        // changes nothing.
        if (showError && (snackbar == null || snackbar?.isShown == false)) {
            snackbar = BaseSnackBar.createSnackBarError(
                context = requireContext(),
                view = binding.snackbarAnchor,
                message = getString(R.string.App_Errors_NoInternet)
            ).apply { show() }
            return
        }
        // With false, the snackbar is dismissed only if it is showing; otherwise the call does
        // nothing.
        if (!showError && snackbar != null && snackbar?.isShown == true) {
            snackbar?.dismiss()
        }
    }

    override fun showPermissionInfoDialog() {
        // Explains the notification permission with its title, its info text and three list items;
        // tapping the dialog's action requests the permission.
        BlurUtils.blurActivityForDialog(
            requireActivity(),
            DialogUtil.getPermission(
                context = requireContext(),
                title = getString(AppPermission.POST_NOTIFICATIONS.requestTitle),
                text = buildPermissionMessage(AppPermission.POST_NOTIFICATIONS.requestInfoId),
                onClickedListener = { _ -> requestPermission(AppPermission.POST_NOTIFICATIONS) },
                cancelable = true
            )
        ).addTo(disposables)
    }

    override fun showShopWifiDialog() {
        // Both buttons pass the do-not-show-again checkbox state to the presenter; only the
        // positive button then opens the system Wi-Fi settings.
        BlurUtils.blurActivityForDialog(requireActivity(), DialogUtil.shopWifiDialog(requireActivity(),
            { dialogFragment, _, checked ->
                presenter.onShopWifiDialogShown(activateFunction = true, doNotShowAgain = checked)
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                dialogFragment.dismiss()
            },
            { dialogFragment, _, checked ->
                presenter.onShopWifiDialogShown(activateFunction = false, doNotShowAgain = checked)
                dialogFragment.dismiss()
            })
        ).addTo(disposables)
    }

    /**
     * The overlay is shown only if the host is a Raldetec2020MainActivity whose bottom sheet menu
     * is collapsed; callback gets true only after an overlay is shown and is never called
     * otherwise.
     */
    override fun showTooltipOverlay(type: TooltipType, callback: ((Boolean) -> Unit)) {
        val showTooltip = {
            (activity as? Raldetec2020MainActivity)?.takeIf {
                it.isBottomSheetMenuCollapsed
            }?.let { host ->
                when (type) {
                    TooltipType.TabBarCheckout -> OverviewTabBarCheckoutToolTipOverlay.show(activity = host)
                    TooltipType.TabBarCheckoutWithPayment -> OverviewTabBarCheckoutToolTipOverlay.show(activity = host, userHasPayment = true)
                    TooltipType.TabBarBenefits -> OverviewTabBarBenefitsToolTipOverlay.show(activity = host)
                }
                callback(true)
            }
        }

        // When already resumed, showing is posted to the view's queue so it runs after the current
        // layout pass; with no view, nothing is posted.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            view?.post { showTooltip() }
        } else {
            // Otherwise the observer waits for the first event whose target state is RESUMED,
            // removes itself so it acts once, and then posts the overlay.
            lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event.targetState.isAtLeast(Lifecycle.State.RESUMED)) {
                        lifecycle.removeObserver(this)
                        view?.post { showTooltip() }
                    }
                }
            })
        }
    }

    /**
     * Puts the base text first and then three check-marked items, each after a blank line.
     */
    private fun buildPermissionMessage(id: Int): String {
        return StringBuilder(getString(id))
            .append("\n\n✔ ").append(getString(R.string.UserNotifications_Alert_List_Item1))
            .append("\n\n✔ ").append(getString(R.string.UserNotifications_Alert_List_Item2))
            .append("\n\n✔ ").append(getString(R.string.UserNotifications_Alert_List_Item3))
            .toString()
    }

    /**
     * Asks navigateToDC for the terms screen with the accepted form URL, the overview tracking
     * type and the coupon's public promotion ID.
     */
    private fun navigateToDcTerms(formUrl: String, dcCoupon: DcCoupon) {
        navigateToDC(
            DcCouponOverviewContract.Destination.DcTerms(
                formUrl,
                DcCouponTrackingScreenType.OVERVIEW,
                dcCoupon.publicPromotionId
            )
        )
    }

    private fun reportDcActivationFailed(coupon: DcCoupon) =
        presenter.onDCCouponActivationFailed(coupon)

    companion object {
        // Passes the fragment twice, a new SSO presenter bound to it, the injected locationSource
        // and the fragment's lifecycleScope, so it must run after injection.
        private fun createPresenter(fragment: OverviewFragment) = Raldetec2020Application
            .dcComponentRaldetec2020
            .overviewPresenter
            .create(
                fragment,
                fragment,
                Raldetec2020Application.appComponent2020Raldetec2020.ssoPresenter.create(fragment),
                fragment.locationSource,
                fragment.lifecycleScope
            )
    }
}
