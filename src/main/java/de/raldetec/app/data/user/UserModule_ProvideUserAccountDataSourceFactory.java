/*
 * Supplies a UserAccountDataSource by passing the UserDataSource from a provider to
 * UserModule.provideUserAccountDataSource. get resolves the provider each time and goes through
 * the static helper, which fails on a null result rather than returning it.
 */
package de.raldetec.app.data.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import raldetec.digital.app.raldetec2020.data.user.UserAccountDataSource;
import raldetec.digital.app.raldetec2020.data.user.UserDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserModule_ProvideUserAccountDataSourceFactory implements Factory<UserAccountDataSource> {
  public final UserModule module;

  public final Provider<UserDataSource> userDataSourceProvider;

  public UserModule_ProvideUserAccountDataSourceFactory(UserModule module,
      Provider<UserDataSource> userDataSourceProvider) {
    this.module = module;
    this.userDataSourceProvider = userDataSourceProvider;
  }

  @Override
  public UserAccountDataSource get() {
    // Nothing is cached here: every call reaches the module method anew, and the user data source
    // comes from the provider at call time.
    return provideUserAccountDataSource(module, userDataSourceProvider.get());
  }

  public static UserModule_ProvideUserAccountDataSourceFactory create(UserModule module,
      Provider<UserDataSource> userDataSourceProvider) {
    return new UserModule_ProvideUserAccountDataSourceFactory(module, userDataSourceProvider);
  }

  public static UserAccountDataSource provideUserAccountDataSource(UserModule instance,
      UserDataSource userDataSource) {
    // A null from the module method ends in a NullPointerException from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideUserAccountDataSource(userDataSource));
  }
}
