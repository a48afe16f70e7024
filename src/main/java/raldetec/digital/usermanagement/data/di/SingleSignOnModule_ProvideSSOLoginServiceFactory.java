/*
 * Assembles the SsoDataSource from seven dependencies: Context, AuthStateManager,
 * SharedPreferences, CustomerServiceApi, OkHttpClient, ErrorDataSource and SessionInfoProvider,
 * each held as a separate provider. get() resolves all of them and passes them to the static
 * provideSSOLoginService. That method calls SingleSignOnModule.provideSSOLoginService and rejects
 * a null result. Every dependency is requested again on each get(). Whether that creates new
 * objects depends on whether those providers cache.
 */
package raldetec.digital.usermanagement.data.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.data.session.SessionInfoProvider;

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource;
import raldetec.digital.usermanagement.data.sso.AuthStateManager;
import raldetec.digital.usermanagement.data.sso.SsoDataSource;
import raldetec.digital.usermanagement.data.sso.api.CustomerServiceApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SingleSignOnModule_ProvideSSOLoginServiceFactory implements Factory<SsoDataSource> {
  public final SingleSignOnModule module;

  public final Provider<Context> contextProvider;

  public final Provider<AuthStateManager> authStateManagerProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<CustomerServiceApi> customerServiceApiProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<ErrorDataSource> errorDataSourceProvider;

  public final Provider<SessionInfoProvider> sessionInfoProviderProvider;

  // The providers are only stored, not called, so no dependency is created until get() runs.
  public SingleSignOnModule_ProvideSSOLoginServiceFactory(SingleSignOnModule module,
      Provider<Context> contextProvider, Provider<AuthStateManager> authStateManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CustomerServiceApi> customerServiceApiProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<SessionInfoProvider> sessionInfoProviderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authStateManagerProvider = authStateManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.customerServiceApiProvider = customerServiceApiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.sessionInfoProviderProvider = sessionInfoProviderProvider;
  }

  @Override
  public SsoDataSource get() {
    // Java evaluates these arguments left to right, so Context is resolved first and
    // SessionInfoProvider last. If any provider throws, the ones after it are never called and the
    // module method does not run.
    return provideSSOLoginService(module, contextProvider.get(), authStateManagerProvider.get(), sharedPreferencesProvider.get(), customerServiceApiProvider.get(), okHttpClientProvider.get(), errorDataSourceProvider.get(), sessionInfoProviderProvider.get());
  }

  public static SingleSignOnModule_ProvideSSOLoginServiceFactory create(SingleSignOnModule module,
      Provider<Context> contextProvider, Provider<AuthStateManager> authStateManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CustomerServiceApi> customerServiceApiProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<SessionInfoProvider> sessionInfoProviderProvider) {
    return new SingleSignOnModule_ProvideSSOLoginServiceFactory(module, contextProvider, authStateManagerProvider, sharedPreferencesProvider, customerServiceApiProvider, okHttpClientProvider, errorDataSourceProvider, sessionInfoProviderProvider);
  }

  public static SsoDataSource provideSSOLoginService(SingleSignOnModule module, Context context,
      AuthStateManager authStateManager, SharedPreferences sharedPreferences,
      CustomerServiceApi customerServiceApi, OkHttpClient okHttpClient, ErrorDataSource errorDataSource,
      SessionInfoProvider sessionInfoProvider) {
    // The argument order mirrors the module method's parameter list. checkNotNullFromProvides
    // throws if that method returns null instead of letting null reach the graph.
    return Preconditions.checkNotNullFromProvides(module.provideSSOLoginService(context, authStateManager, sharedPreferences, customerServiceApi, okHttpClient, errorDataSource, sessionInfoProvider));
  }
}
