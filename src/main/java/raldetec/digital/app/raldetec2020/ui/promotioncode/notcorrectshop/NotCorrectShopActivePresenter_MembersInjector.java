/*
 * Fills the seven injectable fields of an existing NotCorrectShopActivePresenter. injectMembers
 * draws one value from each stored provider and passes it to a static setter that assigns one
 * field. NotCorrectShopActivePresenter_Factory calls those same static setters directly after
 * constructing a presenter, so changing a setter here changes how both paths fill the presenter.
 * Each setter carries an InjectedFieldSignature naming the exact field it writes.
 */
package raldetec.digital.app.raldetec2020.ui.promotioncode.notcorrectshop;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.data.image.source.ImageSource;
import de.raldetec.app.data.promotioncode.PromotionCodeDataSource;
import de.raldetec.app.data.shop.usecases.AddFavoriteShopUseCase;

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource;
import raldetec.digital.app.raldetec2020.data.user.UserDataSource;
import raldetec.digital.usermanagement.data.sso.SsoDataSource;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotCorrectShopActivePresenter_MembersInjector implements MembersInjector<NotCorrectShopActivePresenter> {
  // Providers are held unresolved, and each injectMembers call asks every one of them again.
  public final Provider<PromotionCodeDataSource> promotionCodeDataSourceProvider;

  public final Provider<ImageSource> imageSourceProvider;

  public final Provider<ErrorDataSource> errorDataSourceProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<UserDataSource> userDataSourceProvider;

  public final Provider<SsoDataSource> ssoDataSourceProvider;

  public final Provider<AddFavoriteShopUseCase> addFavoriteShopUseCaseProvider;

  public NotCorrectShopActivePresenter_MembersInjector(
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

  // Builds the injector from the same seven providers, in the same order, as
  // NotCorrectShopActivePresenter_Factory takes them.
  public static MembersInjector<NotCorrectShopActivePresenter> create(
      Provider<PromotionCodeDataSource> promotionCodeDataSourceProvider,
      Provider<ImageSource> imageSourceProvider, Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<SsoDataSource> ssoDataSourceProvider,
      Provider<AddFavoriteShopUseCase> addFavoriteShopUseCaseProvider) {
    return new NotCorrectShopActivePresenter_MembersInjector(promotionCodeDataSourceProvider, imageSourceProvider, errorDataSourceProvider, analyticsManagerProvider, userDataSourceProvider, ssoDataSourceProvider, addFavoriteShopUseCaseProvider);
  }

  // Does not construct the presenter: the view and login presenter must already have gone to its
  // constructor, and this only sets the remaining fields.
  @Override
  public void injectMembers(NotCorrectShopActivePresenter instance) {
    // The order is promotion code data, image source, error data, analytics, user data, SSO data,
    // favorite-shop use case, the same as in NotCorrectShopActivePresenter_Factory.get. A throwing
    // provider leaves the earlier fields set and the later ones unchanged.
    injectPromotionCodeDataSource(instance, promotionCodeDataSourceProvider.get());
    injectImageSource(instance, imageSourceProvider.get());
    injectErrorDataSource(instance, errorDataSourceProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectUserDataSource(instance, userDataSourceProvider.get());
    injectSsoDataSource(instance, ssoDataSourceProvider.get());
    injectFavoriteShopUseCase(instance, addFavoriteShopUseCaseProvider.get());
  }

  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.promotioncode.notcorrectshop.NotCorrectShopActivePresenter.analyticsManager")
  public static void injectAnalyticsManager(NotCorrectShopActivePresenter instance,
      AnalyticsManager analyticsManager) {
    // Plain assignment with no null check; calling it again replaces the earlier value.
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.promotioncode.notcorrectshop.NotCorrectShopActivePresenter.errorDataSource")
  public static void injectErrorDataSource(NotCorrectShopActivePresenter instance,
      ErrorDataSource errorDataSource) {
    instance.errorDataSource = errorDataSource;
  }

  // The field is favoriteShopUseCase while its type and provider are AddFavoriteShopUseCase, so
  // search by the field name when tracing where this is set.
  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.promotioncode.notcorrectshop.NotCorrectShopActivePresenter.favoriteShopUseCase")
  public static void injectFavoriteShopUseCase(NotCorrectShopActivePresenter instance,
      AddFavoriteShopUseCase favoriteShopUseCase) {
    instance.favoriteShopUseCase = favoriteShopUseCase;
  }

  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.promotioncode.notcorrectshop.NotCorrectShopActivePresenter.imageSource")
  public static void injectImageSource(NotCorrectShopActivePresenter instance,
      ImageSource imageSource) {
    // injectMembers sets this second, right after the promotion code data source.
    instance.imageSource = imageSource;
  }

  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.promotioncode.notcorrectshop.NotCorrectShopActivePresenter.promotionCodeDataSource")
  public static void injectPromotionCodeDataSource(NotCorrectShopActivePresenter instance,
      PromotionCodeDataSource promotionCodeDataSource) {
    instance.promotionCodeDataSource = promotionCodeDataSource;
  }

  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.promotioncode.notcorrectshop.NotCorrectShopActivePresenter.ssoDataSource")
  public static void injectSsoDataSource(NotCorrectShopActivePresenter instance,
      SsoDataSource ssoDataSource) {
    // Writes the SSO data source, which the presenter receives here alongside the
    // SsoLogin.Presenter it got through its constructor.
    instance.ssoDataSource = ssoDataSource;
  }

  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.promotioncode.notcorrectshop.NotCorrectShopActivePresenter.userDataSource")
  public static void injectUserDataSource(NotCorrectShopActivePresenter instance,
      UserDataSource userDataSource) {
    // This is the last setter alphabetically but is set fifth in injectMembers, so the order of
    // setters in this class does not reflect the injection order.
    instance.userDataSource = userDataSource;
  }
}
