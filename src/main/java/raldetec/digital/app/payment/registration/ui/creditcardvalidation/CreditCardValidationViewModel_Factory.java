/*
 * Builds CreditCardValidationViewModel instances for Dagger from six injected providers. The
 * Dagger component calls create with one provider for each dependency, keeps the resulting
 * factory, and calls get whenever it needs a view model. get pulls a value from each provider and
 * hands them to newInstance, which runs the view model's constructor. The six provider fields are
 * the only state; they are fixed at construction and read on every get. Code outside Dagger, such
 * as a test, can call newInstance directly with ready-made dependencies and skip the providers.
 */
package raldetec.digital.app.payment.registration.ui.creditcardvalidation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.data.events.EventDataSource;
import de.raldetec.payment.PaymentDataSource;
import de.raldetec.payment.PaymentRegistrationData;

import raldetec.digital.app.payment.registration.analytic.TrackCreditCardUseCase;
import raldetec.digital.app.payment.registration.data.RegistrationEvent;
import raldetec.digital.app.payment.registration.data.Verify3DSChallengeUseCase;

import javax.inject.Provider;

/**
 * Empty QualifierMetadata and ScopeMetadata mean the constructor's dependencies carry no qualifier
 * annotation and the view model has no scope, so nothing here caches an instance.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CreditCardValidationViewModel_Factory implements Factory<CreditCardValidationViewModel> {
  public final Provider<PaymentDataSource> paymentDataSourceProvider;

  public final Provider<PaymentRegistrationData> paymentRegistrationDataProvider;

  public final Provider<EventDataSource<RegistrationEvent>> eventDataSourceProvider;

  public final Provider<Verify3DSChallengeUseCase> verify3DSChallengeUseCaseProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<TrackCreditCardUseCase> trackCreditCardUseCaseProvider;

  /**
   * Parameters arrive in the same order as the view model constructor's parameters, so get and
   * newInstance pass them straight through one-to-one.
   */
  public CreditCardValidationViewModel_Factory(
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<PaymentRegistrationData> paymentRegistrationDataProvider,
      Provider<EventDataSource<RegistrationEvent>> eventDataSourceProvider,
      Provider<Verify3DSChallengeUseCase> verify3DSChallengeUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<TrackCreditCardUseCase> trackCreditCardUseCaseProvider) {
    this.paymentDataSourceProvider = paymentDataSourceProvider;
    this.paymentRegistrationDataProvider = paymentRegistrationDataProvider;
    this.eventDataSourceProvider = eventDataSourceProvider;
    this.verify3DSChallengeUseCaseProvider = verify3DSChallengeUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.trackCreditCardUseCaseProvider = trackCreditCardUseCaseProvider;
  }

  @Override
  public CreditCardValidationViewModel get() {
    // Each call asks all six providers in argument order and builds a new view model with new, so
    // two calls give two view models. Whether those view models share a data source or use case
    // depends on how each provider is scoped.
    return newInstance(paymentDataSourceProvider.get(), paymentRegistrationDataProvider.get(), eventDataSourceProvider.get(), verify3DSChallengeUseCaseProvider.get(), analyticsManagerProvider.get(), trackCreditCardUseCaseProvider.get());
  }

  public static CreditCardValidationViewModel_Factory create(
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<PaymentRegistrationData> paymentRegistrationDataProvider,
      Provider<EventDataSource<RegistrationEvent>> eventDataSourceProvider,
      Provider<Verify3DSChallengeUseCase> verify3DSChallengeUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<TrackCreditCardUseCase> trackCreditCardUseCaseProvider) {
    return new CreditCardValidationViewModel_Factory(paymentDataSourceProvider, paymentRegistrationDataProvider, eventDataSourceProvider, verify3DSChallengeUseCaseProvider, analyticsManagerProvider, trackCreditCardUseCaseProvider);
  }

  public static CreditCardValidationViewModel newInstance(
      PaymentDataSource paymentDataSource, PaymentRegistrationData paymentRegistrationData,
      EventDataSource<RegistrationEvent> eventDataSource,
      Verify3DSChallengeUseCase verify3DSChallengeUseCase, AnalyticsManager analyticsManager,
      TrackCreditCardUseCase trackCreditCardUseCase) {
    return new CreditCardValidationViewModel(paymentDataSource, paymentRegistrationData, eventDataSource, verify3DSChallengeUseCase, analyticsManager, trackCreditCardUseCase);
  }
}
