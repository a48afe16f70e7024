/*
 * Gives Compose previews a Checkout.ViewModel whose handlers all do nothing and whose state
 * properties are all lateinit, so a preview can pass it to CheckoutScreen without any business
 * logic behind it.
 */
package raldetec.digital.app.raldetec2020.ui.checkout

import android.content.Context
import androidx.compose.runtime.State
import androidx.lifecycle.LiveData
import de.raldetec.data.payment.PaymentType
import de.raldetec.payment.data.PaymentLogin
import de.raldetec.sdk.Shop
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class PreviewViewModel : Checkout.ViewModel {
    /**
     * None of these properties is assigned in this class. Each one must be set before
     * CheckoutScreen reads it, or Kotlin throws UninitializedPropertyAccessException on first
     * access.
     */
    override lateinit var activeViewState: MutableStateFlow<ActiveCardState>
    override lateinit var mode: State<CheckoutScreenMode>
    override lateinit var shopName: State<String>
    override lateinit var shopAddress: State<String>
    override lateinit var token: State<String>
    override lateinit var tokenTimeLeft: MutableStateFlow<String>
    override lateinit var raldetecId: MutableStateFlow<String?>
    override lateinit var paymentType: State<PaymentType>
    override lateinit var events: LiveData<Event<CheckoutViewModel.CheckoutEvent>>
    override lateinit var paybackCardId: MutableStateFlow<String?>
    override lateinit var isPaybackEnabled: State<Boolean>
    override lateinit var isPaymentProviderZW: State<Boolean>
    override lateinit var isPaybackLinked: State<Boolean>

    /**
     * Every override here has an empty body, so lifecycle calls, clicks, PIN results and dialog
     * answers are accepted and dropped.
     */
    override fun start() {
    }

    override fun trackScreen() {
    }

    override fun checkShopWifi(context: Context, coroutineScope: CoroutineScope) {
    }

    override fun stop() {
    }

    override fun onChangeShop(shop: Shop) {
    }

    override fun onPinResult(pin: String, login: PaymentLogin) {
    }

    override fun onPinEntryCancelled() {
    }

    override fun onChangeShopClicked() {
    }

    override fun onCloseClicked() {
    }

    override fun onSwitchModeClicked() {
    }

    override fun returnedFromShopSearch() {
    }

    override fun showShopWifiDialog() {
    }

    override fun onShopWifiDialogShown(accepted: Boolean, doNotShowAgain: Boolean) {
    }

    override fun onRefreshTokenClicked() {
    }
}
