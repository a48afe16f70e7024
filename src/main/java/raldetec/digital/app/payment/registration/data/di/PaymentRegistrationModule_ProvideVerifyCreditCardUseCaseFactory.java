/*
 * Dagger factory for VerifyCreditCardUseCase. get() resolves a CardSdk and a Context from its two
 * providers, passes both to the module's provideVerifyCreditCardUseCase, and null-checks the
 * result. The produced type matches the use case that CreditCardViewModel_Factory takes.
 */
package raldetec.digital.app.payment.registration.data.di;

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
public final class PaymentRegistrationModule_ProvideVerifyCreditCardUseCaseFactory implements Factory<VerifyCreditCardUseCase> {
  public final PaymentRegistrationModule module;

  public final Provider<CardSdk> cardSdkProvider;

  public final Provider<Context> contextProvider;

  public PaymentRegistrationModule_ProvideVerifyCreditCardUseCaseFactory(
      PaymentRegistrationModule module, Provider<CardSdk> cardSdkProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.cardSdkProvider = cardSdkProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public VerifyCreditCardUseCase get() {
    // CardSdk is resolved before Context, so any work either provider does happens in that order,
    // and neither value is kept after this call.
    return provideVerifyCreditCardUseCase(module, cardSdkProvider.get(), contextProvider.get());
  }

  public static PaymentRegistrationModule_ProvideVerifyCreditCardUseCaseFactory create(
      PaymentRegistrationModule module, Provider<CardSdk> cardSdkProvider,
      Provider<Context> contextProvider) {
    return new PaymentRegistrationModule_ProvideVerifyCreditCardUseCaseFactory(module, cardSdkProvider, contextProvider);
  }

  public static VerifyCreditCardUseCase provideVerifyCreditCardUseCase(
      PaymentRegistrationModule instance, CardSdk cardSdk, Context context) {
    // If the module returns a null use case, this throws an exception here rather than passing a
    // null dependency downstream.
    return Preconditions.checkNotNullFromProvides(instance.provideVerifyCreditCardUseCase(cardSdk, context));
  }
}
