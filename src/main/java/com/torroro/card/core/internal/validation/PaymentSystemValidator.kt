/*
 * Accepts only a non-blank payment system code that exactly matches one of three fixed,
 * case-sensitive names.
 */
package com.torroro.card.core.internal.validation

internal object PaymentSystemValidator {

    fun isValid(paymentSystem: String?): Boolean {
        if (paymentSystem.isNullOrBlank()) return false
        if (paymentSystem !in setOf(
                "PBPAY",
                "KPAY",
                "VPPAY",
            )
        ) return false
        return true
    }
}
