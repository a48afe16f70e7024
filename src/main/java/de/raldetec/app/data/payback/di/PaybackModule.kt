/*
 * Tells Dagger how to supply PaybackDataSource by building a PaybackDataSourceFake from the
 * injected GlobalPreferencesDataSource.
 */
package de.raldetec.app.data.payback.di

import dagger.Module
import dagger.Provides
import de.raldetec.app.data.payback.datasource.PaybackDataSource
import de.raldetec.app.data.payback.datasource.PaybackDataSourceFake
import de.raldetec.data.preferences.GlobalPreferencesDataSource
import javax.inject.Singleton

@Module()
class PaybackModule() {

    @Provides
    @Singleton
    fun providePaybackDataSource(
        globalPreferencesDataSource: GlobalPreferencesDataSource,
    ): PaybackDataSource {
        // With @Singleton, Dagger builds this once per component and hands the same instance to
        // every injection.
        return PaybackDataSourceFake(globalPreferencesDataSource)
    }
}
