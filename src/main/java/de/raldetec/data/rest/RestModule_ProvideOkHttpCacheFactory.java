/*
 * Dagger factory that produces the HTTP Cache. It takes a Context from its provider and passes it
 * to RestModule.provideCache.
 */
package de.raldetec.data.rest;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Cache;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RestModule_ProvideOkHttpCacheFactory implements Factory<Cache> {
  public final RestModule module;

  public final Provider<Context> contextProvider;

  public RestModule_ProvideOkHttpCacheFactory(RestModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    // Resolves the Context and builds a cache on every call. Reuse of the singleton is left to the
    // component, not to this factory.
    return provideOkHttpCache(module, contextProvider.get());
  }

  public static RestModule_ProvideOkHttpCacheFactory create(RestModule module,
      Provider<Context> contextProvider) {
    return new RestModule_ProvideOkHttpCacheFactory(module, contextProvider);
  }

  public static Cache provideOkHttpCache(RestModule instance, Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so null is never passed
    // on.
    return Preconditions.checkNotNullFromProvides(instance.provideCache(context));
  }
}
