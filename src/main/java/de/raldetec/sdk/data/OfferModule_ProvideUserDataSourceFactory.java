/*
 * Dagger factory that supplies an OfferDataSource by handing the OfferApi from its provider to
 * OfferModule.provideUserDataSource. get() does no caching of its own, so each call asks the
 * provider and the module again. The static provideUserDataSource method does the same work
 * without a factory instance.
 */
package de.raldetec.sdk.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class OfferModule_ProvideUserDataSourceFactory implements Factory<OfferDataSource> {
    public final OfferModule module;

    public final Provider<OfferApi> offerApiProvider;

    public OfferModule_ProvideUserDataSourceFactory(OfferModule module,
            Provider<OfferApi> offerApiProvider) {
        this.module = module;
        this.offerApiProvider = offerApiProvider;
    }

    /**
     * The OfferApi is pulled from the provider on every call, so a fresh source is built each time
     * unless the provider or caller caches.
     */
    @Override
    public OfferDataSource get() {
        return provideUserDataSource(module, offerApiProvider.get());
    }

    public static OfferModule_ProvideUserDataSourceFactory create(OfferModule module,
            Provider<OfferApi> offerApiProvider) {
        return new OfferModule_ProvideUserDataSourceFactory(module, offerApiProvider);
    }

    public static OfferDataSource provideUserDataSource(OfferModule instance,
            OfferApi offerApi) {
        // checkNotNullFromProvides throws if the module method returns null, so callers never
        // receive a null data source.
        return Preconditions.checkNotNullFromProvides(instance.provideUserDataSource(offerApi));
    }
}
