/*
 * Supplies SharedPreferences by resolving a Context and passing it to
 * DcModule.provideSharedPreferences. The static helper checks the result with
 * Preconditions.checkNotNullFromProvides, and get() delegates to it.
 */
package de.raldetec.deutschlandcard.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("de.raldetec.ui.ApplicationScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DcModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final DcModule module;

  private final Provider<Context> contextProvider;

  public DcModule_ProvideSharedPreferencesFactory(DcModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is fetched on every call rather than at construction, and no result is kept, so
    // each get() invokes the module method again.
    return provideSharedPreferences(module, contextProvider.get());
  }

  public static DcModule_ProvideSharedPreferencesFactory create(DcModule module,
      Provider<Context> contextProvider) {
    return new DcModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(DcModule instance, Context context) {
    // A null from provideSharedPreferences becomes a NullPointerException here instead of reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(context));
  }
}
