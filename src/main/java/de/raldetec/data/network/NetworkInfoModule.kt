/*
 * Provides one NetworkInfoProvider per NetworkComponent as its NetworkInfoDataSource, built from
 * the injected Context.
 */
package de.raldetec.data.network

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class NetworkInfoModule {

    @Provides
    @Singleton
    fun provideNetworkInfoDataSource(context: Context): NetworkInfoDataSource = NetworkInfoProvider(context)
}
