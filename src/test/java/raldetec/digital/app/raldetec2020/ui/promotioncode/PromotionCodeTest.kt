package raldetec.digital.app.raldetec2020.ui.promotioncode

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import raldetec.digital.app.features.FeatureScreens
import raldetec.digital.app.raldetec2020.AppHost
import raldetec.digital.usermanagement.BrowserDeviceApplication
import raldetec.digital.usermanagement.SsoBrowser

/** A promotion code from its link, signed in with a shop chosen: checked, redeemed, and its benefit shown activated. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrowserDeviceApplication::class, qualifiers = "h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PromotionCodeTest {

    @After
    fun endProcess() = AppHost.endProcess()

    /** Checks [code] on its landing page, signed in with a shop chosen; the landing page. */
    private fun check(code: String): android.app.Activity {
        SsoBrowser.login()
        FeatureScreens.chooseShop()
        val landing = AppHost.launch(AppHost.intentFor("raldetec://main/promotioncodes?promotion_code=$code"), follow = 0)
        while (FeatureScreens.nextStarted() != null) Unit // the consent screen, when the app asks for it
        AppHost.click(landing, "Check code")
        return landing
    }

    /** Checks [code]; the benefits it leads to, with the texts of the card titled [title]. */
    private fun redeem(code: String, title: String): List<String> {
        val landing = check(code)
        val benefits = AppHost.next() ?: error("no benefits after the code: ${AppHost.screenText(landing)}")
        repeat(10) { if (title !in AppHost.screenText(benefits)) AppHost.run(1000) }
        val shown = AppHost.screenText(benefits)
        return shown.drop(shown.indexOf(title)).take(3)
    }

    @Test
    fun couponCodeActivatesItsCoupon() {
        val card = redeem("COUPON2026", "5 € Aktionscoupon")
        assertEquals(card.toString(), "Activated", card.last())
    }

    /** A gift certificate's code, first tried as a coupon: the service's answer sends the app on to the gift certificate. */
    @Test
    fun giftCertificateCodeActivatesItsGiftCertificate() {
        val card = redeem("GIFT2026", "3 € Aktionsgutschein")
        assertTrue(card.toString(), card.first() == "3 € Aktionsgutschein" && "Activated" in card)
    }

    /** A code that is neither a coupon's nor a gift certificate's is told as not valid. */
    @Test
    fun unknownCodeIsInvalid() {
        val landing = check("SOMMER25")
        AppHost.run(2000)
        val shown = AppHost.screenText(landing)
        assertTrue(shown.toString(), shown.containsAll(listOf("Invalid code", "This code is not valid. Please check your entry.")))
    }
}
