/*
 * Backs a benefits screen with Compose state: it gathers coupons and gift certificates for the
 * user's active shop, DC coupons and payback coupons, turns each into BenefitViewModel lists and
 * splits them by a selectable filter. Control starts at onReload, which subscribes to the user;
 * each user change calls observeBenefits and then, depending on the active shop and a preference,
 * either loadDcUser or observePaybackCoupons. Each source stores its list in a private field and
 * then calls updateFilters, which recomputes the offered filters in `filter` and writes the three
 * *ListFiltered states for the resolved filter. An activation toggle records the benefit's id in
 * tempItemIds, so the item stays visible under the current filter until the ids are reset.
 * setupNavigation and setupDc set fields that later calls only null-check, so navigation and DC
 * loading do nothing until they have run.
 */
package raldetec.digital.app.benefits.genuss

import de.raldetec.sdk.Callback
import android.app.Activity
import android.net.Uri
import android.util.Size
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.navigateToActivity
import com.dratarel.wsmodule.models.ImagePoolType
import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Page
import de.raldetec.analytics.data.atinternet.DcCouponTrackingScreenType
import de.raldetec.app.data.benefits.BenefitsDataSource
import de.raldetec.app.data.image.source.ImageSource
import de.raldetec.app.data.payback.datasource.PaybackDataSource
import de.raldetec.app.data.payback.model.PaybackCoupon
import de.raldetec.app.data.promotioncode.PromotionCodeActivationItem
import de.raldetec.app.data.promotioncode.PromotionCodeDataSource
import de.raldetec.app.data.shop.ShopDataSource
import de.raldetec.app.data.shoppinglist.ShoppingListDataSource
import de.raldetec.app.navigation.UriDestination
import de.raldetec.app.util.UriGenerator
import de.raldetec.data.preferences.GenussPreferencesDataSource
import de.raldetec.data.preferences.GlobalPreferencesDataSource
import de.raldetec.data.rest.GiftCertificateException
import de.raldetec.data.rest.NetworkException
import de.raldetec.data.rest.NoActiveShopException
import de.raldetec.data.settings.Feature
import de.raldetec.data.settings.SettingsDataSource
import de.raldetec.database.entity.DbShop
import de.raldetec.database.entity.DbUser
import de.raldetec.deutschlandcard.data.DcDataSource
import de.raldetec.deutschlandcard.di.DaggerDcSessionComponent
import de.raldetec.deutschlandcard.di.DcComponent
import de.raldetec.deutschlandcard.di.DcSessionComponent
import de.raldetec.deutschlandcard.di.DcSessionModule
import de.raldetec.deutschlandcard.model.DcCoupon
import de.raldetec.deutschlandcard.model.DcDataProtectionForm
import de.raldetec.deutschlandcard.model.DcUserWrapper
import de.raldetec.deutschlandcard.model.api.dto.DcCouponDto
import de.raldetec.deutschlandcard.ui.DcCouponActivationContract
import de.raldetec.deutschlandcard.ui.DcCouponActivationPresenter
import de.raldetec.sdk.ActivationType
import de.raldetec.sdk.Coupon
import de.raldetec.sdk.CouponType
import de.raldetec.sdk.DCCouponBenefit
import de.raldetec.sdk.DiscountType
import de.raldetec.sdk.GiftCertificate
import de.raldetec.sdk.GiftCertificateType
import de.raldetec.sdk.Sdk
import de.raldetec.sdk.User
import raldetec.digital.app.benefits.BenefitsFilter
import raldetec.digital.app.benefits.DcBenefitUtil
import raldetec.digital.app.benefits.PageState
import raldetec.digital.app.benefits.R
import raldetec.digital.app.benefits.coupons.payback.PaybackBenefitUtil
import raldetec.digital.app.benefits.coupons.payback.PaybackCouponBenefit
import raldetec.digital.app.benefits.coupons.viewmodel.ActivationState
import raldetec.digital.app.benefits.coupons.viewmodel.BenefitViewModel
import raldetec.digital.app.benefits.coupons.viewmodel.CouponViewModel
import raldetec.digital.app.benefits.coupons.viewmodel.DCCouponViewModel
import raldetec.digital.app.benefits.coupons.viewmodel.PaybackErrorViewModel
import raldetec.digital.app.benefits.coupons.viewmodel.VoucherViewModel
import raldetec.digital.app.benefits.detail.extractShopDetails
import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource
import raldetec.digital.app.raldetec2020.data.user.FavoriteShopManager
import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

/**
 * Serves two roles: GenussBenefits.ViewModel for the UI, and DcCouponActivationContract.View, so
 * the DcCouponActivationPresenter built in onDcUserLoaded can call back into it with
 * showDataProtectionDialog and gotoDCTerms.
 */
