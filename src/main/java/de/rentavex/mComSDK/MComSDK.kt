/*
 * Keeps the SDK's shared state in one singleton and runs its registration flow. A host first calls
 * setupSdkFlow to hand over the fragment manager, container, configuration, listener and scope.
 * Then paymentTokenRegistration checks the customer's name and email, validates the merchant JWT
 * and customer data, uploads a device fingerprint and, when validation is OK, opens the SDK screen
 * through startSdk. Each suspend function wraps its work in coroutineScope plus async, so the
 * returned Deferred has already completed when the call returns. Validation stores applicationId,
 * which startSdk and the fingerprint upload read, so validation must run before either of them.
 */
package de.rentavex.mComSDK

import android.content.Context
import android.util.Base64

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.beust.klaxon.JsonObject
import com.beust.klaxon.Klaxon

import com.fingerprintjs.android.fingerprint.Fingerprinter
import com.fingerprintjs.android.fingerprint.FingerprinterFactory

import de.rentavex.mComSDK.config.Configuration
import de.rentavex.mComSDK.domain.DeviceFingerprintData
import de.rentavex.mComSDK.domain.DeviceFingerprintDataPayload
import de.rentavex.mComSDK.domain.JwtPayload
import de.rentavex.mComSDK.domain.ZWCustomerDetails
import de.rentavex.mComSDK.domain.config.MComConfig
import de.rentavex.mComSDK.domain.config.ZWConfig
import de.rentavex.mComSDK.domain.error.DeviceRegistrationError
import de.rentavex.mComSDK.domain.response.DeviceRegistrationStatusResponse
import de.rentavex.mComSDK.domain.response.PaymentTokenRegistrationResponse
import de.rentavex.mComSDK.domain.response.ResetDeviceRegistrationResponse
import de.rentavex.mComSDK.enums.DeviceRegistrationResponseStatus
import de.rentavex.mComSDK.enums.ErrorCodes
import de.rentavex.mComSDK.enums.PaymentTokenRegistrationError
import de.rentavex.mComSDK.enums.PaymentTokenRegistrationResponseStatus
import de.rentavex.mComSDK.enums.Result
import de.rentavex.mComSDK.enums.ValidationResponseStatus
import de.rentavex.mComSDK.helper.FragmentPresenter
import de.rentavex.mComSDK.helper.FragmentView
import de.rentavex.mComSDK.helper.SdkResultListener
import de.rentavex.mComSDK.helper.ZWEncryptionHandler
import de.rentavex.mComSDK.helper.security.JwtHelper
import de.rentavex.mComSDK.services.getDeviceId
import de.rentavex.mComSDK.services.uploadDeviceFingerprintData

import java.io.StringReader
import java.util.UUID

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Because this is an object, every field below is shared across the process, and a second
 * setupSdkFlow or validation call overwrites what the first one stored.
 */
object MComSDK {

    /**
     * The presenter and view are created once with the object and reused across flows; startSdk
     * binds them together each time it runs.
     */
    private val presenter = FragmentPresenter()
    private val view = FragmentView()

    /**
     * These lateinit fields stay unset until setupSdkFlow runs; reading any of them earlier, as
     * startSdk does, throws UninitializedPropertyAccessException.
     */
    lateinit var scope: CoroutineScope
    lateinit var listener: SdkResultListener
    lateinit var configuration: Configuration
    lateinit var fragmentManager: FragmentManager
    lateinit var fragment: Fragment
    lateinit var merchantServerJWT: String
    /**
     * Holds -1 until setupSdkFlow supplies the container id that startSdk passes to the view.
     */
    private var fragmentContainerId = -1

    /**
     * Set only from the applicationId inside the merchant JWT payload during
     * validateRegistrationData; saveDeviceFingerprintData and startSdk both read it.
     */
    lateinit var applicationId: String

    /**
     * These defaults apply until configure or configureMCom overwrites them; both setters write
     * serviceUrl, so whichever runs last decides it.
     */
    var serviceUrl: String = "https://dev.service-host.example"
    var integrationType: ZWConfig.ZWEnvironment = ZWConfig.ZWEnvironment.STAGING
    var language: ZWConfig.ZWLanguage = ZWConfig.ZWLanguage.de
    var integrationTypeMCom: MComConfig.MComIntegrationType = MComConfig.MComIntegrationType.STAGING
    var appVersion: String = "0.0.1"
    var languageCode: String = "DE"

