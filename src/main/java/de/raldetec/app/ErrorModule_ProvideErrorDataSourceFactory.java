/*
 * Dagger factory for ErrorDataSource. Its get resolves the SettingsDataSource Provider and passes
 * the result to ErrorModule.errorDataSource through the static provideErrorDataSource. The
 * @ScopeMetadata only records Singleton scope: get itself builds a new ErrorRepository on each
 * call, and reuse depends on whatever caches this factory.
 */
package de.raldetec.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.data.settings.SettingsDataSource;

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ErrorModule_ProvideErrorDataSourceFactory implements Factory<ErrorDataSource> {
  public final ErrorModule module;

  public final Provider<SettingsDataSource> sourceProvider;

  public ErrorModule_ProvideErrorDataSourceFactory(ErrorModule module,
      Provider<SettingsDataSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ErrorDataSource get() {
    return provideErrorDataSource(module, sourceProvider.get());
  }

  public static ErrorModule_ProvideErrorDataSourceFactory create(ErrorModule module,
      Provider<SettingsDataSource> sourceProvider) {
    return new ErrorModule_ProvideErrorDataSourceFactory(module, sourceProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException when the module returns null, so a null
   * value never enters the graph.
   */
  public static ErrorDataSource provideErrorDataSource(ErrorModule instance,
      SettingsDataSource source) {
    return Preconditions.checkNotNullFromProvides(instance.errorDataSource(source));
  }
}
