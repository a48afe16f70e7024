/*
 * Boots the app process: Firebase is initialised first, then the base application, crash reporting
 * and the dependency-injection graphs this app adds. After that come a background shopping-list
 * export, map setup and injection of this class's own fields. The graphs built in initComponents
 * are kept in companion lateinit properties, so injection can only run after them. Privacy-consent
 * setup and login observation read the injected fields, so they must follow inject. When the user
 * is logged in but the SSO check reports NotAuthorized, the user is logged out and the app is
 * restarted from the current top activity.
 */
package raldetec.digital.app.raldetec2020

import android.app.Activity
import com.google.firebase.FirebaseApp
import de.raldetec.CoreApplication
import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Event
import de.raldetec.analytics.data.Page
import de.raldetec.analytics.data.create
import de.raldetec.analytics.data.adjust.AdjustLifecycleCallbacks
import de.raldetec.analytics.data.atinternet.ATIObjectCustomVar
import de.raldetec.analytics.data.atinternet.getLoginAndLogoutDimensions
import de.raldetec.app.BaseApplication
import de.raldetec.app.data.DaggerDataComponent
import de.raldetec.app.data.shop.ShopHelperModule
import de.raldetec.app.data.shop.ShopIconResolver
import de.raldetec.app.data.shoppinglist.ShoppingListTypeAheadRepository
import de.raldetec.app.navigation.ui.DaggerNavigationComponent
import de.raldetec.app.navigation.ui.NavigationComponent
import de.raldetec.app.navigation.ui.NavigationModule
import de.raldetec.app.ui.ResetAppSuccessFragment
import de.raldetec.data.network.DaggerNetworkComponent
import de.raldetec.data.preferences.GenussPreferencesDataSource
import de.raldetec.data.settings.SettingsDataSource
import de.raldetec.data.user.LoginState
import de.raldetec.deutschlandcard.di.DcComponent
import de.raldetec.deutschlandcard.di.DcInjector
import de.raldetec.deutschlandcard.di.DcModule
import de.raldetec.selfscan.di.SelfScanInjector
import de.raldetec.util.isTrinkgut
import raldetec.digital.app.raldetec2020.data.RaldetecRoutesFactory
import raldetec.digital.app.raldetec2020.data.ForcedUpdateUseCase
import raldetec.digital.app.raldetec2020.data.user.AuthResult
import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import raldetec.digital.app.raldetec2020.di.DaggerRaldetec2020DataComponent2020
import raldetec.digital.app.raldetec2020.di.DaggerRaldetec2020DcComponent
import raldetec.digital.app.raldetec2020.di.Raldetec2020DataComponent2020
import raldetec.digital.app.raldetec2020.di.Raldetec2020DcComponent
import raldetec.digital.app.raldetec2020.di.ScannerProvider
import raldetec.digital.app.mCom.data.di.PaymentMcomRegistrationInjector
import raldetec.digital.app.payment.registration.analytic.TrackCreditCardUseCase
import raldetec.digital.app.payment.registration.data.di.PaymentRegistrationInjector
import raldetec.digital.app.ui.shoppinglist.di.ShoppingListInjector
import raldetec.digital.privacyconsent.data.PrivacyConsentDataSource
import raldetec.digital.privacyconsent.data.atiPrivacyConsentCategory
import raldetec.digital.shopsearch.HereMapsInitializer
import raldetec.digital.shopsearch.di.ShopSearchInjector
import raldetec.digital.usermanagement.data.crashlytics.AuthServiceApiErrorLoggerErrorType
import raldetec.digital.usermanagement.data.crashlytics.ClientAPIErrorType
import raldetec.digital.usermanagement.data.sso.SsoDataSource
import raldetec.digital.usermanagement.data.sso.trackError
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

open class Raldetec2020Application : BaseApplication() {

    @Inject
    lateinit var privacyConsentDataSource: PrivacyConsentDataSource

    @Inject
    lateinit var genussPreferencesDataSource: GenussPreferencesDataSource

    @Inject
    lateinit var userDataSource: UserDataSource

    @Inject
    lateinit var ssoDataSource: SsoDataSource

    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    @Inject
    lateinit var forcedUpdateUseCase: ForcedUpdateUseCase

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var trackCreditCardUseCase: TrackCreditCardUseCase

    /**
     * Lazy, so the callbacks are built only on first use, after injection has set
     * analyticsManager, and both registration paths in setupPrivacyConsent get the same instance.
     */
    private val adjustCallbacksLazy = lazy { createAdjustCallbacks(this) }

