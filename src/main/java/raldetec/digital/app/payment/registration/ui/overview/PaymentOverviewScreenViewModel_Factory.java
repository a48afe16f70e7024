/*
 * Builds PaymentOverviewScreenViewModel for Dagger from providers of an Android Context, the
 * payment data source and the biometric data source. create stores the three providers, and get
 * reads each in that order and passes the values through newInstance to the view model
 * constructor, producing a new view model on every call.
 */
package raldetec.digital.app.payment.registration.ui.overview;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.app.data.biometric.BiometricDataSource;
import de.raldetec.payment.PaymentDataSource;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PaymentOverviewScreenViewModel_Factory implements Factory<PaymentOverviewScreenViewModel> {
  public final Provider<Context> contextProvider;

  public final Provider<PaymentDataSource> paymentDataSourceProvider;

  public final Provider<BiometricDataSource> biometricDataSourceProvider;

  /**
   * The fields keep the providers rather than their values, so no Context, payment or biometric
   * object is fetched until get runs.
   */
  public PaymentOverviewScreenViewModel_Factory(Provider<Context> contextProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<BiometricDataSource> biometricDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.paymentDataSourceProvider = paymentDataSourceProvider;
    this.biometricDataSourceProvider = biometricDataSourceProvider;
  }

  @Override
  public PaymentOverviewScreenViewModel get() {
    return newInstance(contextProvider.get(), paymentDataSourceProvider.get(), biometricDataSourceProvider.get());
  }

  public static PaymentOverviewScreenViewModel_Factory create(
      Provider<Context> contextProvider, Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<BiometricDataSource> biometricDataSourceProvider) {
    return new PaymentOverviewScreenViewModel_Factory(contextProvider, paymentDataSourceProvider, biometricDataSourceProvider);
  }

  public static PaymentOverviewScreenViewModel newInstance(Context context,
      PaymentDataSource paymentDataSource, BiometricDataSource biometricDataSource) {
    // newInstance touches no provider, so a caller holding a Context and both data sources can
    // build the view model directly.
    return new PaymentOverviewScreenViewModel(context, paymentDataSource, biometricDataSource);
  }
}
