package raldetec.digital.shopsearch.data

import android.content.Context
import dagger.Module
import dagger.Provides

/**
 * Encapsulates all ShopSearch dependencies and supplies them to the used objects
 */
@Module
class ShopSearchModule(val preferencesDataSource: ShopSearchPreferencesDataSource? = null) {

    /**
     * A data source passed to the constructor, such as a test double, takes precedence. Otherwise
     * a new preferences repository is created on each request.
     */
    @Provides
    fun provideShopSearchPreferencesDataSource(context: Context): ShopSearchPreferencesDataSource =
            preferencesDataSource ?: ShopSearchPreferencesRepository(context)
}
