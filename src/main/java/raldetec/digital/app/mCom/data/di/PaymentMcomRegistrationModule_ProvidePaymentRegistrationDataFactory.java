/*
 * Supplies PaymentRegistrationData through Dagger's Factory contract. get() resolves a
 * PaymentPreferenceDataSource and calls the module's providePaymentRegistrationData with it. The
 * registration component wraps this factory in DoubleCheck, so in that component the chain runs
 * only once. A direct call to get() would build new data each time.
 */
package raldetec.digital.app.mCom.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.payment.PaymentPreferenceDataSource;
import de.raldetec.payment.PaymentRegistrationData;

import javax.inject.Provider;

@ScopeMetadata("de.raldetec.payment.registration.RegistrationScope")
@QualifierMetadata
@DaggerGenerated
public final class PaymentMcomRegistrationModule_ProvidePaymentRegistrationDataFactory implements Factory<PaymentRegistrationData> {
  public final PaymentMcomRegistrationModule module;

  public final Provider<PaymentPreferenceDataSource> paymentPreferenceDataSourceProvider;

  public PaymentMcomRegistrationModule_ProvidePaymentRegistrationDataFactory(
      PaymentMcomRegistrationModule module,
      Provider<PaymentPreferenceDataSource> paymentPreferenceDataSourceProvider) {
    this.module = module;
    this.paymentPreferenceDataSourceProvider = paymentPreferenceDataSourceProvider;
  }

  @Override
  public PaymentRegistrationData get() {
    // The preference provider is resolved first. In the registration component it reads from the
    // DataComponent and throws if that returns null, so the module is never called in that case.
    return providePaymentRegistrationData(module, paymentPreferenceDataSourceProvider.get());
  }

  public static PaymentMcomRegistrationModule_ProvidePaymentRegistrationDataFactory create(
      PaymentMcomRegistrationModule module,
      Provider<PaymentPreferenceDataSource> paymentPreferenceDataSourceProvider) {
    return new PaymentMcomRegistrationModule_ProvidePaymentRegistrationDataFactory(module, paymentPreferenceDataSourceProvider);
  }

  public static PaymentRegistrationData providePaymentRegistrationData(
      PaymentMcomRegistrationModule instance,
      PaymentPreferenceDataSource paymentPreferenceDataSource) {
    // checkNotNullFromProvides makes a null from the module fail immediately with
    // NullPointerException, not inside MComViewModel later.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentRegistrationData(paymentPreferenceDataSource));
  }
}
