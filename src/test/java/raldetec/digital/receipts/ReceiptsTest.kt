package raldetec.digital.receipts

import org.junit.After
import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import de.raldetec.app.BaseApplication
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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

    /** Scrolled to its end, the overview asks for the next page: the older receipts come in. */
    @Test
    fun olderReceiptsLoadWhenScrolledToTheEnd() {
        SsoBrowser.login()
        val activity = AppHost.launch(AppHost.intentFor("raldetec://main/receipts/receipts-overview"), follow = 0)
        AppHost.run(3000)
        val receipts = BaseApplication.getDataComponent().provideUserDataSource()
        // The first page holds the newest 50; the oldest receipt comes with the second.
        assertNotNull(receipts.findReceiptById(5001))
        assertNull(receipts.findReceiptById(5155))
        repeat(15) { swipeUp(activity) }
        AppHost.run(3000)
        assertNotNull(receipts.findReceiptById(5155))
    }

    /** A finger flicking up over the screen, as a user scrolls through a list. */
    private fun swipeUp(activity: Activity) {
        val root = activity.window.decorView
        fun compose(v: View): View? = if (v is ViewRootForTest) v else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { compose(g.getChildAt(it)) } }
        val view = compose(root) ?: error("no Compose view")
        val x = view.width / 2f
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, y: Float, t: Long) = view.dispatchTouchEvent(MotionEvent.obtain(down, t, action, x, y, 0).also { it.source = android.view.InputDevice.SOURCE_TOUCHSCREEN })
        send(MotionEvent.ACTION_DOWN, view.height * 0.8f, down)
        for (i in 1..6) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
            send(MotionEvent.ACTION_MOVE, view.height * (0.8f - 0.1f * i), SystemClock.uptimeMillis())
        }
        send(MotionEvent.ACTION_UP, view.height * 0.2f, SystemClock.uptimeMillis())
        AppHost.run(1000)
    }
}
