/*
 * Dagger factory for IntentUseCase. Its get resolves the Context Provider and passes the Context
 * to UtilModule.providesIntentUseCase through the static method of the same name. The empty
 * @ScopeMetadata marks the binding unscoped.
 */
package de.raldetec.app;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.usecase.IntentUseCase;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UtilModule_ProvidesIntentUseCaseFactory implements Factory<IntentUseCase> {
  public final UtilModule module;

  public final Provider<Context> contextProvider;

  public UtilModule_ProvidesIntentUseCaseFactory(UtilModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IntentUseCase get() {
    // The Context Provider is consulted on each call, and the module is asked for a use case each
    // time.
    return providesIntentUseCase(module, contextProvider.get());
  }

  public static UtilModule_ProvidesIntentUseCaseFactory create(UtilModule module,
      Provider<Context> contextProvider) {
    return new UtilModule_ProvidesIntentUseCaseFactory(module, contextProvider);
  }

  /**
   * The null check turns a null from the module into a NullPointerException at provision time.
   */
  public static IntentUseCase providesIntentUseCase(UtilModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesIntentUseCase(context));
  }
}
