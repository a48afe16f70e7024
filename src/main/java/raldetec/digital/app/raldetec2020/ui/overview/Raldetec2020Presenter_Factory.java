/*
 * Creates Raldetec2020Presenter objects for a screen that supplies its own view, Activity and SSO
 * login presenter, while the other dependencies are resolved from stored providers. Control runs
 * from create or the constructor, which only keep providers, to get, which resolves them and calls
 * newInstance, which calls the presenter constructor. No presenter is cached, so each get returns
 * a new one. Raldetec2020Presenter_Factory_Impl exposes this through the
 * Raldetec2020Presenter.Factory interface.
 */
package raldetec.digital.app.raldetec2020.ui.overview;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.data.benefits.BenefitsDataSource;
import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.app.data.shoppinglist.ShoppingListDataSource;
import de.raldetec.app.usecase.CheckPrivacyUseCase;
import de.raldetec.app.usecase.CheckTransactionUseCase;
import de.raldetec.data.network.NetworkInfoDataSource;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.payment.PaymentDataSource;

import raldetec.digital.app.raldetec2020.data.user.FavoriteShopManager;
import raldetec.digital.app.raldetec2020.data.user.UserDataSource;
import raldetec.digital.usermanagement.data.sso.SsoDataSource;
import raldetec.digital.usermanagement.ui.login.sso.SsoLogin;

import javax.inject.Provider;

