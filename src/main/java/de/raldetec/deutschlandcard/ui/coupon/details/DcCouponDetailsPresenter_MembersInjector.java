/*
 * Fills the data-source and analytics fields of a DcCouponDetailsPresenter that already exists,
 * using one provider per dependency. injectMembers resolves each provider and passes the value to
 * a matching static setter. Those setters can also be called alone to set a single field.
 */
package de.raldetec.deutschlandcard.ui.coupon.details;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.deutschlandcard.data.DcDataSource;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DcCouponDetailsPresenter_MembersInjector implements MembersInjector<DcCouponDetailsPresenter> {
  private final Provider<DcDataSource> dcDataSourceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public DcCouponDetailsPresenter_MembersInjector(
      Provider<DcDataSource> dcDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dcDataSourceProvider = dcDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<DcCouponDetailsPresenter> create(
      Provider<DcDataSource> dcDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new DcCouponDetailsPresenter_MembersInjector(dcDataSourceProvider, analyticsManagerProvider);
  }

  /**
   * Fields are set one after another, data source first. If the analytics provider throws, the
   * presenter is left with dcDataSource set but analyticsManager unchanged.
   */
  @Override
  public void injectMembers(DcCouponDetailsPresenter instance) {
    injectDcDataSource(instance, dcDataSourceProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible within this package. The annotation
   * records which field this method fills.
   */
  @InjectedFieldSignature("de.raldetec.deutschlandcard.ui.coupon.details.DcCouponDetailsPresenter.analyticsManager")
  public static void injectAnalyticsManager(DcCouponDetailsPresenter instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("de.raldetec.deutschlandcard.ui.coupon.details.DcCouponDetailsPresenter.dcDataSource")
  public static void injectDcDataSource(DcCouponDetailsPresenter instance,
      DcDataSource dcDataSource) {
    instance.dcDataSource = dcDataSource;
  }
}
