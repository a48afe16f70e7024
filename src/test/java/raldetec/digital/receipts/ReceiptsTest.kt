package raldetec.digital.receipts

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import raldetec.digital.app.raldetec2020.AppHost
import raldetec.digital.app.raldetec2020.ui.MainComposeActivity
import raldetec.digital.usermanagement.BrowserDeviceApplication
import raldetec.digital.usermanagement.SsoBrowser

@RunWith(RobolectricTestRunner::class)
@Config(application = BrowserDeviceApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReceiptsTest {

    @After
    fun endProcess() = AppHost.endProcess()

    @Test
    fun overviewFromItsRouteThenDetail() {
        SsoBrowser.login()
        val activity = AppHost.launch(AppHost.intentFor("raldetec://main/receipts/receipts-overview"), follow = 0)
        assertTrue(activity is MainComposeActivity)
        AppHost.run(3000)
        val overview = AppHost.screenText(activity).map { it.replace('\u00a0', ' ') }
        assertTrue(overview.toString(), overview.containsAll(listOf("Receipts", "Markt am Hafen", "Markt Eppendorf")))
        AppHost.click(activity, "Markt am Hafen")
        AppHost.run(3000)
        val detail = AppHost.screenText(activity).map { it.replace('\u00a0', ' ') }
        // The detail's header, read from the receipt's own XML: its date and the shop's address.
        assertTrue("date $detail", detail.any { it.startsWith("Receipt of ") })
        assertTrue("shop $detail", detail.any { it.contains("20457 Hamburg") })
        assertTrue(!detail.contains("Markt Eppendorf"))
    }
}
