/*
 * Builds PinScreenViewModel instances for Dagger from three providers: the registration event
 * source, registration data and analytics. Each get() call reads one value from each provider and
 * passes them to newInstance, which calls the view model constructor. create() builds the factory
 * from providers, and newInstance is for callers that already hold the values.
 */
package raldetec.digital.app.payment.registration.ui.pin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.data.events.EventDataSource;
import de.raldetec.payment.PaymentRegistrationData;

import raldetec.digital.app.payment.registration.data.RegistrationEvent;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PinScreenViewModel_Factory implements Factory<PinScreenViewModel> {
  /**
   * The event source comes first here, unlike the payment selection factory, where registration
   * data leads.
   */
  public final Provider<EventDataSource<RegistrationEvent>> eventDataSourceProvider;

  public final Provider<PaymentRegistrationData> paymentRegistrationDataProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public PinScreenViewModel_Factory(Provider<EventDataSource<RegistrationEvent>> eventDataSourceProvider,
      Provider<PaymentRegistrationData> paymentRegistrationDataProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.eventDataSourceProvider = eventDataSourceProvider;
    this.paymentRegistrationDataProvider = paymentRegistrationDataProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public PinScreenViewModel get() {
    // Each call resolves all three providers again before construction. Any exception from a
    // provider propagates, and no view model is produced.
    return newInstance(eventDataSourceProvider.get(), paymentRegistrationDataProvider.get(), analyticsManagerProvider.get());
  }

  public static PinScreenViewModel_Factory create(
      Provider<EventDataSource<RegistrationEvent>> eventDataSourceProvider,
      Provider<PaymentRegistrationData> paymentRegistrationDataProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Returns a fresh factory per call, wrapping the given providers.
    return new PinScreenViewModel_Factory(eventDataSourceProvider, paymentRegistrationDataProvider, analyticsManagerProvider);
  }

  public static PinScreenViewModel newInstance(
      EventDataSource<RegistrationEvent> eventDataSource,
      PaymentRegistrationData paymentRegistrationData, AnalyticsManager analyticsManager) {
    // Arguments go to the constructor in the same order they are declared.
    return new PinScreenViewModel(eventDataSource, paymentRegistrationData, analyticsManager);
  }
}
