/*
 * Produces the UserRegistrationData by calling UserManagementModule.provideUserRegistrationData,
 * which takes no arguments, and rejects a null result. get() returns a new result from the module
 * each time. DaggerUserManagementComponent keeps one instance per component by wrapping this
 * factory in DoubleCheck, which is how its MailVerificationViewModel instances share it.
 */
package raldetec.digital.usermanagement.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import raldetec.digital.usermanagement.data.registration.UserRegistrationData;

@ScopeMetadata("de.raldetec.ui.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserManagementModule_ProvideUserRegistrationDataFactory implements Factory<UserRegistrationData> {
  public final UserManagementModule module;

  public UserManagementModule_ProvideUserRegistrationDataFactory(UserManagementModule module) {
    this.module = module;
  }

  @Override
  public UserRegistrationData get() {
    return provideUserRegistrationData(module);
  }

  public static UserManagementModule_ProvideUserRegistrationDataFactory create(
      UserManagementModule module) {
    return new UserManagementModule_ProvideUserRegistrationDataFactory(module);
  }

  public static UserRegistrationData provideUserRegistrationData(UserManagementModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideUserRegistrationData());
  }
}
