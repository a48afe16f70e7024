/*
 * Dagger factory that yields the RemoteDataSource by calling
 * SettingsModule.provideRemoteDataSource, which takes no inputs.
 */
package de.raldetec.data.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.data.settings.remote.RemoteDataSource;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SettingsModule_ProvideRemoteDataSourceFactory implements Factory<RemoteDataSource> {
  public final SettingsModule module;

  public SettingsModule_ProvideRemoteDataSourceFactory(SettingsModule module) {
    this.module = module;
  }

  @Override
  public RemoteDataSource get() {
    // Every call runs the module method again. Keeping one instance is the component's job.
    return provideRemoteDataSource(module);
  }

  public static SettingsModule_ProvideRemoteDataSourceFactory create(SettingsModule module) {
    return new SettingsModule_ProvideRemoteDataSourceFactory(module);
  }

  public static RemoteDataSource provideRemoteDataSource(SettingsModule instance) {
    // Throws if the module returns null rather than passing it on.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteDataSource());
  }
}
