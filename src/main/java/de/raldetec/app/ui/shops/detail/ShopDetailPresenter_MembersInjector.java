/*
 * Sets the seven injectable fields of an existing ShopDetailPresenter from seven providers: shop
 * data, user data, location, the add-favorite use case, an Android Context, analytics and error
 * data. injectMembers asks each provider once per call and passes the result to a matching static
 * setter, in the order the providers were given to the constructor. Unlike the activity injector,
 * no base-class injector is called here. Every setter is a plain field write on the presenter.
 */
package de.raldetec.app.ui.shops.detail;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.app.data.shop.usecases.AddFavoriteShopUseCase;
import de.raldetec.data.location.LocationSource;

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource;
import raldetec.digital.app.raldetec2020.data.user.UserDataSource;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShopDetailPresenter_MembersInjector implements MembersInjector<ShopDetailPresenter> {
  public final Provider<ShopDataSource> shopDataSourceProvider;

  public final Provider<UserDataSource> userDataSourceProvider;

  public final Provider<LocationSource> locationSourceProvider;

  public final Provider<AddFavoriteShopUseCase> addFavoriteShopUseCaseProvider;

  // The injector does not choose which Context the presenter receives; that is decided by whatever
  // is bound behind this provider.
  public final Provider<Context> contextProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<ErrorDataSource> errorDataSourceProvider;

  // The seven providers all have different types, so passing them in the wrong order fails to
  // compile instead of silently wiring a field to the wrong dependency.
  public ShopDetailPresenter_MembersInjector(
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<LocationSource> locationSourceProvider,
      Provider<AddFavoriteShopUseCase> addFavoriteShopUseCaseProvider,
      Provider<Context> contextProvider, Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ErrorDataSource> errorDataSourceProvider) {
    this.shopDataSourceProvider = shopDataSourceProvider;
    this.userDataSourceProvider = userDataSourceProvider;
    this.locationSourceProvider = locationSourceProvider;
    this.addFavoriteShopUseCaseProvider = addFavoriteShopUseCaseProvider;
    this.contextProvider = contextProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
  }

  // create takes the same seven providers in the same order and simply forwards them to the
  // constructor.
  public static MembersInjector<ShopDetailPresenter> create(
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<LocationSource> locationSourceProvider,
      Provider<AddFavoriteShopUseCase> addFavoriteShopUseCaseProvider,
      Provider<Context> contextProvider, Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ErrorDataSource> errorDataSourceProvider) {
    return new ShopDetailPresenter_MembersInjector(shopDataSourceProvider, userDataSourceProvider, locationSourceProvider, addFavoriteShopUseCaseProvider, contextProvider, analyticsManagerProvider, errorDataSourceProvider);
  }

  // Assignments happen in sequence with no rollback; if a provider throws, the fields set earlier
  // stay assigned and the rest stay unassigned.
  @Override
  public void injectMembers(ShopDetailPresenter instance) {
    injectShopDataSource(instance, shopDataSourceProvider.get());
    injectUserDataSource(instance, userDataSourceProvider.get());
    injectLocationSource(instance, locationSourceProvider.get());
    // This is the same use case type that ChooseOtherShopDialogViewModel_Factory passes to the
    // dialog view model; whether both get one instance depends on how the provider is scoped.
    injectAddFavoriteShopUseCase(instance, addFavoriteShopUseCaseProvider.get());
    injectContext(instance, contextProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectErrorDataSource(instance, errorDataSourceProvider.get());
  }

  @InjectedFieldSignature("de.raldetec.app.ui.shops.detail.ShopDetailPresenter.shopDataSource")
  public static void injectShopDataSource(ShopDetailPresenter instance,
      ShopDataSource shopDataSource) {
    instance.shopDataSource = shopDataSource;
  }

  @InjectedFieldSignature("de.raldetec.app.ui.shops.detail.ShopDetailPresenter.userDataSource")
  public static void injectUserDataSource(ShopDetailPresenter instance,
      UserDataSource userDataSource) {
    instance.userDataSource = userDataSource;
  }

  @InjectedFieldSignature("de.raldetec.app.ui.shops.detail.ShopDetailPresenter.locationSource")
  public static void injectLocationSource(ShopDetailPresenter instance,
      LocationSource locationSource) {
    instance.locationSource = locationSource;
  }

  @InjectedFieldSignature("de.raldetec.app.ui.shops.detail.ShopDetailPresenter.addFavoriteShopUseCase")
  public static void injectAddFavoriteShopUseCase(ShopDetailPresenter instance,
      AddFavoriteShopUseCase addFavoriteShopUseCase) {
    instance.addFavoriteShopUseCase = addFavoriteShopUseCase;
  }

  // The Context passed in is stored as given, so the presenter holds a reference to it for as long
  // as the field keeps it.
  @InjectedFieldSignature("de.raldetec.app.ui.shops.detail.ShopDetailPresenter.context")
  public static void injectContext(ShopDetailPresenter instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("de.raldetec.app.ui.shops.detail.ShopDetailPresenter.analyticsManager")
  public static void injectAnalyticsManager(ShopDetailPresenter instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("de.raldetec.app.ui.shops.detail.ShopDetailPresenter.errorDataSource")
  public static void injectErrorDataSource(ShopDetailPresenter instance,
      ErrorDataSource errorDataSource) {
    instance.errorDataSource = errorDataSource;
  }
}
