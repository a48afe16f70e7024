/*
 * Implements the PaybackDataSource interface entirely in memory, with no network access, by
 * decoding embedded JSON with kotlinx.serialization. Coupons live in one MutableStateFlow.
 * getCoupons exposes it as a Flow of Result values, and activateCoupon rewrites it, so any
 * collector sees activations as they happen. Whether coupons load or fail is decided once per
 * getCoupons call, from an optional preferences flag. Activation waits one second and then
 * succeeds or fails at random. Every other operation returns success or a freshly decoded fixed
 * response and keeps no state.
 */
package de.raldetec.app.data.payback.datasource

import de.raldetec.app.data.payback.model.AccountBalanceResponse
import de.raldetec.app.data.payback.model.ConsentsResponse
import de.raldetec.app.data.payback.model.CouponsResponse
import de.raldetec.app.data.payback.model.LinkAccountRequest
import de.raldetec.app.data.payback.model.PaybackCouponStatus
import de.raldetec.data.preferences.GlobalPreferencesDataSource
import kotlin.random.Random
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

/**
 * The preferences source is optional. With null, the coupon error flag counts as false, so
 * getCoupons always emits successes and nothing else reads this property.
 */
class PaybackDataSourceFake(
    val globalPreferencesDataSource: GlobalPreferencesDataSource? = null,
) : PaybackDataSource {

    /**
     * Holds the single shared coupon list that getCoupons observes and activateCoupon rewrites. It
     * is decoded once, at construction, into three coupons: id "123" with status PREVIEW, and ids
     * "4321" and "1445" with status PUBLISHED, with incentive values 5, 10 and 15. If this JSON
     * does not match CouponsResponse, kotlinx.serialization throws and the constructor fails.
     */
    private val couponsState = MutableStateFlow(
        Json.decodeFromString<CouponsResponse>(
            """
            {
              "coupons": [
                {
                  "couponId": "123",
                  "externalCouponId": "9876543219870",
                  "offerId": "456",
                  "partner": {
                    "partnerShortName": "MUSTERMARKT",
                    "partnerDisplayName": "Beispiel Handel Holding"
                  },
                  "branches": [
                    {
                      "branchShortName": "Lindenhof",
                      "branchDisplayName": "MUSTERMARKT Lindenhof"
                    }
                  ],
                  "couponStatus": "PREVIEW",
                  "couponViewStatus": "VIEWED",
                  "isPremium": false,
                  "validity": {
                    "validFrom": "2024-04-01T01:01:01.000+02:00",
                    "validTo": "2025-04-01T23:59:00.000+02:00"
                  },
                  "visibility": {
                    "visibleFrom": "2024-04-01T01:01:01.000+02:00",
                    "visibleTo": "2025-04-01T23:59:00.000+02:00"
                  },
                  "couponContentSet": {
                    "couponImageUrl": "https://offer-images.example/30eeb62b-07f5-48c9-a936-3c6d679f8a36_c2_r58734_1136x1136.jpg",
                    "headlineText": "5FACH °P",
                    "sublineText": "auf alles außer Tiernahrung",
                    "offerText": "5FACH °P auf den Einkauf",
                    "noticeText": "Von der Bepunktung ausgenommen sind Pfand",
                    "instructionText": "Einfach eCoupon vor dem Einkauf aktivieren.",
                    "goodToKnowText": "Gilt nur für Produkte...",
                    "pointCreditText": "Die Punktegutschrift erfolgt nach dem Einkauf.",
                    "validityText": "Gilt bei allen teilnehmenden MUSTERMARKT, Frischhaus und Trinkland Märkten.",
                    "combinationText": "Nicht kombinierbar mit Coupons, die für den Einkauf gelten. Nur einmal pro Kunde einlösbar.",
                    "additionalMediaAssetText": "Bla bla bla Mr. Freeman"
                  },
                  "couponDisplayClassification": "STANDARD",
                  "incentivations": [
                    {
                      "incentiveType": "FIXED_VALUE_AS_EXTRA_AMOUNT_IN_LOYALTY_CURRENCY",
                      "incentiveValue": "5",
                      "incentiveReference": "PER_BASKET"
                    }
                  ],
                  "branchSpecific": "0"
                },
                {
                  "couponId": "4321",
                  "externalCouponId": "9876543219870",
                  "offerId": "456",
                  "partner": {
                    "partnerShortName": "MUSTERMARKT",
                    "partnerDisplayName": "Beispiel Handel Holding"
                  },
                  "branches": [
                    {
                      "branchShortName": "Lindenhof",
                      "branchDisplayName": "MUSTERMARKT Lindenhof"
                    }
                  ],
                  "couponStatus": "PUBLISHED",
                  "couponViewStatus": "VIEWED",
                  "isPremium": false,
                  "validity": {
                    "validFrom": "2024-04-01T01:01:01.000+02:00",
                    "validTo": "2025-04-01T23:59:00.000+02:00"
                  },
                  "visibility": {
                    "visibleFrom": "2024-04-01T01:01:01.000+02:00",
                    "visibleTo": "2025-04-01T23:59:00.000+02:00"
                  },
                  "couponContentSet": {
                    "couponImageUrl": "https://offer-images.example/30eeb62b-07f5-48c9-a936-3c6d679f8a36_c2_r58734_1136x1136.jpg",
                    "headlineText": "10FACH °P",
                    "sublineText": "auf alles außer Tiernahrung",
                    "offerText": "10FACH °P auf den Einkauf",
                    "noticeText": "Von der Bepunktung ausgenommen sind Pfand",
                    "instructionText": "Einfach eCoupon vor dem Einkauf aktivieren.",
                    "goodToKnowText": "Gilt nur für Produkte...",
                    "pointCreditText": "Die Punktegutschrift erfolgt nach dem Einkauf.",
                    "validityText": "Gilt bei allen teilnehmenden MUSTERMARKT, Frischhaus und Trinkland Märkten.",
                    "combinationText": "Nicht kombinierbar mit Coupons, die für den Einkauf gelten. Nur einmal pro Kunde einlösbar.",
                    "additionalMediaAssetText": "Bla bla bla Mr. Freeman"
                  },
                  "couponDisplayClassification": "STANDARD",
                  "incentivations": [
                    {
                      "incentiveType": "FIXED_VALUE_AS_EXTRA_AMOUNT_IN_LOYALTY_CURRENCY",
                      "incentiveValue": "10",
                      "incentiveReference": "PER_BASKET"
                    }
                  ],
                  "branchSpecific": "0"
                },
                {
                  "couponId": "1445",
                  "externalCouponId": "9876543219870",
                  "offerId": "456",
                  "partner": {
                    "partnerShortName": "MUSTERMARKT",
                    "partnerDisplayName": "Beispiel Handel Holding"
                  },
                  "branches": [
                    {
                      "branchShortName": "Lindenhof",
                      "branchDisplayName": "MUSTERMARKT Lindenhof"
                    }
                  ],
                  "couponStatus": "PUBLISHED",
                  "couponViewStatus": "VIEWED",
                  "isPremium": false,
                  "validity": {
                    "validFrom": "2024-04-01T01:01:01.000+02:00",
                    "validTo": "2025-04-01T23:59:00.000+02:00"
                  },
                  "visibility": {
                    "visibleFrom": "2024-04-01T01:01:01.000+02:00",
                    "visibleTo": "2025-04-01T23:59:00.000+02:00"
                  },
                  "couponContentSet": {
                    "couponImageUrl": "https://offer-images.example/30eeb62b-07f5-48c9-a936-3c6d679f8a36_c2_r58734_1136x1136.jpg",
                    "headlineText": "15FACH °P",
                    "sublineText": "auf alles außer Tiernahrung",
                    "offerText": "15FACH °P auf den Einkauf",
                    "noticeText": "Von der Bepunktung ausgenommen sind Pfand",
                    "instructionText": "Einfach eCoupon vor dem Einkauf aktivieren.",
                    "goodToKnowText": "Gilt nur für Produkte...",
                    "pointCreditText": "Die Punktegutschrift erfolgt nach dem Einkauf.",
                    "validityText": "Gilt bei allen teilnehmenden MUSTERMARKT, Frischhaus und Trinkland Märkten.",
                    "combinationText": "Nicht kombinierbar mit Coupons, die für den Einkauf gelten. Nur einmal pro Kunde einlösbar.",
                    "additionalMediaAssetText": "Bla bla bla Mr. Freeman"
                  },
                  "couponDisplayClassification": "STANDARD",
                  "incentivations": [
                    {
                      "incentiveType": "FIXED_VALUE_AS_EXTRA_AMOUNT_IN_LOYALTY_CURRENCY",
                      "incentiveValue": "15",
                      "incentiveReference": "PER_BASKET"
                    }
                  ],
                  "branchSpecific": "0"
                }
              ],
              "score": "0"
            }
          """.trimIndent(),
        ),
    )

    /**
     * Suppresses the deprecation warning for the OkHttp overload ResponseBody.create(MediaType?,
     * String) used to build the error body.
     */
    @Suppress("DEPRECATION")
    override fun getCoupons(useCache: Boolean): Flow<Result<CouponsResponse>> {
        // The flag is read once, when getCoupons is called, not on each emission. Changing the
        // preference later does not affect a Flow that was already returned. A new getCoupons call
        // is needed to pick up the change.
        val hasPaybackCouponError = globalPreferencesDataSource?.hasPaybackCouponError ?: false
        // Both branches map the same StateFlow, so both emit once right away and again after every
        // activation. In the error branch each emission is a failure wrapping an HttpException
        // built from a 503 Response with an empty body, so the exception's code() returns 503.
        return if (hasPaybackCouponError) {
            // Simulates a server outage for every emitted coupon state
            couponsState.map { Result.failure<CouponsResponse>(HttpException(Response.error<Any>(503, ResponseBody.create(null, "")))) }
        } else {
            // StateFlow replays its current value on collection and skips values equal to the
            // previous one. The useCache argument has no effect on what is emitted.
            couponsState.map { Result.success(it) }
        }
    }

    /**
     * The one-second delay suspends before anything else happens, so callers always wait at least
     * that long. Random.nextBoolean then makes about half of all calls fail. A failed call returns
     * before touching couponsState, so observers see no change.
     */
    override suspend fun activateCoupon(couponId: String): Result<Unit> {
        delay(1.seconds)
        val shouldFail = Random.nextBoolean()
        if (shouldFail) {
            return Result.failure(RuntimeException("Failed to activate coupon"))
        }
        // update applies the lambda atomically, retrying if another update wins the race. Every
        // coupon whose couponId equals the argument becomes ACTIVATED, and all others are copied
        // unchanged. Example: activating "4321" emits a list where only that coupon's status
        // changed. An unknown id produces an equal list, so StateFlow emits nothing, yet the call
        // still returns success.
        couponsState.update { response ->
            response.copy(
                coupons = response.coupons.map { coupon ->
                    if (coupon.couponId == couponId) coupon.copy(couponStatus = PaybackCouponStatus.ACTIVATED) else coupon
                },
            )
        }
        // Success is returned only after the state update, so a collector may already have
        // received the activated list by the time the caller resumes.
        return Result.success(Unit)
    }

    /**
     * No-op. Coupon data here changes only through activateCoupon, so there is nothing to refresh.
     */
    override fun requestUpdate() {
    }

    /**
     * The request is ignored and the call always succeeds. Linking does not change any data
     * returned by the other methods.
     */
    override suspend fun linkAccount(linkAccountRequest: LinkAccountRequest): Result<Unit> {
        return Result.success(Unit)
    }

    /**
     * Decodes a new AccountBalanceResponse on every call. The figures are consistent: 1100
     * available plus 400 blocked gives the 1500 total. A decoding exception would be thrown
     * directly, not wrapped in the Result.
     */
    override suspend fun getAccountBalance(): Result<AccountBalanceResponse> {
        return Result.success(
            Json.decodeFromString(
                """
                {
                    "cardNumber": 2401234567890,
                    "points": {
                        "availablePoints": 1100,
                        "blockedPoints": 400,
                        "totalPoints": 1500
                    }
                }
                """.trimIndent(),
            ),
        )
    }

    @Suppress("DEPRECATION")
    override suspend fun getConsents(): Result<ConsentsResponse> {
        // Decodes the embedded consent JSON on every call. Json.decodeFromString runs outside any
        // Result wrapping, so a SerializationException would reach the caller as a thrown
        // exception, not as Result.failure.
        return Result.success(
            Json.decodeFromString(
                """
                {
                  "consents": {
                    "ute2": {
                      "displayName": "<string>",
                      "granted": "<boolean>",
                      "group": "<string>",
                      "key": "<string>",
                      "legalTeaserText": "<string>",
                      "legalText": "<string>"
                    }
                  }
                }
                """.trimIndent(),
            ),
        )
    }

    /**
     * The consent key is ignored and nothing is stored, so a later getConsents call returns the
     * same decoded data as before.
     */
    @Suppress("DEPRECATION")
    override suspend fun updateConsents(consentKey: String): Result<Unit> {
        return Result.success(Unit)
    }

    /**
     * Always succeeds without touching couponsState. Coupons, including ones already activated,
     * stay visible through getCoupons after unlinking.
     */
    override suspend fun unlinkAccount(): Result<Unit> {
        return Result.success(Unit)
    }
}
