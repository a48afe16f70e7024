/*
 * Serves as the card SDK entry point: the constructor checks the integration key and payment
 * system, then initSdk loads the remote configuration into RemoteServicesStorage, and every later
 * call reads its settings from there. tokenizeCardData checks the card fields, may start a device
 * check, and sends the card for tokenization. Only after Cardinal has been initialized for the
 * returned card scheme does it report the result, and it records that outcome in
 * cardinalInitialized. challenge3dSecure needs that flag and the id last issued by
 * getTokenApplicationId. It either returns a version 1 activity intent or continues through
 * Cardinal for version 2, and it sends results through a wrapper listener held in
 * Secure3dRuntimeStorage. Call initSdk before the calls that use the configuration, and call
 * getTokenApplicationId before challenge3dSecure.
 */
package com.torroro.card.core

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import com.cardinalcommerce.cardinalmobilesdk.Cardinal
import com.torroro.card.core.api.CardInitializationListener
import com.torroro.card.core.api.CardSdkMode
import com.torroro.card.core.api.ResultStatus
import com.torroro.card.core.api.ais.ValidateBankAccountListener
import com.torroro.card.core.api.challenge.Challenge3dSecureErrorState
import com.torroro.card.core.api.challenge.Challenge3dSecureListener
import com.torroro.card.core.api.challenge.Challenge3dSecureResult
import com.torroro.card.core.api.challenge.Challenge3dSecureResultStatus
import com.torroro.card.core.api.challenge.ui.UiCustomization
import com.torroro.card.core.api.data.tokenize.TokenizeCardDataErrorState
import com.torroro.card.core.api.data.tokenize.TokenizeCardDataListener
import com.torroro.card.core.api.data.tokenize.TokenizeCardDataResult
import com.torroro.card.core.api.registration.ResetRegistrationListener
import com.torroro.card.core.api.scan.card.ScanCardUploadListener
import com.torroro.card.core.api.scan.card.ScanCardUploadResult
import com.torroro.card.core.api.secure3d.Secure3DActivity
import com.torroro.card.core.internal.isMajorVersion
import com.torroro.card.core.internal.removeWhitespaces
import com.torroro.card.core.internal.dto.configuration.ServiceConfigurationDTO
import com.torroro.card.core.internal.dto.data.tokenize.TokenizeSubtaskDTO
import com.torroro.card.core.internal.dto.jwt.JwtSubtaskDTO
import com.torroro.card.core.internal.exception.InvalidIntegrationKeyException
import com.torroro.card.core.internal.exception.InvalidPaymentSystemException
import com.torroro.card.core.internal.http.async.CardinalInitializationAsyncTask
import com.torroro.card.core.internal.http.async.DeviceCheckAsyncTask
import com.torroro.card.core.internal.http.async.LoadConfigurationAsyncTask
import com.torroro.card.core.internal.http.async.ResetRegistrationAsyncTask
import com.torroro.card.core.internal.http.async.TokenizeDataAsyncTask
import com.torroro.card.core.internal.manager.AISManager
import com.torroro.card.core.internal.manager.CardinalManager
import com.torroro.card.core.internal.manager.ConfigurationManager
import com.torroro.card.core.internal.manager.RegistrationManager
import com.torroro.card.core.internal.util.RequestUtil
import com.torroro.card.core.internal.util.storage.CardRuntimeStorage
import com.torroro.card.core.internal.util.storage.RemoteServicesStorage
import com.torroro.card.core.internal.util.storage.Secure3dRuntimeStorage
import com.torroro.card.core.internal.validation.ApiKeyValidator
import com.torroro.card.core.internal.validation.CardDetailsValidator
import com.torroro.card.core.internal.validation.IntegrationKeyValidator
import com.torroro.card.core.internal.validation.PaymentSystemValidator
import com.torroro.card.core.internal.validation.TokenApplicationIdValidator
import com.torroro.card.core.internal.validation.UrlValidator
import com.torroro.devicecheck.sdk.DeviceCheckApi
import com.torroro.devicecheck.sdk.DeviceCheckApiImpl
import com.torroro.devicecheck.sdk.constants.SdkMode
import com.torroro.devicecheck.sdk.exception.DeviceCheckException
import java.text.ParseException
import java.util.UUID

