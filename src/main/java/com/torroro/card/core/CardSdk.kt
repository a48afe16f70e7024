/*
 * Declares the public operations of the card SDK. Each long-running call hands back its outcome
 * through its own fun-interface listener rather than a return value. checkDevice takes no listener
 * and returns nothing, while the getters return their values directly. initSdk takes the backend
 * URL, the API key and a CardSdkMode whose name selects the environment.
 */
package com.torroro.card.core

import android.app.Activity
import androidx.activity.ComponentActivity
import com.torroro.card.core.api.CardInitializationListener
import com.torroro.card.core.api.CardSdkMode
import com.torroro.card.core.api.ais.ValidateBankAccountListener
import com.torroro.card.core.api.challenge.Challenge3dSecureListener
import com.torroro.card.core.api.data.tokenize.TokenizeCardDataListener
import com.torroro.card.core.api.registration.ResetRegistrationListener
import com.torroro.card.core.api.scan.card.ScanCardUploadListener

/**
 * Card SDK entry point: loads the remote configuration, tokenizes card data, runs the 3-D Secure
 * challenge, the device check and the bank account (AIS) validation.
 */
interface CardSdk {

    fun getTokenApplicationId(): String

    fun getRequiredPermissions(): List<String>

    fun initSdk(
        torroroUrl: String,
        apiKey: String,
        mode: CardSdkMode,
        initializationListener: CardInitializationListener
    )

    /**
     * merchantId is the only nullable argument. The errorState of the returned
     * TokenizeCardDataResult can name which of the card inputs was rejected.
     */
    fun tokenizeCardData(
        tokenApplicationId: String,
        pan: String,
        csc: String,
        expiryDate: String,
        cardHolderName: String,
        merchantId: String?,
        listener: TokenizeCardDataListener
    )

    /**
     * A version 1 challenge comes back as CHALLENGE_V1_REQUIRED with challengeV1Intent, which the
     * caller starts itself.
     */
    fun challenge3dSecure(
        challengeRequest: String,
        activity: Activity,
        listener: Challenge3dSecureListener,
        resetOnError: Boolean
    )

    fun checkDevice(deviceCheckCustomerReference: String, latitude: String, longitude: String)

    fun resetRegistration(tokenApplicationId: String, listener: ResetRegistrationListener)

    fun validateBankAccountAIS(
        tokenApplicationId: String,
        activity: ComponentActivity,
        listener: ValidateBankAccountListener
    )

    fun resendCardImage(tokenApplicationId: String, listener: ScanCardUploadListener)

    fun getSdkVersion(): String
}
