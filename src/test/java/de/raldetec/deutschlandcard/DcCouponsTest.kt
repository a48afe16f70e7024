package de.raldetec.deutschlandcard

import android.app.Activity
import android.os.Bundle
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import raldetec.digital.app.features.FeatureScreens
import raldetec.digital.app.raldetec2020.AppHost
import raldetec.digital.usermanagement.BrowserDeviceApplication

/** The DeutschlandCard coupons of a linked card (DcMainActivity on its route), for the user's shop. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrowserDeviceApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DcCouponsTest {

    @After
    fun endProcess() {
        DcLink.unlinkLeftover()
        AppHost.endProcess()
    }

    private fun coupons(card: String): Activity {
        AppHost.click(DcLink.link(card), "OK")
        FeatureScreens.chooseShop()
        val activity = AppHost.launch(AppHost.intentFor("raldetec://deutschland-detail"), follow = 0)
        assertTrue(activity is DcMainActivity)
        AppHost.run(3000)
        return activity
    }

    @Test
    fun overviewThenDetail() {
        val activity = coupons("3081235001")
        val overview = AppHost.screenText(activity)
        assertTrue(overview.toString(), overview.containsAll(listOf("5-fach Punkte Auf Ihren Einkauf", "10-fach Punkte Auf Ihren Einkauf", "Activate", "Activated")))
        AppHost.click(activity, "10-fach Punkte Auf Ihren Einkauf")
        AppHost.run(2000)
        val detail = AppHost.screenText(activity)
        // The detail: the coupon's title and its long description.
        assertTrue(detail.toString(), detail.containsAll(listOf("10-fach Punkte Auf Ihren Einkauf", "10-fach Punkte auf Ihren nächsten Einkauf ab 10 €.")))
        assertFalse(detail.contains("5-fach Punkte Auf Ihren Einkauf"))
    }

    /** A coupon's details opened by its link stay on screen when the screen is turned (the activity is made anew). */
    @Test
    fun detailsOpenedByLinkStayWhenTheScreenTurns() {
        AppHost.click(DcLink.link("3081235005"), "OK")
        FeatureScreens.chooseShop()
        val link = AppHost.intentFor("raldetec://deutschland-detail")
            .putExtra("deeplink", R.string.uri_dc_coupon_detail).putExtra("dcCouponId", "DC-101")
        val state = Bundle()
        Robolectric.buildActivity(DcMainActivity::class.java, link).setup().also { AppHost.run(3000) }
            .pause().stop().saveInstanceState(state).destroy()
        val turned = Robolectric.buildActivity(DcMainActivity::class.java, link).setup(state)
        AppHost.run(3000)
        val detail = AppHost.screenText(turned.get())
        assertTrue(detail.toString(), detail.contains("10-fach Punkte auf Ihren nächsten Einkauf ab 10 €."))
        turned.pause().stop().destroy()
    }

    /** A card without the data-protection consent: the service refuses (code 74), the app asks for the consent, then activates. */
    @Test
    fun activationAsksForTheConsentFirst() {
        val activity = coupons("3081235002")
        val activeBefore = AppHost.screenText(activity).count { it == "Activated" }
        AppHost.click(activity, "Activate")
        AppHost.run(2000)
        assertTrue(AppHost.screenText(activity).contains("To activate coupons, please agree to the DeutschlandCard data protection terms."))
        AppHost.click(activity, "Next")
        AppHost.click(activity, "Accept")
        AppHost.run(3000)
        val shown = AppHost.screenText(activity)
        // Back on the overview, the coupon is active (as the service keeps it).
        assertTrue(shown.toString(), shown.count { it == "Activated" } == activeBefore + 1)
    }

    /** Declining the consent leaves the coupon as it was: not active, its button offered again. */
    @Test
    fun declinedConsentLeavesTheCouponInactive() {
        val activity = coupons("3081235003")
        AppHost.click(activity, "Activate")
        AppHost.run(2000)
        AppHost.click(activity, "Not now")
        AppHost.run(1000)
        assertTrue(AppHost.screenText(activity).contains("Activate"))
    }

    /** The benefits tab in a shop that takes the DeutschlandCard: the linked card's coupons load with the shop's own. */
    @Test
    @Config(qualifiers = "h2400dp")
    fun benefitsTabOfADeutschlandCardShopShowsTheCardsCoupons() {
        AppHost.click(DcLink.link("3081235004"), "OK")
        FeatureScreens.chooseShop()
        val main = AppHost.launch(AppHost.intentFor("raldetec://main/benefits/genuss"))
        AppHost.run(5000)
        val shown = AppHost.screenText(main)
        assertTrue(shown.toString(), shown.containsAll(listOf("20 % auf Kaffee", "5-fach Punkte Auf Ihren Einkauf")))
    }
}
