/*
 * Fills the analytics and shop dependencies of a NewsDetailPresenter. The providers are stored at
 * construction. injectMembers fetches one value from each and hands it to a static setter that
 * assigns the matching field, and those setters can also set a single field on their own.
 */
package raldetec.digital.app.raldetec2020.ui.news;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.data.shop.ShopDataSource;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NewsDetailPresenter_MembersInjector implements
    MembersInjector<NewsDetailPresenter> {
  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<ShopDataSource> shopDataSourceProvider;

  /**
   * Stores the providers in the order given without calling them, so a null provider fails only
   * when injectMembers reaches it.
   */
  public NewsDetailPresenter_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ShopDataSource> shopDataSourceProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.shopDataSourceProvider = shopDataSourceProvider;
  }

  public static MembersInjector<NewsDetailPresenter> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ShopDataSource> shopDataSourceProvider) {
    return new NewsDetailPresenter_MembersInjector(analyticsManagerProvider, shopDataSourceProvider);
  }

  /**
   * Analytics is assigned first, then shop data, so if the shop provider throws, analyticsManager
   * has already been set.
   */
  @Override
  public void injectMembers(NewsDetailPresenter instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectShopDataSource(instance, shopDataSourceProvider.get());
  }

  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.news.NewsDetailPresenter.analyticsManager")
  public static void injectAnalyticsManager(NewsDetailPresenter instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * Assigns the field directly, so it must be non-private; null is accepted and stored.
   */
  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.news.NewsDetailPresenter.shopDataSource")
  public static void injectShopDataSource(NewsDetailPresenter instance,
      ShopDataSource shopDataSource) {
    instance.shopDataSource = shopDataSource;
  }
}
