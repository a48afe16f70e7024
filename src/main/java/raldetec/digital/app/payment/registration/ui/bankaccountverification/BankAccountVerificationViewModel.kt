/*
 * Runs the bank account verification step and turns the backend result into screen state or
 * navigation. onValidate sets LOADING, then calls finishBankSignup with a null first argument and
 * the SMS token from registrationData. The call runs on the IO scheduler, and its result arrives
 * on the main thread. A pending status navigates to BankTransferPending, and a registered status
 * sets SUCCESS. Any other status, or an error, resets the cached payment status, clears the cached
 * registration and sets FAILURE. onNavigate must be assigned before any callback fires.
 */
package raldetec.digital.app.payment.registration.ui.bankaccountverification

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Page
import de.raldetec.payment.PaymentDataSource
import de.raldetec.payment.PaymentPreferenceDataSource
import de.raldetec.payment.PaymentRegistrationData
import de.raldetec.payment.PaymentStatus

import raldetec.digital.app.payment.registration.ui.PaymentRegistration.NavDestination

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

class BankAccountVerificationViewModel @Inject constructor(
    private val paymentDataSource: PaymentDataSource,
    private val analyticsManager: AnalyticsManager,
    private val registrationData: PaymentRegistrationData,
    private val paymentPreferenceDataSource: PaymentPreferenceDataSource
) : ViewModel(), BankAccountVerificationScreen.ViewModel {

    /**
     * Left unassigned until the screen host sets it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var onNavigate: (NavDestination) -> Unit
    private val disposables = CompositeDisposable()
    /**
     * Starts as LOADING, so the screen shows progress until the first result arrives.
     */
    override val verificationState =
        mutableStateOf(BankAccountVerificationScreen.VerificationState.LOADING)

    override fun onCleared() {
        super.onCleared()
        // Disposing the pending signup call keeps its callbacks from touching state or onNavigate
        // once the view model is gone.
        disposables.clear()
    }

    override fun onCloseClicked() {
        onNavigate(NavDestination.LeaveRegistration)
    }

    override fun onValidate() {
        // Resetting to LOADING first lets a retry after FAILURE show progress again.
        verificationState.value = BankAccountVerificationScreen.VerificationState.LOADING
        paymentDataSource.finishBankSignup(
            null,
            registrationData.data.smsToken
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = ::onValidationError,
                onSuccess = ::onStatusReceived
            )
            .addTo(disposables)
    }

    private fun onStatusReceived(status: PaymentStatus) {
        // isPending is checked before isRegistered, so a status with both flags set navigates
        // instead of showing SUCCESS.
        if (status.isPending) {
            onNavigate(NavDestination.BankTransferPending)
        } else if (status.isRegistered) {
            verificationState.value = BankAccountVerificationScreen.VerificationState.SUCCESS
        } else {
            paymentDataSource.cachedPaymentStatus.reset()
            paymentPreferenceDataSource.clearCachedRegistration()
            verificationState.value = BankAccountVerificationScreen.VerificationState.FAILURE
        }
    }

    private fun onValidationError(throwable: Throwable) {
        // Uses the same cleanup as an unregistered status, so a failed call and a rejected account
        // leave identical state.
        paymentDataSource.cachedPaymentStatus.reset()
        paymentPreferenceDataSource.clearCachedRegistration()
        verificationState.value = BankAccountVerificationScreen.VerificationState.FAILURE
    }

    override fun trackScreen(page: Page) = analyticsManager.trackScreen(page)
}
