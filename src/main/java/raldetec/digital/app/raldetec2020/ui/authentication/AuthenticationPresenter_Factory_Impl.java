/*
 * Implements the AuthenticationPresenter.Factory interface by forwarding each create call to an
 * AuthenticationPresenter_Factory. It also offers static helpers that wrap one such adapter in a
 * provider.
 */
package raldetec.digital.app.raldetec2020.ui.authentication;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import raldetec.digital.usermanagement.ui.login.sso.SsoLogin;

import javax.inject.Provider;

@DaggerGenerated
public final class AuthenticationPresenter_Factory_Impl implements AuthenticationPresenter.Factory {
  public final AuthenticationPresenter_Factory delegateFactory;

  public AuthenticationPresenter_Factory_Impl(AuthenticationPresenter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AuthenticationPresenter create(AuthenticationContract.View view,
      SsoLogin.Presenter ssoLoginPresenter) {
    // Both arguments pass through unchanged; the delegate adds the injected dependencies.
    return delegateFactory.get(view, ssoLoginPresenter);
  }

  /**
   * InstanceFactory hands back this same adapter on every get, so one adapter serves all callers
   * of the returned provider.
   */
  public static Provider<AuthenticationPresenter.Factory> create(
      AuthenticationPresenter_Factory delegateFactory) {
    return InstanceFactory.create(new AuthenticationPresenter_Factory_Impl(delegateFactory));
  }

  /**
   * Differs from the static create above only in the declared provider type.
   */
  public static dagger.internal.Provider<AuthenticationPresenter.Factory> createFactoryProvider(
      AuthenticationPresenter_Factory delegateFactory) {
    return InstanceFactory.create(new AuthenticationPresenter_Factory_Impl(delegateFactory));
  }
}
