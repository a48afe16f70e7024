/*
 * Drives the app's overview screen: it subscribes to login-state, user, shop, benefit and
 * shopping-list streams and turns their values into view calls, chiefly by rebuilding the side
 * menu as a list of source items whenever login state or user changes. init() starts these
 * subscriptions, and they are added to compositeDisposable so shutdown() can end them together,
 * while trackingDisposable is held apart so a new menu-click tracking lookup cancels the previous
 * one. Pay-and-collect and self-scan calls are forwarded to inner presenters built on the same
 * view, and SSO login calls go to the injected ssoPresenter. Menu item click lambdas record a
 * tracking event and then ask the view to navigate. checkoutNavigated links onNavigatedToCheckout
 * to onResume, so a pending user status is shown only on the first resume after checkout.
 */
package raldetec.digital.app.raldetec2020.ui.overview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Event
import de.raldetec.analytics.data.Page
import de.raldetec.analytics.data.atinternet.ATIDimensionHelper
import de.raldetec.app.data.benefits.BenefitsDataSource
import de.raldetec.app.data.shop.ShopDataSource
import de.raldetec.app.data.shop.ShopsAfterUpdate
import de.raldetec.app.data.shoppinglist.ShoppingListDataSource
import de.raldetec.app.data.shoppinglist.ShoppingListSection
import de.raldetec.app.data.tracking.TrackNavigationEvent
import de.raldetec.app.data.tracking.TrackNavigationUseCase
import de.raldetec.app.ui.common.mvp.checkout.PayAndCollectContract
import de.raldetec.app.ui.common.mvp.checkout.PayAndCollectPresenter
import de.raldetec.app.usecase.CheckPrivacyUseCase
import de.raldetec.app.usecase.CheckTransactionUseCase
import de.raldetec.app.util.DialogUtil
import de.raldetec.data.network.NetworkInfoDataSource
import de.raldetec.data.payment.PaymentType
import de.raldetec.data.preferences.GlobalPreferencesDataSource
import de.raldetec.data.preferences.SelfscanningUserStatus
import de.raldetec.data.settings.Feature
import de.raldetec.data.settings.SettingsDataSource
import de.raldetec.data.user.LoginState
import de.raldetec.database.entity.DbShop
import de.raldetec.database.entity.DbUser
import de.raldetec.payment.PaymentDataSource
import de.raldetec.payment.PaymentStatus
import de.raldetec.sdk.User
import de.raldetec.selfscan.ui.menuentry.SelfScanMenuEntryContract
import de.raldetec.selfscan.ui.menuentry.SelfScanMenuEntryPresenter
import de.raldetec.util.isTrinkgut
import raldetec.digital.app.benefits.coupons.payback.PaybackBenefitUtil
import raldetec.digital.app.raldetec2020.Raldetec2020Application
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.raldetec2020.data.user.AuthResult
import raldetec.digital.app.raldetec2020.data.user.FavoriteShopManager
import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import raldetec.digital.app.raldetec2020.data.user.UserStatusChangedContainer
import raldetec.digital.app.raldetec2020.ui.authentication.CalledFromPage
import raldetec.digital.app.raldetec2020.ui.overview.Raldetec2020Contract.NavigationDestination
import raldetec.digital.app.raldetec2020.ui.overview.adapter.menu.MenuRaldetecMottoSourceItem
import raldetec.digital.app.raldetec2020.ui.overview.adapter.menu.MenuGpTeaserSourceItem
import raldetec.digital.app.raldetec2020.ui.overview.adapter.menu.MenuHeaderSourceItem
import raldetec.digital.app.raldetec2020.ui.overview.adapter.menu.MenuMainItemSourceItem
import raldetec.digital.app.raldetec2020.ui.overview.adapter.menu.MenuSubItemSourceItem
import raldetec.digital.app.raldetec2020.ui.overview.adapter.menu.PaybackTeaserMenuSourceItem
import raldetec.digital.app.raldetec2020.ui.overview.adapter.menu.SpacingSourceItem
import raldetec.digital.app.raldetec2020.ui.overview.adapter.menu.data.MenuHeaderItem
import raldetec.digital.app.raldetec2020.ui.overview.adapter.menu.data.MenuMainItem
import raldetec.digital.app.raldetec2020.ui.overview.adapter.menu.data.MenuSubItem
import raldetec.digital.app.recyclerview.BaseDataSourceItem
import raldetec.digital.app.util.BlurUtils
import raldetec.digital.theme.ThemeColors
import raldetec.digital.usermanagement.data.crashlytics.AuthServiceApiErrorLoggerErrorType
import raldetec.digital.usermanagement.data.crashlytics.ClientAPIErrorType
import raldetec.digital.usermanagement.data.sso.SsoDataSource
import raldetec.digital.usermanagement.data.sso.trackError
import raldetec.digital.usermanagement.ui.login.sso.SsoLogin
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * view, activity and ssoPresenter are supplied per screen through Factory; the remaining
 * dependencies come from assisted injection, and the class serves four presenter contracts by
 * delegating some of them to inner presenters.
 */
