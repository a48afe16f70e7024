/*
 * Dagger factory that supplies a @Named String from PaymentRegistrationModule. Each get() fetches
 * a Context from its provider, passes it to the module's providePaymentRegistrationPhoneNumber,
 * and rejects a null result.
 */
package raldetec.digital.app.payment.registration.data.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("de.raldetec.payment.registration.RegistrationScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class PaymentRegistrationModule_ProvidePaymentRegistrationPhoneNumberFactory implements Factory<String> {
  public final PaymentRegistrationModule module;

  public final Provider<Context> contextProvider;

  public PaymentRegistrationModule_ProvidePaymentRegistrationPhoneNumberFactory(
      PaymentRegistrationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return providePaymentRegistrationPhoneNumber(module, contextProvider.get());
  }

  public static PaymentRegistrationModule_ProvidePaymentRegistrationPhoneNumberFactory create(
      PaymentRegistrationModule module, Provider<Context> contextProvider) {
    return new PaymentRegistrationModule_ProvidePaymentRegistrationPhoneNumberFactory(module, contextProvider);
  }

  public static String providePaymentRegistrationPhoneNumber(PaymentRegistrationModule instance,
      Context context) {
    // If the module method returns null, this call throws an exception instead of handing null to
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentRegistrationPhoneNumber(context));
  }
}
