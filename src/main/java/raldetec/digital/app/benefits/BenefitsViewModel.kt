/*
 * Drives the benefits screen by keeping Compose state for the active shop, its opening hours, the
 * tab list, the selected tab, the new-benefits indicator and the shop wifi dialog. Construction
 * subscribes to the stored user, the new-benefits flag and a benefits hint, and starts a coroutine
 * that polls whether to show the wifi dialog. Each user emission pushes the active shop into a
 * BehaviorSubject and rebuilds the tabs, which re-resolves the selected tab from the deeplink
 * saved by setupNavigation. Navigation uses the object passed to setupNavigation, so navigation
 * requests made before that call are dropped.
 */
package raldetec.digital.app.benefits

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Page
import de.raldetec.analytics.data.atinternet.OpenedFrom
import de.raldetec.app.R
import de.raldetec.app.data.shop.ChooseOtherShopHint
import de.raldetec.app.data.shop.ShopDataSource
import de.raldetec.app.data.shop.ShopWifiUseCase
import de.raldetec.app.data.shop.usecases.ChooseOtherShopUseCase
import de.raldetec.app.data.tracking.TrackNavigationEvent
import de.raldetec.app.data.tracking.TrackNavigationUseCase
import de.raldetec.data.location.LocationSource
import de.raldetec.data.network.NetworkInfoDataSource
import de.raldetec.data.preferences.GenussPreferencesDataSource
import de.raldetec.data.preferences.GlobalPreferencesDataSource
import de.raldetec.data.settings.SettingsDataSource
import de.raldetec.database.entity.DbShop
import de.raldetec.database.entity.DbUser
import de.raldetec.util.LogUtil
import raldetec.digital.app.domain.shop.ShopOpeningFormatter
import raldetec.digital.app.domain.shop.formatOpeningHoursAnnotation
import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource
import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import raldetec.digital.app.raldetec2020.data.user.hints.Hint
import raldetec.digital.app.raldetec2020.data.user.hints.HintResult
import raldetec.digital.app.raldetec2020.data.user.hints.HintsMapper
import raldetec.digital.app.raldetec2020.data.user.hints.Screen
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

/**
 * ViewModel for benefits
 *
 */
