/*
 * Defines the map view's contract: shop markers, the user's position, selection by location and
 * page changes, plus OnMapClickListener for the my-location and search-area buttons.
 */
package raldetec.digital.shopsearch.ui.map

import android.location.Location
import raldetec.digital.shopsearch.ui.ShopSearchContract

interface RaldetecMapView {
  fun addShopMarkers(shopMarkers: List<ShopMarker>, focusFirst: Boolean = false)
  fun addUserLocationMarker(location: Location)
  fun selectMarker(location: Location)
  fun onShopListSubPageSelected(subPage: ShopSearchContract.View.SubPage)
  fun setOnClickListener(onMapClickListener: OnMapClickListener)

  interface OnMapClickListener {
    fun onGetUserPositionClicked()
    fun onSearchSelectedAreaClicked(location: Location)
  }
}
