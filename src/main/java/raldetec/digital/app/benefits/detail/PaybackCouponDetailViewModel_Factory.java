/*
 * Creates PaybackCouponDetailViewModel objects from a coupon id given at call time plus a
 * PaybackDataSource and a UserDataSource taken from providers. It cannot serve as a no-argument
 * Factory, since get() needs the couponId; PaybackCouponDetailViewModelFactory_Impl calls it on
 * the caller's behalf.
 */
package raldetec.digital.app.benefits.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.app.data.payback.datasource.PaybackDataSource;

import raldetec.digital.app.raldetec2020.data.user.UserDataSource;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaybackCouponDetailViewModel_Factory {
  public final Provider<PaybackDataSource> paybackDataSourceProvider;

  public final Provider<UserDataSource> userDataSourceProvider;

  public PaybackCouponDetailViewModel_Factory(
      Provider<PaybackDataSource> paybackDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider) {
    this.paybackDataSourceProvider = paybackDataSourceProvider;
    this.userDataSourceProvider = userDataSourceProvider;
  }

  // Each call asks both providers again and builds a new view model; couponId is passed through
  // unchanged, including null or empty values.
  public PaybackCouponDetailViewModel get(String couponId) {
    return newInstance(couponId, paybackDataSourceProvider.get(), userDataSourceProvider.get());
  }

  public static PaybackCouponDetailViewModel_Factory create(
      Provider<PaybackDataSource> paybackDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider) {
    return new PaybackCouponDetailViewModel_Factory(paybackDataSourceProvider, userDataSourceProvider);
  }

  // Static path that skips the providers.
  public static PaybackCouponDetailViewModel newInstance(String couponId,
      PaybackDataSource paybackDataSource, UserDataSource userDataSource) {
    return new PaybackCouponDetailViewModel(couponId, paybackDataSource, userDataSource);
  }
}
