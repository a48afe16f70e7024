/*
 * Adapts PromotionCodeAuthenticationPresenter_Factory to the
 * PromotionCodeAuthenticationPresenter.Factory interface, so code can ask for a presenter with
 * only a view and a login presenter. create hands both to the delegate's get, which adds the four
 * dependencies it resolves from its providers.
 */
package raldetec.digital.app.raldetec2020.ui.promotioncode.authentication;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import raldetec.digital.usermanagement.ui.login.sso.SsoLogin;

import javax.inject.Provider;

@DaggerGenerated
public final class PromotionCodeAuthenticationPresenter_Factory_Impl implements PromotionCodeAuthenticationPresenter.Factory {
  public final PromotionCodeAuthenticationPresenter_Factory delegateFactory;

  public PromotionCodeAuthenticationPresenter_Factory_Impl(
      PromotionCodeAuthenticationPresenter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PromotionCodeAuthenticationPresenter create(PromotionCodeAuthenticationContract.View view,
      SsoLogin.Presenter loginPresenter) {
    return delegateFactory.get(view, loginPresenter);
  }

  public static Provider<PromotionCodeAuthenticationPresenter.Factory> create(
      PromotionCodeAuthenticationPresenter_Factory delegateFactory) {
    // InstanceFactory wraps this single instance, so every get on the returned provider yields the
    // same adapter object; createFactoryProvider below does the same but returns Dagger's own
    // Provider type.
    return InstanceFactory.create(new PromotionCodeAuthenticationPresenter_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<PromotionCodeAuthenticationPresenter.Factory> createFactoryProvider(
      PromotionCodeAuthenticationPresenter_Factory delegateFactory) {
    return InstanceFactory.create(new PromotionCodeAuthenticationPresenter_Factory_Impl(delegateFactory));
  }
}
