/*
 * Dagger factory that builds an OfferApi by passing an OkHttpClient and an Android Context, each
 * taken from its own provider, to RaldetecApiServiceModule.provideAwsOfferApi. The qualifier
 * metadata marks the result as a named binding. get() holds no state beyond the module and the two
 * providers, so every call resolves both dependencies again. create() and the static provide
 * method give the same result without going through get().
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
public final class RaldetecApiServiceModule_ProvideAwsOfferApiFactory implements Factory<OfferApi> {
    public final RaldetecApiServiceModule module;

    public final Provider<OkHttpClient> clientProvider;

    public final Provider<Context> contextProvider;

    public RaldetecApiServiceModule_ProvideAwsOfferApiFactory(RaldetecApiServiceModule module,
            Provider<OkHttpClient> clientProvider, Provider<Context> contextProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public OfferApi get() {
        // The client is fetched before the context; both must be ready before the module method
        // runs.
        return provideAwsOfferApi(module, clientProvider.get(), contextProvider.get());
    }

    public static RaldetecApiServiceModule_ProvideAwsOfferApiFactory create(
            RaldetecApiServiceModule module, Provider<OkHttpClient> clientProvider,
            Provider<Context> contextProvider) {
        return new RaldetecApiServiceModule_ProvideAwsOfferApiFactory(module, clientProvider,
                contextProvider);
    }

    public static OfferApi provideAwsOfferApi(RaldetecApiServiceModule instance,
            OkHttpClient client, Context context) {
        // A null OfferApi from the module is turned into an exception here rather than passed on
        // to the data source factory.
        return Preconditions.checkNotNullFromProvides(instance.provideAwsOfferApi(client, context));
    }
}
