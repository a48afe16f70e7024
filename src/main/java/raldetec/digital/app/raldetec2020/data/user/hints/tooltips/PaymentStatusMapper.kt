/*
 * Rx mapping function that reduces a PaymentStatus to its status value, used after
 * PaymentKnownFilter in a map step.
 */
package raldetec.digital.app.raldetec2020.data.user.hints.tooltips

import de.raldetec.payment.PaymentStatus

import io.reactivex.rxjava3.functions.Function

internal object PaymentStatusMapper : Function<PaymentStatus, PaymentStatus.Status> {
    override fun apply(t: PaymentStatus): PaymentStatus.Status {
        return t.status
    }
}
