/*
 * Supplies Dagger bindings for payment registration, each kept once per RegistrationScope
 * component. The CardSdk bound here is the one injected into VerifyCreditCardUseCase, so an SDK
 * passed to the constructor also reaches the use case.
 */
package raldetec.digital.app.payment.registration.data.di

import android.content.Context
import com.torroro.card.core.CardSdk
import dagger.Module
import dagger.Provides
import de.raldetec.data.events.EventDataSource
import de.raldetec.data.events.EventRepository
import de.raldetec.payment.PaymentPreferenceDataSource
import de.raldetec.payment.PaymentRegistrationData
import de.raldetec.payment.registration.RegistrationScope
import raldetec.digital.app.payment.registration.R
import raldetec.digital.app.payment.registration.data.RegistrationEvent
import raldetec.digital.app.payment.registration.data.VerifyCreditCardUseCase
import javax.inject.Named

@Module
class PaymentRegistrationModule(
    private val cardSdk: CardSdk? = null,
) {

    @RegistrationScope
    @Provides
    fun provideCardSdk(context: Context): CardSdk {
        // A CardSdk passed to the constructor takes precedence; with the default null, one is
        // obtained from CardSdkProvider using the context.
        return cardSdk ?: CardSdkProvider.provideCardSdk(context)
    }

    @RegistrationScope
    @Provides
    fun provideVerifyCreditCardUseCase(
        cardSdk: CardSdk,
        context: Context,
    ) = VerifyCreditCardUseCase(cardSdk, context)

    @RegistrationScope
    @Provides
    fun providePaymentRegistrationData(paymentPreferenceDataSource: PaymentPreferenceDataSource): PaymentRegistrationData {
        // This is read once per scope, so holders of this instance do not see later cache changes.
        return paymentPreferenceDataSource.loadCachedRegistration()
    }

    @RegistrationScope
    @Provides
    fun provideRegistrationEventDataSource(): EventDataSource<RegistrationEvent> =
        EventRepository()

    @RegistrationScope
    @Provides
    @Named(PAYMENT_REGISTRATION_PHONE_NUMBER)
    fun providePaymentRegistrationPhoneNumber(context: Context): String {
        // Injectees must use the same Named qualifier to receive this string.
        return context.getString(R.string.PaymentRegistration_MobilePaymentInformation_PhoneNumber)
    }

    companion object NamedProvides {
        // Qualifier for the injected payment registration phone number
        const val PAYMENT_REGISTRATION_PHONE_NUMBER = "PAYMENT_REGISTRATION_PHONE_NUMBER"
    }
}
