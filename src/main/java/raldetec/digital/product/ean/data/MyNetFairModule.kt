/*
 * Connects the credentials to a client, the client to a Retrofit instance with Gson and RxJava 3
 * adapters, and Retrofit to the REST interface that the repository wraps. Every binding is a
 * singleton. The shared name qualifier ties this client to this Retrofit.
 */
package raldetec.digital.product.ean.data

import android.content.Context
import dagger.Module
import dagger.Provides
import okhttp3.Credentials
import okhttp3.OkHttpClient
import raldetec.digital.product.ean.keys.MyNetFairCredentials
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton

const val BASE_URL_MY_NET_FAIR = "https://api.mynetfair.com"
const val HTTP_HEADER_AUTHORIZATION = "Authorization"
/**
 * Measured in seconds, and applied separately to connect, read and write, so each phase may take
 * up to three seconds.
 */
const val TIMEOUT = 3L
/**
 * Qualifier on both the client and the Retrofit binding; they differ in type, so sharing the name
 * does not clash.
 */
const val OK_HTTP_CLIENT_MY_NET_FAIR = "MyNetFair"

/**
 * The EAN product lookup: an OkHttp client that signs every call with the MyNetFair credentials,
 * the Retrofit instance over it and the repository behind [ProductResolutionDataSource].
 */
@Module
class MyNetFairModule {

    @Provides
    @Singleton
    @Named(OK_HTTP_CLIENT_MY_NET_FAIR)
    fun provideMyNetFairOkHttpClient(credentials: MyNetFairCredentials): OkHttpClient {
        // Encoded once when the client is built and reused for every call; header() replaces any
        // Authorization value a request already has, so each request ends up with exactly one.
        val authorization = Credentials.basic(credentials.user, credentials.password)
        return OkHttpClient.Builder()
            .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                chain.proceed(
                    chain.request().newBuilder()
                        .header(HTTP_HEADER_AUTHORIZATION, authorization)
                        .build()
                )
            }
            .build()
    }

    @Provides
    @Singleton
    @Named(OK_HTTP_CLIENT_MY_NET_FAIR)
    fun provideMyNetFairRetrofit(@Named(OK_HTTP_CLIENT_MY_NET_FAIR) okHttpClient: OkHttpClient, context: Context): Retrofit =
        Retrofit.Builder()
            // The host setting, when set, points the lookup at another server.
            .baseUrl(context.getString(de.raldetec.app.R.string.mynetfair_url).ifEmpty { BASE_URL_MY_NET_FAIR })
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()

    @Provides
    @Singleton
    fun provideProductResolutionDataSource(@Named(OK_HTTP_CLIENT_MY_NET_FAIR) retrofit: Retrofit): ProductResolutionDataSource =
        ProductResolutionRepository(retrofit.create(MyNetFairRestAPI::class.java))
}
