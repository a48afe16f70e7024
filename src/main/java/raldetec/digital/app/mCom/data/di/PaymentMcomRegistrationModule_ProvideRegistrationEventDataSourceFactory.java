/*
 * Supplies an EventDataSource of RegistrationEvent through Dagger's Factory contract. It depends
 * only on the stored module: get() calls the module's provideRegistrationEventDataSource with no
 * other inputs.
 */
package raldetec.digital.app.mCom.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.data.events.EventDataSource;

import raldetec.digital.app.payment.registration.data.RegistrationEvent;

@ScopeMetadata("de.raldetec.payment.registration.RegistrationScope")
@QualifierMetadata
@DaggerGenerated
public final class PaymentMcomRegistrationModule_ProvideRegistrationEventDataSourceFactory implements Factory<EventDataSource<RegistrationEvent>> {
  public final PaymentMcomRegistrationModule module;

  public PaymentMcomRegistrationModule_ProvideRegistrationEventDataSourceFactory(
      PaymentMcomRegistrationModule module) {
    this.module = module;
  }

  @Override
  public EventDataSource<RegistrationEvent> get() {
    // There is no caching here. Each call returns whatever the module method returns, so event
    // producers and consumers share one source only if the module or a scoping wrapper hands back
    // the same object.
    return provideRegistrationEventDataSource(module);
  }

  public static PaymentMcomRegistrationModule_ProvideRegistrationEventDataSourceFactory create(
      PaymentMcomRegistrationModule module) {
    return new PaymentMcomRegistrationModule_ProvideRegistrationEventDataSourceFactory(module);
  }

  public static EventDataSource<RegistrationEvent> provideRegistrationEventDataSource(
      PaymentMcomRegistrationModule instance) {
    // A null return from the module throws NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideRegistrationEventDataSource());
  }
}
