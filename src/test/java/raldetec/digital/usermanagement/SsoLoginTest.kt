package raldetec.digital.usermanagement

import de.raldetec.app.BaseApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import raldetec.digital.app.raldetec2020.AppHost
import raldetec.digital.app.raldetec2020.data.user.AuthResult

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
        var user: de.raldetec.database.entity.DbUser? = null
        var error: Throwable? = null
        BaseApplication.getDataComponent().provideUserDataSource().loginUser("demo@example.org", "demo1234")
            .firstElement().subscribe({ user = it }, { error = it })
        repeat(20) { if (user == null && error == null) AppHost.run(1000) }
        assertEquals(null, error)
        assertEquals("Erika Muster demo@example.org", "${user?.firstName} ${user?.lastName} ${user?.email}")
    }
}
