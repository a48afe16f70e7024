/*
 * Hosts the main screen: a navigation host whose current destination decides whether a bottom menu
 * sheet and a self-scanning floating button are shown, and the sheet expands into a full menu list
 * that the presenter fills. The presenter drives the screen through the Raldetec2020Contract.View
 * callbacks: navigateTo, showPayment, updateMenu and the set… flags. Taps on the bottom menu
 * buttons are tracked and turned back into navigateTo calls. onCreate builds the bindings and the
 * bottom sheet behaviour and calls presenter.init, and only later does setupNavigation run in
 * onPostCreate, so code that reads navController must first check that it is initialized. The
 * sheet's slide offset fades the bottom buttons and scales the close button, its expanded or
 * collapsed state switches the status bar style, and blur subscriptions live in a
 * CompositeDisposable that onDestroy clears.
 */
package raldetec.digital.app.raldetec2020.ui.overview

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewOutlineProvider
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.navigateToActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.shape.RelativeCornerSize
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation

import de.raldetec.analytics.data.Page
import de.raldetec.app.data.tracking.TrackNavigationEvent
import de.raldetec.app.navigation.UriDestination
import de.raldetec.app.service.AppStartedEventService
import de.raldetec.app.service.AppStartedServiceConnection
import de.raldetec.app.ui.common.mvp.checkout.PaymentDirection
import de.raldetec.app.ui.common.mvp.checkout.PaymentNavigationArgs
import de.raldetec.app.ui.webview.WebviewActivity
import de.raldetec.app.ui.webview.WebviewActivity.WebviewPage
import de.raldetec.app.util.setLightStatusBar
import de.raldetec.app.util.setTransparentStatusBar
import de.raldetec.database.entity.DbShop
import de.raldetec.extensions.restrictTextScale
import de.raldetec.payment.PaymentStatus
import de.raldetec.sdk.User
import de.raldetec.selfscan.data.error.ErrorDialogRepository
import de.raldetec.util.isTrinkgut

