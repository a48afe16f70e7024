package raldetec.digital.usermanagement

import de.raldetec.app.BaseApplication
import net.openid.appauth.AuthorizationException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import raldetec.digital.app.raldetec2020.AppHost
import raldetec.digital.app.raldetec2020.data.user.AuthResult
import raldetec.digital.app.raldetec2020.ui.onboarding.OnboardingActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = BrowserDeviceApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SsoLoginTest {

    @After
    fun endProcess() = raldetec.digital.app.raldetec2020.AppHost.endProcess()

    @Test
    fun loginThroughTheSignInServiceThenLogout() {
        val user = SsoBrowser.login()
        println("== user ${user.email} ${user.id}")
        val sso = BaseApplication.getDataComponent().provideSsoDataSource()
        assertTrue(sso.getAuthResult().blockingGet() is AuthResult.Authorized)
        assertEquals("demo@example.org", sso.getUserInformation().blockingGet().email)

        sso.logout()
        assertEquals(AuthResult.Anonymous, sso.getAuthResult().blockingGet())
    }

    /** The login with e-mail and password: the user's data (with the title) come from the registration options. */
    @Test
    fun loginWithEmailAndPasswordReadsTheUser() {
        SsoBrowser.standInUp()
        val (user, error) = SsoBrowser.passwordLogin("demo@example.org", "demo1234")
        assertEquals(null, error)
        assertEquals("Erika Muster demo@example.org", "${user?.firstName} ${user?.lastName} ${user?.email}")
    }

    /** A wrong password ends the login with the service's refusal, read as invalid credentials. */
    @Test
    fun loginWithAWrongPasswordFails() {
        SsoBrowser.standInUp()
        val error = SsoBrowser.passwordLogin("demo@example.org", "falsch123").second
        assertTrue("$error", (error as? de.raldetec.data.rest.AuthenticationException)?.isCredentialsInvalid == true)
    }

    /** The sign-in service answers the login with a refusal: the login screen shows its login-failed dialog. */
    @Test
    fun aRefusedSignInShowsTheLoginFailedDialog() {
        SsoBrowser.standInUp()
        var failed = false
        val presenter = SsoBrowser.loginPresenter({ failed = true })
        presenter.handleAuthorizationResponse(AuthorizationException.AuthorizationRequestErrors.ACCESS_DENIED.toIntent())
        AppHost.run()
        assertTrue(failed)
    }

    @Test
    fun afterALoginFromTheIntroWithoutAShopTheIntroAsksForOne() {
        val consent = AppHost.launch(AppHost.intentFor(null))
        AppHost.click(consent, "Allow all")
        val intro = Robolectric.buildActivity(OnboardingActivity::class.java, shadowOf(consent).nextStartedActivity).setup()
        AppHost.run()
        // The user taps Log in and signs in on the sign-in page (the intro waits behind it); back on the
        // intro, the sign-in's result arrives while it is shown.
        AppHost.click(intro.get(), "Log in")
        val signIn = shadowOf(intro.get()).nextStartedActivityForResult.intent
        intro.pause()
        val (code, data) = SsoBrowser.authorize(signIn)
        intro.resume()
        shadowOf(intro.get()).receiveResult(signIn, code, data)
        AppHost.run(5000)
        val shown = AppHost.screenText(intro.get())
        assertTrue(shown.toString(), shown.containsAll(listOf("You can use the app without an account. Coupons and points need an account.", "Continue without account")))
        intro.pause().stop().destroy()
    }
}
