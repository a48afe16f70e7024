/*
 * Supplies ReloadUserUseCase objects by taking a UserDataSource, a ShopDataSource and a
 * PaymentDataSource from the three providers fixed at construction and handing them to the use
 * case constructor. create() and the public constructor do the same wiring. newInstance() is the
 * direct path: it takes ready dependencies and involves no providers.
 */
package de.raldetec.app.data.user.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.payment.PaymentDataSource;

import raldetec.digital.app.raldetec2020.data.user.UserDataSource;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReloadUserUseCase_Factory implements Factory<ReloadUserUseCase> {
  public final Provider<UserDataSource> userDataSourceProvider;

  public final Provider<ShopDataSource> shopDataSourceProvider;

  public final Provider<PaymentDataSource> paymentDataSourceProvider;

  public ReloadUserUseCase_Factory(Provider<UserDataSource> userDataSourceProvider,
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.shopDataSourceProvider = shopDataSourceProvider;
    this.paymentDataSourceProvider = paymentDataSourceProvider;
  }

  @Override
  public ReloadUserUseCase get() {
    // The providers are read in argument order on every call, so each get() builds a fresh use
    // case. Any sharing of the data sources comes from their own providers.
    return newInstance(userDataSourceProvider.get(), shopDataSourceProvider.get(), paymentDataSourceProvider.get());
  }

  public static ReloadUserUseCase_Factory create(Provider<UserDataSource> userDataSourceProvider,
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider) {
    return new ReloadUserUseCase_Factory(userDataSourceProvider, shopDataSourceProvider, paymentDataSourceProvider);
  }

  public static ReloadUserUseCase newInstance(UserDataSource userDataSource,
      ShopDataSource shopDataSource, PaymentDataSource paymentDataSource) {
    return new ReloadUserUseCase(userDataSource, shopDataSource, paymentDataSource);
  }
}