class GenussBenefitsViewModel @Inject constructor(
    private val imageSource: ImageSource,
    private val userDataSource: UserDataSource,
    val benefitsDataSource: BenefitsDataSource,
    val errorDataSource: ErrorDataSource,
    val settingsDataSource: SettingsDataSource,
    val analyticsManager: AnalyticsManager,
    val globalPreferencesDataSource: GlobalPreferencesDataSource,
    val genussPreferencesDataSource: GenussPreferencesDataSource,
    val shopDataSource: ShopDataSource,
    val shoppingListDataSource: ShoppingListDataSource,
    val promotionCodeDataSource: PromotionCodeDataSource,
    val vpSdk: Sdk,
    val favoriteShopManager: FavoriteShopManager,
    val paybackDataSource: PaybackDataSource
) : ViewModel(), GenussBenefits.ViewModel, DcCouponActivationContract.View {

    /**
     * Fixed value that the View contract exposes, so DC activation tracking is always reported for
     * the overview screen.
     */
    override val trackingScreenType: DcCouponTrackingScreenType
        get() = DcCouponTrackingScreenType.OVERVIEW
    /**
     * Filters currently offered to the UI. It starts as [ALL]. addFilter and setupFilter sort it
     * by enum ordinal after each change, while updateFilters removes ALL or puts it back at index
     * 0.
     */
    override val filter: SnapshotStateList<BenefitsFilter> = mutableStateListOf(BenefitsFilter.ALL)
    /**
     * Holds the last filter resolved by updateFilters, which overwrites it at its end. Branches
     * earlier in updateFilters may set it too.
     */
    override val selectedFilter: MutableState<BenefitsFilter> = mutableStateOf(BenefitsFilter.ALL)
    override val dbUser: MutableState<DbUser?> = mutableStateOf(null)
    /**
     * The three filtered lists are always replaced as a whole by updateFilters and are never
     * changed in place.
     */
    override val couponListFiltered: MutableState<List<BenefitViewModel>> = mutableStateOf(emptyList())
    override val dcCouponListFiltered: MutableState<List<BenefitViewModel>> = mutableStateOf(emptyList())
    override val paybackListFiltered: MutableState<List<BenefitViewModel>> = mutableStateOf(emptyList())
    /**
     * Set to true when buildPromotionCodeItems finds a newly activated promotion code item.
     * Nothing in this class sets it back to false.
     */
    override val showPromotionCodeAddedHint = mutableStateOf(false)
    /**
     * Set to false by onReloadButtonClicked. No code here sets it to true again.
     */
    override val reloadButtonEnabled: MutableState<Boolean> = mutableStateOf(true)
    override val isPaybackEnabled: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Recomputed on each observePaybackCoupons call, before any coupon loading.
     */
    override var isPaybackLinked: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Starts as LOADING. Later set to LOGINTEASER (no card or shop id), EMPTY, SUCCESS or ERROR by
     * the benefit and user handlers.
     */
    override val pageState: MutableState<PageState> = mutableStateOf(PageState.LOADING)
    override val showActivationError: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Pair of the DC coupon awaiting consent and the HTML URL of the first data protection form.
     * Set by showDataProtectionDialog.
     */
    override val dcProtectionForm: MutableState<Pair<DcCoupon, String>?> = mutableStateOf(null)
    override val paybackErrorViewModel: MutableState<PaybackErrorViewModel?> = mutableStateOf(null)
    /**
     * Id of the list item to scroll to, formatted as "coupon-<id>" or "voucher-<id>", for example
     * "voucher-12". Set only when a promotion code item has just been activated.
     */
    override val scrollToId: MutableState<String?> = mutableStateOf(null)

    /**
     * Assigned only in onDcUserLoaded, and observeDcCoupons is called only after that assignment,
     * so it is initialized before it is read.
     */
    private lateinit var dcDataSource: DcDataSource
    /**
     * Both DC components come from setupDc. Without a dcComponent, loadDcUser does nothing.
     */
    private var dcComponent: DcComponent? = null
    private var dcSessionComponent: DcSessionComponent? = null
    /**
     * Kept outside compositeDisposable so observeBenefits can replace just this subscription. A
     * clear of the composite in onReload does not touch it.
     */
    private var benefitsDisposable: Disposable? = null
    /**
     * At most one pending coupon status update and one gift certificate update are tracked. Each
     * new toggle disposes the previous one.
     */
    private var couponStateDisposable: Disposable? = null
    private var certificateStateDisposable: Disposable? = null
    /**
     * Cancelled before each relaunch, so only one payback coupon collection runs at a time.
     */
    private var paybackCouponsJob: Job? = null
    /**
     * Read once in init and passed to every CouponViewModel built afterwards.
     */
    private var shoppingListEnabled: Boolean = false
    private var navigation: GenussBenefits.GenussNavigation? = null
    private var dcCouponPresenter: DcCouponActivationContract.Presenter? = null
    /**
     * Holds the user, DC user, DC coupon and shopping list toggle subscriptions. clear(), used in
     * onReload and shutdown, disposes them but keeps the container usable for later additions.
     */
    val compositeDisposable = CompositeDisposable()
    private var currentUser: DbUser? = null

    /**
     * Source lists that updateFilters filters. genussCoupons is always a subset of coupons,
     * recomputed in onOverviewItems.
     */
    private var dcCoupons: List<BenefitViewModel> = emptyList()
    private var coupons: List<BenefitViewModel> = emptyList()
    var paybackCoupons: List<BenefitViewModel> = emptyList()
    private var genussCoupons: List<BenefitViewModel> = emptyList()
    /**
     * Ids of coupons or gift certificates whose activation was toggled and is still being
     * reflected. isTempItem makes such items pass both filterActivatable and filterActivated, so a
     * toggled item does not vanish from the filter it was tapped in. Updates with keepTempItems =
     * false empty this list.
     */
    private val tempItemIds: ArrayList<Int> = arrayListOf()

    init {
        // Runs first, so a pending cache clear in the SDK happens before any benefit is requested.
        clearBenefitCache()
        shoppingListEnabled = settingsDataSource.isFeatureSupported(Feature.ShoppingList)
        // With every list still empty, this trace leaves filter as [ALL] and every filtered list
        // empty: ACTIVE and ACTIVATABLE are not added, no branch removes ALL, and the resolved
        // filter can only be ALL. The one exception is a saved filter that is ALL.
        updateFilters(keepTempItems = false)
    }

    override fun onReload() {
        // Disposes the user, DC and toggle subscriptions before subscribing to the user again, so
        // a reload does not stack duplicate user observers.
        compositeDisposable.clear()
        observeUser()
    }

    override fun onReloadButtonClicked() {
        // The button is disabled after the reload is started, not before.
        onReload()
        reloadButtonEnabled.value = false
    }

    override fun trackScreen(page: Page, vararg dimension: Dimension) {
        analyticsManager.trackScreen(page, *dimension)
    }

    private fun observePaybackCoupons() {
        // The PAYBACK filter is added before the linked and consent checks, so it is offered even
        // when those checks return early.
        addFilter(BenefitsFilter.PAYBACK)
        paybackErrorViewModel.value = null

        // Being linked means either a non-zero card number on the local user or the stored
        // paybackLinked flag. For example, a card number of 0 with the flag set still counts as
        // linked.
        val profileCardNumber = userDataSource.loadLocalUser(false).paybackCardNumber
        // A missing card number or one of 0, with the paybackLinked preference unset, counts as
        // not linked.
        isPaybackLinked.value = (profileCardNumber != null && profileCardNumber != 0L) || globalPreferencesDataSource.paybackLinked

        if (!isPaybackLinked.value) {
            return
        }

        // Show error dialog if consent was not given yet
        if (!globalPreferencesDataSource.hasPaybackConsent) {
            // Clearing the list before updateFilters drops payback entries that were shown earlier
            // from every filtered list while consent is missing.
            paybackCoupons = emptyList()
            paybackErrorViewModel.value = PaybackErrorViewModel(
                R.string.Benefits_Payback_Error_Consent_Title,
                R.string.Benefits_Payback_Error_Consent_Subtitle,
                R.string.Benefits_Payback_Error_Consent_Button,
                { onPaybackConsentGiven() }
            )
            updateFilters()
            return
        }

        // Cancelling first matters because this method runs again after consent is given and on
        // each user change.
        paybackCouponsJob?.cancel()
        paybackCouponsJob = viewModelScope.launch {
            // mapNotNull drops failed results and results without a coupon list, so an error
            // emission keeps the previously shown payback coupons. Every successful emission also
            // clears tempItemIds through keepTempItems = false.
            paybackDataSource.getCoupons(false)
                .mapNotNull { result -> result.getOrNull()?.coupons?.let { convertPaybackCoupons(it) } }
                .collect { benefits ->
                    paybackCoupons = benefits.toList()
                    updateFilters(keepTempItems = false)
                }
        }
    }

    /**
     * The consent flag is stored before the call to observePaybackCoupons, so that call passes the
     * consent check and starts loading coupons.
     */
    private fun onPaybackConsentGiven() {
        PaybackBenefitUtil.updateConsent("TBD")
        globalPreferencesDataSource.hasPaybackConsent = true
        observePaybackCoupons()
    }

    /**
     * Wires each converted benefit to two callbacks: one opens the coupon details, the other
     * starts an activation request.
     */
    fun convertPaybackCoupons(coupons: List<PaybackCoupon>): Collection<BenefitViewModel> {
        return PaybackBenefitUtil.convertPaybackCouponsToBenefits(
            coupons,
            { coupon -> onPaybackCouponClicked(coupon) },
            { benefit -> onPaybackBenefitClicked(benefit) }
        )
    }

    private fun onPaybackCouponClicked(paybackCoupon: PaybackCoupon) {
        // Shop details are taken from the active shop of the last observed user. They are null
        // when there is no user or active shop.
        navigation?.navigateToPaybackCouponDetails(
            paybackCoupon,
            dbUser.value?.shops?.activeShop?.extractShopDetails()
        )
    }

    private fun onPaybackBenefitClicked(coupon: PaybackCouponBenefit) {
        viewModelScope.launch {
            val result = paybackDataSource.activateCoupon(coupon.paybackId)
            // A failed result shows the error. Success leaves the list to the coupon stream.
            if (result.isFailure) {
                showActivationError.value = true
            }
        }
    }

    /**
     * Bridges the callback-based image lookup to a suspend call. Each callback resumes the
     * continuation once, and an error resumes with null instead of throwing, so callers get null
     * for unresolved images.
     */
    suspend fun doResolveImageUrl(imageId: Int, size: Size): String? = suspendCoroutine { continuation ->
        imageSource.resolveImageUri(imageId, size.width, size.height, ImagePoolType.RETAILER_SHOP, object : Callback<Uri> {
            override fun onSuccess(uri: Uri?) = continuation.resume(uri?.toString())
            override fun onError(t: Throwable) = continuation.resume(null)
        })
    }

    fun onCouponClicked(coupon: Coupon) {
        // Navigation calls in this class are null-safe, so clicks before setupNavigation are
        // ignored.
        navigation?.navigateToCoupon(coupon)
    }

    fun onDcCouponClicked(coupon: DCCouponBenefit) {
        // The benefit is converted back to a DcCoupon before navigation, the same way
        // onActivateDCCouponClicked and onDcUserAccepted do.
        navigation?.navigateToDCCoupons(DcBenefitUtil.fromDCBenefitToDcCoupon(coupon))
    }

    fun onGiftCertificateClicked(giftCertificate: GiftCertificate) {
        navigation?.navigateToGiftcertificate(giftCertificate)
    }

    private fun filterActivatable(list: List<BenefitViewModel>): List<BenefitViewModel> {
        // && binds tighter than ||, so this reads (activatable and not ACTIVATED) or temp item. A
        // coupon whose activation is pending, with its id in tempItemIds, is therefore kept here
        // even after its state becomes ACTIVATED.
        return list.filter { it.isActivatable && it.activationState.value != ActivationState.ACTIVATED || isTempItem(it) }
    }

    private fun filterActivated(list: List<BenefitViewModel>): List<BenefitViewModel> {
        // Same precedence as filterActivatable. A temp item appears in both the activated and the
        // activatable lists.
        return list.filter { it.isActivatable && it.activationState.value == ActivationState.ACTIVATED || isTempItem(it) }
    }

    /**
     * Counts every VoucherViewModel, and each CouponViewModel whose type is neither DEFAULT nor
     * FOUR_OF_TEN_COUPON, such as status or promotion code coupons.
     */
    private fun isShownInGenuss(benefitViewModel: BenefitViewModel) = benefitViewModel is CouponViewModel && benefitViewModel.coupon.type != CouponType.DEFAULT && benefitViewModel.coupon.type != CouponType.FOUR_OF_TEN_COUPON || benefitViewModel is VoucherViewModel

    private fun observeCoupons(shopId: Int): Observable<List<Coupon>> {
        // doAfterNext sits upstream of observeOn, so the visited consumer runs on the emitting
        // thread after each distinct list is handed on, not on the main thread.
        return benefitsDataSource.fetchCoupons(shopId)
            .distinctUntilChanged()
            .doAfterNext(CouponsVisitedConsumer(shopId, this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged()
    }

    private fun observeGiftCertificates(shopId: Int): Observable<List<GiftCertificate>> {
        // Same pipeline as observeCoupons, with the gift certificate visit tracker.
        return benefitsDataSource.fetchGiftCertificates(shopId)
            .distinctUntilChanged()
            .doAfterNext(GiftCertificatesVisitedTracker(shopId, this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged()
    }

    private fun observeBenefits(dbShop: DbShop, cardId: Int) {
        // A card id or shop id of 0 shows the login teaser and returns before any subscription is
        // made.
        if (cardId == 0 || dbShop.shopId == 0) {
            pageState.value = PageState.LOGINTEASER
            return
        }

        // The previous combined subscription is disposed only on this path, after the zero-id
        // check.
        benefitsDisposable?.dispose()
        // combineLatest emits nothing until all three sources have emitted once. After that, any
        // change in certificates, coupons or shopping list items rebuilds the whole list. The
        // shopping list value itself is ignored and serves only as a trigger.
        benefitsDisposable = Observable.combineLatest(
            observeGiftCertificates(dbShop.shopId),
            observeCoupons(dbShop.shopId),
            shoppingListDataSource.getAllItems(),
            Function3<List<GiftCertificate>, List<Coupon>, List<*>, List<BenefitViewModel>> { certificates, coupons, _ ->
                buildList<BenefitViewModel> {
                    // Coupons are decorated with shopping list info before both builders, so
                    // promotion code and regular coupon view models see the same decorated data.
                    val decoratedCoupons = shoppingListDataSource.decorateCouponsWithShoppingListInfo(coupons.toMutableList())
                    // Promotion code items come first, so they lead the coupons list shown under
                    // ALL.
                    addAll(buildPromotionCodeItems(decoratedCoupons, certificates))
                    addAll(buildGenussItems(certificates, decoratedCoupons))
                }
            })
            .distinctUntilChanged()
            .subscribeBy(
                onError = { handleNoActiveShop() },
                onNext = this::onOverviewItems
            )
    }

    /**
     * Receives each combined list on the main thread. Any error ends the combined stream and is
     * handed to handleNoActiveShop.
     */
    private fun onOverviewItems(overviewItems: List<BenefitViewModel>) {
        // EMPTY is chosen only when this list and the DC and payback lists are all empty. It
        // returns before coupons and genussCoupons are updated.
        if (overviewItems.isEmpty() && dcCoupons.isEmpty() && paybackCoupons.isEmpty()) {
            pageState.value = PageState.EMPTY
            return
        }
        pageState.value = PageState.SUCCESS
        coupons = overviewItems
        genussCoupons = overviewItems.asSequence()
            .filter(this::isShownInGenuss)
            .toList()

        // GENUSS is only ever added here, never removed.
        if (genussCoupons.isNotEmpty()) {
            addFilter(BenefitsFilter.GENUSS)
        }
        // Keeps tempItemIds, so a pending toggle survives the refreshed lists.
        updateFilters()
    }

    /**
     * Reports a missing active shop, otherwise shows the error page.
     */
    private fun handleNoActiveShop() {
        // Reads the last user stored by onUserChanged. Only when there is no active shop is a
        // NoActiveShopException reported to errorDataSource.
        when (dbUser.value?.shops?.activeShop) {
            null -> errorDataSource.errorOccurred(NoActiveShopException())
            else -> pageState.value = PageState.ERROR
        }
    }

    private fun observeUser() {
        // The map step runs onUserChanged for its side effects, and the mapped value is discarded.
        // distinctUntilChanged skips users that are equal to the previous one.
        userDataSource.observeUser()
            .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged()
            .map { dbUser -> onUserChanged(dbUser) }
            .subscribeBy(
                onError = { throwable -> errorDataSource.errorOccurred(throwable) }
            )
            .addTo(compositeDisposable)
    }

    private fun onUserChanged(dbUser: DbUser) {
        // The user is stored first, because handleNoActiveShop and the view model builders read
        // dbUser.
        this.dbUser.value = dbUser

        if (dbUser.shops.activeShop == null) {
            // The exception is reported and then the page state is still set to ERROR.
            handleNoActiveShop()
            pageState.value = PageState.ERROR
            return
        }

        dbUser.shops?.activeShop?.let {
            observeBenefits(it, dbUser.cardId)
            // The two conditions need opposite results from isPaybackEnabled, so a single user
            // change starts either DC loading or payback observation, never both.
            if (it.hasDeutschlandCard() && !PaybackBenefitUtil.isPaybackEnabled(globalPreferencesDataSource)) {
                loadDcUser()
            }
            if (it.hasPayback() && PaybackBenefitUtil.isPaybackEnabled(globalPreferencesDataSource)) {
                isPaybackEnabled.value = true
                observePaybackCoupons()
            }
        }
    }

    private fun loadDcUser() {
        // Does nothing when setupDc has not provided a component. Errors while loading the DC user
        // are ignored.
        dcComponent?.provideDcUserDataSource()?.getDcUserData()?.subscribeBy(
            onError = { },
            onNext = this::onDcUserLoaded
        )?.addTo(compositeDisposable)
    }

    private fun onDcUserLoaded(dcUserWrapper: DcUserWrapper) {
        // Proceeds only when the wrapper carries a DC user. A session component given to setupDc
        // is reused. Otherwise a new one is built from the loaded user. That path needs
        // dcComponent to be non-null, which holds because this method is only reached through
        // dcComponent in loadDcUser.
        dcUserWrapper.takeIf { it.dcUser != null }?.let {
            dcDataSource = (dcSessionComponent ?: DaggerDcSessionComponent.builder()
                .dcComponent(dcComponent)
                .dcSessionModule(DcSessionModule(dcUser = it.dcUser!!, remoteDataSource = dcComponent!!.provideRemoteDataSource()))
                .build())
                .providesDcDataSource()

            // A further user subscription whose only job is to keep currentUser up to date.
            userDataSource.observeUser().subscribeBy(
                onNext = { user -> currentUser = user }
            ).addTo(compositeDisposable)

            // The presenter exists before any DC coupon is listed, so activation clicks from the
            // converted benefits find it.
            dcCouponPresenter = DcCouponActivationPresenter(this)
            // Observation is set up before fetchCoupons starts the request.
            observeDcCoupons()
            dcDataSource.fetchCoupons()
        }
    }

    private fun observeDcCoupons() {
        // Pairing with the active shop re-emits the same coupon list whenever the active shop
        // changes. Nothing is emitted until both sources have emitted.
        Observable.combineLatest(
            dcDataSource.getCoupons(),
            favoriteShopManager.observeActiveShop(),
            BiFunction { coupons: List<DcCoupon>, _: Any -> coupons }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { error -> errorDataSource.errorOccurred(error) },
                onNext = this::onDcCouponsLoaded
            ).addTo(compositeDisposable)
    }

    private fun onDcCouponsLoaded(list: List<DcCoupon>) {
        // An empty list changes nothing, and the previous dcCoupons stay.
        if (!list.isNullOrEmpty()) {
            // Coupons with status RDM are not displayed. The ACTIVATABLE and ACTIVE checks below
            // still look at the full list.
            val dcCoupons = list.filter { it.status != DcCouponDto.Status.RDM }
            // Example: a list holding one RDM coupon adds both ACTIVATABLE and ACTIVE, because RDM
            // is neither NRG nor REG. It does not add DEUTSCHLANDCARD, because the displayed list
            // is empty. updateFilters then removes ACTIVE and ACTIVATABLE again if no list
            // supports them.
            if (list.any { it.status != DcCouponDto.Status.NRG }) {
                addFilter(BenefitsFilter.ACTIVATABLE)
            }
            if (list.any { it.status != DcCouponDto.Status.REG }) {
                addFilter(BenefitsFilter.ACTIVE)
            }
            this.dcCoupons = DcBenefitUtil.convertDcCouponsToBenefits(
                dcCoupons,
                this::onDcCouponClicked,
                this::onActivateDCCouponClicked
            )

            if (dcCoupons.isNotEmpty()) {
                addFilter(BenefitsFilter.DEUTSCHLANDCARD)
            }
            updateFilters()
        }
    }

    private fun clearBenefitCache() {
        // The flag is reset before the SDK cache is cleared, so the clear runs at most once per
        // flag set.
        if (globalPreferencesDataSource.hasNewBenefits()) {
            globalPreferencesDataSource.setHasNewBenefits(false)
            vpSdk.clearCache()
        }
    }

    override fun selectFilter(filter: BenefitsFilter) {
        // Choosing the filter that is already selected does nothing. Any other choice resets
        // tempItemIds, and updateFilters saves the choice when it is offered.
        if (filter != selectedFilter.value) {
            updateFilters(filter = filter, keepTempItems = false)
        }
    }

    override fun setupNavigation(nav: GenussBenefits.GenussNavigation) {
        this.navigation = nav
    }

    override fun setupDc(dcComponent: DcComponent, dcSessionComponent: DcSessionComponent?) {
        // A null session component is allowed. onDcUserLoaded then builds one from the loaded DC
        // user.
        this.dcComponent = dcComponent
        this.dcSessionComponent = dcSessionComponent
    }

    override fun gotoDCTerms(publicPromotionId: String, formUrl: String) {
        navigation?.navigateToDCTerms(publicPromotionId, formUrl)
    }

    /**
     * Builds the authentication URI from the main host and path string resources, then starts the
     * matching activity.
     */
    override fun navigateToIntroScreen(activity: Activity) = activity.navigateToActivity(
        UriGenerator.buildUri(
            activity,
            de.raldetec.core.R.string.host_main,
            activity.getString(de.raldetec.core.R.string.path_authentication)
        )
    )

    override fun navigateToLinkPayback(activity: Activity) = activity.navigateToActivity(
        UriDestination.UserManagement(activity).paybackUri
    )

    override fun navigateToPaybackCoupons(activity: Activity) = activity.navigateToActivity(
        Uri.parse(activity.getString(R.string.Payback_All_Coupons_Url))
    )

    override fun onActivateDCCouponClicked(dcCouponBenefit: DCCouponBenefit) {
        // An already active DC coupon opens its details instead of starting another activation. An
        // inactive one goes to the presenter, which may then ask for data protection consent.
        if (dcCouponBenefit.active) {
            navigation?.navigateToDCCoupons(DcBenefitUtil.fromDCBenefitToDcCoupon(dcCouponBenefit))
        } else {
            dcCouponPresenter?.onActivateCouponClicked(DcBenefitUtil.fromDCBenefitToDcCoupon(dcCouponBenefit))
        }
    }

    override fun showDataProtectionDialog(forms: List<DcDataProtectionForm>, dcCoupon: DcCoupon) {
        // Only the first form's HTML URL is shown, paired with the coupon so the later acceptance
        // can be tied back to it.
        dcProtectionForm.value = Pair(dcCoupon, forms[0].formText.htmlUrl)
    }

    override fun onDCCouponActivationFailed(dcCoupon: DcCoupon) {
        // Hands the failure back to the presenter, which decides the follow-up.
        dcCouponPresenter?.onCouponActivationFailed(dcCoupon)
    }

    override fun onDcUserAccepted(couponId: String) {
        // Looks up the displayed DC coupon by publicPromotionId and passes it to the presenter as
        // accepted. dcCoupons holds only DC view models, which the casts rely on.
        val model = dcCoupons.firstOrNull {
            (it as DCCouponViewModel).coupon.publicPromotionId == couponId
        }
        dcCouponPresenter?.onUserAccepted(DcBenefitUtil.fromDCBenefitToDcCoupon((model as DCCouponViewModel).coupon))
    }

    fun toggleShoppingList(isAdding: Boolean, coupon: Coupon) {
        // Only errors are handled here. The subscription is in compositeDisposable, so a reload or
        // shutdown cancels it.
        compositeDisposable.add(shoppingListDataSource.toggleCouponOnShoppingList(isAdding, coupon)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { errorDataSource.errorOccurred(it) }))
    }

    /**
     * Recomputes the available filters and the filtered benefit lists.
     * @param filter the filter to select, if it is available
     * @param keepTempItems keeps the ids of benefits whose state change is still pending
     */
    fun updateFilters(
        filter: BenefitsFilter? = null,
        keepTempItems: Boolean = true
    ) {
        // Without keepTempItems, pending toggles stop protecting their items, and they fall back
        // to their real activation state.
        if (keepTempItems.not()) {
            tempItemIds.clear()
        }

        val activatedCoupons = filterActivated(coupons)
        val activatedDcCoupons = filterActivated(dcCoupons)
        val activatedPaybackCoupons = filterActivated(paybackCoupons)

        // ACTIVE is offered only if some list has an activated or temp item. This can remove an
        // ACTIVE filter that a builder or addFilter just added, for example when the only coupon
        // is activatable and not yet activated.
        BenefitsFilter.ACTIVE.setupFilter(activatedCoupons.isNotEmpty() || activatedDcCoupons.isNotEmpty() || activatedPaybackCoupons.isNotEmpty())

        val filteredCoupons = filterActivatable(coupons)
        val filteredDcCoupons = filterActivatable(dcCoupons)
        val filteredPaybackCoupons = filterActivatable(paybackCoupons)

        // Same rule for ACTIVATABLE, based on the activatable lists.
        BenefitsFilter.ACTIVATABLE.setupFilter(filteredCoupons.isNotEmpty() || filteredDcCoupons.isNotEmpty() || filteredPaybackCoupons.isNotEmpty())

        // Example: 3 coupons, all 3 counting as genuss, with no DC or payback coupons. ALL is
        // hidden and GENUSS is preselected, because both views would show the same items.
        if (genussCoupons.isNotEmpty() && dcCoupons.isEmpty() && paybackCoupons.isEmpty() && coupons.size == genussCoupons.size) {
            this.filter.remove(BenefitsFilter.ALL)
            selectedFilter.value = BenefitsFilter.GENUSS
        } else if (coupons.isEmpty() && dcCoupons.isNotEmpty()) {
            this.filter.remove(BenefitsFilter.ALL)
            selectedFilter.value = BenefitsFilter.DEUTSCHLANDCARD
        } else if (coupons.isEmpty() && paybackCoupons.isNotEmpty()) {
            this.filter.remove(BenefitsFilter.ALL)
            selectedFilter.value = BenefitsFilter.PAYBACK
        } else if (this.filter.contains(BenefitsFilter.ALL).not()) {
            this.filter.add(0, BenefitsFilter.ALL)
            selectedFilter.value = BenefitsFilter.ALL
        }

        // Resolution order: the requested filter if it is offered (it is then persisted), else the
        // last saved filter if still offered, else the current selection if still offered, else
        // ALL. A requested or saved filter overrides any selection made just above.
        val currentFilter = filter?.takeIf { this.filter.contains(it) }
            ?.also { genussPreferencesDataSource.setLastActiveBenefitFilter(it.name) }
            ?: genussPreferencesDataSource.lastActiveBenefitFilter?.let { BenefitsFilter.parse(it) }?.takeIf { this.filter.contains(it) }
            ?: selectedFilter.value.takeIf { this.filter.contains(it) }
            ?: BenefitsFilter.ALL

        when (currentFilter) {
            // Under ALL, the three lists show everything, including RDM-filtered DC coupons only
            // as far as onDcCouponsLoaded kept them.
            BenefitsFilter.ALL -> {
                couponListFiltered.value = coupons
                dcCouponListFiltered.value = dcCoupons
                paybackListFiltered.value = paybackCoupons
            }

            // GENUSS shows only the genuss subset of shop coupons and hides DC and payback
            // coupons.
            BenefitsFilter.GENUSS -> {
                couponListFiltered.value = genussCoupons
                dcCouponListFiltered.value = emptyList()
                paybackListFiltered.value = emptyList()
            }

            // The activatable and activated lists include temp items, so a toggled item stays
            // under the filter it was tapped in.
            BenefitsFilter.ACTIVATABLE -> {
                couponListFiltered.value = filteredCoupons
                dcCouponListFiltered.value = filteredDcCoupons
                paybackListFiltered.value = filteredPaybackCoupons
            }

            BenefitsFilter.ACTIVE -> {
                couponListFiltered.value = activatedCoupons
                dcCouponListFiltered.value = activatedDcCoupons
                paybackListFiltered.value = activatedPaybackCoupons
            }

            BenefitsFilter.DEUTSCHLANDCARD -> {
                couponListFiltered.value = emptyList()
                dcCouponListFiltered.value = dcCoupons
                paybackListFiltered.value = emptyList()
            }

            BenefitsFilter.PAYBACK -> {
                couponListFiltered.value = emptyList()
                dcCouponListFiltered.value = emptyList()
                paybackListFiltered.value = paybackCoupons
            }
        }
        // The resolved filter is stored last, replacing any value set by the branches above.
        selectedFilter.value = currentFilter
    }

    private fun buildCouponViewModels(coupons: List<Coupon>): List<BenefitViewModel> {
        return buildList {
            // Builds only regular coupons: DEFAULT or FOUR_OF_TEN_COUPON type and not
            // BRAND_LOTTERY. The user status falls back to BRONZE when no user is known.
            coupons.filter { it.discountType != DiscountType.BRAND_LOTTERY && (it.type == CouponType.DEFAULT || it.type == CouponType.FOUR_OF_TEN_COUPON) }
                .let { filteredCoupons ->
                    if (filteredCoupons.isNotEmpty()) {
                        addAll(filteredCoupons.map {
                            CouponViewModel(
                                coupon = it,
                                userStatus = dbUser.value?.status ?: User.Status.BRONZE,
                                isShoppingListSupported = shoppingListEnabled,
                                resolveImageUrl = this@GenussBenefitsViewModel::doResolveImageUrl,
                                onClickListener = this@GenussBenefitsViewModel::onCouponClicked,
                                onShoppingListToggleListener = this@GenussBenefitsViewModel::toggleShoppingList,
                                onActivateClickListener = this@GenussBenefitsViewModel::changeCouponState
                            )
                        })
                    }
                }
        }
    }

    private fun buildStatusCouponViewModels(coupons: List<Coupon>): List<BenefitViewModel> {
        return buildList {
            // Handles STATUS_COUPON coupons, excluding BRAND_LOTTERY. While mapping, it adds
            // ACTIVE for active user-activated coupons and ACTIVATABLE for inactive ones, which
            // updateFilters may trim again.
            coupons.filter { it.type == CouponType.STATUS_COUPON && it.discountType != DiscountType.BRAND_LOTTERY }
                .let { filteredCoupons ->
                    addAll(filteredCoupons.map { coupon ->
                        // User-activated coupons make the matching filter available
                        if (coupon.activationType == ActivationType.USER_ACTIVATED) {
                            if (coupon.active) addFilter(BenefitsFilter.ACTIVE) else addFilter(BenefitsFilter.ACTIVATABLE)
                        }
                        CouponViewModel(
                            coupon = coupon,
                            userStatus = dbUser.value?.status ?: User.Status.BRONZE,
                            isShoppingListSupported = shoppingListEnabled,
                            resolveImageUrl = this@GenussBenefitsViewModel::doResolveImageUrl,
                            onClickListener = this@GenussBenefitsViewModel::onCouponClicked,
                            onShoppingListToggleListener = this@GenussBenefitsViewModel::toggleShoppingList,
                            onActivateClickListener = this@GenussBenefitsViewModel::changeCouponState
                        )
                    })
                }
        }
    }

    private fun buildVoucherViewModels(giftCertificates: List<GiftCertificate>): List<BenefitViewModel> {
        // Only DEFAULT gift certificates are built here. Promotion code certificates are built in
        // buildPromotionCodeItems. toList forces the lazy sequence, so the addFilter side effects
        // happen during this call.
        return giftCertificates.asSequence()
            .filter(this::isDefaultGiftCertificate).map { giftCertificate ->
                // User-activated gift certificates make the matching filter available
                if (giftCertificate.active && giftCertificate.activationType == ActivationType.USER_ACTIVATED) {
                    addFilter(BenefitsFilter.ACTIVE)
                }
                if (!giftCertificate.active && giftCertificate.activationType == ActivationType.USER_ACTIVATED) {
                    addFilter(BenefitsFilter.ACTIVATABLE)
                }
                VoucherViewModel(
                    voucher = giftCertificate,
                    onClickListener = this::onGiftCertificateClicked,
                    onActivateClickListener = this::changeCertificateState
                )
            }
            .toList()
    }

    private fun buildGenussItems(
        giftCertificates: List<GiftCertificate>,
        coupons: List<Coupon>
    ): List<BenefitViewModel> {
        // Order within the list: vouchers, then status coupons, then regular coupons.
        return buildList {
            if (coupons.isNotEmpty() || giftCertificates.isNotEmpty()) {
                addAll(buildVoucherViewModels(giftCertificates))
                addAll(buildStatusCouponViewModels(coupons))
                addAll(buildCouponViewModels(coupons))
            }
        }
    }

    private fun buildPromotionCodeItems(
        coupons: List<Coupon>,
        giftCertificates: List<GiftCertificate>
    ): List<BenefitViewModel> {
        return buildList {
            // The newly activated item is read and then cleared at once, so the hint and the
            // scroll target are produced only by the first build after an activation.
            val newActivatedItem = promotionCodeDataSource.getNewActivatedItemOrNull()
            var activatedItemId: Int
            promotionCodeDataSource.clearActivatedData()

            // -1 marks the case where there is no new item.
            activatedItemId = newActivatedItem?.itemId ?: -1
            if(newActivatedItem != null) showPromotionCodeAddedHint.value = true

            // An activated coupon that is already loaded stays among the promotion code coupons.
            val filteredCoupons =
                coupons.filter { it.id != activatedItemId || newActivatedItem is PromotionCodeActivationItem.Coupon }.filter { it.type == CouponType.PROMOTION_CODE }
            // A gift certificate with the newly activated id is left out here, because the new
            // item is added separately below, marked to animate.
            val filteredGiftCertificates =
                giftCertificates.filter { it.id != activatedItemId }
                    .filter { it.type == GiftCertificateType.PROMOTION_CODE }

            // Runs when there is at least one promotion code coupon or certificate, or a new item,
            // even if that new item is not yet among the loaded benefits.
            if (filteredCoupons.isNotEmpty() || filteredGiftCertificates.isNotEmpty() || newActivatedItem != null) {
                val promotionCodeGiftCertificates = filteredGiftCertificates.map {
                    VoucherViewModel(
                        voucher = it,
                        onClickListener = this@GenussBenefitsViewModel::onGiftCertificateClicked,
                        onActivateClickListener = this@GenussBenefitsViewModel::changeCertificateState,
                    )
                }
                val promotionCodeCoupons = filteredCoupons.map {
                    CouponViewModel(
                        coupon = it,
                        userStatus = dbUser.value?.status ?: User.Status.BRONZE,
                        isShoppingListSupported = shoppingListEnabled,
                        resolveImageUrl = this@GenussBenefitsViewModel::doResolveImageUrl,
                        onClickListener = this@GenussBenefitsViewModel::onCouponClicked,
                        onShoppingListToggleListener = this@GenussBenefitsViewModel::toggleShoppingList,
                        onActivateClickListener = this@GenussBenefitsViewModel::changeCouponState
                    )
                }

                // Builds the extra items for the new activation, which are placed first in the
                // list.
                val genussViewModels = when (newActivatedItem) {
                    is PromotionCodeActivationItem.Coupon -> {
                        scrollToId.value = "coupon-" + newActivatedItem.coupon.id
                        // The activated coupon is already among the loaded coupons: no promotion code items
                        if(coupons.any { it.id == newActivatedItem.coupon.id }) {
                            // No extra item is added for it; it and the other promotion code
                            // coupons and gift certificates are still listed below.
                            emptyList()
                        } else {
                            // A coupon that is not yet in the loaded list is added from the
                            // activation item itself, so it shows before the next fetch contains
                            // it.
                            listOf(CouponViewModel(
                                coupon = newActivatedItem.coupon,
                                userStatus = dbUser.value?.status ?: User.Status.BRONZE,
                                isShoppingListSupported = shoppingListEnabled,
                                resolveImageUrl = this@GenussBenefitsViewModel::doResolveImageUrl,
                                onClickListener = this@GenussBenefitsViewModel::onCouponClicked,
                                onShoppingListToggleListener = this@GenussBenefitsViewModel::toggleShoppingList,
                                onActivateClickListener = this@GenussBenefitsViewModel::changeCouponState
                            ))
                        }
                    }
                    is PromotionCodeActivationItem.GiftCertificate -> {
                        scrollToId.value = "voucher-" + newActivatedItem.giftCertificate.id
                        listOf(VoucherViewModel(
                            voucher = newActivatedItem.giftCertificate,
                            shouldAnimate = true,
                            onClickListener = this@GenussBenefitsViewModel::onGiftCertificateClicked,
                            onActivateClickListener = this@GenussBenefitsViewModel::changeCertificateState
                        ))
                    }
                    // No new activation means no extra item, and no scroll target is set.
                    null -> listOf()
                }

                // Final order: new item, then promotion code vouchers, then promotion code
                // coupons.
                if (genussViewModels.isNotEmpty()) addAll(genussViewModels)
                if (promotionCodeGiftCertificates.isNotEmpty()) addAll(promotionCodeGiftCertificates)
                if (promotionCodeCoupons.isNotEmpty()) addAll(promotionCodeCoupons)
            }
        }
    }

    override fun changeCouponState(vm: BenefitViewModel) {
        // Disposes the previous coupon update, so only the latest toggle's error handling still
        // runs.
        couponStateDisposable?.dispose()
        // Saves the current filter so later updateFilters calls resolve back to it.
        saveLastFilter()

        if (vm.benefit is Coupon) {
            val coupon = vm.benefit as Coupon
            // Example: tapping inactive coupon 42 adds 42 to tempItemIds, adds ACTIVE, and
            // requests active = true. On failure, 42 is removed again and the filters are
            // recomputed. A successful result is not handled here.
            toggleTempItem(coupon.id)
            if (!vm.benefit.active) addFilter(BenefitsFilter.ACTIVE) else addFilter(BenefitsFilter.ACTIVATABLE)
            couponStateDisposable = benefitsDataSource.updateCouponStatus(!vm.benefit.active, coupon.id)
                .doOnError {
                    errorDataSource.errorOccurred(it)
                    showActivationError.value = true
                    toggleTempItem(coupon.id)
                    updateFilters()
                }.subscribeBy(onError = { })
        }
    }

    override fun changeCertificateState(benefitViewModel: BenefitViewModel) {
        certificateStateDisposable?.dispose()
        saveLastFilter()

        // Same flow as changeCouponState, without adding a filter. Errors are wrapped in
        // GiftCertificateException, which also records whether the cause was a NetworkException.
        if (benefitViewModel.benefit is GiftCertificate) {
            val giftCertificate = benefitViewModel.benefit as GiftCertificate
            toggleTempItem(giftCertificate.id)
            certificateStateDisposable =
                benefitsDataSource.updateGiftCertificates(!giftCertificate.active, giftCertificate.id)
                    .doOnError {
                        errorDataSource.errorOccurred(
                            ErrorDataSource.Container.createError(
                                GiftCertificateException(it.message, it is NetworkException)
                            )
                        )
                        showActivationError.value = true
                        toggleTempItem(giftCertificate.id)
                        updateFilters()
                    }.subscribeBy(onError = { })
        }
    }

    /**
     * Only DEFAULT certificates go into the genuss items.
     */
    private fun isDefaultGiftCertificate(giftCertificate: GiftCertificate) = giftCertificate.type == GiftCertificateType.DEFAULT

    private fun isTempItem(benefitViewModel: BenefitViewModel): Boolean {
        // View models other than coupons and vouchers map to id 0, so they count as temp items
        // only if 0 is in tempItemIds.
        val id = when (benefitViewModel) {
            is CouponViewModel -> benefitViewModel.coupon.id
            is VoucherViewModel -> benefitViewModel.voucher.id
            else -> 0
        }
        return tempItemIds.contains(id)
    }

    private fun toggleTempItem(id: Int) {
        // A second toggle of the same id removes it, and remove takes the Int as a value, not an
        // index. This is how a failed request undoes its earlier mark.
        if (tempItemIds.contains(id)) {
            tempItemIds.remove(id)
        } else {
            tempItemIds.add(id)
        }
    }

    private fun addFilter(filterType: BenefitsFilter) {
        // Adding an existing filter is a no-op. The sort keeps the list in enum ordinal order.
        if (filter.contains(filterType).not()) filter.add(filterType)
        filter.sortBy { it.ordinal }
    }

    /**
     * Adds or removes the receiver filter from the offered list to match enabled, then sorts by
     * ordinal.
     */
    private fun BenefitsFilter.setupFilter(enabled: Boolean) {
        if (!enabled && filter.contains(this)) {
            filter.remove(this)
        } else if (enabled && !filter.contains(this)) {
            filter.add(this)
        }
        filter.sortBy { it.ordinal }
    }

    fun saveLastFilter() {
        // Stored by enum name, so updateFilters can parse it back through BenefitsFilter.parse.
        genussPreferencesDataSource.setLastActiveBenefitFilter(selectedFilter.value.name)
    }

    override fun shutdown() {
        // Disposes the combined benefits stream, the composite subscriptions and both pending
        // status updates.
        benefitsDisposable?.dispose()
        compositeDisposable.clear()
        couponStateDisposable?.dispose()
        certificateStateDisposable?.dispose()
    }
}
