/*
 * Dagger factory for GenussPreferencesDataSource. Its get reads the Context Provider and hands the
 * result to PreferenceModule.provideGenussPreferences via the static
 * provideGenussPreferenceManager. The empty @ScopeMetadata marks the binding unscoped, so each get
 * asks the module again.
 */
package de.raldetec.app;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.data.preferences.GenussPreferencesDataSource;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreferenceModule_ProvideGenussPreferenceManagerFactory implements Factory<GenussPreferencesDataSource> {
  public final PreferenceModule module;

  public final Provider<Context> contextProvider;

  public PreferenceModule_ProvideGenussPreferenceManagerFactory(PreferenceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GenussPreferencesDataSource get() {
    // The Context is fetched even when the module returns its preset instance and ignores the
    // Context.
    return provideGenussPreferenceManager(module, contextProvider.get());
  }

  public static PreferenceModule_ProvideGenussPreferenceManagerFactory create(
      PreferenceModule module, Provider<Context> contextProvider) {
    return new PreferenceModule_ProvideGenussPreferenceManagerFactory(module, contextProvider);
  }

  /**
   * Turns a null from the module into a NullPointerException before it reaches any consumer.
   */
  public static GenussPreferencesDataSource provideGenussPreferenceManager(PreferenceModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideGenussPreferences(context));
  }
}
