/*
 * Turns the user, the active shop and that shop's content into the list of feed items, and handles
 * what the items report back. init subscribes to the online state and to the login state combined
 * with the user; each user emission either reloads the shop content and PAYBACK data or only
 * redraws. Results are stored in fields and end in updateItems, which rebuilds the whole list from
 * those fields, but only between init and shutdown. Streams bound to one shop live in
 * shopDisposables, the rest in compositeDisposable. The package's helper classes receive the
 * presenter and call back into its public members.
 */
package raldetec.digital.app.raldetec2020.ui.overview

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Size
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.dratarel.wsmodule.models.ImagePoolType
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Page
import de.raldetec.analytics.data.atinternet.OpenedFrom
import de.raldetec.app.data.RatingBoxItem
import de.raldetec.app.data.benefits.BenefitsDataSource
import de.raldetec.app.data.image.source.ImageSource
import de.raldetec.app.data.payback.datasource.PaybackDataSource
import de.raldetec.app.data.payback.model.AccountBalanceResponse
import de.raldetec.app.data.payback.model.PaybackCoupon
import de.raldetec.app.data.rating.RatingDataSource
import de.raldetec.app.data.rating.RatingFeedbackTopic
import de.raldetec.app.data.shop.ChooseOtherShopHint
import de.raldetec.app.data.shop.ShopDataSource
import de.raldetec.app.data.shop.ShopWifiUseCase
import de.raldetec.app.data.shop.usecases.ChooseOtherShopUseCase
import de.raldetec.app.data.shoppinglist.ShoppingListDataSource
import de.raldetec.app.data.tracking.TrackCouponsAndGiftCertificateVisitedUseCase
import de.raldetec.app.ui.overview.items.RatingBoxSourceItem
import de.raldetec.app.ui.rating.RatingBoxStep
import de.raldetec.app.usecase.permission.PermissionStatus
import de.raldetec.app.util.AppPermission
import de.raldetec.data.location.LocationSource
import de.raldetec.data.network.NetworkInfoDataSource
import de.raldetec.data.preferences.GenussPreferencesDataSource
import de.raldetec.data.preferences.GlobalPreferencesDataSource
import de.raldetec.data.settings.Feature
import de.raldetec.data.settings.SettingsDataSource
import de.raldetec.data.settings.remote.RemoteDataSource
import de.raldetec.data.settings.remote.getREMOTE_CONFIG_KEY_COUPON_CODE_INFO_DISPLAYED_ENDING
import de.raldetec.data.user.LoginState
import de.raldetec.database.entity.DbShop
import de.raldetec.database.entity.DbUser
import de.raldetec.deutschlandcard.data.DcUserDataSource
import de.raldetec.deutschlandcard.di.DcInjector
import de.raldetec.deutschlandcard.model.DcCoupon
import de.raldetec.deutschlandcard.model.DcLoginState
import de.raldetec.deutschlandcard.model.api.dto.DcCouponDto
import de.raldetec.deutschlandcard.ui.DcCouponActivationContract
import de.raldetec.deutschlandcard.ui.DcCouponActivationPresenter
import de.raldetec.sdk.Coupon
import de.raldetec.sdk.CouponType
import de.raldetec.sdk.DCCouponBenefit
import de.raldetec.sdk.GiftCertificate
import de.raldetec.sdk.News
import de.raldetec.sdk.data.OfferDataSource
import de.raldetec.sdk.model.Offer
import de.raldetec.sdk.model.OfferList
import de.raldetec.sdk.model.edekaapi.catalog.Catalogue
import de.raldetec.util.DateUtil
import de.raldetec.util.LogUtil
import raldetec.digital.app.benefits.DcBenefitUtil
import raldetec.digital.app.benefits.coupons.payback.PaybackBenefitUtil
import raldetec.digital.app.benefits.coupons.viewmodel.BenefitViewModel
import raldetec.digital.app.benefits.coupons.viewmodel.CouponViewModel
import raldetec.digital.app.benefits.coupons.viewmodel.DCCouponViewModel
import raldetec.digital.app.benefits.coupons.viewmodel.VoucherViewModel
import raldetec.digital.app.benefits.detail.common.Jobs
import raldetec.digital.app.benefits.detail.common.Operations
import raldetec.digital.app.domain.shop.ShopOpeningFormatter
import raldetec.digital.app.domain.shop.formatOpeningHoursSpannable
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.raldetec2020.data.seasonchecker.Season
import raldetec.digital.app.raldetec2020.data.seasonchecker.getSeasonFor
import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import raldetec.digital.app.raldetec2020.data.user.hints.Hint
import raldetec.digital.app.raldetec2020.data.user.hints.HintResult
import raldetec.digital.app.raldetec2020.data.user.hints.HintsMapper
import raldetec.digital.app.raldetec2020.data.user.hints.Screen
import raldetec.digital.app.raldetec2020.data.user.hints.tooltips.TabBarBenefitTooltip
import raldetec.digital.app.raldetec2020.data.user.hints.tooltips.TabBarCheckoutTooltip
import raldetec.digital.app.raldetec2020.data.user.hints.tooltips.TooltipType
import raldetec.digital.app.raldetec2020.ui.overview.OverviewContract.AuthenticationOrigin
import raldetec.digital.app.raldetec2020.ui.overview.OverviewContract.NavigationDestination
import raldetec.digital.app.raldetec2020.ui.overview.adapter.accounts.LoyaltyPointsSectionSourceItem
import raldetec.digital.app.raldetec2020.ui.overview.adapter.genusspluss.coupon.BenefitsCarouselSourceItem
import raldetec.digital.app.raldetec2020.ui.overview.adapter.genusspluss.coupon.BenefitsResult
import raldetec.digital.app.raldetec2020.ui.overview.adapter.genusspluss.gpteaser.GpTeaserOverviewSourceItem
import raldetec.digital.app.raldetec2020.ui.overview.adapter.genusspluss.paybackteaser.PaybackTeaserOverviewSourceItem
import raldetec.digital.app.raldetec2020.ui.overview.adapter.header.PlainHeaderSourceItem
import raldetec.digital.app.raldetec2020.ui.overview.adapter.logo.RaldetecLogoSourceItem
import raldetec.digital.app.raldetec2020.ui.overview.adapter.newsletter.NewsletterTeaserPresenter
import raldetec.digital.app.raldetec2020.ui.overview.adapter.newsletter.NewsletterTeaserSourceItem
import raldetec.digital.app.raldetec2020.ui.overview.adapter.offer.OfferCarouselSourceItem
import raldetec.digital.app.raldetec2020.ui.overview.adapter.offer.footer.OfferFooterSourceItem
import raldetec.digital.app.raldetec2020.ui.overview.adapter.offer.header.OfferHeaderSourceItem
import raldetec.digital.app.raldetec2020.ui.overview.adapter.promotioncodebutton.PromotionCodeButtonSourceItem
import raldetec.digital.app.raldetec2020.ui.overview.adapter.shopinfo.ShopInfoSourceItem
import raldetec.digital.app.raldetec2020.ui.overview.adapter.shopnews.ShopNewsCarouselPayload
import raldetec.digital.app.raldetec2020.ui.overview.adapter.shopnews.ShopNewsCarouselPayloadCombined
import raldetec.digital.app.raldetec2020.ui.overview.adapter.shopnews.ShopNewsCarouselSourceItem
import raldetec.digital.app.raldetec2020.ui.overview.adapter.shopnews.ShopNewsCombinedSourceItem
import raldetec.digital.app.recyclerview.BaseDataSourceItem
import raldetec.digital.app.recyclerview.background.BackgroundImage
import raldetec.digital.privacyconsent.data.PrivacyConsentDataSource
import raldetec.digital.theme.ThemeColors
import raldetec.digital.usermanagement.data.sso.SsoDataSource
import raldetec.digital.usermanagement.ui.login.sso.SsoLogin
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.datetime.LocalDateTime
import kotlin.time.Duration.Companion.minutes

