/*
 * Chains a 3-D Secure challenge with a payment status fetch. challenge wraps the card SDK's
 * callback in a Single, and invoke flatMaps its success into paymentDataSource.paymentStatus() and
 * hands the result to the caller's observer. A preference flag is set before the challenge starts
 * and cleared when it fails. For a version 1 challenge, success is held back until the SDK's
 * activity is destroyed, which is detected through application lifecycle callbacks.
 */
package raldetec.digital.app.payment.registration.data

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.torroro.card.core.CardSdk
import com.torroro.card.core.api.ResultStatus
import com.torroro.card.core.api.challenge.Challenge3dSecureListener
import com.torroro.card.core.api.challenge.Challenge3dSecureResult
import de.raldetec.payment.PaymentDataSource
import de.raldetec.payment.PaymentPreferenceDataSource
import de.raldetec.payment.PaymentStatus
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.observers.DisposableObserver
import javax.inject.Inject

/**
 * Runs the 3-D Secure challenge the backend asked for and then reports the refreshed payment
 * status. A failed challenge arrives at the observer as [Verify3DSChallengeException].
 */
class Verify3DSChallengeUseCase @Inject constructor(
    private val cardSdk: CardSdk,
    private val activity: Activity,
    private val paymentDataSource: PaymentDataSource,
    private val paymentPreferenceDataSource: PaymentPreferenceDataSource,
) {

    /**
     * The challenge starts as soon as invoke subscribes, on the calling thread, because no
     * scheduler is set. The returned Disposable is the observer itself, so disposing it stops
     * results from reaching the observer.
     */
    internal operator fun invoke(
        params: CreditCard3DSParams,
        observer: DisposableObserver<PaymentStatus>,
    ): Disposable = challenge(params.challengeRequest)
        .flatMap { paymentDataSource.paymentStatus() }
        .toObservable()
        .subscribeWith(observer)

    /**
     * Single.create defers the work until subscription, and each subscription sets the flag and
     * starts a new challenge.
     */
    private fun challenge(challengeRequest: String): Single<Challenge3dSecureResult> =
        Single.create { emitter ->
            // Marks the challenge as started, so a status read while it runs shows the 3DS
            // pending state.
            paymentPreferenceDataSource.setInitiated3DSChallenge()
            cardSdk.challenge3dSecure(
                challengeRequest,
                activity,
                object : Challenge3dSecureListener {
                    // Only ResultStatus.OK counts as success; any other status clears the flag and
                    // fails the Single.
                    override fun on3dSecureDone(result: Challenge3dSecureResult) {
                        if (result.resultStatus == ResultStatus.OK) {
                            // A version 1 challenge runs in the SDK's own activity: the status is
                            // read once that activity ends.
                            val v1 = result.challengeV1Intent
                            // A challenge without a version 1 intent has already finished by the
                            // time of this callback, so success is emitted at once.
                            if (v1 == null) {
                                emitter.onSuccess(result)
                            } else {
                                // The lifecycle listener is registered before the activity is
                                // started, so its destruction cannot be missed. The match uses the
                                // class name from the intent's component.
                                whenEnded(v1.component?.className) { emitter.onSuccess(result) }
                                activity.startActivity(v1)
                            }
                        } else {
                            // Clearing the flag means later status reads no longer show the 3DS
                            // pending state.
                            paymentPreferenceDataSource.setInitiated3DSChallenge(false)
                            // If the Single was already disposed, tryOnError drops the error
                            // instead of passing it to RxJava's global error handler.
                            emitter.tryOnError(Verify3DSChallengeException(result.errorState))
                        }
                    }
                },
                true,
            )
        }

    /**
     * Registers a one-shot listener on the application that ignores the destruction of other
     * activities. On the first destroyed activity whose class name matches, it removes itself and
     * then runs the action.
     */
    private fun whenEnded(activityName: String?, then: () -> Unit) {
        val application = activity.application
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityDestroyed(ended: Activity) {
                // javaClass.name is the fully qualified class name, which is the form an intent's
                // component class name takes.
                if (ended.javaClass.name != activityName) return
                application.unregisterActivityLifecycleCallbacks(this)
                then()
            }

            // The remaining callbacks are required by the interface and do nothing.
            override fun onActivityCreated(a: Activity, state: Bundle?) = Unit
            override fun onActivityStarted(a: Activity) = Unit
            override fun onActivityResumed(a: Activity) = Unit
            override fun onActivityPaused(a: Activity) = Unit
            override fun onActivityStopped(a: Activity) = Unit
            override fun onActivitySaveInstanceState(a: Activity, state: Bundle) = Unit
        })
    }
}
