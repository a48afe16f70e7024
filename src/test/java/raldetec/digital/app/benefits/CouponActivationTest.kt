package raldetec.digital.app.benefits

import androidx.fragment.app.FragmentActivity
import de.raldetec.app.navigation.UriDestination
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import raldetec.digital.app.features.FeatureScreens
import raldetec.digital.app.raldetec2020.AppHost
import raldetec.digital.app.raldetec2020.ui.Raldetec2020StandAloneActivity
import raldetec.digital.app.raldetec2020.ui.benefits.BenefitsFragment
import raldetec.digital.usermanagement.BrowserDeviceApplication
import raldetec.digital.usermanagement.SsoBrowser

/** The benefits tab of a logged-in user: the stand-in's coupons and vouchers, and activating a coupon. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrowserDeviceApplication::class, qualifiers = "h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CouponActivationTest {

    @After
    fun endProcess() = AppHost.endProcess()

    /** The coupons page of the benefits tab, by the link the app builds for it. */
    private fun benefits() = FeatureScreens.open(UriDestination.Coupons(RuntimeEnvironment.getApplication()).couponListUri.toString()).also { main ->
        repeat(10) { if (!AppHost.screenText(main).contains("20 % auf Kaffee")) AppHost.run(1000) }
        val tab = (main as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<BenefitsFragment>().single().benefitsViewModel.currentSubPage.value
        assertEquals(BenefitsSubPage.COUPONS, tab)
    }

    /** The texts of the coupon card that shows [title]: from its title to the next card's button. */
    private fun card(shown: List<String>, title: String) = shown.drop(shown.indexOf(title)).take(3)

    @Test
    fun couponActivatedOnItsDetailStaysActive() {
        SsoBrowser.login()
        FeatureScreens.chooseShop()
        val main = benefits()
        val shown = AppHost.screenText(main)
        assertTrue(shown.toString(), shown.containsAll(listOf("20 % auf Kaffee", "5 € Gutschein", "10 € Geburtstagsgutschein")))
        assertTrue(shown.toString(), "Activate now" in card(shown, "20 % auf Kaffee"))

        AppHost.click(main, "20 % auf Kaffee")
        val detail = AppHost.next()!!
        assertTrue(detail is Raldetec2020StandAloneActivity)
        assertTrue(AppHost.screenText(detail).toString(), AppHost.screenText(detail).contains("20 % Rabatt auf alle Kaffeesorten im Markt."))
        AppHost.click(detail, "Activate")
        AppHost.run(3000)
        assertTrue(AppHost.screenText(detail).toString(), AppHost.screenText(detail).contains("Activated"))

        // The next read, after the process ended: the list asks the stand-in again.
        AppHost.endProcess()
        val again = AppHost.screenText(benefits().also { AppHost.run(3000) })
        assertEquals(again.toString(), "Activated", card(again, "20 % auf Kaffee").last())
    }
}
