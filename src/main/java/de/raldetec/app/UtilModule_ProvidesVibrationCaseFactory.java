/*
 * Supplies a VibrationUseCase to dependency injection. get() takes a Context from its provider and
 * passes it, with the stored UtilModule, to providesVibrationCase, which calls the module and
 * rejects a null result.
 */
package de.raldetec.app;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.app.usecase.VibrationUseCase;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UtilModule_ProvidesVibrationCaseFactory implements Factory<VibrationUseCase> {
  public final UtilModule module;

  public final Provider<Context> contextProvider;

  public UtilModule_ProvidesVibrationCaseFactory(UtilModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public VibrationUseCase get() {
    // Nothing is cached, so every call resolves the Context again and asks the module for another
    // value.
    return providesVibrationCase(module, contextProvider.get());
  }

  public static UtilModule_ProvidesVibrationCaseFactory create(UtilModule module,
      Provider<Context> contextProvider) {
    return new UtilModule_ProvidesVibrationCaseFactory(module, contextProvider);
  }

  public static VibrationUseCase providesVibrationCase(UtilModule instance, Context context) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesVibrationCase(context));
  }
}
