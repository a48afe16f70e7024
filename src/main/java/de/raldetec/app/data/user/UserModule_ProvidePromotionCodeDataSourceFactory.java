/*
 * Supplies a PromotionCodeDataSource by calling UserModule.providePromotionCodeDataSource with
 * shop, user, analytics and benefits dependencies taken from providers. get resolves the four
 * providers in argument order and delegates to the static providePromotionCodeDataSource, which
 * rejects a null result. The singleton scope recorded in @ScopeMetadata is not enforced in this
 * class: each get calls the module method again.
 */
package de.raldetec.app.data.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.data.benefits.BenefitsDataSource;
import de.raldetec.app.data.promotioncode.PromotionCodeDataSource;
import de.raldetec.app.data.shop.ShopDataSource;

import raldetec.digital.app.raldetec2020.data.user.UserDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserModule_ProvidePromotionCodeDataSourceFactory implements Factory<PromotionCodeDataSource> {
  // Held directly rather than through a provider, so every call goes to the same UserModule
  // instance passed to create.
  public final UserModule module;

  public final Provider<ShopDataSource> shopDataSourceProvider;

  public final Provider<UserDataSource> userDataSourceProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<BenefitsDataSource> benefitsDataSourceProvider;

  public UserModule_ProvidePromotionCodeDataSourceFactory(UserModule module,
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<BenefitsDataSource> benefitsDataSourceProvider) {
    this.module = module;
    this.shopDataSourceProvider = shopDataSourceProvider;
    this.userDataSourceProvider = userDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.benefitsDataSourceProvider = benefitsDataSourceProvider;
  }

  @Override
  public PromotionCodeDataSource get() {
    // Each call asks all four providers again, in the order shop, user, analytics, benefits.
    return providePromotionCodeDataSource(module, shopDataSourceProvider.get(), userDataSourceProvider.get(), analyticsManagerProvider.get(), benefitsDataSourceProvider.get());
  }

  public static UserModule_ProvidePromotionCodeDataSourceFactory create(UserModule module,
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<BenefitsDataSource> benefitsDataSourceProvider) {
    return new UserModule_ProvidePromotionCodeDataSourceFactory(module, shopDataSourceProvider, userDataSourceProvider, analyticsManagerProvider, benefitsDataSourceProvider);
  }

  // Static so the module method can be invoked with already resolved dependencies, bypassing the
  // providers.
  public static PromotionCodeDataSource providePromotionCodeDataSource(UserModule instance,
      ShopDataSource shopDataSource, UserDataSource userDataSource,
      AnalyticsManager analyticsManager, BenefitsDataSource benefitsDataSource) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null data source.
    return Preconditions.checkNotNullFromProvides(instance.providePromotionCodeDataSource(shopDataSource, userDataSource, analyticsManager, benefitsDataSource));
  }
}
