/*
 * Rx predicate that lets a PaymentStatus through only when its status is anything other than
 * UNKNOWN.
 */
package raldetec.digital.app.raldetec2020.data.user.hints.tooltips

import de.raldetec.payment.PaymentStatus

import io.reactivex.rxjava3.functions.Predicate

internal object PaymentKnownFilter : Predicate<PaymentStatus> {

    override fun test(t: PaymentStatus): Boolean {
        return t.status != PaymentStatus.Status.UNKNOWN
    }
}
