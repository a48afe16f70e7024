/*
 * Supplies a SharedPreferences by passing a Context from its provider to
 * SingleSignOnModule.provideUserManagementSharedPreferences. Like the AuthStateManager binding, it
 * carries no qualifier, so it is matched by type alone. get() forwards to the static
 * provideUserManagementSharedPreferences, which throws when the module returns null.
 */
package raldetec.digital.usermanagement.data.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SingleSignOnModule_ProvideUserManagementSharedPreferencesFactory implements Factory<SharedPreferences> {
  public final SingleSignOnModule module;

  public final Provider<Context> contextProvider;

  public SingleSignOnModule_ProvideUserManagementSharedPreferencesFactory(SingleSignOnModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is requested anew on each call, and this factory keeps no reference to the
    // preferences it returns.
    return provideUserManagementSharedPreferences(module, contextProvider.get());
  }

  public static SingleSignOnModule_ProvideUserManagementSharedPreferencesFactory create(
      SingleSignOnModule module, Provider<Context> contextProvider) {
    return new SingleSignOnModule_ProvideUserManagementSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideUserManagementSharedPreferences(SingleSignOnModule module,
      Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideUserManagementSharedPreferences(context));
  }
}
