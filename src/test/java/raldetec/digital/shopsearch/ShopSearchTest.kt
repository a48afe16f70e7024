/*
 * Drives the shop search screen end to end through AppHost. Each screen test opens the screen by
 * its route with open(), then most enter a query with search(). They then click, drag or tap, and
 * read back the visible text with AppHost.screenText. The text checks only hold after search() has
 * filled the list. AppHost.run between steps lets queued main-thread work finish before the next
 * check. markers() and tap() reach into the map view with reflection, through a private field and
 * a private method. The two-country test opens no screen: it calls the Shops client directly once
 * AppHost's server and Wi-Fi are up.
 */
package raldetec.digital.shopsearch

import android.app.Activity
import android.net.ConnectivityManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.viewpager2.widget.ViewPager2
import com.dratarel.wsmodule.core.Response
import com.dratarel.wsmodule.core.ServiceResult
import com.dratarel.wsmodule.models.Coordinate
import com.dratarel.wsmodule.models.RetailerCountries
import com.dratarel.wsmodule.models.RetailerCountry
import com.dratarel.wsmodule.models.retailerservice.RetailerShops
import com.dratarel.wsmodule.remote.Shops
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.mapviewlite.MapViewLite
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import de.raldetec.app.ui.shops.detail.ShopDetailActivity
import raldetec.digital.app.raldetec2020.AppHost
import raldetec.digital.shop.search.R
import raldetec.digital.shopsearch.ui.ShopSearchActivity
import raldetec.digital.usermanagement.BrowserDeviceApplication
import java.math.BigDecimal

