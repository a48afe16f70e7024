/*
 * Adapts PaymentRegistrationModule.provideCardSdk to Dagger's Factory interface. The factory holds
 * the module and a Context provider. Each get() reads the context and asks the module for a new
 * CardSdk, rejecting null. The scope annotation only records the registration scope; caching
 * happens in the component, which wraps this factory in DoubleCheck.
 */
package raldetec.digital.app.payment.registration.data.di;

import android.content.Context;

import com.torroro.card.core.CardSdk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("de.raldetec.payment.registration.RegistrationScope")
@QualifierMetadata
@DaggerGenerated
public final class PaymentRegistrationModule_ProvideCardSdkFactory implements Factory<CardSdk> {
  public final PaymentRegistrationModule module;

  /**
   * Read on every get(). With the component's ContextProvider, that means another DataComponent
   * call each time.
   */
  public final Provider<Context> contextProvider;

  public PaymentRegistrationModule_ProvideCardSdkFactory(PaymentRegistrationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CardSdk get() {
    // Delegates to the static method so the module call and the null check live in one place.
    return provideCardSdk(module, contextProvider.get());
  }

  public static PaymentRegistrationModule_ProvideCardSdkFactory create(
      PaymentRegistrationModule module, Provider<Context> contextProvider) {
    // Stores the module and provider without calling either of them.
    return new PaymentRegistrationModule_ProvideCardSdkFactory(module, contextProvider);
  }

  public static CardSdk provideCardSdk(PaymentRegistrationModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null CardSdk.
    return Preconditions.checkNotNullFromProvides(instance.provideCardSdk(context));
  }
}
