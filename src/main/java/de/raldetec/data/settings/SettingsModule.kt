/*
 * Dagger module that provides singleton remote and settings data sources. Each provider returns
 * the instance passed to the constructor when it is non-null, and otherwise builds the default.
 * This lets a caller replace either source while keeping the other.
 */
package de.raldetec.data.settings

import android.content.Context

import dagger.Module
import dagger.Provides

import de.raldetec.data.settings.remote.RemoteDataSource
import de.raldetec.data.settings.remote.RemoteFirebaseRepository

import javax.inject.Singleton

@Module
class SettingsModule(
    private val settingsDataSource: SettingsDataSource? = null,
    private val remoteDataSource: RemoteDataSource? = null
) {
    @Provides
    @Singleton
    fun provideRemoteDataSource(): RemoteDataSource {
        return remoteDataSource ?: RemoteFirebaseRepository()
    }

    @Provides
    @Singleton
    fun provideSettingsDataSource(context: Context, remoteDataSource: RemoteDataSource) : SettingsDataSource {
        // When a settingsDataSource was passed in, the injected remoteDataSource is not used here.
        return settingsDataSource ?: SettingsRepository(context, remoteDataSource)
    }
}
