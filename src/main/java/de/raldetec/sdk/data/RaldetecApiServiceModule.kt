/*
 * Builds the offer API client for either the production or the test environment, as
 * CoreUtils.isProduction decides. The base URL, login URL and Basic credentials come from external
 * getters backed by the native library loaded in the companion's init. That init runs when this
 * class is initialized, so it always comes before any getter is called. The single LoginTokenCache
 * is injected into the named OkHttpClient's OfferApiInterceptor, and that client carries every
 * OfferApi call made through Retrofit.
 */
package de.raldetec.sdk.data

import android.content.Context

import dagger.Module
import dagger.Provides

import de.raldetec.util.CoreUtils
import de.jensklingenberg.ccrit.NativeSecret

import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.Credentials
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Dagger module that provides the offer api, its http client and the token cache.
 */
@Module
class RaldetecApiServiceModule {

    @Provides
    @Singleton
    fun provideAwsOfferApi(
        @Named(value = "RaldetecApiClient") httpClient: OkHttpClient,
        context: Context
    ): OfferApi {
        // Each environment pairs its offer base URL with its own login URL and credentials in
        // provideRaldetecApiClient.
        val baseUrl =
            if (CoreUtils.isProduction(context)) getRaldetecApiOfferUrlProd() else getRaldetecApiOfferUrlTest()

        return Retrofit.Builder()
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClient)
            .baseUrl(baseUrl)
            .build()
            .create(OfferApi::class.java)
    }

    @Singleton
    @Provides
    fun provideTokenCache(): TokenCache {
        // One instance per component is shared by the interceptor and by anything else that
        // injects TokenCache.
        return LoginTokenCache()
    }

    @Provides
    @Named(value = "RaldetecApiClient")
    @Singleton
    fun provideRaldetecApiClient(context: Context, repository: TokenCache): OkHttpClient {

        // Credentials.basic turns user and password into a ready Basic Authorization header value,
        // which the interceptor sends unchanged to the login URL.
        val credentials = if (CoreUtils.isProduction(context)) {
            Credentials.basic(getRaldetecApiLoginUserProd(), getRaldetecApiLoginPwProd())
        } else {
            Credentials.basic(getRaldetecApiLoginUserTest(), getRaldetecApiLoginPwTest())
        }
        val authUrl =
            if (CoreUtils.isProduction(context)) getRaldetecApiLoginUrlProd() else getRaldetecApiLoginUrlTest()

        return OkHttpClient.Builder()
            .addInterceptor(OfferApiInterceptor(repository, authUrl, credentials))
            .build()
    }

    companion object {
        init {
            // If the library cannot be loaded, class initialization fails with an error before any
            // provider runs.
            System.loadLibrary("sdkKeys")
        }
    }

    @NativeSecret(secret = "PROD_PASSWORD_PLACEHOLDER")
    external fun getRaldetecApiLoginPwProd(): String

    @NativeSecret(secret = "TEST_PASSWORD_PLACEHOLDER")
    external fun getRaldetecApiLoginPwTest(): String

    @NativeSecret(secret = "https://login.api.example/v1/auth-service/token?grant_type=client_credentials")
    external fun getRaldetecApiLoginUrlProd(): String

    @NativeSecret(secret = "https://login.test.api.example/v1/auth-service/token?grant_type=client_credentials")
    external fun getRaldetecApiLoginUrlTest(): String

    @NativeSecret(secret = "API_USER_PLACEHOLDER")
    external fun getRaldetecApiLoginUserProd(): String

    @NativeSecret(secret = "API_USER_PLACEHOLDER")
    external fun getRaldetecApiLoginUserTest(): String

    @NativeSecret(secret = "https://www.shop.example/api/")
    external fun getRaldetecApiOfferUrlProd(): String

    @NativeSecret(secret = "https://www-test.shop.example/api/")
    external fun getRaldetecApiOfferUrlTest(): String
}
