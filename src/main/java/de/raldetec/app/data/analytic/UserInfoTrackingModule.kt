/*
 * Gives Dagger a single UserInfoProvider built from network info and the default shared
 * preferences.
 */
package de.raldetec.app.data.analytic

import android.content.Context

import androidx.preference.PreferenceManager

import dagger.Module
import dagger.Provides

import de.raldetec.data.network.NetworkInfoProvider
import de.raldetec.data.user.UserInfoProvider
import de.raldetec.data.user.UserInfoProviderImpl

import javax.inject.Singleton

@Module
class UserInfoTrackingModule {

    @Provides
    @Singleton
    fun provideUserInfoProvider(context: Context): UserInfoProvider {
        // Dagger runs this method once per component, because of @Singleton.
        val networkInfoProvider = NetworkInfoProvider(context)
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        return UserInfoProviderImpl(networkInfoProvider = networkInfoProvider, preferences = preferences)
    }
}
