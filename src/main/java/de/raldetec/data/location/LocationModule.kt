/*
 * Dagger module that provides one LocationSource as a singleton: the one passed to the test
 * constructor, or otherwise a LocationRx built from the injected Context.
 */
package de.raldetec.data.location

import android.content.Context
import androidx.annotation.VisibleForTesting
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class LocationModule {
    private var locationSource: LocationSource? = null

    constructor()

    @VisibleForTesting
    constructor(locationSource: LocationSource) {
        this.locationSource = locationSource
    }

    @Singleton
    @Provides
    fun provideLocationSource(context: Context): LocationSource = locationSource ?: LocationRx(context)
}
