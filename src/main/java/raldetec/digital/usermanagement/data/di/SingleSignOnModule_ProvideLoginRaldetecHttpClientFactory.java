/*
 * Produces a named OkHttpClient by passing the SessionInfoProvider from its provider to
 * SingleSignOnModule.provideLoginRaldetecHttpClient. get() differs from the static
 * provideLoginRaldetecHttpClient only in resolving the dependency itself. Both paths end in
 * checkNotNullFromProvides, which turns a null client into an exception.
 */
package raldetec.digital.usermanagement.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.data.session.SessionInfoProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SingleSignOnModule_ProvideLoginRaldetecHttpClientFactory implements Factory<OkHttpClient> {
  public final SingleSignOnModule module;

  public final Provider<SessionInfoProvider> sessionInfoProvider;

  public SingleSignOnModule_ProvideLoginRaldetecHttpClientFactory(SingleSignOnModule module,
      Provider<SessionInfoProvider> sessionInfoProvider) {
    this.module = module;
    this.sessionInfoProvider = sessionInfoProvider;
  }

  @Override
  public OkHttpClient get() {
    // Nothing is cached here, so a second get() asks the module for another client; sharing one
    // instance relies on the scope being applied around this factory.
    return provideLoginRaldetecHttpClient(module, sessionInfoProvider.get());
  }

  public static SingleSignOnModule_ProvideLoginRaldetecHttpClientFactory create(
      SingleSignOnModule module, Provider<SessionInfoProvider> sessionInfoProvider) {
    return new SingleSignOnModule_ProvideLoginRaldetecHttpClientFactory(module, sessionInfoProvider);
  }

  public static OkHttpClient provideLoginRaldetecHttpClient(SingleSignOnModule module,
      SessionInfoProvider sessionInfoProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideLoginRaldetecHttpClient(sessionInfoProvider));
  }
}
