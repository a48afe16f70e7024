/*
 * Holds the four providers that PromotionCodeAuthenticationPresenter needs from the object graph,
 * while the view and the SSO login presenter must come from the caller at creation time. For that
 * reason the class does not implement Factory: get takes those two values as arguments and
 * resolves the other four from the providers. PromotionCodeAuthenticationPresenter_Factory_Impl
 * wraps this class and forwards its create calls to get.
 */
package raldetec.digital.app.raldetec2020.ui.promotioncode.authentication;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.data.preferences.GenussPreferencesDataSource;

import raldetec.digital.app.raldetec2020.data.user.UserDataSource;
import raldetec.digital.usermanagement.data.sso.SsoDataSource;
import raldetec.digital.usermanagement.ui.login.sso.SsoLogin;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PromotionCodeAuthenticationPresenter_Factory {
  // Providers are stored and only resolved inside get, so building this object does not create any
  // dependency yet.
  public final Provider<UserDataSource> userDataSourceProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<SsoDataSource> ssoDataSourceProvider;

  public final Provider<GenussPreferencesDataSource> genussPreferencesDataSourceProvider;

  public PromotionCodeAuthenticationPresenter_Factory(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SsoDataSource> ssoDataSourceProvider,
      Provider<GenussPreferencesDataSource> genussPreferencesDataSourceProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.ssoDataSourceProvider = ssoDataSourceProvider;
    this.genussPreferencesDataSourceProvider = genussPreferencesDataSourceProvider;
  }

  public static PromotionCodeAuthenticationPresenter_Factory create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SsoDataSource> ssoDataSourceProvider,
      Provider<GenussPreferencesDataSource> genussPreferencesDataSourceProvider) {
    return new PromotionCodeAuthenticationPresenter_Factory(userDataSourceProvider, analyticsManagerProvider, ssoDataSourceProvider, genussPreferencesDataSourceProvider);
  }

  // Argument order matters: the two caller-supplied values come first, then the four resolved
  // dependencies, matching the presenter's constructor.
  public static PromotionCodeAuthenticationPresenter newInstance(
      PromotionCodeAuthenticationContract.View view, SsoLogin.Presenter loginPresenter,
      UserDataSource userDataSource, AnalyticsManager analyticsManager,
      SsoDataSource ssoDataSource, GenussPreferencesDataSource genussPreferencesDataSource) {
    return new PromotionCodeAuthenticationPresenter(view, loginPresenter, userDataSource, analyticsManager, ssoDataSource, genussPreferencesDataSource);
  }

  public PromotionCodeAuthenticationPresenter get(
      PromotionCodeAuthenticationContract.View view, SsoLogin.Presenter loginPresenter) {
    // Each call asks all four providers anew, in the order user data, analytics, SSO data,
    // preferences. The view and loginPresenter are passed through unchanged, so a null from the
    // caller reaches the presenter as is.
    return newInstance(view, loginPresenter, userDataSourceProvider.get(), analyticsManagerProvider.get(), ssoDataSourceProvider.get(), genussPreferencesDataSourceProvider.get());
  }
}
