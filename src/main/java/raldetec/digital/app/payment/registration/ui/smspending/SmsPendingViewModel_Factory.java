/*
 * Builds SmsPendingViewModel instances for Dagger from two providers, registration data and
 * analytics. get() reads both and passes them to newInstance, which calls the view model
 * constructor. create() wraps the providers in a new factory.
 */
package raldetec.digital.app.payment.registration.ui.smspending;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.payment.PaymentRegistrationData;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmsPendingViewModel_Factory implements Factory<SmsPendingViewModel> {
  public final Provider<PaymentRegistrationData> paymentRegistrationDataProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public SmsPendingViewModel_Factory(
      Provider<PaymentRegistrationData> paymentRegistrationDataProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.paymentRegistrationDataProvider = paymentRegistrationDataProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public SmsPendingViewModel get() {
    // Registration data is resolved before analytics on each call. If either provider throws, no
    // view model is built.
    return newInstance(paymentRegistrationDataProvider.get(), analyticsManagerProvider.get());
  }

  public static SmsPendingViewModel_Factory create(
      Provider<PaymentRegistrationData> paymentRegistrationDataProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Returns a separate factory for every call.
    return new SmsPendingViewModel_Factory(paymentRegistrationDataProvider, analyticsManagerProvider);
  }

  public static SmsPendingViewModel newInstance(
      PaymentRegistrationData paymentRegistrationData, AnalyticsManager analyticsManager) {
    // Constructor arguments keep the order registration data, then analytics.
    return new SmsPendingViewModel(paymentRegistrationData, analyticsManager);
  }
}
