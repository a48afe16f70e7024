/*
 * Maps a payment status to the arguments used to navigate from the pay button. The status checks
 * run in a fixed order, the first one that matches picks a PaymentDirection, and that direction is
 * paired with the shop id.
 */
package de.raldetec.app.ui.common.mvp.checkout

import de.raldetec.payment.PaymentStatus

fun paymentStatusToPaymentNavigationArgs(shopId: Int, paymentStatus: PaymentStatus): PaymentNavigationArgs {
    // Order decides overlapping cases: a status that reports both registered and locked goes to
    // the PIN screen, and an unmatched status falls back to the intro.
    val direction = when {
        paymentStatus.isUnknown() -> PaymentDirection.ACTION_SHOW_WAITING_UNKNOWN
        paymentStatus.isRegistered() -> PaymentDirection.ACTION_TO_PIN_SCREEN
        paymentStatus.islocked() -> PaymentDirection.ACTION_SHOW_PAYMENT_LOCKED
        paymentStatus.isSmsVerificationPending() -> PaymentDirection.ACTION_SMS_PENDING
        paymentStatus.canRegister() -> PaymentDirection.ACTION_PAYMENT_INTRO
        paymentStatus.isPending() -> PaymentDirection.ACTION_PAYMENT_PENDING
        else -> PaymentDirection.ACTION_PAYMENT_INTRO
    }
    return PaymentNavigationArgs(shopId, direction)
}

/**
 * Where the pay button leads, decided from the payment status.
 */
enum class PaymentDirection {
    ACTION_SHOW_WAITING_UNKNOWN,
    ACTION_TO_PIN_SCREEN,
    ACTION_SHOW_PAYMENT_LOCKED,
    ACTION_SMS_PENDING,
    ACTION_PAYMENT_INTRO,
    ACTION_PAYMENT_PENDING
}
