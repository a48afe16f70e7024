/*
 * Supplies ShopSearchPreferencesDataSource instances by delegating to ShopSearchModule, using a
 * Context taken from the injected provider. No instance is cached: every get call reads the
 * context provider again and asks the module for a new value.
 */
package raldetec.digital.shopsearch.data;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShopSearchModule_ProvideShopSearchPreferencesDataSourceFactory implements Factory<ShopSearchPreferencesDataSource> {
  public final ShopSearchModule module;

  public final Provider<Context> contextProvider;

  public ShopSearchModule_ProvideShopSearchPreferencesDataSourceFactory(ShopSearchModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShopSearchPreferencesDataSource get() {
    // The context is fetched here rather than in the constructor, so creating the factory does not
    // touch the provider.
    return provideShopSearchPreferencesDataSource(module, contextProvider.get());
  }

  public static ShopSearchModule_ProvideShopSearchPreferencesDataSourceFactory create(
      ShopSearchModule module, Provider<Context> contextProvider) {
    return new ShopSearchModule_ProvideShopSearchPreferencesDataSourceFactory(module, contextProvider);
  }

  public static ShopSearchPreferencesDataSource provideShopSearchPreferencesDataSource(
      ShopSearchModule instance, Context context) {
    // Throws NullPointerException if the module method returns null, so callers never receive null
    // from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideShopSearchPreferencesDataSource(context));
  }
}
