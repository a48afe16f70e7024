/*
 * Creates a FavoriteShopManager through ShopModule for Dagger, giving it the UserDataSource
 * obtained from a provider. The provider is stored when the factory is built and read only inside
 * get, so the UserDataSource is resolved at injection time. Each get call repeats the module call,
 * and reusing a single instance for this Singleton-scoped binding is left outside this class.
 */
package de.raldetec.app.data.shop;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import raldetec.digital.app.raldetec2020.data.user.FavoriteShopManager;
import raldetec.digital.app.raldetec2020.data.user.UserDataSource;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ShopModule_ProvideFavoriteShopManagerFactory implements Factory<FavoriteShopManager> {
  public final ShopModule module;

  public final Provider<UserDataSource> userDataSourceProvider;

  public ShopModule_ProvideFavoriteShopManagerFactory(ShopModule module,
      Provider<UserDataSource> userDataSourceProvider) {
    this.module = module;
    this.userDataSourceProvider = userDataSourceProvider;
  }

  @Override
  public FavoriteShopManager get() {
    return provideFavoriteShopManager(module, userDataSourceProvider.get());
  }

  public static ShopModule_ProvideFavoriteShopManagerFactory create(ShopModule module,
      Provider<UserDataSource> userDataSourceProvider) {
    return new ShopModule_ProvideFavoriteShopManagerFactory(module, userDataSourceProvider);
  }

  public static FavoriteShopManager provideFavoriteShopManager(ShopModule instance,
      UserDataSource userDataSource) {
    // Fails with a NullPointerException if the module returns null for the manager.
    return Preconditions.checkNotNullFromProvides(instance.provideFavoriteShopManager(userDataSource));
  }
}
