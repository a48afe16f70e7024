/*
 * Drives the checkout code screen: it picks loyalty or payment mode, loads the user's active shop,
 * fetches a short-lived code for that shop, formats it for display and counts down until it
 * expires. Compose State and StateFlow fields hold what the screen shows, while one-off actions
 * such as asking for a PIN or showing a dialog go out through the events LiveData. Most data
 * arrives through RxJava chains that work on the io scheduler and deliver on the main thread, and
 * each Rx subscription is added to one CompositeDisposable that stop clears. start must run first,
 * and a fresh payment code can only be fetched once a PIN has arrived through onPinResult.
 */
package raldetec.digital.app.raldetec2020.ui.checkout

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Page
import de.raldetec.analytics.data.atinternet.OpenedFrom
import de.raldetec.app.data.shop.ShopDataSource
import de.raldetec.app.data.shop.ShopWifiUseCase
import de.raldetec.app.data.shop.usecases.AddFavoriteShopUseCase
import de.raldetec.app.data.shop.usecases.ChooseOtherShopUseCase
import de.raldetec.app.data.tracking.TrackCouponsAndGiftCertificateVisitedUseCase
import de.raldetec.app.ui.checkout.CheckoutCodeMode
import de.raldetec.app.ui.shops.ShopsViewType
import de.raldetec.app.usecase.GetRedeemCodeUseCase
import de.raldetec.data.location.LocationSource
import de.raldetec.data.network.NetworkInfoDataSource
import de.raldetec.data.payment.PaymentType
import de.raldetec.data.preferences.CheckoutMode
import de.raldetec.data.preferences.GenussPreferencesDataSource
import de.raldetec.data.preferences.GlobalPreferencesDataSource
import de.raldetec.data.rest.NetworkException
import de.raldetec.database.entity.DbShop
import de.raldetec.logging.LoggingAttributes
import de.raldetec.logging.LoggingUtil
import de.raldetec.payment.PaymentDataSource
import de.raldetec.payment.PaymentStatus
import de.raldetec.payment.data.PaymentLogin
import de.raldetec.sdk.RedeemInfo
import de.raldetec.sdk.Shop
import de.raldetec.util.BarcodeUtil
import de.raldetec.util.DateTimeUtil
import de.raldetec.util.LogUtil

import raldetec.digital.app.benefits.coupons.payback.PaybackBenefitUtil
import raldetec.digital.app.raldetec2020.data.user.UserDataSource

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.time.Duration.Companion.minutes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import kotlinx.datetime.Instant

import retrofit2.HttpException

/**
 * Implements Checkout.ViewModel from injected collaborators; only the shop wifi helper below is
 * built here instead of injected.
 */