    override fun onCreate() {
        // Firebase comes first: BaseApplication's onCreate already uses Remote Config.
        initFirebase()
        super.onCreate()
        onCreateCrashReporter()
        // Must come before inject below, because it assigns appComponent2020Raldetec2020.
        initComponents()
        // Runs on the io scheduler, so startup does not wait for the CSV export.
        exportShoppingListAsync()
        HereMapsInitializer().init(this)
        // Fills every @Inject field; all the calls after this line read those fields.
        appComponent2020Raldetec2020.inject(this)
        setupPrivacyConsent() // note: dependent on injected privacy consent data source
        // forcedUpdateUseCase also exposes topActivity, which restartAfterLogout uses to launch
        // the reset screen.
        registerActivityLifecycleCallbacks(forcedUpdateUseCase)
        onInjectShopSearch()
        observeLoginState() // note: dependent on di
    }

    open fun initFirebase() {
        FirebaseApp.initializeApp(this)
    }

    /**
     * Extends the base builder rather than replacing it, adding a ShopHelperModule that carries a
     * ShopIconResolver.
     */
    override fun onCreateDataComponent(): DaggerDataComponent.Builder =
        super.onCreateDataComponent()
            .shopHelperModule(ShopHelperModule(ShopIconResolver()))

    /**
     * Called last in initComponents, after dataComponent and the other injectors exist.
     */
    open fun initModuleDependencies() {
        registerInjector(PaymentRegistrationInjector())
        registerInjector(PaymentMcomRegistrationInjector())
    }

    fun getAdjustLifecycleCallbacks() = adjustCallbacksLazy.value

    /**
     * Combines the base dataComponent with a newly built network component created from
     * CoreApplication.appComponent.
     */
    open fun onCreateRaldetec2020DataComponent2020(): Raldetec2020DataComponent2020 =
        DaggerRaldetec2020DataComponent2020.builder()
            .dataComponent(dataComponent)
            .networkComponent(DaggerNetworkComponent.builder().appComponent(CoreApplication.appComponent).build())
            .build()

    /**
     * Built for each activity, so every navigation component gets a routes factory bound to that
     * activity.
     */
    override fun onCreateNavigationComponent(activity: Activity): NavigationComponent {
        val navigationRoutesFactory = RaldetecRoutesFactory(activity)
        return DaggerNavigationComponent.builder()
            .navigationModule(NavigationModule(navigationRoutesFactory, resources))
            .build()
    }

    /**
     * Initialises DcInjector as a side effect and then returns the component it holds;
     * initComponents wraps that result.
     */
    open fun onInjectDeutschlandCard(): DcComponent {
        DcInjector.init(dataComponent, DcModule())
        return DcInjector.dcComponent
    }

    open fun onInjectShopSearch() {
        ShopSearchInjector.init(dataComponent)
    }

    /**
     * Returns true only if a category with the ATI id is present and allowed; an empty category
     * list gives false.
     */
    fun isAtiTrackingAllowed(): Boolean =
        privacyConsentDataSource.getPrivacyConsentCategories().any {
            it.id == atiPrivacyConsentCategory.id && it.allowed
        }

    // Exports the shopping list type-ahead CSV into the box store on a background thread
    fun exportShoppingListAsync() {
        // Inside with, this is the scheduler, which is why the application is passed as
        // this@Raldetec2020Application.
        with(Schedulers.io()) {
            Completable.create { e -> exportShoppingListCsv(this@Raldetec2020Application, e) }
                .subscribeOn(this)
                .subscribe()
        }
    }

    /**
     * DcInjector must be initialised before Raldetec2020DcComponent is built, since the latter wraps
     * the component it returns.
     */
    fun initComponents() {
        appComponent2020Raldetec2020 = onCreateRaldetec2020DataComponent2020()
        val appDcComponent = onInjectDeutschlandCard()
        dcComponentRaldetec2020 = DaggerRaldetec2020DcComponent.builder().dcComponent(appDcComponent).build()
        // Under isTrinkgut no scanner is provided and null is passed; otherwise ScannerProvider
        // supplies one for this context.
        SelfScanInjector.init(dataComponent, scanner = if (isTrinkgut) null else ScannerProvider.provideScanner(this))
        ShoppingListInjector.init(dataComponent)
        initModuleDependencies()
    }

    fun observeLoginState() {
        // Only LOGGED_IN emissions pass the filter. Each one triggers one SSO auth-result request,
        // and results are handled in order of arrival. Under RxJava rules an error ends this
        // subscription.
        userDataSource.observeCurrentLoginState()
            .filter(LoggedInPredicate)
            .flatMapSingle { ssoDataSource.getAuthResult() }
            .subscribeBy(onNext = { handleAuthResult(this, it) }, onError = { trackSsoError(it) })
    }

