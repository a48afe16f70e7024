/*
 * Supplies a String, marked by a Named qualifier as the payment registration phone number, through
 * Dagger's Factory contract. get() resolves a Context and asks the module's
 * providePaymentRegistrationPhoneNumber for the value.
 */
package raldetec.digital.app.mCom.data.di;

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
public final class PaymentMcomRegistrationModule_ProvidePaymentRegistrationPhoneNumberFactory implements Factory<String> {
  public final PaymentMcomRegistrationModule module;

  public final Provider<Context> contextProvider;

  public PaymentMcomRegistrationModule_ProvidePaymentRegistrationPhoneNumberFactory(
      PaymentMcomRegistrationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // The factory does not cache, so each call reads the value through the module again with the
    // current Context from the provider.
    return providePaymentRegistrationPhoneNumber(module, contextProvider.get());
  }

  public static PaymentMcomRegistrationModule_ProvidePaymentRegistrationPhoneNumberFactory create(
      PaymentMcomRegistrationModule module, Provider<Context> contextProvider) {
    return new PaymentMcomRegistrationModule_ProvidePaymentRegistrationPhoneNumberFactory(module, contextProvider);
  }

  public static String providePaymentRegistrationPhoneNumber(
      PaymentMcomRegistrationModule instance, Context context) {
    // A null phone number throws NullPointerException here. An empty string is not checked and
    // passes through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentRegistrationPhoneNumber(context));
  }
}
