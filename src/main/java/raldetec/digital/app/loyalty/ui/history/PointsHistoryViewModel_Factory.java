/*
 * Builds PointsHistoryViewModel objects through Dagger's Factory contract, from six stored
 * providers. The providers are passed to the constructor or to create and kept as final fields.
 * Each get() draws one value from every provider and hands them to newInstance, which calls the
 * view model constructor. Code that already holds the six dependencies can call newInstance
 * directly and skip the providers entirely.
 */
package raldetec.digital.app.loyalty.ui.history;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.data.network.NetworkInfoDataSource;
import de.raldetec.sdk.Sdk;

import raldetec.digital.app.raldetec2020.data.user.UserDataSource;
import raldetec.digital.app.loyalty.navigation.LoyaltyNavController;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PointsHistoryViewModel_Factory implements Factory<PointsHistoryViewModel> {
  /**
   * All six provider fields are set once in the constructor and never reassigned. A factory
   * therefore keeps the same wiring for its whole life.
   */
  public final Provider<Sdk> sdkProvider;

  public final Provider<Context> contextProvider;

  public final Provider<UserDataSource> userDataSourceProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<LoyaltyNavController> loyaltyNavControllerProvider;

  public final Provider<NetworkInfoDataSource> networkInfoDataSourceProvider;

  public PointsHistoryViewModel_Factory(Provider<Sdk> sdkProvider,
      Provider<Context> contextProvider, Provider<UserDataSource> userDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<LoyaltyNavController> loyaltyNavControllerProvider,
      Provider<NetworkInfoDataSource> networkInfoDataSourceProvider) {
    this.sdkProvider = sdkProvider;
    this.contextProvider = contextProvider;
    this.userDataSourceProvider = userDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loyaltyNavControllerProvider = loyaltyNavControllerProvider;
    this.networkInfoDataSourceProvider = networkInfoDataSourceProvider;
  }

  @Override
  public PointsHistoryViewModel get() {
    // Providers are read in constructor order: sdk, context, user data source, analytics manager,
    // nav controller, network info. A provider that throws stops the build before the view model
    // exists. Each call yields a fresh PointsHistoryViewModel.
    return newInstance(sdkProvider.get(), contextProvider.get(), userDataSourceProvider.get(), analyticsManagerProvider.get(), loyaltyNavControllerProvider.get(), networkInfoDataSourceProvider.get());
  }

  public static PointsHistoryViewModel_Factory create(Provider<Sdk> sdkProvider,
      Provider<Context> contextProvider, Provider<UserDataSource> userDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<LoyaltyNavController> loyaltyNavControllerProvider,
      Provider<NetworkInfoDataSource> networkInfoDataSourceProvider) {
    return new PointsHistoryViewModel_Factory(sdkProvider, contextProvider, userDataSourceProvider, analyticsManagerProvider, loyaltyNavControllerProvider, networkInfoDataSourceProvider);
  }

  /**
   * The parameter order differs from LoyaltyViewModel_Factory: here the context comes second,
   * right after the sdk. Keep it matched to the PointsHistoryViewModel constructor when either one
   * changes.
   */
  public static PointsHistoryViewModel newInstance(Sdk sdk, Context context,
      UserDataSource userDataSource, AnalyticsManager analyticsManager,
      LoyaltyNavController loyaltyNavController, NetworkInfoDataSource networkInfoDataSource) {
    return new PointsHistoryViewModel(sdk, context, userDataSource, analyticsManager, loyaltyNavController, networkInfoDataSource);
  }
}
