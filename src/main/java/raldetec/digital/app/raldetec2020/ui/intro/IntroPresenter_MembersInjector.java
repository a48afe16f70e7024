/*
 * Fills the eight dependency fields of an already constructed IntroPresenter from providers passed
 * in at creation time. create and the constructor only store the providers, so nothing is fetched
 * until injectMembers runs. injectMembers then calls each provider's get() once and passes the
 * result to a public static setter that writes one field directly. Those setters can also be
 * called on their own with a ready value, which bypasses the providers.
 */
package raldetec.digital.app.raldetec2020.ui.intro;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.data.rating.RatingDataSource;
import de.raldetec.app.data.shop.usecases.AddFavoriteShopUseCase;
import de.raldetec.data.preferences.GenussPreferencesDataSource;
import de.raldetec.data.settings.SettingsDataSource;

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource;
import raldetec.digital.app.raldetec2020.data.user.UserDataSource;
import raldetec.digital.usermanagement.data.sso.SsoDataSource;

import javax.inject.Provider;

/**
 * QualifierMetadata lists no qualifier names, so each field is matched by its type alone.
 */
@QualifierMetadata
@DaggerGenerated
public final class IntroPresenter_MembersInjector implements MembersInjector<IntroPresenter> {
  /**
   * Supplies the value for userDataSource and is asked again on every injectMembers call, so
   * whether two presenters share one instance depends on how the provider was bound.
   */
  public final Provider<UserDataSource> userDataSourceProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<SsoDataSource> ssoDataSourceProvider;

  public final Provider<RatingDataSource> ratingDataSourceProvider;

  public final Provider<ErrorDataSource> errorDataSourceProvider;

  public final Provider<SettingsDataSource> settingsDataSourceProvider;

  public final Provider<GenussPreferencesDataSource> genussPreferencesDataSourceProvider;

  public final Provider<AddFavoriteShopUseCase> favoriteShopUseCaseProvider;

  /**
   * Stores the eight providers as given without calling get() or checking for null, so a null
   * provider only fails later, with a NullPointerException, when injectMembers reaches it.
   */
  public IntroPresenter_MembersInjector(Provider<UserDataSource> userDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SsoDataSource> ssoDataSourceProvider,
      Provider<RatingDataSource> ratingDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<GenussPreferencesDataSource> genussPreferencesDataSourceProvider,
      Provider<AddFavoriteShopUseCase> favoriteShopUseCaseProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.ssoDataSourceProvider = ssoDataSourceProvider;
    this.ratingDataSourceProvider = ratingDataSourceProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.genussPreferencesDataSourceProvider = genussPreferencesDataSourceProvider;
    this.favoriteShopUseCaseProvider = favoriteShopUseCaseProvider;
  }

  /**
   * Forwards to the constructor with the arguments in the same order and returns the result typed
   * as the MembersInjector interface.
   */
  public static MembersInjector<IntroPresenter> create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SsoDataSource> ssoDataSourceProvider,
      Provider<RatingDataSource> ratingDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<GenussPreferencesDataSource> genussPreferencesDataSourceProvider,
      Provider<AddFavoriteShopUseCase> favoriteShopUseCaseProvider) {
    return new IntroPresenter_MembersInjector(userDataSourceProvider, analyticsManagerProvider, ssoDataSourceProvider, ratingDataSourceProvider, errorDataSourceProvider, settingsDataSourceProvider, genussPreferencesDataSourceProvider, favoriteShopUseCaseProvider);
  }

  /**
   * Resolves and assigns the fields in a fixed order, user data first and the favourite-shop use
   * case last. Each get() runs right before its assignment. If the fifth provider (errors) throws,
   * userDataSource, analyticsManager, ssoDataSource and ratingDataSource are already set, and the
   * last four fields keep their prior values. A null instance also fails, but only after the user
   * data provider has been called.
   */
  @Override
  public void injectMembers(IntroPresenter instance) {
    injectUserDataSource(instance, userDataSourceProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectSsoDataSource(instance, ssoDataSourceProvider.get());
    injectRatingDataSource(instance, ratingDataSourceProvider.get());
    injectErrorDataSource(instance, errorDataSourceProvider.get());
    injectSettingsDataSource(instance, settingsDataSourceProvider.get());
    injectGenussPreferencesDataSource(instance, genussPreferencesDataSourceProvider.get());
    injectFavoriteShopUseCase(instance, favoriteShopUseCaseProvider.get());
  }

  /**
   * Writes the field directly, so IntroPresenter's userDataSource must be non-private and
   * reachable from this package; the annotation names that exact field. A null value is not
   * rejected and simply clears the field.
   */
  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.intro.IntroPresenter.userDataSource")
  public static void injectUserDataSource(IntroPresenter instance, UserDataSource userDataSource) {
    instance.userDataSource = userDataSource;
  }

  /**
   * Overwrites whatever analyticsManager held, so calling this after injectMembers replaces the
   * injected value.
   */
  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.intro.IntroPresenter.analyticsManager")
  public static void injectAnalyticsManager(IntroPresenter instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.intro.IntroPresenter.ssoDataSource")
  public static void injectSsoDataSource(IntroPresenter instance, SsoDataSource ssoDataSource) {
    instance.ssoDataSource = ssoDataSource;
  }

  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.intro.IntroPresenter.ratingDataSource")
  public static void injectRatingDataSource(IntroPresenter instance,
      RatingDataSource ratingDataSource) {
    instance.ratingDataSource = ratingDataSource;
  }

  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.intro.IntroPresenter.errorDataSource")
  public static void injectErrorDataSource(IntroPresenter instance,
      ErrorDataSource errorDataSource) {
    instance.errorDataSource = errorDataSource;
  }

  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.intro.IntroPresenter.settingsDataSource")
  public static void injectSettingsDataSource(IntroPresenter instance,
      SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }

  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.intro.IntroPresenter.genussPreferencesDataSource")
  public static void injectGenussPreferencesDataSource(IntroPresenter instance,
      GenussPreferencesDataSource genussPreferencesDataSource) {
    instance.genussPreferencesDataSource = genussPreferencesDataSource;
  }

  /**
   * Called last in injectMembers, so once this field is assigned in that pass the other seven have
   * already been set.
   */
  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.intro.IntroPresenter.favoriteShopUseCase")
  public static void injectFavoriteShopUseCase(IntroPresenter instance,
      AddFavoriteShopUseCase favoriteShopUseCase) {
    instance.favoriteShopUseCase = favoriteShopUseCase;
  }
}
