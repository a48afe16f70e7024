/*
 * Dagger factory for the ShoppingListDataSource binding, which the module marks as singleton. It
 * holds the module and three providers: context, global preferences and the BoxStore. Each get
 * resolves the three providers and calls the module's createShoppingListDataSource through the
 * static helper, which rejects a null result. The factory does not cache, so any single-instance
 * behaviour has to come from where the factory is used.
 */
package de.raldetec.app.data.shoppinglist;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.data.preferences.GlobalPreferencesDataSource;

import io.objectbox.BoxStore;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShoppingListModule_ProvideShoppingListDataSourceFactory implements Factory<ShoppingListDataSource> {
  public final ShoppingListModule module;

  public final Provider<Context> contextProvider;

  public final Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider;

  public final Provider<BoxStore> boxStoreProvider;

  public ShoppingListModule_ProvideShoppingListDataSourceFactory(ShoppingListModule module,
      Provider<Context> contextProvider,
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider,
      Provider<BoxStore> boxStoreProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.globalPreferencesDataSourceProvider = globalPreferencesDataSourceProvider;
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public ShoppingListDataSource get() {
    // Arguments are resolved left to right: context, then preferences, then the store. Resolving
    // the BoxStore provider may build the store if it has not been built yet.
    return provideShoppingListDataSource(module, contextProvider.get(), globalPreferencesDataSourceProvider.get(), boxStoreProvider.get());
  }

  public static ShoppingListModule_ProvideShoppingListDataSourceFactory create(
      ShoppingListModule module, Provider<Context> contextProvider,
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider,
      Provider<BoxStore> boxStoreProvider) {
    // Does the same as the constructor, with no checks on the module or providers.
    return new ShoppingListModule_ProvideShoppingListDataSourceFactory(module, contextProvider, globalPreferencesDataSourceProvider, boxStoreProvider);
  }

  // Static so that values already resolved can be passed in without providers. A null return from
  // the module method becomes a NullPointerException here.
  public static ShoppingListDataSource provideShoppingListDataSource(ShoppingListModule instance,
      Context context, GlobalPreferencesDataSource globalPreferencesDataSource,
      BoxStore boxStore) {
    return Preconditions.checkNotNullFromProvides(instance.createShoppingListDataSource(context, globalPreferencesDataSource, boxStore));
  }
}
