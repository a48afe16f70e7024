package raldetec.digital.app.payment.registration.ui.editpaymentdata

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Page
import de.raldetec.payment.PaymentDataSource
import de.raldetec.payment.PaymentRegistrationData
import de.raldetec.payment.PaymentStatus

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource
import raldetec.digital.app.payment.registration.ui.PaymentRegistration

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

/**
 * View model for the edit payment screen. Deregisters the current payment method when the user
 * confirms deleting or changing it.
 */
class EditPaymentViewModel @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    private val paymentDataSource: PaymentDataSource,
    private val errorDataSource: ErrorDataSource,
    private val registrationData: PaymentRegistrationData
) : ViewModel(), PaymentRegistration.ViewModel, EditPaymentScreen.ViewModel {

    private val disposables = CompositeDisposable()
    override val isLoading: MutableState<Boolean> = mutableStateOf(false)

    /**
     * This must be assigned before a deregistration succeeds. Reading it unset throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var onNavigate: (PaymentRegistration.NavDestination) -> Unit

    override fun onDeletePaymentConfirmed() {
        deregisterPayment { navigateLeaveRegistration() }
    }

    override fun onEditPaymentConfirmed() {
        // Passing true tells the intro this is a reset. Deleting leaves registration instead.
        deregisterPayment { navigateToIntro(true) }
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Tracks the edit payment screen.
     */
    override fun trackScreen() {
        analyticsManager.trackScreen(Page.PROFILE_EDIT_PAYMENT)
    }

    /**
     * Deregisters the Torroro payment tender. On success the registration data is cleared and
     * [onSuccessAction] is called; errors are passed to the [ErrorDataSource].
     *
     * @param onSuccessAction Action to run after a successful deregistration.
     */
    private fun deregisterPayment(onSuccessAction: () -> Unit) {
        // Only the Torroro tender is looked up and deregistered.
        val selectedPaymentTender =
            paymentDataSource.getPaymentTender(PaymentStatus.PaymentTenderType.TORRORO)

        // doFinally resets isLoading after either success or error. It sits after observeOn, so
        // the reset happens on the main thread. Registration data is cleared before
        // onSuccessAction runs, so the next destination sees it empty.
        paymentDataSource.deregisterPayment(selectedPaymentTender)
            .doOnSubscribe { isLoading.value = true }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { isLoading.value = false }
            .subscribeBy(
                onError = { errorDataSource.errorOccurred(it) },
                onSuccess = {
                    registrationData.clear()
                    onSuccessAction()
                }
            ).addTo(disposables)
    }

    /**
     * The default false is never used here, because the only caller passes true.
     */
    private fun navigateToIntro(onReset: Boolean = false) {
        onNavigate(PaymentRegistration.NavDestination.Intro(onReset))
    }

    private fun navigateLeaveRegistration() {
        onNavigate(PaymentRegistration.NavDestination.LeaveRegistration)
    }
}
