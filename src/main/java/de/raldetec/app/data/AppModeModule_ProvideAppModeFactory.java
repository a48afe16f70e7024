/*
 * Supplies AppMode to dependency injection by calling AppModeModule.provideAppMode on the stored
 * module. It needs no other dependencies.
 */
package de.raldetec.app.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModeModule_ProvideAppModeFactory implements Factory<AppMode> {
  public final AppModeModule module;

  public AppModeModule_ProvideAppModeFactory(AppModeModule module) {
    this.module = module;
  }

  @Override
  public AppMode get() {
    // Calls the module on every get(); this factory holds no cached AppMode.
    return provideAppMode(module);
  }

  public static AppModeModule_ProvideAppModeFactory create(AppModeModule module) {
    return new AppModeModule_ProvideAppModeFactory(module);
  }

  public static AppMode provideAppMode(AppModeModule instance) {
    // A null AppMode from the module triggers NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAppMode());
  }
}
