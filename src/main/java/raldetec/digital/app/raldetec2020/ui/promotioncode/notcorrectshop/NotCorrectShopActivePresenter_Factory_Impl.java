/*
 * Adapts NotCorrectShopActivePresenter_Factory to the NotCorrectShopActivePresenter.Factory
 * interface. A caller supplies only the view and the login presenter, and the delegate fills the
 * seven injected fields.
 */
package raldetec.digital.app.raldetec2020.ui.promotioncode.notcorrectshop;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import raldetec.digital.usermanagement.ui.login.sso.SsoLogin;

import javax.inject.Provider;

@DaggerGenerated
public final class NotCorrectShopActivePresenter_Factory_Impl implements NotCorrectShopActivePresenter.Factory {
  public final NotCorrectShopActivePresenter_Factory delegateFactory;

  public NotCorrectShopActivePresenter_Factory_Impl(
      NotCorrectShopActivePresenter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NotCorrectShopActivePresenter create(NotCorrectShopActiveContract.View view,
      SsoLogin.Presenter loginPresenter) {
    return delegateFactory.get(view, loginPresenter);
  }

  public static Provider<NotCorrectShopActivePresenter.Factory> create(
      NotCorrectShopActivePresenter_Factory delegateFactory) {
    // InstanceFactory wraps one adapter, so every get on the returned provider yields the same
    // object; createFactoryProvider differs only in returning Dagger's internal Provider type.
    return InstanceFactory.create(new NotCorrectShopActivePresenter_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<NotCorrectShopActivePresenter.Factory> createFactoryProvider(
      NotCorrectShopActivePresenter_Factory delegateFactory) {
    return InstanceFactory.create(new NotCorrectShopActivePresenter_Factory_Impl(delegateFactory));
  }
}
