/*
 * Gives callers a Raldetec2020Presenter.Factory that holds one delegate and asks it for each
 * presenter. The static create and createFactoryProvider both wrap a freshly made adapter in an
 * InstanceFactory, differing only in whether the returned type is the javax.inject or the
 * dagger.internal Provider.
 */
package raldetec.digital.app.raldetec2020.ui.overview;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import raldetec.digital.usermanagement.ui.login.sso.SsoLogin;

import javax.inject.Provider;

/**
 * Implements Raldetec2020Presenter.Factory by forwarding the three caller values to
 * Raldetec2020Presenter_Factory.get, which supplies the rest.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Raldetec2020Presenter_Factory_Impl implements Raldetec2020Presenter.Factory {
  // Set once in the constructor; every create call goes through this same delegate.
  public final Raldetec2020Presenter_Factory delegateFactory;

  public Raldetec2020Presenter_Factory_Impl(Raldetec2020Presenter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public Raldetec2020Presenter create(Raldetec2020Contract.View view, Activity activity,
      SsoLogin.Presenter ssoLoginPresenter) {
    return delegateFactory.get(view, activity, ssoLoginPresenter);
  }

  public static Provider<Raldetec2020Presenter.Factory> create(
      Raldetec2020Presenter_Factory delegateFactory) {
    return InstanceFactory.create(new Raldetec2020Presenter_Factory_Impl(delegateFactory));
  }

  // Each call makes a new adapter, so two calls give two distinct Factory objects over the same
  // delegate.
  public static dagger.internal.Provider<Raldetec2020Presenter.Factory> createFactoryProvider(
      Raldetec2020Presenter_Factory delegateFactory) {
    return InstanceFactory.create(new Raldetec2020Presenter_Factory_Impl(delegateFactory));
  }
}
