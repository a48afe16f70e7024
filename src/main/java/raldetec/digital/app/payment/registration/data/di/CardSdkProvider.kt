package raldetec.digital.app.payment.registration.data.di

import android.content.Context
import com.torroro.card.core.CardSdk
import com.torroro.card.core.CardSdkImpl
import com.torroro.card.core.api.CardInitializationListener
import com.torroro.card.core.api.CardSdkMode
import com.torroro.card.core.api.ResultStatus
import de.jensklingenberg.ccrit.NativeSecret
import de.raldetec.app.R
import de.raldetec.util.CoreUtils
import de.raldetec.util.LogUtil

/**
 * Builds the card SDK of one registration and starts loading its remote configuration. The API key
 * is a native secret of the library "paymentRegKeys", which MainPaymentRegistrationActivity loads
 * before its component is built.
 */
object CardSdkProvider {

    // The payment system the card SDK registers cards for.
    private const val PAYMENT_SYSTEM = "VPPAY"

    // The library that holds getTorroroApiKey (loading it again after the activity did is a no-op).
    init {
        System.loadLibrary("paymentRegKeys")
    }

    fun provideCardSdk(context: Context): CardSdk {
        val integrationKey = context.getString(
            R.string.torroro_integration_prefix,
            CoreUtils.getAppVersionName(context),
        )
        val cardSdk = CardSdkImpl(integrationKey, context, PAYMENT_SYSTEM)
        // Initialisation runs in the background; tokenising before it finished reports a server
        // communication error.
        cardSdk.initSdk(
            context.getString(R.string.torroro_sdk_url),
            getTorroroApiKey(),
            CardSdkMode.PRODUCTION,
            object : CardInitializationListener {
                override fun onSdkInitialized(result: ResultStatus) {
                    if (result != ResultStatus.OK) {
                        LogUtil.logError(CardSdkProvider::class.java, "card sdk initialization failed", null)
                    }
                }
            },
        )
        return cardSdk
    }

    @NativeSecret(secret = "TORRORO_API_KEY_PLACEHOLDER")
    @JvmStatic
    external fun getTorroroApiKey(): String
}
