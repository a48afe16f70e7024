/*
 * Exercises CardSdkImpl the way the payment registration drives it, with no server reachable. The
 * tokenize extension and the local challenge helper turn the SDK's listener calls into return
 * values. They rely on the listener being called before the SDK method returns; otherwise result!!
 * throws. The tests cover an init refusal, the order of the card data checks, the way 3-D Secure
 * requests map to results, the validator's card rules, and how server error codes map to error
 * states.
 */
package com.torroro.card.core

import android.app.Activity
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.torroro.card.core.api.CardInitializationListener
import com.torroro.card.core.api.CardSdkMode
import com.torroro.card.core.api.ResultStatus
import com.torroro.card.core.api.challenge.Challenge3dSecureErrorState
import com.torroro.card.core.api.challenge.Challenge3dSecureListener
import com.torroro.card.core.api.challenge.Challenge3dSecureResult
import com.torroro.card.core.api.challenge.Challenge3dSecureResultStatus
import com.torroro.card.core.api.data.tokenize.TokenizeCardDataErrorState
import com.torroro.card.core.api.data.tokenize.TokenizeCardDataErrorState.*
import com.torroro.card.core.api.data.tokenize.TokenizeCardDataListener
import com.torroro.card.core.api.data.tokenize.TokenizeCardDataResult
import com.torroro.card.core.internal.exception.InvalidPaymentSystemException
import com.torroro.card.core.internal.http.mapping.card.tokenize.TokenizeErrorCodesMapper
import com.torroro.card.core.internal.util.storage.RemoteServicesStorage
import com.torroro.card.core.internal.validation.CardDetailsValidator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Calendar
import java.util.Locale

