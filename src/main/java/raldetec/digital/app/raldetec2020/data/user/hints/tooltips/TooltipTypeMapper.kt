/*
 * Maps a payment status to a tooltip type: REGISTERED selects TabBarCheckoutWithPayment, and every
 * other status, UNKNOWN included, selects TabBarCheckout.
 */
package raldetec.digital.app.raldetec2020.data.user.hints.tooltips

import de.raldetec.payment.PaymentStatus

import io.reactivex.rxjava3.functions.Function

object TooltipTypeMapper: Function<PaymentStatus.Status, TooltipType> {
    override fun apply(t: PaymentStatus.Status): TooltipType {
        return if (t == PaymentStatus.Status.REGISTERED) {
            TooltipType.TabBarCheckoutWithPayment
        } else {
            TooltipType.TabBarCheckout
        }
    }
}
