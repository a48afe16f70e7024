package raldetec.digital.app.payment.registration.data

import android.app.Activity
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

    internal operator fun invoke(
        params: CreditCard3DSParams,
        observer: DisposableObserver<PaymentStatus>,
    ): Disposable = challenge(params.challengeRequest)
        .flatMap { paymentDataSource.paymentStatus() }
        .toObservable()
        .subscribeWith(observer)

    private fun challenge(challengeRequest: String): Single<Challenge3dSecureResult> =
        Single.create { emitter ->
            // Marks the challenge as started, so a status read while it runs shows the 3DS
            // pending state.
            paymentPreferenceDataSource.setInitiated3DSChallenge()
            cardSdk.challenge3dSecure(
                challengeRequest,
                activity,
                object : Challenge3dSecureListener {
                    override fun on3dSecureDone(result: Challenge3dSecureResult) {
                        if (result.resultStatus == ResultStatus.OK) {
                            // A version 1 challenge runs in the SDK's own activity.
                            result.challengeV1Intent?.let { activity.startActivity(it) }
                            emitter.onSuccess(result)
                        } else {
                            paymentPreferenceDataSource.setInitiated3DSChallenge(false)
                            emitter.tryOnError(Verify3DSChallengeException(result.errorState))
                        }
                    }
                },
                true,
            )
        }
}
