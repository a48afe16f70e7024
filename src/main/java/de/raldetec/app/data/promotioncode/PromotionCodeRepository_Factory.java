/*
 * Constructs PromotionCodeRepository for Dagger directly through its constructor, with no module,
 * from four dependencies: shop, user, analytics and benefits data sources. Each dependency comes
 * from its own Provider. create or the constructor stores the providers, and they are read only
 * when get runs. The binding is unscoped, so every get call resolves all four providers and
 * returns a newly constructed repository.
 */
package de.raldetec.app.data.promotioncode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.data.benefits.BenefitsDataSource;
import de.raldetec.app.data.shop.ShopDataSource;

import raldetec.digital.app.raldetec2020.data.user.UserDataSource;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PromotionCodeRepository_Factory implements Factory<PromotionCodeRepository> {
  public final Provider<ShopDataSource> shopDataSourceProvider;

  public final Provider<UserDataSource> userDataSourceProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<BenefitsDataSource> benefitsDataSourceProvider;

  public PromotionCodeRepository_Factory(Provider<ShopDataSource> shopDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<BenefitsDataSource> benefitsDataSourceProvider) {
    this.shopDataSourceProvider = shopDataSourceProvider;
    this.userDataSourceProvider = userDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.benefitsDataSourceProvider = benefitsDataSourceProvider;
  }

  @Override
  public PromotionCodeRepository get() {
    // Resolves all four providers on every call, in the order of the repository constructor's
    // parameters. Each returned repository therefore gets whatever instances those providers hand
    // out at that moment.
    return newInstance(shopDataSourceProvider.get(), userDataSourceProvider.get(), analyticsManagerProvider.get(), benefitsDataSourceProvider.get());
  }

  public static PromotionCodeRepository_Factory create(
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<BenefitsDataSource> benefitsDataSourceProvider) {
    return new PromotionCodeRepository_Factory(shopDataSourceProvider, userDataSourceProvider, analyticsManagerProvider, benefitsDataSourceProvider);
  }

  /**
   * Builds the repository from dependencies that are already resolved, so a caller that holds them
   * can skip the providers. Unlike the module-backed factories, it performs no null check, which a
   * constructor call never needs.
   */
  public static PromotionCodeRepository newInstance(ShopDataSource shopDataSource,
      UserDataSource userDataSource, AnalyticsManager analyticsManager,
      BenefitsDataSource benefitsDataSource) {
    return new PromotionCodeRepository(shopDataSource, userDataSource, analyticsManager, benefitsDataSource);
  }
}