    /**
     * A stateless singleton, so a single instance serves every filter call.
     */
    object LoggedInPredicate : Predicate<LoginState> {
        override fun test(t: LoginState): Boolean = t == LoginState.LOGGED_IN
    }

    fun setupPrivacyConsent() {
        // Each consent category switches its matching analytics channel on or off before any
        // tracking happens.
        privacyConsentDataSource.getPrivacyConsentCategories().forEach {
            analyticsManager.setEnabled(it.id, it.allowed)
        }
        // If the consent popup is not needed, Adjust callbacks are registered at once. Otherwise
        // registration waits for the observer below to report that the consent screen was seen.
        if (!privacyConsentDataSource.shouldShowPopup()) {
            registerActivityLifecycleCallbacks(getAdjustLifecycleCallbacks())
        }
        privacyConsentDataSource.observeUserSawConsentScreen().subscribe {
            if (it) {
                registerActivityLifecycleCallbacks(
                    getAdjustLifecycleCallbacks()
                )
                // The stored Adjust config is sent at most once. It is tracked only when ATI
                // consent is given and then deleted, so a later true emission finds null and skips
                // tracking.
                val adjustConfig = genussPreferencesDataSource.obtainAdjustConfig()
                if (adjustConfig != null && isAtiTrackingAllowed()) {
                    analyticsManager.trackScreen(
                        page = Page.APP_INSTALL,
                        dimensions = arrayOf(
                            create(Dimension.Name.ADJUST_APP_INSTALLATION, ATIObjectCustomVar(adjustConfig))
                        )
                    )
                    genussPreferencesDataSource.deleteAdjustConfig()
                }
            }
        }
        // Runs after the consent state has been applied to analyticsManager.
        trackCreditCardUseCase()
    }

    /**
     * Logs a failed automatic logout under the fixed AuthServiceApiErrorLoggerErrorType, with the
     * throwable's message appended to the text.
     */
    protected object LogoutErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            t.logLogoutError()
        }

        private fun Throwable.logLogoutError() {
            trackError(
                AuthServiceApiErrorLoggerErrorType(113),
                null,
                "onUpdateSsoLogin() @ Raldetec2020Application Automatic logout error message: "
                    + message
            )
        }
    }

    private fun restartAfterLogout() {
        trackLogoutEvent()
        // If no top activity is known, the logout event is still tracked but no restart activity
        // is started.
        forcedUpdateUseCase.topActivity?.startActivity(ResetAppSuccessFragment.getActivityIntent(this))
    }

    private fun trackLogoutEvent() {
        analyticsManager.trackEvent(Event.BUTTON_TAP, *getLoginAndLogoutDimensions(Page.APP_START, null, "Logout"))
    }

    companion object {

        /**
         * Reads analyticsManager from the app, so it is only valid once injection has run; the
         * lazy property guarantees this.
         */
        private fun createAdjustCallbacks(app: Raldetec2020Application) =
            AdjustLifecycleCallbacks(app.analyticsManager, app.globalPreferencesDataSource)

        lateinit var dcComponentRaldetec2020: Raldetec2020DcComponent

        /**
         * Completes the emitter only after the export returns. An exception thrown by the export
         * instead reaches the Completable as an error.
         */
        private fun exportShoppingListCsv(app: Raldetec2020Application, e: CompletableEmitter) {
            ShoppingListTypeAheadRepository.exportCsvToBoxStore(
                app,
                BaseApplication.dataComponent.provideBoxStore()
            )
            e.onComplete()
        }

        lateinit var appComponent2020Raldetec2020: Raldetec2020DataComponent2020

        /**
         * The error code in the message comes from a second, newly created ClientAPIErrorType, not
         * from the throwable.
         */
        private fun trackSsoError(throwable: Throwable) {
            trackError(
                ClientAPIErrorType(),
                throwable,
                "convertCustomerServiceError() @ Raldetec2020Application message: " +
                    "${throwable.message} code: ${ClientAPIErrorType().errorType.code}"
            )
        }

        /**
         * Only NotAuthorized leads to any action; Authorized and Anonymous are ignored. Because
         * doFinally runs on success and on error, the restart happens even when logout fails, and
         * the failure is logged first by LogoutErrorConsumer.
         */
        private fun handleAuthResult(app: Raldetec2020Application, authResult: AuthResult) {
            when (authResult) {
                is AuthResult.Authorized -> Unit
                AuthResult.NotAuthorized -> {
                    app.userDataSource.logout()
                        .doOnError(LogoutErrorConsumer)
                        .doFinally { app.restartAfterLogout() }.subscribe()
                }
                AuthResult.Anonymous -> Unit
            }
        }
    }
}
