/*
 * Launches two deep links through AppHost and checks where each one lands. The profile link is
 * expected to stop at the Compose host, which starts the user management's activity with a
 * rewritten link and then finishes. The SEPA link is expected to open the payment registration
 * directly and to render the mandate from the name and IBAN query parameters.
 */
package raldetec.digital.app.raldetec2020.ui

import android.net.Uri
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import raldetec.digital.app.payment.registration.MainPaymentRegistrationActivity
import raldetec.digital.app.payment.registration.showsWithin
import raldetec.digital.app.payment.registration.trustStandInCardService
import raldetec.digital.app.raldetec2020.AppHost
import raldetec.digital.usermanagement.BrowserDeviceApplication
import raldetec.digital.usermanagement.MainUserManagementActivity

/** Routes that lead into the modules' own activities: the profile of the Compose host, the SEPA mandate of the payment registration. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrowserDeviceApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ModuleRoutesTest {

    @After
    fun endProcess() = AppHost.endProcess()

    /** The Compose host hands its profile link to the user management, whose profile (UserManagementScreensTest) takes it from there. */
    @Test
    fun profileRouteHandsOnToTheUserManagementsProfile() {
        // With follow = 0 the test expects the Compose host itself back, and it reads the activity
        // that the host starts from the application's queue of started intents.
        val host = AppHost.launch(AppHost.intentFor("raldetec://main/profile"), follow = 0)
        assertEquals(MainComposeActivity::class.java, host.javaClass)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainUserManagementActivity::class.java.name, started.component?.className)
        // The path is carried over, and only the host part of the link changes, from main to
        // user-management.
        assertEquals("raldetec://user-management/profile", started.dataString)
        assertTrue(host.isFinishing)
    }

    @Test
    fun sepaRouteShowsTheMandateForNameAndIban() {
        trustStandInCardService()
        // Uri.Builder encodes the query values, so the space in the name reaches the screen
        // intact.
        val link = Uri.parse("raldetec://main/payment-registration/payment-sepa-info").buildUpon()
            .appendQueryParameter("full-name", "Erika Muster").appendQueryParameter("iban", "DE02120300000000202051").build()
        val sepa = AppHost.launch(AppHost.intentFor(link.toString()))
        assertEquals(MainPaymentRegistrationActivity::class.java, sepa.javaClass)
        showsWithin(sepa, "SEPA direct debit mandate")
        // single throws unless exactly one line of the screen starts with the mandate sentence, so
        // the call serves as the assertion.
        AppHost.screenText(sepa).single { it.startsWith("I, Erika Muster, authorise payments from my account DE02120300000000202051") }
    }
}
