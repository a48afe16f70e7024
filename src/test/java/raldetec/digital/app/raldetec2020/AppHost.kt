package raldetec.digital.app.raldetec2020

import android.Manifest
import android.app.Activity
import android.content.pm.Signature
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkCapabilities
import com.dratarel.wsmodule.core.ServiceUpdater
import raldetec.digital.privacyconsent.di.PrivacyConsentInjector
import raldetec.digital.shopsearch.di.ShopSearchInjector
import java.io.File
import java.time.Duration

/**
 * The host's part under Robolectric, as Android does it for the app: starts the activity that the
 * manifest names for the launcher or for a deep link, starts the activities that the app asks for in
 * turn, runs the main looper, and reads what the screen shows (views' and Compose nodes' texts).
 * Test classes that run the app carry @Config(application = Raldetec2020Application::class) and
 * @GraphicsMode(NATIVE) (one sandbox, so the key libraries load once) and call [endProcess] after each test.
 */
object AppHost {

    /**
     * The process ends between tests: what the app keeps in static fields for the life of its process (the
     * components built once, the SOAP client's singletons) goes too.
     */
    fun endProcess() {
        // The windows go: their views stop their animations, the Compose content is disposed, and the frames
        // still asked for run now, so nothing of this process stays pending in the main thread's Choreographer.
        // The dialogs go first, as Android takes a finished activity's windows down.
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.dismiss() }
        opened.forEach { a -> a.window.peekDecorView()?.takeIf { it.isAttachedToWindow }?.let { a.windowManager.removeViewImmediate(it) } }
        opened.clear()
        ShadowChoreographer.setPaused(false)
        run(300)
        for ((type, name) in listOf(
            ShopSearchInjector::class.java to "shopSearchComponent",
            PrivacyConsentInjector::class.java to "consentComponent",
            ServiceUpdater::class.java to "instance",
            Class.forName("com.dratarel.wsmodule.core.CacheManager") to "instance",
        )) {
            val field = type.getDeclaredField(name)
            field.isAccessible = true
            field.set(null, null)
        }
        PrivacyConsentInjector::class.java.getDeclaredField("inititialized").apply { isAccessible = true }.set(null, false)
        // The logging SDK's instance ends with the process (the next process's app sets up its own).
        com.datadog.android.Datadog.stopInstance()
        de.raldetec.util.LogUtil::class.java.getDeclaredField("datadogLogger").apply { isAccessible = true }.set(null, null)
    }

    /**
     * The stand-in server (stubs/server) that the app's settings point at: 127.0.0.1:8089, started unless one
     * listens there (another process's may have served it and ended since, so each call looks again).
     */
    fun startServer() {
        try {
            java.net.Socket("127.0.0.1", 8089).close() // one runs already
        } catch (e: java.io.IOException) {
            standin.Main.main(arrayOf("8089"))
        }
    }

    /** The device is on a Wi-Fi network with internet, as a phone usually is. */
    fun connectWifi() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /**
     * The stand-in's certificate is installed on the device, as on a test device: the https clients (the
     * platform's, OkHttp's) trust it.
     */
    fun trustStandIn() {
        System.setProperty("javax.net.ssl.trustStore", standin.SsoTls.trustStore().path)
        System.setProperty("javax.net.ssl.trustStorePassword", "standin")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(standin.SsoTls.trusting().socketFactory)
    }

    /** What an installed app has on a device and Robolectric's package lacks: a (release) signing certificate, playable media. */
    fun installed() {
        val app = RuntimeEnvironment.getApplication()
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        if (info.signatures.isNullOrEmpty()) info.signatures = arrayOf(Signature("00"))
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
    }

    /**
     * The user allows what the app asks for (location, camera, notifications) and the device knows where it is:
     * in Hamburg, near the stand-in's shops.
     */
    fun allowAndLocate() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS
        )
        val manager = app.getSystemService(LocationManager::class.java)!!
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            shadowOf(manager).setProviderEnabled(provider, true)
            shadowOf(manager).simulateLocation(Location(provider).apply {
                latitude = 53.5440
                longitude = 9.9850
                accuracy = 10f
                time = System.currentTimeMillis()
            })
        }
    }

    fun intentFor(link: String?): Intent {
        val app = RuntimeEnvironment.getApplication()
        return if (link.isNullOrBlank()) app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        else Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)
    }

    private val opened = mutableListOf<Activity>()

    /**
     * Starts [intent]'s activity and then each activity the app starts, up to [follow] of them. Frames run as
     * the clock moves: the screens' endless animations would otherwise ask for frames while the looper idles.
     */
    fun launch(intent: Intent, follow: Int = 4): Activity {
        ShadowChoreographer.setPaused(true)
        startServer()
        trustStandIn()
        // Services that activities bind are created and bound as Android does.
        System.setProperty("robolectric.bindRealServices", "true")
        connectWifi()
        allowAndLocate()
        installed()
        var activity = start(intent)
        repeat(follow) {
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return activity
            activity = start(next)
        }
        return activity
    }

    /** Waits up to [millis] for the app to start an activity and launches it (and what it starts); null if none. */
    fun next(millis: Long = 10000): Activity? {
        repeat((millis / 100).toInt()) {
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return launch(it) }
            run(100)
        }
        return null
    }

    fun start(intent: Intent): Activity {
        val info = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)
            ?: error("no activity in the manifest for $intent")
        val type = Class.forName(info.activityInfo.name).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        opened += activity
        run()
        return activity
    }

    /** Lets the app run: the main looper, and the background work it waits for. */
    fun run(millis: Long = 3000) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat((millis / 100).toInt()) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    /** What the screen shows once a frame is drawn (Compose lays out a screen reached by navigation then). */
    fun screenText(activity: Activity): List<String> {
        drawFrame(activity)
        val out = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
            node.children.forEach { walk(it) }
        }
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
            if (view is ViewRootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        windows(activity).forEach { walk(it) }
        return out
    }

    /** The activity's window and the dialogs shown above it, topmost last. */
    private fun windows(activity: Activity): List<View> =
        listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

    private fun drawFrame(activity: Activity) = windows(activity).forEach { window ->
        window.draw(Canvas(Bitmap.createBitmap(window.width.coerceAtLeast(1), window.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
    }

    /** Taps the view or Compose node that shows [text], as a user does, and lets the app run. */
    fun click(activity: Activity, text: String) {
        // A frame is drawn first, as the screen does before a user can tap: Compose lays out its nodes then.
        drawFrame(activity)
        fun find(node: SemanticsNode): SemanticsNode? {
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) {
                var n: SemanticsNode? = node
                while (n != null && !n.config.contains(SemanticsActions.OnClick)) n = n.parent
                if (n != null) return n
            }
            return node.children.firstNotNullOfOrNull { find(it) }
        }
        // A user can't tap a disabled control: the control that shows the text must be enabled.
        fun enabled(yes: Boolean) = check(yes) { "nothing to tap: \"$text\" shows on a disabled control" }
        fun find(view: View): (() -> Unit)? {
            if (view.visibility != View.VISIBLE) return null
            if (view is TextView && view.text.toString() == text) {
                var v: View? = view
                while (v != null && !v.isClickable) v = v.parent as? View
                if (v != null) return { enabled(v.isEnabled); v.performClick() }
            }
            if (view is ViewRootForTest) find(view.semanticsOwner.unmergedRootSemanticsNode)?.let { node ->
                return {
                    enabled(!node.config.contains(SemanticsProperties.Disabled))
                    node.config[SemanticsActions.OnClick].action!!.invoke()
                }
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        (windows(activity).reversed().firstNotNullOfOrNull { find(it) } ?: error("nothing to tap shows \"$text\"")).invoke()
        run()
    }

    fun savePng(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        windows(activity).forEach { window ->
            // Dialog windows are drawn centred over the activity, as the window manager places them.
            canvas.save()
            canvas.translate((root.width - window.width) / 2f * if (window === root) 0 else 1, (root.height - window.height) / 2f * if (window === root) 0 else 1)
            window.draw(canvas)
            canvas.restore()
        }
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
