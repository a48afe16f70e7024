/*
 * Creates ReceiptOverviewViewModel instances for Dagger from five Providers. It stores the
 * providers rather than the dependencies, so nothing is resolved until get is called. Each get
 * call asks every provider for a value in turn and passes the results to newInstance, which calls
 * the view model constructor; create and the constructor only capture the providers. Arguments are
 * positional throughout, so their order must match the view model constructor's parameter order.
 */
package raldetec.digital.receipts.ui.overview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.data.settings.SettingsDataSource;

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource;
import raldetec.digital.app.raldetec2020.data.user.UserDataSource;
import raldetec.digital.receipts.navigation.ReceiptsNavController;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReceiptOverviewViewModel_Factory implements Factory<ReceiptOverviewViewModel> {
  public final Provider<UserDataSource> userDataSourceProvider;

  public final Provider<ReceiptsNavController> receiptsNavControllerProvider;

  public final Provider<ErrorDataSource> errorDataSourceProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<SettingsDataSource> settingsDataSourceProvider;

  public ReceiptOverviewViewModel_Factory(Provider<UserDataSource> userDataSourceProvider,
      Provider<ReceiptsNavController> receiptsNavControllerProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.receiptsNavControllerProvider = receiptsNavControllerProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
  }

  @Override
  public ReceiptOverviewViewModel get() {
    // Builds a new view model on every call; whether the five dependencies are new or shared
    // depends on how each provider is bound. Providers are queried left to right, so one that
    // throws stops the later ones from being asked.
    return newInstance(userDataSourceProvider.get(), receiptsNavControllerProvider.get(), errorDataSourceProvider.get(), analyticsManagerProvider.get(), settingsDataSourceProvider.get());
  }

  public static ReceiptOverviewViewModel_Factory create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ReceiptsNavController> receiptsNavControllerProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider) {
    // Same as calling the constructor with these providers.
    return new ReceiptOverviewViewModel_Factory(userDataSourceProvider, receiptsNavControllerProvider, errorDataSourceProvider, analyticsManagerProvider, settingsDataSourceProvider);
  }

  // Lets callers that already hold resolved dependencies build the view model without any
  // providers; get goes through here as well, so both paths construct it the same way.
  public static ReceiptOverviewViewModel newInstance(UserDataSource userDataSource,
      ReceiptsNavController navController, ErrorDataSource errorDataSource,
      AnalyticsManager analyticsManager, SettingsDataSource settingsDataSource) {
    return new ReceiptOverviewViewModel(userDataSource, navController, errorDataSource, analyticsManager, settingsDataSource);
  }
}
