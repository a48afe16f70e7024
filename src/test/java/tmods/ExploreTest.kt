package tmods

import android.content.pm.PackageManager
import android.content.pm.Signature
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import raldetec.digital.app.raldetec2020.AppHost
import raldetec.digital.app.raldetec2020.Raldetec2020Application
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = raldetec.digital.usermanagement.BrowserDeviceApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExploreTest {
    @After
    fun endProcess() = AppHost.endProcess()

    @Test
    fun explore() {
        val app = RuntimeEnvironment.getApplication()
        AppHost.startServer()
        if (System.getProperty("login") != null) raldetec.digital.usermanagement.SsoBrowser.login()
        var activity = AppHost.launch(AppHost.intentFor(System.getProperty("link")), 0)
        repeat(4) {
            val next = shadowOf(app).nextStartedActivity ?: return@repeat
            println("== started: $next ${next.data} ${next.extras?.keySet()}")
            if (System.getProperty("follow") == null) return@repeat
            activity = AppHost.start(next)
        }
        System.getProperty("click")?.split("|")?.forEach {
            AppHost.click(activity, it)
            println("== clicked $it")
            AppHost.run((System.getProperty("wait") ?: "3000").toLong())
            var next = shadowOf(app).nextStartedActivity
            while (next != null) {
                println("== started: $next ${next.data}")
                activity = try { AppHost.start(next) } catch (e: Throwable) { println("== start failed $e"); activity }
                next = shadowOf(app).nextStartedActivity
            }
            println("== on ${activity.javaClass.simpleName}: " + AppHost.screenText(activity).joinToString(" / "))
        }
        println("== screen: ${activity.javaClass.name}")
        AppHost.screenText(activity).forEach { println(it) }
        AppHost.savePng(activity, File(System.getProperty("png") ?: "/tmp/tmods-x.png"))
    }
}