class Raldetec2020Presenter @AssistedInject constructor(
    @Assisted val view: Raldetec2020Contract.View,
    @Assisted val activity: Activity,
    @Assisted private val ssoPresenter: SsoLogin.Presenter,
    private val networkInfoDataSource: NetworkInfoDataSource,
    private val userDataSource: UserDataSource,
    private val benefitsDataSource: BenefitsDataSource,
    private val favoriteShopManager: FavoriteShopManager,
    private val paymentDataSource: PaymentDataSource,
    private val shopDataSource: ShopDataSource,
    private val globalPreferencesDataSource: GlobalPreferencesDataSource,
    private val analyticsManager: AnalyticsManager,
    private val checkTransactionUseCase: CheckTransactionUseCase,
    private val checkPrivacyUseCase: CheckPrivacyUseCase,
    private val shoppingListDataSource: ShoppingListDataSource,
    private val settingsDataSource: SettingsDataSource,
    private val ssoDataSource: SsoDataSource
) : Raldetec2020Contract.Presenter,
    PayAndCollectContract.Presenter,
    SelfScanMenuEntryContract.Presenter,
    SsoLogin.Presenter {

    /**
     * Shares this presenter's view and data sources; onUserReloadAction, pay and payDebug are
     * handed to it unchanged.
     */
    private val payAndCollectPresenter = PayAndCollectPresenter(
        view,
        favoriteShopManager,
        paymentDataSource,
        userDataSource,
        benefitsDataSource,
        shopDataSource
    )
    /**
     * Only onOpenSelfScanning is forwarded to this inner presenter.
     */
    private val selfScanMenuEntryPresenter = SelfScanMenuEntryPresenter(view)

    /**
     * Collects the subscriptions started by init and by menu clicks; once shutdown disposes it,
     * anything added later is disposed at once instead of running.
     */
    override val compositeDisposable = CompositeDisposable()
    /**
     * Set by onNavigatedToCheckout and read and cleared by onResume, so the pending status check
     * happens once per return from checkout.
     */
    private var checkoutNavigated: Boolean = false
    /**
     * Read by showPendingStatusChange, which shows it once and resets it to null so a later resume
     * does not show it again.
     */
    private var pendingUserStatus: User.Status? = null
    /**
     * Kept outside compositeDisposable so trackMenuEntryClicked can dispose the previous lookup
     * without touching the other subscriptions; shutdown disposes it separately.
     */
    private var trackingDisposable: Disposable? = null

    @AssistedFactory
    interface Factory {
        fun create(
            view: Raldetec2020Contract.View,
            activity: Activity,
            presenter: SsoLogin.Presenter
        ): Raldetec2020Presenter
    }

    init {
        // Runs member injection on this instance through the application-level component, in
        // addition to the constructor injection.
        Raldetec2020Application.appComponent2020Raldetec2020.inject(this)
    }

    /**
     * These three SsoLogin methods pass straight through to ssoPresenter.
     */
    override fun getLoginIntent(): Intent? = ssoPresenter.getLoginIntent()

    override fun handleAuthorizationResponse(data: Intent) {
        ssoPresenter.handleAuthorizationResponse(data)
    }

    override fun handleLoginCanceled(intent: Intent) {
        ssoPresenter.handleLoginCanceled(intent)
    }

    /**
     * Takes only the first active-shop value and opens checkout for its shopId; later shop changes
     * do not open checkout again.
     */
    override fun checkout() {
        userDataSource.observeActiveShop()
            .firstOrError()
            .subscribe { shop ->
                view.showCheckout(shop.shopId)
            }
            .addTo(compositeDisposable)
    }

    /**
     * Appends the additional-features section in a fixed order: header, self-scan and
     * smart-shopping entries, shop finder, promotion codes, tracing. It also reports self-scan
     * support to the view as a side effect.
     */
    private fun addAdditionalFeatureItems(
        loginState: LoginState,
        user: DbUser,
        menu: MutableList<BaseDataSourceItem<*>>,
        isOnline: Boolean,
    ) {

        menu += MenuHeaderSourceItem(MenuHeaderItem(R.string.Menu_Header_AdditionalFeatures))

        // With no active shop none of the shop-dependent entries are added, and
        // setShopSupportsSelfscan is not called in this pass.
        user.shops?.activeShop?.let { activeShop ->
            if ((loginState == LoginState.LOGGED_IN || loginState == LoginState.OTHER && !isOnline) &&
                globalPreferencesDataSource.selfscanningUserStatus != SelfscanningUserStatus.DISABLED
                && !isTrinkgut()
            ) {
                // The view's self-scan flag follows the shop only when the login conditions above
                // hold.
                if (activeShop.hasSelfScan) {
                    menu += MenuMainItemSourceItem(
                        MenuMainItem(R.string.Menu_Item_Selfscanning, R.drawable.ic_scanning) {
                            trackMenuEntryClicked(TrackNavigationEvent.SELF_SCANNING)
                            view.navigateTo(NavigationDestination.Selfscanning)
                        })
                    view.setShopSupportsSelfscan(true)
                } else {
                    view.setShopSupportsSelfscan(false)
                }

                // EasyShopper wins over Smartshopper: a shop offering both with both features
                // enabled gets only the EasyShopper entry. With the EasyShopper feature off, a
                // Smartshopper shop still gets its entry. Both open SmartShoppingLogin but track
                // different events.
                if (activeShop.hasEasyShopper() && settingsDataSource.isFeatureSupported(Feature.EasyShopperLoginEnabled)) {
                    menu += MenuMainItemSourceItem(
                        MenuMainItem(R.string.Menu_Item_EasyShopper, R.drawable.ic_cart) {
                            trackMenuEntryClicked(TrackNavigationEvent.EASY_SHOPPER_LOGIN)
                            view.navigateTo(NavigationDestination.SmartShoppingLogin)
                        })
                } else if (activeShop.hasSmartshopper() && settingsDataSource.isFeatureSupported(Feature.SmartShopperLoginEnabled)) {
                    menu += MenuMainItemSourceItem(
                        MenuMainItem(R.string.Menu_Item_Smartshopper, R.drawable.ic_cart_heart) {
                            trackMenuEntryClicked(TrackNavigationEvent.SMARTSHOPPER_LOGIN)
                            view.navigateTo(NavigationDestination.SmartShoppingLogin)
                        })
                }
            } else {
                view.setShopSupportsSelfscan(false)
            }
        }

        // The shop finder is listed whatever the login state or active shop.
        menu += MenuMainItemSourceItem(
            MenuMainItem(R.string.Menu_Item_Shopfinder, R.drawable.ic_marktsuche) {
                trackMenuEntryClicked(TrackNavigationEvent.MARKETSEARCH)
                view.navigateTo(NavigationDestination.ShopSearch)
            })
        user.shops?.activeShop?.let { shop ->
            if (shop.isGenussParticipant) {
                menu += MenuMainItemSourceItem(
                    MenuMainItem(R.string.Menu_Item_Codes, R.drawable.ic_coupon) {
                        trackMenuEntryClicked(TrackNavigationEvent.PROMOTIONCODEOVERVIEW)
                        // loginState is the value captured when this menu was built, so the
                        // destination follows that build, not the state at click time.
                        val destination = if (loginState == LoginState.LOGGED_IN) {
                            NavigationDestination.PromotioncodeLandingpage
                        } else {
                            NavigationDestination.PromotioncodeAuthentication
                        }
                        view.navigateTo(destination)
                    }
                )
            }
        }
        // Tracing depends only on the feature flag, not on login or shop.
        if (settingsDataSource.isFeatureSupported(Feature.Tracing)) {
            menu += MenuMainItemSourceItem(
                MenuMainItem(R.string.Menu_Item_Tracing, R.drawable.ic_unbekannter_artikel) {
                    trackMenuEntryClicked(TrackNavigationEvent.TRACING)
                    view.navigateTo(NavigationDestination.Tracing)
                }
            )
        }
    }

    private fun addMottoItem(
        menuList: MutableList<BaseDataSourceItem<*>>,
    ) {
        // buildMenu calls this last, so the motto item closes the menu.
        menuList += MenuRaldetecMottoSourceItem()
    }

    private fun addMobilePaymentItem(
        menu: MutableList<BaseDataSourceItem<*>>,
    ) {
        menu += MenuMainItemSourceItem(
            MenuMainItem(R.string.Menu_Item_MobilePayment, R.drawable.icon_ic_credit) {
                trackMenuEntryClicked(TrackNavigationEvent.PAY)
                // Decided at click time from the cached payment status: registration when the user
                // can still register, otherwise the payment overview.
                if (paymentDataSource.cachedPaymentStatus.canRegister()) {
                    view.navigateTo(NavigationDestination.PaymentRegistration)
                } else {
                    view.navigateTo(NavigationDestination.PaymentOverview)
                }
            }
        )
    }

    /**
     * Builds the profile section used for LOGGED_IN, and for OTHER while offline, framed by
     * two_grid_unit spacing above and four_grid_unit below.
     */
    private fun addProfileMenuItems(
        user: DbUser,
        menu: MutableList<BaseDataSourceItem<*>>,
    ) {
        menu += SpacingSourceItem(R.dimen.two_grid_unit)
        menu += MenuHeaderSourceItem(MenuHeaderItem(R.string.Menu_Header_Profile))
        menu += MenuMainItemSourceItem(
            MenuMainItem(R.string.Menu_Item_Personal, R.drawable.ic_profile) {
                trackMenuEntryClicked(TrackNavigationEvent.PROFIL)
                // The auth result is fetched at click time: Authorized opens Profile,
                // NotAuthorized opens Authentication, Anonymous opens Login tagged TEASER_MENU. On
                // error only trackError is called and no navigation happens. Each click adds one
                // more subscription to compositeDisposable.
                ssoDataSource.getAuthResult().subscribeBy(
                    onError = { throwable ->
                        trackError(
                            ClientAPIErrorType(),
                            throwable,
                            "convertCustomerServiceError() @ Raldetec2020Presenter message: " + throwable.message + " code: " + ClientAPIErrorType().errorType.code
                        )
                    },
                    onSuccess = { authResult ->
                        when (authResult) {
                            is AuthResult.Authorized -> {
                                view.navigateTo(NavigationDestination.Profile)
                            }

                            AuthResult.NotAuthorized -> {
                                view.navigateTo(NavigationDestination.Authentication)
                            }

                            AuthResult.Anonymous -> {
                                view.navigateTo(
                                    NavigationDestination.Login(CalledFromPage.TEASER_MENU)
                                )
                            }
                        }
                    }).addTo(compositeDisposable)
            })
        addMobilePaymentItem(menu)
        // Genuss Plus is listed only for a participating active shop; with no active shop it is
        // skipped.
        user.shops?.activeShop?.let { shop ->
            if (shop.isGenussParticipant) {
                menu += MenuMainItemSourceItem(
                    MenuMainItem(R.string.Menu_Item_GenussPlus, R.drawable.ic_point) {
                        trackMenuEntryClicked(TrackNavigationEvent.GENUSS)
                        view.navigateTo(NavigationDestination.Loyalty)
                    }
                )
            }
        }

        // DeutschlandCard is listed when Payback is not enabled and the Payback entry when it is;
        // each check reads the preference through its own call.
        if (!PaybackBenefitUtil.isPaybackEnabled(globalPreferencesDataSource)) {
            menu += MenuMainItemSourceItem(
                MenuMainItem(R.string.Menu_Item_DeutschlandCard, R.drawable.ic_dc) {
                    trackMenuEntryClicked(TrackNavigationEvent.DEUTSCHLANDCARD)
                    view.navigateTo(NavigationDestination.Deutschlandcard)
                }
            )
        }
        if (PaybackBenefitUtil.isPaybackEnabled(globalPreferencesDataSource)) {
            menu += MenuMainItemSourceItem(
                MenuMainItem(R.string.Menu_Item_Payback, R.drawable.ic_payback) {
                    trackMenuEntryClicked(TrackNavigationEvent.PAYBACK)
                    view.navigateTo(NavigationDestination.Payback)
                }
            )
        }
        menu += MenuMainItemSourceItem(
            MenuMainItem(R.string.Menu_Item_Receipts, R.drawable.ic_payment) {
                trackMenuEntryClicked(TrackNavigationEvent.RECEIPTS)
                view.navigateTo(NavigationDestination.ReceiptsOverview)
            })
        // Trinkgut builds hide the newsletter, as they hide self-scanning.
        if (!isTrinkgut()) {
            menu += MenuMainItemSourceItem(
                MenuMainItem(R.string.Menu_Item_Newsletter, R.drawable.ic_newsletter) {
                    trackMenuEntryClicked(TrackNavigationEvent.NEWSLETTER)
                    view.navigateTo(NavigationDestination.Newsletter)
                }
            )
        }
        menu += SpacingSourceItem(R.dimen.four_grid_unit)
    }

    /**
     * Appends the six secondary links after four_grid_unit spacing; their order here is the order
     * shown.
     */
    private fun addSubMenuItems(
        menuList: MutableList<BaseDataSourceItem<*>>,
    ) {

        menuList += SpacingSourceItem(R.dimen.four_grid_unit)
        menuList += MenuSubItemSourceItem(
            MenuSubItem(R.string.Menu_Item_Help) {
                trackMenuEntryClicked(TrackNavigationEvent.HELP)
                view.navigateTo(NavigationDestination.HelpAndFaq)
            })
        menuList += MenuSubItemSourceItem(
            MenuSubItem(R.string.Menu_Item_Settings) {
                trackMenuEntryClicked(TrackNavigationEvent.SETTINGS)
                view.navigateTo(NavigationDestination.Settings)
            }
        )

        menuList += MenuSubItemSourceItem(
            MenuSubItem(R.string.Menu_Item_Contact) {
                trackMenuEntryClicked(TrackNavigationEvent.CONTACT)
                view.navigateTo(NavigationDestination.Contact)
            }
        )

        menuList += MenuSubItemSourceItem(
            MenuSubItem(R.string.Menu_Item_Privacy) {
                trackMenuEntryClicked(TrackNavigationEvent.PRIVACY)
                view.navigateTo(NavigationDestination.Privacy)
            }
        )
        menuList += MenuSubItemSourceItem(
            MenuSubItem(R.string.Menu_Item_TermsOfUse) {
                trackMenuEntryClicked(TrackNavigationEvent.TERMS)
                view.navigateTo(NavigationDestination.Terms)
            }
        )

        menuList += MenuSubItemSourceItem(
            MenuSubItem(R.string.Menu_Item_Imprint) {
                trackMenuEntryClicked(TrackNavigationEvent.IMPRINT)
                view.navigateTo(NavigationDestination.Imprint)
            }
        )
    }

    /**
     * Teaser shown to anonymous users. Payback takes priority, needing both shop support and the
     * Payback preference; otherwise a Genuss participant shop gets the Genuss teaser. With no
     * active shop, or neither case, nothing is added, including the trailing spacing.
     */
    private fun addPaybackTeaser(
        user: DbUser,
        menu: MutableList<BaseDataSourceItem<*>>,
    ) {
        user.shops?.activeShop?.let { shop ->
            if (shop.hasPayback() && PaybackBenefitUtil.isPaybackEnabled(globalPreferencesDataSource)
            ) {
                menu += PaybackTeaserMenuSourceItem(
                    bgColor = ThemeColors().paybackLightBlue,
                    bgImage = R.drawable.payback_teaser_menu_screen_pointee,
                    onClick = {
                        val bundle = Bundle().apply {
                            // The key is the simple class name of CalledFromPage, so the
                            // Authentication screen has to read the value under that same key.
                            putSerializable(
                                CalledFromPage::class.java.simpleName,
                                CalledFromPage.TEASER_MENU
                            )
                        }
                        view.navigateTo(NavigationDestination.Authentication, bundle)
                    }
                )
                menu += SpacingSourceItem(R.dimen.two_grid_unit)
            } else if (shop.isGenussParticipant) {
                menu += MenuGpTeaserSourceItem {
                    val bundle = Bundle().apply {
                        putSerializable(
                            CalledFromPage::class.java.simpleName,
                            CalledFromPage.TEASER_MENU
                        )
                    }
                    view.navigateTo(NavigationDestination.Authentication, bundle)
                }

                menu += SpacingSourceItem(R.dimen.two_grid_unit)
            }
        }
    }

    /**
     * Starts each long-lived subscription and runs the transaction and privacy checks once. Every
     * call adds a fresh set of subscriptions, so calling it twice would double each view update
     * until shutdown.
     */
    override fun init() {
        observeLoginAndUser()
        observeNewBenefits()
        observeUserStatusChanges()
        checkTransactionUseCase.invoke()
        observeShopsAfterUpdate()
        checkPrivacyUseCase.checkForLatestPrivacyAccepted(activity, this)
        observeShoppingList()
        observeLoginStateForPayment()
    }

    override val isPaybackLinked: Boolean
        get() {
            // A non-zero local card number counts as linked; null or 0 falls back to the stored
            // flag. Example: 1234L gives true, while 0L returns whatever paybackLinked holds.
            val paybackCardNumber = userDataSource.loadLocalUser(false).paybackCardNumber
            return when {
                paybackCardNumber == null -> globalPreferencesDataSource.paybackLinked
                paybackCardNumber != 0L -> true
                else -> globalPreferencesDataSource.paybackLinked
            }
        }

    private fun showPendingStatusChange() {
        // Does nothing when no status is pending.
        pendingUserStatus?.let { newStatus ->
            view.showStatusChangeView(newStatus)
            pendingUserStatus = null
        }
    }

    private fun observeLoginStateForPayment() {
        // Each LOGGED_IN emission starts a new payment-status subscription, and these inner
        // subscriptions stay in compositeDisposable until shutdown. Other login states do nothing
        // here.
        userDataSource.observeCurrentLoginState()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { loginState ->
                if (loginState == LoginState.LOGGED_IN) {
                    paymentDataSource.paymentStatus()
                        .toObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext { paymentState ->
                            if (globalPreferencesDataSource.usePaymentRentavex) {
                                // Deregistration happens only when the Rentavex flag is set,
                                // the user is REGISTERED with both tenders, and the current tender
                                // is TORRORO; only the TORRORO tender is removed, and the
                                // dialog appears only after that succeeds.
                                if (paymentState.status == PaymentStatus.Status.REGISTERED && paymentState.hasBothPaymentTender
                                    && paymentState.paymentTenderType == PaymentStatus.PaymentTenderType.TORRORO
                                ) {
                                    // The TORRORO tender is looked up by type and passed to
                                    // deregistration; only success is handled, by showing the
                                    // deleted-payment dialog over the blurred activity.
                                    paymentDataSource.deregisterPayment(
                                        paymentDataSource.getPaymentTender(
                                            PaymentStatus.PaymentTenderType.TORRORO
                                        )
                                    )
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeBy(
                                            onSuccess = {
                                                BlurUtils.blurActivityForDialog(
                                                    activity,
                                                    DialogUtil.paymentDeletedDialog(activity)
                                                )
                                            }
                                        )
                                        .addTo(compositeDisposable)
                                }
                            }
                        }
                        .subscribe()
                        .addTo(compositeDisposable)
                }
            }
            .subscribe()
            .addTo(compositeDisposable)
    }

    private fun observeShopsAfterUpdate() {
        // combineLatest waits until both streams have emitted, then re-checks whenever either
        // emits, comparing the newest deleted-shop set with the newest active shop.
        val shopsUpdateObservable: Observable<ShopsAfterUpdate> =
            shopDataSource.observeShopsAfterShopUpdate()
        // distinctUntilChanged stops the same active shop from re-triggering the check on repeated
        // emissions.
        val activeShopObservable: Observable<DbShop> =
            userDataSource.observeActiveShop().distinctUntilChanged()

        Observables.combineLatest(
            shopsUpdateObservable,
            activeShopObservable
        ).subscribe { (shopsAfterUpdate, activeShop) ->
            if (shopsAfterUpdate.deletedShops.contains(activeShop.shopId)) {
                view.navigateTo(
                    NavigationDestination.MessageCenterShowFavoriteDoesNotExitAnymore
                )
            }
        }.addTo(compositeDisposable)
    }

    private fun observeNewBenefits() {
        // Mirrors the new-benefits preference onto the view's indicator on the main thread.
        globalPreferencesDataSource.observeHasNewBenefits()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { newBenefits ->
                    view.setNewBenefitsIndicator(newBenefits)
                }
            )
            .addTo(compositeDisposable)
    }

    private fun observeShoppingList() {
        // The indicator is on when at least one item is in OPEN_PRODUCTS; an empty list turns it
        // off.
        shoppingListDataSource.getAllItems()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { list ->
                    view.setNewIndicatorShoppingList(list.any { it.section == ShoppingListSection.OPEN_PRODUCTS })
                }
            )
            .addTo(compositeDisposable)
    }

    override fun onCheckoutMenuItemClicked() {
        // Reads the login state once. Loading is switched on at subscribe and off on success, and
        // doFinally switches it off again so error or disposal also clears it. Only ANONYMOUS goes
        // to Authentication; every other state opens Checkout.
        userDataSource.observeCurrentLoginState()
            .firstOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { loginState ->
                view.setCheckoutIsLoading(false)
                if (loginState == LoginState.ANONYMOUS) {
                    view.navigateTo(NavigationDestination.Authentication)
                } else {
                    view.navigateTo(NavigationDestination.Checkout)
                }
            }
            .doOnSubscribe { view.setCheckoutIsLoading(true) }
            .doFinally { view.setCheckoutIsLoading(false) }
            .subscribe()
            .addTo(compositeDisposable)
    }

    override fun onNavigatedToCheckout() {
        // Pairs with onResume, which shows a pending status change only after this flag was set.
        checkoutNavigated = true
    }

    override fun onOpenSelfScanning(skipCheck: Boolean) =
        selfScanMenuEntryPresenter.onOpenSelfScanning(skipCheck)

    override fun onResume() {
        // Clearing the flag after the check means only the first resume after checkout looks for a
        // pending status.
        if (checkoutNavigated) {
            showPendingStatusChange()
            checkoutNavigated = false
        }
    }

    override fun onUserReloadAction() = payAndCollectPresenter.onUserReloadAction()

    override fun pay() = payAndCollectPresenter.pay()

    override fun payDebug() = payAndCollectPresenter.payDebug()

    override fun privacyLogout(email: String) {
        // The ResetApp navigation and the SSO logout happen only after the local logout completes;
        // on error the error is only logged and the user stays on the screen.
        userDataSource.logout()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onComplete = {
                    trackLogout()
                    view.navigateTo(NavigationDestination.ResetApp)
                    ssoDataSource.logout()
                },
                onError = {
                    trackError(
                        AuthServiceApiErrorLoggerErrorType(113),
                        specificErrorMessage = "privacyLogout() @ Raldetec2020Presenter Automatic logout error message: " + it.message
                    )
                }
            )
            .addTo(compositeDisposable)
    }

    private fun trackLogout() {
        // Records the logout as a button tap on the APP_START page, with no shop and placement
        // "Logout".
        val trackingDimensions = ATIDimensionHelper.getLoginAndLogoutDimensions(
            page = Page.APP_START,
            shop = null,
            generalPlacement = "Logout"
        )
        analyticsManager.trackEvent(
            Event.BUTTON_TAP,
            *trackingDimensions
        )
    }

    private fun observeUserStatusChanges() {
        // Keeps a subscription to user status changes for the presenter's lifetime; the emitted
        // values are ignored here.
        userDataSource.observeUserStatusChange()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { }
            )
            .addTo(compositeDisposable)
    }

    private fun observeLoginAndUser() {
        // combineLatest emits once both login state and user have a value, then again on every
        // change to either, and each emission rebuilds the menu.
        val combinedObservable = Observables.combineLatest(
            userDataSource.observeCurrentLoginState(),
            userDataSource.observeUser()
        )

        combinedObservable
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { },
                onNext = { (state, user) ->
                    val shopSupportsPayment =
                        if (user.shops?.activeShop?.paymentType != PaymentType.NONE) {
                            user.shops?.activeShop?.isGenussParticipant == true
                        } else false

                    view.setShopSupportsPayment(shopSupportsPayment)

                    MainScope().launch { buildMenu(state, user) }
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Builds the whole menu from scratch and hands it to the view in one updateMenu call. Example
     * for ANONYMOUS with a Payback shop: top spacing, Payback teaser, spacing, features section,
     * sub links, motto. For OTHER while online, only the top spacing comes before the features
     * section.
     */
    private suspend fun buildMenu(loginState: LoginState, user: DbUser) {
        // Read once per build, so the profile decision and the feature section see the same online
        // value.
        val isOnline = networkInfoDataSource.isOnline()

        val menuItems = mutableListOf<BaseDataSourceItem<*>>()

        menuItems += SpacingSourceItem(R.dimen.three_grid_unit)
        when (loginState) {
            LoginState.ANONYMOUS -> {
                addPaybackTeaser(user, menuItems)
            }

            LoginState.LOGGED_IN -> {
                addProfileMenuItems(user, menuItems)
            }

            // Offline wird das Profilmenü auch im Zustand OTHER angezeigt
            LoginState.OTHER -> {
                if (!isOnline) {
                    addProfileMenuItems(user, menuItems)
                }
            }
            else -> Unit
        }

        addAdditionalFeatureItems(loginState, user, menuItems, isOnline)
        addSubMenuItems(menuItems)
        addMottoItem(menuItems)
        view.updateMenu(menuItems)
    }

    override fun shutdown() {
        // After dispose the composite cannot be reused, so the presenter is not meant to be
        // started again after shutdown.
        compositeDisposable.dispose()
        trackingDisposable?.dispose()
        trackingDisposable = null
    }

    override fun trackMenuEntryClicked(trackNavigationEvent: TrackNavigationEvent, page: Page) {
        // Disposing the previous lookup first means that on quick successive taps, an earlier tap
        // whose user lookup has not emitted yet is never tracked.
        trackingDisposable?.dispose()
        // Uses the first user value to attach the active shop to the event; with no active shop
        // the event carries no shop.
        trackingDisposable = userDataSource.observeUser().firstOrError().subscribeBy { dbUser ->
            TrackNavigationUseCase(
                trackNavigationEvent = trackNavigationEvent,
                shop = dbUser.shops.activeShop?.toShop(),
                currentPage = page
            ).invoke(analyticsManager)
        }
    }

    override fun trackNavigationToBirthdayEdit() {
        // Records the save tap on the birthday-edit overlay on the START page, tagged with the
        // current active shop.
        val trackingDimensions = ATIDimensionHelper.getEditBirthdayDimensions(
            page = Page.START,
            activeShop = userDataSource.getActiveShop(),
            generalPlacement = "Overlay",
            advertisementId = "Speichern",
        )
        analyticsManager.trackEvent(Event.BUTTON_TAP, *trackingDimensions)
    }

    override fun trackScreen(page: Page, vararg dimension: Dimension) =
        analyticsManager.trackScreen(page, *dimension)

    override fun updateUserPoints() {
        // Waits 45 seconds before asking for a points update, on RxJava's default timer scheduler.
        // Each call schedules its own delayed update, and shutdown during the wait cancels it.
        Completable.timer(45L, TimeUnit.SECONDS)
            .andThen(userDataSource.updateUserPoints())
            .subscribe()
            .addTo(compositeDisposable)
    }

}
