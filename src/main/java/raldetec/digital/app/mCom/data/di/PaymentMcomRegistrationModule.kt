/*
 * Supplies the registration-scoped objects: one card SDK, a card verifier built on it, the cached
 * registration data, a new event repository and the support phone number under its qualifier.
 * Because of RegistrationScope, each component instance creates each of these at most once and
 * reuses it afterwards.
 */
package raldetec.digital.app.mCom.data.di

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
import raldetec.digital.app.payment.registration.data.di.CardSdkProvider
import raldetec.digital.app.payment.registration.data.di.PaymentRegistrationModule.NamedProvides.PAYMENT_REGISTRATION_PHONE_NUMBER
import javax.inject.Named

/**
 * The bindings of the mCom payment registration: the same ones as the card registration's.
 */
@Module
class PaymentMcomRegistrationModule {

    /**
     * CardSdkProvider also starts the SDK's background initialisation, so that begins when the SDK
     * is first injected from this component.
     */
    @RegistrationScope
    @Provides
    fun provideCardSdk(context: Context): CardSdk = CardSdkProvider.provideCardSdk(context)

    /**
     * The verifier receives the scoped CardSdk from above, so it and every other consumer in this
     * component share one SDK instance.
     */
    @RegistrationScope
    @Provides
    fun provideVerifyCreditCardUseCase(
        cardSdk: CardSdk,
        context: Context,
    ) = VerifyCreditCardUseCase(cardSdk, context)

    /**
     * The cached registration is read when it is first requested and then kept for the component's
     * lifetime.
     */
    @RegistrationScope
    @Provides
    fun providePaymentRegistrationData(paymentPreferenceDataSource: PaymentPreferenceDataSource): PaymentRegistrationData =
        paymentPreferenceDataSource.loadCachedRegistration()

    /**
     * Each component gets a new repository, so the events of one registration are not shared with
     * another component.
     */
    @RegistrationScope
    @Provides
    fun provideRegistrationEventDataSource(): EventDataSource<RegistrationEvent> =
        EventRepository()

    /**
     * Injection sites have to use the same qualifier constant, or Dagger finds no binding for this
     * String.
     */
    @RegistrationScope
    @Provides
    @Named(PAYMENT_REGISTRATION_PHONE_NUMBER)
    fun providePaymentRegistrationPhoneNumber(context: Context): String =
        context.getString(R.string.PaymentRegistration_MobilePaymentInformation_PhoneNumber)
}
