/*
 * Builds an AuthStateManager by passing a SharedPreferences from its provider to
 * SingleSignOnModule.provideAuthStateManager. get() resolves that dependency and forwards to the
 * static provideAuthStateManager. checkNotNullFromProvides then throws if the module returned
 * null. The Singleton scope is only recorded as metadata here. get() calls the module anew each
 * time, so sharing one instance depends on the caller wrapping this factory, for example in
 * DoubleCheck.
 */
package raldetec.digital.usermanagement.data.di;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import raldetec.digital.usermanagement.data.sso.AuthStateManager;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SingleSignOnModule_ProvideAuthStateManagerFactory implements Factory<AuthStateManager> {
  public final SingleSignOnModule module;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public SingleSignOnModule_ProvideAuthStateManagerFactory(SingleSignOnModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AuthStateManager get() {
    // The preferences are fetched from the provider on each call, before the module method runs.
    return provideAuthStateManager(module, sharedPreferencesProvider.get());
  }

  public static SingleSignOnModule_ProvideAuthStateManagerFactory create(SingleSignOnModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SingleSignOnModule_ProvideAuthStateManagerFactory(module, sharedPreferencesProvider);
  }

  public static AuthStateManager provideAuthStateManager(SingleSignOnModule module,
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(module.provideAuthStateManager(sharedPreferences));
  }
}
