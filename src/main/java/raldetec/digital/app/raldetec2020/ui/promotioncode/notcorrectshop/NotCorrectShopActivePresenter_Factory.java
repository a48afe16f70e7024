/*
 * Builds NotCorrectShopActivePresenter objects in two stages. The constructor receives only the
 * view and the SSO login presenter from the caller, and the seven other dependencies are then
 * written into fields. The factory keeps seven providers; get creates the instance through
 * newInstance and then calls the static field setters of
 * NotCorrectShopActivePresenter_MembersInjector once per provider.
 * NotCorrectShopActivePresenter_Factory_Impl wraps this class and forwards its create calls to
 * get.
 */
package raldetec.digital.app.raldetec2020.ui.promotioncode.notcorrectshop;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.data.image.source.ImageSource;
import de.raldetec.app.data.promotioncode.PromotionCodeDataSource;
import de.raldetec.app.data.shop.usecases.AddFavoriteShopUseCase;

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource;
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
public final class NotCorrectShopActivePresenter_Factory {
  // Seven providers, each matching one field the presenter receives after construction; none are
  // resolved until get runs.
  public final Provider<PromotionCodeDataSource> promotionCodeDataSourceProvider;

  public final Provider<ImageSource> imageSourceProvider;

  public final Provider<ErrorDataSource> errorDataSourceProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<UserDataSource> userDataSourceProvider;

  public final Provider<SsoDataSource> ssoDataSourceProvider;

  public final Provider<AddFavoriteShopUseCase> addFavoriteShopUseCaseProvider;

  public NotCorrectShopActivePresenter_Factory(
      Provider<PromotionCodeDataSource> promotionCodeDataSourceProvider,
      Provider<ImageSource> imageSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<SsoDataSource> ssoDataSourceProvider,
      Provider<AddFavoriteShopUseCase> addFavoriteShopUseCaseProvider) {
    this.promotionCodeDataSourceProvider = promotionCodeDataSourceProvider;
    this.imageSourceProvider = imageSourceProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.userDataSourceProvider = userDataSourceProvider;
    this.ssoDataSourceProvider = ssoDataSourceProvider;
    this.addFavoriteShopUseCaseProvider = addFavoriteShopUseCaseProvider;
  }

  public static NotCorrectShopActivePresenter_Factory create(
      Provider<PromotionCodeDataSource> promotionCodeDataSourceProvider,
      Provider<ImageSource> imageSourceProvider, Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<SsoDataSource> ssoDataSourceProvider,
      Provider<AddFavoriteShopUseCase> addFavoriteShopUseCaseProvider) {
    return new NotCorrectShopActivePresenter_Factory(promotionCodeDataSourceProvider, imageSourceProvider, errorDataSourceProvider, analyticsManagerProvider, userDataSourceProvider, ssoDataSourceProvider, addFavoriteShopUseCaseProvider);
  }

  // Returns a presenter with only the two constructor values. Its seven injected fields are still
  // unset, so a caller that uses this directly has to fill them itself, for instance through
  // NotCorrectShopActivePresenter_MembersInjector.
  public static NotCorrectShopActivePresenter newInstance(
      NotCorrectShopActiveContract.View view, SsoLogin.Presenter loginPresenter) {
    return new NotCorrectShopActivePresenter(view, loginPresenter);
  }

  public NotCorrectShopActivePresenter get(NotCorrectShopActiveContract.View view,
      SsoLogin.Presenter loginPresenter) {
    // Construction comes first because the field setters need an instance, so any work the
    // presenter's constructor does runs before the seven fields below are filled.
    NotCorrectShopActivePresenter instance = newInstance(view, loginPresenter);
    // Uses the same order as NotCorrectShopActivePresenter_MembersInjector.injectMembers. The
    // static setters are called directly, so no injector instance is needed, and each provider is
    // resolved once per call.
    NotCorrectShopActivePresenter_MembersInjector.injectPromotionCodeDataSource(instance, promotionCodeDataSourceProvider.get());
    NotCorrectShopActivePresenter_MembersInjector.injectImageSource(instance, imageSourceProvider.get());
    NotCorrectShopActivePresenter_MembersInjector.injectErrorDataSource(instance, errorDataSourceProvider.get());
    NotCorrectShopActivePresenter_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    NotCorrectShopActivePresenter_MembersInjector.injectUserDataSource(instance, userDataSourceProvider.get());
    NotCorrectShopActivePresenter_MembersInjector.injectSsoDataSource(instance, ssoDataSourceProvider.get());
    // The AddFavoriteShopUseCase goes into the field named favoriteShopUseCase, so the setter name
    // follows the field, not the provider.
    NotCorrectShopActivePresenter_MembersInjector.injectFavoriteShopUseCase(instance, addFavoriteShopUseCaseProvider.get());
    // If any provider throws, no presenter is returned, even though the earlier fields were
    // already set on the discarded instance.
    return instance;
  }
}
