/*
 * Supplies IntroScreenViewModel to Dagger from five providers: the analytics manager, the multiple
 * click filter, the payment data source, the registration event source and the global preferences
 * source. create wraps them in a factory that the component keeps. Each get asks every provider
 * for a value and passes the five results to newInstance, which calls the view model's constructor
 * in the same order. The final provider fields are the only state and are set once in the
 * constructor. newInstance stands apart from the providers, so tests or manual wiring can build
 * the view model from concrete objects.
 */
package raldetec.digital.app.payment.registration.ui.intro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.data.events.EventDataSource;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;
import de.raldetec.payment.PaymentDataSource;

import raldetec.digital.app.payment.registration.data.RegistrationEvent;
import raldetec.digital.app.payment.registration.util.MultipleClickFilter;

import javax.inject.Provider;

/**
 * No scope is recorded, so the factory never reuses a view model; any caching belongs to whatever
 * wraps it.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class IntroScreenViewModel_Factory implements Factory<IntroScreenViewModel> {
  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<MultipleClickFilter> multipleClickFilterProvider;

  public final Provider<PaymentDataSource> paymentDataSourceProvider;

  public final Provider<EventDataSource<RegistrationEvent>> eventDataSourceProvider;

  public final Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider;

  public IntroScreenViewModel_Factory(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<MultipleClickFilter> multipleClickFilterProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<EventDataSource<RegistrationEvent>> eventDataSourceProvider,
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.multipleClickFilterProvider = multipleClickFilterProvider;
    this.paymentDataSourceProvider = paymentDataSourceProvider;
    this.eventDataSourceProvider = eventDataSourceProvider;
    this.globalPreferencesDataSourceProvider = globalPreferencesDataSourceProvider;
  }

  @Override
  public IntroScreenViewModel get() {
    // The click filter is fetched through its provider on every call. Whether two intro view
    // models share one filter instance therefore depends on that provider's scope, not on this
    // code.
    return newInstance(analyticsManagerProvider.get(), multipleClickFilterProvider.get(), paymentDataSourceProvider.get(), eventDataSourceProvider.get(), globalPreferencesDataSourceProvider.get());
  }

  public static IntroScreenViewModel_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<MultipleClickFilter> multipleClickFilterProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<EventDataSource<RegistrationEvent>> eventDataSourceProvider,
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider) {
    return new IntroScreenViewModel_Factory(analyticsManagerProvider, multipleClickFilterProvider, paymentDataSourceProvider, eventDataSourceProvider, globalPreferencesDataSourceProvider);
  }

  public static IntroScreenViewModel newInstance(AnalyticsManager analyticsManager,
      MultipleClickFilter multipleClickFilter, PaymentDataSource paymentDataSource,
      EventDataSource<RegistrationEvent> eventDataSource,
      GlobalPreferencesDataSource globalPreferencesDataSource) {
    return new IntroScreenViewModel(analyticsManager, multipleClickFilter, paymentDataSource, eventDataSource, globalPreferencesDataSource);
  }
}
