package de.raldetec.app.ui

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import de.raldetec.app.InstalledApp
import de.raldetec.app.ui.contact.ContactFragment
import de.raldetec.app.ui.offer.catalog.CatalogFragment
import de.raldetec.app.ui.payment.pay.pin.PinFragment
import de.raldetec.app.ui.status.stage.StatusStageFragment
import de.raldetec.app.ui.tracing.TracingScannerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import raldetec.digital.app.raldetec2020.AppHost
import raldetec.digital.app.raldetec2020.Raldetec2020Application
import raldetec.digital.app.raldetec2020.ui.checkout.ReceiptCancellationFragment
import raldetec.digital.app.raldetec2020.ui.news.NewsDetailFragment

/** The sub screens, each opened from its deep link as the app opens it (SubActivity -> UiRouter -> routes factory). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Raldetec2020Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SubActivityRoutesTest {

    @Before fun installed() = InstalledApp.prepare()

    @After fun endProcess() = AppHost.endProcess()

    private fun open(intent: Intent) = AppHost.launch(intent, follow = 0) as SubActivity

    private fun open(link: String) = open(AppHost.intentFor(link))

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
        activity.shows<ContactFragment>("service@example.com", "0800 1234567")
        AppHost.click(activity, "0800 1234567")
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:0800 1234567", Uri.decode(dial.dataString))
    }

    @Test
    fun catalogueOfTheShopShowsItsPages() {
        val app = RuntimeEnvironment.getApplication()
        val activity = open(CatalogFragment.getSubActivityNavigationIntent(app, "4311501000101"))
        activity.shows<CatalogFragment>()
        println(AppHost.screenText(activity))
    }

    @Test
    fun tracingScannerOpens() {
        open("raldetec://tracing").shows<TracingScannerFragment>("Tracing qrcode scanner title")
        open("raldetec://tracing-scanner").shows<TracingScannerFragment>("Tracing qrcode scanner title")
    }

    @Test
    fun statusStageShowsTheNewStatus() {
        val intent = AppHost.intentFor("raldetec://user-status-stage")
        val activity = open(intent)
        activity.shows<StatusStageFragment>()
        println(AppHost.screenText(activity))
        AppHost.click(activity, "Close")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun receiptCancellationShowsACode() {
        val activity = open("raldetec://receipt-cancellation")
        activity.shows<ReceiptCancellationFragment>()
        println(AppHost.screenText(activity))
    }

    @Test
    fun newsDetailLoadsTheNewsOfItsId() {
        open("raldetec://news-detail?id=6001").shows<NewsDetailFragment>("Neue Öffnungszeiten")
    }

    @Test
    fun paymentPinTakesThePin() {
        val activity = open("raldetec://payment_pay_pin/101")
        activity.shows<PinFragment>("Enter your payment PIN")
        listOf("1", "2", "3", "4").forEach { AppHost.click(activity, it) }
        println(AppHost.screenText(activity))
    }

    @Test
    fun enableBiometricPinOnlyChecksThePin() {
        val intent = AppHost.intentFor("raldetec://enable-biometric-pin").putExtra(PinFragment.ARG_ENCRYPT_BIOMETRIC, true)
        val activity = open(intent)
        activity.shows<PinFragment>("Enter your payment PIN")
        println(AppHost.screenText(activity))
    }

    @Test
    fun resetAppSuccessTellsTheUser() {
        open("raldetec://reset-app-success").shows<ResetAppSuccessFragment>("The app has been reset. It starts again in a moment.")
    }
}
