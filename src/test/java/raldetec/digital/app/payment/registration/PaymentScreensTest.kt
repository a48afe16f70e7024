package raldetec.digital.app.payment.registration

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import raldetec.digital.app.raldetec2020.AppHost
import raldetec.digital.app.raldetec2020.Raldetec2020Application
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Raldetec2020Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaymentScreensTest {
    @After
    fun endProcess() = AppHost.endProcess()

    @Test
    fun explore() {
        for (link in System.getProperty("links", "raldetec://main/payment-registration/payment-intro").split(",")) {
            try {
                val a = AppHost.launch(AppHost.intentFor(link))
                println("== $link -> ${a.javaClass.name} finishing=${a.isFinishing}")
                AppHost.screenText(a).forEach { println("   $it") }
                AppHost.savePng(a, File("/tmp/tpay/" + link.substringAfter("://").replace('/', '_') + ".png"))
            } catch (e: Throwable) {
                println("== $link FAILED"); e.printStackTrace(System.out)
            }
        }
    }
}
