/*
 * Builds and publishes the user's payment status, and runs payment login, signup and
 * deregistration against the Sdk and DeviceCheckApi callbacks wrapped as RxJava sources. A status
 * refresh runs three fetches in strict sequence: partnerships, then registrations, then settings.
 * Each step mutates the one shared cachedPaymentStatus, and concurrent callers join a single
 * in-flight stream. Results are pushed through statusSubject, which observePayment prefixes with
 * the current cache. Signup is split in two calls: signUpPayment does the device check and sends
 * the SMS, and finishBankSignup later verifies the SMS, sets the PIN and registers. Progress
 * between calls lives in paymentPreferences (saved registration, SMS-pending flag, 3DS flag), and
 * onStatusFlowFinished reads it back after each refresh.
 */
package de.raldetec.payment

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.torroro.devicecheck.sdk.DeviceCheckApi
import com.torroro.devicecheck.sdk.exception.DeviceCheckException
import com.torroro.devicecheck.sdk.result.DeviceCheckResult
import com.torroro.devicecheck.sdk.result.SMSVerificationResult
import com.dratarel.wsmodule.models.PaymentProvider
import com.dratarel.wsmodule.models.PaymentTender
import com.dratarel.wsmodule.models.mobileshoppingservice.ShoppingToken
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentCustomField
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentPartnerships
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderDeregistrationResponse
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderRegistration
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderRegistrations
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentSettings
import com.dratarel.wsmodule.models.mobilepaymentservice.RentavexRegistrationRequestData
import com.dratarel.wsmodule.models.recipeservice.PaymentProviderTender
import de.raldetec.data.location.LocationSource
import de.raldetec.data.rest.AuthenticationException
import de.raldetec.data.rest.BaseException
import de.raldetec.data.rest.PinValidationException
import de.raldetec.logging.LoggingAttributes
import de.raldetec.payment.PaymentStatus.PaymentTenderType
import de.raldetec.payment.data.PaymentLogin
import de.raldetec.sdk.Callback
import de.raldetec.sdk.Sdk
import de.raldetec.util.LogUtil
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.HashMap
import java.util.Locale

/**
 * Mutable state here is the cached status, the running refresh stream and a login counter. Signup
 * progress that must survive between calls is kept in paymentPreferences.
 */
