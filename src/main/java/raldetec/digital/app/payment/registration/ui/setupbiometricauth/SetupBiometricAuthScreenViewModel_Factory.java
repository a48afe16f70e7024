/*
 * Builds SetupBiometricAuthScreenViewModel instances for Dagger from four providers: the
 * registration event source, a biometric data source, registration data and analytics. Each get()
 * call asks every provider for a value and passes them in that order to newInstance, which calls
 * the view model constructor. create() builds the factory from providers. newInstance lets a
 * caller with ready values skip the providers. Besides the final provider fields, no state is
 * kept.
 */
package raldetec.digital.app.payment.registration.ui.setupbiometricauth;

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
public final class SetupBiometricAuthScreenViewModel_Factory implements Factory<SetupBiometricAuthScreenViewModel> {
  public final Provider<EventDataSource<RegistrationEvent>> eventDataSourceProvider;

  /**
   * Declared second, right after the event source. The pin confirmation factory lists the same
   * biometric type last.
   */
  public final Provider<BiometricDataSource> biometricDataSourceProvider;

  public final Provider<PaymentRegistrationData> paymentRegistrationDataProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public SetupBiometricAuthScreenViewModel_Factory(
      Provider<EventDataSource<RegistrationEvent>> eventDataSourceProvider,
      Provider<BiometricDataSource> biometricDataSourceProvider,
      Provider<PaymentRegistrationData> paymentRegistrationDataProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.eventDataSourceProvider = eventDataSourceProvider;
    this.biometricDataSourceProvider = biometricDataSourceProvider;
    this.paymentRegistrationDataProvider = paymentRegistrationDataProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public SetupBiometricAuthScreenViewModel get() {
    // The order here must match newInstance: event source, biometric, registration data,
    // analytics. Any provider exception stops construction before the constructor runs.
    return newInstance(eventDataSourceProvider.get(), biometricDataSourceProvider.get(), paymentRegistrationDataProvider.get(), analyticsManagerProvider.get());
  }

  public static SetupBiometricAuthScreenViewModel_Factory create(
      Provider<EventDataSource<RegistrationEvent>> eventDataSourceProvider,
      Provider<BiometricDataSource> biometricDataSourceProvider,
      Provider<PaymentRegistrationData> paymentRegistrationDataProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Creates a new factory each time, holding the supplied providers.
    return new SetupBiometricAuthScreenViewModel_Factory(eventDataSourceProvider, biometricDataSourceProvider, paymentRegistrationDataProvider, analyticsManagerProvider);
  }

  public static SetupBiometricAuthScreenViewModel newInstance(
      EventDataSource<RegistrationEvent> eventDataSource,
      BiometricDataSource biometricDataSource, PaymentRegistrationData paymentRegistrationData,
      AnalyticsManager analyticsManager) {
    // Passes the four values directly to the constructor, so its parameter order governs this
    // signature.
    return new SetupBiometricAuthScreenViewModel(eventDataSource, biometricDataSource, paymentRegistrationData, analyticsManager);
  }
}
