/*
 * Supplies SmartShoppingLoginViewModel instances through Dagger's Factory interface from three
 * providers: analytics, the SSO data source and user data. The constructor and the static create
 * only keep the providers. get() resolves all three on each call, in that order, and passes the
 * results to newInstance, the one place the view model constructor is called.
 */
package raldetec.digital.usermanagement.ui.smartshoppinglogin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.analytics.AnalyticsManager;

import raldetec.digital.app.raldetec2020.data.user.UserDataSource;
import raldetec.digital.usermanagement.data.sso.SsoDataSource;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SmartShoppingLoginViewModel_Factory implements Factory<SmartShoppingLoginViewModel> {
  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<SsoDataSource> ssoDataSourceProvider;

  public final Provider<UserDataSource> userDataSourceProvider;

  public SmartShoppingLoginViewModel_Factory(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SsoDataSource> ssoDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.ssoDataSourceProvider = ssoDataSourceProvider;
    this.userDataSourceProvider = userDataSourceProvider;
  }

  /**
   * Resolving here rather than in the constructor means no dependency is requested until a view
   * model is actually needed; repeated calls yield separate view models.
   */
  @Override
  public SmartShoppingLoginViewModel get() {
    return newInstance(analyticsManagerProvider.get(), ssoDataSourceProvider.get(), userDataSourceProvider.get());
  }

  public static SmartShoppingLoginViewModel_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SsoDataSource> ssoDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider) {
    return new SmartShoppingLoginViewModel_Factory(analyticsManagerProvider, ssoDataSourceProvider, userDataSourceProvider);
  }

  public static SmartShoppingLoginViewModel newInstance(AnalyticsManager analyticsManager,
      SsoDataSource ssoDataSource, UserDataSource userDataSource) {
    return new SmartShoppingLoginViewModel(analyticsManager, ssoDataSource, userDataSource);
  }
}
