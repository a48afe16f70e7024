/*
 * Builds the CustomerServiceApi by handing a Context and an OkHttpClient, each taken from its own
 * provider, to SingleSignOnModule.provideCustomerService. The binding carries a javax.inject.Named
 * qualifier, so it is matched by that name and not by type alone. It also carries Singleton scope
 * metadata, though get() itself builds a new result on each call. A null from the module surfaces
 * as an exception from checkNotNullFromProvides.
 */
package raldetec.digital.usermanagement.data.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class SingleSignOnModule_ProvideCustomerServiceFactory implements Factory<CustomerServiceApi> {
  public final SingleSignOnModule module;

  public final Provider<Context> contextProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public SingleSignOnModule_ProvideCustomerServiceFactory(SingleSignOnModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public CustomerServiceApi get() {
    // Context is resolved before the OkHttpClient, so if the context provider throws, the client
    // is never requested.
    return provideCustomerService(module, contextProvider.get(), okHttpClientProvider.get());
  }

  public static SingleSignOnModule_ProvideCustomerServiceFactory create(SingleSignOnModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new SingleSignOnModule_ProvideCustomerServiceFactory(module, contextProvider, okHttpClientProvider);
  }

  public static CustomerServiceApi provideCustomerService(SingleSignOnModule module,
      Context context, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(module.provideCustomerService(context, okHttpClient));
  }
}
