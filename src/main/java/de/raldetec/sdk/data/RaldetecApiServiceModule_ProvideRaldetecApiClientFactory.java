/*
 * Dagger factory that builds the OkHttpClient by passing a Context and a TokenCache, each from its
 * own provider, to RaldetecApiServiceModule.provideRaldetecApiClient. The result is a named
 * binding, so a consumer must ask for it with that qualifier. get() resolves both providers on
 * each call and keeps no cached client itself. The TokenCache it needs comes from the separate
 * token cache factory of the same module.
 */
package de.raldetec.sdk.data;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class RaldetecApiServiceModule_ProvideRaldetecApiClientFactory implements Factory<OkHttpClient> {
    public final RaldetecApiServiceModule module;

    public final Provider<Context> contextProvider;

    public final Provider<TokenCache> tokenCacheProvider;

    public RaldetecApiServiceModule_ProvideRaldetecApiClientFactory(RaldetecApiServiceModule module,
            Provider<Context> contextProvider, Provider<TokenCache> tokenCacheProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.tokenCacheProvider = tokenCacheProvider;
    }

    @Override
    public OkHttpClient get() {
        // The context is resolved before the token cache, and the module sees both at once.
        return provideRaldetecApiClient(module, contextProvider.get(), tokenCacheProvider.get());
    }

    public static RaldetecApiServiceModule_ProvideRaldetecApiClientFactory create(
            RaldetecApiServiceModule module, Provider<Context> contextProvider,
            Provider<TokenCache> tokenCacheProvider) {
        return new RaldetecApiServiceModule_ProvideRaldetecApiClientFactory(module, contextProvider, tokenCacheProvider);
    }

    public static OkHttpClient provideRaldetecApiClient(RaldetecApiServiceModule instance,
            Context context, TokenCache tokenCache) {
        // checkNotNullFromProvides rejects a null client from the module with an exception instead
        // of returning it.
        return Preconditions.checkNotNullFromProvides(instance.provideRaldetecApiClient(context, tokenCache));
    }
}
