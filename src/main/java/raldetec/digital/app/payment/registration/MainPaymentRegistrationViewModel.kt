/*
 * Supports the payment registration screens: it clears the cached registration from payment
 * preferences when the user cancels, and passes screen tracking straight through to the analytics
 * manager.
 */
package raldetec.digital.app.payment.registration

import androidx.lifecycle.ViewModel
import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Page
import de.raldetec.analytics.ui.common.ScreenTrackingPresenter
import de.raldetec.payment.PaymentPreferenceDataSource
import javax.inject.Inject

class MainPaymentRegistrationViewModel @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    private val paymentPreferences: PaymentPreferenceDataSource
) : ViewModel(), ScreenTrackingPresenter {

    fun onUserCanceledRegistration() {
        paymentPreferences.clearCachedRegistration()
    }

    /**
     * The spread operator passes each dimension on as its own vararg element instead of as one
     * array.
     */
    override fun trackScreen(page: Page, vararg dimension: Dimension) =
        analyticsManager.trackScreen(page, *dimension)
}
