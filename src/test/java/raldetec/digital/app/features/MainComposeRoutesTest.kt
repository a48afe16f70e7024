/*
 * Opens routes of MainComposeActivity by their deep links through FeatureScreens, then checks the
 * texts shown and which activity starts next. The process is ended after every test, so each test
 * begins from a fresh start. Tests that need a shop call chooseShop before opening their link.
 */
package raldetec.digital.app.features

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import raldetec.digital.app.raldetec2020.AppHost
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.raldetec2020.Raldetec2020Application
import raldetec.digital.app.raldetec2020.ui.MainComposeActivity
import raldetec.digital.app.raldetec2020.ui.onboarding.OnboardingActivity
import raldetec.digital.privacyconsent.ui.privacycenter.PrivacyConsentActivity

/** The Compose routes that MainComposeActivity hosts (raldetec://main/...), opened by their links. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Raldetec2020Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainComposeRoutesTest {

    /**
     * Runs after every test, whether it passed or failed, so state from one test does not carry
     * into the next.
     */
    @After
    fun endProcess() {
        AppHost.endProcess()
    }

    @Test
    fun settingsOpenTheTrackingConsent() {
        val settings = FeatureScreens.open("raldetec://main/settings")
        assertTrue(settings is MainComposeActivity)
        assertTrue(FeatureScreens.text(settings).toString(), FeatureScreens.text(settings).containsAll(listOf("Settings", "Tracking", "Open source licences")))
        // nextStartedActivity hands out queued starts oldest first. Without taking this entry off
        // the queue, the check after the click would see it instead of the consent activity.
        FeatureScreens.nextStarted() // the app start service the activity binds
        AppHost.click(settings, "Tracking")
        assertEquals(PrivacyConsentActivity::class.java.name, FeatureScreens.nextStarted()?.component?.className)
    }

    @Test
    fun feedbackThankYouAsksForTrackingBeforeSending() {
        val thanks = FeatureScreens.open("raldetec://main/feedback/feedback-thank-you")
        val shown = FeatureScreens.text(thanks)
        assertTrue(shown.toString(), shown.contains("Thank you for your feedback!"))
        assertTrue(shown.toString(), shown.containsAll(listOf("Allow tracking", "Send feedback")))
        // Allowing tracking opens the privacy consent in the same activity.
        AppHost.click(thanks, "Allow tracking")
        // The activity stays open; the consent is shown inside it, which the texts below confirm.
        assertFalse(thanks.isFinishing)
        assertTrue(FeatureScreens.text(thanks).toString(), FeatureScreens.text(thanks).containsAll(listOf("Privacy settings", "Usage analysis", "Allow all")))
    }

    @Test
    fun offerDetailShowsTheOfferOrAnError() {
        // The app's offer-detail link (the benefits' and the overview's default one).
        val offer = FeatureScreens.open(RuntimeEnvironment.getApplication().getString(R.string.uri_offer_detail) + "?id=8001")
        // The link comes from the app's string resource with id 8001 added as a query parameter.
        val shown = FeatureScreens.text(offer)
        assertTrue(shown.toString(), shown.contains("Kaffee gemahlen 500 g"))
        // The validity date is matched by its prefix only, so the test does not depend on date
        // formatting or the run date.
        assertTrue(shown.toString(), shown.any { it.startsWith("Valid from ") })

        // An id the service does not know keeps the screen open and shows the error text.
        val unknown = FeatureScreens.open("raldetec://main/offers/offer-detail?id=1")
        assertTrue(FeatureScreens.text(unknown).toString(), FeatureScreens.text(unknown).contains("Oops, something went wrong"))
    }

    @Test
    fun paybackPointsShowTheBalance() {
        val payback = FeatureScreens.open("raldetec://main/payback-linked")
        val shown = FeatureScreens.text(payback)
        assertTrue(shown.toString(), shown.contains("Payback points"))
        // The balance is shown with the points sign attached directly to the number.
        assertTrue(shown.toString(), shown.contains("1500°P"))
    }

    @Test
    fun paybackCouponDetailShowsTheCouponOfTheLink() {
        // Shop 101, chooseShop's default, is chosen before the coupon detail is opened.
        FeatureScreens.chooseShop()
        val coupon = FeatureScreens.open("raldetec://main/payback/payback-coupon-detail?id=123")
        assertTrue(coupon is MainComposeActivity)
        val shown = FeatureScreens.text(coupon)
        assertTrue(shown.toString(), shown.containsAll(listOf("5FACH °P", "auf alles außer Tiernahrung")))
    }

    @Test
    fun loyaltyStatusSendsAGuestToTheIntro() {
        val loyalty = FeatureScreens.open("raldetec://main/loyalty/loyalty-status")
        // Without a login, the loyalty link leads to onboarding instead of a screen of
        // MainComposeActivity.
        assertTrue(loyalty is OnboardingActivity)
    }
}
