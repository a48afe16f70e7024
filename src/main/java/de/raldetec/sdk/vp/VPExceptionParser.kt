/*
 * Turns a failed ValuePhone service result into a specific exception type, and reports such
 * failures to callers and to the log. parseException checks the result in a fixed order: forced
 * update level, HTTP status, and then the server fault text against a series of patterns, falling
 * back to NetworkException. The patterns are private companion fields with public read-only
 * getters. hasError and getExceptionOrNull treat every status other than HTTP 200 as a failure.
 * hasError also logs the failure through handleExceptionLogging and sends the chosen exception to
 * the callback's onError.
 */
package de.raldetec.sdk.vp

import com.dratarel.wsmodule.core.ServiceResult
import com.dratarel.wsmodule.models.UpdateLevel

import de.raldetec.data.rest.ActivationCodeNotFoundException
import de.raldetec.data.rest.AuthenticationException
import de.raldetec.data.rest.CouponPromotionCodeUsedForGiftCertificateException
import de.raldetec.data.rest.EmptyActivationCodeException
import de.raldetec.data.rest.ForcedUpdateException
import de.raldetec.data.rest.GiftcertificatePromotionCodeUsedForCouponException
import de.raldetec.data.rest.InsufficientLoyaltyCouponInstancesCountException
import de.raldetec.data.rest.InsufficientLoyaltyVoucherInstancesCountException
import de.raldetec.data.rest.InvalidPaymentPINException
import de.raldetec.data.rest.LoyaltyCouponNotFoundException
import de.raldetec.data.rest.MaxActivationByUserCouponException
import de.raldetec.data.rest.MaxActivationGlobalCouponException
import de.raldetec.data.rest.NetworkException
import de.raldetec.data.rest.PaymentRegistrationDeclinedException
import de.raldetec.data.rest.PROMOTIONCODE_ACTIVATE_ATTEMPT_COUNT_EXCEEDED_EXCEPTION
import de.raldetec.data.rest.PromotionCodeActivateAttemptCountExceededException
import de.raldetec.data.rest.ReceiptNotFoundException
import de.raldetec.data.rest.RetailerCountryNotFoundException
import de.raldetec.data.rest.RetailerShopNotFoundException
import de.raldetec.data.rest.VoucherForActivationCodeNotFoundException
import de.raldetec.data.settings.LogLevel
import de.raldetec.logging.LoggingAttributes
import de.raldetec.sdk.Callback
import de.raldetec.util.LogUtil

import java.net.HttpURLConnection

/**
 * Maps a failed ValuePhone service result to a specific exception,
 * mostly by matching the server fault text.
 */
class VPExceptionParser {