import raldetec.digital.app.raldetec2020.Raldetec2020Application
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.raldetec2020.data.mca.bindAppStartService
import raldetec.digital.app.raldetec2020.databinding.ActivityOverviewBinding
import raldetec.digital.app.raldetec2020.databinding.LayoutBottomMenuSheetBinding
import raldetec.digital.app.raldetec2020.ui.authentication.AuthenticationContract
import raldetec.digital.app.raldetec2020.ui.authentication.AuthenticationFragmentArgs
import raldetec.digital.app.raldetec2020.ui.authentication.CalledFromPage
import raldetec.digital.app.raldetec2020.ui.checkout.CheckoutActivity
import raldetec.digital.app.raldetec2020.ui.common.BottomSheetActivity
import raldetec.digital.app.raldetec2020.ui.common.CommonNavDirections
import raldetec.digital.app.raldetec2020.ui.common.startDebugActivity
import raldetec.digital.app.raldetec2020.ui.overview.Raldetec2020Contract.NavigationDestination
import raldetec.digital.app.raldetec2020.ui.promotioncode.authentication.PromotionCodeAuthenticationArgs
import raldetec.digital.app.raldetec2020.ui.promotioncode.buildUri
import raldetec.digital.app.raldetec2020.ui.promotioncode.landingpage.PromotionCodeLandingPageArgs
import raldetec.digital.app.raldetec2020.ui.widgets.BottomMenuItemView
import raldetec.digital.app.recyclerview.BaseAdapter
import raldetec.digital.app.recyclerview.BaseDataSourceItem
import raldetec.digital.app.util.BlurUtils
import raldetec.digital.theme.common.dialog.Theme2020CommonDialogFragment
import raldetec.digital.usermanagement.ui.extensions.initSsoLauncher
import raldetec.digital.usermanagement.ui.login.getCredentialsInvalidErrorDialog

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class Raldetec2020MainActivity : AppCompatActivity(),
    BottomMenuItemView.OnBottomMenuItemClickListener,
    Raldetec2020Contract.View,
    BottomSheetActivity {

    /**
     * Holds the last value passed to setShopSupportsSelfscan. The window insets listener in
     * setupScFab reads it again on each dispatch, so the button's visibility is recomputed
     * correctly when the keyboard opens or closes.
     */
    private var hasSelfscan: Boolean = false
    private lateinit var binding: ActivityOverviewBinding
    private lateinit var bindingBottomSheet: LayoutBottomMenuSheetBinding
    /**
     * Set when the user is sent to checkout or the PIN screen. The next onResume asks the
     * presenter once for fresh points and then clears it.
     */
    private var shouldUpdatePoints: Boolean = false
    private var halfGridUnit = 0f
    private var tenGridUnit = 0f
    /**
     * Holds the buttons that fade and hide with the sheet's slide and whose activated flags are
     * reset together. It is a set, so setShopSupportsPayment can add or remove the checkout item
     * repeatedly without creating duplicates.
     */
    private lateinit var bottomMenuButtons: MutableSet<BottomMenuItemView>

    /**
     * Built while the activity object is constructed. The activity is passed both as context and
     * as the view, together with a separate single sign-on presenter created for this activity.
     */
    private val presenter: Raldetec2020Contract.Presenter =
            Raldetec2020Application.appComponent2020Raldetec2020.raldetec2020Presenter.create(
            this,
            this,
            Raldetec2020Application.appComponent2020Raldetec2020.ssoPresenter.create(this)
    )
    override val ssoLauncher: ActivityResultLauncher<Intent> = initSsoLauncher(presenter)

    private lateinit var bottomSheetBehaviour: BottomSheetBehavior<*>
    /**
     * Reads the lateinit behaviour, so it throws if read before setupBottomMenu has run in
     * onCreate.
     */
    override val bottomSheetState: Int
        get() = bottomSheetBehaviour.state

    val isBottomSheetMenuCollapsed: Boolean
        get() = bottomSheetBehaviour.state == BottomSheetBehavior.STATE_COLLAPSED

    /**
     * The top system window inset last delivered to the menu list; it is written by the listener
     * set in setupBottomMenu.
     */
    private var topInset = 0
    private lateinit var navController: NavController
    private val menuAdapter = BaseAdapter()

    /**
     * Bound in onStart and unbound in onStop, so the connection exists only while the activity is
     * started.
     */
    private val appStartedConnection: ServiceConnection = AppStartedServiceConnection()
    /**
     * Collects the blur subscriptions for dialogs; onDestroy clears them.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun collectAndPay(paymentStatus: PaymentStatus?) {
        // empty intentionally
    }

    override fun navigateTo(navigationDestination: NavigationDestination, bundle: Bundle?) {
        // While the dialog tagged DIALOG_DSGVO_UPDATE_TAG is resumed, every navigation request is
        // dropped, so that dialog is not covered by another screen.
        val dsgvoDialog = supportFragmentManager.findFragmentByTag("DIALOG_DSGVO_UPDATE_TAG") as DialogFragment?
        if (dsgvoDialog?.isResumed == true) return
        when (navigationDestination) {
            NavigationDestination.Debug -> startDebugActivity()
            NavigationDestination.Authentication -> {
                // The caller may pass the page it came from under the CalledFromPage simple class
                // name. When the bundle or the key is missing, TEASER_MENU is used.
                val pageSession = bundle?.getSerializable(CalledFromPage::class.java.simpleName) as CalledFromPage? ?: CalledFromPage.TEASER_MENU
                navController.navigateToActivity(AuthenticationContract.buildUri(this,
                        AuthenticationFragmentArgs(calledFromPage = pageSession.customVar)))
                collapseBottomSheet()
            }
            NavigationDestination.ReceiptsOverview -> {
                // Opens the receipts uri with an implicit view intent limited to this app's own
                // package, so the intent resolves only inside the app.
                Intent(Intent.ACTION_VIEW).apply {
                    data = UriDestination.Receipts(this@Raldetec2020MainActivity).receiptsOverview
                    setPackage(packageName)
                }.let(this::startActivity)
                collapseBottomSheet()
            }
            // Newsletter and Profile open without collapsing the sheet, unlike most other menu
            // destinations.
            NavigationDestination.Newsletter -> navController.navigateToActivity(
                    UriDestination.UserManagement(this).newsletterUri
            )
            NavigationDestination.Profile -> navController.navigateToActivity(
                    UriDestination.UserManagement(this).profileUri
            )
            // A linked account goes to its linked page and closes the menu. Otherwise the link
            // flow opens and the sheet is left as it is.
            NavigationDestination.Payback -> {
                if (presenter.isPaybackLinked) {
                    navController.navigateToActivity(UriDestination.PaybackLinked(this).uri)
                    collapseBottomSheet()
                } else {
                    navController.navigateToActivity(
                            UriDestination.UserManagement(this).paybackUri
                    )
                }
            }
            NavigationDestination.Loyalty -> {
                navController.navigateToActivity(UriDestination.Loyalty(this).statusUri)
                collapseBottomSheet()
            }
            NavigationDestination.Deutschlandcard -> {
                navController.navigate(CommonNavDirections.actionToDcActivity())
                collapseBottomSheet()
            }
            NavigationDestination.Settings -> {
                navController.navigateToActivity(UriDestination.Settings(this).uri)
                collapseBottomSheet()
            }
            NavigationDestination.Contact -> {
                navController.navigate(CommonNavDirections.actionToContact())
                collapseBottomSheet()
            }
            NavigationDestination.ShopSearch -> {
                navController.navigate(CommonNavDirections.actionToShopSearch())
                collapseBottomSheet()
            }
            NavigationDestination.Tracing -> {
                navController.navigateToActivity(UriDestination.ProductTracing(this).uriInfo)
                collapseBottomSheet()
            }
            NavigationDestination.Imprint -> {
                openWebPage(WebviewPage.IMPRINT)
                collapseBottomSheet()
            }
            NavigationDestination.Privacy -> {
                openWebPage(WebviewPage.PRIVACY)
                collapseBottomSheet()
            }
            NavigationDestination.HelpAndFaq -> {
                openWebPage(WebviewPage.FAQ)
                collapseBottomSheet()
            }
            NavigationDestination.Terms -> {
                openWebPage(WebviewPage.TERMS)
                collapseBottomSheet()
            }
            // The presenter is told only after the sheet reports collapsed, so self-scanning opens
            // over a closed menu. If the sheet is not expanded, nothing happens at all.
            NavigationDestination.Selfscanning -> {
                collapseBottomSheet {
                    presenter.onOpenSelfScanning(false)
                }
            }
            // Here the collapse starts before navigating rather than after.
            NavigationDestination.SmartShoppingLogin -> {
                collapseBottomSheet()
                navController.navigateToActivity(
                    UriDestination.UserManagement(this).smartShoppingLoginUri)
            }
            NavigationDestination.PromotioncodeLandingpage -> {
                navController.navigateToActivity(PromotionCodeLandingPageArgs().buildUri(this))
                collapseBottomSheet()
            }
            NavigationDestination.PromotioncodeAuthentication -> {
                navController.navigateToActivity(PromotionCodeAuthenticationArgs().buildUri(this))
                collapseBottomSheet()
            }
            // Navigates by destination id inside the current graph and leaves the sheet as it is.
            NavigationDestination.Benefits -> {
                navController.navigate(R.id.benefitsFragment)
            }
            // Pops the current destination, whatever it is, including itself, and then opens the
            // overview single-top, so repeated taps on Start do not stack copies of the overview.
            // Throws if the controller has no current destination.
            NavigationDestination.Overview -> {
                val navOptions = NavOptions.Builder()
                        .setLaunchSingleTop(true)
                        .setPopUpTo(navController.currentDestination!!.id, inclusive = true)
                        .build()
                navController.navigate(R.id.overviewFragment, null, navOptions)
            }
            NavigationDestination.ShoppingList -> {
                // Navigates by a deep link uri read from a string resource rather than by a
                // destination id.
                val uri = Uri.parse(getString(R.string.uri_shopping_list))
                navController.navigate(uri)
            }
            NavigationDestination.ResetApp -> {
                collapseBottomSheet()
                navController.navigate(CommonNavDirections.actionToResetAppSuccess())
            }
            NavigationDestination.MessageCenterShowFavoriteDoesNotExitAnymore -> {
                val uriShopUnavailable = UriDestination.WelcomeMigration(this).welcomeShopUnavailable
                navController.navigateToActivity(uriShopUnavailable)
            }
            NavigationDestination.PaymentOverview -> {
                navController.navigateToActivity(UriDestination.PaymentRegistration(this).overviewUri)
                collapseBottomSheet()
            }
            NavigationDestination.PaymentRegistration -> {
                navController.navigateToActivity(UriDestination.PaymentRegistration(this).introUri)
                collapseBottomSheet()
            }
            is NavigationDestination.Login -> {
                // A null intent means no login could be started; the user then sees the
                // credentials error dialog instead.
                val intent = presenter.getLoginIntent()
                if (intent != null) {
                    ssoLauncher.launch(intent)
                }
                else {
                    showLoginFailedDialog()
                }
            }
            NavigationDestination.Checkout ->
                startActivity(
                    CheckoutActivity.getNewCheckoutActivityIntent(this)
                )
        }
    }

    override fun onBottomMenuItemClick(menuId: Int) {
        // Start, Benefits and ShoppingList clear every button's activated state before marking
        // their own, so exactly one of them is highlighted. The destination listener in
        // setupNavigation repeats this whenever the destination changes.
        when {
            menuId == bindingBottomSheet.menuItemStart.id -> {
                bottomMenuButtons.forEach { it.isActivated = false }
                bindingBottomSheet.menuItemStart.isActivated = true
                presenter.trackMenuEntryClicked(TrackNavigationEvent.STARTPAGE, Page.START)
                navigateTo(NavigationDestination.Overview)
            }

            menuId == bindingBottomSheet.menuItemBenefits.id -> {
                bottomMenuButtons.forEach { it.isActivated = false }
                bindingBottomSheet.menuItemBenefits.isActivated = true
                presenter.trackMenuEntryClicked(TrackNavigationEvent.VORTEILE, Page.START)
                navigateTo(NavigationDestination.Benefits)
            }

            // Checkout leaves the highlighted button unchanged and hands the next step to the
            // presenter.
            menuId == bindingBottomSheet.menuItemCheckout.id -> {
                presenter.trackMenuEntryClicked(TrackNavigationEvent.CHECKOUT, Page.START)
                presenter.onCheckoutMenuItemClicked()
            }

            menuId == bindingBottomSheet.menuItemShoppingList.id -> {
                bottomMenuButtons.forEach { it.isActivated = false }
                bindingBottomSheet.menuItemShoppingList.isActivated = true
                presenter.trackMenuEntryClicked(TrackNavigationEvent.SHOPPINGLIST, Page.START)
                navigateTo(NavigationDestination.ShoppingList)
            }

            // More only opens or closes the sheet and is the one item that is not tracked.
            menuId == bindingBottomSheet.menuItemMore.id ->
                toggleBottomSheet(bottomSheetBehaviour)
        }
    }

    /**
     * Collapses only an expanded sheet. closed runs when the sheet reports STATE_COLLAPSED through
     * the callback that toggleBottomSheet registers. If the sheet is in any other state, neither
     * the collapse nor closed happens.
     */
    private fun collapseBottomSheet(closed: (() -> Unit)? = null) {
        if (bottomSheetBehaviour.state == STATE_EXPANDED) {
            toggleBottomSheet(bottomSheetBehaviour) { state ->
                if (state == STATE_COLLAPSED) {
                    closed?.invoke()
                }
            }
        }
    }

    /**
     * A single-button dialog that only dismisses itself. showPayment shows it through BlurUtils.
     */
    private fun createPaymentLockedDialog() =
        Theme2020CommonDialogFragment.Builder()
            .setTitle(getString(R.string.Dialog_PaymentLocked_Title))
            .setMessage(getString(R.string.Dialog_UserLocked_Text1))
            .addAccept(getString(R.string.Button_Ok)) { dialog, _, _ ->
                dialog.dismiss()
            }.build()

    /**
     * A custom animation started when the extended button begins to shrink. Over 500 ms the end
     * margin grows linearly from 0 to two_grid_unit; for example, interpolatedTime 0.5 gives half
     * of that dimension. The corners are set to half the height, which gives fully rounded ends.
     */
    private fun createShrinkAnimation(): Animation {
        val endValue = resources.getDimensionPixelSize(R.dimen.two_grid_unit)
        val animation = object: Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                super.applyTransformation(interpolatedTime, t)
                // The layout params are changed and reassigned on every frame, so the new margin
                // triggers a layout pass.
                val params = binding.scFab.layoutParams as CoordinatorLayout.LayoutParams
                params.marginEnd = ((endValue - 0) * interpolatedTime).toInt()
                binding.scFab.layoutParams = params
                binding.scFab.shapeAppearanceModel = binding.scFab.shapeAppearanceModel.toBuilder()
                    .setAllCornerSizes(RelativeCornerSize(0.5f))
                    .build()
            }
        }
        animation.duration = 500
        return animation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sheet layout is part of the same root, so its binding is bound to binding.root
        // rather than inflated separately.
        binding = ActivityOverviewBinding.inflate(layoutInflater)
        bindingBottomSheet = LayoutBottomMenuSheetBinding.bind(binding.root)
        setContentView(binding.root)

        // Runs before presenter.init, so the behaviour and the button set already exist for any
        // view callback the presenter makes during init.
        setupBottomMenu()
        presenter.init()
        setupScFab()
    }

    override fun onDestroy() {
        // Subscriptions are cleared before the presenter shuts down, and super is called last.
        disposables.clear()
        presenter.shutdown()
        super.onDestroy()
    }

    /**
     * Maps the slide offset to button opacity. Below 0.1, alpha falls linearly from 1; for
     * example, offset 0.05 gives alpha 0.5. From 0.1 on, the buttons are removed from the layout.
     */
    private fun updateMenuButtons(slideOffset: Float) {
        if (slideOffset < 0.1) {
            bottomMenuButtons.forEach {
                it.visibility = View.VISIBLE
                val alpha = 1.0f - (10 * slideOffset)
                it.alpha = alpha.toFloat()
            }
        } else {
            bottomMenuButtons.forEach { it.visibility = View.GONE }
        }
    }

    /**
     * Returns false until setupNavigation has assigned navController, so callbacks that arrive
     * earlier keep the self-scanning button hidden.
     */
    private fun isMainMenuDestination(): Boolean {
        if (!this::navController.isInitialized) return false
        return when (navController.currentDestination?.id) {
            R.id.overviewFragment, R.id.benefitsFragment, R.id.shoppingListFragment -> true
            else -> false
        }
    }

    /**
     * Navigation is looked up here, after onCreate and onStart, when the navigation host fragment
     * in the content view has been created.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setupNavigation()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
        // Points are refreshed at most once per return from a checkout or PIN flow started here.
        if (shouldUpdatePoints) {
            presenter.updateUserPoints()
            shouldUpdatePoints = false
        }
        // Five seconds after each resume, the button shrinks if it is still shown and extended.
        // That shrink starts the margin animation registered in setupScFab.
        binding.scFab.postDelayed({
            if (binding.scFab.visibility == View.VISIBLE && binding.scFab.isExtended) {
                binding.scFab.shrink()
            }
        }, 5000)
    }

    override fun onStart() {
        // Binding happens before super.onStart and unbinding before super.onStop, so each start is
        // paired with one unbind.
        bindAppStartService(appStartedConnection, AppStartedEventService::class.java)
        super.onStart()
    }

    override fun onStop() {
        unbindService(appStartedConnection)
        super.onStop()
    }

    override fun setCheckoutIsLoading(isLoading: Boolean) {
        bindingBottomSheet.menuItemCheckout.isLoading = isLoading
    }

    override fun setNewBenefitsIndicator(hasNewBenefits: Boolean) {
        bindingBottomSheet.menuItemBenefits.showIndicator(hasNewBenefits)
    }

    override fun setNewIndicatorShoppingList(showIndicator: Boolean) {
        bindingBottomSheet.menuItemShoppingList.showIndicator(showIndicator)
    }

    override fun setPaymentLoading(isLoading: Boolean) {
        // empty intentionally
    }

    /**
     * The button is visible only on one of the three main destinations, with self-scanning
     * supported and isTrinkgut false. The insets listener applies the same rule later and adds a
     * keyboard check.
     */
    override fun setShopSupportsSelfscan(hasSc: Boolean) {
        hasSelfscan = hasSc
        binding.scFab.isVisible = isMainMenuDestination() && hasSc && !isTrinkgut()
    }

    override fun setShopSupportsPayment(hasPayment: Boolean) {
        // While the sheet is expanded the buttons are gone, so the checkout item is not shown yet.
        // Joining bottomMenuButtons lets the slide handler show it once the sheet collapses.
        if (hasPayment) {
            if (bottomSheetBehaviour.state == STATE_COLLAPSED) {
                bindingBottomSheet.menuItemCheckout.visibility = View.VISIBLE
            }
            bottomMenuButtons.add(bindingBottomSheet.menuItemCheckout)
        } else {
            bindingBottomSheet.menuItemCheckout.visibility = View.GONE
            bottomMenuButtons.remove(bindingBottomSheet.menuItemCheckout)
        }
    }

    /**
     * Keeps the bottom menu in step with the destination. The three main destinations show the
     * sheet and highlight their own button; any other destination hides the sheet and leaves More
     * highlighted.
     */
    fun setupNavigation() {
        navController = findNavController(R.id.startNavigationFragment)
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.benefitsFragment -> {
                    bottomMenuButtons.forEach { it.isActivated = false }
                    bindingBottomSheet.menuItemBenefits.isActivated = true
                    bindingBottomSheet.menuBottomSheet.visibility = View.VISIBLE
                }
                R.id.overviewFragment -> {
                    bottomMenuButtons.forEach { it.isActivated = false }
                    bindingBottomSheet.menuItemStart.isActivated = true
                    bindingBottomSheet.menuBottomSheet.visibility = View.VISIBLE
                }
                R.id.shoppingListFragment -> {
                    bottomMenuButtons.forEach { it.isActivated = false }
                    bindingBottomSheet.menuItemShoppingList.isActivated = true
                    bindingBottomSheet.menuBottomSheet.visibility = View.VISIBLE
                }
                else -> {
                    bindingBottomSheet.menuBottomSheet.visibility = View.GONE
                    bottomMenuButtons.forEach { it.isActivated = false }
                    bindingBottomSheet.menuItemMore.isActivated = true
                }
            }
        }
    }

    /**
     * Marks points for refresh on the next resume, then opens checkout with the shop id passed as
     * a string argument.
     */
    override fun showCheckout(shopId: Int) {
        presenter.onNavigatedToCheckout()
        shouldUpdatePoints = true
        navController.navigate(CommonNavDirections.actionToCheckoutScreen(shopId = shopId.toString()))
    }

    override fun showLoading(show: Boolean) {
        // empty intentionally
    }

    /**
     * Turns loading off, then shows the credentials error dialog over a blurred activity. The
     * blur's disposable is kept until onDestroy.
     */
    override fun showLoginFailedDialog() {
        showLoading(false)
        BlurUtils.blurActivityForDialog(this, getCredentialsInvalidErrorDialog(this))
            .addTo(disposables)
    }

    override fun showNoShopSelected() {
        // empty intentionally
    }

    override fun showPayment(paymentNavigationArgs: PaymentNavigationArgs) {
        // Each payment direction maps either to a navigation action or to NoNavigation when only a
        // balloon or a dialog is shown. Because its value is used, the when must cover every
        // PaymentDirection.
        val navDirection = when (paymentNavigationArgs.paymentDirection) {
            PaymentDirection.ACTION_TO_PIN_SCREEN -> {
                presenter.onNavigatedToCheckout()
                shouldUpdatePoints = true
                CommonNavDirections.actionToPinScreen(
                    shopId = paymentNavigationArgs.shopId.toString())
            }
            // Only shows a hint; the user stays on the current screen.
            PaymentDirection.ACTION_SHOW_WAITING_UNKNOWN -> {
                showLoadingBalloon()
                CommonNavDirections.NoNavigation()
            }
            PaymentDirection.ACTION_SHOW_PAYMENT_LOCKED -> {
                val dialog = createPaymentLockedDialog()
                BlurUtils.blurActivityForDialog(this, dialog)
                    .addTo(disposables)
                CommonNavDirections.NoNavigation()
            }
            PaymentDirection.ACTION_SMS_PENDING -> {
                CommonNavDirections.actionToPaymentSmsVerificationPendingScreen()
            }
            PaymentDirection.ACTION_PAYMENT_INTRO -> {
                CommonNavDirections.actionToPaymentRegistrationIntro()
            }
            PaymentDirection.ACTION_PAYMENT_PENDING -> {
                CommonNavDirections.actionToPaymentPendingScreen()
            }
        }
        // NoNavigation is a marker and is never passed to the controller.
        if (navDirection !is CommonNavDirections.NoNavigation) {
            navController.navigate(navDirection)
        }
    }

    override fun showSelfScanningDebug(shop: DbShop?) {
        // The dialog cannot be cancelled, so one of its buttons must dismiss it and undo the blur.
        // The accept button exists only when a shop is given; otherwise cancel is the only way
        // out.
        val dialog: Theme2020CommonDialogFragment = Theme2020CommonDialogFragment.Builder()
            .addDecline(getString(R.string.Button_Cancel)) { dialog, _, _ ->
                dialog.dismiss()
                BlurUtils.unblurActivity(this@Raldetec2020MainActivity)
            }
            .setTitle(getString(R.string.GenussMainActivity_DebugScanDialog_Title))
            .setMessage(getString(R.string.GenussMainActivity_DebugScanDialog_Message))
            .setCancelable(false)
            .apply {
                if (shop != null) {
                    val acceptMessage =
                        getString(R.string.GenussMainActivity_DebugScanDialog_StartWithShop, shop.name)
                    addAccept(acceptMessage) { dialog, _, _ ->
                        dialog.dismiss()
                        BlurUtils.unblurActivity(this@Raldetec2020MainActivity)
                        navigateToSelfScanning()
                    }
                }
            }
            .build()
        // The dialog is shown only once the blur emits, and that subscription is disposed with the
        // others in onDestroy.
        BlurUtils.blurActivity(this)
            .subscribe {
                dialog.show(supportFragmentManager, Raldetec2020MainActivity::class.java.name)
            }
            .addTo(disposables)
    }

    /**
     * Error handling and display are delegated to the shared error repository.
     */
    override fun showSelfScanningError(error: Throwable) {
        ErrorDialogRepository.handleSelfScanningErrors(this, error)
    }

    override fun showStatusChangeView(newUserStatus: User.Status) {
        // empty intentionally
    }

    override fun showUserAccountError() {
        // empty intentionally
    }

    /**
     * Replaces the list shown in the expanded sheet.
     */
    override fun updateMenu(menu: List<BaseDataSourceItem<*>>) {
        menuAdapter.setItems(menu)
    }

    private fun setupBottomMenu() {
        halfGridUnit = resources.getDimension(R.dimen.half_grid_unit)
        tenGridUnit = resources.getDimension(R.dimen.ten_grid_unit)

        bottomMenuButtons = mutableSetOf(
            bindingBottomSheet.menuItemStart,
            bindingBottomSheet.menuItemBenefits,
            bindingBottomSheet.menuItemCheckout,
            bindingBottomSheet.menuItemShoppingList,
            bindingBottomSheet.menuItemMore
        )
        bottomMenuButtons.forEach {
            it.setOnMenuItemClickListener(this)
        }
        // Start is highlighted before any destination is known.
        bindingBottomSheet.menuItemStart.isActivated = true

        bottomSheetBehaviour = createBottomSheetBehavior().also {
            // The collapsed height of the sheet is not increased by the system gesture inset.
            it.setGestureInsetBottomIgnored(true)
        }
        bindingBottomSheet.closeMenuButton.setOnClickListener {
            toggleBottomSheet(bottomSheetBehaviour)
        }

        with(bindingBottomSheet.menuContentRecycler) {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            overScrollMode = View.OVER_SCROLL_NEVER
            adapter = menuAdapter
            // Records the top inset that the list receives and passes the insets on unchanged.
            setOnApplyWindowInsetsListener { _, insets ->
                @Suppress("DEPRECATION")
                topInset = insets.systemWindowInsetTop
                insets
            }
        }
    }

    private fun createBottomSheetBehavior(): BottomSheetBehavior<*> {
        bindingBottomSheet.menuBottomSheet.visibility = View.VISIBLE
        bindingBottomSheet.menuBottomSheet.elevation = resources.getDimensionPixelSize(R.dimen.one_grid_unit).toFloat()
        // A rectangular outline over the full view lets the elevation cast a shadow along every
        // edge, whatever the background shape is.
        bindingBottomSheet.menuBottomSheet.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRect(0, 0, view.width, view.height)
            }
        }
        // The sheet consumes the system window insets, so its children do not apply them again.
        bindingBottomSheet.menuBottomSheet.setOnApplyWindowInsetsListener { _, insets ->
            insets.consumeSystemWindowInsets()
        }
        return BottomSheetBehavior.from(bindingBottomSheet.menuBottomSheet)
            .also {
                it.addBottomSheetCallback(object: BottomSheetCallback() {
                    // Read once when the callback is created. The same params object is then
                    // changed and reassigned on each expand or collapse.
                    val topPaddingLayoutParams = bindingBottomSheet.topPaddingView.layoutParams as ConstraintLayout.LayoutParams

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        updateMenuButtons(slideOffset)
                        updateCloseButton(slideOffset)
                    }

                    // Expanded gives a light status bar and no top gap. Collapsed restores the
                    // transparent bar, scrolls the list back to the top and puts back a gap of
                    // half a grid unit. Every other state, such as dragging or settling, only sets
                    // the transparent bar.
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        when (newState) {
                            STATE_EXPANDED -> {
                                setLightStatusBar()
                                topPaddingLayoutParams.topMargin = 0
                                bindingBottomSheet.topPaddingView.layoutParams = topPaddingLayoutParams
                            }
                            STATE_COLLAPSED -> {
                                setTransparentStatusBar()
                                bindingBottomSheet.menuContentRecycler.scrollToPosition(0)
                                topPaddingLayoutParams.topMargin =
                                    resources.getDimensionPixelSize(R.dimen.half_grid_unit)
                                bindingBottomSheet.topPaddingView.layoutParams = topPaddingLayoutParams
                            }
                            else -> {
                                setTransparentStatusBar()
                            }
                        }
                    }
                })
            }
    }

    /**
     * Shown once the sheet is more than 1 percent open, and scaled with the offset; for example,
     * offset 0.5 draws it at half size and a fully expanded sheet draws it at full size.
     */
    private fun updateCloseButton(slideOffset: Float) {
        if (slideOffset > 0.01) {
            bindingBottomSheet.closeMenuButton.visibility = View.VISIBLE
        } else {
            bindingBottomSheet.closeMenuButton.visibility = View.GONE
        }
        bindingBottomSheet.closeMenuButton.scaleX = slideOffset
        bindingBottomSheet.closeMenuButton.scaleY = slideOffset
    }

    /**
     * The one callback added by toggleBottomSheet, kept so that the next toggle can remove it.
     */
    private var bottomSheetCallback: BottomSheetCallback? = null

    /**
     * Only a collapsed sheet expands; any other state, including half expanded, dragging or
     * settling, is sent to collapsed. onChanged belongs only to the most recent toggle and stays
     * registered until the next toggle replaces it.
     */
    private fun toggleBottomSheet(bottomBehavior: BottomSheetBehavior<*>, onChanged: ((Int) -> Unit)? = null) {
        if (bottomBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            bottomBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        // Removing before adding keeps at most one toggle callback on the behaviour, so an earlier
        // onChanged stops firing.
        bottomSheetCallback?.let { bottomBehavior.removeBottomSheetCallback(it) }
        // reports every state change of the sheet to the caller
        val toggleBottomSheetCallback = object : BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                onChanged?.invoke(newState)
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) { }
        }
        this.bottomSheetCallback = toggleBottomSheetCallback
        bottomBehavior.addBottomSheetCallback(toggleBottomSheetCallback)
    }

    /**
     * Used by the debug dialog's accept button, which skips presenter.onOpenSelfScanning.
     */
    override fun navigateToSelfScanning() {
        navController.navigate(CommonNavDirections.actionToSelfscanning())
    }

    /**
     * Text scaling is limited on the base context passed in, right after it is attached.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        restrictTextScale(base)
    }

    private fun openWebPage(webViewPage: WebviewPage) {
        val intent = WebviewActivity.getStartIntent(applicationContext, webViewPage)
        startActivity(intent)
    }

    /**
     * Wires the self-scanning button. Its shrink starts the margin and corner animation, a tap
     * asks the presenter to open self-scanning without the flag set, and window insets decide its
     * visibility.
     */
    private fun setupScFab() {
        binding.scFab.addOnShrinkAnimationListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) { }
            override fun onAnimationEnd(animation: Animator) { }
            override fun onAnimationRepeat(animation: Animator) { }
            override fun onAnimationStart(animation: Animator) {
                binding.scFab.startAnimation(createShrinkAnimation())
            }
        })
        binding.scFab.setOnClickListener { presenter.onOpenSelfScanning(false) }
        // Checked again on every insets dispatch, so the button hides while the keyboard is shown
        // or on other destinations. The insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
            if (!windowInsets.isVisible(WindowInsetsCompat.Type.ime())
                && isMainMenuDestination()
                && hasSelfscan && !isTrinkgut()
            ) {
                binding.scFab.visibility = View.VISIBLE
            } else {
                binding.scFab.visibility = View.GONE
            }
            windowInsets
        }
    }

    /**
     * Shows a hint above the checkout button for a payment whose state is still unknown. It
     * dismisses itself after five seconds or when tapped.
     */
    private fun showLoadingBalloon() {
        // The font is loaded from assets by the name held in the PopupFontName string.
        val fontFace = Typeface.createFromAsset(assets, getString(R.string.PopupFontName))
        val balloon = Balloon.Builder(this)
            .setText(getString(R.string.Payment_Loading))
            .setCornerRadius(16f)
            .setTextColor(Color.WHITE)
            .setTextSize(14f)
            .apply {
                if(fontFace != null) {
                    setTextTypeface(fontFace)
                }
            }
            .setAutoDismissDuration(5000L)
            .setDismissWhenClicked(true)
            .setElevation(6)
            .setBackgroundColorResource(R.color.grey_tooltip)
            .setBalloonAnimation(BalloonAnimation.FADE)
            .apply { setLifecycleOwner(lifecycleOwner) }
            .setPadding(16)
            .setWidthRatio(0.8f)
            .setIsVisibleArrow(true)
            .build()
        // TextView.setLineHeight needs API 28
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Older devices keep the balloon's default line spacing.
            balloon.getContentView().findViewById<TextView>(R.id.balloon_text).lineHeight = resources.getDimensionPixelSize(R.dimen.two_grid_unit)
        }
        balloon.showAlignTop(bindingBottomSheet.menuItemCheckout)
    }
}
