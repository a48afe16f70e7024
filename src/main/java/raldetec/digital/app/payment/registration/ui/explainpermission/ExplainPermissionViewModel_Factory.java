/*
 * Lets Dagger create ExplainPermissionViewModel, whose only dependency is the event source for
 * registration events. get fetches that source from the stored provider and passes it through
 * newInstance to the constructor, and create is the static entry point the component uses to build
 * the factory.
 */
package raldetec.digital.app.payment.registration.ui.explainpermission;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.data.events.EventDataSource;

import raldetec.digital.app.payment.registration.data.RegistrationEvent;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ExplainPermissionViewModel_Factory implements Factory<ExplainPermissionViewModel> {
  public final Provider<EventDataSource<RegistrationEvent>> eventDataSourceProvider;

  public ExplainPermissionViewModel_Factory(
      Provider<EventDataSource<RegistrationEvent>> eventDataSourceProvider) {
    this.eventDataSourceProvider = eventDataSourceProvider;
  }

  @Override
  public ExplainPermissionViewModel get() {
    // Every call constructs a separate view model, even when the provider returns the same event
    // source each time.
    return newInstance(eventDataSourceProvider.get());
  }

  public static ExplainPermissionViewModel_Factory create(
      Provider<EventDataSource<RegistrationEvent>> eventDataSourceProvider) {
    return new ExplainPermissionViewModel_Factory(eventDataSourceProvider);
  }

  public static ExplainPermissionViewModel newInstance(
      EventDataSource<RegistrationEvent> eventDataSource) {
    return new ExplainPermissionViewModel(eventDataSource);
  }
}
