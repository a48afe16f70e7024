/*
 * Drives the payment registration intro screen: it decides where a register tap leads, and it
 * clears out a registration that is stuck waiting for a 3-D Secure challenge. When the cached
 * payment status shows such a pending challenge, it does not deregister at once. Instead it posts
 * a PendingRegistrationDeleted event that carries one of two deregister callbacks. The callback
 * used from the register path goes on to payment selection after success. The one used on screen
 * entry only reports errors. Each deregistration shows `loading` while it runs, and its
 * subscription is held in `compositeDisposable` until the view model is cleared.
 */
package raldetec.digital.app.payment.registration.ui.intro

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Page
import de.raldetec.data.events.EventDataSource
import de.raldetec.data.preferences.GlobalPreferencesDataSource
import de.raldetec.payment.PaymentDataSource
import de.raldetec.payment.PaymentStatus
import de.raldetec.payment.PaymentStatus.PaymentTenderType.TORRORO
import de.raldetec.payment.PaymentStatus.Status.THREE_DS_CHALLENGE_PENDING
import raldetec.digital.app.payment.registration.data.RegistrationEvent
import raldetec.digital.app.payment.registration.ui.PaymentRegistration
import raldetec.digital.app.payment.registration.ui.PaymentRegistration.NavDestination
import raldetec.digital.app.payment.registration.util.MultipleClickFilter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

class IntroScreenViewModel @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    private val multipleClickFilter: MultipleClickFilter,
    private val paymentDataSource: PaymentDataSource,
    private val registrationEventDataSource: EventDataSource<RegistrationEvent>,
    private val globalPreferencesDataSource: GlobalPreferencesDataSource,
) : ViewModel(), IntroScreen.ViewModel {

    /**
     * Lateinit, so it must be assigned before onFinish, onRegisterClicked or a successful
     * deregistration calls it, or Kotlin throws UninitializedPropertyAccessException.
     */
    override lateinit var onNavigate: (NavDestination) -> Unit
    /**
     * Set true when a deregistration is subscribed and false again in its doFinally.
     */
    override val loading: MutableState<Boolean> = mutableStateOf(false)

    val compositeDisposable = CompositeDisposable()

    /**
     * Used from onEnteredScreen, so success changes nothing but the loading flag; only an error is
     * reported, as a DeregisterPaymentError event.
     */
    private fun deregisterPendingPayment() {
        paymentDataSource.deregisterPayment(paymentDataSource.getPaymentTender(TORRORO))
            .doOnSubscribe {
                loading.value = true
            }
            .doFinally {
                // doFinally runs after success, error or disposal, so the loading indicator is
                // reset on every path.
                hideLoading()
            }.subscribe { _: PaymentStatus?, error: Throwable? ->
                if (error != null) {
                    registrationEventDataSource.addEvent(RegistrationEvent.DeregisterPaymentError)
                }
            }.addTo(compositeDisposable)
    }

    private fun hideLoading() {
        loading.value = false
    }

    /**
     * Same deregistration as deregisterPendingPayment, but on success it continues the register
     * flow to payment selection.
     */
    private fun deregisterPaymentOnRegister() {
        paymentDataSource.deregisterPayment(paymentDataSource.getPaymentTender(TORRORO))
            .doOnSubscribe {
                loading.value = true
            }.doFinally {
                hideLoadingAfterRegister()
            }.subscribe { _: PaymentStatus?, error: Throwable? ->
                if (error == null) {
                    navigateToPaymentSelection()
                } else {
                    registrationEventDataSource.addEvent(RegistrationEvent.DeregisterPaymentError)
                }
            }.addTo(compositeDisposable)
    }

    private fun hideLoadingAfterRegister() {
        loading.value = false
    }

    private fun navigateToPaymentSelection() {
        onNavigate(NavDestination.PaymentSelection)
    }

    /**
     * Nothing happens here unless the cached status is THREE_DS_CHALLENGE_PENDING.
     */
    override fun onEnteredScreen() {
        val status = paymentDataSource.cachedPaymentStatus.status
        if (status == THREE_DS_CHALLENGE_PENDING) {
            registrationEventDataSource.addEvent(
                RegistrationEvent.PendingRegistrationDeleted(::deregisterPendingPayment)
            )
        }
    }

    override fun onFinish() {
        onNavigate(NavDestination.LeaveRegistration)
    }

    override fun onRegisterClicked() {
        val status = paymentDataSource.cachedPaymentStatus.status
        // The usePaymentRentavex flag is checked first, so with it set even a pending 3-D Secure
        // status leads to MComPayment without deregistration.
        if (globalPreferencesDataSource.usePaymentRentavex) {
            onNavigate(NavDestination.MComPayment)
        } else if (status == THREE_DS_CHALLENGE_PENDING) {
            registrationEventDataSource.addEvent(
                RegistrationEvent.PendingRegistrationDeleted(::deregisterPaymentOnRegister)
            )
        } else {
            // Only this plain path goes through the click filter; the other two branches react to
            // every tap.
            multipleClickFilter.onClick {
                navigateToPaymentSelection()
            }
        }
    }

    override fun trackScreen() {
        analyticsManager.trackScreen(Page.PAYMENT_REGISTRATION_INTRO)
    }

    override fun onCleared() {
        // Disposes any in-flight deregistration, so its callbacks no longer update loading or post
        // events once the view model is gone.
        compositeDisposable.clear()
        super.onCleared()
    }
}
