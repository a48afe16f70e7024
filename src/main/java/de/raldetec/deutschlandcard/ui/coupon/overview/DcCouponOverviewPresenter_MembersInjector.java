/*
 * Injects only the DcDataSource into an existing DcCouponOverviewPresenter. The presenter's other
 * collaborators belong to its nested BaseInject holder, which has its own injector. injectMembers
 * resolves the single provider on each call and delegates to the static setter.
 */
package de.raldetec.deutschlandcard.ui.coupon.overview;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.raldetec.deutschlandcard.data.DcDataSource;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DcCouponOverviewPresenter_MembersInjector implements MembersInjector<DcCouponOverviewPresenter> {
  private final Provider<DcDataSource> dcDataSourceProvider;

  public DcCouponOverviewPresenter_MembersInjector(Provider<DcDataSource> dcDataSourceProvider) {
    this.dcDataSourceProvider = dcDataSourceProvider;
  }

  public static MembersInjector<DcCouponOverviewPresenter> create(
      Provider<DcDataSource> dcDataSourceProvider) {
    return new DcCouponOverviewPresenter_MembersInjector(dcDataSourceProvider);
  }

  @Override
  public void injectMembers(DcCouponOverviewPresenter instance) {
    injectDcDataSource(instance, dcDataSourceProvider.get());
  }

  /**
   * Assigns the presenter's field directly, so the field must be non-private. A repeat call
   * overwrites the earlier data source.
   */
  @InjectedFieldSignature("de.raldetec.deutschlandcard.ui.coupon.overview.DcCouponOverviewPresenter.dcDataSource")
  public static void injectDcDataSource(DcCouponOverviewPresenter instance,
      DcDataSource dcDataSource) {
    instance.dcDataSource = dcDataSource;
  }
}
