/*
 * Dagger factory for CreditCardViewModel that combines registration data, the registration event
 * source, the credit-card verification use case and analytics. get() resolves the four providers
 * in constructor order and passes them to newInstance. The types of the use case and the event
 * source match what the PaymentRegistrationModule factories return.
 */
package raldetec.digital.app.payment.registration.ui.creditcard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.data.events.EventDataSource;
import de.raldetec.payment.PaymentRegistrationData;

import raldetec.digital.app.payment.registration.data.RegistrationEvent;
import raldetec.digital.app.payment.registration.data.VerifyCreditCardUseCase;

import javax.inject.Provider;

/**
 * The view model is unscoped, so each get() builds a new one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreditCardViewModel_Factory implements Factory<CreditCardViewModel> {
  public final Provider<PaymentRegistrationData> paymentRegistrationDataProvider;

  public final Provider<EventDataSource<RegistrationEvent>> eventDataSourceProvider;

  /**
   * This provider's type matches PaymentRegistrationModule_ProvideVerifyCreditCardUseCaseFactory,
   * whose get() needs both a CardSdk and a Context.
   */
  public final Provider<VerifyCreditCardUseCase> verifyCreditCardUseCaseProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public CreditCardViewModel_Factory(
      Provider<PaymentRegistrationData> paymentRegistrationDataProvider,
      Provider<EventDataSource<RegistrationEvent>> eventDataSourceProvider,
      Provider<VerifyCreditCardUseCase> verifyCreditCardUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.paymentRegistrationDataProvider = paymentRegistrationDataProvider;
    this.eventDataSourceProvider = eventDataSourceProvider;
    this.verifyCreditCardUseCaseProvider = verifyCreditCardUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public CreditCardViewModel get() {
    // Registration data is resolved first and analytics last, and none of the results is checked
    // for null.
    return newInstance(paymentRegistrationDataProvider.get(), eventDataSourceProvider.get(), verifyCreditCardUseCaseProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get() is called.
   */
  public static CreditCardViewModel_Factory create(
      Provider<PaymentRegistrationData> paymentRegistrationDataProvider,
      Provider<EventDataSource<RegistrationEvent>> eventDataSourceProvider,
      Provider<VerifyCreditCardUseCase> verifyCreditCardUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new CreditCardViewModel_Factory(paymentRegistrationDataProvider, eventDataSourceProvider, verifyCreditCardUseCaseProvider, analyticsManagerProvider);
  }

  public static CreditCardViewModel newInstance(PaymentRegistrationData paymentRegistrationData,
      EventDataSource<RegistrationEvent> eventDataSource,
      VerifyCreditCardUseCase verifyCreditCardUseCase, AnalyticsManager analyticsManager) {
    // Calls the constructor directly with objects that are already resolved, independent of the
    // providers held by any factory instance.
    return new CreditCardViewModel(paymentRegistrationData, eventDataSource, verifyCreditCardUseCase, analyticsManager);
  }
}
