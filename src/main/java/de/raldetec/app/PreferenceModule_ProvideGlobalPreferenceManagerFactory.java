/*
 * Dagger factory for GlobalPreferencesDataSource that forwards the Context to
 * PreferenceModule.provideGlobalPreferences. The Singleton @ScopeMetadata only records the scope.
 * Its get asks the module on every call, and the module returns the preset or builds a new
 * GlobalPreferencesManager, so single-instance behaviour relies on the caching wrapped around this
 * factory.
 */
package de.raldetec.app;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.data.preferences.GlobalPreferencesDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PreferenceModule_ProvideGlobalPreferenceManagerFactory implements Factory<GlobalPreferencesDataSource> {
  public final PreferenceModule module;

  public final Provider<Context> contextProvider;

  public PreferenceModule_ProvideGlobalPreferenceManagerFactory(PreferenceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GlobalPreferencesDataSource get() {
    // Resolves the Context first, even when the module holds a preset and will not use it.
    return provideGlobalPreferenceManager(module, contextProvider.get());
  }

  public static PreferenceModule_ProvideGlobalPreferenceManagerFactory create(
      PreferenceModule module, Provider<Context> contextProvider) {
    return new PreferenceModule_ProvideGlobalPreferenceManagerFactory(module, contextProvider);
  }

  public static GlobalPreferencesDataSource provideGlobalPreferenceManager(PreferenceModule instance,
      Context context) {
    // A null result from the module ends in a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideGlobalPreferences(context));
  }
}
