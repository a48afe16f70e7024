/*
 * Adapts LoginPresenter_Factory to the LoginPresenter.Factory interface so callers can create a
 * presenter from just a view: create(view) forwards to the delegate's get(view). The two static
 * methods each wrap a new adapter in InstanceFactory, which returns that same adapter on every
 * get.
 */
package raldetec.digital.usermanagement.ui.login.sso;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class LoginPresenter_Factory_Impl implements LoginPresenter.Factory {
  public final LoginPresenter_Factory delegateFactory;

  public LoginPresenter_Factory_Impl(LoginPresenter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LoginPresenter create(SsoLogin.View view) {
    return delegateFactory.get(view);
  }

  public static Provider<LoginPresenter.Factory> create(LoginPresenter_Factory delegateFactory) {
    return InstanceFactory.create(new LoginPresenter_Factory_Impl(delegateFactory));
  }

  /**
   * Same as create, but typed as Dagger's own Provider interface.
   */
  public static dagger.internal.Provider<LoginPresenter.Factory> createFactoryProvider(
      LoginPresenter_Factory delegateFactory) {
    return InstanceFactory.create(new LoginPresenter_Factory_Impl(delegateFactory));
  }
}
