/*
 * Shows one shop's detail screen: a static map with the shop's marker, the header with logo and
 * distance, contact actions, opening hours, services, payment hint and favorite state. The shop id
 * comes from the launching intent's data URI and goes to a presenter created in onCreate, which
 * loads the shop and calls back through the view contract. showShop stores the shop and calls
 * updateShopViews, which fills every section from that one field. The map scene's load callback
 * also calls updateShopViews, so sections must tolerate being bound more than once and in either
 * order.
 */
package de.raldetec.app.ui.shops.detail

import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import com.here.sdk.core.Anchor2D
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.gestures.GestureType
import com.here.sdk.mapviewlite.MapImageFactory
import com.here.sdk.mapviewlite.MapMarker
import com.here.sdk.mapviewlite.MapMarkerImageStyle
import com.here.sdk.mapviewlite.MapStyle
import com.here.sdk.mapviewlite.WatermarkPlacement
import de.raldetec.analytics.data.Page
import de.raldetec.app.BaseApplication
import de.raldetec.app.R
import de.raldetec.app.data.image.source.ImageSource
import de.raldetec.app.data.shop.ShopIconSource
import de.raldetec.app.databinding.ActivityShopDetailBinding
import de.raldetec.app.ui.BaseActivity
import de.raldetec.app.ui.common.items.EmptyStateContainer
import de.raldetec.app.ui.shops.detail.openinghours.ShopDetailOpeningHoursView
import de.raldetec.app.ui.shops.detail.openinghours.ShopDetailOpeningHoursViewModel
import de.raldetec.app.util.ViewUtils
import de.raldetec.data.payment.PaymentType
import de.raldetec.data.settings.SettingsDataSource
import de.raldetec.extensions.onNull
import de.raldetec.sdk.Shop
import de.raldetec.util.IntentUtils
import de.raldetec.util.LogUtil
import de.raldetec.util.MiscUtils
import de.raldetec.util.isTrinkgut
import raldetec.digital.app.domain.shop.ShopOpeningFormatter
import raldetec.digital.theme.HandleStatusBarTransparency
import raldetec.digital.theme.Theme
import java.util.Locale
import javax.inject.Inject

class ShopDetailActivity : BaseActivity(), ShopDetailContract.View {

    @Inject
    lateinit var imageSource: ImageSource

    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    @Inject
    lateinit var shopIconSource: ShopIconSource

    @Inject
    lateinit var openingHoursViewModel: ShopDetailOpeningHoursViewModel

    /**
     * Null until the presenter delivers a shop through showShop; every bind method reads this
     * field instead of taking a parameter.
     */
    private var shop: Shop? = null

    private lateinit var binding: ActivityShopDetailBinding

    /**
     * Lets onResume skip screen tracking on the first resume after creation and track only when
     * returning from a pause.
     */
    private var wasPaused: Boolean = false // true after first pause

    /**
     * Kept so a later updateMapMarker call can remove the previous marker before adding a new one.
     */
    private var shopMarker: MapMarker? = null

    private lateinit var presenter: ShopDetailContract.Presenter

    /**
     * Reads the numeric last path segment of the intent data URI, so a URI ending in /42 yields
     * 42.
     */
    private val shopId: Int
        get() {
            val uri = intent.data
            if (uri != null) {
                return ContentUris.parseId(uri).toInt()
            } else {
                // todo handle
                LogUtil.logError(ShopDetailActivity::class, "Intent data missing (shopId)",
                    IllegalArgumentException("This intent needs a data argument"))
                return ContentUris.parseId(uri!!).toInt()
            }
        }

    /**
     * Only when the payback setting is on and the list contains the payback capability title,
     * copies the list without entries equal to the other loyalty-card capability title; otherwise
     * returns the input list itself.
     */
    internal fun filterServices(origServices: List<String>): List<String> {
        if (globalPreferencesDataSource.paybackEnabled && origServices.contains(getString(R.string.ShopDetails_Capability_Payback_Title))) {
            val services = ArrayList<String>()
            for (service in origServices) {
                if (service != getString(R.string.ShopDetails_Capability_Deutschlandcard_Title)) {
                    services.add(service)
                }
            }
            return services
        }

        return origServices
    }