/**
 * Builds the home feed of the start screen from the user, the active shop and the shop's benefits,
 * offers and news, and handles the clicks the feed's items and the helper classes of this package
 * forward.
 *
 * The feed, top to bottom: logo, shop info with opening hours, the loyalty points cards, the
 * rating box (when due), the benefits carousel (or the teasers for guests and unlinked PAYBACK
 * accounts), the offers of the week, the shop news with the promotion code button, the newsletter
 * teaser.
 */
class OverviewPresenter @AssistedInject constructor(
    @Assisted val view: OverviewContract.View,
    @Assisted private val couponView: DcCouponActivationContract.View,
    @Assisted private val ssoLoginPresenter: SsoLogin.Presenter,
    @Assisted private val locationSource: LocationSource,
    val userDataSource: UserDataSource,
    private val benefitsDataSource: BenefitsDataSource,
    private val imageSource: ImageSource,
    private val offerDataSource: OfferDataSource,
    private val settingsDataSource: SettingsDataSource,
    private val dcUserDataSource: DcUserDataSource,
    private val shopDataSource: ShopDataSource,
    private val genussPreferences: GenussPreferencesDataSource,
    private val mAnalyticsManager: AnalyticsManager,
    private val ratingDataSource: RatingDataSource,
    private val globalPreferencesDataSource: GlobalPreferencesDataSource,
    val shoppingListDataSource: ShoppingListDataSource,
    private val hintsMapper: HintsMapper,
    private val privacyConsentDataSource: PrivacyConsentDataSource,
    private val shopOpeningFormatter: ShopOpeningFormatter,
    private val networkInfoDataSource: NetworkInfoDataSource,
    private val context: Context,
    @Assisted private val scope: CoroutineScope,
    private val ssoDataSource: SsoDataSource,
    private val trackCouponsAndGiftCertificateVisitedUseCase: TrackCouponsAndGiftCertificateVisitedUseCase,
    private val newsletterTeaserPresenter: NewsletterTeaserPresenter,
    val paybackDataSource: PaybackDataSource,
    private val remoteDataSource: RemoteDataSource
) : OverviewContract.Presenter, SsoLogin.Presenter by ssoLoginPresenter {

    // Creates the presenter with the parameters marked @Assisted: the two views, the fragment's
    // SSO presenter, the location source and the coroutine scope the presenter launches its work
    // on.
    @AssistedFactory
    interface Factory {
        fun create(
            view: OverviewContract.View,
            couponView: DcCouponActivationContract.View,
            ssoLoginPresenter: SsoLogin.Presenter,
            locationSource: LocationSource,
            scope: CoroutineScope
        ): OverviewPresenter
    }

    // Cleared in shutdown. It holds the network, user, click, hint, DeutschlandCard and permission
    // subscriptions that are not bound to one shop.
    override val compositeDisposable = CompositeDisposable()

    /** Subscriptions that belong to the active shop; replaced whenever the shop changes. */
    private val shopDisposables = CompositeDisposable()

    // Holds the running PAYBACK coupons job under PAYBACK_COUPONS_JOB; loadPayback starts the job
    // only while that key is absent.
    private val operations = Operations()

    // Built here because it needs the location source, which arrives only through the factory.
    private val shopWifiUseCase = ShopWifiUseCase(
        shopDataSource,
        userDataSource,
        locationSource,
        networkInfoDataSource,
        genussPreferences,
        mAnalyticsManager
    )
    // The running Wi-Fi check loop, or null when none runs.
    private var shopWifiJob: Job? = null

    /** Built once a DeutschlandCard is linked; its session component needs the card. */
    private var dcCouponPresenter: DcCouponActivationContract.Presenter? = null

    // These fields hold the state of the last user emission. Together with the previous values,
    // they decide in onUserChanged whether the shop content reloads.
    private var user: DbUser? = null
    private var loginState: LoginState? = null
    private var shop: DbShop? = null
    // Stays NOT_LOGGED_IN until checkDcData reads the DeutschlandCard user. The loyalty cards show
    // it, and onDCAccountClick uses it to pick the target.
    private var dcLoginState: DcLoginState = DcLoginState.NOT_LOGGED_IN
    // Reset on every shop reload and filled by the balance request. While null, the loyalty cards
    // get no PAYBACK points.
    private var paybackBalance: AccountBalanceResponse? = null
    // Null while the shop content loads. addBenefitItems then adds no carousel, only the teasers
    // that apply.
    private var benefitsResult: BenefitsResult? = null
    // Holds every certificate of the last fetch, active or not, written from inside the fetch
    // stream. buildBenefitViewModels picks the active ones.
    private var giftCertificates: List<GiftCertificate> = emptyList()
    private var news: List<News> = emptyList()
    // The news carousel's position. The carousel's listener keeps it up to date across redraws,
    // and each shop reload resets it to 0.
    private var newsPosition: Int = 0
    // Recomputed on every user emission. Any of the three rating box outcomes sets it to false.
    private var showRatingBox: Boolean = false
    // True between init and shutdown. While false, updateItems returns at once, so results that
    // arrive late from coroutines or cleared streams never reach the view.
    private var initialized = false

    /** Coupons of the active shop, decorated with the shopping list state. */
    var coupons: List<Coupon> = emptyList()

    /** Offers of the active shop (set by ComposedOffersCombiner). */
    var offerResponse: OfferResponse? = null

    /** The shop's leaflet (set by CatalogMapper). */
    var catalog: Catalogue? = null

    /** PAYBACK coupons (set by PaybackCouponsCollector); each new list rebuilds the feed. */
    var paybackCoupons: List<PaybackCoupon> = emptyList()
        set(value) {
            // Every assignment rebuilds the feed, even when the new list equals the old one.
            field = value
            updateItems()
        }

    // Read anew on each access, so a changed feature setting shows on the next redraw.
    private val isShoppingListSupported: Boolean
        get() = settingsDataSource.isFeatureSupported(Feature.ShoppingList)

    // Only LOGGED_IN counts. ANONYMOUS and every other state are treated as guests for benefits,
    // gift certificates and the newsletter target.
    private val isLoggedIn: Boolean
        get() = loginState == LoginState.LOGGED_IN

    // region MvPPresenter

    override fun init() {
        // Set before the subscriptions start, so their first results already redraw. The loading
        // indicator stays on until shop content, a user without a shop, or an error arrives.
        initialized = true
        view.showLoading(true)
        observeOnlineState()
        observeUser()
        newsletterTeaserPresenter.updateVisibility()
    }

    // Ends every subscription this presenter started, including those of the tracking use case and
    // the DeutschlandCard activation, and cancels the Wi-Fi loop.
    override fun shutdown() {
        initialized = false
        compositeDisposable.clear()
        shopDisposables.clear()
        newsletterTeaserPresenter.clear()
        trackCouponsAndGiftCertificateVisitedUseCase.compositeDisposable.clear()
        (dcCouponPresenter as? DcCouponActivationPresenter)?.compositeDisposable?.clear()
        clearWifiCheck()
    }

    // Counts each visit of the overview, refreshes the newsletter teaser and the coupon visit
    // tracking, and asks for a hint on every resume.
    override fun onResume() {
        genussPreferences.increaseOverviewCount()
        newsletterTeaserPresenter.updateVisibility()
        trackCouponsAndGiftCertificateVisitedUseCase.trackCouponsGiftCertificatesVisited()
        showHint()
    }

    override fun trackScreen(page: Page, vararg dimension: Dimension) {
        mAnalyticsManager.trackScreen(page, *dimension)
    }

    // endregion

    // region loading

    private fun observeOnlineState() {
        // distinctUntilChanged makes the no-internet error react only to real changes of the
        // online state, not to repeated values.
        networkInfoDataSource.observeOnline()
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { logError("Online state failed", it) },
                onNext = { online -> view.showNoInternetError(!online) }
            )
            .addTo(compositeDisposable)
    }

    // combineLatest emits once both streams have a value, and again whenever either changes. The
    // login state is deduplicated but user emissions are not, so every user update reaches
    // onUserChanged.
    private fun observeUser() {
        Observables.combineLatest(
            userDataSource.observeCurrentLoginState().distinctUntilChanged(),
            userDataSource.observeUser()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    logError("User could not be loaded", it)
                    view.showLoading(false)
                },
                onNext = { (state, dbUser) -> onUserChanged(state, dbUser) }
            )
            .addTo(compositeDisposable)
    }

    // Example: the same user at shop 12 and LOGGED_IN emits new points; shop id and state are
    // unchanged, so only updateItems runs. Moving to shop 15, or logging out, reloads the shop
    // content and the PAYBACK data.
    private fun onUserChanged(state: LoginState, dbUser: DbUser) {
        // The old shop and state are read before the fields are overwritten; the comparison below
        // needs them.
        val previousShop = shop
        val previousState = loginState
        loginState = state
        user = dbUser
        shop = dbUser.shops?.activeShop
        // Recomputed from whether there is an active shop and whether the first receipt was
        // redeemed.
        showRatingBox = ratingDataSource.shouldShowRating(
            shop != null,
            globalPreferencesDataSource.isFirstReceiptRedeemed
        )
        // Shop data is loaded again only for a new shop or a new login state; a points update of
        // the same user only redraws the feed.
        val activeShop = shop
        // Without an active shop, the shop's streams are dropped and the loading indicator hidden
        // before the redraw.
        if (activeShop == null) {
            shopDisposables.clear()
            view.showLoading(false)
            updateItems()
        } else if (activeShop.shopId != previousShop?.shopId || state != previousState) {
            loadShopContent(activeShop, dbUser)
            loadPayback(activeShop)
        } else {
            updateItems()
        }
    }

    /**
     * Offers, benefits, coupons and gift certificates of the shop are combined by
     * ComposedOffersCombiner; the leaflet follows through CatalogMapper. News load on their own.
     */
    private fun loadShopContent(activeShop: DbShop, dbUser: DbUser) {
        // Clearing first disposes the old shop's streams, so their late results cannot overwrite
        // the new shop's fields. The resets keep the redraws made while loading free of the
        // previous shop's benefits, offers, leaflet and news.
        shopDisposables.clear()
        benefitsResult = null
        offerResponse = null
        catalog = null
        news = emptyList()
        newsPosition = 0

        // combineLatest emits once each source has a value. Activated coupons and gift
        // certificates start with an empty list, so the first emission waits only for offers and
        // benefits. ComposedOffersCombiner merges the four values. switchMap drops the leaflet
        // request of an older combination as soon as a newer one arrives. onNext keeps only the
        // second component of the mapped result as benefitsResult. An error ends this shop's
        // chain, and the feed is redrawn with whatever the fields hold.
        Observable.combineLatest(
            observeOffers(activeShop),
            observeBenefits(activeShop, dbUser),
            observeActivatedCoupons(activeShop),
            observeGiftCertificates(activeShop),
            ComposedOffersCombiner(this, dbUser)
        )
            .switchMap { triple ->
                observeCatalog(activeShop).flatMap(CatalogMapper(this, triple))
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    logError("Overview content could not be loaded", it)
                    view.showLoading(false)
                    updateItems()
                },
                onNext = { (_, benefits) ->
                    benefitsResult = benefits
                    view.showLoading(false)
                    updateItems()
                }
            )
            .addTo(shopDisposables)

        // News load on their own, so the news section can appear before or after the rest. A
        // failure leaves the list empty, which shows at most the promotion code button.
        shopDataSource.getNewsForShop(activeShop.shopId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { logError("Shop news could not be loaded", it) },
                onSuccess = {
                    news = it
                    updateItems()
                }
            )
            .addTo(shopDisposables)
    }

    // A shop without an iln gets a default OfferResponse at once, so the combination is not held
    // back.
    private fun observeOffers(activeShop: DbShop): Observable<OfferResponse> {
        val gln = activeShop.iln ?: return Observable.just(OfferResponse())
        // Load and conversion errors become an empty offer list after logging, so a failed offer
        // request does not end the combined shop stream.
        return offerDataSource.getOffers(gln)
            .map(MobileOffersConverter)
            .map { OfferResponse(it) }
            .toObservable()
            .subscribeOn(Schedulers.io())
            .onErrorReturn {
                logError("Offers could not be loaded", it)
                OfferResponse(OfferList())
            }
    }

    // The leaflet request needs the iln as a number. A missing or non-numeric iln, like a failed
    // request, gives an empty list; for example, "abc" fails toLongOrNull and yields emptyList().
    private fun observeCatalog(activeShop: DbShop): Observable<List<de.raldetec.sdk.model.edekaapi.catalog.CatalogResponse>> {
        val gln = activeShop.iln?.toLongOrNull() ?: return Observable.just(emptyList())
        return offerDataSource.getCatalogues(gln)
            .toObservable()
            .subscribeOn(Schedulers.io())
            .onErrorReturn {
                logError("Catalog could not be loaded", it)
                emptyList()
            }
    }

    /**
     * Guests see the teaser instead of coupons, so nothing is fetched for them.
     */
    private fun observeBenefits(activeShop: DbShop, dbUser: DbUser): Observable<BenefitsResult> {
        // A card id of 0 is handled like a guest: an empty Benefits result is returned without a
        // request. isLoggedIn reads the state that onUserChanged stored just before this call.
        if (!isLoggedIn || dbUser.cardId == 0) {
            return Observable.just(BenefitsResult.Benefits(emptyList(), emptyList()))
        }
        // Promotion code coupons stay only while active, and every other type stays as fetched.
        // For example, an inactive PROMOTION_CODE coupon is dropped, while an inactive coupon of
        // another type is kept. The pair goes through BenefitsMapper, and any error from either
        // source becomes BenefitsErrorMapper's result, so the shop stream continues.
        return Observable.combineLatest(
            benefitsDataSource.fetchCoupons(activeShop.shopId)
                .map { coupons -> coupons.filter { it.type != CouponType.PROMOTION_CODE || it.active } },
            observeDcCoupons(activeShop)
        ) { genussCoupons: List<Coupon>, dcCoupons: List<DCCouponBenefit> ->
            Pair<Collection<Coupon>, List<DCCouponBenefit>>(genussCoupons, dcCoupons)
        }
            .subscribeOn(Schedulers.io())
            .map(BenefitsMapper)
            .onErrorReturn(BenefitsErrorMapper)
    }

    /**
     * DeutschlandCard coupons are shown only while PAYBACK is off and a card is linked.
     */
    private fun observeDcCoupons(activeShop: DbShop): Observable<List<DCCouponBenefit>> =
        Observable.defer {
            // defer reads the PAYBACK switch and the session component when the stream is
            // subscribed, so each shop load uses their current values.
            val dcSession = if (activeShop.hasDeutschlandCard() &&
                !PaybackBenefitUtil.isPaybackEnabled(globalPreferencesDataSource)
            ) DcInjector.optionalDcSessionComponent else null
            if (dcSession == null) {
                Observable.just(emptyList())
            } else {
                // The coupons are requested through fetchCoupons, while getCoupons provides the
                // stream that is observed.
                val dcDataSource = dcSession.providesDcDataSource()
                dcDataSource.fetchCoupons()
                // Coupons with status RDM are left out and the rest are converted to benefits. The
                // list starts empty and falls back to empty on error, so the benefits combination
                // neither waits for nor fails on the DeutschlandCard.
                dcDataSource.getCoupons()
                    .map { list ->
                        list.filter { it.status != DcCouponDto.Status.RDM }
                            .map { DcBenefitUtil.fromDcCouponToDCBenefit(it) }
                    }
                    .onErrorReturnItem(emptyList())
                    .startWithItem(emptyList())
            }
        }

    /** Coupons as stored locally; a change of their activation redraws the feed. */
    private fun observeActivatedCoupons(activeShop: DbShop): Observable<List<*>> =
        benefitsDataSource.observeCoupons(activeShop.shopId)
            .map<List<*>> { list -> list.filter { it.active } }
            .distinctUntilChanged()
            .onErrorReturnItem(emptyList<Any>())
            .startWithItem(emptyList<Any>())
            .subscribeOn(Schedulers.io())

    // Guests get a single empty list. For users, the whole fetched list is stored in
    // giftCertificates as a side effect and only the active ones flow on. A failure is logged and
    // becomes an empty list.
    private fun observeGiftCertificates(activeShop: DbShop): Observable<List<*>> {
        if (!isLoggedIn) return Observable.just(emptyList<Any>())
        return benefitsDataSource.fetchGiftCertificates(activeShop.shopId)
            .doOnNext { giftCertificates = it }
            .map<List<*>> { list -> list.filter { it.active } }
            .doOnError(GiftCertificatesErrorLogger)
            .onErrorReturnItem(emptyList<Any>())
            .startWithItem(emptyList<Any>())
            .subscribeOn(Schedulers.io())
    }

    // Runs with every shop reload. The balance is cleared first, so a shop without PAYBACK shows
    // no points from before.
    private fun loadPayback(activeShop: DbShop) {
        paybackBalance = null
        // Nothing more happens unless the shop has PAYBACK, the PAYBACK switch is on and an
        // account is linked.
        if (!activeShop.hasPayback() || !PaybackBenefitUtil.isPaybackEnabled(globalPreferencesDataSource)) return
        if (!globalPreferencesDataSource.paybackLinked) return

        // getAccountBalance returns a Kotlin Result. A failure is logged and leaves paybackBalance
        // null. On success the feed is redrawn before the balance is saved, and a failing save is
        // only logged.
        scope.launch {
            val balance = paybackDataSource.getAccountBalance()
            balance.exceptionOrNull()?.let { logError("PAYBACK balance could not be loaded", it) }
            val response = balance.getOrNull() ?: return@launch
            paybackBalance = response
            updateItems()
            runCatching { saveBalance(response) }
                .onFailure { logError("PAYBACK balance could not be saved", it) }
        }

        // While the key is in the job map, later shop reloads do not start the coupons job again.
        // The job is created lazily and registered under its key before it is started, so the map
        // already holds it when it runs.
        if (globalPreferencesDataSource.hasPaybackConsent && !operations.jobMap.containsKey(PAYBACK_COUPONS_JOB)) {
            val job = scope.launch(start = CoroutineStart.LAZY) {
                observePaybackCoupons(operations, PAYBACK_COUPONS_JOB, this@OverviewPresenter)
            }
            operations.jobMap[PAYBACK_COUPONS_JOB] = Jobs(job, null)
            job.start()
        }
    }

    // Reads only the first DeutschlandCard user value. With a user, the activation presenter is
    // built once and the points are refreshed when the preference asks for it; without one, the
    // presenter is dropped. In both cases the feed is redrawn with the new DeutschlandCard login
    // state.
    override fun checkDcData() {
        dcUserDataSource.getDcUserData()
            .take(1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { logError("DeutschlandCard user could not be loaded", it) },
                onNext = { wrapper ->
                    dcLoginState = wrapper.loginState
                    if (wrapper.dcUser != null) {
                        if (dcCouponPresenter == null) {
                            dcCouponPresenter = DcCouponActivationPresenter(couponView)
                        }
                        if (globalPreferencesDataSource.shouldUpdateDCPoints() == true) {
                            updateDcPoints()
                        }
                    } else {
                        dcCouponPresenter = null
                    }
                    updateItems()
                }
            )
            .addTo(compositeDisposable)
    }

    // Without a session component nothing happens. The update flag is cleared only after the new
    // balance was saved; on failure it stays set, so the next check tries again.
    private fun updateDcPoints() {
        val dcDataSource = DcInjector.optionalDcSessionComponent?.providesDcDataSource() ?: return
        dcDataSource.getDCUserPoints()
            .flatMap { userDataSource.saveUserDcPoints(it.balance) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { logError("DeutschlandCard points could not be updated", it) },
                onSuccess = { globalPreferencesDataSource.setShouldUpdateDCPoints(false) }
            )
            .addTo(compositeDisposable)
    }

    // endregion

    // region feed

    private fun updateItems() {
        if (!initialized) return
        // The list is rebuilt from scratch on each call, so every section reflects the current
        // fields and nothing of an earlier list is kept.
        val items = mutableListOf<BaseDataSourceItem<*>>()
        val dbUser = user
        val activeShop = shop

        items += RaldetecLogoSourceItem()

        // Shop info needs a shop. Its listeners lead to shop selection, the profile handling or
        // the detail of the shop passed to them.
        if (activeShop != null) {
            items += ShopInfoSourceItem(
                shop = activeShop,
                openingHours = formatOpeningHours(activeShop),
                onShopChangeClickListener = { view.navigateTo(NavigationDestination.ShopSelection) },
                onProfileClickListener = { onProfileClicked() },
                onShopClickListener = { view.navigateTo(NavigationDestination.ShopDetail(it)) }
            )
        }

        // Always added, even without a user or shop. PAYBACK counts as enabled only when the shop
        // has it and the global switch is on.
        items += LoyaltyPointsSectionSourceItem(
            LoyaltyPointsSectionSourceItem.LoyaltyPointsSectionPayload(
                user = dbUser,
                shop = activeShop,
                isPaybackEnabled = activeShop?.hasPayback() == true &&
                    PaybackBenefitUtil.isPaybackEnabled(globalPreferencesDataSource),
                paybackPointsData = paybackBalance,
                dcLoginState = dcLoginState
            ),
            this
        )

        // The rating box gets the presenter as its listener, so its outcomes call closeRatingBox,
        // sendFeedback or openPlaystoreForRating.
        if (showRatingBox) {
            items += RatingBoxSourceItem(RatingBoxItem(this))
        }

        addBenefitItems(items, activeShop)
        addOfferItems(items, activeShop)
        addNewsItems(items)

        // Always the last item. Its click target is chosen from the login state at the moment of
        // the tap, not at build time.
        items += NewsletterTeaserSourceItem(newsletterTeaserPresenter) {
            view.navigateTo(
                if (isLoggedIn) NavigationDestination.NewsletterRegistration
                else NavigationDestination.NewsletterRegistrationAnonymous
            )
        }

        view.setData(items)
    }

    // The open or closed colour is picked from whether the shop is open at the time of the redraw.
    private fun formatOpeningHours(activeShop: DbShop): android.text.SpannableString {
        val openingHours = activeShop.toShop().openingHours
        return formatOpeningHoursSpannable(
            shopOpeningFormatter,
            shopOpeningFormatter.formatTodayOpening(openingHours),
            ShopOpeningFormatter.isShopOpenRightNow(openingHours),
            ContextCompat.getColor(context, R.color.shop_hours_text_open),
            ContextCompat.getColor(context, R.color.shop_hours_text_closed)
        )
    }

    private fun addBenefitItems(items: MutableList<BaseDataSourceItem<*>>, activeShop: DbShop?) {
        // Without a shop there is no benefit section at all, not even the guest teaser.
        if (activeShop == null) return
        if (!isLoggedIn) {
            items += GpTeaserOverviewSourceItem {
                view.navigateTo(NavigationDestination.Authentication(AuthenticationOrigin.TEASER))
            }
            return
        }

        // An unlinked PAYBACK account adds its teaser above the carousel. A linked one adds
        // nothing here, and the carousel below can follow in both cases.
        val paybackActive = activeShop.hasPayback() && PaybackBenefitUtil.isPaybackEnabled(globalPreferencesDataSource)
        if (paybackActive && !globalPreferencesDataSource.paybackLinked) {
            items += PaybackTeaserOverviewSourceItem(
                bgColor = ThemeColors().paybackLightBlue,
                bgImage = R.drawable.payback_login_teaser_pointee
            ) { view.navigateTo(NavigationDestination.PaybackUnlinkedAccountDetail) }
        }

        // An error result adds its prepared error item. A Benefits result with no view models adds
        // nothing, and null, while loading, adds nothing either.
        when (val result = benefitsResult) {
            is BenefitsResult.ErrorModel<*> -> items += result.error
            is BenefitsResult.Benefits -> {
                val benefits = buildBenefitViewModels(result)
                if (benefits.isNotEmpty()) {
                    items += BenefitsCarouselSourceItem(
                        couponList = benefits,
                        initialPosition = genussPreferences.getBenefitCarouselPosition(),
                        presenter = this
                    )
                }
            }
            null -> Unit
        }
    }

    /**
     * Vouchers first, then the Genuss coupons (fewer of them while vouchers are shown), then the
     * DeutschlandCard and PAYBACK coupons.
     */
    private fun buildBenefitViewModels(result: BenefitsResult.Benefits): List<BenefitViewModel> {
        // Only active certificates become vouchers, and they come before every coupon.
        val activeCertificates = giftCertificates.filter { it.active }
        val shownCoupons = if (activeCertificates.isEmpty()) {
            coupons
        } else {
            // With MAX_CAROUSEL_COUPONS 4, the limit passed is 4 minus the certificate count,
            // capped at 3. For example, 1 certificate gives 3, 2 give 2, 3 give 1, and 5
            // certificates are capped at 3, which still gives 1.
            getCouponsForCertificateScenario(coupons, MAX_CAROUSEL_COUPONS - activeCertificates.size.coerceAtMost(MAX_CAROUSEL_COUPONS - 1))
        }
        return buildList {
            activeCertificates.forEach { certificate ->
                add(
                    VoucherViewModel(
                        voucher = certificate,
                        onClickListener = { view.navigateTo(NavigationDestination.GiftCertificateDetail(it)) },
                        showActivation = false
                    )
                )
            }
            // Promotion code coupons get a different click handler from the other coupons. Each
            // coupon's activation button toggles its state through changeCouponState.
            shownCoupons.forEach { coupon ->
                add(
                    CouponViewModel(
                        coupon = coupon,
                        userStatus = user?.status,
                        isShoppingListSupported = isShoppingListSupported,
                        resolveImageUrl = ::resolveImageUrl,
                        onClickListener = if (coupon.type == CouponType.PROMOTION_CODE) {
                            PromotionCouponClickHandler(this@OverviewPresenter)
                        } else {
                            CouponClickHandler(this@OverviewPresenter)
                        },
                        onShoppingListToggleListener = CouponShoppingListToggleHandler(this@OverviewPresenter),
                        onActivateClickListener = { changeCouponState(coupon) }
                    )
                )
            }
            // DeutschlandCard coupons come from the benefits result, not from the coupons field,
            // and use their own click and activation handlers.
            result.dcCoupons.forEach { dcCoupon ->
                add(
                    DCCouponViewModel(
                        coupon = dcCoupon,
                        onClickListener = DCCouponItemClickHandler(this@OverviewPresenter),
                        onActivateClickListener = ActivateDCCouponClickHandler(this@OverviewPresenter)
                    )
                )
            }
            // PAYBACK coupons come last. Activation looks up the coupon by its PAYBACK id in the
            // current list at tap time and does nothing if it is no longer there.
            addAll(
                PaybackBenefitUtil.convertPaybackCouponsToBenefits(
                    paybackCoupons,
                    { view.navigateTo(NavigationDestination.PaybackCouponDetail(it.couponId)) },
                    { benefit ->
                        paybackCoupons.firstOrNull { it.couponId == benefit.paybackId }?.let { coupon ->
                            scope.launch { activatePaybackCoupon(coupon) }
                        }
                    }
                )
            )
        }
    }

    private fun addOfferItems(items: MutableList<BaseDataSourceItem<*>>, activeShop: DbShop?) {
        // No offers section without a loaded offer list, or when that list has no offers.
        val offerList = offerResponse?.offerList ?: return
        if (offerList.offers.isEmpty()) return
        items += OfferHeaderSourceItem(
            onClick = { view.navigateTo(NavigationDestination.Offers) },
            validFrom = offerList.validFrom,
            validTill = offerList.validTill
        )
        items += OfferCarouselSourceItem(offerList, this)
        val iln = activeShop?.iln
        // The footer opens the leaflet only with an iln and a leaflet that has pages. Otherwise it
        // opens the offers, like the header does.
        if (iln != null && catalog?.pages?.isNotEmpty() == true) {
            items += OfferFooterSourceItem { view.navigateTo(NavigationDestination.Catalog(iln)) }
        } else {
            items += OfferFooterSourceItem { view.navigateTo(NavigationDestination.Offers) }
        }
    }

    private fun addNewsItems(items: MutableList<BaseDataSourceItem<*>>) {
        // The promotion code button is built for logged-in and anonymous users; every other state
        // gets none.
        val promotionCodeButton = if (isLoggedIn || loginState == LoginState.ANONYMOUS) {
            PromotionCodeButtonSourceItem { onPromotionCodeClicked() }
        } else null

        // Without news, only the button is added, without the header and seasonal background of
        // the combined item.
        if (news.isEmpty()) {
            promotionCodeButton?.let { items += it }
            return
        }
        // currentPosition restores the carousel where it was, and the position listener stores
        // every change, so a redraw does not jump back to the first news.
        val carousel = ShopNewsCarouselSourceItem(
            ShopNewsCarouselPayload(
                shopNews = news,
                imageRepository = imageSource,
                currentPosition = newsPosition,
                onNewsClickListener = { newsletterId, imageId, newsView ->
                    view.navigateTo(NavigationDestination.NewsDetail(newsletterId, imageId, newsView))
                },
                onPositionChangedListener = { newsPosition = it }
            )
        )
        items += ShopNewsCombinedSourceItem(
            ShopNewsCarouselPayloadCombined(
                backgroundDrawableResId = seasonBackground(),
                shopNewsCarouselSourceItem = carousel,
                promotionCodeButtonSourceItem = promotionCodeButton,
                plainHeaderSourceItem = PlainHeaderSourceItem(R.string.Overview_News_Title)
            )
        )
    }

    // Sets the top background for the season current at the time of the call.
    override fun setupBackgroundRecycler() {
        view.setTopBackgroundRecyclerDrawable(
            listOf(BackgroundImage(seasonBackground(), ImageView.ScaleType.FIT_START))
        )
    }

    // The when covers all four seasons, so every season maps to one drawable.
    private fun seasonBackground(): Int = when (getSeasonFor()) {
        Season.SPRING -> R.drawable.img_dark_bg_android_default_fruehjahr_01
        Season.SUMMER -> R.drawable.img_dark_bg_android_default_sommer_01
        Season.AUTUMN -> R.drawable.img_dark_bg_android_default_herbst_01
        Season.WINTER -> R.drawable.img_dark_bg_android_default_winter_01
    }

    // endregion

    // region clicks

    private fun onProfileClicked() {
        // Guests, that is ANONYMOUS or no state yet, go to authentication with the profile origin.
        // Any other state that is not LOGGED_IN goes to the login.
        when (loginState) {
            LoginState.LOGGED_IN -> view.navigateTo(NavigationDestination.Profile)
            LoginState.ANONYMOUS, null -> view.navigateTo(NavigationDestination.Authentication(AuthenticationOrigin.PROFILE))
            else -> view.navigateTo(NavigationDestination.Login)
        }
    }

    private fun onPromotionCodeClicked() {
        // The result of checkLogin(true) goes to LoginStateConsumer, which gets the presenter to
        // act on.
        userDataSource.checkLogin(true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { logError("Login state could not be checked", it) },
                onSuccess = { LoginStateConsumer(this).accept(it) }
            )
            .addTo(compositeDisposable)
    }

    /**
     * After the promotion code flow the user may have logged in or changed the shop; the next
     * user emission reloads the feed.
     */
    fun observeUserForPromotion() {
        // skip(1) ignores the first emission, and take(1) ends after the second, so exactly one
        // later user change is handled. If no login state is stored yet, that change is dropped.
        userDataSource.observeUser()
            .skip(1)
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { logError("User could not be observed", it) },
                onNext = { dbUser -> loginState?.let { state -> onUserChanged(state, dbUser) } }
            )
            .addTo(compositeDisposable)
    }

    fun onCouponClicked(coupon: Coupon) {
        view.navigateTo(NavigationDestination.CouponDetail(coupon))
    }

    // Tracks the promotion code page, then opens the same coupon detail as a normal coupon tap.
    fun onPromotionCouponClicked(coupon: Coupon) {
        mAnalyticsManager.trackScreen(Page.PROMOTION_CODE)
        view.navigateTo(NavigationDestination.CouponDetail(coupon))
    }

    // The coupon object is changed in place only after the shopping list write completes, followed
    // by a redraw. On error it keeps its old state.
    fun toggleCouponOnShoppingList(shoppingListEnabled: Boolean, coupon: Coupon) {
        shoppingListDataSource.toggleCouponOnShoppingList(shoppingListEnabled, coupon)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { logError("Shopping list could not be changed", it) },
                onComplete = {
                    coupon.isInShoppingList = shoppingListEnabled
                    updateItems()
                }
            )
            .addTo(compositeDisposable)
    }

    // Sends the inverted state; only on success is the coupon flipped in place and the feed
    // redrawn. For example, an active coupon sends false and becomes inactive. Failures go to
    // BenefitsActivationFailureConsumer.
    private fun changeCouponState(coupon: Coupon) {
        benefitsDataSource.updateCouponStatus(!coupon.active, coupon.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { BenefitsActivationFailureConsumer(this).accept(it) },
                onComplete = {
                    coupon.active = !coupon.active
                    updateItems()
                }
            )
            .addTo(compositeDisposable)
    }

    fun onDCCouponItemClicked(coupon: DCCouponBenefit) {
        view.navigateToDCCoupons(DcBenefitUtil.fromDCBenefitToDcCoupon(coupon))
    }

    // An active DeutschlandCard coupon opens its detail. An inactive one is activated through the
    // activation presenter, which is created here on first use if checkDcData has not built it
    // yet.
    fun onActivateDCCouponClicked(coupon: DCCouponBenefit) {
        val dcCoupon = DcBenefitUtil.fromDCBenefitToDcCoupon(coupon)
        if (coupon.active) {
            view.navigateToDCCoupons(dcCoupon)
        } else {
            (dcCouponPresenter ?: DcCouponActivationPresenter(couponView).also { dcCouponPresenter = it })
                .onActivateCouponClicked(dcCoupon)
        }
    }

    override fun onDCCouponActivationFailed(dcCoupon: DcCoupon) {
        dcCouponPresenter?.onCouponActivationFailed(dcCoupon)
    }

    // Nothing happens when no Benefits result is loaded, when no coupon has that public promotion
    // id, or when there is no activation presenter.
    override fun onDcUserAccepted(couponId: String) {
        val dcCoupon = (benefitsResult as? BenefitsResult.Benefits)?.dcCoupons
            ?.firstOrNull { it.publicPromotionId == couponId } ?: return
        dcCouponPresenter?.onUserAccepted(DcBenefitUtil.fromDCBenefitToDcCoupon(dcCoupon))
    }

    override fun gotoBenefitsScreen() {
        view.navigateTo(NavigationDestination.ShowMoreCoupons)
    }

    // The end date comes from a remote config string parsed by DateUtil, and the return value may
    // be null.
    override fun getCouponCodeAdditionTextEndDate(context: Context): LocalDateTime? =
        DateUtil.parseMarketLotteryDate(remoteDataSource.getREMOTE_CONFIG_KEY_COUPON_CODE_INFO_DISPLAYED_ENDING(context))

    // The stored position is what the next redraw passes to the carousel as initialPosition.
    override fun updateSavePosition(index: Int, offset: Int) {
        genussPreferences.saveBenefitCarouselPosition(index, offset)
    }

    override fun showOfferDetail(offer: Offer) {
        view.navigateTo(NavigationDestination.OfferDetail(offer))
    }

    override fun onPaybackLinkedAccountClick() {
        view.navigateTo(NavigationDestination.PaybackLinkedAccountDetail)
    }

    override fun onPaybackUnlinkedAccountClick() {
        view.navigateTo(NavigationDestination.PaybackUnlinkedAccountDetail)
    }

    // A logged-in DeutschlandCard user goes to the account detail, and anyone else to the
    // DeutschlandCard benefits page.
    override fun onDCAccountClick() {
        view.navigateTo(
            if (dcLoginState == DcLoginState.LOGGED_IN) NavigationDestination.DcAccountDetail
            else NavigationDestination.BenefitsDc
        )
    }

    override fun onGenussAccountClick() {
        view.navigateTo(
            if (isLoggedIn) NavigationDestination.GpAccountDetail
            else NavigationDestination.Authentication(AuthenticationOrigin.TEASER)
        )
    }

    // Each of the three rating outcomes records itself in the rating source, hides the box and
    // redraws. The step is not used.
    override fun closeRatingBox(step: RatingBoxStep) {
        ratingDataSource.ratingClosed()
        showRatingBox = false
        updateItems()
    }

    override fun sendFeedback(topic: RatingFeedbackTopic, message: String) {
        ratingDataSource.sendNegativeRating()
        showRatingBox = false
        updateItems()
        view.navigateTo(NavigationDestination.FeedbackConsentThankYou(topic.name, message))
    }

    override fun openPlaystoreForRating() {
        ratingDataSource.openedPlayStoreForRating()
        showRatingBox = false
        updateItems()
        view.openPlaystoreForRating(R.string.Link_AppStoreLinkApp)
    }

    // Hides the loading indicator and stores the login time. The fetched user is not used here.
    override fun onLoginCompleted() {
        view.showLoading(false)
        ratingDataSource.storeAppLoginTimestamp()
        userDataSource.fetchUser(false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { logError("User could not be fetched after login", it) },
                onSuccess = { }
            )
            .addTo(compositeDisposable)
    }

    // endregion

    // region images

    /**
     * Resolves the image of the coupon at the given position of the carousel.
     */
    suspend fun doResolveImageUrl(adapterPosition: Int, preferredSize: Size): String? {
        // adapterPosition indexes the coupons field directly, and a position outside the list
        // gives null.
        val coupon = coupons.getOrNull(adapterPosition) ?: return null
        return resolveImageUrl(coupon.imageId, preferredSize)
    }

    // Turns the callback API into a suspend call. The request is made on the main thread, and the
    // coroutine resumes through ResolveImageUrlCallback.
    private suspend fun resolveImageUrl(imageId: Int, size: Size): String? =
        withContext(Dispatchers.Main) {
            suspendCancellableCoroutine<String?> { continuation ->
                imageSource.resolveImageUri(
                    imageId,
                    size.width,
                    size.height,
                    ImagePoolType.RETAILER_SHOP,
                    ResolveImageUrlCallback(continuation)
                )
            }
        }

    // endregion

    // region hints, wifi and permissions

    private fun showHint() {
        // Asks for the hint of the overview screen on every resume; the pair of hint and result is
        // handled on the main thread.
        hintsMapper.userHintFor(Screen.OVERVIEW)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { logError("Hint could not be determined", it) },
                onSuccess = { (hint, result) -> onHint(hint, result) }
            )
            .addTo(compositeDisposable)
    }

    private fun onHint(hint: Hint<*>, result: HintResult<*>) {
        // ChooseOtherShopHint shows its dialog only when the extra data is a
        // ChooseOtherShopResult, and then marks itself shown. The checkout tooltip first resolves
        // its type before TooltipShownConsumer takes over. The benefits tooltip forwards the
        // overlay's answer to notifyShown. Any other hint is ignored.
        when (hint) {
            is ChooseOtherShopHint -> (result.extraData as? ChooseOtherShopUseCase.ChooseOtherShopResult)?.let {
                view.showChooseOtherShopDialog(it)
                hint.notifyShown(true)
            }
            is TabBarCheckoutTooltip -> hint.type()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { logError("Checkout tooltip could not be shown", it) },
                    onSuccess = { TooltipShownConsumer(this, hint).accept(it) }
                )
                .addTo(compositeDisposable)
            is TabBarBenefitTooltip -> view.showTooltipOverlay(TooltipType.TabBarBenefits) { hint.notifyShown(it) }
            else -> Unit
        }
    }

    /**
     * Checks every two minutes whether the user stands in a shop with Wi-Fi, until the dialog was
     * shown or the check says to stop.
     */
    override fun checkShopWifi() {
        // A running check is cancelled first, so at most one loop runs.
        shopWifiJob?.cancel()
        shopWifiJob = scope.launch(Dispatchers.IO) {
            while (true) {
                // A failed check is logged and ends the loop for good, until checkShopWifi is
                // called again.
                val result = runCatching { shopWifiUseCase.shouldBeShownRightNow(context).await() }
                    .getOrElse {
                        logError("Shop Wi-Fi check failed", it)
                        return@launch
                    }
                // The dialog is shown on the main thread, after which the loop stops. For example,
                // shouldBeShown false and cancelCheck false waits two minutes and checks again.
                if (result.shouldBeShown) {
                    withContext(Dispatchers.Main) { showShopWifiDialog() }
                }
                if (result.cancelCheck || result.shouldBeShown) break
                delay(2.minutes)
            }
        }
    }

    override fun clearWifiCheck() {
        shopWifiJob?.cancel()
        shopWifiJob = null
    }

    override fun onShopWifiDialogShown(activateFunction: Boolean, doNotShowAgain: Boolean) {
        // Reports the dialog as shown from the overview, together with the user's two choices.
        shopWifiUseCase.notifyShown(true, activateFunction, doNotShowAgain, OpenedFrom.OVERVIEW)
    }

    /**
     * From Android 13 on, notifications need a runtime permission; the info dialog asks for it once.
     */
    override fun checkPermissions() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
        if (globalPreferencesDataSource.hasRequestedPermission(AppPermission.POST_NOTIFICATIONS)) return
        // Only a DENIED status shows the info dialog; any other status does nothing.
        view.checkPermissions(AppPermission.POST_NOTIFICATIONS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { logError("Permission state could not be read", it) },
                onSuccess = { status ->
                    if (status == PermissionStatus.DENIED) view.showPermissionInfoDialog()
                }
            )
            .addTo(compositeDisposable)
    }

    override fun onRequestPermissionsResult(permissions: Array<String>, grantResults: IntArray) {
        // The two arrays are parallel. If the notification permission is absent, nothing is
        // stored. For example, permissions [CAMERA, POST_NOTIFICATIONS] with results [0, -1] reads
        // index 1, which is not granted.
        val index = permissions.indexOf(Manifest.permission.POST_NOTIFICATIONS)
        if (index < 0) return
        val granted = grantResults.getOrNull(index) == PackageManager.PERMISSION_GRANTED
        // Marks the permission as asked, so checkPermissions stops asking, and stores whether it
        // was denied. A missing result entry counts as denied.
        globalPreferencesDataSource.setHasRequestedPermission(AppPermission.POST_NOTIFICATIONS, true)
        globalPreferencesDataSource.setPostNotificationsPermissionActivelyDenied(!granted)
        // Only a grant registers for push. Just errors are observed, since nothing is shown to the
        // user.
        if (granted) {
            userDataSource.registerPush(false)
                .subscribeOn(Schedulers.io())
                .subscribeBy(onError = { logError("Push registration failed", it) })
                .addTo(compositeDisposable)
        }
    }

    // endregion

    private fun logError(message: String, throwable: Throwable) {
        LogUtil.logError(OverviewPresenter::class, message, throwable)
    }

    companion object {
        /**
         * Key of the PAYBACK coupons job in the operations job map.
         */
        private const val PAYBACK_COUPONS_JOB = "paybackCoupons"
        /**
         * Carousel slots shared by vouchers and Genuss coupons whenever vouchers are shown.
         */
        private const val MAX_CAROUSEL_COUPONS = 4
    }
}
