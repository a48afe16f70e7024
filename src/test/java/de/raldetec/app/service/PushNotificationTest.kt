/*
 * Delivers push payloads to a PushFirebaseMessagingService built by Robolectric and inspects the
 * one notification it posts: its text and the intents saved in its content PendingIntent. Only the
 * first test calls AppHost.installed and then launches the tapped intent to check the opened
 * screen's text. The other tests only read the saved intents.
 */
package de.raldetec.app.service

import android.app.Notification
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import raldetec.digital.app.raldetec2020.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import raldetec.digital.app.raldetec2020.Raldetec2020Application

/** A push message arrives while the app is in the background: the notification it shows opens the message's screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Raldetec2020Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PushNotificationTest {

    @After fun endProcess() = AppHost.endProcess()

    /**
     * Builds the service with onCreate, hands it a message made from the data pairs, and expects
     * exactly one posted notification; single() fails on none or on several.
     */
    private fun receive(vararg data: Pair<String, String>): Notification {
        val service = Robolectric.buildService(PushFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setData(mapOf(*data)).build())
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        return shadowOf(manager).allNotifications.single()
    }

    @Test
    fun deepLinkPushOpensItsScreen() {
        AppHost.installed()
        val notification = receive("message" to "Neue Öffnungszeiten im Markt", "deeplink" to "raldetec://news-detail?id=6001")
        assertEquals("Neue Öffnungszeiten im Markt", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // Robolectric's shadow keeps the Intent the PendingIntent was made from, so the tap can be
        // read and launched without a real click.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals("raldetec://news-detail?id=6001", tap.dataString)
        // Launches the tapped intent and expects the news title among the opened screen's text.
        assertTrue("Neue Öffnungszeiten" in AppHost.screenText(AppHost.launch(tap, follow = 0)))
    }

    @Test
    fun objectPushOpensTheObjectAboveTheStartScreen() {
        val notification = receive("message" to "Neu", "customString" to "?ot=NEWS?oid=6002")
        // A customString push wraps two intents: the start screen below the object's screen, in
        // that order.
        val stack = shadowOf(notification.contentIntent).savedIntents.map { it.dataString }
        assertEquals(listOf("raldetec://main", "raldetec://news-detail?id=6002"), stack)
    }

    @Test
    fun plainPushOpensTheStartScreen() {
        // A message with neither deeplink nor customString is expected to open main.
        val notification = receive("message" to "Hallo")
        assertEquals("raldetec://main", shadowOf(notification.contentIntent).savedIntent.dataString)
    }
}
