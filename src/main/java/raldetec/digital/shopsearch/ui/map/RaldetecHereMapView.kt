/*
 * Wraps a HERE lite map in a FrameLayout that shows shop markers, a dot for the user's position
 * and two overlay buttons, and reports button presses to one listener. Construction inflates the
 * layout, then initMap loads the day style, frames the fixed default box, routes map taps to
 * pickMarkerAt and creates the camera animator, and only then wires the buttons and drag
 * detection. addShopMarkers rebuilds shopMapMarkers and selectedMarker together, and selectMarker
 * and taps move the selected icon between entries of that list. A drag shows the search-area
 * button only while nearShopsSelected is true, and onShopListSubPageSelected sets that flag.
 */
package raldetec.digital.shopsearch.ui.map

import android.content.Context
import android.graphics.Bitmap
import android.location.Location
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.here.sdk.core.Anchor2D
import com.here.sdk.core.GeoBox
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.Point2D
import com.here.sdk.gestures.GestureType
import com.here.sdk.mapviewlite.CameraUpdate
import com.here.sdk.mapviewlite.MapImage
import com.here.sdk.mapviewlite.MapImageFactory
import com.here.sdk.mapviewlite.MapMarker
import com.here.sdk.mapviewlite.MapMarkerImageStyle
import com.here.sdk.mapviewlite.MapStyle
import com.here.sdk.mapviewlite.Padding
import com.here.sdk.mapviewlite.WatermarkPlacement
import de.raldetec.extensions.createLocation
import de.raldetec.extensions.toBitmap
import raldetec.digital.shop.search.R
import raldetec.digital.shop.search.databinding.ViewRaldetecMapBinding
import raldetec.digital.shopsearch.ui.ShopSearchContract
import kotlin.math.max
import kotlin.math.min

class RaldetecHereMapView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), RaldetecMapView, DragDetectorFrameLayout.OnDragDetectedListener {

  /**
   * Inflated with attachToRoot true, so the layout's views become children of this FrameLayout; it
   * is declared before init because initMap reads binding.map.
   */
  private val binding = ViewRaldetecMapBinding.inflate(LayoutInflater.from(context), this, true)

  private val mapView by lazy { binding.map }
  private var cameraAnimator: CameraAnimator? = null
  private var selectedMarker: ShopMapMarker? = null

  /**
   * Starts true, so drags show the search-area button until RECENT_SHOPS is selected.
   */
  private var nearShopsSelected: Boolean = true

  private var userLocationMarker: MapMarker? = null

  private val shopMapMarkers = mutableListOf<ShopMapMarker>()

  /**
   * These pixel sizes are only used as camera padding when several markers are framed.
   */
  private val twelveGridUnit: Float =
    resources.getDimensionPixelSize(R.dimen.twelve_grid_unit).toFloat()
  private val sixGridUnit: Float =
    resources.getDimensionPixelSize(R.dimen.six_grid_unit).toFloat()
  private val fourGridUnit: Float =
    resources.getDimensionPixelSize(R.dimen.four_grid_unit).toFloat()
  private var onMapClickListener: RaldetecMapView.OnMapClickListener? = null

  init {
    initMap()
    binding.searchSelectedAreaButton.setOnClickListener { notifySearchAreaRequested() }
    binding.fragmentMapButtonMylocation.setOnClickListener {
      // The search-area button is hidden before the listener is asked for the user's position.
      binding.searchSelectedAreaButton.isVisible = false
      onMapClickListener?.onGetUserPositionClicked()
    }
    binding.mapLayout.setOnDragDetectedListener(this)
  }

  private fun initMap() = mapView.apply {
    // Null means no saved map state is restored.
    onCreate(null)
    // Load the map scene using a map style to render the map with.
    this.mapScene?.loadScene(
      MapStyle.NORMAL_DAY
    ) { mapError ->
      if (mapError == null) {
        // Show the default bounds.
        val cameraUpdate: CameraUpdate =
          mapView.camera.calculateEnclosingCameraUpdate(
            germanyBounds,
            Padding(
              0.0f,
              0.0f,
              0.0f,
              0.0f
            )
          )
        // The camera is framed only when the scene loads without error; on error it stays where it
        // is.
        mapView.camera.updateCamera(cameraUpdate)
      }
    }

    this.gestures?.apply {
      disableDefaultAction(GestureType.TWO_FINGER_PAN)
      setTapListener { touchPoint -> pickMarkerAt(touchPoint) }
    }


    // Null until this line runs; centerCameraOn and multi-marker framing skip the move while it is
    // null.
    cameraAnimator = CameraAnimator(camera)

    this.setWatermarkPosition(WatermarkPlacement.BOTTOM_LEFT, 0)
  }

