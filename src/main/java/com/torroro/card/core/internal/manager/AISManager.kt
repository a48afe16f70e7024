/*
 * Runs a bank-account consent flow and hands an AISConsentStatus to the listener.
 * accountValidation asks the IBAN service for an authorization URL, launchWebview opens
 * AISwebviewActivity with it, and the activity's result code decides whether to report at once or
 * first query the account status from the same endpoint. The steps chain through callbacks, so
 * accountValidation starts the flow, and every status the listener receives goes through
 * notifyResult.
 */
package com.torroro.card.core.internal.manager

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.torroro.card.core.api.ais.AISConsentStatus
import com.torroro.card.core.api.ais.AISwebviewActivity
import com.torroro.card.core.api.ais.ValidateBankAccountListener
import com.torroro.card.core.api.ais.ValidateBankAccountResult
import com.torroro.card.core.internal.dto.ais.AccountStatusResponseDTO
import com.torroro.card.core.internal.dto.ais.AccountValidationResponseDTO
import com.torroro.card.core.internal.dto.configuration.ServiceConfigurationDTO
import com.torroro.card.core.internal.http.async.AccountStatusAsyncTask
import com.torroro.card.core.internal.http.async.AccountValidationAsyncTask
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.util.UUID

class AISManager(
    val tokenApplicationId: String,
    val activity: ComponentActivity,
    val listener: ValidateBankAccountListener,
    private val ibanService: ServiceConfigurationDTO,
    val context: Context
) {
    companion object {
        const val ENDPOINT_ACCOUNT_VALIDATION = "/account/validation"
    }

    /**
     * Set anew in each launchWebview and read in its own result callback, which runs only after
     * the assignment.
     */
    private lateinit var aisLauncher: ActivityResultLauncher<Intent>

    /**
     * If the joined URL can't be parsed, toHttpUrlOrNull gives null and that null is passed to the
     * task. No response, or one without authorizationUrl, reports CONSENT_NOT_CREATED.
     */
    fun accountValidation() {
        val url = "${ibanService.url}$ENDPOINT_ACCOUNT_VALIDATION".toHttpUrlOrNull()?.newBuilder()?.build()
        AccountValidationAsyncTask(url, ibanService.apiKey, tokenApplicationId) { response: AccountValidationResponseDTO? ->
            response?.authorizationUrl?.let { url ->
                launchWebview(url)
            } ?: kotlin.run {
                notifyResult(AISConsentStatus.CONSENT_NOT_CREATED)
            }
        }.execute(context)
    }

    /**
     * Passes the joined URL as plain text and no API key, unlike accountValidation. Only VALIDATED
     * and DECLINED, compared by their toString text, give a final consent answer; a null response
     * or any other status gives COULD_NOT_GET_AIS_CONSENT.
     */
    private fun checkAccountStatus() {
        AccountStatusAsyncTask(
            "${ibanService.url}$ENDPOINT_ACCOUNT_VALIDATION",
            tokenApplicationId
        ) { response: AccountStatusResponseDTO? ->
            response?.accountStatus
            when (response?.accountStatus) {
                IbanStatus.VALIDATED.toString() -> {
                    notifyResult(AISConsentStatus.CONSENT_APPROVED)
                }

                IbanStatus.DECLINED.toString() -> {
                    notifyResult(AISConsentStatus.CONSENT_DECLINED)
                }

                else -> {
                    notifyResult(AISConsentStatus.COULD_NOT_GET_AIS_CONSENT)
                }
            }
        }.execute(context)
    }

    // Result codes are set by AISwebviewActivity when it finishes
    private fun onActivityResult(aisResult: ActivityResult) {
        aisResult.toString()
        // Only RESULT_CONSENT_FINISHED leads to a status check, and only RESULT_USER_CANCELLED reports
        // USER_CANCELLED. Every other code falls to else, including RESULT_OK (-1) and
        // RESULT_CANCELED (0).
        when (aisResult.resultCode) {
            AISwebviewActivity.RESULT_MISSING_DATA -> {
                notifyResult(AISConsentStatus.CONSENT_NOT_CREATED)
            }

            AISwebviewActivity.RESULT_USER_CANCELLED -> {
                notifyResult(AISConsentStatus.USER_CANCELLED)
            }

            AISwebviewActivity.RESULT_LOADING_FAILED -> {
                notifyResult(AISConsentStatus.CONSENT_NOT_CREATED)
            }

            AISwebviewActivity.RESULT_CONSENT_FINISHED -> {
                checkAccountStatus()
            }

            else -> {
                notifyResult(AISConsentStatus.CONSENT_NOT_CREATED)
            }
        }
    }

    /**
     * Wraps the status in ValidateBankAccountResult, the only form in which the listener receives
     * an outcome.
     */
    private fun notifyResult(status: AISConsentStatus) {
        listener.onValidationDone(ValidateBankAccountResult(status))
    }

    private fun launchWebview(authorizationUrl: String) {
        val intentAIS = Intent(activity, AISwebviewActivity::class.java)

        intentAIS.putExtra(AISwebviewActivity.EXTRA_TOKEN_APPLICATION_ID, tokenApplicationId)
        intentAIS.putExtra(AISwebviewActivity.EXTRA_AUTHORIZATION_URL, authorizationUrl)
        intentAIS.putExtra(AISwebviewActivity.EXTRA_IBAN_SERVICE_URL, ibanService.url)

        // A fresh random key per launch keeps each registration distinct in the activity's result
        // registry.
        val key = UUID.randomUUID().toString()

        // Registering on the registry directly, with no lifecycle owner, works after onCreate but
        // leaves unregistering to this code; the callback unregisters first, so the key is
        // released before the result is handled.
        aisLauncher = activity.activityResultRegistry.register(
            key,
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            aisLauncher.unregister()
            onActivityResult(result)
        }

        aisLauncher.launch(intentAIS)
    }
}
