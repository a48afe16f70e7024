/*
 * Adapts PaymentRegistrationModule.providePaymentRegistrationData to Dagger's Factory interface.
 * get() reads a PaymentPreferenceDataSource from the stored provider and passes it to the module,
 * which builds the registration data. The static method adds a null check on the module's result.
 * The factory itself does not cache. The component wraps it in DoubleCheck, so within one
 * component the module is called once and its result is shared by the activity and all view
 * models.
 */
package raldetec.digital.app.payment.registration.data.di;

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
public final class PaymentRegistrationModule_ProvidePaymentRegistrationDataFactory implements Factory<PaymentRegistrationData> {
  public final PaymentRegistrationModule module;

  /**
   * In the component this is the uncached DataComponent adapter. Because of DoubleCheck it is read
   * only on the first get().
   */
  public final Provider<PaymentPreferenceDataSource> paymentPreferenceDataSourceProvider;

  public PaymentRegistrationModule_ProvidePaymentRegistrationDataFactory(
      PaymentRegistrationModule module,
      Provider<PaymentPreferenceDataSource> paymentPreferenceDataSourceProvider) {
    this.module = module;
    this.paymentPreferenceDataSourceProvider = paymentPreferenceDataSourceProvider;
  }

  @Override
  public PaymentRegistrationData get() {
    // The preference source is resolved before the module is called. If the provider throws, the
    // module is never asked.
    return providePaymentRegistrationData(module, paymentPreferenceDataSourceProvider.get());
  }

  public static PaymentRegistrationModule_ProvidePaymentRegistrationDataFactory create(
      PaymentRegistrationModule module,
      Provider<PaymentPreferenceDataSource> paymentPreferenceDataSourceProvider) {
    // Only stores its arguments. The module must already exist, because the component passes the
    // module it received from the builder.
    return new PaymentRegistrationModule_ProvidePaymentRegistrationDataFactory(module, paymentPreferenceDataSourceProvider);
  }

  public static PaymentRegistrationData providePaymentRegistrationData(
      PaymentRegistrationModule instance,
      PaymentPreferenceDataSource paymentPreferenceDataSource) {
    // A null result from the module becomes a NullPointerException here, not later in a view model
    // that reads the registration data.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentRegistrationData(paymentPreferenceDataSource));
  }
}
