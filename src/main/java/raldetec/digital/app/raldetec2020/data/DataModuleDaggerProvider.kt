/*
 * Declares the accessors through which an implementing injection component supplies the error data
 * source, user data source and favorite shop manager.
 */
package raldetec.digital.app.raldetec2020.data

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource
import raldetec.digital.app.raldetec2020.data.user.FavoriteShopManager
import raldetec.digital.app.raldetec2020.data.user.UserDataSource

/**
 * Provider for dependency injection.
 */
interface DataModuleDaggerProvider {
    fun provideErrorDataSource(): ErrorDataSource

    fun provideUserDataSource(): UserDataSource

    fun provideFavoriteShopManager(): FavoriteShopManager
}
