/*
 * Builds a BiometricPromptUseCase for Dagger from nothing but the BiometricModule instance it
 * holds. Every get call delegates to the module's provideBiometricPromptUseCase, with no caching
 * here and no scope declared.
 */
package de.raldetec.app.data.biometric;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BiometricModule_ProvideBiometricPromptUseCaseFactory implements Factory<BiometricPromptUseCase> {
  public final BiometricModule module;

  public BiometricModule_ProvideBiometricPromptUseCaseFactory(BiometricModule module) {
    this.module = module;
  }

  @Override
  public BiometricPromptUseCase get() {
    return provideBiometricPromptUseCase(module);
  }

  public static BiometricModule_ProvideBiometricPromptUseCaseFactory create(BiometricModule module) {
    return new BiometricModule_ProvideBiometricPromptUseCaseFactory(module);
  }

  public static BiometricPromptUseCase provideBiometricPromptUseCase(BiometricModule instance) {
    // A null result from the module method is turned into a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideBiometricPromptUseCase());
  }
}
