/*
 * Dagger factory that builds VibrationUseCase from an Android Context. create keeps the Context
 * provider, and each get call reads it and passes it to newInstance, which constructs a new
 * VibrationUseCase.
 */
package de.raldetec.app.usecase;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VibrationUseCase_Factory implements Factory<VibrationUseCase> {
  public final Provider<Context> contextProvider;

  public VibrationUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VibrationUseCase get() {
    return newInstance(contextProvider.get());
  }

  public static VibrationUseCase_Factory create(Provider<Context> contextProvider) {
    return new VibrationUseCase_Factory(contextProvider);
  }

  // Static constructor call usable without Dagger, for example in tests, given a Context.
  public static VibrationUseCase newInstance(Context context) {
    return new VibrationUseCase(context);
  }
}
