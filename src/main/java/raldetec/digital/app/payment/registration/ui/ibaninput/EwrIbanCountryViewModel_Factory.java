/*
 * Builds EwrIbanCountryViewModel for Dagger from three providers: a String, the analytics manager
 * and the registration event source. create stores them, and get reads each once per call in that
 * order and passes the values to newInstance, which calls the view model constructor.
 */
package raldetec.digital.app.payment.registration.ui.ibaninput;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.data.events.EventDataSource;

import raldetec.digital.app.payment.registration.data.RegistrationEvent;

import javax.inject.Provider;

/**
 * A plain String binding cannot be told apart by type alone, so Dagger keys it with a qualifier.
 * This metadata records javax.inject.Named as the qualifier in use among the view model's injected
 * dependencies.
 */
@DaggerGenerated
@QualifierMetadata({
    "javax.inject.Named"
})
@ScopeMetadata
public final class EwrIbanCountryViewModel_Factory implements Factory<EwrIbanCountryViewModel> {
  public final Provider<String> nameProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<EventDataSource<RegistrationEvent>> eventDataSourceProvider;

  public EwrIbanCountryViewModel_Factory(Provider<String> nameProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<EventDataSource<RegistrationEvent>> eventDataSourceProvider) {
    this.nameProvider = nameProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.eventDataSourceProvider = eventDataSourceProvider;
  }

  @Override
  public EwrIbanCountryViewModel get() {
    // The String is read anew on each get, so a fresh view model receives whatever the name
    // provider returns at that moment.
    return newInstance(nameProvider.get(), analyticsManagerProvider.get(), eventDataSourceProvider.get());
  }

  public static EwrIbanCountryViewModel_Factory create(Provider<String> nameProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<EventDataSource<RegistrationEvent>> eventDataSourceProvider) {
    return new EwrIbanCountryViewModel_Factory(nameProvider, analyticsManagerProvider, eventDataSourceProvider);
  }

  public static EwrIbanCountryViewModel newInstance(String name, AnalyticsManager analyticsManager,
      EventDataSource<RegistrationEvent> eventDataSource) {
    return new EwrIbanCountryViewModel(name, analyticsManager, eventDataSource);
  }
}
