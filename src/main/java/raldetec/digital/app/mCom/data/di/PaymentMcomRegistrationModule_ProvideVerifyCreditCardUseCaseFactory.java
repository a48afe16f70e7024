/*
 * Supplies a VerifyCreditCardUseCase through Dagger's Factory contract. get() resolves a CardSdk
 * and a Context from the stored providers and passes both, with the module, to the module's
 * provideVerifyCreditCardUseCase. The CardSdk provider can be a
 * PaymentMcomRegistrationModule_ProvideCardSdkFactory, which chains these two factories.
 */
package raldetec.digital.app.mCom.data.di;

import android.content.Context;

import com.torroro.card.core.CardSdk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import raldetec.digital.app.payment.registration.data.VerifyCreditCardUseCase;

import javax.inject.Provider;

@ScopeMetadata("de.raldetec.payment.registration.RegistrationScope")
@QualifierMetadata
@DaggerGenerated
public final class PaymentMcomRegistrationModule_ProvideVerifyCreditCardUseCaseFactory implements Factory<VerifyCreditCardUseCase> {
  public final PaymentMcomRegistrationModule module;

  public final Provider<CardSdk> cardSdkProvider;

  public final Provider<Context> contextProvider;

  public PaymentMcomRegistrationModule_ProvideVerifyCreditCardUseCaseFactory(
      PaymentMcomRegistrationModule module, Provider<CardSdk> cardSdkProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.cardSdkProvider = cardSdkProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public VerifyCreditCardUseCase get() {
    // The CardSdk is resolved before the Context. If the CardSdk provider throws, for example
    // because its module returned null, the Context is never requested.
    return provideVerifyCreditCardUseCase(module, cardSdkProvider.get(), contextProvider.get());
  }

  public static PaymentMcomRegistrationModule_ProvideVerifyCreditCardUseCaseFactory create(
      PaymentMcomRegistrationModule module, Provider<CardSdk> cardSdkProvider,
      Provider<Context> contextProvider) {
    return new PaymentMcomRegistrationModule_ProvideVerifyCreditCardUseCaseFactory(module, cardSdkProvider, contextProvider);
  }

  public static VerifyCreditCardUseCase provideVerifyCreditCardUseCase(
      PaymentMcomRegistrationModule instance, CardSdk cardSdk, Context context) {
    // Argument order is card sdk, then context. A null use case from the module fails here with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideVerifyCreditCardUseCase(cardSdk, context));
  }
}
