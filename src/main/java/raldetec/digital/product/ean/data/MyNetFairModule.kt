package raldetec.digital.product.ean.data

import dagger.Module
import dagger.Provides
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import okhttp3.Credentials
import okhttp3.OkHttpClient
import raldetec.digital.product.ean.keys.MyNetFairCredentials
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton

/**
 * The paths in MyNetFairRestAPI start with a slash, so they resolve against this host's root.
 */
const val BASE_URL_MY_NET_FAIR = "https://api.mynetfair.com"
const val HTTP_HEADER_AUTHORIZATION = "Authorization"
const val TIMEOUT = 3L
const val OK_HTTP_CLIENT_MY_NET_FAIR = "MyNetFair"

/**
 * The product lookup by EAN at MyNetFair: an HTTP client that signs every request with the
 * account's basic credentials and gives up after [TIMEOUT] seconds, the Retrofit on top of it and
 * the repository that reads products through it.
 */
@Module
class MyNetFairModule {

    @Provides
    @Singleton
    @Named(OK_HTTP_CLIENT_MY_NET_FAIR)
    fun provideMyNetFairOkHttpClient(credentials: MyNetFairCredentials): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                chain.proceed(
                    chain.request().newBuilder()
                        .header(HTTP_HEADER_AUTHORIZATION, Credentials.basic(credentials.user, credentials.password))
                        .build()
                )
            }
            .build()

    @Provides
    @Singleton
    @Named(OK_HTTP_CLIENT_MY_NET_FAIR)
    fun provideMyNetFairRetrofit(@Named(OK_HTTP_CLIENT_MY_NET_FAIR) okHttpClient: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(BASE_URL_MY_NET_FAIR)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()

    @Provides
    @Singleton
    fun provideProductResolutionDataSource(@Named(OK_HTTP_CLIENT_MY_NET_FAIR) retrofit: Retrofit): ProductResolutionDataSource =
        ProductResolutionRepository(retrofit.create(MyNetFairRestAPI::class.java))
}
