/*
 * Produces a PaybackDataSource from PaybackModule for Dagger, feeding it a
 * GlobalPreferencesDataSource taken from a provider. The static create method and the constructor
 * only store the module and the provider, so nothing is resolved until get runs. Each get call
 * pulls the preferences source again and invokes the module method anew. The Singleton scope
 * metadata records the binding's scope, while reuse of one instance has to come from the component
 * that holds this factory.
 */
package de.raldetec.app.data.payback.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.app.data.payback.datasource.PaybackDataSource;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class PaybackModule_ProvidePaybackDataSourceFactory implements Factory<PaybackDataSource> {
  public final PaybackModule module;

  public final Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider;

  public PaybackModule_ProvidePaybackDataSourceFactory(PaybackModule module,
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider) {
    this.module = module;
    this.globalPreferencesDataSourceProvider = globalPreferencesDataSourceProvider;
  }

  @Override
  public PaybackDataSource get() {
    return providePaybackDataSource(module, globalPreferencesDataSourceProvider.get());
  }

  public static PaybackModule_ProvidePaybackDataSourceFactory create(PaybackModule module,
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider) {
    return new PaybackModule_ProvidePaybackDataSourceFactory(module, globalPreferencesDataSourceProvider);
  }

  public static PaybackDataSource providePaybackDataSource(PaybackModule instance,
      GlobalPreferencesDataSource globalPreferencesDataSource) {
    // A null from the module becomes a NullPointerException here, so get never returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePaybackDataSource(globalPreferencesDataSource));
  }
}
