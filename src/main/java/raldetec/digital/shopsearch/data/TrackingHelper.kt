/*
 * Builds analytics dimensions for shop search screens and sends them through the AnalyticsManager.
 * The companion function returns a fixed set of map-search dimensions for a page, in which only
 * the campaign value depends on the page. trackSearchResult keeps the last reported location
 * between calls, so each report can say whether the location changed since the previous one.
 */
package raldetec.digital.shopsearch.data

import android.location.Location
import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Page
import de.raldetec.analytics.data.atinternet.ATIDimensionHelper
import de.raldetec.analytics.data.atinternet.ScreenExtras
import de.raldetec.analytics.data.create
import de.raldetec.sdk.Shop
import raldetec.digital.shopsearch.ui.ShopSearchContract

class TrackingHelper(val analyticsManager: AnalyticsManager) {

    companion object {
        /**
         * Only CAMPAIGN_ID varies, taking the level-2 value that ScreenExtras derives from
         * page.value; FORMAT and VARIANT are always sent empty.
         */
        fun getMapSearchDimension(page: Page): Array<Dimension> {
            val level2 = ScreenExtras.getLevel2ValueForScreenName(page.value)
            val campaignsDimension = create(Dimension.Name.CAMPAIGN_ID, level2)
            val creationDimension = create(Dimension.Name.CREATION, "Suchergebnis")
            val detailedPlacementDimension = create(Dimension.Name.DETAILED_PLACEMENT, "In diesem Bereich suchen")
            val formatDimension = create(Dimension.Name.FORMAT, "")
            val generalPlacementDimension = create(Dimension.Name.GENERAL_PLACEMENT, "Karte")
            val variantDimension = create(Dimension.Name.VARIANT, "")
            return arrayOf(campaignsDimension, creationDimension,
                    detailedPlacementDimension, formatDimension, generalPlacementDimension, variantDimension)
        }
    }

    /**
     * Location from the previous trackSearchResult call; it stays null until a call passes a
     * non-null location.
     */
    private var lastLocation: Location? = null

    fun trackSearchResult(
            query: String?,
            location: Location?,
            trackingFilterString: String,
            searchResult: List<Shop>,
            recentShops: List<Shop>,
            selectedShopSelectionSubPage: ShopSearchContract.View.SubPage,
            viewCollapsed: Boolean
    ) {
        // A null query is reported as an empty search term.
        val searchTerm = query ?: ""
        val searchResultCount = searchResult.size
        // The when has no else branch, so adding a SubPage value needs a matching label here.
        val model = when (selectedShopSelectionSubPage) {
            ShopSearchContract.View.SubPage.RECENT_SHOPS -> "Kürzlich"
            ShopSearchContract.View.SubPage.NEAR_SHOPS -> "In der Nähe"
        }
        // The first call with a non-null location counts as changed, two null locations in a row
        // count as unchanged, and lastLocation is replaced only when the values differ.
        val isLocationChanged = location != lastLocation
        if (isLocationChanged) {
            lastLocation = location
        }

        // The first argument is the fixed custom dimension index, here 1, 2, 5, 7, 8, 9 and 10.
        val campaignsDimension = ATIDimensionHelper.createAtiScreenCustomDimension(1, Dimension.Name.SEARCH_RESULT_TERM, searchTerm)
        val creationDimension = ATIDimensionHelper.createAtiScreenCustomDimension(2, Dimension.Name.SEARCH_RESULT_COUNT, searchResultCount)
        val generalPlacementDimension = ATIDimensionHelper.createAtiScreenCustomDimension(5, Dimension.Name.SEARCH_RESULT_FILTERSERVICES, trackingFilterString)
        // Sends "1" when this call's location differed from the stored one, otherwise "0".
        val variantDimension = ATIDimensionHelper.createAtiScreenCustomDimension(7, Dimension.Name.SEARCH_RESULT_LOCATION, if (isLocationChanged) "1" else "0")
        // A collapsed view is reported as the map, an expanded one as the list.
        val viewDimension = ATIDimensionHelper.createAtiScreenCustomDimension(8, Dimension.Name.SEARCH_RESULT_VIEW, if (viewCollapsed) "Karte" else "Liste")
        val modelDimension = ATIDimensionHelper.createAtiScreenCustomDimension(9, Dimension.Name.SEARCH_RESULT_M, model)
        // Counts the recent shops passed in, not the search results.
        val paramDimension = ATIDimensionHelper.createAtiScreenCustomDimension(10, Dimension.Name.SEARCH_FAVORITE_MARKET_AMOUNT, recentShops.size)
        analyticsManager.trackScreen(Page.MARKET_SEARCH, campaignsDimension, creationDimension,
                generalPlacementDimension, variantDimension, viewDimension, modelDimension, paramDimension)
    }
}