    /**
     * Order matters because the first check that matches decides the result. A critical update
     * level wins over every status and fault text. A status of 0 or the special status constant
     * wins over the fault text. Only after those checks is completeServerFaultString matched.
     */
    @SuppressWarnings("ComplexMethod")
    fun parseException(serviceResult: ServiceResult<*>): Exception {

        if (serviceResult.updateLevel == UpdateLevel.CRITICAL) {
            return ForcedUpdateException()
        }

        if (serviceResult.httpStatus == 0) {
            // http status code is not available when no connection
            return NetworkException(serviceResult.httpStatus, serviceResult.userMessage)
        }
        // The status is compared with an imported constant rather than a fault pattern, so this
        // exception is returned whatever fault text the result carries.
        if (serviceResult.httpStatus == PROMOTIONCODE_ACTIVATE_ATTEMPT_COUNT_EXCEEDED_EXCEPTION) {
            return PromotionCodeActivateAttemptCountExceededException()
        }

        // With no fault string there is nothing to match, so the result falls back to a
        // NetworkException that carries the SOAP fault instead of the user message.
        val serverFault = serviceResult.completeServerFaultString ?: return NetworkException(serviceResult.httpStatus, serviceResult.soapFault)

        // containsMatchIn searches anywhere in the fault text, so surrounding SOAP wrapping does
        // not stop a match. The first branch that matches wins.
        return when {
            voucherLoyaltyUserMaxUsageRegex.containsMatchIn(serverFault) -> {
                MaxActivationByUserCouponException()
            }
            voucherLoyaltyGlobalMaxUsageRegex.containsMatchIn(serverFault) -> {
                MaxActivationGlobalCouponException()
            }
            activationCodeNotFoundRegex.containsMatchIn(serverFault) -> {
                ActivationCodeNotFoundException()
            }
            voucherForActivationCodeNotFoundRegex.containsMatchIn(serverFault) -> {
                VoucherForActivationCodeNotFoundException()
            }

            // Two different server wordings, "does not exist anymore" and "was not found!", both
            // map to LoyaltyCouponNotFoundException.
            loyaltyCouponNotExistAnymoreRegex.containsMatchIn(serverFault) -> {
                LoyaltyCouponNotFoundException()
            }
            loyaltyCouponNotFoundRegex.containsMatchIn(serverFault) -> {
                LoyaltyCouponNotFoundException()
            }
            codeNotDedicatedForCouponRegex.containsMatchIn(serverFault) -> {
                GiftcertificatePromotionCodeUsedForCouponException()
            }
            codeNotDedicatedForGiftcertificateRegex.containsMatchIn(serverFault) -> {
                CouponPromotionCodeUsedForGiftCertificateException()
            }
            emptyActivationCodeRegex.containsMatchIn(serverFault) -> {
                EmptyActivationCodeException()
            }
            // This is a plain substring test on the exception's TAG. It catches fault texts that
            // name that exception but do not fit the exact wording of activationCodeNotFoundRegex
            // checked earlier.
            serverFault.contains(ActivationCodeNotFoundException.TAG) -> {
                ActivationCodeNotFoundException()
            }
            // Example: "Loyalty coupon [couponId = 42, cardId = 7] max usages count exceeded!"
            // fails the global pattern below, because \w+ cannot cross ", cardId" to reach "]".
            // This pattern matches it, so the result is MaxActivationByUserCouponException.
            couponLoyaltyUserMaxUsageRegex.containsMatchIn(serverFault) -> {
                MaxActivationByUserCouponException()
            }
            couponLoyaltyGlobalMaxUsageRegex.containsMatchIn(serverFault) -> {
                MaxActivationGlobalCouponException()
            }
            // Activation code usage limits reuse the coupon global-limit exception, so callers
            // cannot tell them apart by type.
            activationCodeGlobalMaxUsageRegex.containsMatchIn(serverFault) -> {
                MaxActivationGlobalCouponException()
            }
            retailerCountryNotFoundRegex.containsMatchIn(serverFault) -> {
                RetailerCountryNotFoundException()
            }
            shopNotFoundRegex.containsMatchIn(serverFault) -> {
                RetailerShopNotFoundException()
            }
            receiptNotFoundRegex.containsMatchIn(serverFault) -> {
                ReceiptNotFoundException()
            }
            insufficientLoyaltyVoucherInstancesCountRegex.containsMatchIn(serverFault) -> {
                InsufficientLoyaltyVoucherInstancesCountException()
            }
            insufficientLoyaltyCouponInstancesCountRegex.containsMatchIn(serverFault) -> {
                InsufficientLoyaltyCouponInstancesCountException()
            }
            invalidPaymentPinRegex.containsMatchIn(serverFault) -> {
                InvalidPaymentPINException()
            }
            // Only this branch passes the matched fault text into the exception it creates.
            paymentRegistrationDeclinedRegex.containsMatchIn(serverFault) -> {
                PaymentRegistrationDeclinedException(serverFault)
            }
            // Either authentication wording is reported as a system logout.
            unableToGetUserPrincipalRegex.containsMatchIn(serverFault)
                    || unauthorizedRegex.containsMatchIn(serverFault) -> {
                AuthenticationException.create(AuthenticationException.ErrorType.LOGGED_OUT_BY_SYSTEM)
            }
            else -> {
                NetworkException(serviceResult.httpStatus, serviceResult.soapFault)
            }
        }
    }

