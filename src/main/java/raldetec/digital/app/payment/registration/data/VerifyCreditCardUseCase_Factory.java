/*
 * Builds VerifyCreditCardUseCase objects for Dagger from a CardSdk provider and a Context
 * provider. get() reads both providers and passes the values to newInstance(), which calls the
 * constructor, so each call returns a new use case unless the caller caches the factory's output.
 */
package raldetec.digital.app.payment.registration.data;

import android.content.Context;

import com.torroro.card.core.CardSdk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerifyCreditCardUseCase_Factory implements Factory<VerifyCreditCardUseCase> {
  public final Provider<CardSdk> cardSdkProvider;

  public final Provider<Context> contextProvider;

  public VerifyCreditCardUseCase_Factory(Provider<CardSdk> cardSdkProvider,
      Provider<Context> contextProvider) {
    this.cardSdkProvider = cardSdkProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public VerifyCreditCardUseCase get() {
    // The card SDK is read before the context. Each get() reads both providers again.
    return newInstance(cardSdkProvider.get(), contextProvider.get());
  }

  public static VerifyCreditCardUseCase_Factory create(Provider<CardSdk> cardSdkProvider,
      Provider<Context> contextProvider) {
    // Stores the two providers without reading them.
    return new VerifyCreditCardUseCase_Factory(cardSdkProvider, contextProvider);
  }

  public static VerifyCreditCardUseCase newInstance(CardSdk cardSdk, Context context) {
    return new VerifyCreditCardUseCase(cardSdk, context);
  }
}
