/*
 * Builds PushRegistrationUseCase objects from three injected providers: each get() call takes one
 * Sdk, one GlobalPreferencesDataSource and one Context from them and passes them to the
 * constructor in that order. The static create() wires up a factory from providers. newInstance()
 * skips providers entirely, for callers that already hold the three dependencies.
 */
package de.raldetec.app.data.user.usecases;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.data.preferences.GlobalPreferencesDataSource;
import de.raldetec.sdk.Sdk;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PushRegistrationUseCase_Factory implements Factory<PushRegistrationUseCase> {
  public final Provider<Sdk> sdkProvider;

  public final Provider<GlobalPreferencesDataSource> preferencesDataSourceProvider;

  public final Provider<Context> contextProvider;

  public PushRegistrationUseCase_Factory(Provider<Sdk> sdkProvider,
      Provider<GlobalPreferencesDataSource> preferencesDataSourceProvider,
      Provider<Context> contextProvider) {
    this.sdkProvider = sdkProvider;
    this.preferencesDataSourceProvider = preferencesDataSourceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PushRegistrationUseCase get() {
    // Every call asks each provider anew. Whether the same Sdk or Context is reused therefore
    // depends on how those providers are scoped, not on this factory.
    return newInstance(sdkProvider.get(), preferencesDataSourceProvider.get(), contextProvider.get());
  }

  public static PushRegistrationUseCase_Factory create(Provider<Sdk> sdkProvider,
      Provider<GlobalPreferencesDataSource> preferencesDataSourceProvider,
      Provider<Context> contextProvider) {
    return new PushRegistrationUseCase_Factory(sdkProvider, preferencesDataSourceProvider, contextProvider);
  }

  public static PushRegistrationUseCase newInstance(Sdk sdk,
      GlobalPreferencesDataSource preferencesDataSource, Context context) {
    return new PushRegistrationUseCase(sdk, preferencesDataSource, context);
  }
}
