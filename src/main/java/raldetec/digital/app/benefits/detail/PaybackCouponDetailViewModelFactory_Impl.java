/*
 * Adapts PaybackCouponDetailViewModel_Factory to the PaybackCouponDetailViewModelFactory
 * interface, forwarding each create(couponId) call to delegateFactory.get(couponId), so each call
 * yields a new view model.
 */
package raldetec.digital.app.benefits.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class PaybackCouponDetailViewModelFactory_Impl implements PaybackCouponDetailViewModelFactory {
  public final PaybackCouponDetailViewModel_Factory delegateFactory;

  public PaybackCouponDetailViewModelFactory_Impl(PaybackCouponDetailViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PaybackCouponDetailViewModel create(String couponId) {
    return delegateFactory.get(couponId);
  }

  public static Provider<PaybackCouponDetailViewModelFactory> create(
      PaybackCouponDetailViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PaybackCouponDetailViewModelFactory_Impl(delegateFactory));
  }

  /**
   * Both static methods build a new impl and wrap it in InstanceFactory, whose get() hands back
   * that one impl every time; they differ only in which Provider type they return.
   */
  public static dagger.internal.Provider<PaybackCouponDetailViewModelFactory> createFactoryProvider(
      PaybackCouponDetailViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PaybackCouponDetailViewModelFactory_Impl(delegateFactory));
  }
}
