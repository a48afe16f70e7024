/*
 * Builds MainPaymentRegistrationViewModel instances from an analytics manager and a payment
 * preference data source. create wraps two providers in a factory, and get resolves both and
 * delegates to newInstance, which calls the view model constructor. newInstance can also be called
 * directly with ready values.
 */
package raldetec.digital.app.payment.registration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.payment.PaymentPreferenceDataSource;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainPaymentRegistrationViewModel_Factory implements Factory<MainPaymentRegistrationViewModel> {
  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<PaymentPreferenceDataSource> paymentPreferenceDataSourceProvider;

  public MainPaymentRegistrationViewModel_Factory(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PaymentPreferenceDataSource> paymentPreferenceDataSourceProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.paymentPreferenceDataSourceProvider = paymentPreferenceDataSourceProvider;
  }

  @Override
  public MainPaymentRegistrationViewModel get() {
    // Both providers are asked on every call, analytics first, and a new view model is built each
    // time; nothing is cached here.
    return newInstance(analyticsManagerProvider.get(), paymentPreferenceDataSourceProvider.get());
  }

  public static MainPaymentRegistrationViewModel_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PaymentPreferenceDataSource> paymentPreferenceDataSourceProvider) {
    return new MainPaymentRegistrationViewModel_Factory(analyticsManagerProvider, paymentPreferenceDataSourceProvider);
  }

  /**
   * Passes its arguments straight through, so null values reach the view model constructor
   * unchanged.
   */
  public static MainPaymentRegistrationViewModel newInstance(
      AnalyticsManager analyticsManager, PaymentPreferenceDataSource paymentPreferenceDataSource) {
    return new MainPaymentRegistrationViewModel(analyticsManager, paymentPreferenceDataSource);
  }
}
