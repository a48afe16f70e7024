/*
 * Dagger factory that produces the OkHttpClient. It takes the Cache from its provider and passes
 * it to RestModule.provideOkHttpClient.
 */
package de.raldetec.data.rest;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RestModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  public final RestModule module;

  public final Provider<Cache> cacheProvider;

  public RestModule_ProvideOkHttpClientFactory(RestModule module, Provider<Cache> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // Resolves the cache and builds a new client on every call. Singleton reuse depends on the
    // component, not on this class.
    return provideOkHttpClient(module, cacheProvider.get());
  }

  public static RestModule_ProvideOkHttpClientFactory create(RestModule module,
      Provider<Cache> cacheProvider) {
    return new RestModule_ProvideOkHttpClientFactory(module, cacheProvider);
  }

  public static OkHttpClient provideOkHttpClient(RestModule instance, Cache cache) {
    // Throws instead of returning null if the module method yields no client.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(cache));
  }
}
