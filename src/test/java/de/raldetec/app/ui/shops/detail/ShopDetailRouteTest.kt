/*
 * Opens the shop detail from its link through AppHost and checks the screen text. It also checks
 * the activities started by tapping the phone number and the web address, and the result the
 * activity returns when the shop is chosen. For an id without data, the screen must show the load
 * error and a retry.
 */
package de.raldetec.app.ui.shops.detail

import android.app.Activity
import android.content.Intent
import raldetec.digital.app.raldetec2020.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import raldetec.digital.app.raldetec2020.Raldetec2020Application

/** The shop detail, opened from its link raldetec://shop-details/<shop id> (as the shop search and the overview open it). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Raldetec2020Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShopDetailRouteTest {

    @Before fun installed() = AppHost.installed()

    @After fun endProcess() = AppHost.endProcess()

    @Test
    fun showsTheShopAndMakesItTheFavourite() {
        // The path segment 101 is the shop id.
        val activity = AppHost.launch(AppHost.intentFor("raldetec://shop-details/101"), follow = 0)
        val screen = AppHost.screenText(activity)
        assertTrue("$screen", "Markt am Hafen" in screen && "040 1234560" in screen)
        AppHost.click(activity, "040 1234560")
        // The phone number is passed on as a tel: URI exactly as shown.
        assertEquals("tel:040 1234560", shadowOf(activity).nextStartedActivity.dataString)
        // The shop's own web address.
        AppHost.click(activity, "www.markt-am-hafen.example")
        // The address is shown without a scheme but is opened as an https link.
        assertEquals("https://www.markt-am-hafen.example", shadowOf(activity).nextStartedActivity.dataString)
        AppHost.click(activity, "Make this my shop")
        // Choosing the shop finishes the activity with RESULT_OK. The result's
        // KEY_CLOSE_SHOP_SEARCH must be true; the check reads it with false as the default, so a
        // missing extra fails.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra(ShopDetailActivity.KEY_CLOSE_SHOP_SEARCH, false))
    }

    /** A shop the service does not know: the detail tells it could not be loaded. */
    @Test
    fun unknownShopIsNotShown() {
        val activity = AppHost.launch(AppHost.intentFor("raldetec://shop-details/999"), follow = 0)
        // Waits three seconds so the failed load can show its error and retry texts.
        AppHost.run(3000)
        val screen = AppHost.screenText(activity)
        assertTrue("$screen", screen.containsAll(listOf("The shop details could not be loaded.", "Try again")))
    }
}
