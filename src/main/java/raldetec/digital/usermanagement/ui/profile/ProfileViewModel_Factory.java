/*
 * Supplies ProfileViewModel instances through Dagger's Factory interface from four providers: user
 * data, SSO data, analytics and session info. The constructor and the static create only store the
 * providers. get() resolves all four, in that order, on each call and passes them to newInstance,
 * which calls the view model constructor. Because the providers are held rather than their values,
 * a view model built later sees whatever the providers return at that time.
 */
package raldetec.digital.usermanagement.ui.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.data.session.SessionInfoProvider;

import raldetec.digital.app.raldetec2020.data.user.UserDataSource;
import raldetec.digital.usermanagement.data.sso.SsoDataSource;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  /**
   * Field order matches the parameter order of the constructor, create and newInstance, and get()
   * relies on that match to put each dependency in the right slot; the four types all differ, so a
   * swap fails to compile.
   */
  public final Provider<UserDataSource> userDataSourceProvider;

  public final Provider<SsoDataSource> ssoDataSourceProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<SessionInfoProvider> sessionInfoProviderProvider;

  public ProfileViewModel_Factory(Provider<UserDataSource> userDataSourceProvider,
      Provider<SsoDataSource> ssoDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SessionInfoProvider> sessionInfoProviderProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.ssoDataSourceProvider = ssoDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.sessionInfoProviderProvider = sessionInfoProviderProvider;
  }

  @Override
  public ProfileViewModel get() {
    return newInstance(userDataSourceProvider.get(), ssoDataSourceProvider.get(), analyticsManagerProvider.get(), sessionInfoProviderProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<UserDataSource> userDataSourceProvider,
      Provider<SsoDataSource> ssoDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SessionInfoProvider> sessionInfoProviderProvider) {
    return new ProfileViewModel_Factory(userDataSourceProvider, ssoDataSourceProvider, analyticsManagerProvider, sessionInfoProviderProvider);
  }

  public static ProfileViewModel newInstance(UserDataSource userDataSource,
      SsoDataSource ssoDataSource, AnalyticsManager analyticsManager,
      SessionInfoProvider sessionInfoProvider) {
    return new ProfileViewModel(userDataSource, ssoDataSource, analyticsManager, sessionInfoProvider);
  }
}
