/*
 * Dagger factory for the singleton ShoppingListTypeAheadDataSource binding. get resolves the
 * BoxStore provider and passes it to the module's createShoppingListTypeAheadDataSource, and the
 * static helper rejects a null result. The repository this produces therefore shares whatever
 * store the BoxStore provider returns.
 */
package de.raldetec.app.data.shoppinglist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.objectbox.BoxStore;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShoppingListModule_ProvideShoppingListTypeAheadDataSourceFactory implements Factory<ShoppingListTypeAheadDataSource> {
  public final ShoppingListModule module;

  public final Provider<BoxStore> boxStoreProvider;

  public ShoppingListModule_ProvideShoppingListTypeAheadDataSourceFactory(
      ShoppingListModule module, Provider<BoxStore> boxStoreProvider) {
    this.module = module;
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public ShoppingListTypeAheadDataSource get() {
    // The store provider is consulted on every get, and the module method builds a new repository
    // each time.
    return provideShoppingListTypeAheadDataSource(module, boxStoreProvider.get());
  }

  public static ShoppingListModule_ProvideShoppingListTypeAheadDataSourceFactory create(
      ShoppingListModule module, Provider<BoxStore> boxStoreProvider) {
    return new ShoppingListModule_ProvideShoppingListTypeAheadDataSourceFactory(module, boxStoreProvider);
  }

  // A null from the module method is turned into a NullPointerException instead of being returned.
  public static ShoppingListTypeAheadDataSource provideShoppingListTypeAheadDataSource(
      ShoppingListModule instance, BoxStore boxStore) {
    return Preconditions.checkNotNullFromProvides(instance.createShoppingListTypeAheadDataSource(boxStore));
  }
}
