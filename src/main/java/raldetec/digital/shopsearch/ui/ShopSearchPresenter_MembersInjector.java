/*
 * Populates a ShopSearchPresenter's twelve injectable fields from Dagger Providers that are handed
 * in once, through create or the constructor, and kept for the injector's lifetime. injectMembers
 * asks each provider for a value in a fixed order and routes it through a matching static inject
 * method, which only assigns the field. The presenter must already exist before injection, and its
 * fields must be visible to this package. None of the fields is set until injectMembers or the
 * static methods run.
 */
package raldetec.digital.shopsearch.ui;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.data.promotioncode.PromotionCodeDataSource;
import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.app.data.shop.ShopIconSource;
import de.raldetec.app.data.shop.usecases.AddFavoriteShopUseCase;
import de.raldetec.data.location.LocationSource;
import de.raldetec.data.network.NetworkInfoDataSource;

import raldetec.digital.app.domain.shop.ShopOpeningFormatter;
import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource;
import raldetec.digital.app.raldetec2020.data.user.UserDataSource;
import raldetec.digital.shopsearch.data.ShopSearchPreferencesDataSource;

import javax.inject.Provider;

@QualifierMetadata({})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShopSearchPresenter_MembersInjector implements MembersInjector<ShopSearchPresenter> {
  // Each provider is read only inside injectMembers, once per field per call. Holding providers
  // rather than values lets each injection obtain whatever the binding yields at that moment.
  public final Provider<ShopDataSource> shopDataSourceProvider;

  public final Provider<UserDataSource> userDataSourceProvider;

  public final Provider<ShopSearchPreferencesDataSource> shopSearchPreferencesDataSourceProvider;

  public final Provider<PromotionCodeDataSource> promotionCodeDataSourceProvider;

  public final Provider<ShopIconSource> shopIconSourceProvider;

  public final Provider<LocationSource> locationSourceProvider;

  // This is a plain Context with no qualifier, as the empty QualifierMetadata shows, so the
  // graph's unqualified Context binding is the one used.
  public final Provider<Context> contextProvider;

  public final Provider<ErrorDataSource> errorDataSourceProvider;

  public final Provider<AddFavoriteShopUseCase> addFavoriteShopUseCaseProvider;

  public final Provider<NetworkInfoDataSource> networkInfoDataSourceProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<ShopOpeningFormatter> shopOpeningFormatterProvider;

  public ShopSearchPresenter_MembersInjector(
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ShopSearchPreferencesDataSource> shopSearchPreferencesDataSourceProvider,
      Provider<PromotionCodeDataSource> promotionCodeDataSourceProvider,
      Provider<ShopIconSource> shopIconSourceProvider,
      Provider<LocationSource> locationSourceProvider,
      Provider<Context> contextProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<AddFavoriteShopUseCase> addFavoriteShopUseCaseProvider,
      Provider<NetworkInfoDataSource> networkInfoDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ShopOpeningFormatter> shopOpeningFormatterProvider) {
    // All twelve parameter types differ, so passing the providers in the wrong order gives a
    // compile error rather than a field wired to the wrong dependency.
    this.shopDataSourceProvider = shopDataSourceProvider;
    this.userDataSourceProvider = userDataSourceProvider;
    this.shopSearchPreferencesDataSourceProvider = shopSearchPreferencesDataSourceProvider;
    this.promotionCodeDataSourceProvider = promotionCodeDataSourceProvider;
    this.shopIconSourceProvider = shopIconSourceProvider;
    this.locationSourceProvider = locationSourceProvider;
    this.contextProvider = contextProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.addFavoriteShopUseCaseProvider = addFavoriteShopUseCaseProvider;
    this.networkInfoDataSourceProvider = networkInfoDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.shopOpeningFormatterProvider = shopOpeningFormatterProvider;
  }

  public static MembersInjector<ShopSearchPresenter> create(
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ShopSearchPreferencesDataSource> shopSearchPreferencesDataSourceProvider,
      Provider<PromotionCodeDataSource> promotionCodeDataSourceProvider,
      Provider<ShopIconSource> shopIconSourceProvider,
      Provider<LocationSource> locationSourceProvider,
      Provider<Context> contextProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<AddFavoriteShopUseCase> addFavoriteShopUseCaseProvider,
      Provider<NetworkInfoDataSource> networkInfoDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ShopOpeningFormatter> shopOpeningFormatterProvider) {
    // create adds nothing beyond the constructor: it forwards the providers in the same order and
    // returns the injector typed as the MembersInjector interface.
    return new ShopSearchPresenter_MembersInjector(shopDataSourceProvider, userDataSourceProvider, shopSearchPreferencesDataSourceProvider, promotionCodeDataSourceProvider, shopIconSourceProvider, locationSourceProvider, contextProvider, errorDataSourceProvider, addFavoriteShopUseCaseProvider, networkInfoDataSourceProvider, analyticsManagerProvider, shopOpeningFormatterProvider);
  }

  @Override
  public void injectMembers(ShopSearchPresenter instance) {
    // Fields are set strictly top to bottom, and each get() runs just before its own assignment.
    // If a provider throws, for example the location one, the first five fields are already set
    // and the remaining seven keep whatever they held before.
    injectShopDataSource(instance, shopDataSourceProvider.get());
    injectUserDataSource(instance, userDataSourceProvider.get());
    injectShopSearchPreferencesDataSource(instance, shopSearchPreferencesDataSourceProvider.get());
    injectPromotionCodeDataSource(instance, promotionCodeDataSourceProvider.get());
    injectShopIconSource(instance, shopIconSourceProvider.get());
    injectLocationSource(instance, locationSourceProvider.get());
    // Context is injected as an ordinary field like the data sources, so the presenter can see it
    // only after this line has run, not in its constructor.
    injectContext(instance, contextProvider.get());
    injectErrorDataSource(instance, errorDataSourceProvider.get());
    injectAddFavoriteShopUseCase(instance, addFavoriteShopUseCaseProvider.get());
    injectNetworkInfoDataSource(instance, networkInfoDataSourceProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    // Calling injectMembers again on the same presenter asks every provider anew and overwrites
    // all twelve fields.
    injectShopOpeningFormatter(instance, shopOpeningFormatterProvider.get());
  }

  // Each static inject method is a bare field write with no checks and can be used without an
  // injector instance. A null argument is stored as null.
  @InjectedFieldSignature("raldetec.digital.shopsearch.ui.ShopSearchPresenter.shopDataSource")
  public static void injectShopDataSource(ShopSearchPresenter instance,
      ShopDataSource shopDataSource) {
    instance.shopDataSource = shopDataSource;
  }

  @InjectedFieldSignature("raldetec.digital.shopsearch.ui.ShopSearchPresenter.userDataSource")
  public static void injectUserDataSource(ShopSearchPresenter instance,
      UserDataSource userDataSource) {
    instance.userDataSource = userDataSource;
  }

  // This preferences source is a different type from the GlobalPreferencesDataSource used by the
  // fragment and dialog injectors, so the two are bound and injected independently.
  @InjectedFieldSignature("raldetec.digital.shopsearch.ui.ShopSearchPresenter.shopSearchPreferencesDataSource")
  public static void injectShopSearchPreferencesDataSource(ShopSearchPresenter instance,
      ShopSearchPreferencesDataSource shopSearchPreferencesDataSource) {
    instance.shopSearchPreferencesDataSource = shopSearchPreferencesDataSource;
  }

  @InjectedFieldSignature("raldetec.digital.shopsearch.ui.ShopSearchPresenter.promotionCodeDataSource")
  public static void injectPromotionCodeDataSource(ShopSearchPresenter instance,
      PromotionCodeDataSource promotionCodeDataSource) {
    instance.promotionCodeDataSource = promotionCodeDataSource;
  }

  @InjectedFieldSignature("raldetec.digital.shopsearch.ui.ShopSearchPresenter.shopIconSource")
  public static void injectShopIconSource(ShopSearchPresenter instance,
      ShopIconSource shopIconSource) {
    instance.shopIconSource = shopIconSource;
  }

  @InjectedFieldSignature("raldetec.digital.shopsearch.ui.ShopSearchPresenter.locationSource")
  public static void injectLocationSource(ShopSearchPresenter instance,
      LocationSource locationSource) {
    instance.locationSource = locationSource;
  }

  // injectContext takes the Context directly, which lets a caller hand in any Context without
  // building a provider.
  @InjectedFieldSignature("raldetec.digital.shopsearch.ui.ShopSearchPresenter.context")
  public static void injectContext(ShopSearchPresenter instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("raldetec.digital.shopsearch.ui.ShopSearchPresenter.errorDataSource")
  public static void injectErrorDataSource(ShopSearchPresenter instance,
      ErrorDataSource errorDataSource) {
    instance.errorDataSource = errorDataSource;
  }

  // The use case is stored exactly as given. If its binding is unscoped, each injected presenter
  // gets its own instance.
  @InjectedFieldSignature("raldetec.digital.shopsearch.ui.ShopSearchPresenter.addFavoriteShopUseCase")
  public static void injectAddFavoriteShopUseCase(ShopSearchPresenter instance,
      AddFavoriteShopUseCase addFavoriteShopUseCase) {
    instance.addFavoriteShopUseCase = addFavoriteShopUseCase;
  }

  @InjectedFieldSignature("raldetec.digital.shopsearch.ui.ShopSearchPresenter.networkInfoDataSource")
  public static void injectNetworkInfoDataSource(ShopSearchPresenter instance,
      NetworkInfoDataSource networkInfoDataSource) {
    instance.networkInfoDataSource = networkInfoDataSource;
  }

  // InjectedFieldSignature ties this method to the presenter's analyticsManager field by its fully
  // qualified name as a string, so renaming that field leaves this string out of step.
  @InjectedFieldSignature("raldetec.digital.shopsearch.ui.ShopSearchPresenter.analyticsManager")
  public static void injectAnalyticsManager(ShopSearchPresenter instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("raldetec.digital.shopsearch.ui.ShopSearchPresenter.shopOpeningFormatter")
  public static void injectShopOpeningFormatter(ShopSearchPresenter instance,
      ShopOpeningFormatter shopOpeningFormatter) {
    instance.shopOpeningFormatter = shopOpeningFormatter;
  }
}