class CheckoutViewModel @Inject constructor(
    private val userDataSource: UserDataSource,
    private val getRedeemCodeUseCase: GetRedeemCodeUseCase,
    private val genussPreferencesDataSource: GenussPreferencesDataSource,
    private val paymentDataSource: PaymentDataSource,
    private val chooseOtherShopUseCase: ChooseOtherShopUseCase,
    private val locationSource: LocationSource,
    private val addFavoriteShopUseCase: AddFavoriteShopUseCase,
    private val shopDataSource: ShopDataSource,
    private val validUntilModifier: ValidUntilModifier,
    private val checkoutTokens: CheckoutTokens,
    private val analyticsManager: AnalyticsManager,
    private val trackCouponsAndGiftCertificateVisitedUseCase: TrackCouponsAndGiftCertificateVisitedUseCase,
    private val networkInfoDataSource: NetworkInfoDataSource,
    private val globalPreferencesDataSource: GlobalPreferencesDataSource,
) : Checkout.ViewModel {

    companion object {
        /**
         * Log domain shared by the success and the error log of code loading.
         */
        const val LOG_DOMAIN_VP_SDK = "ValuePhoneSDK"

        /**
         * Message logged when fetching either a loyalty or a payment code fails; the next one is
         * logged with the loading time when a code is shown.
         */
        const val LOG_CHECKOUT_VPNOWID_ERROR = "CheckoutView_vpNowId_Error"
        const val LOG_CHECKOUT_VPNOWID_SUCCESS = "CheckoutView_vpNowId_Displayed"

    }
    /**
     * Built from the injected shop, user, location, network, preferences and analytics sources;
     * only checkShopWifi and onShopWifiDialogShown use it.
     */
    private var shopWifiUseCase = ShopWifiUseCase(shopDataSource, userDataSource, locationSource, networkInfoDataSource, genussPreferencesDataSource, analyticsManager)

    /**
     * Starts at Loyalty; selectMode replaces it during start, and persistCheckoutMode reads it
     * back.
     */
    private val _mode = mutableStateOf(CheckoutScreenMode.Loyalty)
    private val _shopName = mutableStateOf("")
    private val _shopAddress = mutableStateOf("")
    /**
     * Formatted code shown on screen; applyMode and resetAndRestart empty it so an old code is
     * never shown for a new mode or shop.
     */
    private val _token = mutableStateOf("")
    /**
     * Remaining validity as "m:ss", rewritten by every countdown tick.
     */
    private val _tokenTimeLeft = MutableStateFlow("")
    /**
     * Raw id from the last applied token, before applyNowId formats it into _token.
     */
    private val _raldetecId = MutableStateFlow<String?>(null)
    private val _paymentType = mutableStateOf(PaymentType.NONE)
    private val _events = MutableLiveData<Event<CheckoutEvent>>()
    /**
     * LOADING while a code request runs, SHOW_NOW_ID on success, ERROR on failure and
     * TOKEN_EXPIRED once the countdown passes validUntil.
     */
    private val _activeViewState = MutableStateFlow(ActiveCardState.LOADING)
    private val _paybackCardId = MutableStateFlow<String?>(null)
    private val _paybackEnabled: MutableState<Boolean> = mutableStateOf(false)
    private val _paymentProviderZW: MutableState<Boolean> = mutableStateOf(false)
    private val _paybackLinked: MutableState<Boolean> = mutableStateOf(false)

    override val mode: State<CheckoutScreenMode> = _mode
    override val shopName: State<String> = _shopName
    override val shopAddress: State<String> = _shopAddress
    override val token: State<String> = _token
    override val tokenTimeLeft: StateFlow<String> = _tokenTimeLeft.asStateFlow()
    override val raldetecId: StateFlow<String?> = _raldetecId.asStateFlow()
    override val paymentType: State<PaymentType> = _paymentType
    override val events: LiveData<Event<CheckoutEvent>> = _events
    override val activeViewState: StateFlow<ActiveCardState> = _activeViewState.asStateFlow()
    override val paybackCardId: StateFlow<String?> = _paybackCardId.asStateFlow()
    override val isPaybackEnabled: State<Boolean> = _paybackEnabled
    override val isPaymentProviderZW: State<Boolean> = _paymentProviderZW
    override val isPaybackLinked: State<Boolean> = _paybackLinked

    private val disposables = CompositeDisposable()
    /**
     * Kept apart from disposables so each can be disposed on its own; every one of them is also
     * added to disposables, so stop disposes them too.
     */
    private var timerDisposable: Disposable? = null
    private var paymentDisposable: Disposable? = null
    private var loyaltyDisposable: Disposable? = null

    /**
     * Held only in this field; while null, selectMode asks for a PIN instead of fetching a payment
     * code.
     */
    private var pin: String? = null
    /**
     * Set by applyActiveShop; returnedFromShopSearch compares against it, and ShowPaymentInfo
     * sends 0 while it is still null.
     */
    private var activeShopId: Int? = null

    /**
     * Tracking first, then mode selection, which starts a code fetch, then the nearby-shop check,
     * which runs independently of the fetch.
     */
    override fun start() {
        trackCouponsAndGiftCertificateVisitedUseCase.trackCouponsGiftCertificatesVisited()
        selectInitialMode()
        checkIfUserNearShop()
    }

    override fun trackScreen() {
        analyticsManager.trackScreen(Page.PAYMENT_CODE)
    }

    /**
     * Cached tokens are cleared first so the fetches after start cannot show the previous shop's
     * code; stop disposes every subscription, including the ticker, before start builds them
     * again. The PIN is kept.
     */
    private fun resetAndRestart() {
        checkoutTokens.clear()
        _token.value = ""
        _tokenTimeLeft.value = ""
        stop()
        start()
    }

    private fun selectInitialMode() {
        selectMode(defaultMode())
    }

    /**
     * Reuses the mode saved on the last visit.
     */
    private fun defaultMode(): CheckoutScreenMode =
        if (genussPreferencesDataSource.checkoutMode == CheckoutMode.Payment) {
            CheckoutScreenMode.Payment
        } else {
            CheckoutScreenMode.Loyalty
        }

    /**
     * Payment is possible only with a cached status of REGISTERED; any other status falls back to
     * Loyalty whatever was requested. Without a PIN the mode is left unchanged while the PIN
     * prompt runs, so persistCheckoutMode saves the current mode; e.g. on a first start with
     * Payment saved and no PIN, Loyalty stays in mode and is saved until onPinResult calls back in
     * here.
     */
    private fun selectMode(selectedMode: CheckoutScreenMode) {
        if (paymentDataSource.cachedPaymentStatus.status == PaymentStatus.Status.REGISTERED) {
            if (selectedMode == CheckoutScreenMode.Loyalty) {
                applyMode(CheckoutScreenMode.Loyalty)
                fetchLoyaltyToken()
            } else if (pin == null) {
                loadActiveShopForPin()
            } else {
                applyMode(CheckoutScreenMode.Payment)
                fetchPaymentToken()
            }
        } else {
            applyMode(CheckoutScreenMode.Loyalty)
            fetchLoyaltyToken()
        }
        persistCheckoutMode()
    }

    /**
     * Any error is only logged and no prompt appears; on success the prompt carries the active
     * shop's id.
     */
    private fun loadActiveShopForPin() {
        activeShopMaybe()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { error -> LogUtil.logError(this::class, "Get active shop error", error) },
                onSuccess = { activeShop ->
                    _events.value = Event(CheckoutEvent.AskForPin(activeShop.shopId))
                }
            ).addTo(disposables)
    }

    /**
     * Adds the chosen shop as a favorite with view type UNKNOWN and 0; only an AddedToFavorites
     * status restarts the screen, and any other status is ignored.
     */
    override fun onChangeShop(shop: Shop) {
        addFavoriteShopUseCase
            .create(
                AddFavoriteShopUseCase.AddFavoriteShopUseCaseDataHolder(
                    shop,
                    ShopsViewType.UNKNOWN,
                    0
                )
            )
            .subscribeBy(onNext = {
                if (it is AddFavoriteShopUseCase.AddStatus.AddedToFavorites) {
                    resetAndRestart()
                }
            }).addTo(disposables)
    }

    /**
     * An empty token means no code is showing, e.g. applyMode cleared it while the PIN prompt was
     * open, so the screen falls back to loyalty; if a code is shown, the current mode stays.
     */
    override fun onPinEntryCancelled() {
        if (token.value.isEmpty()) {
            selectMode(CheckoutScreenMode.Loyalty)
        }
    }

    /**
     * The PIN is stored before selectMode so that, with a REGISTERED status, it takes the Payment
     * branch and fetchPaymentToken can log in with it.
     */
    override fun onPinResult(
        pin: String,
        login: PaymentLogin
    ) {
        this.pin = pin
        applyPaymentToken(login)
        selectMode(CheckoutScreenMode.Payment)
    }

    /**
     * The when covers both screen modes, so each one maps to a stored mode.
     */
    private fun persistCheckoutMode() {
        val checkoutMode = when (mode.value) {
            CheckoutScreenMode.Loyalty -> CheckoutMode.Loyalty
            CheckoutScreenMode.Payment -> CheckoutMode.Payment
        }
        genussPreferencesDataSource.setCheckoutMode(checkoutMode)
    }

    /**
     * Only the first user emission is used, so later user changes do not re-run a caller. A
     * missing active shop becomes an IllegalStateException error, and applyActiveShop runs on the
     * main thread before any caller sees the shop, so each caller also refreshes shop name,
     * address and payment type.
     */
    private fun activeShopMaybe() = userDataSource.observeUser()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .firstElement()
        .map { it.shops.activeShop ?: throw IllegalStateException("User doesn't have active shop") }
        .doOnSuccess { applyActiveShop(it) }

    override fun onChangeShopClicked() {
        _events.value = Event(CheckoutEvent.SelectShop)
    }

    override fun onCloseClicked() {
        _events.value = Event(CheckoutEvent.Close)
    }

    /**
     * Returns the cached token while checkoutTokens still holds one; a network request only
     * happens after the cache was cleared, e.g. by expiry in updateCountdown.
     */
    override fun onRefreshTokenClicked() {
        if (mode.value == CheckoutScreenMode.Loyalty) {
            fetchLoyaltyToken()
        } else {
            fetchPaymentToken()
        }
    }

    /**
     * From Payment this always goes back to Loyalty. From Loyalty only a REGISTERED status
     * switches; every other status shows payment info with the status and the shop id, or 0 if no
     * shop was loaded yet.
     */
    override fun onSwitchModeClicked() {
        if (mode.value == CheckoutScreenMode.Payment) {
            selectMode(CheckoutScreenMode.Loyalty)
        } else {
            val paymentStatus = paymentDataSource.cachedPaymentStatus
            when (paymentStatus.status) {
                PaymentStatus.Status.REGISTERED -> selectMode(CheckoutScreenMode.Payment)
                PaymentStatus.Status.TRANSACTION_PENDING -> {
                    _events.value = Event(
                        CheckoutEvent.ShowPaymentInfo(
                            paymentStatus,
                            activeShopId ?: 0
                        )
                    )
                }
                else -> {
                    _events.value = Event(
                        CheckoutEvent.ShowPaymentInfo(
                            paymentStatus,
                            activeShopId ?: 0
                        )
                    )
                }
            }
        }
    }

    /**
     * A cached loyalty token is shown without any request. Otherwise the chain loads the active
     * shop, requests a redeem code for its id and passes it through validUntilModifier; the start
     * time is taken before subscribing so the logged duration covers the whole load.
     */
    private fun fetchLoyaltyToken() {
        checkoutTokens.getLoyaltyToken()?.let {
            applyLoyaltyToken(it)
            return
        }

        val logStartTime = DateTimeUtil.now()
        val maybe = activeShopMaybe()
            .doOnError { error -> LogUtil.logError(this::class, "Get active shop error", error) }
            .flatMapSingle { getRedeemCodeUseCase.getRedeemCode(it.shopId) }
            .map { validUntilModifier.modify(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { _activeViewState.value = ActiveCardState.LOADING }

        setPaymentDisposable(maybe.subscribeBy(
            onError = { error ->
                _activeViewState.value = ActiveCardState.ERROR
                timerDisposable?.dispose()
                val errorCode:Int = when(error) {
                    is NetworkException -> error.httpStatus
                    is HttpException -> error.code()
                    else -> 999
                }
                LogUtil.logError(CheckoutViewModel::class, LOG_CHECKOUT_VPNOWID_ERROR, error,
                    LoggingAttributes(
                        domain = LOG_DOMAIN_VP_SDK,
                        errorCode = errorCode,
                        message = error.message,
                    )
                )
            },
            onSuccess = {
                _activeViewState.value = ActiveCardState.SHOW_NOW_ID
                checkoutTokens.setLoyaltyToken(it)
                applyLoyaltyToken(it)
                logNowIdDisplayed(logStartTime, false)
            }
        ))
    }

    /**
     * A cached payment token is shown without a PIN; with no cached token and no PIN this returns
     * without changing any state.
     */
    private fun fetchPaymentToken() {
        checkoutTokens.getPaymentToken()?.let {
            applyPaymentToken(it)
            return
        }

        val logStartTime = DateTimeUtil.now()
        val currentPin = pin ?: return

        // Same shape as the loyalty chain, but logs in to payment with the shop id and the PIN
        // captured above.
        val maybe = activeShopMaybe()
            .doOnError { error -> LogUtil.logError(this::class, "Get active shop error", error) }
            .flatMapSingle { paymentDataSource.loginPayment(it.shopId, currentPin) }
            .map { validUntilModifier.modify(it) }
            .doOnSubscribe { _activeViewState.value = ActiveCardState.LOADING }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        setLoyaltyDisposable(maybe.subscribeBy(
            onError = { error ->
                timerDisposable?.dispose()
                _activeViewState.value = ActiveCardState.ERROR
                val errorCode:Int = when(error) {
                    is NetworkException -> error.httpStatus
                    is HttpException -> error.code()
                    else -> 999
                }
                LogUtil.logError(CheckoutViewModel::class, LOG_CHECKOUT_VPNOWID_ERROR, error,
                    LoggingAttributes(
                        domain = LOG_DOMAIN_VP_SDK,
                        errorCode = errorCode,
                        message = error.message,
                    )
                )
            },
            onSuccess = {
                _activeViewState.value = ActiveCardState.SHOW_NOW_ID
                checkoutTokens.setPaymentToken(it)
                applyPaymentToken(it)
                logNowIdDisplayed(logStartTime, true)
            }
        ))
    }

    /**
     * Logs how long loading took, as seconds and as a duration cluster; e.g. 1530 ms becomes 1.53.
     */
    private fun logNowIdDisplayed(
        logStartTime: Instant,
        isPaymentToken: Boolean
    ) {
        val duration = DateTimeUtil.now() - logStartTime
        val durationAsSecondsDouble = duration.inWholeMilliseconds.toDouble()/1000

        val attributes = mapOf(
            "vpNowIdLoadingDuration" to durationAsSecondsDouble,
            "vpNowIdLoadingDurationCluster" to LoggingUtil.getDurationFormattedText(duration),
            "vpNowIdIsPaymentToken" to isPaymentToken,
        )

        LogUtil.logInfo(CheckoutViewModel::class, LOG_CHECKOUT_VPNOWID_SUCCESS,
            customAttributes = LoggingAttributes(
                errorCode = 0,
                domain = LOG_DOMAIN_VP_SDK,
                other = attributes,
            )
        )
    }

    /**
     * Clears the shown code and stops the countdown before switching, then disposes the stored
     * subscription that matches newMode before mode changes.
     */
    private fun applyMode(newMode: CheckoutScreenMode) {
        _token.value = ""
        _tokenTimeLeft.value = ""
        timerDisposable?.dispose()
        when (newMode) {
            CheckoutScreenMode.Loyalty -> loyaltyDisposable?.dispose()
            CheckoutScreenMode.Payment -> paymentDisposable?.dispose()
        }
        _mode.value = newMode
    }

    /**
     * A shop without a payment type only raises an error event; name, address, flags and
     * activeShopId keep their previous values, and the shop still reaches the caller's chain.
     */
    private fun applyActiveShop(shop: DbShop) {
        if (shop.paymentType == PaymentType.NONE) {
            _events.value = Event(CheckoutEvent.ShopWithoutPaymentSelectedError(shop.name))
            return
        }

        activeShopId = shop.shopId
        _shopName.value = shop.name
        // Formatted as "<address>, <zip> <location>".
        _shopAddress.value = shop.address + ", " + shop.zip + " " + shop.location

        _paybackEnabled.value = PaybackBenefitUtil.isPaybackEnabled(globalPreferencesDataSource)
        _paymentProviderZW.value = globalPreferencesDataSource.getUsePaymentRentavex()
        _paybackLinked.value = globalPreferencesDataSource.getPaybackLinked()
        // Set before the check below, which reads it back through paybackCardId, so the null part
        // of that check holds once this line has run.
        _paybackCardId.value = "000 000 0000"

        // In case user has enabled Payback and their shop has it enabled we will show them that type.
        // If not we show them the shop default payment type.
        val paymentCard = if (paybackCardId.value != null && _paybackLinked.value
            && _paybackEnabled.value && shop.hasPayback())
        {
            // QRCODE is chosen only when the card id is set, the linked and enabled flags are true
            // and the shop has payback; otherwise the shop's own type is used.
            PaymentType.QRCODE
        } else {
            shop.paymentType
        }

        _paymentType.value = paymentCard
    }

    private fun applyLoyaltyToken(redeemInfo: RedeemInfo) = applyNowId(redeemInfo.nowId, redeemInfo.validUntil)

    private fun applyPaymentToken(paymentLogin: PaymentLogin) =
        applyNowId(paymentLogin.redeemCode, paymentLogin.ttl)

    /**
     * The format depends on paymentType, which applyActiveShop set earlier in the same chain:
     * TOKEN shows the raw id, QRCODE embeds it with the card id, BARCODE and NONE convert it to an
     * EAN.
     */
    private fun applyNowId(nowId: String, validUntil: Date) {
        _raldetecId.value = nowId

        val code: String
        when (paymentType.value) {
            PaymentType.TOKEN -> {
                code = nowId
            }
            PaymentType.QRCODE -> {
                // Spaces are removed from the card id before it is appended.
                code = "9997XE$nowId" + "XE240" + paybackCardId.value?.replace(" ", "")
            }
            PaymentType.BARCODE -> {
                code = BarcodeUtil.nowIdToEAN(nowId)
            }
            PaymentType.NONE -> {
                code = BarcodeUtil.nowIdToEAN(nowId)
            }
        }
        _token.value = code
        // Runs once at once so the remaining time is visible before the ticker's first emission is
        // delivered.
        updateCountdown(validUntil)
        startCountdown(validUntil)
    }

    /**
     * Once past validUntil the state becomes TOKEN_EXPIRED and both cached tokens are cleared, so
     * the next refresh requests a new code; the ticker keeps calling this on every tick.
     */
    private fun updateCountdown(validUntil: Date) {
        if (validUntil.time < System.currentTimeMillis()) {
            _activeViewState.value = ActiveCardState.TOKEN_EXPIRED
            checkoutTokens.clear()
        }
        _tokenTimeLeft.value = formatRemaining(validUntil)
    }

    /**
     * Integer division drops partial seconds; e.g. 125400 ms left gives 125 s, 2 minutes and 5
     * seconds, shown as "2:05". Locale.GERMAN fixes the format whatever the device locale is.
     */
    private fun formatRemaining(validUntil: Date): String {
        val seconds = ((validUntil.time - System.currentTimeMillis()) / 1000).toInt()
        val minutes = seconds / 60
        val secondsLeft = seconds % 60
        return String.format(Locale.GERMAN, "%d:%02d", minutes, secondsLeft)
    }

    /**
     * Disposing the old ticker first keeps a single countdown running; the new one fires at once
     * and then every 500 ms, delivered on the main thread, until applyMode, a fetch error, the
     * next startCountdown or stop disposes it.
     */
    private fun startCountdown(validUntil: Date) {
        timerDisposable?.dispose()
        val ticker = Observable.interval(0, 500, TimeUnit.MILLISECONDS, Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
        setTimerDisposable(ticker.subscribeBy(onNext = { updateCountdown(validUntil) }))
    }

    /**
     * Each setter keeps the handle for individual disposal and adds it to disposables so stop also
     * ends it.
     */
    private fun setTimerDisposable(disposable: Disposable?) {
        timerDisposable = disposable
        disposable?.let { disposables.add(it) }
    }

    private fun setPaymentDisposable(disposable: Disposable?) {
        paymentDisposable = disposable
        disposable?.let { disposables.add(it) }
    }

    private fun setLoyaltyDisposable(disposable: Disposable?) {
        loyaltyDisposable = disposable
        disposable?.let { disposables.add(it) }
    }

    /**
     * Does nothing without a last known location. The first entry of the queried shop list is
     * taken as the nearest, and every error, including an empty list or no active shop, is dropped
     * by the empty onError; a dialog appears only when the use case says to change and names a
     * nearest shop.
     */
    fun checkIfUserNearShop() {
        val userLocation = locationSource.lastKnownUserLocation() ?: return
        activeShopMaybe()
            .zipWith(shopDataSource.singleShopListQuery(userLocation, null, null).toMaybe(),
                BiFunction<DbShop, List<Shop>, Pair<DbShop, Shop>> { activeShop, shops -> activeShop to shops.first() })
            .flatMapSingle { (activeShop, nearestShop) ->
                val currentShop = activeShop.toShop()
                chooseOtherShopUseCase.buildUseCaseSingle(currentShop,
                    userLocation,
                    nearestShop,
                    CheckoutCodeMode.PAYMENT)
            }
            .subscribeBy(
                onError = { },
                onSuccess = {
                    if (it.shouldChangeShop) {
                        val nearestShop = it.nearestShop ?: return@subscribeBy
                        _events.value = Event(
                            CheckoutEvent.ShowChangeShopDialog(
                                nearestShop,
                                it.distanceToShop
                            )
                        )
                    }
                }
            ).addTo(disposables)
    }

    /**
     * Reads the user once more after shop search; a shop without a payment type raises the error
     * event, and a different shop, or none loaded before, restarts the screen, while the same shop
     * keeps the current code.
     */
    override fun returnedFromShopSearch() {
        userDataSource.observeUser()
            .firstElement()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { error ->
                LogUtil.logError(this::class, "User fetch error", error)
            },
                onSuccess = {
                    val activeShop = it.shops.activeShop
                    if (activeShop != null) {
                        if (activeShop.paymentType == PaymentType.NONE) {
                            _events.value =
                                Event(CheckoutEvent.ShopWithoutPaymentSelectedError(activeShop.name))
                        } else if (activeShopId == null || activeShopId != activeShop.shopId) {
                            resetAndRestart()
                        }
                    }
                }).addTo(disposables)
    }

    /**
     * Checks on the IO dispatcher, then again every two minutes, until the use case says to show
     * the dialog or to cancel; showing ends the loop, so one call shows the dialog at most once.
     * The dialog event is sent on Main, and cancelling the scope also ends the wait in delay.
     */
    override fun checkShopWifi(
        context: Context,
        coroutineScope: CoroutineScope
    ) {
        coroutineScope.launch(Dispatchers.IO) {
            var result = shopWifiUseCase.shouldBeShownRightNow(context).await()
            while (true) {
                result.let {
                    if (it.shouldBeShown) {
                        withContext(Dispatchers.Main) {
                            showShopWifiDialog()
                        }
                    }
                    if (it.cancelCheck || it.shouldBeShown) {
                        return@launch
                    } else {
                        delay(2.minutes)
                        result = shopWifiUseCase.shouldBeShownRightNow(context).await()
                    }
                }
            }
        }
    }

    /**
     * Reads whether location permission was actively denied; the setter below records that it was.
     */
    fun locationPermissionActivelyDenied(): Boolean =
        genussPreferencesDataSource.locationPermissionActivelyDenied()

    fun setLocationPermissionActivelyDenied() {
        genussPreferencesDataSource.setLocationPermissionActivelyDenied(true)
    }

    /**
     * Also called from checkShopWifi on the main dispatcher.
     */
    override fun showShopWifiDialog() {
        _events.value = Event(CheckoutEvent.ShowShopWifiDialog)
    }

    override fun onShopWifiDialogShown(
        accepted: Boolean,
        doNotShowAgain: Boolean
    ) {
        // Records the dialog as shown, with the user's choices and CHECKOUT as where it was opened
        // from.
        shopWifiUseCase.notifyShown(true, accepted, doNotShowAgain, OpenedFrom.CHECKOUT)
    }

    /**
     * clear disposes every subscription but keeps the composite usable, so a later start can add
     * new ones.
     */
    override fun stop() {
        disposables.clear()
    }

    /**
     * One-off actions for the screen; AskForPin carries the active shop id, and
     * ShowChangeShopDialog carries the distance the use case computed.
     */
    sealed class CheckoutEvent {
        data class ShowChangeShopDialog(val nearestShop: Shop, val distance: Int) : CheckoutEvent()
        data class AskForPin(val shopId: Int) : CheckoutEvent()
        object ShowShopWifiDialog : CheckoutEvent()
        object SelectShop : CheckoutEvent()
        object Close : CheckoutEvent()
        data class ShowPaymentInfo(val paymentStatus: PaymentStatus, val shopId: Int) : CheckoutEvent()
        data class ShopWithoutPaymentSelectedError(val shopName: String) : CheckoutEvent()
    }
}