/**
 * Keep stops code shrinkers from removing or renaming this class, so host apps can still reach it
 * after minification.
 */
@Keep
class CardSdkImpl internal constructor(
    integrationKey: String,
    private val context: Context,
    private val paymentSystem: String,
    private val uiCustomization: UiCustomization? = null
) : CardSdk {

    /**
     * Created once in init with the suffixed integration key. tokenizeCardData and checkDevice
     * call withHost on it with the configured device check URL and run each check with the result.
     */
    private val deviceCheckApi: DeviceCheckApi

    // The SDK version is appended to the key passed in
    private var integrationKey: String = integrationKey + getSdkVersion()
    /**
     * Only getTokenApplicationId sets this and only challenge3dSecure reads it. The challenge
     * tests ::isInitialized first, because reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var authApplicationId: String

    /**
     * Set to false at the start of each tokenization that has the configuration it needs, then set
     * to the outcome of Cardinal initialization in that tokenization's callback. A version 2
     * challenge only continues while this is true.
     */
    internal var cardinalInitialized = false

    init {
        // The suffixed key goes into shared storage and the device check client before validation
        // runs. So when the constructor throws, the key has already been written to
        // RemoteServicesStorage.
        RemoteServicesStorage.integrationKey = this.integrationKey
        deviceCheckApi = DeviceCheckApiImpl(context, this.integrationKey)

        // The check runs on the key with the SDK version appended, not on the raw constructor
        // argument.
        if (!IntegrationKeyValidator.isValid(this.integrationKey))
            throw InvalidIntegrationKeyException("Integration key is invalid - ${this.integrationKey}")

        if (!PaymentSystemValidator.isValid(paymentSystem))
            throw InvalidPaymentSystemException("Payment system is invalid - $paymentSystem")
    }

    /**
     * Each call issues a new UUID and overwrites the previous one. challenge3dSecure accepts only
     * requests for the most recent id, and calling it before this method reports a request
     * error.
     */
    override fun getTokenApplicationId(): String {
        authApplicationId = UUID.randomUUID().toString()
        return authApplicationId
    }

    /**
     * Only the camera permission is checked. The list holds only permissions not yet granted, so
     * it is empty once the camera is allowed.
     */
    override fun getRequiredPermissions(): List<String> {
        val missingPermissions = mutableListOf<String>()
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            missingPermissions.add(Manifest.permission.CAMERA)
        return missingPermissions
    }

    override fun initSdk(
        torroroUrl: String,
        apiKey: String,
        mode: CardSdkMode,
        initializationListener: CardInitializationListener
    ) {
        // If either the URL or the API key fails validation, the listener gets ERROR at once on
        // the calling thread and no request is made.
        if (UrlValidator.isValid(torroroUrl) && ApiKeyValidator.isValid(apiKey)) {
            // The request URL is built from the caller's base URL, the payment system from the
            // constructor and the chosen mode.
            val url = ConfigurationManager.prepareUrl(torroroUrl, paymentSystem, mode, "v1")
            // The steps run in a chain: load the configuration, then initialize device check with
            // the same URL and key, then store the configuration, then notify the listener.
            // SdkMode.valueOf(mode.name) needs CardSdkMode and SdkMode to share constant names,
            // and throws IllegalArgumentException otherwise.
            LoadConfigurationAsyncTask(
                url = url,
                apiKey = apiKey,
                onComplete = { config ->
                    deviceCheckApi.initSdk(
                        paymentSystem,
                        SdkMode.valueOf(mode.name),
                        url.toString(),
                        apiKey
                    ) { onSdkInitialized, _ ->
                        RemoteServicesStorage.config = config
                        // The configuration is stored even when it is null, which replaces any
                        // earlier one. The result is OK only when a configuration arrived and
                        // device check reported success. For example, a loaded configuration with
                        // a failed device check gives ERROR.
                        initializationListener.onSdkInitialized(
                            if(config != null && onSdkInitialized) ResultStatus.OK else ResultStatus.ERROR
                        )
                    }
                }
            ).execute(context)
        } else {
            initializationListener.onSdkInitialized(ResultStatus.ERROR)
        }
    }

    /**
     * Checks the fields in a fixed order: application id, PAN, CSC, cardholder, expiry. Only the
     * first failure is reported, and it reaches the listener at once on the calling thread.
     */
    @Throws(DeviceCheckException::class, ParseException::class)
    override fun tokenizeCardData(
        tokenApplicationId: String,
        pan: String,
        csc: String,
        expiryDate: String,
        cardHolderName: String,
        merchantId: String?,
        listener: TokenizeCardDataListener
    ) {
        if (!TokenApplicationIdValidator.isValid(tokenApplicationId)) {
            listener.onDataTokenized(
                TokenizeCardDataResult(
                    resultStatus = ResultStatus.ERROR,
                    errorState = TokenizeCardDataErrorState.INVALID_TOKEN_APPLICATION_ID
                )
            )
            return
        }

        // Only the PAN has its whitespace removed. A number typed in space-separated groups is
        // validated and sent as one run of digits, while CSC, expiry and name go on unchanged.
        val cleanPan = pan.removeWhitespaces()
        if (!CardDetailsValidator.isPanValid(cleanPan)) {
            listener.onDataTokenized(
                TokenizeCardDataResult(
                    resultStatus = ResultStatus.ERROR,
                    errorState = TokenizeCardDataErrorState.INVALID_PAN
                )
            )
            return
        }

        if (!CardDetailsValidator.isCscValid(csc)) {
            listener.onDataTokenized(
                TokenizeCardDataResult(
                    resultStatus = ResultStatus.ERROR,
                    errorState = TokenizeCardDataErrorState.INVALID_CSC
                )
            )
            return
        }

        if (!CardDetailsValidator.isCardholderValid(cardHolderName)) {
            listener.onDataTokenized(
                TokenizeCardDataResult(
                    resultStatus = ResultStatus.ERROR,
                    errorState = TokenizeCardDataErrorState.INVALID_CARD_HOLDER
                )
            )
            return
        }

        if (!CardDetailsValidator.isExpiryValid(expiryDate)) {
            listener.onDataTokenized(
                TokenizeCardDataResult(
                    resultStatus = ResultStatus.ERROR,
                    errorState = TokenizeCardDataErrorState.INVALID_EXPIRY_DATE
                )
            )
            return
        }

        // Run a device check first when none has succeeded yet
        if (!CardRuntimeStorage.deviceCheckSuccessful && !RemoteServicesStorage.config?.deviceCheck?.url.isNullOrEmpty()) {
            // The !! operators hold because the condition above needs a non-empty URL. The check
            // is started but not awaited, so tokenization goes on whatever its outcome.
            val api = deviceCheckApi.withHost(RemoteServicesStorage.config!!.deviceCheck!!.url!!)
            DeviceCheckAsyncTask(
                tokenApplicationId = tokenApplicationId, //NOTE deviceApplicationId is tokenApplicationId
                deviceCheckApi = api)
                .execute(context)
        }

        // Both the card service consumer and the Cardinal SDK settings must be configured. Without
        // them, for example when initSdk never succeeded, the caller gets
        // SERVER_COMMUNICATION_ERROR.
        if(RemoteServicesStorage.config?.cardServiceConsumer != null && RemoteServicesStorage.config?.cardinalSdk != null) {
            // Cleared here so that a challenge started while this tokenization is running does not
            // use the Cardinal state from an earlier card.
            cardinalInitialized = false
            val subtask = TokenizeSubtaskDTO(
                config = RemoteServicesStorage.config!!.cardServiceConsumer,
                requestBody = RequestUtil.tokenizeRequestBody(tokenApplicationId, cleanPan, csc, expiryDate, cardHolderName, paymentSystem),
                callback = listener
            )
            // Built ahead of time so the tokenization callback can start Cardinal initialization
            // with the stored secure3d settings, the configured Cardinal mode, the UI
            // customization and the optional merchant id.
            val jwtSubtask = JwtSubtaskDTO(
                cardinal = Cardinal.getInstance(),
                tokenApplicationId = tokenApplicationId,
                paymentSystem = paymentSystem,
                jwtConfig = RemoteServicesStorage.config!!.secure3d,
                cardinalConfig = ServiceConfigurationDTO(mode = RemoteServicesStorage.config!!.cardinalSdk.mode),
                cardinalUiConfig = uiCustomization,
                merchantId = merchantId
            )
            // The listener gets the tokenization result only after Cardinal initialization
            // finishes, whether or not it succeeded. result.scheme must be non-null when this
            // callback runs, or !! throws.
            TokenizeDataAsyncTask(
                subtask,
                cardinalCallback = { result ->
                    // Cardinal is initialized for the card scheme before the tokenization result is reported
                    CardinalInitializationAsyncTask(
                        data = jwtSubtask,
                        cardScheme = result.scheme!!,
                        onCardinalInit = { initializationCompleted ->
                            cardinalInitialized = initializationCompleted
                            listener.onDataTokenized(result)
                        }
                    ).execute(context)
                }
            ).execute(context)
        } else {
            listener.onDataTokenized(TokenizeCardDataResult(
                resultStatus = ResultStatus.ERROR,
                errorState = TokenizeCardDataErrorState.SERVER_COMMUNICATION_ERROR))
        }
    }

    override fun challenge3dSecure(
        challengeRequest: String,
        activity: Activity,
        listener: Challenge3dSecureListener,
        resetOnError: Boolean
    ) {
        // If parsing fails, Cardinal is cleaned up and REQUEST_ERROR goes straight to the caller's
        // listener without the wrapper, so resetOnError has no effect here.
        val requestDto = CardinalManager.parseChallengeRequest(challengeRequest)

        if (requestDto == null) {
            Cardinal.getInstance().cleanup()
            listener.on3dSecureDone(
                Challenge3dSecureResult(
                    resultStatus = ResultStatus.ERROR,
                    errorState = Challenge3dSecureErrorState.REQUEST_ERROR
                )
            )
            return
        }

        // The wrapper is stored globally and replaces any listener from an earlier challenge. On
        // ERROR it resets the registration when resetOnError is set and the request carries an id,
        // without waiting for the reset. In every case it cleans up Cardinal and then forwards the
        // result.
        Secure3dRuntimeStorage.listener = object : Challenge3dSecureListener {
            override fun on3dSecureDone(result: Challenge3dSecureResult) {
                if (result.resultStatus == ResultStatus.ERROR) {
                    if (!requestDto.deviceApplicationId.isNullOrEmpty() && resetOnError) {
                        resetRegistration(requestDto.deviceApplicationId, object : ResetRegistrationListener {
                            override fun onRegistrationReset(result: ResultStatus) {
                                // The reset outcome is not reported further
                            }
                        })
                    }
                }
                Cardinal.getInstance().cleanup()
                listener.on3dSecureDone(result)
                // Cleared after the caller has been notified, so anything reading the storage
                // afterwards finds no listener.
                Secure3dRuntimeStorage.listener = null
            }
        }

        val version = requestDto.payerAuth?.threedsVersion
        // A local copy is used for the results produced synchronously below, so each one goes
        // through the wrapper's reset and cleanup logic.
        val challengeResultListener = Secure3dRuntimeStorage.listener

        // The challenge must belong to the token application id issued by this instance
        if (!::authApplicationId.isInitialized || authApplicationId != requestDto.deviceApplicationId) {
            // This is reached when no id was ever issued, or when getTokenApplicationId was called
            // again after this request was created. Because the result is ERROR, the wrapper may
            // also reset the request's registration.
            challengeResultListener?.on3dSecureDone(
                Challenge3dSecureResult(
                    resultStatus = ResultStatus.ERROR,
                    errorState = Challenge3dSecureErrorState.REQUEST_ERROR
                )
            )
        } else if (version.isMajorVersion(1)) {
            // A major version of 1 counts as OK with CHALLENGE_V1_REQUIRED. The caller must start
            // the returned Secure3DActivity intent, which carries the request's device application
            // id.
            challengeResultListener?.on3dSecureDone(
                Challenge3dSecureResult(
                    resultStatus = ResultStatus.OK,
                    resultErrorTextState = Challenge3dSecureResultStatus.CHALLENGE_V1_REQUIRED,
                    challengeV1Intent = Intent(activity, Secure3DActivity::class.java).apply {
                        putExtra(Secure3DActivity.EXTRA_DEVICE_APPLICATION_ID, requestDto.deviceApplicationId)
                    }
                )
            )
        } else if (version.isMajorVersion(2)) {
            // For version 2, the Cardinal flow continues only if the last tokenization initialized
            // Cardinal. The early return means no result is delivered here. Otherwise the caller
            // gets CHALLENGE_ERROR.
            if (cardinalInitialized) {
                CardinalManager.cardinalContinue(Cardinal.getInstance(), requestDto, authApplicationId, activity)
                return
            }
            challengeResultListener?.on3dSecureDone(
                Challenge3dSecureResult(
                    resultStatus = ResultStatus.ERROR,
                    errorState = Challenge3dSecureErrorState.CHALLENGE_ERROR
                )
            )
        } else {
            // A missing version, or a major version other than 1 or 2, is treated as a malformed
            // request.
            challengeResultListener?.on3dSecureDone(
                Challenge3dSecureResult(
                    resultStatus = ResultStatus.ERROR,
                    errorState = Challenge3dSecureErrorState.REQUEST_ERROR
                )
            )
        }
    }

    @Throws(DeviceCheckException::class)
    override fun checkDevice(deviceCheckCustomerReference: String, latitude: String, longitude: String) {
        // The coordinates are passed to the device check as given, as custom attributes, and
        // nothing here parses or validates them.
        val properties = hashMapOf(
            "gpsLatitude" to latitude,
            "gpsLongitude" to longitude
        )
        // Without a configured device check service, nothing runs and nothing is reported. When
        // the service is present, its URL must be non-null for the !! below.
        if (RemoteServicesStorage.config?.deviceCheck == null) {
            // No device check service is configured
        } else {
            val api = deviceCheckApi.withHost(RemoteServicesStorage.config!!.deviceCheck!!.url!!)

            DeviceCheckAsyncTask(
                tokenApplicationId = deviceCheckCustomerReference,
                deviceCheckApi = api,
                customAttributes = properties
            ).execute(context)
        }
    }

    override fun resetRegistration(tokenApplicationId: String, listener: ResetRegistrationListener) {
        // A missing configuration gives ERROR at once. Once a configuration exists, its secure3d
        // section, URL and API key must all be non-null, or the !! operators throw
        // NullPointerException.
        if (RemoteServicesStorage.config == null) {
            listener.onRegistrationReset(ResultStatus.ERROR)
            return
        }
        // The reset URL is built from the secure3d service URL and the given id, and the request
        // is sent with the secure3d API key.
        val url = RegistrationManager.buildResetUrl(RemoteServicesStorage.config!!.secure3d!!.url!!, tokenApplicationId)

        val apiKey = RemoteServicesStorage.config!!.secure3d!!.apiKey!!
        ResetRegistrationAsyncTask(
            url = url,
            apiKey = apiKey,
            listener = listener
        ).execute(context)
    }

    override fun validateBankAccountAIS(
        tokenApplicationId: String,
        activity: ComponentActivity,
        listener: ValidateBankAccountListener
    ) {
        // The configuration and its ibanService must be present. Before a successful initSdk, the
        // !! operators throw NullPointerException instead of notifying the listener.
        val manager = AISManager(
            tokenApplicationId = tokenApplicationId,
            activity = activity,
            listener = listener,
            ibanService = RemoteServicesStorage.config!!.ibanService!!,
            context = context
        )
        // The manager runs the validation flow with the activity it was given and reports to the
        // caller's listener.
        manager.accountValidation()
    }

    override fun resendCardImage(tokenApplicationId: String, listener: ScanCardUploadListener) {
        listener.onUploadResult(
            ScanCardUploadResult(
                resultStatus = ResultStatus.OK
            )
        )
    }

    /**
     * This string is appended to the integration key at construction. It therefore becomes part of
     * the key that is validated, stored and given to the device check client.
     */
    override fun getSdkVersion() = "CARDS_ANDROID_1.11.17"
}
