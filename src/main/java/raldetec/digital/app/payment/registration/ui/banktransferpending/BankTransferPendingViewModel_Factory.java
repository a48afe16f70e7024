/*
 * Dagger factory for BankTransferPendingViewModel. It holds an analytics provider and a payment
 * data provider, and each get() resolves both and builds the view model through newInstance.
 */
package raldetec.digital.app.payment.registration.ui.banktransferpending;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.payment.PaymentDataSource;

import javax.inject.Provider;

/**
 * The view model is unscoped, so no instance is reused between get() calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BankTransferPendingViewModel_Factory implements Factory<BankTransferPendingViewModel> {
  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<PaymentDataSource> paymentDataSourceProvider;

  public BankTransferPendingViewModel_Factory(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.paymentDataSourceProvider = paymentDataSourceProvider;
  }

  @Override
  public BankTransferPendingViewModel get() {
    // Analytics is resolved before payment data, which matches the constructor's parameter order.
    return newInstance(analyticsManagerProvider.get(), paymentDataSourceProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static BankTransferPendingViewModel_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider) {
    return new BankTransferPendingViewModel_Factory(analyticsManagerProvider, paymentDataSourceProvider);
  }

  /**
   * Builds the view model from objects that are already resolved, without touching the providers,
   * and null arguments pass straight through.
   */
  public static BankTransferPendingViewModel newInstance(AnalyticsManager analyticsManager,
      PaymentDataSource paymentDataSource) {
    return new BankTransferPendingViewModel(analyticsManager, paymentDataSource);
  }
}
