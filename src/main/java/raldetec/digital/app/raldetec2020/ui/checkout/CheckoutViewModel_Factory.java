/*
 * Builds CheckoutViewModel instances for Dagger from fourteen providers. The constructor and
 * create only store the providers, and nothing is resolved until get. get pulls one value from
 * every provider and passes them to newInstance in the fixed order the CheckoutViewModel
 * constructor expects. Each get therefore yields a new view model, while whether its dependencies
 * are shared depends on the providers' own bindings. newInstance can also be called directly with
 * instances that are already resolved.
 */
package raldetec.digital.app.raldetec2020.ui.checkout;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.app.data.shop.usecases.AddFavoriteShopUseCase;
import de.raldetec.app.data.shop.usecases.ChooseOtherShopUseCase;
import de.raldetec.app.data.tracking.TrackCouponsAndGiftCertificateVisitedUseCase;
import de.raldetec.app.usecase.GetRedeemCodeUseCase;
import de.raldetec.data.location.LocationSource;
import de.raldetec.data.network.NetworkInfoDataSource;
import de.raldetec.data.preferences.GenussPreferencesDataSource;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;
import de.raldetec.payment.PaymentDataSource;

import raldetec.digital.app.raldetec2020.data.user.UserDataSource;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutViewModel_Factory implements Factory<CheckoutViewModel> {
  /**
   * Every provider field is read only in get. They are public final, so they are fixed once the
   * factory is constructed.
   */
  public final Provider<UserDataSource> userDataSourceProvider;

  public final Provider<GetRedeemCodeUseCase> getRedeemCodeUseCaseProvider;

  public final Provider<GenussPreferencesDataSource> genussPreferencesDataSourceProvider;

  public final Provider<PaymentDataSource> paymentDataSourceProvider;

  public final Provider<ChooseOtherShopUseCase> chooseOtherShopUseCaseProvider;

  /**
   * Resolved separately from the LocationSource that CheckoutActivity_MembersInjector sets on the
   * activity. Whether both end up as one object depends on the binding behind the providers.
   */
  public final Provider<LocationSource> locationSourceProvider;

  public final Provider<AddFavoriteShopUseCase> addFavoriteShopUseCaseProvider;

  public final Provider<ShopDataSource> shopDataSourceProvider;

  /**
   * Supplies a ValidUntilModifier, which ValidUntilModifier_Factory builds from a
   * GlobalPreferencesDataSource, the same type the last provider here supplies.
   */
  public final Provider<ValidUntilModifier> validUntilModifierProvider;

  /**
   * CheckoutTokens takes no dependencies, and CheckoutTokens_Factory creates a new one on each
   * get.
   */
  public final Provider<CheckoutTokens> checkoutTokensProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<TrackCouponsAndGiftCertificateVisitedUseCase> trackCouponsAndGiftCertificateVisitedUseCaseProvider;

  public final Provider<NetworkInfoDataSource> networkInfoDataSourceProvider;

  public final Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider;

  /**
   * Only stores the providers, so constructing the factory never triggers a dependency lookup. The
   * parameter order here matches create and newInstance.
   */
  public CheckoutViewModel_Factory(Provider<UserDataSource> userDataSourceProvider,
      Provider<GetRedeemCodeUseCase> getRedeemCodeUseCaseProvider,
      Provider<GenussPreferencesDataSource> genussPreferencesDataSourceProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<ChooseOtherShopUseCase> chooseOtherShopUseCaseProvider,
      Provider<LocationSource> locationSourceProvider,
      Provider<AddFavoriteShopUseCase> addFavoriteShopUseCaseProvider,
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<ValidUntilModifier> validUntilModifierProvider,
      Provider<CheckoutTokens> checkoutTokensProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<TrackCouponsAndGiftCertificateVisitedUseCase> trackCouponsAndGiftCertificateVisitedUseCaseProvider,
      Provider<NetworkInfoDataSource> networkInfoDataSourceProvider,
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.getRedeemCodeUseCaseProvider = getRedeemCodeUseCaseProvider;
    this.genussPreferencesDataSourceProvider = genussPreferencesDataSourceProvider;
    this.paymentDataSourceProvider = paymentDataSourceProvider;
    this.chooseOtherShopUseCaseProvider = chooseOtherShopUseCaseProvider;
    this.locationSourceProvider = locationSourceProvider;
    this.addFavoriteShopUseCaseProvider = addFavoriteShopUseCaseProvider;
    this.shopDataSourceProvider = shopDataSourceProvider;
    this.validUntilModifierProvider = validUntilModifierProvider;
    this.checkoutTokensProvider = checkoutTokensProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.trackCouponsAndGiftCertificateVisitedUseCaseProvider = trackCouponsAndGiftCertificateVisitedUseCaseProvider;
    this.networkInfoDataSourceProvider = networkInfoDataSourceProvider;
    this.globalPreferencesDataSourceProvider = globalPreferencesDataSourceProvider;
  }

  @Override
  public CheckoutViewModel get() {
    // Providers are queried left to right, one get each, in constructor parameter order. If any
    // provider throws, no view model is built and the exception propagates to the caller.
    return newInstance(userDataSourceProvider.get(), getRedeemCodeUseCaseProvider.get(), genussPreferencesDataSourceProvider.get(), paymentDataSourceProvider.get(), chooseOtherShopUseCaseProvider.get(), locationSourceProvider.get(), addFavoriteShopUseCaseProvider.get(), shopDataSourceProvider.get(), validUntilModifierProvider.get(), checkoutTokensProvider.get(), analyticsManagerProvider.get(), trackCouponsAndGiftCertificateVisitedUseCaseProvider.get(), networkInfoDataSourceProvider.get(), globalPreferencesDataSourceProvider.get());
  }

  /**
   * Static entry point with the same parameters as the constructor; it adds nothing beyond the new
   * call.
   */
  public static CheckoutViewModel_Factory create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<GetRedeemCodeUseCase> getRedeemCodeUseCaseProvider,
      Provider<GenussPreferencesDataSource> genussPreferencesDataSourceProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<ChooseOtherShopUseCase> chooseOtherShopUseCaseProvider,
      Provider<LocationSource> locationSourceProvider,
      Provider<AddFavoriteShopUseCase> addFavoriteShopUseCaseProvider,
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<ValidUntilModifier> validUntilModifierProvider,
      Provider<CheckoutTokens> checkoutTokensProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<TrackCouponsAndGiftCertificateVisitedUseCase> trackCouponsAndGiftCertificateVisitedUseCaseProvider,
      Provider<NetworkInfoDataSource> networkInfoDataSourceProvider,
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider) {
    return new CheckoutViewModel_Factory(userDataSourceProvider, getRedeemCodeUseCaseProvider, genussPreferencesDataSourceProvider, paymentDataSourceProvider, chooseOtherShopUseCaseProvider, locationSourceProvider, addFavoriteShopUseCaseProvider, shopDataSourceProvider, validUntilModifierProvider, checkoutTokensProvider, analyticsManagerProvider, trackCouponsAndGiftCertificateVisitedUseCaseProvider, networkInfoDataSourceProvider, globalPreferencesDataSourceProvider);
  }

  /**
   * Takes the resolved dependencies directly. All fourteen parameter types differ, so passing
   * arguments in the wrong order fails to compile instead of silently swapping them.
   */
  public static CheckoutViewModel newInstance(UserDataSource userDataSource,
      GetRedeemCodeUseCase getRedeemCodeUseCase,
      GenussPreferencesDataSource genussPreferencesDataSource, PaymentDataSource paymentDataSource,
      ChooseOtherShopUseCase chooseOtherShopUseCase, LocationSource locationSource,
      AddFavoriteShopUseCase addFavoriteShopUseCase, ShopDataSource shopDataSource,
      ValidUntilModifier validUntilModifier, CheckoutTokens checkoutTokens,
      AnalyticsManager analyticsManager,
      TrackCouponsAndGiftCertificateVisitedUseCase trackCouponsAndGiftCertificateVisitedUseCase,
      NetworkInfoDataSource networkInfoDataSource,
      GlobalPreferencesDataSource globalPreferencesDataSource) {
    // Forwards every argument unchanged, in the same order, to the CheckoutViewModel constructor.
    return new CheckoutViewModel(userDataSource, getRedeemCodeUseCase, genussPreferencesDataSource, paymentDataSource, chooseOtherShopUseCase, locationSource, addFavoriteShopUseCase, shopDataSource, validUntilModifier, checkoutTokens, analyticsManager, trackCouponsAndGiftCertificateVisitedUseCase, networkInfoDataSource, globalPreferencesDataSource);
  }
}
