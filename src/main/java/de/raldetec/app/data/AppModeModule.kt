package de.raldetec.app.data

import dagger.Module
import dagger.Provides

/**
 * Dagger module to provide the application mode.
 */
@Module
class AppModeModule(val appMode: AppMode = AppMode.NORMAL) {

    /**
     * Returns the constructor's mode, which is NORMAL when the module is constructed without
     * arguments.
     */
    @Provides
    fun provideAppMode(): AppMode {
        return appMode
    }

}
