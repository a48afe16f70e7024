/*
 * Dagger factory that builds a ChooseOtherShopUseCase from one ShopDataSource provider. get
 * resolves the provider and passes the value to newInstance. With empty scope metadata, each call
 * creates a new use case.
 */
package de.raldetec.app.data.shop.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.app.data.shop.ShopDataSource;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChooseOtherShopUseCase_Factory implements Factory<ChooseOtherShopUseCase> {
  public final Provider<ShopDataSource> shopDataSourceProvider;

  public ChooseOtherShopUseCase_Factory(Provider<ShopDataSource> shopDataSourceProvider) {
    this.shopDataSourceProvider = shopDataSourceProvider;
  }

  @Override
  public ChooseOtherShopUseCase get() {
    // The provider is asked again on each get, so the use case receives whatever instance the
    // provider returns at that moment.
    return newInstance(shopDataSourceProvider.get());
  }

  public static ChooseOtherShopUseCase_Factory create(
      Provider<ShopDataSource> shopDataSourceProvider) {
    return new ChooseOtherShopUseCase_Factory(shopDataSourceProvider);
  }

  public static ChooseOtherShopUseCase newInstance(ShopDataSource shopDataSource) {
    return new ChooseOtherShopUseCase(shopDataSource);
  }
}
