/*
 * Builds PinConfirmationScreenViewModel instances for Dagger from four providers: the registration
 * event source, registration data, analytics and a biometric data source. get() resolves each
 * provider in turn and forwards the values to newInstance, which invokes the view model
 * constructor. create() is the static path for building the factory from providers. newInstance
 * builds the view model from values the caller already holds. The four provider references are
 * final and are the only state.
 */
package raldetec.digital.app.payment.registration.ui.pinconfirmation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.data.biometric.BiometricDataSource;
import de.raldetec.data.events.EventDataSource;
import de.raldetec.payment.PaymentRegistrationData;

import raldetec.digital.app.payment.registration.data.RegistrationEvent;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PinConfirmationScreenViewModel_Factory implements Factory<PinConfirmationScreenViewModel> {
  public final Provider<EventDataSource<RegistrationEvent>> eventDataSourceProvider;

  public final Provider<PaymentRegistrationData> paymentRegistrationDataProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * The biometric source is the last dependency here. In the biometric setup factory it is second,
   * so the two signatures cannot be swapped.
   */
  public final Provider<BiometricDataSource> biometricDataSourceProvider;

  public PinConfirmationScreenViewModel_Factory(
      Provider<EventDataSource<RegistrationEvent>> eventDataSourceProvider,
      Provider<PaymentRegistrationData> paymentRegistrationDataProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<BiometricDataSource> biometricDataSourceProvider) {
    this.eventDataSourceProvider = eventDataSourceProvider;
    this.paymentRegistrationDataProvider = paymentRegistrationDataProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.biometricDataSourceProvider = biometricDataSourceProvider;
  }

  @Override
  public PinConfirmationScreenViewModel get() {
    // The providers are read in the order event source, registration data, analytics, biometric,
    // which is the order of newInstance's parameters. A throwing provider aborts construction.
    return newInstance(eventDataSourceProvider.get(), paymentRegistrationDataProvider.get(), analyticsManagerProvider.get(), biometricDataSourceProvider.get());
  }

  public static PinConfirmationScreenViewModel_Factory create(
      Provider<EventDataSource<RegistrationEvent>> eventDataSourceProvider,
      Provider<PaymentRegistrationData> paymentRegistrationDataProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<BiometricDataSource> biometricDataSourceProvider) {
    // Every call yields a distinct factory bound to the given providers.
    return new PinConfirmationScreenViewModel_Factory(eventDataSourceProvider, paymentRegistrationDataProvider, analyticsManagerProvider, biometricDataSourceProvider);
  }

  public static PinConfirmationScreenViewModel newInstance(
      EventDataSource<RegistrationEvent> eventDataSource,
      PaymentRegistrationData paymentRegistrationData, AnalyticsManager analyticsManager,
      BiometricDataSource biometricDataSource) {
    // Forwards all four arguments unchanged to the view model constructor.
    return new PinConfirmationScreenViewModel(eventDataSource, paymentRegistrationData, analyticsManager, biometricDataSource);
  }
}
