/*
 * Opens each sub screen through AppHost, from its deep link or from a factory intent. It casts the
 * launched activity to SubActivity and checks the shown fragment and texts, then clicks or types
 * to follow the screen's actions. Every test starts with AppHost.installed and ends with
 * AppHost.endProcess. Started activities are read from the Robolectric shadow, one per
 * nextStartedActivity call.
 */
package de.raldetec.app.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import com.google.android.gms.vision.barcode.Barcode
import de.raldetec.analytics.data.Dimension
import de.raldetec.app.R
import de.raldetec.app.ui.webview.WebviewActivity
import raldetec.digital.theme.common.dialog.Theme2020CommonDialogFragment
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import de.raldetec.app.ui.overview.PagerTitleView
import de.raldetec.app.ui.status.stage.StageStatus
import de.raldetec.app.ui.status.stage.StatusChangePagerAdapter
import raldetec.digital.app.features.FeatureScreens
import raldetec.digital.app.raldetec2020.AppHost
import de.raldetec.app.ui.contact.ContactFragment
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import de.raldetec.app.ui.offer.catalog.CatalogFragment
import de.raldetec.app.ui.offer.catalog.CatalogPageFragment
import de.raldetec.app.ui.offer.overview.OfferRowsOverviewFragment
import de.raldetec.app.ui.payment.pay.pin.PinFragment
import de.raldetec.app.ui.status.stage.StatusStageFragment
import de.raldetec.sdk.User
import de.raldetec.app.ui.tracing.TracingScannerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.fakes.RoboMenuItem
import raldetec.digital.app.raldetec2020.Raldetec2020Application
import raldetec.digital.app.raldetec2020.ui.checkout.ReceiptCancellationFragment
import raldetec.digital.app.raldetec2020.ui.news.NewsDetailFragment

