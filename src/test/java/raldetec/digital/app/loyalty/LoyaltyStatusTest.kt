/*
 * Robolectric tests of a logged-in user's loyalty status screen, with SsoBrowser handling the
 * sign-in against the local test server. Each test signs in, opens the loyalty-status deep link
 * and advances the clock three seconds so the user's data can load, then reads the screen text.
 * The process is ended after each test.
 */
package raldetec.digital.app.loyalty

import de.raldetec.app.ui.webview.WebviewActivity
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
import raldetec.digital.app.raldetec2020.AppHost
import raldetec.digital.app.raldetec2020.ui.MainComposeActivity
import raldetec.digital.usermanagement.BrowserDeviceApplication
import raldetec.digital.usermanagement.SsoBrowser
import raldetec.digital.usermanagement.WebPages

/** The loyalty screen of a logged-in user (a guest goes to the intro: MainComposeRoutesTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrowserDeviceApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoyaltyStatusTest {

    @After
    fun endProcess() = AppHost.endProcess()

    @Test
    fun statusShowsTheUsersPointsFromTheServer() {
        SsoBrowser.login()
        val loyalty = AppHost.launch(AppHost.intentFor("raldetec://main/loyalty/loyalty-status"), follow = 0)
        assertTrue(loyalty is MainComposeActivity)
        AppHost.run(3000)
        val shown = AppHost.screenText(loyalty)
        // The stand-in's Silver customer with 740 points: 260 to go to the 1000 of the status.
        assertTrue(shown.toString(), shown.containsAll(listOf("740", "Points", "Current status", "260 points to go")))
    }

    /** A customer just registered on the portal page has points of their own: none yet. */
    @Test
    fun aNewUserStartsWithoutPoints() {
        SsoBrowser.standInUp()
        // A nanoTime-based address keeps each registration unique, so repeated runs in one JVM do
        // not collide on an existing account.
        val email = "neu-${System.nanoTime()}@example.org"
        val answer = WebPages.http("http://127.0.0.1:8089/portal/registration", mapOf("email" to email, "password" to "geheim123", "title" to "MAN"))
        // The account is confirmed with the second part of the registration answer before the
        // login below uses it.
        WebPages.confirm(answer.second)
        SsoBrowser.login(email, "geheim123")
        val loyalty = AppHost.launch(AppHost.intentFor("raldetec://main/loyalty/loyalty-status"), follow = 0)
        AppHost.run(3000)
        val shown = AppHost.screenText(loyalty)
        // windowed(2) checks that "0" is directly followed by "Points" in the screen text, so a
        // zero elsewhere on the screen does not pass.
        assertTrue(shown.toString(), listOf("0", "Points") in shown.windowed(2))
    }

    @Test
    fun helpCardOpensTheFaqPage() {
        SsoBrowser.login()
        val loyalty = AppHost.launch(AppHost.intentFor("raldetec://main/loyalty/loyalty-status"), follow = 0)
        AppHost.run(3000)
        AppHost.click(loyalty, "Questions and answers")
        // The help card starts WebviewActivity, so the test takes the next started intent from the
        // application's shadow and checks its class and page extra.
        val faq = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebviewActivity::class.java.name, faq.component?.className)
        assertEquals(WebviewActivity.WebviewPage.FAQ, faq.getSerializableExtra(WebviewActivity.EXTRA_PAGE))
    }
}