    /*
       FUNCTIONS
     */

    fun configure(config: ZWConfig) {
        // Copies URL, environment and language from the ZW config and leaves the MCom integration
        // type, app version and language code as they were.
        serviceUrl = config.zwServiceUrl
        integrationType = config.integrationType
        language = config.language
    }

    /**
     * Copies URL, integration type, app version and language code from the MCom config and leaves
     * the ZW environment and language untouched.
     */
    fun configureMCom(config: MComConfig) {
        serviceUrl = config.serviceUrl
        integrationTypeMCom = config.integrationType
        appVersion = config.appVersion
        languageCode = config.languageCode
    }

    /**
     * Returns whatever the view currently exposes as presentView, which depends on startSdk having
     * configured the view.
     */
    fun getPresentFragment() = view.presentView


    /*
        --------------------------------
            PUBLIC FUNCTIONS
        ------------------------------
     */

    suspend fun getDeviceID(customerId: String): Deferred<DeviceRegistrationStatusResponse> =
        coroutineScope {
            // The await on the network call sits outside the try, so a failure there propagates to
            // the caller; only parsing failures fall back to the FAILURE response below.
            async {
                val getDeviceResult = getDeviceId(customerId)
                val result = getDeviceResult.await()
                // The body is parsed to a JsonObject and then mapped to the response type; a null
                // mapping hits the !!, and that exception is caught like any parse error.
                try {
                    val klaxon = Klaxon()
                    val deviceJson =
                        klaxon.parser(DeviceRegistrationStatusResponse::class).parse(
                            StringReader(
                                result
                            )
                        )
                    (klaxon.fromJsonObject(
                        deviceJson as JsonObject,
                        DeviceRegistrationStatusResponse::class.java,
                        DeviceRegistrationStatusResponse::class
                    ) as DeviceRegistrationStatusResponse?)!!
                } catch (e: Exception) {
                    // Fallback for bodies that cannot be read or mapped: status FAILURE with
                    // UNEXPECTED_ERROR.
                    DeviceRegistrationStatusResponse().apply {
                        responseStatus =
                            DeviceRegistrationResponseStatus.FAILURE
                        errorCode = DeviceRegistrationError.UNEXPECTED_ERROR
                    }
                }
            }
        }

    /**
     * Returns either the error response from the field checks or the response built after
     * validation, hence Deferred<Any>; any exception during validation becomes an UNEXPECTED_ERROR
     * response.
     */
    suspend fun paymentTokenRegistration(
        jwt: String, customerId: UUID, customerDetails: ZWCustomerDetails, context: Context
    ): Deferred<Any> =
        coroutineScope {
            async {
                val response = PaymentTokenRegistrationResponse()

                // Each blank field adds one error code to a list created on first need. For
                // example, a blank first name and a blank email give
                // [MISSING_CUSTOMER_DETAIL_FIRSTNAME, MISSING_CUSTOMER_DETAIL_EMAIL], and the
                // function returns before any JWT or network work.
                if (customerDetails.firstName.isBlank()) {
                    response.errorCodes = ArrayList()
                    response.errorCodes!!.add(PaymentTokenRegistrationError.MISSING_CUSTOMER_DETAIL_FIRSTNAME)
                }

                if (customerDetails.lastName.isBlank()) {
                    // Reuses the list if an earlier check created it, so codes accumulate instead
                    // of replacing each other.
                    response.errorCodes = response.errorCodes ?: ArrayList()
                    response.errorCodes?.add(PaymentTokenRegistrationError.MISSING_CUSTOMER_DETAIL_LASTNAME)
                }
                if (customerDetails.email.isBlank()) {
                    response.errorCodes = response.errorCodes ?: ArrayList()
                    response.errorCodes?.add(PaymentTokenRegistrationError.MISSING_CUSTOMER_DETAIL_EMAIL)
                }
                if (!response.errorCodes.isNullOrEmpty()) {
                    return@async response
                }
                try {

                    // Only the first name, last name and email come from the caller; the other
                    // fields of these details are fixed literals.
                    val res = ZWCustomerDetails(
                        customerDetails.firstName,
                        customerDetails.lastName,
                        "2000-05-20",
                        customerDetails.email,
                        "+4915100000000",
                        ZWCustomerDetails.Address(
                            "Beispielweg 1 3rd floor", "Musterstadt", "12345", "DE"
                        )
                    )
                    // Validation also stores applicationId and the JWT on the object and uploads
                    // the fingerprint, so it must finish before startSdk reads applicationId.
                    val deffered = validateRegistrationData(jwt, customerId, res, context)

                    val validationResult = deffered.await()
                    val successResponse = PaymentTokenRegistrationResponse().apply {
                        responseStatus =
                            PaymentTokenRegistrationResponseStatus.SUCCESS
                    }
                    // The SDK screen is opened only when validation reports OK.
                    if (validationResult.responseStatus == ValidationResponseStatus.OK) {
                        startSdk()
                    }
                    successResponse

                } catch (e: Exception) {
                    e.printStackTrace()
                    e.message
                    // Reached when validation throws, for instance when the JWT has no payload
                    // part or its payload carries no applicationId.
                    PaymentTokenRegistrationResponse().apply {
                        errorCodes = ArrayList()
                        errorCodes!!.add(PaymentTokenRegistrationError.UNEXPECTED_ERROR)
                    }

                }

            }
        }

