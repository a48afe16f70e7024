/*
 * Builds LoginPresenter objects for the SSO login screen by combining one caller-supplied
 * SsoLogin.View with six dependencies taken from injected providers. The constructor and the
 * static create only store the providers, and nothing is resolved until get(view) runs, so each
 * presenter receives whatever the providers return at that moment. get(view) pulls every
 * dependency and hands them to newInstance, the one place the LoginPresenter constructor is
 * called. The class does not implement Dagger's Factory interface because a presenter cannot be
 * made without the view, so LoginPresenter_Factory_Impl adapts it to LoginPresenter.Factory.
 */
package raldetec.digital.usermanagement.ui.login.sso;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.data.rating.RatingDataSource;
import de.raldetec.app.data.shop.usecases.AddFavoriteShopUseCase;

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource;
import raldetec.digital.app.raldetec2020.data.user.UserDataSource;
import raldetec.digital.usermanagement.data.sso.SsoDataSource;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LoginPresenter_Factory {
  /**
   * The six provider fields are final and set only in the constructor, so one factory keeps the
   * same sources for its whole life; whether repeated get calls share dependency instances depends
   * on the binding behind each provider.
   */
  public final Provider<SsoDataSource> ssoDataSourceProvider;

  public final Provider<ErrorDataSource> errorDataSourceProvider;

  public final Provider<RatingDataSource> ratingDataSourceProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<UserDataSource> userDataSourceProvider;

  public final Provider<AddFavoriteShopUseCase> addFavoriteShopUseCaseProvider;

  public LoginPresenter_Factory(Provider<SsoDataSource> ssoDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<RatingDataSource> ratingDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<AddFavoriteShopUseCase> addFavoriteShopUseCaseProvider) {
    this.ssoDataSourceProvider = ssoDataSourceProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.ratingDataSourceProvider = ratingDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.userDataSourceProvider = userDataSourceProvider;
    this.addFavoriteShopUseCaseProvider = addFavoriteShopUseCaseProvider;
  }

  /**
   * Static entry point for wiring the graph that behaves like the constructor, with its parameters
   * in the same order as the fields.
   */
  public static LoginPresenter_Factory create(Provider<SsoDataSource> ssoDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<RatingDataSource> ratingDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<AddFavoriteShopUseCase> addFavoriteShopUseCaseProvider) {
    return new LoginPresenter_Factory(ssoDataSourceProvider, errorDataSourceProvider, ratingDataSourceProvider, analyticsManagerProvider, userDataSourceProvider, addFavoriteShopUseCaseProvider);
  }

  public static LoginPresenter newInstance(SsoLogin.View view, SsoDataSource ssoDataSource,
      ErrorDataSource errorDataSource, RatingDataSource ratingDataSource,
      AnalyticsManager analyticsManager, UserDataSource userDataSource,
      AddFavoriteShopUseCase addFavoriteShopUseCase) {
    return new LoginPresenter(view, ssoDataSource, errorDataSource, ratingDataSource, analyticsManager, userDataSource, addFavoriteShopUseCase);
  }

  /**
   * Java evaluates arguments left to right, so the providers are queried in field order on each
   * call, and the view goes first to match newInstance and the LoginPresenter constructor.
   */
  public LoginPresenter get(SsoLogin.View view) {
    return newInstance(view, ssoDataSourceProvider.get(), errorDataSourceProvider.get(), ratingDataSourceProvider.get(), analyticsManagerProvider.get(), userDataSourceProvider.get(), addFavoriteShopUseCaseProvider.get());
  }
}
