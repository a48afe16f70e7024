/*
 * Offers one modify overload for payment logins and one for redeem infos, and each hands back the
 * object it receives; the preferences data source comes in through injection.
 */
package raldetec.digital.app.raldetec2020.ui.checkout

import de.raldetec.data.preferences.GlobalPreferencesDataSource
import de.raldetec.payment.data.PaymentLogin
import de.raldetec.sdk.RedeemInfo
import javax.inject.Inject

class ValidUntilModifier @Inject constructor(
    private val globalPreferencesDataSource: GlobalPreferencesDataSource
) {

    /**
     * Returns the input [paymentLogin] unchanged.
     */
    fun modify(paymentLogin: PaymentLogin): PaymentLogin {
        return paymentLogin
    }

    /**
     * Returns the input [redeemInfo] unchanged.
     */
    fun modify(redeemInfo: RedeemInfo): RedeemInfo {
        return redeemInfo
    }

    companion object {
        /**
         * Sixty seconds times 1000 milliseconds.
         */
        const val MINUTE_IN_MILLIS = 60000
    }
}
