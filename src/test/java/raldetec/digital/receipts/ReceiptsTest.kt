package raldetec.digital.receipts

import org.junit.After
import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import de.raldetec.app.BaseApplication
import androidx.navigation.NavController
import de.raldetec.sdk.Address
import de.raldetec.sdk.Receipt
import de.raldetec.sdk.ReceiptArticle
import de.raldetec.sdk.ReceiptDetail
import de.raldetec.sdk.ReceiptSum
import org.junit.Assert.assertEquals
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
import raldetec.digital.receipts.di.DaggerReceiptsComponent
import raldetec.digital.receipts.ui.common.SeparatorData
import raldetec.digital.receipts.ui.detail.article.ReceiptSumData
import raldetec.digital.receipts.ui.overview.ReceiptData
import java.math.BigDecimal
import java.util.Date
import java.util.GregorianCalendar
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

    /** A purchase paid in the app: the same time in the overview and the detail, whose cancellation shows a code. */
    @Test
    @Config(qualifiers = "h2400dp")
    fun appPaymentCanBeCancelledFromItsDetail() {
        SsoBrowser.login()
        val activity = AppHost.launch(AppHost.intentFor("raldetec://main/receipts/receipts-overview"), follow = 0)
        AppHost.run(3000)
        // The receipts' times, newest first: the third is the stand-in's purchase paid in the app.
        val time = AppHost.screenText(activity).filter { it.contains(Regex("\\d:\\d\\d")) }[2]
        AppHost.click(activity, time)
        AppHost.run(3000)
        val detail = AppHost.screenText(activity)
        assertTrue(detail.toString(), "Receipt of $time" in detail)
        AppHost.click(activity, "Cancel purchase")
        val cancellation = AppHost.next()!!
        val screen = AppHost.screenText(cancellation)
        assertTrue("$screen", screen.any { it.matches(Regex("\\d{6,}")) })
    }

    /** Opened by its link (as a push message opens it), only a purchase paid in the app offers its cancellation. */
    @Test
    @Config(qualifiers = "h2400dp")
    fun receiptOpenedByItsLinkOffersCancellationOnlyWhenPaidInTheApp() {
        SsoBrowser.login()
        fun detail(id: Int): List<String> {
            val activity = AppHost.launch(AppHost.intentFor("raldetec://main/receipts/receipt-detail?id=$id"), follow = 0)
            AppHost.run(3000)
            return AppHost.screenText(activity).also { assertTrue(it.toString(), it.any { t -> t.startsWith("Receipt of ") }) }
        }
        assertTrue("Cancel purchase" in detail(5003))
        assertTrue("Cancel purchase" !in detail(5001))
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

    private fun receipts() = DaggerReceiptsComponent.builder()
        .navController(NavController(org.robolectric.RuntimeEnvironment.getApplication()))
        .onFinishedActivity {}
        .dataComponent(BaseApplication.getDataComponent())
        .build()

    /** The overview lists receipts under their year, a line between two receipts; a page without links is the last. */
    @Test
    fun receiptsAreGroupedByYear() {
        val overview = receipts().receiptOverviewViewModel()
        fun receipt(id: Int, year: Int) = Receipt(id, GregorianCalendar(year, 5, 1).time, "Markt am Hafen", 0,
            BigDecimal.TEN, BigDecimal.TEN, 10, false, 0)
        overview.processReceipts(androidx.core.util.Pair(listOf(receipt(1, 2026), receipt(2, 2026), receipt(3, 2025)), emptyList<Receipt>()))
        assertEquals(listOf("2026", "2026", "2026", "2026", "2025"), overview.receiptItems.map { it.groupKey })
        assertEquals(listOf(1, null, 2, null, 3), overview.receiptItems.map { (it.domainModel as? ReceiptData)?.receipt?.id })
        assertEquals(SeparatorData.Type.LINE, (overview.receiptItems[1].domainModel as SeparatorData).type)
        assertTrue(!overview.hasMoreContent.get())
    }

    /** The detail's sums: the receipt's sum, its discounts, what was paid and (only when something was) what was saved; base points are not a line. */
    @Test
    fun receiptSums() {
        fun detail(saved: String) = ReceiptDetail("Markt am Hafen", Address("Am Hafen 1", 20457, "Hamburg"),
            BigDecimal("12.50"), BigDecimal(saved), BigDecimal("11.00"), "EUR", 0, false, Date()).apply {
            items += ReceiptArticle(ReceiptArticle.Type.NORMAL, "Kaffee", "12.50")
            items += ReceiptArticle(ReceiptArticle.Type.POINTS, "Basis-Punkte", "12")
            discounts += ReceiptSum("Coupon", BigDecimal("-1.50"), "EUR")
        }
        val viewModel = receipts().receiptDetailViewModel().create(1)
        fun sums() = viewModel.itemList.mapNotNull { (it.domainModel as? ReceiptSumData)?.type }
        fun names() = viewModel.itemList.mapNotNull { (it.domainModel as? ReceiptArticle)?.name }
        viewModel.buildItemList(detail("1.50"))
        assertEquals(listOf(ReceiptSumData.Type.SUM, ReceiptSumData.Type.DISCOUNT, ReceiptSumData.Type.TO_PAY, ReceiptSumData.Type.SAVED), sums())
        assertEquals(listOf("Kaffee"), names())
        viewModel.buildItemList(detail("0.00"))
        assertEquals(listOf(ReceiptSumData.Type.SUM, ReceiptSumData.Type.DISCOUNT, ReceiptSumData.Type.TO_PAY), sums())
    }
}
