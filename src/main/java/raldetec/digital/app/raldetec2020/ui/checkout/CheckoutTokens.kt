/*
 * Holds one payment login and one redeem info in memory. Callers store them with the setters, and
 * the getters drop an expired token before returning, so a reader gets either a still-valid token
 * or null. The clear method discards both at once.
 */
package raldetec.digital.app.raldetec2020.ui.checkout

import de.raldetec.payment.data.PaymentLogin
import de.raldetec.sdk.RedeemInfo
import javax.inject.Inject

class CheckoutTokens @Inject constructor() {
    private var paymentLogin: PaymentLogin? = null
    private var redeemInfo: RedeemInfo? = null

    fun getPaymentToken(): PaymentLogin? {
        // The token counts as expired at the ttl instant itself, because the check uses >=.
        paymentLogin?.let {
            // Delete token after expiration
            if (System.currentTimeMillis() >= it.ttl.time) paymentLogin = null
        }
        return paymentLogin
    }

    fun setPaymentToken(paymentLogin: PaymentLogin) {
        this.paymentLogin = paymentLogin
    }

    fun getLoyaltyToken(): RedeemInfo? {
        redeemInfo?.let {
            // Delete token after expiration
            if (System.currentTimeMillis() >= it.validUntil.time) redeemInfo = null
        }
        return redeemInfo
    }

    fun setLoyaltyToken(redeemInfo: RedeemInfo) {
        this.redeemInfo = redeemInfo
    }

    fun clear() {
        paymentLogin = null
        redeemInfo = null
    }

}
