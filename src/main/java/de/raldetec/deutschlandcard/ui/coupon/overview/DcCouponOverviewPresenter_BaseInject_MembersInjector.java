/*
 * Populates the nested DcCouponOverviewPresenter.BaseInject holder with five collaborators: the
 * favorite shop manager, error data, analytics, and the two user data sources. One provider per
 * dependency is kept from construction, and nothing is resolved until injectMembers runs.
 * injectMembers then resolves the providers in a fixed sequence and passes each value to its own
 * static setter, which assigns the matching field of the holder. The outer presenter's own data
 * source is set by the separate DcCouponOverviewPresenter injector, so both injectors must run for
 * the presenter's dependencies to be complete.
 */
package de.raldetec.deutschlandcard.ui.coupon.overview;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.deutschlandcard.data.DcUserDataSource;

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource;
import raldetec.digital.app.raldetec2020.data.user.FavoriteShopManager;
import raldetec.digital.app.raldetec2020.data.user.UserDataSource;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DcCouponOverviewPresenter_BaseInject_MembersInjector implements MembersInjector<DcCouponOverviewPresenter.BaseInject> {
  private final Provider<FavoriteShopManager> favoriteShopManagerProvider;

  private final Provider<ErrorDataSource> errorDataSourceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<DcUserDataSource> dcUserDataSourceProvider;

  /**
   * Parameter order is favorite shops, errors, analytics, user data, then card user data, and
   * create takes the same order. Because each provider has a different type argument, swapping two
   * of them would not compile.
   */
  public DcCouponOverviewPresenter_BaseInject_MembersInjector(
      Provider<FavoriteShopManager> favoriteShopManagerProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<DcUserDataSource> dcUserDataSourceProvider) {
    this.favoriteShopManagerProvider = favoriteShopManagerProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.userDataSourceProvider = userDataSourceProvider;
    this.dcUserDataSourceProvider = dcUserDataSourceProvider;
  }

  public static MembersInjector<DcCouponOverviewPresenter.BaseInject> create(
      Provider<FavoriteShopManager> favoriteShopManagerProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<DcUserDataSource> dcUserDataSourceProvider) {
    return new DcCouponOverviewPresenter_BaseInject_MembersInjector(favoriteShopManagerProvider, errorDataSourceProvider, analyticsManagerProvider, userDataSourceProvider, dcUserDataSourceProvider);
  }

  /**
   * Each provider is resolved just before its field is assigned, in the order shown here rather
   * than the alphabetical order of the setters below. If one provider throws, the fields before it
   * are already set and the rest keep their previous values. A null instance fails with a
   * NullPointerException on the first assignment, after the favorite shop manager provider has
   * already been asked for a value.
   */
  @Override
  public void injectMembers(DcCouponOverviewPresenter.BaseInject instance) {
    injectFavoriteShopManager(instance, favoriteShopManagerProvider.get());
    injectErrorDataSource(instance, errorDataSourceProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectUserDataSource(instance, userDataSourceProvider.get());
    injectDcUserDataSource(instance, dcUserDataSourceProvider.get());
  }

  /**
   * The setters write straight into the holder's fields, so those fields must be visible from this
   * package. Each setter can be called alone to replace one dependency.
   */
  @InjectedFieldSignature("de.raldetec.deutschlandcard.ui.coupon.overview.DcCouponOverviewPresenter.BaseInject.analyticsManager")
  public static void injectAnalyticsManager(DcCouponOverviewPresenter.BaseInject instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("de.raldetec.deutschlandcard.ui.coupon.overview.DcCouponOverviewPresenter.BaseInject.dcUserDataSource")
  public static void injectDcUserDataSource(DcCouponOverviewPresenter.BaseInject instance,
      DcUserDataSource dcUserDataSource) {
    instance.dcUserDataSource = dcUserDataSource;
  }

  @InjectedFieldSignature("de.raldetec.deutschlandcard.ui.coupon.overview.DcCouponOverviewPresenter.BaseInject.errorDataSource")
  public static void injectErrorDataSource(DcCouponOverviewPresenter.BaseInject instance,
      ErrorDataSource errorDataSource) {
    instance.errorDataSource = errorDataSource;
  }

  @InjectedFieldSignature("de.raldetec.deutschlandcard.ui.coupon.overview.DcCouponOverviewPresenter.BaseInject.favoriteShopManager")
  public static void injectFavoriteShopManager(DcCouponOverviewPresenter.BaseInject instance,
      FavoriteShopManager favoriteShopManager) {
    instance.favoriteShopManager = favoriteShopManager;
  }

  @InjectedFieldSignature("de.raldetec.deutschlandcard.ui.coupon.overview.DcCouponOverviewPresenter.BaseInject.userDataSource")
  public static void injectUserDataSource(DcCouponOverviewPresenter.BaseInject instance,
      UserDataSource userDataSource) {
    instance.userDataSource = userDataSource;
  }
}
