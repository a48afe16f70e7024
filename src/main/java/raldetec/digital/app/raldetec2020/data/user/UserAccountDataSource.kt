package raldetec.digital.app.raldetec2020.data.user

import de.raldetec.data.user.LoyaltyState
import de.raldetec.data.user.PaymentRegistrationState
import de.raldetec.data.user.UserAccount
import io.reactivex.rxjava3.core.Observable

/**
 * Provides the user's account, payment registration state and loyalty state.
 */
interface UserAccountDataSource {

    /**
     * Each state has its own Observable, so callers subscribe only to what they need.
     */
    fun observeUserAccount(): Observable<UserAccount>
    fun observePaymentRegistrationState(): Observable<PaymentRegistrationState>
    fun observeUserLoyaltyState(): Observable<LoyaltyState>

}
