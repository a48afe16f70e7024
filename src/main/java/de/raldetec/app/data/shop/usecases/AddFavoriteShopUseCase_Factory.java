/*
 * Builds AddFavoriteShopUseCase objects for Dagger from seven dependency providers. The
 * constructor, or create, stores the providers. Each get call then asks every provider for a
 * current value and passes the seven values to newInstance, which runs the use case constructor.
 * The class has empty scope metadata and keeps no instance, so every get returns a new use case
 * object.
 */
package de.raldetec.app.data.shop.usecases;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.data.settings.SettingsDataSource;

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource;
import raldetec.digital.app.raldetec2020.data.user.UserDataSource;
import raldetec.digital.usermanagement.data.sso.SsoDataSource;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddFavoriteShopUseCase_Factory implements Factory<AddFavoriteShopUseCase> {
  // The seven provider fields are set once in the constructor and never reassigned. Their order
  // matches the parameter order of newInstance and of the use case constructor.
  public final Provider<UserDataSource> userDataSourceProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<SettingsDataSource> settingsDataSourceProvider;

  public final Provider<ErrorDataSource> errorDataSourceProvider;

  public final Provider<ShopDataSource> shopDataSourceProvider;

  public final Provider<SsoDataSource> ssoDataSourceProvider;

  public final Provider<Context> contextProvider;

  public AddFavoriteShopUseCase_Factory(Provider<UserDataSource> userDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<SsoDataSource> ssoDataSourceProvider, Provider<Context> contextProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.shopDataSourceProvider = shopDataSourceProvider;
    this.ssoDataSourceProvider = ssoDataSourceProvider;
    this.contextProvider = contextProvider;
  }

  // Java evaluates arguments left to right, so the providers are resolved in field order on every
  // call, user data first and context last. If any provider throws, construction stops before the
  // use case is created.
  @Override
  public AddFavoriteShopUseCase get() {
    return newInstance(userDataSourceProvider.get(), analyticsManagerProvider.get(), settingsDataSourceProvider.get(), errorDataSourceProvider.get(), shopDataSourceProvider.get(), ssoDataSourceProvider.get(), contextProvider.get());
  }

  // Does the same as the constructor and adds no null checks. A null provider therefore only fails
  // with a NullPointerException once get runs.
  public static AddFavoriteShopUseCase_Factory create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<SsoDataSource> ssoDataSourceProvider, Provider<Context> contextProvider) {
    return new AddFavoriteShopUseCase_Factory(userDataSourceProvider, analyticsManagerProvider, settingsDataSourceProvider, errorDataSourceProvider, shopDataSourceProvider, ssoDataSourceProvider, contextProvider);
  }

  // Builds the use case from values that are already resolved, bypassing the providers. All seven
  // parameters have distinct types, so if the use case constructor reorders its parameters, this
  // call fails to compile instead of silently swapping arguments.
  public static AddFavoriteShopUseCase newInstance(UserDataSource userDataSource,
      AnalyticsManager analyticsManager, SettingsDataSource settingsDataSource,
      ErrorDataSource errorDataSource, ShopDataSource shopDataSource,
      SsoDataSource ssoDataSource, Context context) {
    return new AddFavoriteShopUseCase(userDataSource, analyticsManager, settingsDataSource, errorDataSource, shopDataSource, ssoDataSource, context);
  }
}
