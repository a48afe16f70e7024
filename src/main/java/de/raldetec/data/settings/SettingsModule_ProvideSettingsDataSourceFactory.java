/*
 * Dagger factory that builds the SettingsDataSource. It resolves a Context and a RemoteDataSource
 * from their providers and passes both to SettingsModule.provideSettingsDataSource.
 */
package de.raldetec.data.settings;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.data.settings.remote.RemoteDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SettingsModule_ProvideSettingsDataSourceFactory implements Factory<SettingsDataSource> {
  public final SettingsModule module;

  public final Provider<Context> contextProvider;

  public final Provider<RemoteDataSource> remoteDataSourceProvider;

  public SettingsModule_ProvideSettingsDataSourceFactory(SettingsModule module,
      Provider<Context> contextProvider, Provider<RemoteDataSource> remoteDataSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public SettingsDataSource get() {
    // Both providers are resolved on every call, the context first and then the remote source,
    // before the module method runs.
    return provideSettingsDataSource(module, contextProvider.get(), remoteDataSourceProvider.get());
  }

  public static SettingsModule_ProvideSettingsDataSourceFactory create(SettingsModule module,
      Provider<Context> contextProvider, Provider<RemoteDataSource> remoteDataSourceProvider) {
    // Static entry used by the component to wire the module and both providers into a factory.
    return new SettingsModule_ProvideSettingsDataSourceFactory(module, contextProvider, remoteDataSourceProvider);
  }

  public static SettingsDataSource provideSettingsDataSource(SettingsModule instance,
      Context context, RemoteDataSource remoteDataSource) {
    // checkNotNullFromProvides makes a null from the module fail here instead of later.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsDataSource(context, remoteDataSource));
  }
}
