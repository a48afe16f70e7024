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
}
