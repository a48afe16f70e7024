/*
 * Implements PendingRegistrationPresenter.Factory by forwarding create(view) to the delegate's
 * get(view), so callers supply only the view. Both static methods build one adapter and wrap it in
 * an InstanceFactory, one typed as javax.inject.Provider and one as Dagger's internal Provider.
 * Each returns that single adapter on every get.
 */
package raldetec.digital.app.raldetec2020.ui.registration.pending;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PendingRegistrationPresenter_Factory_Impl implements PendingRegistrationPresenter.Factory {
  public final PendingRegistrationPresenter_Factory delegateFactory;

  public PendingRegistrationPresenter_Factory_Impl(
      PendingRegistrationPresenter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PendingRegistrationPresenter create(PendingRegistrationContract.View view) {
    return delegateFactory.get(view);
  }

  public static Provider<PendingRegistrationPresenter.Factory> create(
      PendingRegistrationPresenter_Factory delegateFactory) {
    return InstanceFactory.create(new PendingRegistrationPresenter_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<PendingRegistrationPresenter.Factory> createFactoryProvider(
      PendingRegistrationPresenter_Factory delegateFactory) {
    return InstanceFactory.create(new PendingRegistrationPresenter_Factory_Impl(delegateFactory));
  }
}
