package de.raldetec.deutschlandcard.di

import android.content.Context

import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.data.settings.remote.RemoteDataSource
import de.raldetec.deutschlandcard.api.DcApi
import de.raldetec.deutschlandcard.api.DcApiInterceptor
import de.raldetec.deutschlandcard.api.RxErrorHandlingCallAdapterFactory
import de.raldetec.deutschlandcard.api.getDeutschlandCardUrl
import de.raldetec.deutschlandcard.data.DcDataSource
import de.raldetec.deutschlandcard.data.DcRepository
import de.raldetec.deutschlandcard.model.DcUser

import okhttp3.OkHttpClient

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Path, relative to the DeutschlandCard base URL, where a card number and password are exchanged
 * for an x-auth-token.
 */
private const val DC_AUTH_PATH = "auth"

@Module
class DcSessionModule(
    private val dcUser: DcUser,
    private val remoteDataSource: RemoteDataSource
) {

    @Provides
    @DcScope
    fun provideDcApi(context: Context): DcApi {
        val baseUrl = remoteDataSource.getDeutschlandCardUrl(context).let {
            if (it.endsWith("/")) it else "$it/"
        }
        // The card is authenticated with its number and the birthday and ZIP code it was linked
        // with, in the order they are stored.
        val client = OkHttpClient.Builder()
            .addInterceptor(
                DcApiInterceptor(
                    cardNumber = dcUser.dcCardNumber,
                    password = "${dcUser.birthday}|${dcUser.zipCode}",
                    authUrl = baseUrl + DC_AUTH_PATH
                )
            )
            .build()

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
            .create(DcApi::class.java)
    }

    @Provides
    @DcScope
    fun provideDcDataSource(
        dcApi: DcApi,
        errorDataSource: ErrorDataSource,
        analyticsManager: AnalyticsManager
    ): DcDataSource = DcRepository(dcApi, dcUser, errorDataSource, analyticsManager)
}
