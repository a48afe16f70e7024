/*
 * Dagger factory for Context. Its get returns the Context stored in UiModule after a null check in
 * provideContext. No Provider is needed because the value already lives in the module.
 */
package de.raldetec.app;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UiModule_ProvideContextFactory implements Factory<Context> {
  public final UiModule module;

  public UiModule_ProvideContextFactory(UiModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static UiModule_ProvideContextFactory create(UiModule module) {
    return new UiModule_ProvideContextFactory(module);
  }

  /**
   * A null Context passed to the UiModule constructor is not rejected there; this check is what
   * fails on the first request.
   */
  public static Context provideContext(UiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getContext());
  }
}
