/*
 * Holds server fault wordings and status strings for account and login outcomes, together with a
 * pattern for the "account not activated" fault. That pattern is kept private and exposed to Java
 * as a static getter.
 */
package de.raldetec.sdk.vp

import kotlin.text.Regex

class VpServerFault {

    companion object {
        /**
         * The greedy .* accepts any username between the two fixed phrases.
         */
        private val accountNotActivatedRegex = Regex("(Account with username = ).*(has not been activated yet!)")

        @JvmStatic
        val notActivatedRegex: Regex
            get() = accountNotActivatedRegex

        const val LOCKED = "locked"

        const val LOGIN_FALED = "Login failed!"

        const val LOCKED_ACCOUNT = "LOCKED_ACCOUNT"

        const val ACTIVATED = "activated"

        const val UNACTIVATED_ACCOUNT = "UNACTIVATED_ACCOUNT"

        const val AUTHENTICATION_FAILED = "AUTHENTICATION_FAILED"

        const val RESET = "RESET"

        const val INVALID_PAYMENT_PIN = "Invalid payment PIN"

        const val RETAILER_SHOP_NOT_FOUND_EXCEPTION = "RetailerShopNotFoundException"
    }
}
