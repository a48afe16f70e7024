/*
 * Produces GenussBenefitsViewModel instances from fourteen dependencies, each held behind its own
 * Provider so it is resolved only when a view model is requested. The static create method builds
 * the factory from those providers, get resolves all of them and delegates to newInstance, and
 * newInstance calls the view model constructor, so it can also be used directly with already-built
 * dependencies. Parameter order is the same in the constructor, create, get and newInstance.
 * Because every argument is passed by position, an added or reordered dependency has to be changed
 * the same way in all four.
 */
package raldetec.digital.app.benefits.genuss;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.data.benefits.BenefitsDataSource;
import de.raldetec.app.data.image.source.ImageSource;
import de.raldetec.app.data.payback.datasource.PaybackDataSource;
import de.raldetec.app.data.promotioncode.PromotionCodeDataSource;
import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.app.data.shoppinglist.ShoppingListDataSource;
import de.raldetec.data.preferences.GenussPreferencesDataSource;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.sdk.Sdk;

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource;
import raldetec.digital.app.raldetec2020.data.user.FavoriteShopManager;
import raldetec.digital.app.raldetec2020.data.user.UserDataSource;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GenussBenefitsViewModel_Factory implements Factory<GenussBenefitsViewModel> {
  /**
   * Each of the fourteen provider fields is assigned once in the constructor and then only read by
   * get. The providers themselves decide whether repeated calls return a shared or a fresh object.
   */
  public final Provider<ImageSource> imageSourceProvider;

  public final Provider<UserDataSource> userDataSourceProvider;

  public final Provider<BenefitsDataSource> benefitsDataSourceProvider;

  public final Provider<ErrorDataSource> errorDataSourceProvider;

  public final Provider<SettingsDataSource> settingsDataSourceProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider;

  public final Provider<GenussPreferencesDataSource> genussPreferencesDataSourceProvider;

  public final Provider<ShopDataSource> shopDataSourceProvider;

  public final Provider<ShoppingListDataSource> shoppingListDataSourceProvider;

  public final Provider<PromotionCodeDataSource> promotionCodeDataSourceProvider;

  /**
   * The Sdk provider sits between the promotion-code and favourite-shop providers in every
   * parameter list, matching the twelfth constructor argument of the view model.
   */
  public final Provider<Sdk> sdkProvider;

  public final Provider<FavoriteShopManager> favoriteShopManagerProvider;

  public final Provider<PaybackDataSource> paybackDataSourceProvider;

  /**
   * Stores the providers without calling them, so building the factory does not yet create any
   * data source.
   */
  public GenussBenefitsViewModel_Factory(Provider<ImageSource> imageSourceProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<BenefitsDataSource> benefitsDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider,
      Provider<GenussPreferencesDataSource> genussPreferencesDataSourceProvider,
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<ShoppingListDataSource> shoppingListDataSourceProvider,
      Provider<PromotionCodeDataSource> promotionCodeDataSourceProvider, Provider<Sdk> sdkProvider,
      Provider<FavoriteShopManager> favoriteShopManagerProvider,
      Provider<PaybackDataSource> paybackDataSourceProvider) {
    this.imageSourceProvider = imageSourceProvider;
    this.userDataSourceProvider = userDataSourceProvider;
    this.benefitsDataSourceProvider = benefitsDataSourceProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.globalPreferencesDataSourceProvider = globalPreferencesDataSourceProvider;
    this.genussPreferencesDataSourceProvider = genussPreferencesDataSourceProvider;
    this.shopDataSourceProvider = shopDataSourceProvider;
    this.shoppingListDataSourceProvider = shoppingListDataSourceProvider;
    this.promotionCodeDataSourceProvider = promotionCodeDataSourceProvider;
    this.sdkProvider = sdkProvider;
    this.favoriteShopManagerProvider = favoriteShopManagerProvider;
    this.paybackDataSourceProvider = paybackDataSourceProvider;
  }

  @Override
  public GenussBenefitsViewModel get() {
    // Calls get on all fourteen providers from left to right, then constructs a new view model, so
    // two calls yield two distinct view models. If any provider throws, no view model is created
    // and the exception reaches the caller.
    return newInstance(imageSourceProvider.get(), userDataSourceProvider.get(), benefitsDataSourceProvider.get(), errorDataSourceProvider.get(), settingsDataSourceProvider.get(), analyticsManagerProvider.get(), globalPreferencesDataSourceProvider.get(), genussPreferencesDataSourceProvider.get(), shopDataSourceProvider.get(), shoppingListDataSourceProvider.get(), promotionCodeDataSourceProvider.get(), sdkProvider.get(), favoriteShopManagerProvider.get(), paybackDataSourceProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor that performs no checks, so null providers
   * are accepted here and only fail when get dereferences them.
   */
  public static GenussBenefitsViewModel_Factory create(
      Provider<ImageSource> imageSourceProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<BenefitsDataSource> benefitsDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider,
      Provider<GenussPreferencesDataSource> genussPreferencesDataSourceProvider,
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<ShoppingListDataSource> shoppingListDataSourceProvider,
      Provider<PromotionCodeDataSource> promotionCodeDataSourceProvider, Provider<Sdk> sdkProvider,
      Provider<FavoriteShopManager> favoriteShopManagerProvider,
      Provider<PaybackDataSource> paybackDataSourceProvider) {
    return new GenussBenefitsViewModel_Factory(imageSourceProvider, userDataSourceProvider, benefitsDataSourceProvider, errorDataSourceProvider, settingsDataSourceProvider, analyticsManagerProvider, globalPreferencesDataSourceProvider, genussPreferencesDataSourceProvider, shopDataSourceProvider, shoppingListDataSourceProvider, promotionCodeDataSourceProvider, sdkProvider, favoriteShopManagerProvider, paybackDataSourceProvider);
  }

  /**
   * Takes already-resolved dependencies instead of providers and passes them, in the same order,
   * to the view model constructor, with no null checks made here.
   */
  public static GenussBenefitsViewModel newInstance(ImageSource imageSource,
      UserDataSource userDataSource, BenefitsDataSource benefitsDataSource,
      ErrorDataSource errorDataSource, SettingsDataSource settingsDataSource,
      AnalyticsManager analyticsManager, GlobalPreferencesDataSource globalPreferencesDataSource,
      GenussPreferencesDataSource genussPreferencesDataSource, ShopDataSource shopDataSource,
      ShoppingListDataSource shoppingListDataSource,
      PromotionCodeDataSource promotionCodeDataSource, Sdk sdk,
      FavoriteShopManager favoriteShopManager, PaybackDataSource paybackDataSource) {
    // Each argument is forwarded unchanged, and the factory keeps no reference to the returned
    // view model, so its lifetime is up to the caller.
    return new GenussBenefitsViewModel(imageSource, userDataSource, benefitsDataSource, errorDataSource, settingsDataSource, analyticsManager, globalPreferencesDataSource, genussPreferencesDataSource, shopDataSource, shoppingListDataSource, promotionCodeDataSource, sdk, favoriteShopManager, paybackDataSource);
  }
}