/** The sub screens, each opened from its deep link as the app opens it (SubActivity -> UiRouter -> routes factory). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Raldetec2020Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SubActivityRoutesTest {

    @Before fun installed() = AppHost.installed()

    @After fun endProcess() = AppHost.endProcess()

    /**
     * The cast fails at once if the launch yields an activity other than SubActivity.
     */
    private fun open(intent: Intent) = AppHost.launch(intent, follow = 0) as SubActivity

    private fun open(link: String) = open(AppHost.intentFor(link))

    /**
     * The function is reified so the is-check sees the real fragment type. It asserts the content
     * fragment's type, then checks each text against AppHost.screenText, and returns the cast
     * fragment so a test can act on it, as the scanner test does.
     */
    private inline fun <reified F : Fragment> SubActivity.shows(vararg texts: String): F {
        val fragment = findContentFragment()
        assertTrue("$fragment", fragment is F)
        val screen = AppHost.screenText(this)
        texts.forEach { assertTrue("$it in $screen", it in screen) }
        return fragment as F
    }

    @Test
    fun contactDialsTheServiceNumber() {
        val activity = open("raldetec://main-contact")
        activity.shows<ContactFragment>("service@example.com", "+49 40 1234567")
        // Tapping the number text is expected to start a dial intent whose tel: URI keeps the
        // number exactly as shown, space included.
        AppHost.click(activity, "+49 40 1234567")
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+49 40 1234567", dial.dataString)
    }

    @Test
    fun catalogueOfTheShopShowsItsPages() {
        val app = RuntimeEnvironment.getApplication()
        // The factory intent takes the shop id, and the page counter is expected to start at "1 /
        // 4".
        val activity = open(CatalogFragment.getSubActivityNavigationIntent(app, "4311501000101"))
        activity.shows<CatalogFragment>("Catalog", "1 / 4")
        // After the click, AppHost.run lets the pager settle so the counter can show "2 / 4".
        activity.findViewById<View>(R.id.catalog_btn_next).performClick()
        AppHost.run()
        activity.shows<CatalogFragment>("2 / 4")
        // The pager lays its current page out at the screen's size, and the page shows its image.
        val page = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<CatalogPageFragment>().single { it.isResumed }
        // sWidth is the decoded source image width, so a value above 0 means the page image
        // actually loaded.
        assertTrue(page.requireView().findViewById<SubsamplingScaleImageView>(R.id.catalog_page_image).sWidth > 0)
    }

    @Test
    fun tracingScanOfAProductCodeOpensItsTracingPage() {
        val activity = open("raldetec://tracing")
        val scanner = activity.shows<TracingScannerFragment>("Trace a product")
        // Feeds a barcode straight into the detector callback; the value is an http link whose
        // parameter 10 carries the lot AB12.
        scanner.onBarcodeDetected(Barcode().apply { displayValue = "http://tracing.grocer.example/?01=04012345678901&10=AB12" })
        AppHost.run(500)
        // The newest common dialog is taken as the one the scan opened.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<Theme2020CommonDialogFragment>().last()
        dialog.requireView().findViewById<Button>(R.id.acceptV)!!.performClick()
        val page = shadowOf(activity).nextStartedActivity
        // The opened page is expected to use https although the scan was http, and the lot is
        // passed as an extra under the TRACING_LOT dimension name.
        assertEquals("https://tracing.grocer.example/?01=04012345678901&10=AB12", page.getStringExtra(WebviewActivity.EXTRA_URL))
        assertEquals("AB12", page.getStringExtra(Dimension.Name.TRACING_LOT.value))
    }

    @Test
    fun statusStageShowsTheNewStatus() {
        val activity = open("raldetec://user-status-stage")
        activity.shows<StatusStageFragment>("You have reached Bronze", "Collect points with every purchase")
        // Clicking Close is expected to finish the activity.
        AppHost.click(activity, "Close")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun statusStageKeepsTheNewStatusWhenRecreated() {
        val app = RuntimeEnvironment.getApplication()
        // Starts the status stage through its factory for GOLD; the intent this starts is then
        // opened as a SubActivity.
        StatusStageFragment.showStatusChangeStage(app, User.Status.GOLD)
        val intent = shadowOf(app).nextStartedActivity
        open(intent).shows<StatusStageFragment>("You have reached Gold")
        // A rotation: the activity and its fragment come back from their saved state.
        val saved = Bundle()
        // This activity is set up, saves its state into saved and is destroyed, in the order a
        // configuration change would follow.
        Robolectric.buildActivity(SubActivity::class.java, intent).setup().saveInstanceState(saved).pause().stop().destroy()
        // A new activity with the same intent is set up from that bundle and must show Gold again
        // after AppHost.run.
        val again = Robolectric.buildActivity(SubActivity::class.java, intent).setup(saved).get()
        AppHost.run()
        again.shows<StatusStageFragment>("You have reached Gold")
    }

    /** The status stage's page title on a pager that is shown before its adapter is set: it waits, also through a page change. */
    @Test
    fun statusStagePagerTitleWaitsForTheAdapter() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val title = PagerTitleView(activity, null)
        val pager = ViewPager(activity).apply { addView(title) }
        activity.setContentView(pager)
        // Setting the adapter and then selecting page 1 are the two events the title has to get
        // through; afterwards its text is expected to still be empty.
        pager.adapter = StatusChangePagerAdapter(activity, StageStatus.GOLD)
        pager.currentItem = 1
        assertEquals("", title.titleView.text.toString())
    }

    @Test
    fun receiptCancellationShowsACode() {
        // The link carries 705003 as its path. The screen must show a code of six or more digits
        // and a text starting with "Valid for".
        val activity = open("raldetec://receipt-cancellation/705003")
        activity.shows<ReceiptCancellationFragment>()
        val screen = AppHost.screenText(activity)
        assertTrue("$screen", screen.any { it.matches(Regex("\\d{6,}")) } && screen.any { it.startsWith("Valid for") })
    }

    @Test
    fun overviewFallbackShowsTheShopsOffersUnderTheirCategories() {
        // With a shop chosen through FeatureScreens, the login link is expected to show the offer
        // overview with a category, a product and a discount text.
        FeatureScreens.chooseShop()
        open("raldetec://login").shows<OfferRowsOverviewFragment>("Kaffee & Tee", "Kaffee gemahlen 500 g", "-17%")
    }

    @Test
    fun newsDetailLoadsTheNewsOfItsId() {
        // The link's id wins over the extra; a link without one takes the extra's.
        open(AppHost.intentFor("raldetec://news-detail?id=6001").putExtra("EXTRA_NEWS_ID", 6002)).shows<NewsDetailFragment>("Neue Öffnungszeiten")
        open(AppHost.intentFor("raldetec://news-detail").putExtra("EXTRA_NEWS_ID", 6002)).shows<NewsDetailFragment>("Regional genießen")
    }

    @Test
    fun upWithABackSchemeOpensItsScreenInAFreshTask() {
        // EXTRA_OVERRIDE_BACK_SCHEME takes a host string resource; pressing up should finish the
        // activity and start that host's link.
        val activity = open(AppHost.intentFor("raldetec://main-contact").putExtra(SubActivity.EXTRA_OVERRIDE_BACK_SCHEME, R.string.host_main))
        // Simulates pressing the home (up) button in the action bar.
        activity.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        assertTrue(activity.isFinishing)
        val up = shadowOf(activity).nextStartedActivity
        assertEquals("raldetec://main", up.dataString)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, up.flags)
    }

    @Test
    fun newsThatCannotBeLoadedLeadsToTheIntro() {
        val activity = open("raldetec://news-detail?id=1")
        // News id 1 cannot be loaded, so the activity is expected to start the intro link instead.
        assertEquals("raldetec://intro", shadowOf(activity).nextStartedActivity.dataString)
    }

    /**
     * Clicks the keys 1, 3, 5 and 7 by their text, then runs AppHost for three seconds so the PIN
     * check can complete.
     */
    private fun SubActivity.typePin() {
        listOf("1", "3", "5", "7").forEach { AppHost.click(this, it) }
        AppHost.run(3000)
    }

    @Test
    fun paymentPinLogsInForThePaymentAndFailsWithoutAPaymentMethod() {
        val activity = open("raldetec://payment_pay_pin/101")
        // The keypad digits and Delete are expected to be visible before typing.
        activity.shows<PinFragment>("Enter your payment PIN", "1", "0", "Delete")
        activity.typePin()
        // With no payment method available, the payment attempt fails and the generic error is
        // shown.
        activity.shows<PinFragment>("Something went wrong. Please try again.")
    }

    @Test
    fun enableBiometricPinOnlyChecksThePin() {
        // ARG_ENCRYPT_BIOMETRIC set to true switches the same PIN screen to the checking flow.
        val intent = AppHost.intentFor("raldetec://enable-biometric-pin").putExtra(PinFragment.ARG_ENCRYPT_BIOMETRIC, true)
        val activity = open(intent)
        activity.shows<PinFragment>("Enter your payment PIN")
        activity.typePin()
        // The PIN is checked, not used to log in for a payment: no payment error, the screen stays.
        assertTrue("Something went wrong. Please try again." !in AppHost.screenText(activity))
        // The activity must also stay open after the PIN check.
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun resetAppSuccessTellsTheUser() {
        val activity = open("raldetec://reset-app-success")
        val screen = activity.shows<ResetAppSuccessFragment>("The app has been reset. It starts again in a moment.")
        // Leaving the screen within its two seconds cancels the restart (which would end the process).
        activity.supportFragmentManager.beginTransaction().remove(screen).commitNow()
        // Sleeps past the two seconds and then runs AppHost for 300 ms, so a restart that was
        // still scheduled would have been started before the check.
        Thread.sleep(2500)
        AppHost.run(300)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