    /**
     * Does nothing until a shop is set, so an early map-load callback is a no-op and showShop
     * repeats the binding later.
     */
    internal fun updateShopViews(mapVisible: Boolean) {
        if (shop == null) {
            return
        }

        if (mapVisible) {
            updateMapMarker()
        }

        bindShopHeader()
        bindShopDetails()
        updateOpeningHours()
        bindServices()
        updatePaymentVisibility()
        updateFavoriteButtons()
    }

    /**
     * Returns RESULT_OK with KEY_CLOSE_SHOP_SEARCH set so the calling screen can also close its
     * shop search.
     */
    override fun closeAfterSettingNewFavorite() {
        val intent = Intent()
        intent.putExtra(KEY_CLOSE_SHOP_SEARCH, true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener { finish() }

        setSupportActionBar(binding.toolbar)
    }

    /**
     * Only prepares the empty-state content and its retry action, which calls presenter.loadShop;
     * visibility is switched later by showEmptyStateOrContent.
     */
    private fun showLoadingError() {
        binding.emptyState.showEmptyState(
            EmptyStateContainer()
                .setIconId(R.drawable.ic_no_market)
                .setBtnLabel(getString(R.string.Network_Unreachable_Retry))
                .setContentText(getString(R.string.Shop_Detail_LoadingError))
        ) {
            presenter.loadShop()
        }
    }

    // region Map stuff
    private fun setupMap(savedInstanceState: Bundle?) {
        // The map view needs onCreate before its scene or camera are used; later lifecycle calls
        // are forwarded from the activity's own callbacks.
        binding.map.onCreate(savedInstanceState)

        binding.map.mapScene.loadScene(MapStyle.NORMAL_DAY) { mapError ->
            if (mapError == null) {
                // Scene load finishes asynchronously; if the shop is already set, this adds the
                // marker now, and on a map error the marker is never drawn.
                updateShopViews(true)
            }
        }

        binding.map.setWatermarkPosition(WatermarkPlacement.BOTTOM_LEFT, 0)
    }
    // endregion

    internal fun revealView(theView: View) {
        ViewUtils.revealViewCompat(theView)
    }

    /**
     * Empty state and scroll content are exclusive: exactly one of them is visible.
     */
    internal fun showEmptyStateOrContent(emptyStateVisible: Boolean) {
        binding.emptyState.visibility = if (emptyStateVisible) View.VISIBLE else View.GONE
        binding.scroll.visibility = if (emptyStateVisible) View.GONE else View.VISIBLE
    }

    /**
     * Binds address, phone and web actions; each click listener captures theShop, so it keeps the
     * shop that was current when this ran.
     */
    private fun bindShopDetails() {
        val theShop = shop
        if (theShop == null) {
            binding.actionCall.visibility = View.GONE
            binding.actionWww.visibility = View.GONE
            binding.actionAddress.visibility = View.GONE
            return
        }

        binding.actionAddress.visibility = View.VISIBLE
        binding.actionAddress.setOnClickListener {
            presenter.trackRouteClicked()
            IntentUtils.startRouteIntent(
                this,
                theShop.lat,
                theShop.lng,
                theShop.name
            )
        }
        // Renders address on the first line and zip plus location on the second, e.g. "Main St
        // 1\n12345 Town".
        binding.actionAddress.text = String.format(Locale.ENGLISH, "%1\$s\n%2\$s %3\$s",
            theShop.address,
            theShop.zip,
            theShop.location)

        // Hidden when phone is null or empty; the text and listener are set in every case.
        binding.actionCall.visibility = if (theShop.phone?.takeIf { it.isNotEmpty() } != null) View.VISIBLE else View.GONE
        binding.actionCall.text = theShop.phone
        binding.actionCall.setOnClickListener {
            presenter.trackCallClicked()
            startActivity(IntentUtils.makeCallIntent(theShop.phone))
        }

        binding.actionWww.visibility =
            if (theShop.www?.takeIf { it.isNotEmpty() } != null) View.VISIBLE else View.GONE
        val uriString = if (theShop.www?.startsWith("http") == true) {
            theShop.www
        } else {
            "https://" + theShop.www
        }
        val homePage = Uri.parse(uriString)
        binding.actionWww.text = homePage.host
        binding.actionWww.setOnClickListener {
            presenter.trackHomePageClicked()
            startActivity(IntentUtils.makeWwwIntent(uriString))
        }
        binding.buttonMakeFavorite.setOnClickListener { presenter.makeShopFavorite() }
    }

    /**
     * Injection must happen before any injected field is touched, and binding must exist before
     * the presenter is created, because presenter callbacks write to views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        BaseApplication.getDataComponent().inject(this)

        // dark status bar icons
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        binding = ActivityShopDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The shopId getter is evaluated here, so the intent data is read once at creation.
        presenter = ShopDetailPresenter(this, shopId)

        // The empty-state content and retry handler are prepared before presenter.init, so an
        // early showEmptyState already has something to show.
        showLoadingError()
        setupToolbar()
        setupMap(savedInstanceState)

        presenter.init()
    }

    /**
     * The map is destroyed before the presenter shuts down and before super.onDestroy.
     */
    override fun onDestroy() {
        binding.map.onDestroy()
        presenter.shutdown()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.map.onLowMemory()
    }

    override fun onPause() {
        binding.map.onPause()
        super.onPause()
        wasPaused = true
    }

    override fun onResume() {
        super.onResume()
        binding.map.onResume()
        // Screen view is tracked only when coming back from a pause, never on the first resume.
        if (wasPaused) {
            presenter.trackScreen(Page.MARKET_DETAILS)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Forwards state saving to the map view before the activity saves its own state; the same
        // is done in the persistable variant below.
        binding.map.onSaveInstanceState()
        super.onSaveInstanceState(outState)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        binding.map.onSaveInstanceState()
        super.onSaveInstanceState(outState, outPersistentState)
    }

    private fun bindShopHeader() {
        binding.name.text = shop?.name
        binding.toolbarTitle.text = shop?.name
        title = shop?.name
        // The alternative-logo check wins over the brand check; every other shop gets the default
        // logo.
        if (isTrinkgut())
            binding.shopLogo.setImageResource(R.drawable.img_logo_alternative)
        else if (shop?.brand === Shop.Brand.MARKTKAUF)
            binding.shopLogo.setImageResource(R.drawable.img_logo_marktkauf)
        else
            binding.shopLogo.setImageResource(R.drawable.img_logo)

        // Usable distance must be a non-NaN value whose integer part is above zero; otherwise the
        // street address is shown in its place.
        val dist = shop?.distance?.takeIf { !it.isNaN() }?.toInt()?.takeIf { it > 0 }.onNull {
            binding.distanceStreet.text = shop?.address
        }
        if (dist != null) {
            // From 1000 m upward the distance is shown in kilometers, e.g. 2500 m gives 2500 *
            // 0.001 = 2.5; below that it stays in meters, e.g. 750.
            if (dist >= METERS_IN_KM) {
                binding.distanceStreet.text = getString(R.string.ShopDetails_Format_Distance_Kilometers, dist * DISTANCE_PER_METERS)
            } else {
                binding.distanceStreet.text = getString(R.string.Format_DistanceStandAlone_Meters, dist)
            }
        }
    }

    override fun setIsLoading(isLoading: Boolean) {
        // Presenter callbacks can arrive after the activity is destroyed; the view is then left
        // untouched.
        if (!isDestroyed) {
            binding.loadingIndicator.root.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    override fun showDistance(distance: Boolean) {
        binding.distanceStreet.visibility = if (distance) View.VISIBLE else View.GONE
    }

    override fun showEmptyState() {
        showEmptyStateOrContent(true)
    }

    override fun showShop(shop: Shop, updateMap: Boolean) {
        showEmptyStateOrContent(false)

        // The brand logo is set even if the activity turns out to be destroyed on the next check.
        if (shop.brand === Shop.Brand.MARKTKAUF) {
            binding.shopLogo.setImageResource(R.drawable.img_logo_marktkauf)
        }

        if (isDestroyed) {
            return
        }

        this.shop = shop

        MiscUtils.ensureNotNull("data null although state success", shop)
        // Binds every section before revealing the content and map views, so they appear already
        // filled.
        updateShopViews(updateMap)
        revealView(binding.contentPapier)
        revealView(binding.map)
    }

    private fun updateFavoriteButtons() {
        // A null shop or a null favorite flag counts as not favorite, showing the make-favorite
        // button.
        if (shop?.favorite ?: false) {
            binding.buttonIsFavorite.visibility = View.VISIBLE
            binding.buttonMakeFavorite.visibility = View.GONE

        } else {
            binding.buttonIsFavorite.visibility = View.GONE
            binding.buttonMakeFavorite.visibility = View.VISIBLE
        }
    }

    private fun updateOpeningHours() {
        val shop = shop ?: return
        // The opening hours composable reads from this view model, so the shop is set before the
        // content is composed.
        openingHoursViewModel.setShop(shop)
        val openingHours = shop.openingHours
        if (ShopOpeningFormatter.isShopOpenRightNow(openingHours)) {
            binding.shopOpened.visibility = View.VISIBLE
            binding.shopClosed.visibility = View.GONE
        } else {
            binding.shopOpened.visibility = View.GONE
            binding.shopClosed.visibility = View.VISIBLE
        }
        // Each call replaces the composed content of the openingHours view.
        binding.openingHours.setContent {
            Theme {
                HandleStatusBarTransparency()
                ShopDetailOpeningHoursView(openingHoursViewModel)
            }
        }
    }

    private fun updateMapMarker() {
        val shop = shop ?: return
        val mapView = binding.map
        val gestures = mapView.gestures
        // These default gestures are disabled, panning included, so the camera stays on the shop;
        // a tap opens the route instead.
        gestures.disableDefaultAction(GestureType.DOUBLE_TAP)
        gestures.disableDefaultAction(GestureType.TWO_FINGER_TAP)
        gestures.disableDefaultAction(GestureType.PINCH_ROTATE)
        gestures.disableDefaultAction(GestureType.TWO_FINGER_PAN)

        gestures.disableDefaultAction(GestureType.PAN)
        gestures.setTapListener {
            presenter.trackRouteClicked()
            IntentUtils.startRouteIntent(this, shop.lat, shop.lng, shop.name)
        }

        val position = GeoCoordinates(shop.lat, shop.lng)
        val cam = mapView.camera
        // Places the camera target at horizontal center and 65% of the view height, leaving room
        // above it for the marker image.
        cam.setTargetAnchorPoint(Anchor2D(0.5, 0.65))
        cam.setTarget(position)
        cam.setZoomLevel(13.0)

        // Removing the old marker keeps exactly one marker when this runs again, e.g. from both
        // the scene callback and showShop.
        shopMarker?.let {
            mapView.mapScene.removeMapMarker(it)
        }

        shopMarker = MapMarker(position).apply {
            this.addImage(
                MapImageFactory.fromResource(resources, shopIconSource.markerIconResIdFor(shop)),
                MapMarkerImageStyle().also
                {
                    // Anchor (0.5, 1.0) puts the image's bottom center on the coordinate, so the
                    // pin's tip marks the shop.
                    it.setAnchorPoint(Anchor2D(0.5, 1.0))
                }
            )
            mapView.mapScene.addMapMarker(this)
        }
    }

    private fun updatePaymentVisibility() {
        // The hint is shown only when the payment type is NONE; a null shop hides it.
        binding.noMobilePay.visibility = if (shop?.paymentType === PaymentType.NONE) View.VISIBLE else View.GONE
    }

    private fun bindServices() {
        val services = shop?.services

        if (services?.takeIf { it.isNotEmpty() } == null) {
            binding.services.visibility = View.GONE
        } else {
            // More than one child is taken to mean the services were added earlier, which stops
            // repeated updateShopViews calls from adding duplicates.
            if (binding.services.childCount > 1) {
                // all services were already bound!
                return
            }
            binding.services.visibility = View.VISIBLE

            val filteredServices = filterServices(services)

            // All service views are built first and only then attached to the container.
            val serviceViewList = ArrayList<ServiceView>()

            for (service in filteredServices) {
                val serviceView = ServiceView(binding.services.context)
                serviceView.setService(service, imageSource.getShopCapabilityIcon(service))

                serviceViewList.add(serviceView)
            }

            for (serviceView in serviceViewList) {
                binding.services.addView(serviceView)
            }
        }
    }

    companion object {

        const val METERS_IN_KM = 1000
        /**
         * Factor from meters to kilometers, used for distances of at least METERS_IN_KM.
         */
        const val DISTANCE_PER_METERS = 0.001
        const val KEY_CLOSE_SHOP_SEARCH = "KEY_CLOSE_SHOP_SEARCH"
    }
}
