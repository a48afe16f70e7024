/*
 * Supplies EditPaymentViewModel to Dagger: create wraps four providers in a factory, and get reads
 * one value from each and passes them to newInstance, which calls the view model's constructor.
 * The providers are held in final fields and are the factory's only state. newInstance needs none
 * of them and can be called on its own with concrete dependencies.
 */
package raldetec.digital.app.payment.registration.ui.editpaymentdata;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.payment.PaymentDataSource;
import de.raldetec.payment.PaymentRegistrationData;

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EditPaymentViewModel_Factory implements Factory<EditPaymentViewModel> {
  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<PaymentDataSource> paymentDataSourceProvider;

  public final Provider<ErrorDataSource> errorDataSourceProvider;

  public final Provider<PaymentRegistrationData> paymentRegistrationDataProvider;

  /**
   * The order here, with analytics first and registration data last, mirrors the view model
   * constructor, so keep them in step if that constructor changes.
   */
  public EditPaymentViewModel_Factory(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<PaymentRegistrationData> paymentRegistrationDataProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.paymentDataSourceProvider = paymentDataSourceProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.paymentRegistrationDataProvider = paymentRegistrationDataProvider;
  }

  @Override
  public EditPaymentViewModel get() {
    // Returns a new EditPaymentViewModel on every call. The four providers are queried left to
    // right each time, so any unscoped provider also yields fresh objects.
    return newInstance(analyticsManagerProvider.get(), paymentDataSourceProvider.get(), errorDataSourceProvider.get(), paymentRegistrationDataProvider.get());
  }

  public static EditPaymentViewModel_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<PaymentRegistrationData> paymentRegistrationDataProvider) {
    return new EditPaymentViewModel_Factory(analyticsManagerProvider, paymentDataSourceProvider, errorDataSourceProvider, paymentRegistrationDataProvider);
  }

  public static EditPaymentViewModel newInstance(AnalyticsManager analyticsManager,
      PaymentDataSource paymentDataSource, ErrorDataSource errorDataSource,
      PaymentRegistrationData paymentRegistrationData) {
    return new EditPaymentViewModel(analyticsManager, paymentDataSource, errorDataSource, paymentRegistrationData);
  }
}
