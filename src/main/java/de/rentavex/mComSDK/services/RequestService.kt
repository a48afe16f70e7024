package de.rentavex.mComSDK.services

import android.app.PendingIntent
import android.graphics.Bitmap

import com.google.android.gms.fido.fido2.Fido2ApiClient
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions

import de.rentavex.mComSDK.MComSDK
import de.rentavex.mComSDK.domain.DeviceFingerprintDataPayload
import de.rentavex.mComSDK.domain.JwtPayload

import kotlin.coroutines.resume

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/*
 * Base URLs of the services. All services are reached under MComSDK.serviceUrl, which configure
 * and configureMCom set, so they are read anew on every request.
 */

/** Device services: POST {baseUrl}/device-info. */
val baseUrl: String
    get() = MComSDK.serviceUrl

/** Account verification (AVS): institutions, institution search, consent and its authorization. */
val baseUrlAvs: String
    get() = MComSDK.serviceUrl

/** Manual IBAN entry: POST {baseUrlIban}/manual-entry-iban. */
val baseUrlIban: String
    get() = MComSDK.serviceUrl

/** Customer validation: POST {baseUrlValidation}/api/v1/customer/validate. */
val baseUrlValidation: String
    get() = MComSDK.serviceUrl

/** FIDO2 device registration: POST {authenticationBaseUrl}/preRegister and /register. */
val authenticationBaseUrl: String
    get() = MComSDK.serviceUrl

/** Payment registration: POST {paymentRegBaseUrl}/requestToConfirmPaymentRegistration. */
val paymentRegBaseUrl: String
    get() = MComSDK.serviceUrl

/** Header that authenticates the SDK's requests with the merchant server JWT. */
const val authKey: String = "Authorization"

/** The merchant server JWT as bearer token; set by validateRegistrationData before any request. */
val authValue: String
    get() = "Bearer ${MComSDK.merchantServerJWT}"

/*
 * Requests. Each returns the server's answer as text, "TIMEOUT_EXCEPTION" or
 * "EXCEPTION THROWN: ..." (see the request classes), wrapped in a completed Deferred.
 */

suspend fun getDeviceId(customerId: String): Deferred<String> = coroutineScope {
    async { DeviceIdLambda()() }
}

suspend fun getInstitutions(applicationId: String): Deferred<String> = coroutineScope {
    async { fetchInstitutions(applicationId) }
}

suspend fun searchInstitutions(searchItem: String): Deferred<String> = coroutineScope {
    async { InstitutionSearchRequest(searchItem)() }
}

suspend fun preRegister(customerId: String, applicationId: String): Deferred<String> = coroutineScope {
    async { postPreRegister(applicationId, customerId) }
}

suspend fun register(
    applicationId: String,
    customerId: String,
    requestId: String,
    attestationObject: String,
    clientDataJSON: String
): Deferred<String> = coroutineScope {
    async {
        postRegister(
            applicationId = applicationId,
            customerId = customerId,
            requestId = requestId,
            clientDataJSON = clientDataJSON,
            attestationObject = attestationObject
        )
    }
}

suspend fun validateIban(requestBody: String): Deferred<String> = coroutineScope {
    async { iBanPostIbanRequest(requestBody) }
}

suspend fun validateEncryptedCustomerDetails(
    jwtPayload: JwtPayload,
    customerId: String,
    encryptedSecretKey: String,
    customerDetailsEncrypted: String
): Deferred<String> = coroutineScope {
    async { customerValidationRequest(encryptedSecretKey, customerDetailsEncrypted, jwtPayload, customerId) }
}

internal suspend fun uploadDeviceFingerprintData(payload: DeviceFingerprintDataPayload): Deferred<String> =
    coroutineScope {
        async { DeviceFingerprintRequest(payload)() }
    }

suspend fun requestToConfirmPaymentRegistration(
    merchantServerJwt: String,
    deviceId: String,
    paymentRegistrationId: String,
    accessToken: String
): Deferred<String> = coroutineScope {
    async { PaymentRegistrationConfirmRequest(merchantServerJwt, deviceId, paymentRegistrationId, accessToken)() }
}

/** Reads the consent status for the consent reference (code) the bank returned. */
suspend fun getConsentStatus(paymentRegId: String, applicationId: String, consentRef: String): Deferred<String> =
    coroutineScope {
        async { PostConsentLambda(applicationId, paymentRegId, consentRef)() }
    }

/** Creates a consent at the selected institution; data carries applicationId and institutionId. */
suspend fun getConsentViaPost(data: Map<String, Any>): Deferred<String> = coroutineScope {
    async { PostConsentAuthLambda(data.mapValues { it.value.toString() }.toMutableMap())() }
}

/**
 * Asks the FIDO2 client for the intent that creates the credential. Null when there is no client
 * or the client fails.
 */
suspend fun fido2RegisterHandler(
    options: PublicKeyCredentialCreationOptions,
    fido2ApiClient: Fido2ApiClient?
): PendingIntent? {
    val client = fido2ApiClient ?: return null
    return suspendCancellableCoroutine { continuation ->
        client.getRegisterPendingIntent(options)
            .addOnSuccessListener { continuation.resume(it) }
            .addOnFailureListener { continuation.resume(null) }
    }
}

suspend fun getBitmapFromURL(url: String): Deferred<Bitmap?> = coroutineScope {
    async { LoadBitmapLambda(url)() }
}
