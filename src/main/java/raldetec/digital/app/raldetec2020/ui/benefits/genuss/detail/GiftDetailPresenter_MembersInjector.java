/*
 * Completes a GiftDetailPresenter after construction by assigning six fields from stored
 * providers. injectMembers first sets the user data and analytics fields inherited from
 * BaseDetailPresenter, using that class's injector. It then sets the four gift-specific fields:
 * error, benefits, network info and shop. Unlike the coupon injector, it has no shopping list
 * field and sets network info before shop. Every call asks each provider once, so the providers
 * decide whether presenters share instances.
 */
package raldetec.digital.app.raldetec2020.ui.benefits.genuss.detail;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.data.benefits.BenefitsDataSource;
import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.data.network.NetworkInfoDataSource;

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource;
import raldetec.digital.app.raldetec2020.data.user.UserDataSource;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class GiftDetailPresenter_MembersInjector implements MembersInjector<GiftDetailPresenter> {
  /**
   * Providers are kept for the injector's lifetime and read only inside injectMembers.
   */
  public final Provider<UserDataSource> userDataSourceProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<ErrorDataSource> errorDataSourceProvider;

  public final Provider<BenefitsDataSource> benefitsDataSourceProvider;

  public final Provider<NetworkInfoDataSource> networkInfoDataSourceProvider;

  public final Provider<ShopDataSource> shopDataSourceProvider;

  /**
   * Parameter order is user, analytics, error, benefits, network info, then shop. create and every
   * caller must pass providers in this order.
   */
  public GiftDetailPresenter_MembersInjector(Provider<UserDataSource> userDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<BenefitsDataSource> benefitsDataSourceProvider,
      Provider<NetworkInfoDataSource> networkInfoDataSourceProvider,
      Provider<ShopDataSource> shopDataSourceProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.benefitsDataSourceProvider = benefitsDataSourceProvider;
    this.networkInfoDataSourceProvider = networkInfoDataSourceProvider;
    this.shopDataSourceProvider = shopDataSourceProvider;
  }

  /**
   * Static entry point matching the constructor; it performs no checks on the providers.
   */
  public static MembersInjector<GiftDetailPresenter> create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<BenefitsDataSource> benefitsDataSourceProvider,
      Provider<NetworkInfoDataSource> networkInfoDataSourceProvider,
      Provider<ShopDataSource> shopDataSourceProvider) {
    return new GiftDetailPresenter_MembersInjector(userDataSourceProvider, analyticsManagerProvider, errorDataSourceProvider, benefitsDataSourceProvider, networkInfoDataSourceProvider, shopDataSourceProvider);
  }

  @Override
  public void injectMembers(GiftDetailPresenter instance) {
    // The parent's static setters write the inherited fields, which keeps the base class's
    // injection in one place.
    BaseDetailPresenter_MembersInjector.injectUserDataSource(instance, userDataSourceProvider.get());
    BaseDetailPresenter_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    // Gift-specific fields follow. A provider that throws midway leaves earlier fields set and
    // later ones unchanged.
    injectErrorDataSource(instance, errorDataSourceProvider.get());
    injectBenefitsDataSource(instance, benefitsDataSourceProvider.get());
    injectNetworkInfoDataSource(instance, networkInfoDataSourceProvider.get());
    injectShopDataSource(instance, shopDataSourceProvider.get());
  }

  /**
   * Writes the field directly, so the field must remain accessible from this package; a null from
   * the provider is stored unchanged.
   */
  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.benefits.genuss.detail.GiftDetailPresenter.errorDataSource")
  public static void injectErrorDataSource(GiftDetailPresenter instance,
      ErrorDataSource errorDataSource) {
    instance.errorDataSource = errorDataSource;
  }

  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.benefits.genuss.detail.GiftDetailPresenter.benefitsDataSource")
  public static void injectBenefitsDataSource(GiftDetailPresenter instance,
      BenefitsDataSource benefitsDataSource) {
    instance.benefitsDataSource = benefitsDataSource;
  }

  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.benefits.genuss.detail.GiftDetailPresenter.networkInfoDataSource")
  public static void injectNetworkInfoDataSource(GiftDetailPresenter instance,
      NetworkInfoDataSource networkInfoDataSource) {
    instance.networkInfoDataSource = networkInfoDataSource;
  }

  /**
   * Set last, after network info, which reverses the coupon injector's order for these two fields.
   */
  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.benefits.genuss.detail.GiftDetailPresenter.shopDataSource")
  public static void injectShopDataSource(GiftDetailPresenter instance,
      ShopDataSource shopDataSource) {
    instance.shopDataSource = shopDataSource;
  }
}
