package raldetec.digital.shopsearch.data

import raldetec.digital.shopsearch.ui.ShopSearchContract

/**
 * The shop search's stored choices: map or list, the chosen tab and the location permission
 * denial.
 */
interface ShopSearchPreferencesDataSource {

    /**
     * UNKNOWN until a first favourite shop is chosen, which shows the recent shops once
     * (FIRST_FAVORITE_SELECTED); from then on the user's tab choice is used (USE_USER_PREF).
     */
    enum class SecondaryTabState {
        UNKNOWN,
        FIRST_FAVORITE_SELECTED,
        USE_USER_PREF
    }

    var shopSearchDefaultIsMap: Boolean

    fun locationPermissionActivelyDenied(): Boolean
    fun setLocationPermissionActivelyDenied(denied: Boolean)
    fun saveInitialFavoriteChosen(secondaryTabState: SecondaryTabState)
    fun saveChosenSubPageTab(subPage: ShopSearchContract.View.SubPage)
    fun selectedShopSelectionSubPage(): ShopSearchContract.View.SubPage
    fun initialFavoriteChosen(): SecondaryTabState
}
