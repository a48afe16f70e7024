package raldetec.digital.app.raldetec2020

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import raldetec.digital.app.features.FeatureScreens
import raldetec.digital.usermanagement.BrowserDeviceApplication
import raldetec.digital.usermanagement.SsoBrowser
import java.io.File

/**
 * The start command (see README): starts the app from its manifest, from the launcher or from the deep link
 * given as -Dlink=..., lets it run, prints what the screen shows and saves it as a PNG (-Dpng=..., default
 * target/screen.png). With -Dlogin the stand-in's demo user logs in first and chooses its shop (the device has a
 * browser for the sign-in page), as a returning user's app is.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrowserDeviceApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    @After
    fun endProcess() = AppHost.endProcess()

    @Test
    fun start() {
        if (System.getProperty("login") != null) {
            SsoBrowser.login()
            FeatureScreens.chooseShop()
        }
        val activity = AppHost.launch(AppHost.intentFor(System.getProperty("link")))
        AppHost.run(5000)
        println("== screen: ${activity.javaClass.name}")
        val texts = AppHost.screenText(activity)
        texts.forEach { println(it) }
        val png = File(System.getProperty("png") ?: "target/screen.png")
        AppHost.savePng(activity, png)
        println("== saved: $png")
        assertTrue("the started screen shows nothing", texts.isNotEmpty())
    }
}