class BenefitsViewModel @Inject constructor(
    val userDataSource: UserDataSource,
    val errorDataSource: ErrorDataSource,
    val settingsDataSource: SettingsDataSource,
    val analyticsManager: AnalyticsManager,
    val locationSource: LocationSource,
    val networkInfoDataSource: NetworkInfoDataSource,
    val globalPreferencesDataSource: GlobalPreferencesDataSource,
    val genussPreferencesDataSource: GenussPreferencesDataSource,
    val checkShopOpeningsUsecase: ShopOpeningFormatter,
    val hintsMapper: HintsMapper,
    val shopDataSource: ShopDataSource,
    private val context: Context,
) : ViewModel(), Benefits.ViewModel {

    /**
     * Helpers take the view model as an explicit argument instead of using this.
     */
    companion object {
        /**
         * Fallback tab for an out-of-range index, a missing COUPONS tab, or a benefits deeplink
         * when the user is not logged in or only one tab exists.
         */
        val defaultSubPage = BenefitsSubPage.OFFERS
        const val BENEFITS_DEEPLINK = "benefits"
        const val BENEFITS_DC_DEEPLINK = "deutschlandcard"
        const val BENEFITS_PAYBACK_DEEPLINK = "payback"

        private fun logError(throwable: Throwable) {
            LogUtil.logError(BenefitsViewModel::class.java, null, throwable)
        }

        /**
         * Acts only when the hint is a ChooseOtherShopHint carrying a ChooseOtherShopResult; any
         * other hint result is ignored.
         */
        private fun handleHintResult(viewModel: BenefitsViewModel, hintPair: Pair<Hint<*>, HintResult<*>>) {
            val hint = hintPair.first
            val result = hintPair.second
            val extraData = result.extraData

            if (hint is ChooseOtherShopHint && extraData is ChooseOtherShopUseCase.ChooseOtherShopResult) {
                viewModel.showChooseOtherShopResult(hint, extraData)
            }
        }

        /**
         * A user without an active shop is sent to the intro; otherwise a non-zero cardId counts
         * as logged in when the tabs are rebuilt.
         */
        private fun onUserLoaded(viewModel: BenefitsViewModel, dbUser: DbUser) {
            val dbShop = dbUser.shops.activeShop

            if (dbShop != null) {
                // Runs before applyShopSubPages so that updateShownInfo finds the shop already in
                // the subject and formats its hours at once.
                viewModel.shopSubject.onNext(dbShop)
                viewModel.applyShopSubPages(dbShop, dbUser.cardId != 0)
            } else {
                viewModel.navigateToIntro()
            }
        }

        private fun handleUserError(viewModel: BenefitsViewModel, throwable: Throwable) {
            viewModel.errorDataSource.errorOccurred(throwable)
        }

        private fun onNewBenefitsError(viewModel: BenefitsViewModel, exception: Throwable) {
            viewModel.errorDataSource.errorOccurred(exception)
        }

        private fun onNewBenefitsChanged(viewModel: BenefitsViewModel, newBenefits: Boolean) {
            viewModel.benefitsIndicatorVisible.value = newBenefits
        }

        /**
         * Maps the previous tab to a tracking Page and the new tab to a navigation event; the shop
         * passed on is null when the user has no active shop.
         */
        private fun trackSubPageNavigation(
            subPageStart: BenefitsSubPage,
            subPageDest: BenefitsSubPage,
            viewModel: BenefitsViewModel,
            dbUser: DbUser,
        ) {
            val startTracking = when (subPageStart) {
                BenefitsSubPage.COUPONS -> Page.BENEFTIS_GENUSS
                BenefitsSubPage.OFFERS -> Page.BENEFITS_OFFERS
            }

            val destTracking = when (subPageDest) {
                BenefitsSubPage.COUPONS -> TrackNavigationEvent.GENUSS
                BenefitsSubPage.OFFERS -> TrackNavigationEvent.SPAREN
            }

            val activeShop = dbUser.shops.activeShop

            val shop = activeShop?.toShop()

            TrackNavigationUseCase(destTracking, shop, startTracking).invoke(viewModel.analyticsManager)
        }
    }

    override var chooseOtherShopResult: MutableState<ChooseOtherShopUseCase.ChooseOtherShopResult?> =
        mutableStateOf(null)

    override var currentShop: MutableState<DbShop?> =
        mutableStateOf(null)

    override var showShopWifiDialog: MutableState<Boolean> = mutableStateOf(false)

    override var opening: MutableState<AnnotatedString> = mutableStateOf(AnnotatedString(""))

    override var benefitsIndicatorVisible: MutableState<Boolean> = mutableStateOf(false)

    override var currentSubPage: MutableState<BenefitsSubPage> =
        mutableStateOf(defaultSubPage)

    /**
     * Starts with only the default tab; applyShopSubPages rebuilds it, and resolveSubPage and
     * onSubPageChanged treat its positions as the stored last-visited-tab index.
     */
    override var subPages: SnapshotStateList<BenefitsSubPage> = mutableStateListOf(defaultSubPage)

    val compositeDisposable = CompositeDisposable()
    /**
     * Holds the latest active shop; its value stays null until the first user emission with an
     * active shop.
     */
    private val shopSubject: BehaviorSubject<DbShop> = BehaviorSubject.create()
    /**
     * Empty until setupNavigation runs; resolveSubPage treats an empty link as keeping the current
     * tab.
     */
    private var currentDeeplink: String = ""

    private val shopWifiUseCase = ShopWifiUseCase(
        shopDataSource,
        userDataSource,
        locationSource,
        networkInfoDataSource,
        genussPreferencesDataSource,
        analyticsManager,
    )

    private var checkShopWifiJob: Job? = null
    /**
     * Exposes the polling job so that clearWifiCheck can cancel it.
     */
    override var checkShopWifi: Job?
        get() = checkShopWifiJob
        set(value) {
            checkShopWifiJob = value
        }

    private var wifiCheckDisposable: Disposable? = null

    /**
     * One-shot user read for tab tracking; trackNavigation disposes a still-pending read before
     * starting the next one.
     */
    private var activeShopDisposable: Disposable? = null

    private var navigation: Benefits.BenefitsNavigation? = null

    /**
     * Subscriptions are set up before the wifi polling starts.
     */
    init {
        observeActiveShop()
        observeNewBenefits()
        observeHints()

        checkShopWifi()
    }

    /**
     * One-shot hint lookup done on the io scheduler; errors are only logged, and the result is
     * handled on the main thread.
     */
    private fun observeHints() {
        hintsMapper.userHintFor(Screen.BENEFITS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { logError(it) },
                onSuccess = { handleHintResult(this, it) },
            )
            .addTo(compositeDisposable)
    }

    /**
     * Every user emission re-applies the active shop and tabs on the main thread; errors are
     * reported to errorDataSource.
     */
    private fun observeActiveShop() {
        userDataSource.observeUser()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { handleUserError(this, it) },
                onNext = { onUserLoaded(this, it) },
            )
            .addTo(compositeDisposable)
    }

    /**
     * Mirrors the stored has-new-benefits flag into benefitsIndicatorVisible on each change.
     */
    fun observeNewBenefits() {
        val observable = globalPreferencesDataSource.observeHasNewBenefits()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        observable.subscribeBy(
            onError = { onNewBenefitsError(this, it) },
            onNext = { onNewBenefitsChanged(this, it) },
        )
            .addTo(compositeDisposable)
    }

    private fun showChooseOtherShopResult(
        hint: ChooseOtherShopHint,
        result: ChooseOtherShopUseCase.ChooseOtherShopResult,
    ) {
        // Stores the result for the UI, then marks the hint as shown.
        chooseOtherShopResult.value = result

        hint.notifyShown(true)
    }

    override fun changeShop(activity: Activity) {
        // Opens shop search; does nothing until setupNavigation has supplied a navigation.
        navigation?.navigateTo(NavigationDestination.SHOPSEARCH, null)
    }

    override fun checkShopWifi() {
        // polls every two minutes until the dialog was shown or the check is cancelled
        checkShopWifi = viewModelScope.launch(Dispatchers.IO) {
            while (true) {
                val shouldBeShown =
                    shopWifiUseCase.shouldBeShownRightNow(context).await()

                if (shouldBeShown.shouldBeShown) {
                    // The loop runs on the IO dispatcher, so the Compose state is written on the
                    // main dispatcher.
                    withContext(Dispatchers.Main) {
                        showShopWifiDialog.value = true
                    }
                }

                // If shouldBeShown is true, the dialog is raised once and polling ends; if only
                // cancelCheck is true, polling ends without a dialog; if both are false, the loop
                // waits two minutes and asks again.
                if (shouldBeShown.cancelCheck || shouldBeShown.shouldBeShown) {
                    break
                }

                delay(2.minutes)
            }
        }
    }

    override fun clearWifiCheck() {
        wifiCheckDisposable?.let(compositeDisposable::remove)
        // Cancelling the job stops the polling loop at its next suspension point.
        checkShopWifi?.cancel()
    }

    /**
     * Picks the tab for a deeplink; e.g. with tabs [COUPONS, OFFERS], a logged-in user and a
     * stored last tab of 1, the benefits link yields OFFERS.
     */
    fun resolveSubPage(deeplink: String, isLoggedIn: Boolean): BenefitsSubPage {
        return when (deeplink) {
            BENEFITS_DEEPLINK -> {
                if (subPages.size > 1 && isLoggedIn) {
                    val lastVisitedTab = genussPreferencesDataSource.lastVisitedTab
                    // The stored index refers to the tab order built by applyShopSubPages.
                    subPages[lastVisitedTab]
                } else {
                    defaultSubPage
                }
            }

            // Both card deeplinks always select the COUPONS tab.
            BENEFITS_DC_DEEPLINK, BENEFITS_PAYBACK_DEEPLINK -> BenefitsSubPage.COUPONS

            BenefitsSubPage.OFFERS.deeplink -> BenefitsSubPage.OFFERS

            // Falls back to OFFERS when the active shop has no COUPONS tab.
            BenefitsSubPage.COUPONS.deeplink -> {
                if (subPages.contains(BenefitsSubPage.COUPONS)) {
                    BenefitsSubPage.COUPONS
                } else {
                    defaultSubPage
                }
            }

            "" -> {
                currentSubPage.value
            }

            else -> {
                // Unknown links are logged and leave the tab unchanged.
                LogUtil.logWarning(BenefitsViewModel::class.java, "Deeplink '$deeplink' is undefined")
                currentSubPage.value
            }
        }
    }

    fun navigateToIntro() {
        navigation?.navigateTo(NavigationDestination.INTRO, null)
    }

    override fun onShopWifiDialogShown(accepted: Boolean, doNotShowAgain: Boolean) {
        // Hides the dialog before reporting it as shown together with the user's choices and the
        // benefits screen as origin.
        showShopWifiDialog.value = false
        shopWifiUseCase.notifyShown(
            true,
            accepted,
            doNotShowAgain,
            OpenedFrom.BENEFITS,
        )
    }

    override fun onSubPageChanged(index: Int) {
        // An index outside the tab list falls back to the default tab.
        val destSubPage = subPages.getOrNull(index) ?: defaultSubPage

        // Must run before the assignment below because it reads the tab being left.
        trackNavigation(currentSubPage.value, destSubPage)

        currentSubPage.value = destSubPage

        // also store this preference for future use / loads
        genussPreferencesDataSource.setLastVisitedTab(index)
    }

    /**
     * Stores the navigation and deeplink, then resolves the tab, counting a non-zero cardId of the
     * locally loaded user as logged in.
     */
    override fun setupNavigation(navi: Benefits.BenefitsNavigation, link: String) {
        navigation = navi
        currentDeeplink = link

        currentSubPage.value = resolveSubPage(link, userDataSource.loadLocalUser(false).cardId != 0)

        // Only the two card deeplinks store a benefit filter name; any other link leaves the
        // stored filter unchanged.
        when (link) {
            BENEFITS_DC_DEEPLINK -> "DEUTSCHLANDCARD"
            BENEFITS_PAYBACK_DEEPLINK -> "PAYBACK"
            else -> null
        }?.let {
            genussPreferencesDataSource.setLastActiveBenefitFilter(it)
        }

        if (link == BENEFITS_DC_DEEPLINK) {
            genussPreferencesDataSource.setLastActiveBenefitFilter("DEUTSCHLANDCARD")
        }

        if (link == BENEFITS_PAYBACK_DEEPLINK) {
            genussPreferencesDataSource.setLastActiveBenefitFilter("PAYBACK")
        }
    }

    /**
     * Rebuilds the tabs as [OFFERS], or [COUPONS, OFFERS] for a shop where isGenussParticipant is
     * true, then re-resolves the selected tab from the saved deeplink.
     */
    fun applyShopSubPages(dbShop: DbShop, isLoggedIn: Boolean) {
        // Refreshes the opening hours and current shop before the tab list changes.
        updateShownInfo()
        subPages.clear()
        subPages.add(BenefitsSubPage.OFFERS)

        if (dbShop.isGenussParticipant) {
            subPages.add(0, BenefitsSubPage.COUPONS)
        }

        currentSubPage.value = resolveSubPage(currentDeeplink, isLoggedIn)
    }

    override fun shutdown() {
        // Clearing, unlike disposing, leaves the composite reusable for later subscriptions; the
        // pending tracking read is disposed separately because it is not in the composite.
        compositeDisposable.clear()
        activeShopDisposable?.dispose()
        activeShopDisposable = null
    }

    override fun trackScreen() {
        // Always reports the same page, whichever tab is selected.
        analyticsManager.trackScreen(Page.BENEFTIS_GENUSS)
    }

    fun trackNavigation(subPageStart: BenefitsSubPage, subPageDest: BenefitsSubPage) {
        activeShopDisposable?.dispose()
        // Takes only the first stored user, so each tab change is tracked once with the shop
        // active at that moment.
        activeShopDisposable = userDataSource.observeUser()
            .firstOrError()
            .subscribeBy(onError = { logError(it) }, onSuccess = { dbUser ->
                trackSubPageNavigation(
                    subPageStart,
                    subPageDest,
                    this,
                    dbUser,
                )
            })
    }

    override fun updateShownInfo() {
        // With a shop already known its hours are formatted now; otherwise a subscription formats
        // them when a shop arrives and again for each later shop.
        shopSubject.value?.let(::updateOpeningHours)
            ?: shopSubject.subscribe(::updateOpeningHours).addTo(compositeDisposable)
    }

    /**
     * Formats today's opening with an abbreviated weekday, colours it by whether the shop is open
     * right now using the open and closed colour resources, then publishes the shop as
     * currentShop.
     */
    fun updateOpeningHours(dbShop: DbShop) {
        val formatResult =
            checkShopOpeningsUsecase.formatTodayOpening(dbShop.toShop().openingHours, abbreviateWeekday = true)

        opening.value = formatOpeningHoursAnnotation(
            checkShopOpeningsUsecase,
            formatResult,
            ShopOpeningFormatter.isShopOpenRightNow(dbShop.toShop().openingHours),
            Color(ContextCompat.getColor(context, R.color.shop_hours_text_open)),
            Color(ContextCompat.getColor(context, R.color.shop_hours_text_closed)),
        )

        currentShop.value = dbShop
    }
}
