/*
 * Dagger factory for the singleton BoxStore binding. get resolves the context provider and calls
 * the module's createBoxStore through provideBoxStore. The factory does not cache, so each get
 * calls the module method again.
 */
package de.raldetec.app.data.shoppinglist;

import android.content.Context;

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
public final class ShoppingListModule_ProvideBoxStoreFactory implements Factory<BoxStore> {
  public final ShoppingListModule module;

  public final Provider<Context> contextProvider;

  public ShoppingListModule_ProvideBoxStoreFactory(ShoppingListModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BoxStore get() {
    // The context is resolved on every get, even when the module holds a preset store and will not
    // use it.
    return provideBoxStore(module, contextProvider.get());
  }

  public static ShoppingListModule_ProvideBoxStoreFactory create(ShoppingListModule module,
      Provider<Context> contextProvider) {
    return new ShoppingListModule_ProvideBoxStoreFactory(module, contextProvider);
  }

  // If createBoxStore returns null, checkNotNullFromProvides throws a NullPointerException instead
  // of passing the null on.
  public static BoxStore provideBoxStore(ShoppingListModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.createBoxStore(context));
  }
}