/**
 * Builds Raldetec2020Presenter with assisted injection. The view, activity and SSO login presenter
 * come from the caller, and the other thirteen dependencies come from the providers held here.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Raldetec2020Presenter_Factory {
  // The providers are assigned once in the constructor and read only in get, one get call each per
  // presenter built.
  public final Provider<NetworkInfoDataSource> networkInfoDataSourceProvider;

  public final Provider<UserDataSource> userDataSourceProvider;

  public final Provider<BenefitsDataSource> benefitsDataSourceProvider;

  public final Provider<FavoriteShopManager> favoriteShopManagerProvider;

  public final Provider<PaymentDataSource> paymentDataSourceProvider;

  public final Provider<ShopDataSource> shopDataSourceProvider;

  // Several of these types also feed OverviewPresenter_Factory; each factory holds its own
  // provider reference, so whether the two presenters share an instance depends on the binding's
  // scope.
  public final Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  // The two use cases arrive already built from their providers; this factory only passes them on.
  public final Provider<CheckTransactionUseCase> checkTransactionUseCaseProvider;

  public final Provider<CheckPrivacyUseCase> checkPrivacyUseCaseProvider;

  public final Provider<ShoppingListDataSource> shoppingListDataSourceProvider;

  public final Provider<SettingsDataSource> settingsDataSourceProvider;

  public final Provider<SsoDataSource> ssoDataSourceProvider;

  // Parameter order follows field declaration order; the thirteen type arguments are all distinct,
  // so a reordered call fails to compile instead of mixing dependencies.
  public Raldetec2020Presenter_Factory(Provider<NetworkInfoDataSource> networkInfoDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<BenefitsDataSource> benefitsDataSourceProvider,
      Provider<FavoriteShopManager> favoriteShopManagerProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CheckTransactionUseCase> checkTransactionUseCaseProvider,
      Provider<CheckPrivacyUseCase> checkPrivacyUseCaseProvider,
      Provider<ShoppingListDataSource> shoppingListDataSourceProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<SsoDataSource> ssoDataSourceProvider) {
    // Nothing is resolved here, so building the factory creates no dependency and a broken binding
    // only surfaces when get runs.
    this.networkInfoDataSourceProvider = networkInfoDataSourceProvider;
    this.userDataSourceProvider = userDataSourceProvider;
    this.benefitsDataSourceProvider = benefitsDataSourceProvider;
    this.favoriteShopManagerProvider = favoriteShopManagerProvider;
    this.paymentDataSourceProvider = paymentDataSourceProvider;
    this.shopDataSourceProvider = shopDataSourceProvider;
    this.globalPreferencesDataSourceProvider = globalPreferencesDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.checkTransactionUseCaseProvider = checkTransactionUseCaseProvider;
    this.checkPrivacyUseCaseProvider = checkPrivacyUseCaseProvider;
    this.shoppingListDataSourceProvider = shoppingListDataSourceProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.ssoDataSourceProvider = ssoDataSourceProvider;
  }

  // Static form of the constructor with identical parameters; each call yields a separate factory
  // instance, and nothing here keeps one for reuse.
  public static Raldetec2020Presenter_Factory create(
      Provider<NetworkInfoDataSource> networkInfoDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<BenefitsDataSource> benefitsDataSourceProvider,
      Provider<FavoriteShopManager> favoriteShopManagerProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CheckTransactionUseCase> checkTransactionUseCaseProvider,
      Provider<CheckPrivacyUseCase> checkPrivacyUseCaseProvider,
      Provider<ShoppingListDataSource> shoppingListDataSourceProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<SsoDataSource> ssoDataSourceProvider) {
    // Passes the providers positionally, so adding a dependency means editing the fields, the
    // constructor, this method, newInstance and get together.
    return new Raldetec2020Presenter_Factory(networkInfoDataSourceProvider, userDataSourceProvider, benefitsDataSourceProvider, favoriteShopManagerProvider, paymentDataSourceProvider, shopDataSourceProvider, globalPreferencesDataSourceProvider, analyticsManagerProvider, checkTransactionUseCaseProvider, checkPrivacyUseCaseProvider, shoppingListDataSourceProvider, settingsDataSourceProvider, ssoDataSourceProvider);
  }

  // Hands its arguments to the Raldetec2020Presenter constructor in this exact order: the three
  // caller values first, then the thirteen provided ones, 16 in all. It takes every dependency
  // explicitly, so a presenter can be built without any providers. A change to the constructor's
  // parameter list needs the same change here and in get.
  public static Raldetec2020Presenter newInstance(Raldetec2020Contract.View view, Activity activity,
      SsoLogin.Presenter ssoLoginPresenter, NetworkInfoDataSource networkInfoDataSource,
      UserDataSource userDataSource, BenefitsDataSource benefitsDataSource,
      FavoriteShopManager favoriteShopManager, PaymentDataSource paymentDataSource,
      ShopDataSource shopDataSource, GlobalPreferencesDataSource globalPreferencesDataSource,
      AnalyticsManager analyticsManager, CheckTransactionUseCase checkTransactionUseCase,
      CheckPrivacyUseCase checkPrivacyUseCase, ShoppingListDataSource shoppingListDataSource,
      SettingsDataSource settingsDataSource, SsoDataSource ssoDataSource) {
    // A new presenter results on every call; no argument is checked for null here, so a null view
    // or activity reaches the constructor unchanged.
    return new Raldetec2020Presenter(view, activity, ssoLoginPresenter, networkInfoDataSource, userDataSource, benefitsDataSource, favoriteShopManager, paymentDataSource, shopDataSource, globalPreferencesDataSource, analyticsManager, checkTransactionUseCase, checkPrivacyUseCase, shoppingListDataSource, settingsDataSource, ssoDataSource);
  }

  // The three arguments are the per-screen values: the view, the Activity and the SSO login
  // presenter. Example: two calls with different views give two presenters, each with its own view
  // but with dependencies drawn from the same providers.
  public Raldetec2020Presenter get(Raldetec2020Contract.View view, Activity activity,
      SsoLogin.Presenter ssoLoginPresenter) {
    // Providers are queried left to right in field order, once each; if one throws, the ones after
    // it are not called and no presenter is built.
    return newInstance(view, activity, ssoLoginPresenter, networkInfoDataSourceProvider.get(), userDataSourceProvider.get(), benefitsDataSourceProvider.get(), favoriteShopManagerProvider.get(), paymentDataSourceProvider.get(), shopDataSourceProvider.get(), globalPreferencesDataSourceProvider.get(), analyticsManagerProvider.get(), checkTransactionUseCaseProvider.get(), checkPrivacyUseCaseProvider.get(), shoppingListDataSourceProvider.get(), settingsDataSourceProvider.get(), ssoDataSourceProvider.get());
  }
}
