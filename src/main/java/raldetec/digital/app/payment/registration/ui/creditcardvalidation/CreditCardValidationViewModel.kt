/*
 * Runs the credit card validation screen by turning the outcome of finishing a card signup into a
 * single dataState value that the UI reads. onValidate starts the signup, and its result or error
 * is mapped by onSignupStatus or onSignupError. A Suspending result starts a 3DS challenge through
 * verify3DSChallengeUseCase, whose observer maps each PaymentStatus or challenge error onto the
 * same state. onButtonClicked then acts on the current state, usually by emitting a Finish
 * registration event. setState lets a caller set the state from a stored PaymentRegistrationState
 * without starting a signup.
 */
package raldetec.digital.app.payment.registration.ui.creditcardvalidation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

import com.torroro.card.core.api.challenge.Challenge3dSecureErrorState

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Page
import de.raldetec.data.events.EventDataSource
import de.raldetec.data.rest.PaymentRegistrationDeclinedException
import de.raldetec.data.user.PaymentRegistrationState
import de.raldetec.logging.LoggingAttributes
import de.raldetec.payment.CreditCardTenderRegistrationStatus
import de.raldetec.payment.PaymentDataSource
import de.raldetec.payment.PaymentRegistrationData
import de.raldetec.payment.PaymentStatus
import de.raldetec.util.LogUtil

import raldetec.digital.app.payment.registration.analytic.TrackCreditCardUseCase
import raldetec.digital.app.payment.registration.data.CreditCard3DSParams
import raldetec.digital.app.payment.registration.data.RegistrationEvent
import raldetec.digital.app.payment.registration.data.Verify3DSChallengeException
import raldetec.digital.app.payment.registration.data.Verify3DSChallengeUseCase
import raldetec.digital.app.payment.registration.ui.PaymentRegistration

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.observers.DisposableObserver

import javax.inject.Inject

