/*
 * Dagger module that builds the sign-on services as singletons: one SharedPreferences, encrypted
 * when possible, an AuthStateManager over it, an OkHttpClient qualified as SSOClient that tags
 * every request with device and session ids, a Retrofit CustomerServiceApi on that client, and an
 * SsoRepository that receives all of these. Dagger orders construction from the parameters, so
 * preferences and client exist before anything that needs them. The SSOClient qualifier has to
 * match at the provider and at each injection point, otherwise Dagger looks for an unqualified
 * OkHttpClient instead.
 */
package raldetec.digital.usermanagement.data.di

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import dagger.Module
import dagger.Provides

import de.raldetec.app.data.parse.RaldetecGsonBuilder
import de.raldetec.data.session.SessionInfoProvider
import de.raldetec.util.logError

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource
import raldetec.digital.data.usermanagement.R
import raldetec.digital.usermanagement.data.sso.AuthStateManager
import raldetec.digital.usermanagement.data.sso.SsoDataSource
import raldetec.digital.usermanagement.data.sso.SsoRepository
import raldetec.digital.usermanagement.data.sso.api.CustomerServiceApi
import raldetec.digital.usermanagement.data.sso.api.CustomerServiceMe
import raldetec.digital.usermanagement.data.sso.api.CustomerServiceMeGenderJsonDeserializer
import raldetec.digital.usermanagement.data.sso.api.CustomerServiceMeStatusJsonDeserializer
import raldetec.digital.usermanagement.data.sso.api.CustomerServiceShopApplicationJsonDeserializer
import raldetec.digital.usermanagement.data.sso.api.CustomerShop

import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
class SingleSignOnModule {

    /**
     * The manager gets the SharedPreferences binding, which in this module is
     * provideUserManagementSharedPreferences, so it writes to the encrypted store or its fallback
     * alike.
     */
    @Provides
    @Singleton
    fun provideAuthStateManager(
        preferences: SharedPreferences
    ) = AuthStateManager(preferences)

    /**
     * Retrofit tries converters in the order added, so Scalars handles plain String and primitive
     * bodies before Gson parses the rest as JSON; the three deserializers decide how status,
     * gender and shop application values are read, and calls are subscribed on the io scheduler.
     */
    @Provides
    @Singleton
    fun provideCustomerService(
        context: Context,
        @Named("SSOClient") client: OkHttpClient
    ): CustomerServiceApi =
        Retrofit.Builder()
            .client(client)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(
                GsonConverterFactory.create(
                    RaldetecGsonBuilder().gsonBuilder
                        .registerTypeAdapter(
                            CustomerServiceMe.Status::class.java,
                            CustomerServiceMeStatusJsonDeserializer()
                        )
                        .registerTypeAdapter(
                            CustomerServiceMe.Gender::class.java,
                            CustomerServiceMeGenderJsonDeserializer()
                        )
                        .registerTypeAdapter(
                            CustomerShop.Application::class.java,
                            CustomerServiceShopApplicationJsonDeserializer()
                        )
                        .create()
                )
            )
            .baseUrl(context.getString(R.string.sso_login_api_baseurl))
            .build()
            .create(CustomerServiceApi::class.java)

    /**
     * Every call through this client, including CustomerServiceApi calls and any the repository
     * makes with it, carries dId and sessionId query parameters.
     */
    @Provides
    @Singleton
    @Named("SSOClient")
    fun provideLoginRaldetecHttpClient(sessionInfoProvider: SessionInfoProvider) =
        OkHttpClient.Builder()
            .addInterceptor(object : Interceptor {
                // Both ids are read on each request, so a new session id reaches the next call
                // without rebuilding the client.
                override fun intercept(chain: Interceptor.Chain): Response {
                    val originalUrl = chain.request().url
                    val newUrl = originalUrl.newBuilder()
                        .addQueryParameter("dId", sessionInfoProvider.deviceId)
                        .addQueryParameter("sessionId", sessionInfoProvider.sessionId)
                        .build()

                    // Only the URL is swapped; newBuilder keeps method, headers and body of the
                    // original request.
                    val newRequest = chain.request().newBuilder()
                        .url(newUrl)
                        .build()

                    return chain.proceed(newRequest)
                }
            })
            .build()

    /**
     * Exposes the repository as SsoDataSource, handing it the same singleton client, preferences
     * and customer service the rest of the module uses.
     */
    @Provides
    @Singleton
    fun provideSSOLoginService(
        context: Context,
        authStateManager: AuthStateManager,
        sharedPreferences: SharedPreferences,
        customerService: CustomerServiceApi,
        @Named("SSOClient") okHttpClient: OkHttpClient,
        errorDataSource: ErrorDataSource,
        sessionInfoProvider: SessionInfoProvider
    ): SsoDataSource =
        SsoRepository(
            context,
            authStateManager,
            sharedPreferences,
            customerService,
            okHttpClient,
            errorDataSource,
            sessionInfoProvider
        )

    /**
     * If building the key or the encrypted store throws, the app still gets a private, unencrypted
     * store under another file name, so anything saved in the encrypted file is not visible there.
     */
    @Provides
    @Singleton
    fun provideUserManagementSharedPreferences(context: Context): SharedPreferences =
        try {
            // Key names are encrypted with AES256-SIV, which is deterministic so lookups by name
            // still work; values use AES256-GCM.
            val masterKey = MasterKey.Builder(context)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()

            EncryptedSharedPreferences.create(
                context,
                ENCRYPTED_PREFS,
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (exception: Exception) {
            // Logged before switching so the fallback to plain storage shows up in error logs.
            logError(SingleSignOnModule::class, "EncryptedSharedPreferences failure", exception)
            context.getSharedPreferences(UNENCRYPTED_PREFS, Context.MODE_PRIVATE)
        }
}

/**
 * The two names differ so the fallback never opens the encrypted file and reads ciphertext as
 * plain values.
 */
const val ENCRYPTED_PREFS = "usermanagement_prefs"
const val UNENCRYPTED_PREFS = "unsafe_usermanagement_prefs"
