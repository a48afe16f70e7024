/*
 * Exposes the ShopIconSource held by a ShopHelperModule to Dagger. get asks the module on every
 * call, and the module always returns the same stored instance, so no other dependencies are
 * needed.
 */
package de.raldetec.app.data.shop;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ShopHelperModule_ProvideShopIconSourceFactory implements Factory<ShopIconSource> {
  public final ShopHelperModule module;

  public ShopHelperModule_ProvideShopIconSourceFactory(ShopHelperModule module) {
    this.module = module;
  }

  @Override
  public ShopIconSource get() {
    return provideShopIconSource(module);
  }

  public static ShopHelperModule_ProvideShopIconSourceFactory create(ShopHelperModule module) {
    return new ShopHelperModule_ProvideShopIconSourceFactory(module);
  }

  public static ShopIconSource provideShopIconSource(ShopHelperModule instance) {
    // The module returns its constructor argument as is, so a module built with null makes this
    // throw NullPointerException on the first injection.
    return Preconditions.checkNotNullFromProvides(instance.provideShopIconSource());
  }
}