class PaymentRepository constructor(
    private val context: Context,
    private val sdk: Sdk,
    private val deviceCheckApi: DeviceCheckApi,
    private val paymentPreferences: PaymentPreferenceDataSource,
    private val locationSource: LocationSource
) : PaymentDataSource {
    /**
     * Shared stream of the refresh currently running. paymentStatus sets it and
     * onStatusFlowFinished clears it. While it is set and the cache reports loading, further
     * paymentStatus calls join it instead of issuing new Sdk requests.
     */
    private var inFlightStatus: Observable<PaymentStatus>? = null
    /**
     * Incremented by every loginPayment call when the Single is built, not when it is subscribed.
     * Any onSuccess callback from the Sdk resets it to 0. The PIN-failure path uses the server's
     * failureCount instead.
     */
    private var loginAttempts = 0
    /**
     * Exposed read-only but mutated in place by nearly every flow, so most emitted statuses are
     * this same object. logout is the only place that replaces the instance; holders of the old
     * object then stop seeing updates.
     */
    override var cachedPaymentStatus = PaymentStatus()
        private set

    /**
     * Has no replay, so late subscribers get the current value only through observePayment's
     * startWithItem. It emits when a refresh starts and ends, on a LOGGED_OUT partnership error,
     * and after deregistration.
     */
    private val statusSubject = PublishSubject.create<PaymentStatus>()

    /**
     * Single.create is cold, so each subscription to this field makes a fresh Sdk request. That
     * lets the same field be reused for every refresh. The registrations and partnerships fields
     * below work the same way.
     */
    private val settingsSingle: Single<PaymentSettings> = Single.create { emitter ->
        fetchPaymentSettings(emitter)
    }

    private val registrationsSingle: Single<PaymentProviderTenderRegistrations> = Single.create { emitter ->
        fetchPaymentRegistrations(emitter)
    }

    /**
     * Unlike the other two sources, a failure here can also change the cached status; see the
     * onError handler below.
     */
    private val partnershipsSingle: Single<PaymentPartnerships> = Single.create { emitter ->
        fetchPaymentServices(emitter)
    }

    /**
     * Adapts the Sdk callback to the emitter. A null success payload becomes an error, so the sort
     * and apply steps never receive null.
     */
    private fun fetchPaymentRegistrations(emitter: SingleEmitter<PaymentProviderTenderRegistrations>) {
        sdk.getPaymentRegistrations(object : Callback<PaymentProviderTenderRegistrations> {
            override fun onSuccess(services: PaymentProviderTenderRegistrations?) {
                if (services == null) {
                    emitter.onError(Exception("PaymentProviderTenderRegistrations null"))
                } else {
                    emitter.onSuccess(services)
                }
            }

            override fun onError(error: Throwable) {
                emitter.onError(error)
            }
        })
    }

    private fun fetchPaymentServices(emitter: SingleEmitter<PaymentPartnerships>) {
        sdk.getPaymentServices(object : Callback<PaymentPartnerships> {
            override fun onSuccess(services: PaymentPartnerships?) {
                if (services == null) {
                    emitter.onError(Exception("PaymentPartnerships null"))
                } else {
                    emitter.onSuccess(services)
                }
            }

            override fun onError(error: Throwable) {
                // On a LOGGED_OUT error the cache becomes NO_USER_ACCOUNT and is pushed to
                // observers before the error propagates. The UI sees the logged-out state even
                // though the refresh Single fails, and onStatusFlowFinished then emits once more.
                if (error is AuthenticationException
                    && AuthenticationException.ErrorType.LOGGED_OUT == error.errorType
                ) {
                    cachedPaymentStatus.setStatus(
                        PaymentStatus.Status.NO_USER_ACCOUNT,
                        PaymentStatus.Tender.UNKNOWN
                    )
                    statusSubject.onNext(cachedPaymentStatus)
                }
                emitter.onError(error)
            }
        })
    }

    /**
     * Same null-to-error adaptation as the registrations fetch.
     */
    private fun fetchPaymentSettings(emitter: SingleEmitter<PaymentSettings>) {
        sdk.getPaymentSettings(object : Callback<PaymentSettings> {
            override fun onSuccess(settings: PaymentSettings?) {
                if (settings == null) {
                    emitter.onError(Exception("PaymentSettings null"))
                } else {
                    emitter.onSuccess(settings)
                }
            }

            override fun onError(error: Throwable) {
                emitter.onError(error)
            }
        })

    }

    /**
     * Runs through doFinally, so it applies after success, error or disposal alike. The branches
     * are checked in priority order: an active Torroro registration clears any cached signup
     * data and skips the SMS and 3DS checks.
     */
    private fun onStatusFlowFinished() {
        if (isTorroroActive) {
            paymentPreferences.clearCachedRegistration()
        } else if (paymentPreferences.isSmsVerificationPending) {
            cachedPaymentStatus.setSmsVerificationPending()
        } else if (paymentPreferences.hasInitiated3DSChallenge()) {
            // The 3DS flag is kept only while the refreshed status is TRANSACTION_PENDING. With
            // TRANSACTION_PENDING the cache is marked 3DS-pending; with any other status the
            // stored flag is cleared, so later refreshes stop checking it.
            if (PaymentStatus.Status.TRANSACTION_PENDING === cachedPaymentStatus.status) {
                cachedPaymentStatus.set3DSChallengePending()
            } else {
                paymentPreferences.setInitiated3DSChallenge(false)
            }
        }
        // These steps also run after an error or disposal. The loading spinner is always switched
        // off, and clearing inFlightStatus makes the next paymentStatus call start a fresh fetch
        // instead of joining a finished stream.
        cachedPaymentStatus.setLoading(false)
        statusSubject.onNext(cachedPaymentStatus)

        inFlightStatus = null
    }

    /**
     * concatMap makes the three sources run one after another, never in parallel. The partnerships
     * value reaches applyRegistrations through the closure. An error in an earlier source skips
     * the later ones. Each source emits at most once, so firstElement().toSingle() yields the
     * single resulting status, or NoSuchElementException if none arrives.
     */
    private fun combineStatusSources(
        obsPartnerships: Observable<PaymentPartnerships>,
        obsPaymentRegistrations: Observable<PaymentProviderTenderRegistrations>,
        obsSettings: Observable<PaymentSettings>
    ): Single<PaymentStatus> =
        obsPartnerships.concatMap { paymentPartnerships ->
            obsPaymentRegistrations
                .map { registrations -> sortRegistrations(registrations) }
                .map { sortedRegistrations ->
                    applyRegistrations(
                        sortedRegistrations,
                        paymentPartnerships
                    )
                }.concatMap { status ->
                    obsSettings.map { applySettings(status, it) }
                }
        }.firstElement().toSingle()

    private fun sortRegistrations(registrations: PaymentProviderTenderRegistrations): List<PaymentProviderTenderRegistration> {
        val status = cachedPaymentStatus
        // The both-tenders flag is computed on the unfiltered list. Example: an invalid TORRORO
        // credit card plus a RENTAVEX bank account sets it to true, even though the filter below
        // then drops the card.
        status.setHasBothPaymentTender(
            registrations.any { it.paymentProvider == PaymentProvider.TORRORO }
                    && registrations.any { it.paymentProvider == PaymentProvider.RENTAVEX }
        )
        // credit cards are kept only when valid; credit cards come first
        return registrations.filter {
            // Non-credit-card registrations are always kept. A credit card survives only when its
            // validity field equals exactly this constant string.
            it.paymentTender != PaymentTender.CREDIT_CARD
                    || it.paymentProviderTenderRegistrationCreditCardValid == "TORRORO_CREDIT_CARD_PRESENT_AND_VALID_FOR_MRE_ID"
        }.sortedWith { registration, _ ->
            if (registration.paymentTender == PaymentTender.CREDIT_CARD) -1 else 0
        }
    }

    private fun applyRegistrations(
        registrations: List<PaymentProviderTenderRegistration>,
        paymentPartnerships: PaymentPartnerships
    ): PaymentStatus {
        // The default for every refresh is CAN_REGISTER with an unknown tender. The status is
        // taken from a registration only when partnerships include Torroro and a Torroro
        // registration exists.
        cachedPaymentStatus.reset()
        cachedPaymentStatus.setStatus(PaymentStatus.Status.CAN_REGISTER, PaymentStatus.Tender.UNKNOWN)
        val status = cachedPaymentStatus
        // Every surviving registration is recorded, even when the partnership check below fails
        // and the status stays CAN_REGISTER.
        for (registration in registrations) {
            status.addRegistration(registration)
        }
        if (registrations.isNotEmpty()
            && paymentPartnerships.any { it.paymentProvider == PaymentProvider.TORRORO }
        ) {
            // Takes the first TORRORO entry in sorted order, so a valid credit card registration
            // wins over other TORRORO tenders.
            val registration = registrations.firstOrNull { it.paymentProvider == PaymentProvider.TORRORO }
            if (registration != null) {
                val userIdentifier = registration.userIdentifier
                // A null identifier throws here. Inside the RxJava map operator that turns into an
                // error of the whole refresh.
                paymentPreferences.saveUserIdentifier(userIdentifier!!)
                cachedPaymentStatus.setPaymentTenderType()
                cachedPaymentStatus.setRegistration(registration)
                cachedPaymentStatus.setStatus(registration.status, registration.paymentTender)
                cachedPaymentStatus.setRegistrationState(registration.torroroRegistrationState)
            }
        }
        return cachedPaymentStatus
    }

    /**
     * The last step of the refresh chain. It clears loading here as well, before doFinally runs
     * onStatusFlowFinished.
     */
    private fun applySettings(status: PaymentStatus, settings: PaymentSettings): PaymentStatus {
        status.setPaymentSettings(settings)
        status.setLoading(false)
        return status
    }

    private fun sendSmsVerification(
        registrationContainer: PaymentRegistrationContainer,
        emitter: SingleEmitter<PaymentStatus>
    ) {
        // Passes the app's URI scheme resource followed by "://", plus the phone number from the
        // bank data. The callback result decides the emitter outcome in onSmsSent.
        deviceCheckApi.sendVerificationSMS(
            context.getString(R.string.uri_scheme) + "://",
            registrationContainer.userBankData.customerPhoneNumber
        ) { success -> onSmsSent(emitter, success) }
    }

    private fun onSmsSent(
        emitter: SingleEmitter<PaymentStatus>,
        success: Boolean
    ) {
        if (success) {
            // The pending flag is persisted so a later refresh (onStatusFlowFinished) and
            // finishBankSignup know an SMS code is still outstanding. On failure the flag stays as
            // createSmsSignupSingle left it, which is false.
            paymentPreferences.isSmsVerificationPending = true
            emitter.onSuccess(cachedPaymentStatus)
        } else {
            val error = BaseException(R.string.Payment_Sms_Error)
            LogUtil.logFatal(
                PaymentRepository::class.java,
                context.getString(R.string.Payment_Sms_Error),
                error,
                LoggingAttributes(null, null, false, null, -1, "Payment", null, error.message)
            )

            emitter.onError(error)
        }
    }

    private fun submitPin(pin: String?, emitter: SingleEmitter<PaymentStatus>) {
        // On success the returned settings are stored in the cache, and the result of that setter
        // is emitted.
        sdk.setPaymentPin(pin, object : Callback<PaymentSettings> {
            override fun onSuccess(settings: PaymentSettings?) {
                emitter.onSuccess(cachedPaymentStatus.setPaymentSettings(settings!!))
            }

            override fun onError(error: Throwable) {
                emitter.onError(error)
            }
        })
    }

    private fun verifySmsCode(
        token: String?,
        code: String?,
        emitter: SingleEmitter<PaymentStatus>
    ) {
        deviceCheckApi.verifySMS(token, code) { result ->
            onSmsVerificationResult(
                emitter,
                result
            )
        }
    }

    private fun onSmsVerificationResult(
        emitter: SingleEmitter<PaymentStatus>,
        smsVerificationResult: SMSVerificationResult
    ) {
        // Only VERIFIED counts as success; every other result becomes an error. Clearing the flag
        // on success stops later refreshes from restoring the SMS-pending state.
        if (smsVerificationResult === SMSVerificationResult.VERIFIED) {
            paymentPreferences.isSmsVerificationPending = false
            emitter.onSuccess(cachedPaymentStatus)
        } else {
            emitter.onError(BaseException(R.string.Payment_SMS_Error_Verifying))
        }
    }

    private fun createSmsSignupSingle(registrationContainer: PaymentRegistrationContainer): Single<PaymentStatus> {
        // The flag is cleared eagerly when signUpPayment builds its chain, before subscription or
        // the device check. It becomes true again only after the SMS is actually sent.
        paymentPreferences.isSmsVerificationPending = false
        return Single.create { emitter ->
            sendSmsVerification(
                registrationContainer,
                emitter
            )
        }
    }

    /**
     * Cold wrapper: the PIN is sent only when subscribed, which lets finishBankSignup and the card
     * flows order it after other steps.
     */
    private fun submitPinSingle(pin: String?): Single<PaymentStatus> =
        Single.create<PaymentStatus> { emitter ->
            submitPin(pin, emitter)
        }

    /**
     * Cold wrapper, so verification runs only if finishBankSignup keeps it in the chain.
     */
    private fun verifySmsSingle(token: String?, code: String?): Single<PaymentStatus> =
        Single.create<PaymentStatus> { emitter ->
            verifySmsCode(token, code, emitter)
        }

    /**
     * Torroro counts as active only when it is both the tender type and registered.
     */
    private val isTorroroActive get() = PaymentTenderType.TORRORO === cachedPaymentStatus.paymentTenderType && cachedPaymentStatus.isRegistered

    /**
     * The tender always copies the cached registration's tender, which is null when none is
     * cached, whatever type is requested. Both branches use the same stored identifier and differ
     * only in the provider.
     */
    override fun getPaymentTender(paymentTenderType: PaymentTenderType): PaymentProviderTender {
        val tender = PaymentProviderTender()
        tender.retailerCountryId = paymentPreferences.retailerCountryId
        tender.setPaymentTender(cachedPaymentStatus.registration?.paymentTender)

        when (paymentTenderType) {
            PaymentTenderType.TORRORO -> {
                tender.userIdentifier = paymentPreferences.userIdentifier
                tender.paymentProvider = PaymentProvider.TORRORO
            }
            PaymentTenderType.RENTAVEX -> {
                tender.userIdentifier = paymentPreferences.userIdentifier
                tender.paymentProvider = PaymentProvider.RENTAVEX
            }
        }

        return tender
    }

    /**
     * finishBankSignup discards this return value and keeps using the container it passed in.
     */
    override fun loadCachedRegistration(container: PaymentRegistrationContainer): PaymentRegistrationContainer {
        return paymentPreferences.loadCachedRegistration(container)
    }

    override fun loginPayment(shopId: Int, pin: String?): Single<PaymentLogin> {
        // Counted when the Single is created, even if it is never subscribed.
        loginAttempts++
        return Single.create { emitter ->
            loginWithSdk(
                shopId,
                pin,
                emitter
            )
        }
    }

    private fun loginWithSdk(
        shopId: Int,
        pin: String?,
        emitter: SingleEmitter<PaymentLogin>
    ) {
        // A null tender type throws here. Because this runs inside Single.create, RxJava delivers
        // the exception as onError.
        val paymentType = cachedPaymentStatus.paymentPayTenderType
        sdk.loginPayment(
            shopId,
            getPaymentTender(paymentType!!),
            pin,
            object : Callback<ShoppingToken> {
                override fun onSuccess(data: ShoppingToken?) {
                    if (data != null) {
                        // The counter is reset before the remaining count is computed, so a
                        // successful login always reports 3 - 0 = 3. A null token also resets the
                        // counter but fails.
                        loginAttempts = 0
                        emitter.onSuccess(
                            PaymentLogin(
                                true,
                                3 - loginAttempts,
                                data.token,
                                data.validTill
                            )
                        )
                    } else {
                        loginAttempts = 0
                        emitter.onError(NoSuchElementException("Validation data returned null"))
                    }
                }

                override fun onError(error: Throwable) {
                    // A wrong PIN is a successful emission with success=false. Remaining tries are
                    // 3 - failureCount; for example, failureCount 2 leaves 1.
                    if (error is PinValidationException) {
                        val failureAttempts = error.failureCount
                        emitter.onSuccess(
                            PaymentLogin(
                                false,
                                3 - failureAttempts
                            )
                        )
                    } else if (error is AuthenticationException) {
                        // A locked payment is also reported as a failed login with 0 tries left
                        // rather than as an error, so callers can show the lock state.
                        if (error.errorType == AuthenticationException.ErrorType.PAYMENT_LOCKED) {
                            emitter.onSuccess(PaymentLogin(false, 0))
                        } else {
                            emitter.onError(error)
                        }
                    } else {
                        emitter.onError(error)
                    }
                }
            })
    }

    /**
     * Swaps in a fresh NO_USER_ACCOUNT instance without emitting on statusSubject. Current
     * observers learn of it only at the next emission or subscription.
     */
    override fun logout() {
        cachedPaymentStatus = PaymentStatus().also {
            it.setStatus(PaymentStatus.Status.NO_USER_ACCOUNT, PaymentStatus.Tender.UNKNOWN)
            it.setLoading(false)
        }
    }

    /**
     * The cached value is read when observePayment is called, not at subscription. A stream
     * obtained before logout therefore starts with the old instance.
     */
    override fun observePayment(): Observable<PaymentStatus> =
        statusSubject.startWithItem(cachedPaymentStatus)

    /**
     * Joining needs both conditions. Example: call A starts a refresh; call B arrives while
     * loading and takes the first element of A's shared stream. Both get the same status from one
     * set of Sdk requests, but only A's chain runs the doFinally cleanup.
     */
    override fun paymentStatus(): Single<PaymentStatus> =
        if (cachedPaymentStatus.isLoading && inFlightStatus != null) {
            inFlightStatus!!.firstElement().toSingle()
        } else {
            // This runs when paymentStatus is called, not on subscription, so observers see
            // loading right away.
            cachedPaymentStatus.setLoading(true)
            statusSubject.onNext(cachedPaymentStatus)
            combineStatusSources(
                partnershipsSingle.toObservable(),
                registrationsSingle.toObservable(),
                settingsSingle.toObservable()
            )
                .toObservable()
                .share()
                .also {
                    // share() lets the joining callers above reuse this stream while it is
                    // running.
                    inFlightStatus = it
                }
                .firstElement()
                .toSingle()
                .doFinally { onStatusFlowFinished() }
        }

    /**
     * Uses a fixed BANK_ACCOUNT tender and USER_IDENTIFIER_RENTAVEX, independent of any stored
     * identifier.
     */
    private fun buildRentavexRegistration(zwRequestData: RentavexRegistrationRequestData): PaymentProviderTenderRegistration {
        val registration = PaymentProviderTenderRegistration()
        registration.paymentProvider = PaymentProvider.RENTAVEX
        registration.setPaymentTender(PaymentTender.BANK_ACCOUNT)
        registration.userIdentifier = USER_IDENTIFIER_RENTAVEX
        registration.retailerCountryId = paymentPreferences.retailerCountryId
        registration.rentavexRegistrationRequestData = zwRequestData
        return registration
    }

    /**
     * Runs the device check first, then sends the SMS. Coordinates are attached only with
     * fine-location permission and resolved location settings; otherwise the check runs without
     * them. The first device-check emission triggers the SMS step, and the resulting status is
     * marked SMS-pending.
     */
    override fun signUpPayment(registrationContainer: PaymentRegistrationContainer): Single<PaymentStatus> {
        val smsSignup = createSmsSignupSingle(registrationContainer).toObservable()
        val deviceCheck: Observable<PaymentStatus> =
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                locationSource.checkResolution(LocationSource.LOCATION_REQUEST)
                    .flatMapObservable { resolved ->
                        if (resolved) {
                            // Only the first fix is used. If the updates complete without a
                            // location, the chain is empty and the final toSingle fails with
                            // NoSuchElementException.
                            locationSource.updates(LocationSource.LOCATION_REQUEST).firstElement()
                                .flatMapObservable { location -> checkDeviceObservable(registrationContainer, location) }
                        } else {
                            checkDeviceObservable(registrationContainer, null)
                        }
                    }
            } else {
                checkDeviceObservable(registrationContainer, null)
            }
        return deviceCheck
            .concatMap {
                smsSignup.map { status ->
                    status.setSmsVerificationPending()
                    status
                }
            }
            .firstElement()
            .toSingle()
    }

    private fun checkDeviceObservable(
        registrationContainer: PaymentRegistrationContainer,
        location: Location?
    ): Observable<PaymentStatus> {
        // Saved when the Observable is built, not when it is subscribed, so finishBankSignup can
        // reload the data even if the check later fails.
        paymentPreferences.saveRegistration(registrationContainer)

        return Observable.create { emitter ->
            checkDevice(
                location,
                registrationContainer,
                emitter
            )
        }
    }

    private fun checkDevice(
        location: Location?,
        registrationContainer: PaymentRegistrationContainer,
        emitter: ObservableEmitter<PaymentStatus>
    ) {
        // Gets the two GPS entries only when a location is known; otherwise an empty map is sent.
        val options = HashMap<String, String>(2)
        if (location != null) {
            options["gps_longitude"] = location.longitude.toString()
            options["gps_latitude"] = location.latitude.toString()
        }
        // The country argument is always the literal "DE". A DeviceCheckException thrown
        // synchronously is routed to the emitter rather than escaping.
        try {
            deviceCheckApi.checkDevice(
                registrationContainer.userBankData.customerLastName,
                registrationContainer.userBankData.customerFirstName,
                registrationContainer.userBankData.customerGender.name,
                registrationContainer.userBankData.addressStreet,
                registrationContainer.userBankData.addressPostalCode,
                registrationContainer.userBankData.addressCity,
                "DE",
                options
            ) { result -> onDeviceChecked(emitter, result) }
        } catch (e: DeviceCheckException) {
            emitter.onError(e)
        }
    }

    private fun onDeviceChecked(
        emitter: ObservableEmitter<PaymentStatus>,
        result: DeviceCheckResult?
    ) {
        // Emits the cached status once and never completes. signUpPayment's firstElement takes
        // that value and disposes the source.
        emitter.onNext(cachedPaymentStatus)
    }

    private fun signUpBankAccount(
        registrationContainer: PaymentRegistrationContainer,
        emitter: ObservableEmitter<PaymentStatus>
    ) {

        var userIdentifier: String? = paymentPreferences.userIdentifier
        // An empty or null stored identifier falls back to USER_IDENTIFIER_TORRORO.
        userIdentifier = if (TextUtils.isEmpty(userIdentifier)) {
            USER_IDENTIFIER_TORRORO
        } else {
            userIdentifier
        }
        sdk.signupPayment(
            registrationContainer.build(
                userIdentifier,
                paymentPreferences.retailerCountryId
            ), object : Callback<PaymentProviderTenderRegistration> {
                override fun onSuccess(registration: PaymentProviderTenderRegistration?) {
                    // Stores the server's identifier for later logins and tender building, then
                    // records the registration, status and state on the cache before emitting it.
                    // The emitter never completes; finishBankSignup's firstElement ends it.
                    paymentPreferences.saveUserIdentifier(registration!!.userIdentifier)
                    cachedPaymentStatus.setPaymentTenderType()
                    cachedPaymentStatus.addRegistration(registration)
                    val registrationStatus = registration.status

                    emitter.onNext(
                        cachedPaymentStatus.setStatus(
                            registrationStatus!!,
                            registration.paymentTender
                        ).setRegistration(registration)
                            .setRegistrationState(registration.torroroRegistrationState)
                    )
                }

                override fun onError(error: Throwable) {
                    LogUtil.logError(javaClass, "Payment signup error", error)
                    // Clearing the pending flag on failure means a later refresh will not restore
                    // the SMS-pending state.
                    paymentPreferences.isSmsVerificationPending = false
                    emitter.onError(error)
                }
            })
    }

    /**
     * Takes the place of the SMS verification step when none is pending, so the chain goes
     * straight on with the cached status.
     */
    private fun emitCachedStatus(emitter: ObservableEmitter<PaymentStatus>) {
        emitter.onNext(cachedPaymentStatus)
    }

    /**
     * Order is SMS verification (or an immediate cached emission), then the PIN if required, then
     * the bank signup. The pending flag and isPinRequired are read at call time. Example: nothing
     * pending and no PIN required gives emitCachedStatus followed by signup.
     */
    override fun finishBankSignup(token: String?, code: String?): Single<PaymentStatus> {
        var smsVerify = verifySmsSingle(token, code).toObservable()

        val container = PaymentRegistrationContainer()
        loadCachedRegistration(container)

        // The PIN comes from the registration data saved earlier by signUpPayment.
        val pinSet = submitPinSingle(container.getPin()).toObservable()
        val signup =
            Observable.create<PaymentStatus> { emitter ->
                signUpBankAccount(
                    container,
                    emitter
                )
            }

        if (!paymentPreferences.isSmsVerificationPending) {
            smsVerify = Observable.create { emitter -> emitCachedStatus(emitter) }
        }

        return if (cachedPaymentStatus.isPinRequired) {
            // Each concatMap discards the previous value and only sequences the steps; the emitted
            // status comes from the signup. Any error stops the later steps.
            smsVerify.concatMap { pinSet.map { it } }
                .concatMap { signup.map { it } }
                .firstElement().toSingle()
        } else {
            smsVerify.concatMap { signup.map { it } }.firstElement().toSingle()
        }
    }

    override fun finishCreditCardSignup(
        paymentRegistrationContainer: PaymentRegistrationData,
        jwtToken: String?,
        applicationId: String?
    ): Single<CreditCardTenderRegistrationStatus> {
        val pinSet = submitPinSingle(paymentRegistrationContainer.data.pin)
        val signup = Single.create<CreditCardTenderRegistrationStatus> { emitter ->
            signUpCreditCard(
                paymentRegistrationContainer,
                emitter
            )
        }

        // flatMap runs the signup only after the PIN has been set successfully. If the PIN fails,
        // no registration is attempted.
        return if (cachedPaymentStatus.isPinRequired) {
            pinSet.flatMap { signup }
        } else {
            signup
        }
    }

    /**
     * Same PIN-then-signup shape as the credit card flow, but the registration goes to RENTAVEX
     * with the application id and JWT.
     */
    override fun finishMComPaymentSignup(
        paymentRegistrationContainer: PaymentRegistrationData,
        jwtToken: String?,
        applicationId: String?
    ): Single<CreditCardTenderRegistrationStatus> {
        val pinSet = submitPinSingle(paymentRegistrationContainer.data.pin)
        val signup = Single.create<CreditCardTenderRegistrationStatus> { emitter ->
            signUpRentavex(
                applicationId,
                jwtToken,
                emitter
            )
        }

        return if (cachedPaymentStatus.isPinRequired) {
            pinSet.flatMap { signup }
        } else {
            signup
        }
    }

    /**
     * Creates the credit card registration and stores the returned user identifier
     */
    private fun signUpCreditCard(
        paymentRegistrationContainer: PaymentRegistrationData,
        emitter: SingleEmitter<CreditCardTenderRegistrationStatus>
    ) {
        // An empty stored identifier falls back to USER_IDENTIFIER_TORRORO.
        var userIdentifier: String = paymentPreferences.userIdentifier
        // Unlike the bank flow, the stored identifier is used as a non-null String here, and only
        // "" triggers the fallback.
        userIdentifier = if (userIdentifier.isEmpty()) {
            USER_IDENTIFIER_TORRORO
        } else {
            userIdentifier
        }

        val registration = getCreditCardPaymentProviderTenderRegistration(
            paymentRegistrationContainer,
            userIdentifier,
            paymentPreferences.retailerCountryId
        )

        sdk.signupPayment(registration, object : Callback<PaymentProviderTenderRegistration> {
            override fun onSuccess(registration: PaymentProviderTenderRegistration?) {
                // Mapping of outcomes: null registration gives INVALID with no cache change;
                // ACCEPTED_TOKEN_VALID gives VALID; ACCEPTED_TOKEN_SUSPENDED with a non-empty 3DS
                // field gives Suspending with the trimmed token. SUSPENDED without that field, and
                // any other identifier, stay INVALID.
                var status: CreditCardTenderRegistrationStatus =
                    CreditCardTenderRegistrationStatus.INVALID
                if (registration != null) {
                    val customFields =
                        registration.torroroRegistrationState.customFields
                    // Keys are compared after trimming and the first match wins. A null field list
                    // yields no match.
                    val custom3dsField =
                        customFields?.firstOrNull { input: PaymentCustomField ->
                            input.key.trim() == "3D_SECURE_CHALLENGE_REQ"
                        }

                    // The cache is updated for every non-null registration, whatever the resulting
                    // status.
                    paymentPreferences.saveUserIdentifier(registration.userIdentifier)
                    cachedPaymentStatus.setPaymentTenderType()
                    cachedPaymentStatus.addRegistration(registration)
                    val apiStatus = registration.status
                    cachedPaymentStatus.setStatus(
                        apiStatus!!,
                        registration.paymentTender
                    ).setRegistration(
                        registration
                    ).setRegistrationState(registration.torroroRegistrationState)

                    val registrationStateIdentifier =
                        registration.torroroRegistrationState?.identifier?.trim()

                    // The tracking flag is set for every suspended acceptance, even when no 3DS
                    // token follows and the result stays INVALID.
                    if (registrationStateIdentifier == "ACCEPTED_TOKEN_SUSPENDED") {
                        // flag the successful registration for tracking
                        paymentPreferences.setTrackSuccessfulCreditCardRegistration(true)

                        if (custom3dsField != null && custom3dsField.value.isNotEmpty()) {
                            // 3DS challenge flow scenario
                            val token = custom3dsField.value.trim()
                            status =
                                CreditCardTenderRegistrationStatus.Suspending(token)
                        }
                    } else if (registrationStateIdentifier == "ACCEPTED_TOKEN_VALID") {
                        // signup is complete
                        status = CreditCardTenderRegistrationStatus.VALID
                    }
                }
                emitter.onSuccess(status)
            }

            override fun onError(error: Throwable) {
                LogUtil.logError(javaClass, "Payment signup error", error)
                emitter.onError(error)
            }
        })
    }

    private fun signUpRentavex(
        applicationId: String?,
        jwtToken: String?,
        emitter: SingleEmitter<CreditCardTenderRegistrationStatus>
    ) {
        val zwRequestData = RentavexRegistrationRequestData()
        zwRequestData.applicationID = applicationId
        zwRequestData.pspJWT = jwtToken

        val registration = buildRentavexRegistration(zwRequestData)

        sdk.signupPayment(registration, object : Callback<PaymentProviderTenderRegistration> {
            // Like the credit card flow, a non-null registration updates the stored identifier and
            // the cache.
            override fun onSuccess(registration: PaymentProviderTenderRegistration?) {
                val status: CreditCardTenderRegistrationStatus =
                    CreditCardTenderRegistrationStatus.INVALID
                if (registration != null) {
                    paymentPreferences.saveUserIdentifier(registration.userIdentifier)
                    cachedPaymentStatus.setPaymentTenderType()
                    cachedPaymentStatus.addRegistration(registration)
                    val apiStatus = registration.status
                    cachedPaymentStatus.setStatus(
                        apiStatus!!,
                        registration.paymentTender
                    ).setRegistration(
                        registration
                    ).setRegistrationState(registration.torroroRegistrationState)
                }

                // the result is INVALID regardless of the registration status
                emitter.onSuccess(status)
            }

            override fun onError(error: Throwable) {
                LogUtil.logError(javaClass, "Payment signup error", error)
                emitter.onError(error)
            }
        })
    }

    /**
     * Delegated straight to the Sdk; this repository keeps no state for it.
     */
    override fun checkPaymentPin(pin: String): Completable = sdk.checkPaymentPin(pin)

    override fun clearCaches() {
        sdk.clearCache()
    }

    /**
     * After the Sdk deregisters, a full refresh runs through paymentStatus. Its value is ignored,
     * and the deregistration-time status is pushed and returned. That status is the cached
     * instance the refresh mutated in place, so it carries the refreshed data unless logout
     * swapped the instance meanwhile.
     */
    override fun deregisterPayment(registration: PaymentProviderTender): Single<PaymentStatus> =
        Observable.create<PaymentStatus> { emitter ->
            deregisterWithSdk(
                registration,
                emitter
            )
        }
            .concatMap { status ->
                paymentStatus().toObservable()
                    .map {
                        statusSubject.onNext(status)
                        status
                    }
            }
            .firstElement()
            .toSingle()

    private fun deregisterWithSdk(
        registration: PaymentProviderTender,
        o: ObservableEmitter<PaymentStatus>
    ) {
        sdk.deregisterPayment(
            registration,
            object : Callback<PaymentProviderTenderDeregistrationResponse> {
                override fun onSuccess(services: PaymentProviderTenderDeregistrationResponse?) {
                    // Clears the saved signup data and the 3DS flag, so the next refresh restores
                    // neither pending state. The emitter never completes; firstElement in
                    // deregisterPayment ends it.
                    paymentPreferences.clearCachedRegistration()
                    paymentPreferences.setInitiated3DSChallenge(false)
                    cachedPaymentStatus.reset()
                    o.onNext(cachedPaymentStatus)
                }

                override fun onError(error: Throwable) {
                    o.onError(error)
                }
            }
        )
    }

    /**
     * Each identifier is the provider name uppercased with "_1" appended, e.g. "TORRORO_1".
     * Locale.US keeps the uppercasing independent of the device locale.
     */
    companion object {
        @JvmField
        val USER_IDENTIFIER_TORRORO: String = String.format("%s_1", "TORRORO".uppercase(Locale.US))

        @JvmField
        val USER_IDENTIFIER_RENTAVEX: String = String.format("%s_1", "RENTAVEX".uppercase(Locale.US))
    }
}
