/*
 * Resolves deep links through the navigation router of the app's navigation component and checks
 * the target each link yields: its fragment class, main menu, title, theme, close type and the
 * Intent it builds. It also checks the flags, data and package that
 * SubActivity.getNavigationIntent sets for some hosts. A bare Activity provides the context for
 * all of it.
 */
package de.raldetec.app.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import de.raldetec.app.BaseApplication
import de.raldetec.app.R
import de.raldetec.app.ui.CloseType
import de.raldetec.app.ui.ResetAppSuccessFragment
import de.raldetec.app.ui.SubActivity
import de.raldetec.app.ui.contact.ContactFragment
import de.raldetec.app.ui.offer.catalog.CatalogFragment
import de.raldetec.app.ui.offer.overview.OfferRowsOverviewFragment
import de.raldetec.app.ui.payment.pay.pin.PinFragment
import de.raldetec.app.ui.status.stage.StatusStageFragment
import de.raldetec.app.ui.tracing.TracingScannerFragment
import de.raldetec.app.ui.webview.WebviewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import raldetec.digital.app.raldetec2020.AppHost
import raldetec.digital.app.raldetec2020.Raldetec2020Application
import raldetec.digital.app.raldetec2020.ui.checkout.ReceiptCancellationFragment
import raldetec.digital.app.raldetec2020.ui.news.NewsDetailFragment

/** Deep-link parsing: the app's router (its navigation component) picks the target of a link's host. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Raldetec2020Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UiRouterTest {

    @After fun endProcess() = AppHost.endProcess()

    /**
     * The Activity is only built and gets no lifecycle calls; it serves purely as a Context for
     * the router and the intents.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).get()
    private val router = BaseApplication.getNavigationComponent(activity).navigationRouter

    /**
     * A null link passes null on to fromUri, which the missing-host test relies on.
     */
    private fun target(link: String?) = router.fromUri(link?.let { Uri.parse(it) })

    @Test
    fun eachHostGivesItsScreen() {
        // Every host is tried with a path segment and a query appended, so both are expected not
        // to affect the fragment choice. The host doubles as the assertion message, and some hosts
        // share a fragment, such as the two tracing hosts and the two PIN hosts.
        mapOf(
            "main-contact" to ContactFragment::class.java,
            "catalog-handout" to CatalogFragment::class.java,
            "tracing" to TracingScannerFragment::class.java,
            "tracing-scanner" to TracingScannerFragment::class.java,
            "user-status-stage" to StatusStageFragment::class.java,
            "receipt-cancellation" to ReceiptCancellationFragment::class.java,
            "news-detail" to NewsDetailFragment::class.java,
            "payment_pay_pin" to PinFragment::class.java,
            "enable-biometric-pin" to PinFragment::class.java,
            "reset-app-success" to ResetAppSuccessFragment::class.java,
            "main" to OfferRowsOverviewFragment::class.java,
        ).forEach { (host, screen) -> assertEquals(host, screen, target("raldetec://$host/7?id=1").fragmentClass) }
    }

    @Test
    fun missingOrUnknownHostGivesTheOverview() {
        // A null link, an unknown host, an empty host with only a path, and an opaque URI without
        // "//" (whose host Uri reports as null) are all expected to fall back to the overview
        // menu.
        assertEquals(MainMenu.OVERVIEW, target(null).mainMenu)
        assertEquals(MainMenu.OVERVIEW, target("raldetec://no-such-screen").mainMenu)
        assertEquals(MainMenu.OVERVIEW, target("raldetec:///x").mainMenu)
        assertEquals(MainMenu.OVERVIEW, target("raldetec:main-contact").mainMenu)
    }

    @Test
    fun theAppsOwnTargetsReplaceTheDefaults() {
        val contact = target("raldetec://main-contact")
        // The contact target must carry the app's own title and theme resources rather than the
        // defaults.
        assertEquals(R.string.Menu_Contact_Title, contact.titleResId)
        assertEquals(R.style.Theme_Raldetec, contact.themeResId)
        val cancellation = target("raldetec://receipt-cancellation")
        assertEquals(CloseType.NONE, cancellation.closeType)
        assertEquals(R.string.Title_CancelCheckout, cancellation.titleResId)
        // Both open again in a sub screen of the same host.
        assertEquals("raldetec://receipt-cancellation", cancellation.newActivity().dataString)
        // newActivity is expected to rebuild the link from the scheme and host alone, with no path
        // or query.
        assertEquals("raldetec://news-detail", target("raldetec://news-detail").newActivity().dataString)
    }

    @Test
    fun imprintTargetOpensTheImprintWebPage() {
        // Imprint yields no screen fragment here. Instead it yields an Intent for WebviewActivity
        // that carries IMPRINT as a serializable extra.
        val intent = target("raldetec://imprint").newActivity()
        assertEquals(WebviewActivity::class.java.name, intent.component?.className)
        assertEquals(WebviewActivity.WebviewPage.IMPRINT, intent.getSerializableExtra(WebviewActivity.EXTRA_PAGE))
    }

    @Test
    fun loginAndIntroOpenInAFreshTaskOthersInTheCurrentOne() {
        // assertEquals compares the whole flag int, so any flag beyond these two would fail the
        // check.
        val fresh = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        assertEquals(fresh, SubActivity.getNavigationIntent(activity, R.string.host_login).flags)
        assertEquals(fresh, SubActivity.getNavigationIntent(activity, R.string.host_intro).flags)
        // The third argument becomes the link's path: host_payment_pin resolves to
        // payment_pay_pin, 101 is appended, and the intent is pinned to the app's own package with
        // no flags set.
        val pin = SubActivity.getNavigationIntent(activity, R.string.host_payment_pin, "101")
        assertEquals(0, pin.flags)
        assertEquals("raldetec://payment_pay_pin/101", pin.dataString)
        assertEquals(activity.packageName, pin.`package`)
    }
}
