package de.raldetec.analytics.logging

import android.content.Intent
import android.os.BatteryManager
import de.raldetec.util.LogUtil
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import raldetec.digital.app.raldetec2020.AppHost
import raldetec.digital.usermanagement.BrowserDeviceApplication
import java.net.URL

/** The app's logs as the Application sets the logging up: what it logs arrives at the log intake its settings name. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrowserDeviceApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DatadogLogsTest {

    @After
    fun endProcess() = AppHost.endProcess()

    @Test
    fun loggedErrorArrivesAtTheIntake() {
        // The device's battery is charged (the SDK sends only then); the host installs the stand-in's certificate.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_PRESENT, true).putExtra(BatteryManager.EXTRA_LEVEL, 90).putExtra(BatteryManager.EXTRA_SCALE, 100))
        AppHost.launch(AppHost.intentFor("raldetec://main"))
        val text = "log check ${System.nanoTime()}"
        LogUtil.logError(javaClass, text)
        val intake = URL("http://127.0.0.1:8089/datadog/logs")
        repeat(90) { if (!intake.readText().contains(text)) AppHost.run(1000) }
        assertTrue(intake.readText().contains(text))
    }
}
