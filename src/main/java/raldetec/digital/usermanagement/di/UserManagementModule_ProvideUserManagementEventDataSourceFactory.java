/*
 * Produces the EventDataSource for UserManagementEvent by calling
 * UserManagementModule.provideUserManagementEventDataSource, which takes no arguments. Its
 * ApplicationScope annotation is only metadata, and get() calls the module every time.
 * DaggerUserManagementComponent wraps this factory in DoubleCheck to keep one instance per
 * component. A null from the module becomes an exception through checkNotNullFromProvides.
 */
package raldetec.digital.usermanagement.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.data.events.EventDataSource;

import raldetec.digital.usermanagement.data.UserManagementEvent;

@ScopeMetadata("de.raldetec.ui.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserManagementModule_ProvideUserManagementEventDataSourceFactory implements Factory<EventDataSource<UserManagementEvent>> {
  public final UserManagementModule module;

  public UserManagementModule_ProvideUserManagementEventDataSourceFactory(
      UserManagementModule module) {
    this.module = module;
  }

  @Override
  public EventDataSource<UserManagementEvent> get() {
    return provideUserManagementEventDataSource(module);
  }

  public static UserManagementModule_ProvideUserManagementEventDataSourceFactory create(
      UserManagementModule module) {
    return new UserManagementModule_ProvideUserManagementEventDataSourceFactory(module);
  }

  public static EventDataSource<UserManagementEvent> provideUserManagementEventDataSource(
      UserManagementModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideUserManagementEventDataSource());
  }
}
