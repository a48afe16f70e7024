/*
 * Dagger factory that assembles CheckDataScreenViewModel from seven dependencies: the registration
 * event source, registration data, analytics, payment data, SsoDataSource, settings and user data.
 * The constructor and create only store providers. get() resolves all seven in one pass and hands
 * them to newInstance, which calls the view model constructor. Nothing is cached, so each get()
 * yields a separate view model.
 */
package raldetec.digital.app.payment.registration.ui.checkdata;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.data.events.EventDataSource;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.payment.PaymentDataSource;
import de.raldetec.payment.PaymentRegistrationData;

import raldetec.digital.app.raldetec2020.data.user.UserDataSource;
import raldetec.digital.app.payment.registration.data.RegistrationEvent;
import raldetec.digital.usermanagement.data.sso.SsoDataSource;

import javax.inject.Provider;

/**
 * No scope is recorded, so the factory never reuses a previous view model.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckDataScreenViewModel_Factory implements Factory<CheckDataScreenViewModel> {
  /**
   * This provider has the same type that
   * PaymentRegistrationModule_ProvideRegistrationEventDataSourceFactory produces, so the view
   * model can receive the event source built by the module.
   */
  public final Provider<EventDataSource<RegistrationEvent>> eventDataSourceProvider;

  public final Provider<PaymentRegistrationData> paymentRegistrationDataProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<PaymentDataSource> paymentDataSourceProvider;

  public final Provider<SsoDataSource> ssoDataSourceProvider;

  public final Provider<SettingsDataSource> settingsDataSourceProvider;

  public final Provider<UserDataSource> userDataSourceProvider;

  /**
   * Providers are stored but not called here, so constructing the factory creates no dependencies.
   */
  public CheckDataScreenViewModel_Factory(
      Provider<EventDataSource<RegistrationEvent>> eventDataSourceProvider,
      Provider<PaymentRegistrationData> paymentRegistrationDataProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<SsoDataSource> ssoDataSourceProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider) {
    this.eventDataSourceProvider = eventDataSourceProvider;
    this.paymentRegistrationDataProvider = paymentRegistrationDataProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.paymentDataSourceProvider = paymentDataSourceProvider;
    this.ssoDataSourceProvider = ssoDataSourceProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.userDataSourceProvider = userDataSourceProvider;
  }

  @Override
  public CheckDataScreenViewModel get() {
    // All seven providers are called in constructor-parameter order, from the event source first
    // to user data last. An unscoped provider can hand back a fresh dependency on each call, and
    // no null check is made on any result.
    return newInstance(eventDataSourceProvider.get(), paymentRegistrationDataProvider.get(), analyticsManagerProvider.get(), paymentDataSourceProvider.get(), ssoDataSourceProvider.get(), settingsDataSourceProvider.get(), userDataSourceProvider.get());
  }

  /**
   * Has the same effect as the constructor.
   */
  public static CheckDataScreenViewModel_Factory create(
      Provider<EventDataSource<RegistrationEvent>> eventDataSourceProvider,
      Provider<PaymentRegistrationData> paymentRegistrationDataProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<SsoDataSource> ssoDataSourceProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider) {
    return new CheckDataScreenViewModel_Factory(eventDataSourceProvider, paymentRegistrationDataProvider, analyticsManagerProvider, paymentDataSourceProvider, ssoDataSourceProvider, settingsDataSourceProvider, userDataSourceProvider);
  }

  public static CheckDataScreenViewModel newInstance(
      EventDataSource<RegistrationEvent> eventDataSource,
      PaymentRegistrationData paymentRegistrationData, AnalyticsManager analyticsManager,
      PaymentDataSource paymentDataSource, SsoDataSource ssoDataSource,
      SettingsDataSource settingsDataSource, UserDataSource userDataSource) {
    // The argument order must match the view model constructor, but all seven parameters have
    // distinct types, so any swap fails to compile instead of silently mixing up values.
    return new CheckDataScreenViewModel(eventDataSource, paymentRegistrationData, analyticsManager, paymentDataSource, ssoDataSource, settingsDataSource, userDataSource);
  }
}
