/*
 * Builds AuthenticationPresenter instances by combining two per-call arguments, the view and the
 * SSO login presenter, with five dependencies taken from stored providers. The constructor or
 * create stores the providers. get then fetches one value from each provider and passes everything
 * to newInstance, which calls the presenter constructor. Nothing is cached here, so each get call
 * yields a new presenter.
 */
package raldetec.digital.app.raldetec2020.ui.authentication;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.data.preferences.GenussPreferencesDataSource;

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource;
import raldetec.digital.app.raldetec2020.data.user.UserDataSource;
import raldetec.digital.usermanagement.data.sso.SsoDataSource;
import raldetec.digital.usermanagement.ui.login.sso.SsoLogin;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthenticationPresenter_Factory {
  /**
   * Providers are read only inside get, once per call, so each provider's own scoping decides
   * whether presenters share a dependency instance.
   */
  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<ErrorDataSource> errorDataSourceProvider;

  public final Provider<UserDataSource> userDataSourceProvider;

  public final Provider<SsoDataSource> ssoDataSourceProvider;

  public final Provider<GenussPreferencesDataSource> genussPreferencesDataSourceProvider;

  public AuthenticationPresenter_Factory(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<SsoDataSource> ssoDataSourceProvider,
      Provider<GenussPreferencesDataSource> genussPreferencesDataSourceProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.userDataSourceProvider = userDataSourceProvider;
    this.ssoDataSourceProvider = ssoDataSourceProvider;
    this.genussPreferencesDataSourceProvider = genussPreferencesDataSourceProvider;
  }

  /**
   * Static counterpart of the constructor; it takes the providers in the same order.
   */
  public static AuthenticationPresenter_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<SsoDataSource> ssoDataSourceProvider,
      Provider<GenussPreferencesDataSource> genussPreferencesDataSourceProvider) {
    return new AuthenticationPresenter_Factory(analyticsManagerProvider, errorDataSourceProvider, userDataSourceProvider, ssoDataSourceProvider, genussPreferencesDataSourceProvider);
  }

  /**
   * Argument order here must match the AuthenticationPresenter constructor exactly, with the two
   * caller-supplied values first.
   */
  public static AuthenticationPresenter newInstance(AuthenticationContract.View view,
      SsoLogin.Presenter ssoLoginPresenter, AnalyticsManager analyticsManager,
      ErrorDataSource errorDataSource, UserDataSource userDataSource,
      SsoDataSource ssoDataSource, GenussPreferencesDataSource genussPreferencesDataSource) {
    return new AuthenticationPresenter(view, ssoLoginPresenter, analyticsManager, errorDataSource, userDataSource, ssoDataSource, genussPreferencesDataSource);
  }

  public AuthenticationPresenter get(AuthenticationContract.View view,
      SsoLogin.Presenter ssoLoginPresenter) {
    // Providers are queried in field order: analytics, error, user, SSO, then preferences. If one
    // throws, no presenter is built and the values already fetched are dropped.
    return newInstance(view, ssoLoginPresenter, analyticsManagerProvider.get(), errorDataSourceProvider.get(), userDataSourceProvider.get(), ssoDataSourceProvider.get(), genussPreferencesDataSourceProvider.get());
  }
}