    companion object {

        /**
         * These getters have no backing field and simply return the private patterns declared
         * further down, so other code can match the same texts.
         */
        val REGEX_CODE_NOT_DEDICATED_FOR_COUPON: Regex
            get() = codeNotDedicatedForCouponRegex

        val REGEX_CODE_NOT_DEDICATED_FOR_GIFTCERTIFICATE: Regex
            get() = codeNotDedicatedForGiftcertificateRegex

        val REGEX_VOUCHER_FOR_ACTIVATION_CODE_NOT_FOUND: Regex
            get() = voucherForActivationCodeNotFoundRegex

        val REGEX_VOUCHER_LOYALTY_GLOBAL_MAX_USAGE: Regex
            get() = voucherLoyaltyGlobalMaxUsageRegex

        val REGEX_VOUCHER_LOYALTY_USER_MAX_USAGE: Regex
            get() = voucherLoyaltyUserMaxUsageRegex

        val REGEX_ACTIVATION_CODE_NOT_FOUND: Regex
            get() = activationCodeNotFoundRegex

        val REGEX_COUPON_LOYALTY_GLOBAL_MAX_USAGE: Regex
            get() = couponLoyaltyGlobalMaxUsageRegex

        val REGEX_COUPON_LOYALTY_USER_MAX_USAGE: Regex
            get() = couponLoyaltyUserMaxUsageRegex

        val REGEX_ACTIVATION_CODE_GLOBAL_MAX_USAGE: Regex
            get() = activationCodeGlobalMaxUsageRegex

        val REGEX_UNKNOWN_ERROR: Regex
            get() = unknownErrorRegex

        val REGEX_EMPTY_ACTIONCODE: Regex
            get() = emptyActivationCodeRegex

        val REGEX_RETAILER_COUNTRY_NOT_FOUND: Regex
            get() = retailerCountryNotFoundRegex

        val REGEX_LOYALTY_COUPON_NOT_EXIST_ANYMORE: Regex
            get() = loyaltyCouponNotExistAnymoreRegex

        val REGEX_LOYALTY_COUPON_NOT_FOUND: Regex
            get() = loyaltyCouponNotFoundRegex

        val REGEX_SHOP_NOT_FOUND: Regex
            get() = shopNotFoundRegex

        val REGEX_RECEIPT_NOT_FOUND: Regex
            get() = receiptNotFoundRegex

        val REGEX_INVALID_PAYMENT_PROVIDER_TENDER_REGISTRATION_EXCEPTION: Regex
            get() = invalidPaymentProviderTenderRegistrationRegex

        val REGEX_INSUFFICIENT_LOYALTY_VOUCHER_INSTANCES_COUNT_EXCEPTION: Regex
            get() = insufficientLoyaltyVoucherInstancesCountRegex

        val REGEX_INSUFFICIENT_LOYALTY_COUPON_INSTANCES_COUNT_EXCEPTION: Regex
            get() = insufficientLoyaltyCouponInstancesCountRegex

        val REGEX_INVALID_PAYMENT_PIN_EXCEPTION: Regex
            get() = invalidPaymentPinRegex

        val REGEX_PAYMENT_REGISTRATION_DECLINED_EXCEPTION: Regex
            get() = paymentRegistrationDeclinedRegex

        val REGEX_UNABLE_TO_GET_USER_PRINCIPAL: Regex
            get() = unableToGetUserPrincipalRegex

        val REGEX_UNAUTHORIZED: Regex
            get() = unauthorizedRegex

        /**
         * The lazy (.*?) group takes the code up to the fixed suffix. Since matching uses
         * containsMatchIn, the pattern does not need to cover the whole fault.
         */
        private val codeNotDedicatedForCouponRegex = Regex("Activation code (.*?) is not dedicated for loyalty coupon!")
        private val codeNotDedicatedForGiftcertificateRegex = Regex("Activation code (.*?) is not dedicated for loyalty voucher!")
        private val voucherForActivationCodeNotFoundRegex = Regex("Loyalty voucher for activation code (.*?) was not found!")
        private val voucherLoyaltyGlobalMaxUsageRegex = Regex("Loyalty voucher \\[voucherId = \\w+] max usages count exceeded")
        private val voucherLoyaltyUserMaxUsageRegex = Regex("Loyalty voucher \\[voucherId = \\w+, cardId = \\w+\\] max usages count exceeded")
        /**
         * The final "." is unescaped, so it matches any character and not only a full stop.
         */
        private val activationCodeNotFoundRegex = Regex("Activation code \\w+ for retailerCountryId = \\w+ was not found.")
        private val couponLoyaltyGlobalMaxUsageRegex = Regex("Loyalty coupon \\[couponId = \\w+] max usages count exceeded!")
        private val couponLoyaltyUserMaxUsageRegex = Regex("Loyalty coupon \\[couponId = \\w+, cardId = \\w+\\] max usages count exceeded!")
        /**
         * The greedy .* lets the object identifier contain spaces or brackets, as long as "] max
         * usages count exceeded!" follows later in the text.
         */
        private val activationCodeGlobalMaxUsageRegex = Regex("Activation code \\[retailerCountryId = \\w+, objectIdentifier = .*] max usages count exceeded!")
        private val unknownErrorRegex = Regex("(Activation code with objectCreationToken = \\w+ was not found!)")
        private val emptyActivationCodeRegex = Regex("String argument objectIdentifier cannot be empty!")
        private val retailerCountryNotFoundRegex = Regex("Retailer country with id = \\[brand = \\w+, retailerCountryId = \\w+\\] was not found!")
        private val loyaltyCouponNotExistAnymoreRegex = Regex("(Loyalty coupon for activation code (.*?) does not exist anymore)")
        private val loyaltyCouponNotFoundRegex = Regex("Loyalty coupon for activation code (.*?) was not found!")
        private val shopNotFoundRegex = Regex("(Retailer shop with identifier = \\(retailerShopIds : \\d+\\) was not found!)")
        private val receiptNotFoundRegex = Regex("Receipt with identifier = \\(retailerPOSTransactionId : \\d+\\) was not found!")

        // payment
        private val invalidPaymentProviderTenderRegistrationRegex = Regex("Invalid payment provider tender registration")
        private val insufficientLoyaltyVoucherInstancesCountRegex = Regex("Insufficient loyalty voucher instance counts - \\[loyaltyVoucherId = \\d+, missingInstancesCount = \\d+\\]")
        private val insufficientLoyaltyCouponInstancesCountRegex = Regex("Insufficient loyalty coupon instance counts - \\[loyaltyCouponId = \\d+, missingInstancesCount = \\d+\\]")
        private val invalidPaymentPinRegex = Regex("Invalid payment PIN!")
        /**
         * The escaped "\\(" requires the fault text to contain a literal opening parenthesis
         * directly before "User".
         */
        private val paymentRegistrationDeclinedRegex = Regex("\\(User \\[\\d+\\] is declined for registration with Torroro!")

        // authentication
        private val unableToGetUserPrincipalRegex = Regex("Unable to get user principal!")
        private val unauthorizedRegex = Regex("Unauthorized")

        @JvmStatic
        @JvmOverloads
        fun hasError(cb: Callback<*>, serviceResult: ServiceResult<*>, exception: Exception = VPExceptionParser().parseException(serviceResult)): Boolean {
            if (serviceResult.httpStatus != HttpURLConnection.HTTP_OK) {
                handleExceptionLogging(serviceResult, exception, "-")
                // A caller-supplied exception may differ from what parseException would return.
                // This check makes sure a critical update level still reaches the callback as
                // ForcedUpdateException.
                val criticalException = getCriticalExceptionOrNull(serviceResult)
                if (criticalException != null) {
                    cb.onError(criticalException)
                } else {
                    cb.onError(exception)
                }
                return true
            }
            return false
        }

        /**
         * Returns ForcedUpdateException only for UpdateLevel.CRITICAL, and null for every other
         * level, whatever the HTTP status.
         */
        @JvmStatic
        fun getCriticalExceptionOrNull(serviceResult: ServiceResult<*>) : Exception? {
            if (serviceResult.updateLevel == UpdateLevel.CRITICAL) {
                return ForcedUpdateException()
            } else {
                return null
            }
        }

        /**
         * Returns null only for exactly HTTP 200. Any other status, including other 2xx codes, is
         * parsed into an exception.
         */
        @JvmStatic
        fun <SR> getExceptionOrNull(serviceResult: ServiceResult<SR>) : Exception? {
            return if (serviceResult.httpStatus != HttpURLConnection.HTTP_OK) {
                VPExceptionParser().parseException(serviceResult)
            } else null
        }

        @JvmStatic
        fun handleExceptionLogging(serviceResult: ServiceResult<*>, exception: Exception, requestName: String, shopId: String = "-") {
            val logLevel = when {
                serviceResult.httpStatus == 0 ->
                    LogLevel.WARN
                serviceResult.httpStatus in 400..499 ->
                    LogLevel.WARN
                serviceResult.httpStatus in 500..599 ->
                    LogLevel.ERROR
                else ->
                    LogLevel.OFF
            }
            LogUtil.log(
                logLevel,
                VPExceptionParser::class,
                exception = exception,
                attributes = LoggingAttributes(
                    request = requestName,
                    shop = shopId,
                    errorCode = serviceResult.httpStatus,
                    domain = "ValuePhoneSDK",
                    message = "soapFault:\n${serviceResult.soapFault}\n\ncompleteServerFaultString:\n${serviceResult.completeServerFaultString}"
                )
            )
        }
    }
}