class CreditCardValidationViewModel @Inject constructor(
    private val paymentDataSource: PaymentDataSource,
    private val paymentRegistrationData: PaymentRegistrationData,
    private val registrationEventDataSource: EventDataSource<RegistrationEvent>,
    private val verify3DSChallengeUseCase: Verify3DSChallengeUseCase,
    private val analyticsManager: AnalyticsManager,
    private val trackCreditCardUseCase: TrackCreditCardUseCase,
) : ViewModel(), CreditCardValidation.ViewModel {

    /**
     * Starts as LOADING, so the screen shows loading until onValidate's result arrives or setState
     * changes it.
     */
    override val dataState: MutableState<CreditCardValidation.ValidateState> =
        mutableStateOf(CreditCardValidation.ValidateState.LOADING)

    /**
     * Holds both the signup subscription and any 3DS challenge subscription, so clearing it in
     * onCleared stops both.
     */
    private val disposables = CompositeDisposable()

    /**
     * The default does nothing, so unless a caller assigns this, a button press in USER_CANCELED
     * has no effect.
     */
    override var onNavigate: ((PaymentRegistration.NavDestination) -> Unit) = { }

    /**
     * Receives any error from finishCreditCardSignup. It logs the error, passing the exception
     * message or "No Message" when the message is null.
     */
    private fun onSignupError(exception: Throwable) {
        LogUtil.logError(
            this::class,
            "finishCreditCardSignup error",
            exception,
            LoggingAttributes(
                null,
                null,
                false,
                null,
                666,
                "CreditCardRegistration",
                null,
                exception.message ?: "No Message",
            ),
        )
        // Every failure ends in the declined state; only a declined registration is tracked.
        if (exception is PaymentRegistrationDeclinedException) {
            analyticsManager.trackScreen(Page.PAYMENT_REGISTRATION_CREDIT_CARD_DECLINED)
        }
        dataState.value = CreditCardValidation.ValidateState.DECLINED
    }

    /**
     * The Suspending branch does not change the state itself. The state stays LOADING, as set when
     * the signup subscribed, until the challenge observer maps a status or error.
     */
    private fun onSignupStatus(creditCardStatus: CreditCardTenderRegistrationStatus) {
        when (creditCardStatus) {
            CreditCardTenderRegistrationStatus.INVALID -> dataState.value = CreditCardValidation.ValidateState.DECLINED
            CreditCardTenderRegistrationStatus.VALID -> dataState.value = CreditCardValidation.ValidateState.PENDING
            is CreditCardTenderRegistrationStatus.Suspending -> verify3DSChallengeUseCase(
                CreditCard3DSParams(creditCardStatus.challengeRequest),
                createPaymentObserver(),
            ).addTo(disposables)
        }
    }

    private fun emitFinishEvent() {
        registrationEventDataSource.addEvent(RegistrationEvent.Finish)
    }

    /**
     * Pending is checked before registered, so a status reporting both ends as PENDING. A status
     * that is neither leaves the state unchanged, for example LOADING while a challenge is still
     * running.
     */
    private fun applyPaymentStatus(status: PaymentStatus) {
        if (status.isPending()) {
            dataState.value = CreditCardValidation.ValidateState.PENDING
        } else if (status.isRegistered()) {
            dataState.value = CreditCardValidation.ValidateState.SUCCESS
        }
    }

    private fun createPaymentObserver(): DisposableObserver<PaymentStatus> =
        object : DisposableObserver<PaymentStatus>() {
            override fun onNext(status: PaymentStatus) {
                applyPaymentStatus(status)
                // Tests the resulting state rather than the status. A later status that is neither
                // pending nor registered, arriving while the state is already PENDING, therefore
                // triggers tracking again.
                if (dataState.value == CreditCardValidation.ValidateState.PENDING) {
                    analyticsManager.executeTrackingUseCase {
                        trackCreditCardUseCase()
                    }
                }
            }

            override fun onError(error: Throwable) {
                if (error is Verify3DSChallengeException) {
                    // A null error state or a request error counts as a decline. A challenge error
                    // or a user cancel leads to USER_CANCELED, from which the button returns to
                    // card entry. Network, server and unexpected errors all lead to
                    // UNEXPECTED_ERROR.
                    when (error.errorState) {
                        null,
                        Challenge3dSecureErrorState.REQUEST_ERROR,
                        -> dataState.value = CreditCardValidation.ValidateState.DECLINED

                        Challenge3dSecureErrorState.CHALLENGE_ERROR,
                        Challenge3dSecureErrorState.USER_CANCELLED,
                        -> dataState.value = CreditCardValidation.ValidateState.USER_CANCELED

                        Challenge3dSecureErrorState.NO_INTERNET,
                        Challenge3dSecureErrorState.UNEXPECTED_ERROR,
                        Challenge3dSecureErrorState.SERVER_COMMUNICATION_ERROR,
                        -> dataState.value = CreditCardValidation.ValidateState.UNEXPECTED_ERROR
                    }
                } else {
                    // Any error that is not a Verify3DSChallengeException is treated as a decline.
                    dataState.value = CreditCardValidation.ValidateState.DECLINED
                }
            }

            override fun onComplete() {
                // No need to handle this event.
            }
        }

    override fun onButtonClicked() {
        // The when covers every ValidateState, so adding a state requires a branch here.
        when (dataState.value) {
            // The button is ignored while the signup or challenge is still running.
            CreditCardValidation.ValidateState.LOADING -> Unit // No action needed
            CreditCardValidation.ValidateState.PENDING -> {
                // Only the PENDING path clears the payment caches before finishing.
                paymentDataSource.clearCaches()
                emitFinishEvent()
            }

            CreditCardValidation.ValidateState.SUCCESS -> emitFinishEvent()
            CreditCardValidation.ValidateState.DECLINED -> emitFinishEvent()
            // This is the only state that keeps the user in the flow, sending them back to enter a
            // card instead of finishing.
            CreditCardValidation.ValidateState.USER_CANCELED -> onNavigate(
                PaymentRegistration.NavDestination.CreditCard,
            )

            CreditCardValidation.ValidateState.UNEXPECTED_ERROR -> emitFinishEvent()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes every tracked subscription, so results that arrive after the ViewModel is
        // gone never write to dataState.
        disposables.clear()
    }

    /**
     * Each call adds a new subscription. Because doOnSubscribe resets the state to LOADING when
     * the subscription starts, a repeated call after DECLINED shows loading again until the new
     * result arrives.
     */
    override fun onValidate() {
        paymentDataSource.finishCreditCardSignup(paymentRegistrationData)
            .doOnSubscribe {
                dataState.value = CreditCardValidation.ValidateState.LOADING
            }
            .subscribeBy(
                onError = ::onSignupError,
                onSuccess = ::onSignupStatus,
            ).addTo(disposables)
    }

    override fun trackScreen() {
    }

    override fun setState(paymentStatus: PaymentRegistrationState) {
        // NONE and DATA_COMPLETE both map to LOADING, but this method never starts a signup, so
        // only a later onValidate call moves the state on from there.
        when (paymentStatus) {
            PaymentRegistrationState.NONE,
            PaymentRegistrationState.DATA_COMPLETE,
            -> dataState.value = CreditCardValidation.ValidateState.LOADING

            PaymentRegistrationState.PENDING -> dataState.value =
                CreditCardValidation.ValidateState.PENDING

            PaymentRegistrationState.ACTIVATED -> dataState.value =
                CreditCardValidation.ValidateState.SUCCESS

            PaymentRegistrationState.DECLINED -> dataState.value =
                CreditCardValidation.ValidateState.DECLINED

            PaymentRegistrationState.UNEXPECTED_ERROR -> dataState.value =
                CreditCardValidation.ValidateState.UNEXPECTED_ERROR
        }
    }
}
