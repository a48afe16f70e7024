/*
 * Declares what a checkout screen needs from its view model. The screen reads its state through
 * Compose State values and StateFlows, and gets one-off events as Event-wrapped LiveData. User
 * actions and lifecycle steps go back to the view model as method calls.
 */
package raldetec.digital.app.raldetec2020.ui.checkout

import android.content.Context
import androidx.compose.runtime.State
import androidx.lifecycle.LiveData
import de.raldetec.data.payment.PaymentType
import de.raldetec.payment.data.PaymentLogin
import de.raldetec.sdk.Shop
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

interface Checkout {

    interface ViewModel {
        val mode: State<CheckoutScreenMode>
        val shopName: State<String>
        val shopAddress: State<String>
        val events: LiveData<Event<CheckoutViewModel.CheckoutEvent>>

        val token: State<String>
        val tokenTimeLeft: StateFlow<String>
        val paymentType: State<PaymentType>

        val isPaybackLinked: State<Boolean>
        val isPaybackEnabled: State<Boolean>
        val isPaymentProviderZW: State<Boolean>
        val raldetecId: StateFlow<String?>
        val paybackCardId: StateFlow<String?>
        val activeViewState : StateFlow<ActiveCardState>

        fun start()
        fun stop()
        fun onCloseClicked()
        fun onChangeShopClicked()
        fun returnedFromShopSearch()
        fun onSwitchModeClicked()
        fun onPinEntryCancelled()
        /**
         * Receives the entered PIN together with the PaymentLogin it belongs to;
         * onPinEntryCancelled covers the abandoned path.
         */
        fun onPinResult(pin: String, login: PaymentLogin)
        /**
         * The caller passes in its own CoroutineScope, so any work launched for the check is tied
         * to that scope's lifetime.
         */
        fun checkShopWifi(context: Context, coroutineScope: CoroutineScope)
        fun showShopWifiDialog()
        fun onShopWifiDialogShown(accepted: Boolean, doNotShowAgain: Boolean)
        fun onChangeShop(shop: Shop)
        fun trackScreen()
        fun onRefreshTokenClicked()
    }
}
