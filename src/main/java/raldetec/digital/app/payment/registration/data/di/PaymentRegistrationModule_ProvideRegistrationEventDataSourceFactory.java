/*
 * Dagger factory that obtains the EventDataSource of RegistrationEvent from
 * PaymentRegistrationModule. It needs no inputs besides the module, so get() simply delegates to
 * the static helper with the stored module.
 */
package raldetec.digital.app.payment.registration.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.data.events.EventDataSource;

import raldetec.digital.app.payment.registration.data.RegistrationEvent;

/**
 * The scope metadata names the registration scope, but nothing in this class memoizes the result,
 * so every get() calls the module's method again.
 */
@ScopeMetadata("de.raldetec.payment.registration.RegistrationScope")
@QualifierMetadata
@DaggerGenerated
public final class PaymentRegistrationModule_ProvideRegistrationEventDataSourceFactory implements Factory<EventDataSource<RegistrationEvent>> {
  public final PaymentRegistrationModule module;

  public PaymentRegistrationModule_ProvideRegistrationEventDataSourceFactory(
      PaymentRegistrationModule module) {
    this.module = module;
  }

  @Override
  public EventDataSource<RegistrationEvent> get() {
    return provideRegistrationEventDataSource(module);
  }

  public static PaymentRegistrationModule_ProvideRegistrationEventDataSourceFactory create(
      PaymentRegistrationModule module) {
    return new PaymentRegistrationModule_ProvideRegistrationEventDataSourceFactory(module);
  }

  public static EventDataSource<RegistrationEvent> provideRegistrationEventDataSource(
      PaymentRegistrationModule instance) {
    // Throws an exception instead of returning null if the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideRegistrationEventDataSource());
  }
}
