/*
 * Supplies a DcCouponsOverviewHeaderViewHolder with its AnalyticsManager after the holder exists:
 * create wraps a provider, injectMembers pulls one value from it per call and hands it to the
 * static setter, which writes the holder's field directly.
 */
package de.raldetec.deutschlandcard.ui.coupon.overview.adapter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.raldetec.analytics.AnalyticsManager;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DcCouponsOverviewHeaderViewHolder_MembersInjector implements MembersInjector<DcCouponsOverviewHeaderViewHolder> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public DcCouponsOverviewHeaderViewHolder_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<DcCouponsOverviewHeaderViewHolder> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new DcCouponsOverviewHeaderViewHolder_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(DcCouponsOverviewHeaderViewHolder instance) {
    // Calls get on every injection, so whether holders share one AnalyticsManager depends on the
    // provider's binding, not on this class.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  @InjectedFieldSignature("de.raldetec.deutschlandcard.ui.coupon.overview.adapter.DcCouponsOverviewHeaderViewHolder.analyticsManager")
  public static void injectAnalyticsManager(DcCouponsOverviewHeaderViewHolder instance,
      AnalyticsManager analyticsManager) {
    // Plain field write, so the field must stay non-private and visible from this package for this
    // assignment to compile.
    instance.analyticsManager = analyticsManager;
  }
}
