/*
 * Adapts OverviewPresenter_Factory to the OverviewPresenter.Factory interface, so callers create
 * presenters with only the five screen-specific values. create forwards them unchanged to the
 * delegate's get, which adds the provided dependencies. Both static methods wrap a new adapter in
 * an InstanceFactory, whose provider returns that one adapter on every get.
 */
package raldetec.digital.app.raldetec2020.ui.overview;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import de.raldetec.data.location.LocationSource;
import de.raldetec.deutschlandcard.ui.DcCouponActivationContract;

import raldetec.digital.usermanagement.ui.login.sso.SsoLogin;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OverviewPresenter_Factory_Impl implements OverviewPresenter.Factory {
  public final OverviewPresenter_Factory delegateFactory;

  public OverviewPresenter_Factory_Impl(OverviewPresenter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OverviewPresenter create(OverviewContract.View view,
      DcCouponActivationContract.View couponView, SsoLogin.Presenter ssoLoginPresenter,
      LocationSource locationSource, CoroutineScope scope) {
    // Argument order matches the delegate's get exactly; no value is checked or altered here.
    return delegateFactory.get(view, couponView, ssoLoginPresenter, locationSource, scope);
  }

  public static Provider<OverviewPresenter.Factory> create(
      OverviewPresenter_Factory delegateFactory) {
    return InstanceFactory.create(new OverviewPresenter_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<OverviewPresenter.Factory> createFactoryProvider(
      OverviewPresenter_Factory delegateFactory) {
    return InstanceFactory.create(new OverviewPresenter_Factory_Impl(delegateFactory));
  }
}
