/*
 * Drives a 3-D Secure challenge through the Cardinal SDK and reports the outcome. A caller decodes
 * the base64 challenge payload with parseChallengeRequest, maps a mode string to an environment
 * and configures the SDK, then starts the challenge with cardinalContinue. The SDK callback passes
 * its result to handleResultData. A SUCCESS action code posts the JWT to the server through an
 * async task; any other code is sent straight to the listener in Secure3dRuntimeStorage as an
 * error. A successful result needs RemoteServicesStorage.config to be loaded first.
 */
package com.torroro.card.core.internal.manager

import android.app.Activity
import android.content.Context
import com.cardinalcommerce.cardinalmobilesdk.Cardinal
import com.cardinalcommerce.cardinalmobilesdk.enums.CardinalEnvironment
import com.cardinalcommerce.cardinalmobilesdk.models.CardinalActionCode
import com.cardinalcommerce.cardinalmobilesdk.models.CardinalConfigurationParameters
import com.cardinalcommerce.shared.userinterfaces.UiCustomization
import com.torroro.card.core.api.ResultStatus
import com.torroro.card.core.api.challenge.Challenge3dSecureErrorState
import com.torroro.card.core.api.challenge.Challenge3dSecureResult
import com.torroro.card.core.internal.base64ToString
import com.torroro.card.core.internal.dto.configuration.SdkConfigurationResponseDTO
import com.torroro.card.core.internal.dto.secure3d.CardinalWebViewResponseDTO
import com.torroro.card.core.internal.dto.secure3d.ChallengeSecure3dRequestDTO
import com.torroro.card.core.internal.dto.secure3d.jwt.JwtRequestDTO
import com.torroro.card.core.internal.http.GsonProvider
import com.torroro.card.core.internal.http.async.Update3dSecureResultAsyncTask
import com.torroro.card.core.internal.util.RequestUtil
import com.torroro.card.core.internal.util.storage.RemoteServicesStorage
import com.torroro.card.core.internal.util.storage.Secure3dRuntimeStorage
import okhttp3.RequestBody

internal object CardinalManager {

    /**
     * Wraps the token application, payment system, card scheme and optional merchant id in a JWT
     * request DTO and serializes it to JSON with the shared Gson instance.
     */
    fun prepareRequestData(
        tokenApplicationId: String,
        paymentSystem: String,
        cardScheme: String, merchantId: String?
    ): RequestBody {
        val jwtRequest = JwtRequestDTO(
            tokenApplicationId,
            paymentSystem,
            cardScheme,
            merchantId,
        )
        val json = GsonProvider.gson.toJson(jwtRequest)

        // A null media type means the body itself adds no Content-Type header.
        return RequestBody.create(null, json)
    }

    /**
     * The match is on the exact, case-sensitive constant name, so a null, lower-case or unknown
     * mode returns null and the caller has to handle that.
     */
    fun convertModeToEnvironment(mode: String?): CardinalEnvironment? {
        for (env in CardinalEnvironment.values()) {
            if (env.name == mode) {
                return env
            }
        }
        return null
    }

    fun configureCardinal(
        cardinal: Cardinal,
        context: Context,
        environment: CardinalEnvironment,
        uiConfiguration: UiCustomization,
    ) {

        // Each call builds a new parameter set. Only the UI customization and the environment are
        // set; the other SDK parameters keep their defaults.
        val cardinalConfigurationParameters = CardinalConfigurationParameters()
        cardinalConfigurationParameters.uiCustomization = uiConfiguration
        cardinalConfigurationParameters.environment = environment
        cardinal.configure(context, cardinalConfigurationParameters)
    }

    fun cardinalContinue(
        cardinal: Cardinal,
        challengeSecure3d: ChallengeSecure3dRequestDTO,
        tokenApplicationId: String,
        activity: Activity,
    ) {
        // Throws NullPointerException if payerAuth is missing, so the DTO from
        // parseChallengeRequest needs to be checked first. Its transactionId and payload are
        // passed to the SDK unchanged.
        cardinal.cca_continue(
            challengeSecure3d.payerAuth!!.transactionId,
            challengeSecure3d.payerAuth.payload,
            activity
        ) { context, validateResponse, jwtToken ->
            val validateResponseDTO = CardinalWebViewResponseDTO.fromValidateResponse(validateResponse!!)
            // The validate response is forced non-null, so a null from the SDK throws here instead
            // of reaching the listener.
            handleResultData(tokenApplicationId, jwtToken, validateResponseDTO, activity)
        }
    }

    fun handleResultData(
        tokenApplicationId: String,
        jwtToken: String?,
        validateResponse: CardinalWebViewResponseDTO,
        context: Context,
    ) {
        // Only SUCCESS triggers the server update. Every other code, including null, goes to the
        // error branch.
        if (validateResponse.ActionCode == CardinalActionCode.SUCCESS) {
            val body: RequestBody = RequestUtil.update3dSecureBody(tokenApplicationId, jwtToken)
            // Throws if the remote configuration has not been loaded before the challenge
            // finishes.
            val config: SdkConfigurationResponseDTO = RemoteServicesStorage.config!!
            val secure3d = config.secure3d
            val listener = Secure3dRuntimeStorage.listener
            // The async task receives the current listener, read at this moment, along with the
            // secure3d settings from the loaded configuration.
            Update3dSecureResultAsyncTask(body, secure3d, listener).execute(context)
        } else {
            val errorState = actionCodeToErrorState(validateResponse.ActionCode)
            val listener = Secure3dRuntimeStorage.listener
            // With no listener registered, the error result is dropped without notice.
            listener?.on3dSecureDone(
                Challenge3dSecureResult(
                    ResultStatus.ERROR,
                    errorState = errorState,
                ),
            )
        }
    }

    /**
     * NOACTION and FAILURE become CHALLENGE_ERROR and CANCEL becomes USER_CANCELLED. Any other
     * code, SUCCESS or null, becomes UNEXPECTED_ERROR.
     */
    fun actionCodeToErrorState(actionCode: CardinalActionCode?): Challenge3dSecureErrorState {
        return when (actionCode) {
            CardinalActionCode.NOACTION, CardinalActionCode.FAILURE -> {
                Challenge3dSecureErrorState.CHALLENGE_ERROR
            }

            CardinalActionCode.CANCEL -> {
                Challenge3dSecureErrorState.USER_CANCELLED
            }

            else -> {
                Challenge3dSecureErrorState.UNEXPECTED_ERROR
            }
        }
    }

    fun parseChallengeRequest(payload: String): ChallengeSecure3dRequestDTO? {
        // Any exception from base64 decoding or from JSON parsing becomes null, so callers cannot
        // tell a bad encoding from bad JSON.
        return try {
            val base64Decoded = payload.base64ToString()
            GsonProvider.gson.fromJson(
                base64Decoded,
                ChallengeSecure3dRequestDTO::class.java
            )
        } catch (exception: Exception) {
            null
        }
    }
}
