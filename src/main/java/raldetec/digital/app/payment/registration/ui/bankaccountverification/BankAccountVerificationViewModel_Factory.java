/*
 * Dagger factory that builds BankAccountVerificationViewModel from four providers: payment data,
 * analytics, registration data and payment preferences. get() pulls one value from each provider
 * and forwards them through newInstance to the constructor. create and newInstance let callers
 * build the factory or the view model directly.
 */
package raldetec.digital.app.payment.registration.ui.bankaccountverification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.payment.PaymentDataSource;
import de.raldetec.payment.PaymentPreferenceDataSource;
import de.raldetec.payment.PaymentRegistrationData;

import javax.inject.Provider;

/**
 * Empty scope metadata means the view model is unscoped, so every get() constructs a new instance
 * and asks each provider again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BankAccountVerificationViewModel_Factory implements Factory<BankAccountVerificationViewModel> {
  public final Provider<PaymentDataSource> paymentDataSourceProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<PaymentRegistrationData> paymentRegistrationDataProvider;

  public final Provider<PaymentPreferenceDataSource> paymentPreferenceDataSourceProvider;

  public BankAccountVerificationViewModel_Factory(
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PaymentRegistrationData> paymentRegistrationDataProvider,
      Provider<PaymentPreferenceDataSource> paymentPreferenceDataSourceProvider) {
    this.paymentDataSourceProvider = paymentDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.paymentRegistrationDataProvider = paymentRegistrationDataProvider;
    this.paymentPreferenceDataSourceProvider = paymentPreferenceDataSourceProvider;
  }

  @Override
  public BankAccountVerificationViewModel get() {
    // Arguments are gathered in the constructor's parameter order. Unlike the module factories,
    // this applies no null check, so whatever a provider returns reaches the view model unchanged.
    return newInstance(paymentDataSourceProvider.get(), analyticsManagerProvider.get(), paymentRegistrationDataProvider.get(), paymentPreferenceDataSourceProvider.get());
  }

  /**
   * Has the same effect as the constructor: it only stores the four providers and resolves none of
   * them.
   */
  public static BankAccountVerificationViewModel_Factory create(
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PaymentRegistrationData> paymentRegistrationDataProvider,
      Provider<PaymentPreferenceDataSource> paymentPreferenceDataSourceProvider) {
    return new BankAccountVerificationViewModel_Factory(paymentDataSourceProvider, analyticsManagerProvider, paymentRegistrationDataProvider, paymentPreferenceDataSourceProvider);
  }

  /**
   * Calls the constructor directly with the given objects, with no providers or scoping involved.
   */
  public static BankAccountVerificationViewModel newInstance(PaymentDataSource paymentDataSource,
      AnalyticsManager analyticsManager, PaymentRegistrationData paymentRegistrationData,
      PaymentPreferenceDataSource paymentPreferenceDataSource) {
    return new BankAccountVerificationViewModel(paymentDataSource, analyticsManager, paymentRegistrationData, paymentPreferenceDataSource);
  }
}
