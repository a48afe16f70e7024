/*
 * Backs the bank-transfer-pending screen. url reads the cached identificationUrl on each access
 * and falls back to an empty string. Closing the screen and completing a reset both navigate to
 * LeaveRegistration. The deregister call runs on the IO scheduler and reports back on the main
 * thread. Its subscription is kept in disposables, which are cleared in onCleared, and onNavigate
 * must be assigned before either path runs.
 */
package raldetec.digital.app.payment.registration.ui.banktransferpending

import androidx.lifecycle.ViewModel

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Page
import de.raldetec.payment.PaymentDataSource
import de.raldetec.payment.PaymentStatus

import raldetec.digital.app.payment.registration.ui.PaymentRegistration.NavDestination

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

class BankTransferPendingViewModel @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    private val paymentDataSource: PaymentDataSource,
) : ViewModel(),
    BankTransferPendingScreen.ViewModel {

    override lateinit var onNavigate: (NavDestination) -> Unit

    private val disposables = CompositeDisposable()

    /**
     * A getter rather than a stored value, so each read reflects the current cache.
     */
    override val url: String
        get() = paymentDataSource.cachedPaymentStatus.identificationUrl ?: ""

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    override fun onCloseClicked() {
        onNavigate(NavDestination.LeaveRegistration)
    }

    /**
     * Deregisters the TORRORO tender. Only a successful result navigates away, and the returned
     * status is ignored.
     */
    override fun resetPaymentRegistration() {
        paymentDataSource
            .deregisterPayment(
                paymentDataSource.getPaymentTender(PaymentStatus.PaymentTenderType.TORRORO)
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = ::onResetCompleted
            )
            .addTo(disposables)
    }

    private fun onResetCompleted(status: PaymentStatus) {
        onNavigate(NavDestination.LeaveRegistration)
    }

    /**
     * Always reports the same fixed page, whatever the caller is showing.
     */
    override fun trackScreen() =
        analyticsManager.trackScreen(Page.PAYMENT_REGISTRATION_VERIFICATION_BANK_ACCOUNT)
}