    /**
     * Sends the same getDeviceId request as getDeviceID and differs only in mapping the body to
     * ResetDeviceRegistrationResponse, with the same FAILURE fallback on parse errors.
     */
    suspend fun resetDeviceID(customerId: String): Deferred<ResetDeviceRegistrationResponse> =
        coroutineScope {
            async {
                val getDeviceResult = getDeviceId(customerId)
                val result = getDeviceResult.await()
                try {
                    val klaxon = Klaxon()
                    val deviceJson =
                        klaxon.parser(ResetDeviceRegistrationResponse::class).parse(
                            StringReader(result)
                        )
                    (klaxon.fromJsonObject(
                        deviceJson as JsonObject,
                        ResetDeviceRegistrationResponse::class.java,
                        ResetDeviceRegistrationResponse::class
                    ) as ResetDeviceRegistrationResponse?)!!
                } catch (e: Exception) {
                    ResetDeviceRegistrationResponse().apply {
                        responseStatus =
                            DeviceRegistrationResponseStatus.FAILURE
                        errorCode = DeviceRegistrationError.UNEXPECTED_ERROR
                    }
                }
            }
        }

    /**
     * Collects hardware signals and two fingerprint identifiers, uploads them, and returns the
     * upload service's result string, which validateRegistrationData checks for error prefixes.
     */
    suspend fun saveDeviceFingerprintData(
        applicationContext: Context,
    ): Deferred<String> = coroutineScope {
        async {
            // Signal values are read synchronously here; the fingerprint and the device id arrive
            // later through callbacks and are filled into data afterwards.
            val fp = FingerprinterFactory.create(applicationContext)
            val fpSignals = fp.fingerprintingSignalsProvider
            val data = DeviceFingerprintData(
                sdkVersion = fpSignals.sdkVersionSignal.value,
                manufacturerName = fpSignals.manufacturerNameSignal.value,
                androidVersion = fpSignals.androidVersionSignal.value,
                modelName = fpSignals.modelNameSignal.value,
                totalInternalStorageSpace = fpSignals.totalInternalStorageSpaceSignal.value,
                totalRam = fpSignals.totalRamSignal.value,
                kernelVersion = fpSignals.kernelVersionSignal.value,
                coresCount = fpSignals.coresCountSignal.value,
                batteryHealth = fpSignals.batteryHealthSignal.value,
                fingerPrintId = null,
                deviceId = null,
            )

            // Each callback completes its own CompletableDeferred, and both are awaited so the
            // upload never starts with fingerPrintId or deviceId still null; if a callback never
            // fires, this coroutine stays suspended.
            val fingerPrintReady = CompletableDeferred<Unit>()
            val deviceIdReady = CompletableDeferred<Unit>()
            fp.getFingerprint(Fingerprinter.Version.V_5) { fingerPrintId ->
                data.fingerPrintId = fingerPrintId
                fingerPrintReady.complete(Unit)
            }

            fp.getDeviceId(Fingerprinter.Version.V_5) { fingerPrintId ->
                data.deviceId = fingerPrintId.deviceId
                deviceIdReady.complete(Unit)
            }
            fingerPrintReady.await()
            deviceIdReady.await()

            // Reads applicationId, so it throws if run before validateRegistrationData has set
            // that field.
            uploadDeviceFingerprintData(
                DeviceFingerprintDataPayload(
                    applicationId = applicationId,
                    deviceType = "ANDROID",
                    osVersion = data.androidVersion,
                    deviceInfoVersion = "1.0.1",
                    deviceAttributes = data
                )
            ).await()
        }
    }

