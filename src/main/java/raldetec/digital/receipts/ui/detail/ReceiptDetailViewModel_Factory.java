/*
 * Builds ReceiptDetailViewModel instances that need a receipt id known only at call time together
 * with six injected dependencies. It takes no id argument in get(), so it cannot implement the
 * plain Factory interface. ReceiptDetailViewModelFactory_Impl supplies the id by calling get(int).
 * The constructor stores six providers, and each get(int) asks every provider for a value at that
 * moment before calling newInstance. Unscoped providers therefore yield fresh objects per view
 * model; in the receipts component this means a new navigation controller for each.
 */
package raldetec.digital.receipts.ui.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.sdk.Sdk;

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource;
import raldetec.digital.app.raldetec2020.data.user.UserDataSource;
import raldetec.digital.receipts.navigation.ReceiptsNavController;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReceiptDetailViewModel_Factory {
  public final Provider<UserDataSource> userDataSourceProvider;

  public final Provider<ErrorDataSource> errorDataSourceProvider;

  public final Provider<SettingsDataSource> settingsDataSourceProvider;

  public final Provider<Sdk> sdkProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<ReceiptsNavController> receiptsNavControllerProvider;

  public ReceiptDetailViewModel_Factory(Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider, Provider<Sdk> sdkProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ReceiptsNavController> receiptsNavControllerProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.sdkProvider = sdkProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.receiptsNavControllerProvider = receiptsNavControllerProvider;
  }

  /**
   * Every int value, including zero and negatives, is passed through unchecked. For example,
   * get(42) pulls one value from each of the six providers in parameter order and builds a view
   * model for id 42.
   */
  public ReceiptDetailViewModel get(int receiptId) {
    return newInstance(receiptId, userDataSourceProvider.get(), errorDataSourceProvider.get(), settingsDataSourceProvider.get(), sdkProvider.get(), analyticsManagerProvider.get(), receiptsNavControllerProvider.get());
  }

  public static ReceiptDetailViewModel_Factory create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider, Provider<Sdk> sdkProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ReceiptsNavController> receiptsNavControllerProvider) {
    return new ReceiptDetailViewModel_Factory(userDataSourceProvider, errorDataSourceProvider, settingsDataSourceProvider, sdkProvider, analyticsManagerProvider, receiptsNavControllerProvider);
  }

  /**
   * The receipt id is placed first, ahead of the injected dependencies, to match the view model
   * constructor's parameter order.
   */
  public static ReceiptDetailViewModel newInstance(int receiptId, UserDataSource userDataSource,
      ErrorDataSource errorDataSource, SettingsDataSource settingsDataSource, Sdk sdk,
      AnalyticsManager analyticsManager, ReceiptsNavController receiptsNavController) {
    return new ReceiptDetailViewModel(receiptId, userDataSource, errorDataSource, settingsDataSource, sdk, analyticsManager, receiptsNavController);
  }
}
