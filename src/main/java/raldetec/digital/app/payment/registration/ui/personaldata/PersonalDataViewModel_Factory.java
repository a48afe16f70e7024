/*
 * Builds PersonalDataViewModel instances for Dagger from five providers: user data, payment data,
 * registration data, analytics and the registration event source. get() pulls one value from each
 * provider and hands them to newInstance, which calls the view model constructor in that same
 * order. create() is the static way to build the factory from providers. newInstance serves
 * callers that already have the five dependencies. Apart from the final provider references,
 * nothing is shared between calls.
 */
package raldetec.digital.app.payment.registration.ui.personaldata;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.data.events.EventDataSource;
import de.raldetec.payment.PaymentDataSource;
import de.raldetec.payment.PaymentRegistrationData;

import raldetec.digital.app.raldetec2020.data.user.UserDataSource;
import raldetec.digital.app.payment.registration.data.RegistrationEvent;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PersonalDataViewModel_Factory implements Factory<PersonalDataViewModel> {
  /**
   * Of the factories shown, only this one takes a user data source and a payment data source, on
   * top of the registration data, analytics and event source.
   */
  public final Provider<UserDataSource> userDataSourceProvider;

  public final Provider<PaymentDataSource> paymentDataSourceProvider;

  public final Provider<PaymentRegistrationData> paymentRegistrationDataProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<EventDataSource<RegistrationEvent>> eventDataSourceProvider;

  public PersonalDataViewModel_Factory(Provider<UserDataSource> userDataSourceProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<PaymentRegistrationData> paymentRegistrationDataProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<EventDataSource<RegistrationEvent>> eventDataSourceProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.paymentDataSourceProvider = paymentDataSourceProvider;
    this.paymentRegistrationDataProvider = paymentRegistrationDataProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.eventDataSourceProvider = eventDataSourceProvider;
  }

  @Override
  public PersonalDataViewModel get() {
    // The five providers are queried left to right on every call. A provider that throws stops
    // construction, and no view model is returned.
    return newInstance(userDataSourceProvider.get(), paymentDataSourceProvider.get(), paymentRegistrationDataProvider.get(), analyticsManagerProvider.get(), eventDataSourceProvider.get());
  }

  public static PersonalDataViewModel_Factory create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<PaymentRegistrationData> paymentRegistrationDataProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<EventDataSource<RegistrationEvent>> eventDataSourceProvider) {
    // A plain constructor call: each call returns a distinct factory that holds the given
    // providers.
    return new PersonalDataViewModel_Factory(userDataSourceProvider, paymentDataSourceProvider, paymentRegistrationDataProvider, analyticsManagerProvider, eventDataSourceProvider);
  }

  public static PersonalDataViewModel newInstance(UserDataSource userDataSource,
      PaymentDataSource paymentDataSource, PaymentRegistrationData paymentRegistrationData,
      AnalyticsManager analyticsManager, EventDataSource<RegistrationEvent> eventDataSource) {
    // The parameter order matches the view model constructor exactly. Adding or reordering a
    // dependency means changing this method, get() and create() together.
    return new PersonalDataViewModel(userDataSource, paymentDataSource, paymentRegistrationData, analyticsManager, eventDataSource);
  }
}
