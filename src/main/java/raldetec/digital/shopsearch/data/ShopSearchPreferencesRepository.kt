/*
 * Persists shop search choices in the app's default SharedPreferences: whether the location
 * permission was actively denied, whether the map is the default view, the chosen sub page and the
 * secondary tab state. The enums are stored by ordinal and read back by indexing values(), so
 * reordering either enum changes what saved values map to.
 */
package raldetec.digital.shopsearch.data

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import raldetec.digital.shopsearch.ui.ShopSearchContract

class ShopSearchPreferencesRepository(val context: Context) : ShopSearchPreferencesDataSource {

    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    private val shopSearchDefaultIsMapKey = "KEY_SHOP_SEARCH_DEFAULT_IS_MAP"
    private val selectedMapTabIndexKey = "KEY_SELECTED_MAP_TAB_INDEX"
    private val selectedTabStateKey = "KEY_SELECTED_TAB_STATE"

    override fun locationPermissionActivelyDenied(): Boolean =
            preferences.getBoolean("KEY_LOCATION_PERMISSION_DENIED", false)

    override fun setLocationPermissionActivelyDenied(denied: Boolean) {
        // apply() writes asynchronously and reports no failure to the caller.
        preferences.edit()
                .putBoolean("KEY_LOCATION_PERMISSION_DENIED", denied)
                .apply()
    }

    /**
     * Defaults to true, so the map counts as the default view until a value is saved.
     */
    override var shopSearchDefaultIsMap: Boolean
        get() = preferences.getBoolean(shopSearchDefaultIsMapKey, true)
        set(defaultIsMap) {
            preferences.edit()
                    .putBoolean(shopSearchDefaultIsMapKey, defaultIsMap)
                    .apply()
        }

    override fun saveInitialFavoriteChosen(secondaryTabState: ShopSearchPreferencesDataSource.SecondaryTabState) {
        preferences.edit()
                .putInt(selectedTabStateKey, secondaryTabState.ordinal)
                .apply()
    }

    override fun saveChosenSubPageTab(subPage: ShopSearchContract.View.SubPage) {
        preferences.edit()
                .putInt(selectedMapTabIndexKey, subPage.ordinal)
                .apply()
    }

    /**
     * With nothing saved, index 1 is used; a stored index outside values() throws
     * ArrayIndexOutOfBoundsException.
     */
    override fun selectedShopSelectionSubPage(): ShopSearchContract.View.SubPage {
        val value = preferences.getInt(selectedMapTabIndexKey, 1)
        return ShopSearchContract.View.SubPage.values()[value]
    }

    /**
     * With nothing saved, the SecondaryTabState with ordinal 0 is returned.
     */
    override fun initialFavoriteChosen(): ShopSearchPreferencesDataSource.SecondaryTabState {
        val value = preferences.getInt(selectedTabStateKey, 0)
        return ShopSearchPreferencesDataSource.SecondaryTabState.values()[value]
    }
}
