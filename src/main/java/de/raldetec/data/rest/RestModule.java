/*
 * Dagger module that builds the shared HTTP stack: a disk cache in the app's cache directory, and
 * one OkHttpClient that uses that cache and rewrites every outgoing request through a network
 * interceptor.
 */
package de.raldetec.data.rest;

import android.content.Context;

import dagger.Provides;

import java.io.File;
import java.io.IOException;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@dagger.Module
public class RestModule {

    @Provides
    @Singleton
    public Cache provideCache(Context context) {
        File httpCacheDirectory = new File(context.getCacheDir().getAbsolutePath(), "okhttpcache");
        // The limit is 10 * 1024 * 1024 = 10,485,760 bytes, or 10 MiB.
        return new Cache(httpCacheDirectory, 10 * 1024 * 1024);
    }

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient(Cache cache) {
        // Rebuilds each request url from its URI form before it goes out
        Interceptor networkInterceptor = RestModule::normalizeAndProceed;

        return new OkHttpClient.Builder()
                .cache(cache)
                .addNetworkInterceptor(networkInterceptor)
                .build();
    }

    /**
     * Re-parses the URL from its java.net.URI string form and sends the rebuilt request on. As a
     * network interceptor, it does not run for responses served entirely from the cache.
     */
    public static Response normalizeAndProceed(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request fixedRequest = originalRequest
                .newBuilder()
                .url(originalRequest.url().uri().toString())
                .build();

        return chain.proceed(fixedRequest);
    }
}