  override fun addShopMarkers(shopMarkers: List<ShopMarker>, focusFirst: Boolean) {
    // ShopMarker is a data class, so lists compare by location, icons and the onClick lambda; a
    // new lambda instance counts as a change. An unchanged list returns at once, keeping the
    // selection and camera.
    if (this.shopMapMarkers.map { it.shopMarker } != shopMarkers) {
      this.shopMapMarkers.forEach { mapView.mapScene.removeMapMarker(it.mapMarker) }
      this.shopMapMarkers.clear()
      selectedMarker = null

      // Add new markers
      shopMarkers.forEachIndexed { index, shopMarker ->
        val mapMarker = MapMarker(
          GeoCoordinates(
            shopMarker.location.latitude,
            shopMarker.location.longitude
          )
        )

        // The first marker gets no icon in the loop; it receives its selected icon after the loop
        // and becomes selectedMarker.
        if (index == 0) {
          // The first marker gets the selected icon below
          val shopMapMarker = ShopMapMarker(
            shopMarker,
            mapMarker
          )
          this.shopMapMarkers.add(shopMapMarker)
          selectedMarker = shopMapMarker
        } else {
          mapMarker.setMarkerIcon(shopMarker.icon)
          this.shopMapMarkers.add(ShopMapMarker(shopMarker, mapMarker))
        }
        mapView.mapScene.addMapMarker(mapMarker)
      }

      shopMapMarkers.firstOrNull()?.let { it.mapMarker.setMarkerIcon(it.shopMarker.selectedIcon) }

      when {
        // With three markers and focusFirst true, the camera jumps to the first one at zoom 16
        // without animation. With focusFirst false, the bounding box of all three is framed with
        // padding. A single marker is centred with animation at zoom 16. An empty list leaves the
        // camera unchanged.
        focusFirst && shopMarkers.isNotEmpty() -> moveCameraTo(this.shopMapMarkers.first().shopMarker.location)
        shopMapMarkers.size > 1 -> {
          val geoBoxBounds = calculateBounds(shopMapMarkers)
          cameraAnimator?.moveTo(
            mapView.camera.calculateEnclosingCameraUpdate(
              geoBoxBounds,
              Padding(
                fourGridUnit,
                fourGridUnit,
                twelveGridUnit,
                sixGridUnit
              )
            )
          )
        }
        shopMapMarkers.size == 1 -> {
          centerCameraOn(shopMapMarkers[0].shopMarker.location)
        }
      }
    }
  }

  /**
   * Minimums start at the largest and maximums at the smallest valid values, so the first marker
   * sets both. Markers at (52.5, 13.4) and (48.1, 11.6) give the box (48.1, 11.6) to (52.5, 13.4);
   * an empty list returns the default box.
   */
  private fun calculateBounds(coordinates: List<ShopMapMarker>): GeoBox {
    if (coordinates.isNotEmpty()) {
      var minLatitude = 90.0
      var maxLatitude = -90.0
      var minLongitude = 180.0
      var maxLongitude = -180.0

      coordinates.forEach {
        maxLatitude = max(it.shopMarker.location.latitude, maxLatitude)
        minLatitude = min(it.shopMarker.location.latitude, minLatitude)
        minLongitude = min(it.shopMarker.location.longitude, minLongitude)
        maxLongitude = max(it.shopMarker.location.longitude, maxLongitude)
      }

      return GeoBox(
        GeoCoordinates(minLatitude, minLongitude),
        GeoCoordinates(maxLatitude, maxLongitude)
      )
    }

    return germanyBounds
  }

  override fun addUserLocationMarker(location: Location) {
    // An existing dot is moved rather than added again, so the scene holds at most one user
    // marker.
    if (userLocationMarker != null) {
      userLocationMarker?.coordinates = GeoCoordinates(location.latitude, location.longitude)
    } else {
      userLocationMarker = MapMarker(GeoCoordinates(location.latitude, location.longitude))
      val drawable = ResourcesCompat.getDrawable(resources, R.drawable.shape_location_dot, null)
      val image: MapImage = MapImageFactory.fromBitmap(
        drawable?.toBitmap() ?: Bitmap.createBitmap(0, 0, Bitmap.Config.ARGB_8888)
      )
      val mapMarkerImageStyle = MapMarkerImageStyle()
      // Anchor (0.5, 0.5) centres the dot on the position, unlike shop icons, which sit on their
      // bottom edge.
      mapMarkerImageStyle.anchorPoint = Anchor2D(0.5, 0.5)

      userLocationMarker?.apply {
        addImage(image, mapMarkerImageStyle)
        mapView.mapScene.addMapMarker(this)
      }
    }
  }

