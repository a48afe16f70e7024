/*
 * Builds PayAndCollectPresenter from six providers, one per constructor argument. get() asks each
 * provider once per call and creates a new presenter every time. create wraps the providers in a
 * factory, while newInstance calls the constructor directly. The component implementation in this
 * package calls the constructor itself rather than this factory.
 */
package de.raldetec.app.ui.common.mvp.checkout;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.app.data.benefits.BenefitsDataSource;
import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.payment.PaymentDataSource;

import raldetec.digital.app.raldetec2020.data.user.FavoriteShopManager;
import raldetec.digital.app.raldetec2020.data.user.UserDataSource;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PayAndCollectPresenter_Factory implements Factory<PayAndCollectPresenter> {
  /**
   * Each provider is asked again on every get(), so the provider's own scoping decides whether
   * instances are shared between presenters.
   */
  public final Provider<PayAndCollectContract.View> viewProvider;

  public final Provider<FavoriteShopManager> managerProvider;

  public final Provider<PaymentDataSource> paymentSourceProvider;

  public final Provider<UserDataSource> userSourceProvider;

  public final Provider<BenefitsDataSource> benefitsSourceProvider;

  public final Provider<ShopDataSource> shopSourceProvider;

  public PayAndCollectPresenter_Factory(Provider<PayAndCollectContract.View> viewProvider,
      Provider<FavoriteShopManager> managerProvider,
      Provider<PaymentDataSource> paymentSourceProvider,
      Provider<UserDataSource> userSourceProvider,
      Provider<BenefitsDataSource> benefitsSourceProvider,
      Provider<ShopDataSource> shopSourceProvider) {
    this.viewProvider = viewProvider;
    this.managerProvider = managerProvider;
    this.paymentSourceProvider = paymentSourceProvider;
    this.userSourceProvider = userSourceProvider;
    this.benefitsSourceProvider = benefitsSourceProvider;
    this.shopSourceProvider = shopSourceProvider;
  }

  @Override
  public PayAndCollectPresenter get() {
    // Arguments follow the constructor order: view, shop manager, payment, user, benefits, shop.
    // Each Provider is typed, so mixing up two data sources fails to compile instead of wiring
    // them wrongly.
    return newInstance(viewProvider.get(), managerProvider.get(), paymentSourceProvider.get(), userSourceProvider.get(), benefitsSourceProvider.get(), shopSourceProvider.get());
  }

  public static PayAndCollectPresenter_Factory create(
      Provider<PayAndCollectContract.View> viewProvider,
      Provider<FavoriteShopManager> managerProvider,
      Provider<PaymentDataSource> paymentSourceProvider,
      Provider<UserDataSource> userSourceProvider,
      Provider<BenefitsDataSource> benefitsSourceProvider,
      Provider<ShopDataSource> shopSourceProvider) {
    return new PayAndCollectPresenter_Factory(viewProvider, managerProvider, paymentSourceProvider, userSourceProvider, benefitsSourceProvider, shopSourceProvider);
  }

  /**
   * Static path that needs no providers, for callers that already hold all six instances.
   */
  public static PayAndCollectPresenter newInstance(PayAndCollectContract.View view,
      FavoriteShopManager favoriteShopManager, PaymentDataSource paymentDataSource,
      UserDataSource userDataSource, BenefitsDataSource benefitsDataSource,
      ShopDataSource shopDataSource) {
    return new PayAndCollectPresenter(view, favoriteShopManager, paymentDataSource, userDataSource, benefitsDataSource, shopDataSource);
  }
}
