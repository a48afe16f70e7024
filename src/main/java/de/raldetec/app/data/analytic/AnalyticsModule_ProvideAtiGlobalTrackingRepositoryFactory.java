/*
 * Supplies the ATIGlobalDataSource to dependency injection by delegating to
 * AnalyticsModule.createAtiGlobalDataSource. The module and providers for UserAccountDataSource,
 * FavoriteShopManager and UserDataSource are stored at construction. get() resolves them in that
 * order and passes them to the static provideAtiGlobalTrackingRepository, which invokes the module
 * and refuses a null result. Its ScopeMetadata names the Singleton scope, but no instance is
 * stored here, so each get() runs the module method again.
 */
package de.raldetec.app.data.analytic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.analytics.data.atinternet.ATIGlobalDataSource;

import raldetec.digital.app.raldetec2020.data.user.FavoriteShopManager;
import raldetec.digital.app.raldetec2020.data.user.UserAccountDataSource;
import raldetec.digital.app.raldetec2020.data.user.UserDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalyticsModule_ProvideAtiGlobalTrackingRepositoryFactory implements Factory<ATIGlobalDataSource> {
  // The module whose createAtiGlobalDataSource is called. It must not be null, or get() fails when
  // it is dereferenced.
  public final AnalyticsModule module;

  public final Provider<UserAccountDataSource> userAccountDataSourceProvider;

  public final Provider<FavoriteShopManager> favoriteShopManagerProvider;

  public final Provider<UserDataSource> userDataSourceProvider;

  public AnalyticsModule_ProvideAtiGlobalTrackingRepositoryFactory(AnalyticsModule module,
      Provider<UserAccountDataSource> userAccountDataSourceProvider,
      Provider<FavoriteShopManager> favoriteShopManagerProvider,
      Provider<UserDataSource> userDataSourceProvider) {
    this.module = module;
    this.userAccountDataSourceProvider = userAccountDataSourceProvider;
    this.favoriteShopManagerProvider = favoriteShopManagerProvider;
    this.userDataSourceProvider = userDataSourceProvider;
  }

  @Override
  public ATIGlobalDataSource get() {
    // Each provider is resolved on every call, left to right, before the module method runs; a
    // provider that builds its value lazily does so here.
    return provideAtiGlobalTrackingRepository(module, userAccountDataSourceProvider.get(), favoriteShopManagerProvider.get(), userDataSourceProvider.get());
  }

  public static AnalyticsModule_ProvideAtiGlobalTrackingRepositoryFactory create(
      AnalyticsModule module,
      Provider<UserAccountDataSource> userAccountDataSourceProvider,
      Provider<FavoriteShopManager> favoriteShopManagerProvider,
      Provider<UserDataSource> userDataSourceProvider) {
    return new AnalyticsModule_ProvideAtiGlobalTrackingRepositoryFactory(module, userAccountDataSourceProvider, favoriteShopManagerProvider, userDataSourceProvider);
  }

  public static ATIGlobalDataSource provideAtiGlobalTrackingRepository(AnalyticsModule instance,
      UserAccountDataSource userAccountDataSource, FavoriteShopManager favoriteShopManager,
      UserDataSource userDataSource) {
    // Throws NullPointerException if the module returns null, so no null data source is injected.
    return Preconditions.checkNotNullFromProvides(instance.createAtiGlobalDataSource(userAccountDataSource, favoriteShopManager, userDataSource));
  }
}