  /**
   * Sets the zoom and target directly, so unlike centerCameraOn this move is not animated.
   */
  private fun moveCameraTo(location: Location) {
    mapView.camera.zoomLevel = 16.0
    mapView.camera.target = GeoCoordinates(location.latitude, location.longitude)
  }

  override fun selectMarker(location: Location) {
    val target = mapView.camera.target
    // If the camera is already centred exactly on this location, icons and camera are left as they
    // are, so reselecting the centred marker does nothing.
    if (createLocation(target.latitude, target.longitude).isSameLocation(location)) {
      return
    }

    // Reset the currently selected marker to its default icon
    selectedMarker?.let { it.mapMarker.setMarkerIcon(it.shopMarker.icon) }

    // Search for the shop which should be centered on the map
    val foundShopMarker = shopMapMarkers.firstOrNull { it.shopMarker.location.isSameLocation(location) }

    // If the marker was found, select it by filling it with the given selected icon
    foundShopMarker?.let {
      it.mapMarker.setMarkerIcon(it.shopMarker.selectedIcon)
      selectedMarker = it
    }

    // Move camera to center the selected marker
    centerCameraOn(location)
  }

  private fun centerCameraOn(location: Location) {
    cameraAnimator?.moveTo(GeoCoordinates(location.latitude, location.longitude), 16.0)
  }

  /**
   * Compares latitude and longitude with exact equality and no tolerance.
   */
  private fun Location.isSameLocation(location: Location): Boolean = latitude == location.latitude &&
      longitude == location.longitude

  /**
   * Used for both the normal and the selected icon; anchor (0.5, 1.0) puts the bottom centre of
   * the image on the coordinate.
   */
  private fun MapMarker.setMarkerIcon(selectedIcon: Int) {
    val image: MapImage = MapImageFactory.fromResource(resources, selectedIcon)
    val mapMarkerImageStyle = MapMarkerImageStyle()
    mapMarkerImageStyle.anchorPoint = Anchor2D(0.5, 1.0)
    addImage(image, mapMarkerImageStyle)
  }

  /**
   * Stores the listener used by both overlay buttons.
   */
  override fun setOnClickListener(onMapClickListener: RaldetecMapView.OnMapClickListener) {
    this.onMapClickListener = onMapClickListener
  }

  private fun pickMarkerAt(touchPoint: Point2D) {
    // Picks map items within a radius of 2.0 around the touch point and uses only the topmost
    // marker; a tap that hits no marker does nothing.
    mapView.pickMapItems(
      touchPoint,
      2.0,
      { topmostMarker ->
        topmostMarker?.let {
          val shopMarker = it.topmostMarker ?: return@pickMapItems
          // selectMarker runs before the shop's onClick, so the icon and camera have already
          // changed when the callback runs.
          shopMapMarkers.firstOrNull { it.mapMarker == shopMarker }?.apply {
            selectMarker(this.shopMarker.location)
            this.shopMarker.onClick()
          }
        }
      }
    )
  }

  private fun notifySearchAreaRequested() {
    onMapClickListener?.apply {
      val target = mapView.camera.target
      // Reports the current camera centre as the area to search; the button stays visible when no
      // listener is set.
      onSearchSelectedAreaClicked(createLocation(target.latitude, target.longitude))
      binding.searchSelectedAreaButton.isVisible = false
    }
  }

  override fun onDragDetected() {
    // On the recent-shops page drags never show the button.
    if (nearShopsSelected) binding.searchSelectedAreaButton.isVisible = true
  }

  override fun onShopListSubPageSelected(subPage: ShopSearchContract.View.SubPage) {
    when (subPage) {
      ShopSearchContract.View.SubPage.NEAR_SHOPS -> {
        nearShopsSelected = true
        // The search-area button is not shown here; it waits for the next drag.
        binding.fragmentMapButtonMylocation.isVisible = true
      }
      ShopSearchContract.View.SubPage.RECENT_SHOPS -> {
        nearShopsSelected = false
        binding.searchSelectedAreaButton.isVisible = false
        binding.fragmentMapButtonMylocation.isVisible = false
      }
    }
  }

  /**
   * Pairs each shop with its map object, so taps can be traced back to a shop and selections to a
   * marker.
   */
  data class ShopMapMarker(
    val shopMarker: ShopMarker,
    val mapMarker: MapMarker
  )

  private companion object {
    /**
     * Used for the first camera framing and as the bounds of an empty marker list.
     */
    val germanyBounds = GeoBox(
      GeoCoordinates(47.2, 6.0),
      GeoCoordinates(55.0, 15.0)
    )
  }
}
