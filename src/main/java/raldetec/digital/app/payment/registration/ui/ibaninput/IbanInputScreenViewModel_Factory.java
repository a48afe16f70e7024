/*
 * Creates IbanInputScreenViewModel for Dagger from providers of the registration event source, the
 * analytics manager and the payment registration data. The component builds one factory through
 * create, and every get pulls the three values in constructor order and forwards them to
 * newInstance, which constructs the view model. The providers, held in final fields, are the only
 * state. newInstance can be used without them wherever the dependencies already exist.
 */
package raldetec.digital.app.payment.registration.ui.ibaninput;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.data.events.EventDataSource;
import de.raldetec.payment.PaymentRegistrationData;

import raldetec.digital.app.payment.registration.data.RegistrationEvent;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class IbanInputScreenViewModel_Factory implements Factory<IbanInputScreenViewModel> {
  public final Provider<EventDataSource<RegistrationEvent>> eventDataSourceProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<PaymentRegistrationData> paymentRegistrationDataProvider;

  /**
   * Argument order is event source, analytics, then registration data, matching both the view
   * model constructor and newInstance.
   */
  public IbanInputScreenViewModel_Factory(
      Provider<EventDataSource<RegistrationEvent>> eventDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PaymentRegistrationData> paymentRegistrationDataProvider) {
    this.eventDataSourceProvider = eventDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.paymentRegistrationDataProvider = paymentRegistrationDataProvider;
  }

  @Override
  public IbanInputScreenViewModel get() {
    // No caching happens here: each call yields a distinct view model. Whether screens share the
    // registration data depends entirely on the scope behind its provider.
    return newInstance(eventDataSourceProvider.get(), analyticsManagerProvider.get(), paymentRegistrationDataProvider.get());
  }

  public static IbanInputScreenViewModel_Factory create(
      Provider<EventDataSource<RegistrationEvent>> eventDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PaymentRegistrationData> paymentRegistrationDataProvider) {
    return new IbanInputScreenViewModel_Factory(eventDataSourceProvider, analyticsManagerProvider, paymentRegistrationDataProvider);
  }

  public static IbanInputScreenViewModel newInstance(
      EventDataSource<RegistrationEvent> eventDataSource, AnalyticsManager analyticsManager,
      PaymentRegistrationData paymentRegistrationData) {
    return new IbanInputScreenViewModel(eventDataSource, analyticsManager, paymentRegistrationData);
  }
}