/** The card SDK as the payment registration calls it: init refusals, card data checks, 3-D Secure outcomes, server error codes. */
@RunWith(RobolectricTestRunner::class)
class CardSdkTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Two years ahead of today in yyMM, so this expiry stays valid whenever the test runs.
     */
    private val expiry = SimpleDateFormat("yyMM", Locale.US).format(Calendar.getInstance().apply { add(Calendar.YEAR, 2) }.time)

    /**
     * Passes null for the argument after the holder and returns what the listener delivered.
     */
    private fun CardSdk.tokenize(id: String, pan: String, csc: String, expiry: String, holder: String): TokenizeCardDataResult {
        var result: TokenizeCardDataResult? = null
        tokenizeCardData(id, pan, csc, expiry, holder, null, object : TokenizeCardDataListener {
            override fun onDataTokenized(result_: TokenizeCardDataResult) { result = result_ }
        })
        return result!!
    }

    @Test
    fun tokenizingRefusesBadCardDataInOrderAndNeedsTheLoadedConfiguration() {
        // Payment system VPPAY; a lower-case spelling is refused by the constructor at the end of
        // this test.
        val sdk = CardSdkImpl("app-1.0-", context, "VPPAY")
        var init: ResultStatus? = null
        // only https hosts are accepted; nothing is requested
        sdk.initSdk("http://127.0.0.1:9/", "key", CardSdkMode.PRODUCTION, object : CardInitializationListener {
            override fun onSdkInitialized(result: ResultStatus) { init = result }
        })
        // The refusal reaches the listener before initSdk returns, since init is read on the next
        // line.
        assertEquals(ResultStatus.ERROR, init)

        // Issued by this instance; the checks below and the challenge test compare requests
        // against it.
        val id = sdk.getTokenApplicationId()
        // Asserts that every refusal has status ERROR before handing back its error state.
        fun errorOf(id: String, pan: String, csc: String, expiry: String, holder: String): TokenizeCardDataErrorState? =
            sdk.tokenize(id, pan, csc, expiry, holder).also { assertEquals(ResultStatus.ERROR, it.resultStatus) }.errorState
        // Each step fixes the field that failed before, so the checks run in the order application
        // id, PAN, CSC, card holder, expiry.
        assertEquals(INVALID_TOKEN_APPLICATION_ID, errorOf(" ", "x", "x", "x", ""))
        // Differs from the accepted 4111 1111 1111 1111 only in its last digit.
        assertEquals(INVALID_PAN, errorOf(id, "4111 1111 1111 1112", "x", "x", ""))
        assertEquals(INVALID_CSC, errorOf(id, "4111 1111 1111 1111", "12", "x", ""))
        assertEquals(INVALID_CARD_HOLDER, errorOf(id, "4111 1111 1111 1111", "123", "x", " "))
        // 2613 read as yyMM has month 13, so only the expiry is refused.
        assertEquals(INVALID_EXPIRY_DATE, errorOf(id, "4111 1111 1111 1111", "123", "2613", "Erika Muster"))
        // With all card data valid, clearing the stored configuration makes tokenizing fail as a
        // server communication error.
        RemoteServicesStorage.config = null
        assertEquals(SERVER_COMMUNICATION_ERROR, errorOf(id, "4111 1111 1111 1111", "123", expiry, "Erika Muster"))

        try {
            // The constructor throws InvalidPaymentSystemException, so reaching the next line
            // fails the test.
            CardSdkImpl("app-1.0-", context, "vppay")
            throw AssertionError("a lower-case payment system was accepted")
        } catch (expected: InvalidPaymentSystemException) {
        }
    }

    @Test
    fun challenge3dSecureRequestsMapToTheirOutcome() {
        val sdk = CardSdkImpl("app-1.0-", context, "VPPAY")
        val id = sdk.getTokenApplicationId()
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        // Runs against sdk unless another instance is passed, and passes false as the last
        // argument.
        fun challenge(request: String, by: CardSdkImpl = sdk): Challenge3dSecureResult {
            var result: Challenge3dSecureResult? = null
            by.challenge3dSecure(request, activity, object : Challenge3dSecureListener {
                override fun on3dSecureDone(result_: Challenge3dSecureResult) { result = result_ }
            }, false)
            return result!!
        }
        // Builds a Base64 JSON request that names the device application id and the 3-D Secure
        // version.
        fun request(appId: String, version: String) = Base64.getEncoder().encodeToString(
            """{"deviceApplicationId":"$appId","payerAuth":{"threedsVersion":"$version","transactionId":"t-1"}}""".toByteArray())

        // Text that is not Base64, or a request naming another application id, is a request error.
        assertEquals(Challenge3dSecureErrorState.REQUEST_ERROR, challenge("@@not base64@@").errorState)
        assertEquals(Challenge3dSecureErrorState.REQUEST_ERROR, challenge(request("someone-else", "2.1.0")).errorState)
        // Version 1.0.2 succeeds with CHALLENGE_V1_REQUIRED and an intent that carries the
        // application id as an extra.
        val v1 = challenge(request(id, "1.0.2"))
        assertEquals(ResultStatus.OK, v1.resultStatus)
        assertEquals(Challenge3dSecureResultStatus.CHALLENGE_V1_REQUIRED, v1.resultErrorTextState)
        assertEquals(id, v1.challengeV1Intent!!.getStringExtra("com.torroro.card.core.api.secure3d.deviceApplicationId"))
        // version 2 needs the Cardinal initialisation of a tokenised card first
        assertEquals(Challenge3dSecureErrorState.CHALLENGE_ERROR, challenge(request(id, "2.2.0")).errorState)
        // A version that is neither 1.x nor 2.x is a request error.
        assertEquals(Challenge3dSecureErrorState.REQUEST_ERROR, challenge(request(id, "3.0")).errorState)
        // an instance that has issued no id yet (e.g. after a restart) reports a request error
        assertEquals(Challenge3dSecureErrorState.REQUEST_ERROR,
            challenge(request(id, "2.2.0"), CardSdkImpl("app-1.0-", context, "VPPAY")).errorState)
    }

    @Test
    fun cardDetailRules() {
        // A 16-digit number starting 2221, a 15-digit number and a 13-digit number pass, while a
        // 16-digit number starting 6759 fails.
        assertTrue(CardDetailsValidator.isPanValid("2221 0000 0000 0009"))
        assertTrue(CardDetailsValidator.isPanValid("378282246310005"))
        assertTrue(CardDetailsValidator.isPanValid("4111111111119"))
        assertFalse(CardDetailsValidator.isPanValid("6759000000000000"))
        // A four-digit CSC passes and a five-digit one does not.
        assertTrue(CardDetailsValidator.isCscValid("1234"))
        assertFalse(CardDetailsValidator.isCscValid("12345"))
        val now = Calendar.getInstance()
        val format = SimpleDateFormat("yyMM", Locale.US)
        // The current month is still valid and the previous month is not; apply moves now back one
        // month in place.
        assertTrue(CardDetailsValidator.isExpiryValid(format.format(now.time)))
        assertFalse(CardDetailsValidator.isExpiryValid(format.format(now.apply { add(Calendar.MONTH, -1) }.time)))
        // 3000 read as yyMM is month 00, so it is refused.
        assertFalse(CardDetailsValidator.isExpiryValid("3000"))
    }

    @Test
    fun serverErrorCodesMapToErrorStates() {
        // With both CSC_INVALID and EXPIRY_INVALID in the list, the result is INVALID_CSC.
        assertEquals(INVALID_CSC, TokenizeErrorCodesMapper.mapErrorCodes("""["CSC_INVALID","EXPIRY_INVALID"]"""))
        assertEquals(INVALID_PAN, TokenizeErrorCodesMapper.mapErrorCodes("""["CARD_DETAILS_PAN_SCHEME_NOT_SUPPORTED"]"""))
        assertEquals(INVALID_CARD_HOLDER, TokenizeErrorCodesMapper.mapErrorCodes("""["CARD_DETAILS_CARDHOLDER_NAME_FORMAT"]"""))
        // An unknown code and a body that is not a JSON array both fall back to
        // SERVER_COMMUNICATION_ERROR.
        assertEquals(SERVER_COMMUNICATION_ERROR, TokenizeErrorCodesMapper.mapErrorCodes("""["SOMETHING_NEW"]"""))
        assertEquals(SERVER_COMMUNICATION_ERROR, TokenizeErrorCodesMapper.mapErrorCodes("<html>502</html>"))
        // Returns the code string from the array, and null for an empty array.
        assertEquals("CSC_INVALID", TokenizeErrorCodesMapper.extractErrorDetail("""["CSC_INVALID"]"""))
        assertNull(TokenizeErrorCodesMapper.extractErrorDetail("[]"))
    }
}
