/*
 * Dagger factory for the TokenCache, which needs nothing but the module instance. get() calls
 * provideTokenCache on every invocation, and a null result is rejected by
 * checkNotNullFromProvides. Its output is one of the inputs of the API client factory.
 */
package de.raldetec.sdk.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RaldetecApiServiceModule_ProvideTokenCacheFactory implements Factory<TokenCache> {
    public final RaldetecApiServiceModule module;

    public RaldetecApiServiceModule_ProvideTokenCacheFactory(RaldetecApiServiceModule module) {
        this.module = module;
    }

    @Override
    public TokenCache get() {
        return provideTokenCache(module);
    }

    public static RaldetecApiServiceModule_ProvideTokenCacheFactory create(
            RaldetecApiServiceModule module) {
        return new RaldetecApiServiceModule_ProvideTokenCacheFactory(module);
    }

    /**
     * The static form lets callers build the cache from a module without creating a factory.
     */
    public static TokenCache provideTokenCache(RaldetecApiServiceModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideTokenCache());
    }
}