    /**
     * Early fragment manager binding and setting flow scope and parameters
     * @param scope
     * @param listener
     */
    fun setupSdkFlow(
        fragmentManager: FragmentManager,
        fragmentContainerId: Int,
        configuration: Configuration,
        listener: SdkResultListener,
        scope: CoroutineScope,
        fragment: Fragment
    ) {
        // Stores everything startSdk later needs, so this must run before startSdk or any path
        // that reaches it.
        this.fragmentManager = fragmentManager
        this.fragmentContainerId = fragmentContainerId
        this.configuration = configuration
        this.listener = listener
        this.scope = scope
        this.fragment = fragment
        // A refused registration check reports ERROR through the presenter before startSdk runs.
        presenter.setListener(listener)
    }

    /**
     * Starting call of SDK screen
     */
    fun startSdk() {
        // The view is configured before the presenter takes it, and uuid is set before init starts
        // the screen.
        view.configure(presenter, configuration, fragmentManager, fragmentContainerId)
        presenter.takeView(view)
        presenter.setListener(listener)
        // Requires applicationId, which only validateRegistrationData sets.
        presenter.uuid = applicationId
        presenter.init()
    }


    /**
     * Runs its steps in sequence and stops at the first failure: JWT verification, payload
     * decoding, fingerprint upload, a NO_OK check, then customer-detail validation whose string
     * result decides the final response. JWT and upload failures are also reported to the
     * presenter as ERROR, while later failures are only returned.
     */
    suspend fun validateRegistrationData(
        merchantServerJWT: String, customerId: UUID, customerDetails: ZWCustomerDetails, applicationContext: Context
    ): Deferred<CustomerDetailsValidationResponse> = coroutineScope {
        async {
            val deferredValidation = verifyJwt(merchantServerJWT, customerId)
            val validationResult = deferredValidation.await()
            // On a failed check the verifier's own error codes are replaced by a single
            // INVALID_AUTHENTICATION entry before the result is serialised for the presenter.
            if (validationResult.responseStatus != ValidationResponseStatus.OK) {
                validationResult.errorCodes = ArrayList()
                validationResult.errorCodes!!.add(ErrorCodes.INVALID_AUTHENTICATION.toString())
                presenter.takeData(Klaxon().toJsonString(validationResult))
                presenter.finishWith(Result.ERROR)
                return@async validationResult
            }

            var responseJson = CustomerDetailsValidationResponse()
            // For a token "aaa.bbb.ccc", parts[1] is "bbb"; a token without a dot makes parts[1]
            // throw IndexOutOfBoundsException.
            val parts = merchantServerJWT.split(".")
            val charset = charset("UTF-8")
            val reqParam = parts[1]

            // the JWT's middle part holds the payload
            val dec = String(
                Base64.decode(reqParam.toByteArray(charset), Base64.URL_SAFE),
                charset
            )

            val klaxon = Klaxon()
            val payLoadJsonObject = klaxon.parser(JwtPayload::class).parse(StringReader(dec))

            val jwtPayload = (klaxon.fromJsonObject(
                payLoadJsonObject as JsonObject, JwtPayload::class.java, JwtPayload::class
            ) as JwtPayload?)
            val jwtApplicationId = jwtPayload?.payload?.applicationId
            // A payload without applicationId makes the !! throw, which aborts validation before
            // the fingerprint upload.
            applicationId = jwtApplicationId!!
            MComSDK.merchantServerJWT = merchantServerJWT
            responseJson.apply {
                this.applicationId = jwtApplicationId
            }

            // The upload runs only after applicationId has been assigned, since it reads that
            // field.
            val deviceFingerprintUploadResult = saveDeviceFingerprintData(applicationContext)
            val uploadResult = deviceFingerprintUploadResult.await()
            // The upload result is a plain string: exactly "TIMEOUT EXCEPTION", or text starting
            // with "EXCEPTION THROWN" or "invalid", counts as failure and is handed to the
            // presenter verbatim.
            if (uploadResult == "TIMEOUT EXCEPTION" || uploadResult.startsWith("EXCEPTION THROWN") || uploadResult.startsWith(
                    "invalid"
                )
            ) {
                presenter.takeData(uploadResult)
                presenter.finishWith(Result.ERROR)
                responseJson.responseStatus = ValidationResponseStatus.NO_OK
                return@async responseJson
            }
            if (merchantServerJWT == "") {
                responseJson.apply {
                    responseStatus = ValidationResponseStatus.NO_OK
                    errorCodes = ArrayList()
                    errorCodes!!.add(ErrorCodes.INVALID_AUTHENTICATION.toString())
                }
            }

            // Stops here for any NO_OK status set so far, before the customer details are sent for
            // validation.
            if (responseJson.responseStatus == ValidationResponseStatus.NO_OK) {

                return@async responseJson
            }
            // Returns a string whose content selects one of the three branches below.
            val r = ZWEncryptionHandler.validateCustomerDetails(
                jwtPayload, customerDetails, customerId
            )
            // A result mentioning responseStatus is taken as a full response and replaces
            // responseJson, so the applicationId set earlier survives only if the parsed body
            // carries one.
            if (r.indexOf("responseStatus") > -1) {
                val klaxon = Klaxon()
                val result = klaxon.parser(CustomerDetailsValidationResponse::class).parse(
                    StringReader(r)
                )
                responseJson = (klaxon.fromJsonObject(
                    result as JsonObject,
                    CustomerDetailsValidationResponse::class.java,
                    CustomerDetailsValidationResponse::class
                ) as CustomerDetailsValidationResponse?)!!
            } else if (r.indexOf("NO_OK") > -1) {
                // A result containing NO_OK but no responseStatus key is parsed, and only its ids
                // and errorResponse are copied onto the existing response, with status forced to
                // NO_OK.
                val klaxon = Klaxon()
                val result = klaxon.parser(CustomerDetailsValidationResponse::class).parse(
                    StringReader(r)
                )
                val responseK = (klaxon.fromJsonObject(
                    result as JsonObject,
                    CustomerDetailsValidationResponse::class.java,
                    CustomerDetailsValidationResponse::class
                ) as CustomerDetailsValidationResponse?)!!
                responseJson.apply {
                    responseStatus = ValidationResponseStatus.NO_OK
                    this.applicationId = responseK.applicationId
                    this.customerId = responseK.customerId
                    errorResponse = responseK.errorResponse
                }
            } else {
                // Any other string becomes the only error code; for example, r = "timeout" yields
                // status NO_OK and errorCodes ["timeout"].
                responseJson.apply {
                    responseStatus = ValidationResponseStatus.NO_OK
                    errorCodes = ArrayList()
                    errorCodes!!.add(r)
                }
            }
            responseJson
        }
    }

    /**
     * Delegates to JwtHelper.main with the customer id as a string and returns its response
     * unchanged.
     */
    suspend fun verifyJwt(
        merchantServerJWT: String, customerId: UUID
    ): Deferred<CustomerDetailsValidationResponse> = coroutineScope {
        async {
            val main = JwtHelper()
            main.main(merchantServerJWT, customerId.toString())
        }
    }

    /*
        --------------------------------
            HELPER CLASSES
        ------------------------------
     */

    class CustomerDetailsValidationResponse {
        /**
         * Every field is nullable so Klaxon can map bodies that omit any of them; the status stays
         * null until a code path or a parsed body sets it.
         */
        var responseStatus: ValidationResponseStatus? = null
        var errorResponse: ValidationErrorResponse? = null
        var errorCodes: MutableList<String>? = null
        var applicationId: String? = null
        var customerId: String? = null
    }

    /**
     * Nested error detail carried in a NO_OK validation result.
     */
    class ValidationErrorResponse {
        var errorMessage: String? = null
        var errorCode: String? = null
        /**
         * Starts as an empty map when the parsed body has no errorMessages.
         */
        var errorMessages: Map<String, String> = mapOf()
    }
}
