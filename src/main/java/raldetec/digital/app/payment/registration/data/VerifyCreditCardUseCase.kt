package raldetec.digital.app.payment.registration.data

import android.content.Context
import com.torroro.card.core.CardSdk
import com.torroro.card.core.api.data.tokenize.TokenizeCardDataListener
import com.torroro.card.core.api.data.tokenize.TokenizeCardDataResult
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * Tokenises the entered card through the card SDK, so the card data itself never reaches the
 * backend.
 */
class VerifyCreditCardUseCase @Inject constructor(
    private val cardSdk: CardSdk,
    private val context: Context,
) {

    /**
     * Each call issues a new id; a later 3-D Secure challenge is accepted only for the newest one.
     */
    fun generateTokenApplicationId(): String = cardSdk.getTokenApplicationId()

    fun tokenizeCardData(
        cardNumber: String,
        cvc: String,
        expiresAt: String,
        cardHolder: String,
        tokenApplicationId: String,
    ): Single<TokenizeCardDataResult> = Single.create { emitter ->
        cardSdk.tokenizeCardData(
            tokenApplicationId,
            cardNumber,
            cvc,
            expiresAt,
            cardHolder,
            null,
            object : TokenizeCardDataListener {
                override fun onDataTokenized(result: TokenizeCardDataResult) {
                    emitter.onSuccess(result)
                }
            },
        )
    }
}
