/*
 * Dagger factory for Sdk. Its get returns the Sdk held by UiModule after a null check, and no
 * other dependency is resolved.
 */
package de.raldetec.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.sdk.Sdk;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UiModule_ProvideSdkFactory implements Factory<Sdk> {
  public final UiModule module;

  public UiModule_ProvideSdkFactory(UiModule module) {
    this.module = module;
  }

  @Override
  public Sdk get() {
    return provideSdk(module);
  }

  public static UiModule_ProvideSdkFactory create(UiModule module) {
    return new UiModule_ProvideSdkFactory(module);
  }

  /**
   * A null Sdk passed to UiModule slips through construction and fails here with a
   * NullPointerException.
   */
  public static Sdk provideSdk(UiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getSdk());
  }
}
