/*
 * Reports a successful credit card registration to analytics, guarded by a one-shot flag kept in
 * payment preferences. Each payment status from the data source is mapped to a Boolean that says
 * whether this emission sent the success page. Before each emission, takeWhile checks the flag, so
 * the stream completes at the first status that arrives after the flag is cleared.
 */
package raldetec.digital.app.payment.registration.analytic

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Page
import de.raldetec.payment.PaymentDataSource
import de.raldetec.payment.PaymentPreferenceDataSource
import de.raldetec.payment.PaymentStatus
import de.raldetec.payment.PaymentStatus.Status
import de.raldetec.usecase.UseCase
import de.raldetec.usecase.UseCase.None
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class TrackCreditCardUseCase @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    private val paymentPreferences: PaymentPreferenceDataSource,
    private val paymentDataSource: PaymentDataSource
) : UseCase<Boolean, None>() {

    override fun create(params: None): Observable<Boolean> {
        return paymentDataSource.observePayment()
            .takeWhile { paymentPreferences.shouldTrackSuccessfulCreditCardRegistration() }
            .map { paymentStatus ->
                var tracked = false

                if (paymentStatus.isRegistered) {
                    if (paymentPreferences.shouldTrackSuccessfulCreditCardRegistration()) {
                        analyticsManager.trackScreen(Page.PAYMENT_REGISTRATION_SUCCESSFUL)

                        // Clearing the flag makes the takeWhile above complete the stream at the
                        // next emission, so later registered statuses send no further events.
                        paymentPreferences.setTrackSuccessfulCreditCardRegistration(false)
                        tracked = true
                    }
                } else {
                    // A final non-registered status, meaning anything other than UNKNOWN or
                    // TRANSACTION_PENDING, ends tracking without sending an event.
                    if (paymentStatus.isStatusPending().not()) {
                        paymentPreferences.setTrackSuccessfulCreditCardRegistration(false)
                    }
                }

                return@map tracked
            }
    }

    // Statuses that keep the tracking flag set, as the registration may still succeed.
    private fun PaymentStatus.isStatusPending() =
        status == Status.UNKNOWN || status == Status.TRANSACTION_PENDING

    /**
     * Shortcut for callers with no parameters: it passes a fresh None to the base invoke.
     */
    operator fun invoke() {
        invoke(None())
    }
}