/** The shop search as the app opens it (raldetec://sub-shops), against the stand-in's shops in Hamburg and Stuttgart. */
@RunWith(RobolectricTestRunner::class)
// A phone's screen: the list shows three shops at a time (Robolectric's default screen is 320x470 dp).
@Config(application = BrowserDeviceApplication::class, qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShopSearchTest {

    /**
     * AppHost ends the app process after every test, so the next test launches it again; within
     * one test, as in choosingAShopMakesItTheFavourite, state carries over between launches.
     */
    @After
    fun endProcess() = AppHost.endProcess()

    /**
     * Every test except the two-country one starts here, and works on the activity that
     * AppHost.launch returns for the route's intent.
     */
    private fun open(): Activity = AppHost.launch(AppHost.intentFor("raldetec://sub-shops"), follow = 0)

    /** Types [text] into the search field and sends it with the keyboard's search key. */
    private fun search(activity: Activity, text: String) {
        // The search button is clicked before the input is looked up; each !! lookup throws if its
        // id is not in the activity's current layout.
        activity.findViewById<View>(R.id.searchBtn)!!.performClick()
        val input = activity.findViewById<EditText>(R.id.search_input)!!
        input.setText(text)
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Runs AppHost without a time so the results of the search are on screen before the caller
        // reads them.
        AppHost.run()
    }

    @Test
    fun shopSearchOpensFromItsRouteOnline() {
        val activity = open()
        assertTrue(activity is ShopSearchActivity)
        assertNotNull(activity.findViewById<EditText>(R.id.search_input))
        val shown = AppHost.screenText(activity)
        assertTrue(shown.toString(), shown.containsAll(listOf("Shops", "Recent", "Nearby")))
        // The absence of this text is what makes this the online case, as opposed to
        // offlineAShopCannotBeChosen.
        assertFalse(shown.toString(), shown.contains("No connection"))
    }

    @Test
    fun theSegmentsSwitchBetweenRecentAndNearby() {
        val activity = open()
        search(activity, "Hamburg")
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)!!
        AppHost.click(activity, "Recent")
        // Page 0 of the pager belongs to Recent and page 1 to Nearby; a fresh process has no
        // recent shops.
        assertEquals(0, pager.currentItem)
        assertTrue(AppHost.screenText(activity).contains("No recent shops"))
        AppHost.click(activity, "Nearby")
        assertEquals(1, pager.currentItem)
        // The segments stand side by side, their titles on them.
        val (recent, nearby) = listOf(R.id.segment1, R.id.segment2).map { activity.findViewById<View>(it)!! }
        // Same top edge and Recent's right edge at or left of Nearby's left edge: side by side
        // with no overlap.
        assertTrue(recent.top == nearby.top && recent.right <= nearby.left)
    }

    @Test
    fun textSearchFindsTheShopsOfThePlace() {
        val activity = open()
        search(activity, "Stuttgart")
        val shown = AppHost.screenText(activity)
        assertTrue(shown.toString(), shown.containsAll(listOf("Markt Stadtmitte", "Königstraße 20, Stuttgart")))
        // A Hamburg shop must not remain, so the Stuttgart results replace the list rather than
        // add to it.
        assertFalse(shown.toString(), shown.contains("Markt am Hafen"))
    }

    @Test
    fun filterNarrowsTheListToShopsWithAppPayment() {
        val activity = open()
        search(activity, "Hamburg")
        // All three Hamburg shops are listed before filtering, so Altona's later absence comes
        // from the filter alone.
        assertTrue(AppHost.screenText(activity).containsAll(listOf("Markt am Hafen", "Markt Eppendorf", "Markt Altona")))

        activity.findViewById<View>(R.id.shopFilterIcon)!!.performClick()
        // The filter is opened and the queue run before its options are clicked by their text.
        AppHost.run()
        AppHost.click(activity, "Pay with the app")
        AppHost.click(activity, "Apply")
        val shown = AppHost.screenText(activity)
        assertTrue(shown.toString(), shown.containsAll(listOf("Markt am Hafen", "Markt Eppendorf")))
        assertFalse(shown.toString(), shown.contains("Markt Altona")) // no payment with the app there
    }

    @Test
    fun mapSearchOfTheShownAreaMarksTheShopsAndATappedMarkerShowsItsShop() {
        val activity = open()
        search(activity, "Hamburg")
        activity.findViewById<View>(R.id.toggleListBtn)!!.performClick() // the map
        AppHost.run()
        val map = activity.findViewById<MapViewLite>(R.id.map)!!
        // The user moves the map a little and asks for the shops of the area shown.
        drag(map, 40f)
        AppHost.click(activity, "Search this area")
        AppHost.run()
        // Counts the entries of the map scene's private markers list, that is, the markers added
        // to the scene.
        val markers = markers(map)
        assertEquals(4, markers.size)
        assertTrue(AppHost.screenText(activity).contains("Markt am Hafen")) // the nearest, shown under the map

        tap(map, GeoCoordinates(48.7784, 9.1800)) // Stuttgart's marker
        val shown = AppHost.screenText(activity)
        assertTrue(shown.toString(), shown.contains("Markt Stadtmitte"))
        assertFalse(shown.toString(), shown.contains("Markt am Hafen"))
    }

    @Test
    fun choosingAShopMakesItTheFavourite() {
        val activity = open()
        search(activity, "Eppendorf")
        AppHost.click(activity, "Choose this shop")
        // Online, choosing a shop finishes the activity; offlineAShopCannotBeChosen checks the
        // opposite.
        assertTrue(activity.isFinishing) // opened from a route without a destination: back where it came from

        // The process is not ended between the two launches, so the choice made above is still in
        // place.
        val again = open()
        val shown = AppHost.screenText(again)
        assertTrue(shown.toString(), shown.contains("Markt Eppendorf")) // the recent tab, first after a first favourite
        assertFalse(shown.toString(), shown.contains("Choose this shop")) // a favourite has no choose button
    }

    @Test
    fun aShopsDetailsLinkOpensItsDetail() {
        val activity = open()
        search(activity, "Eppendorf")
        AppHost.click(activity, "Show details")
        // The detail is read from the activity AppHost.next() returns, which must not be null and
        // must be a ShopDetailActivity.
        val detail = AppHost.next()!!
        assertTrue(detail is ShopDetailActivity)
        val shown = AppHost.screenText(detail)
        assertTrue(shown.toString(), shown.containsAll(listOf("Markt Eppendorf", "040 1234561")))
    }

    @Test
    fun aShopsMapLinkShowsTheShopOnTheMap() {
        val activity = open()
        search(activity, "Hamburg")
        AppHost.click(activity, "Show on map") // the first shop's, the nearest
        val target = activity.findViewById<MapViewLite>(R.id.map)!!.camera.target
        // Degrees compared with a tolerance of 1e-4, so a camera target rounded at the fifth
        // decimal still passes.
        assertEquals(53.5436, target.latitude, 1e-4) // Markt am Hafen
        assertEquals(9.9862, target.longitude, 1e-4)
        // After the map link the bottom sheet must be collapsed.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(activity.findViewById<View>(R.id.searchBottomSheet)!!).state)
    }

    @Test
    fun searchWithoutHitsShowsTheNoShopsState() {
        val activity = open()
        search(activity, "Berlin")
        assertTrue(AppHost.screenText(activity).containsAll(listOf("No shops found", "Try another search or another filter.")))
    }

    @Test
    fun aSearchOverTwoCountriesGivesEachShopItsOwnCountry() {
        // AppHost's server and Wi-Fi are started here directly, since no activity is launched.
        AppHost.startServer()
        AppHost.connectWifi()
        // The country with id 1 is DE; every shop returned must carry it, so distinct() leaves
        // exactly one entry.
        val countries = RetailerCountries().apply {
            add(RetailerCountry().apply { id = 2; countryAlpha2 = "AT" })
            add(RetailerCountry().apply { id = 1; countryAlpha2 = "DE" }) // the stand-in's shops are in Germany
        }
        val shops = Shops(RuntimeEnvironment.getApplication())
        fun countriesOf(search: (Response<RetailerShops>) -> Unit): List<String> {
            // countriesOf polls: up to 40 rounds of AppHost.run(500), at most 20 seconds, stopping
            // once the callback has set result. If it never does, result!! throws.
            var result: ServiceResult<RetailerShops>? = null
            search { result = it }
            repeat(40) { if (result == null) AppHost.run(500) }
            return result!!.result.map { it.countryAlpha2 }
        }
        val hamburg = Coordinate().apply { latitude = BigDecimal("53.5440"); longitude = BigDecimal("9.9850") }
        // The Hamburg coordinate in the second call lies close to the shop Markt am Hafen, whose
        // camera target is checked in aShopsMapLinkShowsTheShopOnTheMap.
        assertEquals(listOf("DE"), countriesOf { shops.findRetailerShopsByZipOrPlace(countries, "Stuttgart", null, null, 30, 0, it) }.distinct())
        assertEquals(listOf("DE"), countriesOf { shops.findRetailerShopsByCoordinate(countries, hamburg, null, null, 30, 0, it) }.distinct())
    }

    @Test
    fun offlineAShopCannotBeChosen() {
        val activity = open()
        search(activity, "Eppendorf")
        // The device loses its network.
        val manager = shadowOf(activity.application.getSystemService(ConnectivityManager::class.java)!!)
        // The active network is read before its info is cleared, so onLost can be given the
        // network that was active.
        val network = activity.application.getSystemService(ConnectivityManager::class.java)!!.activeNetwork!!
        manager.setActiveNetworkInfo(null)
        // Every registered network callback is told of the loss, as if the system had reported it.
        manager.networkCallbacks.forEach { it.onLost(network) }
        AppHost.run()
        assertTrue(AppHost.screenText(activity).contains("No internet connection"))

        AppHost.click(activity, "Choose this shop")
        assertTrue(AppHost.screenText(activity).contains("A shop can only be chosen while you are online."))
        // Offline, the choice keeps the activity open, unlike the online case.
        assertFalse(activity.isFinishing)
    }

    private fun markers(map: MapViewLite): List<Any> {
        val scene = map.mapScene
        // Unchecked cast of a private field; if the field is missing, getDeclaredField throws
        // NoSuchFieldException.
        return scene.javaClass.getDeclaredField("markers").apply { isAccessible = true }.get(scene) as List<Any>
    }

    /**
     * Every event shares the gesture's down time and takes the current uptime as its own event
     * time.
     */
    private fun touch(view: View, action: Int, x: Float, y: Float, down: Long) =
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))

    private fun drag(map: MapViewLite, by: Float) {
        val parent = map.parent as View
        val down = SystemClock.uptimeMillis()
        // One down at the centre, a single horizontal move by [by] pixels, and an up at the moved
        // point.
        touch(parent, MotionEvent.ACTION_DOWN, map.width / 2f, map.height / 2f, down)
        touch(parent, MotionEvent.ACTION_MOVE, map.width / 2f + by, map.height / 2f, down)
        // Run between move and up, and again after up, so the map can handle each phase.
        AppHost.run(300)
        touch(parent, MotionEvent.ACTION_UP, map.width / 2f + by, map.height / 2f, down)
        AppHost.run(300)
    }

    /** Taps the map where it shows [at]. */
    private fun tap(map: MapViewLite, at: GeoCoordinates) {
        val camera = map.camera
        // The private geoToView turns the coordinate into view pixels for the current camera.
        val point = camera.javaClass.getDeclaredMethod("geoToView", GeoCoordinates::class.java).apply { isAccessible = true }
            .invoke(camera, at) as com.here.sdk.core.Point2D
        val down = SystemClock.uptimeMillis()
        // The down and the up land at the same point, ten pixels above it, with no move between
        // them, so the gesture is a tap rather than a drag.
        touch(map, MotionEvent.ACTION_DOWN, point.x.toFloat(), point.y.toFloat() - 10, down)
        touch(map, MotionEvent.ACTION_UP, point.x.toFloat(), point.y.toFloat() - 10, down)
        AppHost.run()
    }
}
