package raldetec.digital.usermanagement

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import androidx.compose.ui.semantics.getOrNull
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import de.raldetec.app.BaseApplication
import de.raldetec.database.entity.DbUser
import net.openid.appauth.AuthorizationManagementActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import raldetec.digital.app.raldetec2020.AppHost
import raldetec.digital.app.raldetec2020.Raldetec2020Application
import raldetec.digital.usermanagement.ui.login.sso.SsoLogin
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import javax.net.ssl.HttpsURLConnection

/**
 * The device side of the SSO login under Robolectric: an installed browser (AppAuth needs one), the
 * trust in the stand-in's sign-in certificate, and the browser step itself (the user fills the
 * stand-in's login page). The app's own code does the rest: AppAuth's activities, the token
 * exchange and the LoginPresenter that the Application's component builds.
 */
object SsoBrowser {

    private val browser = ComponentName("org.example.browser", "org.example.browser.BrowserActivity")

    fun installBrowser() {
        val app = RuntimeEnvironment.getApplication()
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = browser.packageName
            signatures = arrayOf(Signature("0badc0de"))
            applicationInfo = ApplicationInfo().apply { packageName = browser.packageName }
        })
        pm.addActivityIfNotPresent(browser)
        pm.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http")
            addDataScheme("https")
        })
        HttpsURLConnection.setDefaultSSLSocketFactory(standin.SsoTls.trusting().socketFactory)
    }

    /** The stand-in server runs, with its https side for the sign-in service. */
    fun standInUp() {
        AppHost.startServer()
        standin.SsoTls.ensure(8443, 8089)
    }

    /** What the user does in the browser: the login page's form, sent with [email] and [password]; the redirect it answers. */
    fun signIn(authUrl: Uri, email: String, password: String): Uri {
        val page = URL(authUrl.toString()).readText()
        val fields = Regex("<input type=\"hidden\" name=\"([^\"]+)\" value=\"([^\"]*)\">").findAll(page)
            .associate { it.groupValues[1] to it.groupValues[2].replace("&amp;", "&") } +
            mapOf("email" to email, "password" to password)
        val post = URL(Uri.parse(authUrl.toString()).buildUpon().path("/sso/authorize").clearQuery().build().toString())
            .openConnection() as HttpURLConnection
        post.instanceFollowRedirects = false
        post.requestMethod = "POST"
        post.doOutput = true
        post.outputStream.use { out ->
            out.write(fields.entries.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }.toByteArray())
        }
        check(post.responseCode == 302) { "login refused: " + post.inputStream.bufferedReader().readText() }
        return Uri.parse(post.getHeaderField("Location"))
    }

    /**
     * Runs AppAuth's login from [loginIntent] (as the app's launcher starts it): the browser step, the
     * redirect back into the app, and returns the result the login screen receives.
     */
    fun authorize(loginIntent: Intent, email: String = "demo@example.org", password: String = "demo1234"): Pair<Int, Intent?> {
        val app = RuntimeEnvironment.getApplication()
        val auth = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, loginIntent).setup()
        val browserIntent = shadowOf(app).nextStartedActivity
        check(browserIntent.`package` == browser.packageName || browserIntent.component?.packageName == browser.packageName) { "no browser: $browserIntent" }
        val redirect = signIn(browserIntent.data!!, email, password)
        // The redirect lands in AppAuth's receiver, which hands it to the waiting management activity.
        val receiver = Robolectric.buildActivity(net.openid.appauth.RedirectUriReceiverActivity::class.java,
            Intent(Intent.ACTION_VIEW, redirect).setPackage(app.packageName)).setup()
        val handOver = shadowOf(receiver.get()).nextStartedActivity
        auth.newIntent(handOver).pause().resume()
        return shadowOf(auth.get()).resultCode to shadowOf(auth.get()).resultIntent
    }

    /** The app's login by e-mail and password (UserDataSource.loginUser): the user it reads, or the error it ends with. */
    fun passwordLogin(email: String, password: String): Pair<DbUser?, Throwable?> {
        var user: DbUser? = null
        var error: Throwable? = null
        BaseApplication.getDataComponent().provideUserDataSource().loginUser(email, password)
            .firstElement().subscribe({ user = it }, { error = it })
        repeat(20) { if (user == null && error == null) AppHost.run(1000) }
        return user to error
    }

    /** The LoginPresenter that the Application's component builds, for a login screen that reports its failure and its user. */
    fun loginPresenter(onFailed: () -> Unit, onDone: (DbUser) -> Unit = {}): SsoLogin.Presenter {
        val view = object : SsoLogin.View {
            override val ssoLauncher: ActivityResultLauncher<Intent> = object : ActivityResultLauncher<Intent>() {
                override fun launch(input: Intent, options: androidx.core.app.ActivityOptionsCompat?) = Unit
                override fun unregister() = Unit
                override val contract: ActivityResultContract<Intent, *> = ActivityResultContracts.StartActivityForResult()
            }
            override fun showLoginFailedDialog() = onFailed()
            override fun showLoading(show: Boolean) = Unit
            override fun onLoginCompleted(dbUser: DbUser) = onDone(dbUser)
        }
        return Raldetec2020Application.appComponent2020Raldetec2020.ssoPresenter.create(view)
    }

    /** Logs in through the LoginPresenter that the Application's component builds; the logged-in user. */
    fun login(email: String = "demo@example.org", password: String = "demo1234"): DbUser {
        standInUp()
        var done: DbUser? = null
        var failed = false
        val presenter = loginPresenter({ failed = true }) { done = it }
        val (code, data) = authorize(presenter.getLoginIntent() ?: error("no login intent"), email, password)
        check(code == Activity.RESULT_OK && data != null) { "login result $code" }
        presenter.handleAuthorizationResponse(data)
        repeat(20) { if (done == null && !failed) AppHost.run(1000) }
        return done ?: error("login did not complete (failed=$failed)")
    }
}

/** The app, signed, on a device that is online and has a browser installed (AppAuth picks the browser when the app builds its sign-in service). */
class BrowserDeviceApplication : Raldetec2020Application() {
    override fun onCreate() {
        SsoBrowser.standInUp()
        SsoBrowser.installBrowser()
        AppHost.connectWifi()
        AppHost.installed()
        super.onCreate()
    }
}

/** Typing into a Compose text field, found by the label or text it shows, as the keyboard does. */
object Typing {
    fun type(activity: Activity, label: String, text: String) {
        fun find(node: androidx.compose.ui.semantics.SemanticsNode): androidx.compose.ui.semantics.SemanticsNode? {
            val c = node.config
            fun shows(n: androidx.compose.ui.semantics.SemanticsNode): Boolean =
                n.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text)?.any { it.text == label } == true ||
                    n.children.any { shows(it) }
            if (c.contains(androidx.compose.ui.semantics.SemanticsActions.SetText) && shows(node)) return node
            return node.children.firstNotNullOfOrNull { find(it) }
        }
        fun roots(v: android.view.View): List<androidx.compose.ui.semantics.SemanticsNode> = when {
            v is androidx.compose.ui.platform.ViewRootForTest -> listOf(v.semanticsOwner.unmergedRootSemanticsNode)
            v is android.view.ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        val node = roots(activity.window.decorView).firstNotNullOfOrNull { find(it) } ?: error("no text field \"$label\"")
        node.config[androidx.compose.ui.semantics.SemanticsActions.SetText].action!!
            .invoke(androidx.compose.ui.text.AnnotatedString(text))
        AppHost.run(500)
    }
}
