package raldetec.digital.app.raldetec2020.ui

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import raldetec.digital.app.payment.registration.MainPaymentRegistrationActivity
import raldetec.digital.app.payment.registration.showsWithin
import raldetec.digital.app.payment.registration.trustStandInCardService
import raldetec.digital.app.raldetec2020.AppHost
import raldetec.digital.usermanagement.BrowserDeviceApplication
import raldetec.digital.usermanagement.MainUserManagementActivity
import raldetec.digital.usermanagement.R
import raldetec.digital.usermanagement.SsoBrowser

/** Routes that lead into the modules' own activities: the profile of the Compose host, the SEPA mandate of the payment registration. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrowserDeviceApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ModuleRoutesTest {

    @After
    fun endProcess() = AppHost.endProcess()

    @Test
    fun profileRouteOpensTheUsersProfile() {
        SsoBrowser.login()
        val host = AppHost.launch(AppHost.intentFor("raldetec://main/profile"), follow = 0)
        assertEquals(MainComposeActivity::class.java, host.javaClass)
        val profile = AppHost.next()!!
        assertEquals(MainUserManagementActivity::class.java, profile.javaClass)
        // The profile is the sign-in service's page, opened in the signed-in session (the session cookie fetched first).
        AppHost.run(3000)
        fun web(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { web(g.getChildAt(it)) } }
        val page = shadowOf(web(profile.window.decorView)!!).lastLoadedUrl
        assertTrue(page, page.startsWith(profile.getString(R.string.user_profile_endpoint) + "?dId="))
    }

    @Test
    fun sepaRouteShowsTheMandateForNameAndIban() {
        trustStandInCardService()
        val link = Uri.parse("raldetec://main/payment-registration/payment-sepa-info").buildUpon()
            .appendQueryParameter("full-name", "Erika Muster").appendQueryParameter("iban", "DE02120300000000202051").build()
        val sepa = AppHost.launch(AppHost.intentFor(link.toString()))
        assertEquals(MainPaymentRegistrationActivity::class.java, sepa.javaClass)
        showsWithin(sepa, "SEPA direct debit mandate")
        AppHost.screenText(sepa).single { it.startsWith("I, Erika Muster, authorise payments from my account DE02120300000000202051") }
    }
}
