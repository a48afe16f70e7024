/*
 * Completes a CouponDetailPresenter after construction by assigning seven fields from stored
 * providers. Two of those fields belong to the BaseDetailPresenter parent. injectMembers fills
 * them through BaseDetailPresenter_MembersInjector's static setters, then sets the five fields
 * declared on the coupon presenter itself. Each injectMembers call asks every provider once, in
 * the order the fields are listed. Whether two presenters share a data source therefore depends on
 * how each provider is scoped.
 */
package raldetec.digital.app.raldetec2020.ui.benefits.genuss.detail;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.data.benefits.BenefitsDataSource;
import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.app.data.shoppinglist.ShoppingListDataSource;
import de.raldetec.data.network.NetworkInfoDataSource;

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource;
import raldetec.digital.app.raldetec2020.data.user.UserDataSource;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class CouponDetailPresenter_MembersInjector implements MembersInjector<CouponDetailPresenter> {
  /**
   * The first two providers feed the inherited base fields; the other five feed fields declared on
   * the coupon presenter.
   */
  public final Provider<UserDataSource> userDataSourceProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<ErrorDataSource> errorDataSourceProvider;

  public final Provider<ShoppingListDataSource> shoppingListDataSourceProvider;

  public final Provider<BenefitsDataSource> benefitsDataSourceProvider;

  public final Provider<ShopDataSource> shopDataSourceProvider;

  public final Provider<NetworkInfoDataSource> networkInfoDataSourceProvider;

  /**
   * Parameter order matches create. It differs from the gift injector, where the network info
   * provider comes before the shop provider.
   */
  public CouponDetailPresenter_MembersInjector(Provider<UserDataSource> userDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<ShoppingListDataSource> shoppingListDataSourceProvider,
      Provider<BenefitsDataSource> benefitsDataSourceProvider,
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<NetworkInfoDataSource> networkInfoDataSourceProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.shoppingListDataSourceProvider = shoppingListDataSourceProvider;
    this.benefitsDataSourceProvider = benefitsDataSourceProvider;
    this.shopDataSourceProvider = shopDataSourceProvider;
    this.networkInfoDataSourceProvider = networkInfoDataSourceProvider;
  }

  /**
   * Static counterpart of the constructor; it forwards all seven providers unchanged and in the
   * same order.
   */
  public static MembersInjector<CouponDetailPresenter> create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<ShoppingListDataSource> shoppingListDataSourceProvider,
      Provider<BenefitsDataSource> benefitsDataSourceProvider,
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<NetworkInfoDataSource> networkInfoDataSourceProvider) {
    return new CouponDetailPresenter_MembersInjector(userDataSourceProvider, analyticsManagerProvider, errorDataSourceProvider, shoppingListDataSourceProvider, benefitsDataSourceProvider, shopDataSourceProvider, networkInfoDataSourceProvider);
  }

  @Override
  public void injectMembers(CouponDetailPresenter instance) {
    // Inherited fields go first, through the parent's setters. Those setters accept this presenter
    // as a BaseDetailPresenter, so the parent's field rules apply unchanged.
    BaseDetailPresenter_MembersInjector.injectUserDataSource(instance, userDataSourceProvider.get());
    BaseDetailPresenter_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    // From here on only coupon-specific fields are set. If any provider throws, fields already
    // assigned stay and the rest keep their prior values.
    injectErrorDataSource(instance, errorDataSourceProvider.get());
    injectShoppingListDataSource(instance, shoppingListDataSourceProvider.get());
    injectBenefitsDataSource(instance, benefitsDataSourceProvider.get());
    injectShopDataSource(instance, shopDataSourceProvider.get());
    injectNetworkInfoDataSource(instance, networkInfoDataSourceProvider.get());
  }

  /**
   * This is a plain field write with no null check, so a null value from a provider is stored as
   * is.
   */
  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.benefits.genuss.detail.CouponDetailPresenter.errorDataSource")
  public static void injectErrorDataSource(CouponDetailPresenter instance,
      ErrorDataSource errorDataSource) {
    instance.errorDataSource = errorDataSource;
  }

  /**
   * Only the coupon presenter has a shopping list field; the gift injector has no counterpart.
   */
  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.benefits.genuss.detail.CouponDetailPresenter.shoppingListDataSource")
  public static void injectShoppingListDataSource(CouponDetailPresenter instance,
      ShoppingListDataSource shoppingListDataSource) {
    instance.shoppingListDataSource = shoppingListDataSource;
  }

  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.benefits.genuss.detail.CouponDetailPresenter.benefitsDataSource")
  public static void injectBenefitsDataSource(CouponDetailPresenter instance,
      BenefitsDataSource benefitsDataSource) {
    instance.benefitsDataSource = benefitsDataSource;
  }

  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.benefits.genuss.detail.CouponDetailPresenter.shopDataSource")
  public static void injectShopDataSource(CouponDetailPresenter instance,
      ShopDataSource shopDataSource) {
    instance.shopDataSource = shopDataSource;
  }

  /**
   * Last field set by injectMembers, after the shop data source.
   */
  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.benefits.genuss.detail.CouponDetailPresenter.networkInfoDataSource")
  public static void injectNetworkInfoDataSource(CouponDetailPresenter instance,
      NetworkInfoDataSource networkInfoDataSource) {
    instance.networkInfoDataSource = networkInfoDataSource;
  }
}
