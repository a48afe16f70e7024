/*
 * Builds TrackCreditCardUseCase objects for Dagger from three providers: the analytics manager,
 * the payment preference data source and the payment data source. create() wraps the providers in
 * a factory. Each get() reads one value from every provider in constructor order and passes them
 * to newInstance(), which calls the constructor. The factory holds no instance, so every get()
 * returns a new use case unless the caller wraps the factory in a caching provider.
 */
package raldetec.digital.app.payment.registration.analytic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.payment.PaymentDataSource;
import de.raldetec.payment.PaymentPreferenceDataSource;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrackCreditCardUseCase_Factory implements Factory<TrackCreditCardUseCase> {
  /**
   * Providers are stored as given and read lazily. Nothing is resolved until get() runs, so a null
   * or failing provider only shows up at that point.
   */
  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<PaymentPreferenceDataSource> paymentPreferenceDataSourceProvider;

  public final Provider<PaymentDataSource> paymentDataSourceProvider;

  public TrackCreditCardUseCase_Factory(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PaymentPreferenceDataSource> paymentPreferenceDataSourceProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.paymentPreferenceDataSourceProvider = paymentPreferenceDataSourceProvider;
    this.paymentDataSourceProvider = paymentDataSourceProvider;
  }

  @Override
  public TrackCreditCardUseCase get() {
    // Providers are read left to right in the constructor's parameter order. If one of them
    // throws, the later providers are never asked and no use case is built.
    return newInstance(analyticsManagerProvider.get(), paymentPreferenceDataSourceProvider.get(), paymentDataSourceProvider.get());
  }

  public static TrackCreditCardUseCase_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PaymentPreferenceDataSource> paymentPreferenceDataSourceProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider) {
    // Static entry point that only stores the providers. It does no checking or resolving, so it
    // can be called before any of the three dependencies is ready.
    return new TrackCreditCardUseCase_Factory(analyticsManagerProvider, paymentPreferenceDataSourceProvider, paymentDataSourceProvider);
  }

  public static TrackCreditCardUseCase newInstance(AnalyticsManager analyticsManager,
      PaymentPreferenceDataSource paymentPreferenceDataSource,
      PaymentDataSource paymentDataSource) {
    // Lets a caller that already holds the three dependencies build the use case directly, without
    // wrapping them in providers.
    return new TrackCreditCardUseCase(analyticsManager, paymentPreferenceDataSource, paymentDataSource);
  }
}
