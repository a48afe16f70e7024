/*
 * Dagger factory that supplies HintsMapper. It takes each of its eight dependencies from a
 * provider and passes them, together with the module, to HintsModule.provideHintsMapper. get
 * creates a new mapper on every call, and the singleton scope recorded in the annotations is
 * applied outside this class. create and the constructor only store their arguments. The static
 * provideHintsMapper can be called directly when the dependency instances are already at hand.
 */
package de.raldetec.app.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.app.data.shop.usecases.ChooseOtherShopUseCase;
import de.raldetec.app.data.shoppinglist.ShoppingListDataSource;
import de.raldetec.data.location.LocationSource;
import de.raldetec.data.preferences.GenussPreferencesDataSource;
import de.raldetec.payment.PaymentDataSource;

import raldetec.digital.app.raldetec2020.data.user.UserDataSource;
import raldetec.digital.app.raldetec2020.data.user.hints.HintsMapper;

import javax.inject.Provider;

/**
 * These annotations only record the singleton scope and the absence of qualifiers. This class
 * itself never caches what get returns.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HintsModule_ProvideHintsMapperFactory implements Factory<HintsMapper> {
  // This is the module instance whose provideHintsMapper builds the mapper.
  public final HintsModule module;

  // Each provider is asked again on every get call, so what it returns depends on that provider's
  // own scope.
  public final Provider<Context> contextProvider;

  public final Provider<UserDataSource> userDataSourceProvider;

  public final Provider<ShopDataSource> shopDataSourceProvider;

  public final Provider<LocationSource> locationSourceProvider;

  public final Provider<ChooseOtherShopUseCase> chooseOtherShopUseCaseProvider;

  public final Provider<PaymentDataSource> paymentDataSourceProvider;

  public final Provider<ShoppingListDataSource> shoppingListDataSourceProvider;

  public final Provider<GenussPreferencesDataSource> genussPreferencesDataSourceProvider;

  // The arguments are stored as given, without null checks. A null provider fails only when get is
  // called.
  public HintsModule_ProvideHintsMapperFactory(HintsModule module,
      Provider<Context> contextProvider, Provider<UserDataSource> userDataSourceProvider,
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<LocationSource> locationSourceProvider,
      Provider<ChooseOtherShopUseCase> chooseOtherShopUseCaseProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<ShoppingListDataSource> shoppingListDataSourceProvider,
      Provider<GenussPreferencesDataSource> genussPreferencesDataSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userDataSourceProvider = userDataSourceProvider;
    this.shopDataSourceProvider = shopDataSourceProvider;
    this.locationSourceProvider = locationSourceProvider;
    this.chooseOtherShopUseCaseProvider = chooseOtherShopUseCaseProvider;
    this.paymentDataSourceProvider = paymentDataSourceProvider;
    this.shoppingListDataSourceProvider = shoppingListDataSourceProvider;
    this.genussPreferencesDataSourceProvider = genussPreferencesDataSourceProvider;
  }

  // The providers are resolved in parameter order, from contextProvider to
  // genussPreferencesDataSourceProvider, and then passed on. If any provider throws, no mapper is
  // built.
  @Override
  public HintsMapper get() {
    return provideHintsMapper(module, contextProvider.get(), userDataSourceProvider.get(),
        shopDataSourceProvider.get(), locationSourceProvider.get(),
        chooseOtherShopUseCaseProvider.get(), paymentDataSourceProvider.get(),
        shoppingListDataSourceProvider.get(), genussPreferencesDataSourceProvider.get());
  }

  // This is equivalent to calling the constructor with the same arguments.
  public static HintsModule_ProvideHintsMapperFactory create(HintsModule module,
      Provider<Context> contextProvider, Provider<UserDataSource> userDataSourceProvider,
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<LocationSource> locationSourceProvider,
      Provider<ChooseOtherShopUseCase> chooseOtherShopUseCaseProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<ShoppingListDataSource> shoppingListDataSourceProvider,
      Provider<GenussPreferencesDataSource> genussPreferencesDataSourceProvider) {
    return new HintsModule_ProvideHintsMapperFactory(module, contextProvider,
        userDataSourceProvider, shopDataSourceProvider, locationSourceProvider,
        chooseOtherShopUseCaseProvider, paymentDataSourceProvider, shoppingListDataSourceProvider,
        genussPreferencesDataSourceProvider);
  }

  // The argument order must match HintsModule.provideHintsMapper, because the values are forwarded
  // one to one.
  public static HintsMapper provideHintsMapper(HintsModule instance, Context context,
      UserDataSource userDataSource, ShopDataSource shopDataSource, LocationSource locationSource,
      ChooseOtherShopUseCase chooseOtherShopUseCase, PaymentDataSource paymentDataSource,
      ShoppingListDataSource shoppingListDataSource,
      GenussPreferencesDataSource genussPreferencesDataSource) {
    // A null return from the module method causes a NullPointerException here, because the
    // provided value may not be null.
    return Preconditions.checkNotNullFromProvides(instance.provideHintsMapper(context,
        userDataSource, shopDataSource, locationSource, chooseOtherShopUseCase, paymentDataSource,
        shoppingListDataSource, genussPreferencesDataSource));
  }
}
