package raldetec.digital.usermanagement

import android.app.Activity
import android.net.Uri
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import de.raldetec.app.BaseApplication
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.test.platform.app.InstrumentationRegistry
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import raldetec.digital.app.raldetec2020.AppHost
import raldetec.digital.app.raldetec2020.data.user.AuthResult
import raldetec.digital.usermanagement.data.registration.PendingRegistrationData
import raldetec.digital.usermanagement.ui.registration.RegistrationHandler
import raldetec.digital.usermanagement.ui.smartshoppinglogin.SmartShoppingLoginScreen
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The user-management jobs opened by their deep links (raldetec://user-management/<path>, as the app's menu,
 * intro and overview start them): registration and mail verification, profile, newsletter, Payback link,
 * smart-shopping login, logout from the profile; the portal pages come from the stand-in (Portal.java).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrowserDeviceApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UserManagementScreensTest {

    @After
    fun endProcess() = AppHost.endProcess()

    private val sso get() = BaseApplication.getDataComponent().provideSsoDataSource()

    private fun open(path: String): Activity {
        val activity = AppHost.launch(AppHost.intentFor("raldetec://user-management/$path"), follow = 0)
        AppHost.run(3000)
        return activity
    }

    private fun text(activity: Activity): String = AppHost.screenText(activity).joinToString(" | ")

    private fun startedLink(): String? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.data?.toString()

    @Test
    fun registrationPagePostsTheNewAccountThenMailVerificationShows() {
        SsoBrowser.standInUp()
        // A new user starts the app from the launcher: the consent, then the intro's "Register".
        AppHost.click(AppHost.launch(AppHost.intentFor(null)), "Allow all")
        AppHost.click(AppHost.next()!!, "Register")
        val activity = AppHost.next()!!
        val view = WebPages.webView(activity)
        assertTrue(shadowOf(view).lastLoadedUrl, shadowOf(view).lastLoadedUrl.startsWith("http://127.0.0.1:8089/portal/registration?dId="))
        // The user fills the portal's form; the answer page posts the account to the app's handler.
        val email = "neu-${System.nanoTime()}@example.org"
        val answer = WebPages.load(view, shadowOf(view).lastLoadedUrl,
            mapOf("email" to email, "password" to "geheim123", "title" to "WOMAN", "firstName" to "Nina", "lastName" to "Neu"))
        WebPages.postRegistration(view, answer)
        val shown = text(activity)
        assertTrue(shown, shown.contains("We have sent an e-mail to $email"))
        assertEquals(email, sso.getPendingRegistrationData()!!.email)
        // Confirmed, the new user logs in with e-mail and password and reads with the salutation chosen on the page.
        WebPages.confirm(answer)
        val (user, error) = SsoBrowser.passwordLogin(email, "geheim123")
        assertEquals(null, error)
        assertEquals("Nina Neu", "${user?.firstName} ${user?.lastName}")
    }

    @Test
    fun mailVerificationLogsTheNewUserInOnceTheAddressIsConfirmed() {
        SsoBrowser.standInUp()
        val email = "neu-${System.nanoTime()}@example.org"
        val answer = WebPages.http("http://127.0.0.1:8089/portal/registration", mapOf("email" to email, "password" to "geheim123", "title" to "MAN"))
        val message = JSONObject(Regex("postMessage\\('(.*)'\\)").find(answer.second)!!.groupValues[1])
        // What the registration screen keeps when the page posts the account.
        sso.setPendingRegistrationData(PendingRegistrationData(message.getString("verificationToken"), email))
        val activity = open("registration-mail-verification")
        // Not confirmed yet: the screen waits.
        assertTrue(text(activity), text(activity).contains("We have sent an e-mail to $email"))
        assertEquals(null, startedLink())
        // The user opens the link of the mail and comes back to the app.
        WebPages.confirm(answer.second)
        WebPages.comeBack(activity)
        AppHost.run(5000)
        // A new user has no shop yet: the welcome leads on to the shop search.
        assertEquals("raldetec://welcome-migration?direction=MARKET_SEARCH", startedLink())
        assertTrue(sso.getAuthResult().blockingGet() is AuthResult.Authorized)
        assertEquals(email, sso.getUserInformation().blockingGet().email)
    }

    @Test
    fun backOnMailVerificationAsksThenCancelLeadsToTheIntro() {
        SsoBrowser.standInUp()
        val activity = open("registration-mail-verification") as MainUserManagementActivity
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.run(1000)
        assertTrue(text(activity), text(activity).contains("Registration pending"))
        AppHost.click(activity, "OK")
        assertTrue(!activity.isFinishing && startedLink() == null)
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.run(1000)
        AppHost.click(activity, "Cancel")
        assertTrue(startedLink()!!.startsWith("raldetec://intro"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun profilePageShowsTheUserAndKeepsAnEdit() {
        SsoBrowser.login()
        val activity = open("profile")
        val view = WebPages.webView(activity)
        assertTrue(shadowOf(view).lastLoadedUrl.startsWith("http://127.0.0.1:8089/portal/profile?dId="))
        val page = WebPages.load(view, shadowOf(view).lastLoadedUrl)
        assertTrue(page, page.contains("value=\"Erika\""))
        WebPages.load(view, "http://127.0.0.1:8089/portal/profile", mapOf("firstName" to "Erika Maria"))
        assertEquals("Erika Maria", sso.getUserInformation().blockingGet().firstName)
        WebPages.load(view, "http://127.0.0.1:8089/portal/profile", mapOf("firstName" to "Erika"))
    }

    @Test
    fun newsletterPageSubscribesAndUnsubscribes() {
        SsoBrowser.login()
        val activity = open("newsletter")
        val view = WebPages.webView(activity)
        assertTrue(shadowOf(view).lastLoadedUrl.startsWith("http://127.0.0.1:8089/portal/newsletter?dId="))
        val page = WebPages.load(view, shadowOf(view).lastLoadedUrl)
        assertTrue(page, page.contains("demo@example.org"))
        WebPages.load(view, "http://127.0.0.1:8089/portal/newsletter", mapOf("subscribe" to "on"))
        assertTrue(sso.getUserInformation().blockingGet().linkedSources.contains("NEWSLETTER"))
        WebPages.load(view, "http://127.0.0.1:8089/portal/newsletter", mapOf("subscribe" to "off"))
        assertTrue(!sso.getUserInformation().blockingGet().linkedSources.contains("NEWSLETTER"))
    }

    @Test
    fun paybackLoginLinksTheAccount() {
        SsoBrowser.login()
        val activity = open("payback")
        // The Payback login opens in a custom tab with the user's hashed verification token.
        val tab = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data!!
        assertTrue(tab.toString(), tab.toString().startsWith("http://127.0.0.1:8089/portal/payback?token="))
        assertEquals(88, tab.getQueryParameter("token")!!.length)
        val back = Regex("href=\"(raldetec://[^\"]*)\"").find(WebPages.http(tab.toString()).second)!!.groupValues[1].replace("&amp;", "&")
        WebPages.comeBack(activity)
        assertTrue(activity.isFinishing)
        val linked = open(back.removePrefix("raldetec://user-management/"))
        assertTrue(text(linked), text(linked).contains("Card linked"))
        assertTrue(sso.getUserInformation().blockingGet().linkedSources.contains("PAYBACK"))
    }

    @Test
    fun paybackLinkRefusedForAnUnknownCode() {
        SsoBrowser.login()
        val activity = open("payback?code=pb-unknown&state=s1")
        assertTrue(text(activity), text(activity).contains("Payment failed"))
        AppHost.click(activity, "OK")
        assertTrue(startedLink()!!.startsWith("raldetec://main"))
    }

    @Test
    fun smartShoppingCodeExpiresAfterFiveMinutesThenANewOne() {
        SsoBrowser.login()
        val activity = open("smart-shopping-login") as MainUserManagementActivity
        val first = (activity.smartShoppingLoginViewModel.viewState.value as SmartShoppingLoginScreen.ViewState.Success).code
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(300))
        assertTrue(text(activity), text(activity).contains("Code expired"))
        AppHost.click(activity, "New code")
        AppHost.run(2000)
        assertTrue(text(activity), text(activity).contains("Valid for"))
        assertTrue(first != (activity.smartShoppingLoginViewModel.viewState.value as SmartShoppingLoginScreen.ViewState.Success).code)
    }

    @Test
    fun smartShoppingLoginWithoutALoginShowsTheError() {
        SsoBrowser.standInUp()
        val activity = open("smart-shopping-login")
        assertTrue(text(activity), text(activity).contains("The login code could not be loaded."))
    }

    @Test
    fun profileWithoutALoginResetsTheApp() {
        SsoBrowser.standInUp()
        open("profile")
        assertTrue(startedLink()!!.startsWith("raldetec://reset-app-success"))
    }

    @Test
    fun smartShoppingLoginShowsAValidCode() {
        SsoBrowser.login()
        val activity = open("smart-shopping-login") as MainUserManagementActivity
        assertTrue(text(activity), text(activity).contains("Valid for 4:5"))
        val code = (activity.smartShoppingLoginViewModel.viewState.value as SmartShoppingLoginScreen.ViewState.Success).code
        val content = JSONObject(String(Base64.decode(code.substringAfter(";"), Base64.DEFAULT)))
        // The terminal logs the user in with the code's token.
        val login = WebPages.http("http://127.0.0.1:8089/sso/api/customer-service/v1/login", json = "{\"token\":\"" + content.getString("token") + "\",\"client\":\"smartshopper-app\"}")
        assertEquals(200, login.first)
    }

    @Test
    fun logoutFromTheProfilePage() {
        SsoBrowser.login()
        val activity = open("profile")
        val view = WebPages.webView(activity)
        WebPages.load(view, shadowOf(view).lastLoadedUrl)
        WebPages.follow(view, "http://127.0.0.1:8089/sso/logout")
        AppHost.run(3000)
        assertTrue(startedLink()!!.startsWith("raldetec://reset-app-success"))
        assertEquals(AuthResult.Anonymous, sso.getAuthResult().blockingGet())
    }
}

/**
 * What the device's web view does with the pages the app loads: fetches them with the cookies the
 * app set, and hands each navigation (links, redirects) to the app's web view client first.
 */
object WebPages {
    fun webView(activity: Activity): WebView {
        fun find(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(activity.window.decorView) ?: error("no web view")
    }

    /** A request as the web view sends it: [form] posted, or [json]; the status and the page. */
    fun http(url: String, form: Map<String, String>? = null, json: String? = null, cookie: String? = null): Pair<Int, String> {
        val c = URL(url).openConnection() as HttpURLConnection
        c.instanceFollowRedirects = false
        cookie?.let { c.setRequestProperty("Cookie", it) }
        val body = form?.entries?.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") } ?: json
        if (body != null) {
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", if (json != null) "application/json" else "application/x-www-form-urlencoded")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        val code = c.responseCode
        val text = (if (code < 400) c.inputStream else c.errorStream)?.bufferedReader()?.readText().orEmpty()
        return code to (if (code == 302) "Location: " + c.getHeaderField("Location") else text)
    }

    /** A navigation the page starts: the app's client may take it over (true: the page stays). */
    fun follow(view: WebView, url: String, redirect: Boolean = false): Boolean {
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = redirect
            override fun hasGesture() = !redirect
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        return shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, request)
    }

    /** Loads [url] in [view] (posting [form]), following redirects; the page's text once loaded. */
    fun load(view: WebView, url: String, form: Map<String, String>? = null): String {
        var next = url
        var post = form
        repeat(5) {
            val (code, text) = http(next, post, cookie = CookieManager.getInstance().getCookie(next))
            post = null
            if (code != 302) {
                shadowOf(view).webChromeClient?.onProgressChanged(view, 100)
                shadowOf(view).webViewClient.onPageFinished(view, next)
                AppHost.run(500)
                return text
            }
            next = text.removePrefix("Location: ")
            if (follow(view, next, redirect = true)) return text
        }
        error("too many redirects from $url")
    }

    /** The user opens the confirmation link of the registration's mail, which the registration's answer [page] shows. */
    fun confirm(page: String) {
        http(Regex("href=\"([^\"]*verify[^\"]*)\"").find(page)!!.groupValues[1].replace("&amp;", "&"))
    }

    /** The user leaves the app (for the mail app or a custom tab) and comes back to [activity]. */
    fun comeBack(activity: Activity) {
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        instrumentation.runOnMainSync {
            instrumentation.callActivityOnPause(activity)
            // as Android resumes an activity: its lifecycle observers hear ON_RESUME too
            Activity::class.java.getDeclaredMethod("performResume", Boolean::class.javaPrimitiveType, String::class.java)
                .apply { isAccessible = true }.invoke(activity, true, "back")
        }
        AppHost.run(500)
    }

    /** The registration page's script: the account it posts goes to the handler the app registered (on the web view's own thread). */
    fun postRegistration(view: WebView, page: String) {
        val message = Regex("postMessage\\('(.*)'\\)").find(page)?.groupValues?.get(1) ?: error("no account posted: $page")
        val handler = shadowOf(view).getJavascriptInterface(RegistrationHandler.HANDLER_NAME) as RegistrationHandler
        Thread { handler.postMessage(message) }.apply { start(); join() }
        AppHost.run(2000)
    }
}
