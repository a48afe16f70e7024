/*
 * Fills the injectable fields of an already constructed SplashPresenter with its user, SSO,
 * preferences, shop and error data sources. The five providers are stored at construction.
 * injectMembers reads each provider once and writes the value through a matching static inject
 * method, which assigns the field directly. Those static methods also let a caller set a single
 * field without a full injector. The fields hold nothing until injectMembers runs, so the
 * presenter cannot rely on them before that call.
 */
package raldetec.digital.app.raldetec2020.ui.splash;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.data.preferences.GenussPreferencesDataSource;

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
public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  public final Provider<UserDataSource> userDataSourceProvider;

  public final Provider<SsoDataSource> ssoDataSourceProvider;

  public final Provider<GenussPreferencesDataSource> genussPreferencesDataSourceProvider;

  public final Provider<ShopDataSource> shopDataSourceProvider;

  public final Provider<ErrorDataSource> errorDataSourceProvider;

  // Providers are stored, not resolved, so no data source is fetched until injectMembers runs.
  public SplashPresenter_MembersInjector(Provider<UserDataSource> userDataSourceProvider,
      Provider<SsoDataSource> ssoDataSourceProvider,
      Provider<GenussPreferencesDataSource> genussPreferencesDataSourceProvider,
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.ssoDataSourceProvider = ssoDataSourceProvider;
    this.genussPreferencesDataSourceProvider = genussPreferencesDataSourceProvider;
    this.shopDataSourceProvider = shopDataSourceProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
  }

  // Returns the injector typed as MembersInjector, so callers depend only on the interface.
  public static MembersInjector<SplashPresenter> create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<SsoDataSource> ssoDataSourceProvider,
      Provider<GenussPreferencesDataSource> genussPreferencesDataSourceProvider,
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider) {
    return new SplashPresenter_MembersInjector(userDataSourceProvider, ssoDataSourceProvider, genussPreferencesDataSourceProvider, shopDataSourceProvider, errorDataSourceProvider);
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    injectUserDataSource(instance, userDataSourceProvider.get());
    injectSsoDataSource(instance, ssoDataSourceProvider.get());
    injectGenussPreferencesDataSource(instance, genussPreferencesDataSourceProvider.get());
    injectShopDataSource(instance, shopDataSourceProvider.get());
    injectErrorDataSource(instance, errorDataSourceProvider.get());
  }

  // The annotation records the target field's fully qualified name. The method writes the field
  // directly, so the field must be visible from this package, and a null argument is assigned
  // without complaint.
  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.splash.SplashPresenter.userDataSource")
  public static void injectUserDataSource(SplashPresenter instance, UserDataSource userDataSource) {
    instance.userDataSource = userDataSource;
  }

  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.splash.SplashPresenter.ssoDataSource")
  public static void injectSsoDataSource(SplashPresenter instance, SsoDataSource ssoDataSource) {
    instance.ssoDataSource = ssoDataSource;
  }

  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.splash.SplashPresenter.genussPreferencesDataSource")
  public static void injectGenussPreferencesDataSource(SplashPresenter instance,
      GenussPreferencesDataSource genussPreferencesDataSource) {
    instance.genussPreferencesDataSource = genussPreferencesDataSource;
  }

  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.splash.SplashPresenter.shopDataSource")
  public static void injectShopDataSource(SplashPresenter instance,
      ShopDataSource shopDataSource) {
    instance.shopDataSource = shopDataSource;
  }

  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.splash.SplashPresenter.errorDataSource")
  public static void injectErrorDataSource(SplashPresenter instance,
      ErrorDataSource errorDataSource) {
    instance.errorDataSource = errorDataSource;
  }
}
