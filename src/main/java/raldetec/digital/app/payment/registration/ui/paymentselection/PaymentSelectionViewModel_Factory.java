/*
 * Builds PaymentSelectionViewModel instances for Dagger. The factory keeps one provider for each
 * of the four constructor dependencies. Each get() call asks every provider for a value and passes
 * the results to newInstance, which calls the view model constructor. create() wires a factory
 * from providers. newInstance builds the view model directly from values a caller already holds.
 * The only state is the four final provider references set by the constructor.
 */
package raldetec.digital.app.payment.registration.ui.paymentselection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.data.events.EventDataSource;
import de.raldetec.payment.PaymentRegistrationData;

import raldetec.digital.app.payment.registration.data.RegistrationEvent;
import raldetec.digital.app.payment.registration.util.MultipleClickFilter;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentSelectionViewModel_Factory implements Factory<PaymentSelectionViewModel> {
  /**
   * Providers are stored instead of values, so each dependency is resolved only when get() runs,
   * not when the factory is built.
   */
  public final Provider<PaymentRegistrationData> paymentRegistrationDataProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<EventDataSource<RegistrationEvent>> eventDataSourceProvider;

  public final Provider<MultipleClickFilter> multipleClickFilterProvider;

  public PaymentSelectionViewModel_Factory(
      Provider<PaymentRegistrationData> paymentRegistrationDataProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<EventDataSource<RegistrationEvent>> eventDataSourceProvider,
      Provider<MultipleClickFilter> multipleClickFilterProvider) {
    this.paymentRegistrationDataProvider = paymentRegistrationDataProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.eventDataSourceProvider = eventDataSourceProvider;
    this.multipleClickFilterProvider = multipleClickFilterProvider;
  }

  @Override
  public PaymentSelectionViewModel get() {
    // The values are fetched in the order of newInstance's parameters: registration data,
    // analytics, event source, then click filter. If any provider throws, no view model is built
    // and the exception reaches the caller.
    return newInstance(paymentRegistrationDataProvider.get(), analyticsManagerProvider.get(), eventDataSourceProvider.get(), multipleClickFilterProvider.get());
  }

  public static PaymentSelectionViewModel_Factory create(
      Provider<PaymentRegistrationData> paymentRegistrationDataProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<EventDataSource<RegistrationEvent>> eventDataSourceProvider,
      Provider<MultipleClickFilter> multipleClickFilterProvider) {
    // Returns a new factory on every call, because each one carries its own providers.
    return new PaymentSelectionViewModel_Factory(paymentRegistrationDataProvider, analyticsManagerProvider, eventDataSourceProvider, multipleClickFilterProvider);
  }

  public static PaymentSelectionViewModel newInstance(
      PaymentRegistrationData paymentRegistrationData, AnalyticsManager analyticsManager,
      EventDataSource<RegistrationEvent> eventDataSource,
      MultipleClickFilter multipleClickFilter) {
    // The arguments are passed to the constructor unchanged and in the same order, so this
    // signature has to follow any change to the view model constructor.
    return new PaymentSelectionViewModel(paymentRegistrationData, analyticsManager, eventDataSource, multipleClickFilter);
  }
}
