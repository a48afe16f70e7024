/*
 * Builds MComViewModel objects through Dagger's Factory contract. It takes providers for payment
 * data, payment registration data, analytics and single sign-on data. get() resolves each provider
 * once per call and passes the values to newInstance, which calls the view model constructor.
 * create wires the four providers. DaggerPaymentMcomRegistrationComponent does not go through this
 * factory: it calls the MComViewModel constructor directly.
 */
package raldetec.digital.app.mCom;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.payment.PaymentDataSource;
import de.raldetec.payment.PaymentRegistrationData;

import raldetec.digital.usermanagement.data.sso.SsoDataSource;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MComViewModel_Factory implements Factory<MComViewModel> {
  public final Provider<PaymentDataSource> paymentDataSourceProvider;

  public final Provider<PaymentRegistrationData> paymentRegistrationDataProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<SsoDataSource> ssoDataSourceProvider;

  public MComViewModel_Factory(Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<PaymentRegistrationData> paymentRegistrationDataProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SsoDataSource> ssoDataSourceProvider) {
    this.paymentDataSourceProvider = paymentDataSourceProvider;
    this.paymentRegistrationDataProvider = paymentRegistrationDataProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.ssoDataSourceProvider = ssoDataSourceProvider;
  }

  @Override
  public MComViewModel get() {
    // Providers are read in constructor order. The registration data provider may hand back a
    // shared instance, since the registration component memoizes that binding. The view model
    // itself is new on every call.
    return newInstance(paymentDataSourceProvider.get(), paymentRegistrationDataProvider.get(), analyticsManagerProvider.get(), ssoDataSourceProvider.get());
  }

  public static MComViewModel_Factory create(
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<PaymentRegistrationData> paymentRegistrationDataProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SsoDataSource> ssoDataSourceProvider) {
    return new MComViewModel_Factory(paymentDataSourceProvider, paymentRegistrationDataProvider, analyticsManagerProvider, ssoDataSourceProvider);
  }

  /**
   * The argument order must match the MComViewModel constructor: payment data source, registration
   * data, analytics manager, SSO data source.
   */
  public static MComViewModel newInstance(PaymentDataSource paymentDataSource,
      PaymentRegistrationData paymentRegistrationData, AnalyticsManager analyticsManager,
      SsoDataSource ssoDataSource) {
    return new MComViewModel(paymentDataSource, paymentRegistrationData, analyticsManager, ssoDataSource);
  }
}
