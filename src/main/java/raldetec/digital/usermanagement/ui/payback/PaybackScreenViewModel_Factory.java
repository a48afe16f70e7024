/*
 * Supplies PaybackScreenViewModel instances through Dagger's Factory interface from two providers:
 * the SSO data source and the analytics manager. get() resolves both providers on every call, in
 * that order, and passes the results to newInstance. newInstance calls the view model constructor
 * directly and can also be used without any providers.
 */
package raldetec.digital.usermanagement.ui.payback;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.analytics.AnalyticsManager;

import raldetec.digital.usermanagement.data.sso.SsoDataSource;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PaybackScreenViewModel_Factory implements Factory<PaybackScreenViewModel> {
  public final Provider<SsoDataSource> ssoDataSourceProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public PaybackScreenViewModel_Factory(Provider<SsoDataSource> ssoDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.ssoDataSourceProvider = ssoDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public PaybackScreenViewModel get() {
    return newInstance(ssoDataSourceProvider.get(), analyticsManagerProvider.get());
  }

  public static PaybackScreenViewModel_Factory create(Provider<SsoDataSource> ssoDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new PaybackScreenViewModel_Factory(ssoDataSourceProvider, analyticsManagerProvider);
  }

  /**
   * Because it takes plain instances, tests or manual wiring can build the view model with chosen
   * dependencies.
   */
  public static PaybackScreenViewModel newInstance(SsoDataSource ssoDataSource,
      AnalyticsManager analyticsManager) {
    return new PaybackScreenViewModel(ssoDataSource, analyticsManager);
  }
}
