/*
 * Builds push notifications on one default channel. Each construction registers that channel
 * first, so the builder returned by create targets a channel that already exists. The notification
 * manager is looked up lazily, on first use while the channel is registered. The builder is
 * returned without being shown.
 */
package de.raldetec.app.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import de.raldetec.app.R

class NotificationUtil(base: Context) : ContextWrapper(base) {

    companion object {
        const val DEFAULT_CHANNEL_ID = "de.raldetec.app.DEFAULT"
        const val DEFAULT_CHANNEL_NAME = "DEFAULT"

        const val PUSH_NOTIFICATION_ID = 1

        fun create(context: Context, message: String?) = NotificationUtil(context).buildNotification(message)

        private fun NotificationUtil.fetchNotificationManager() = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        const val REQUEST_CODE_MAIN = 1
        const val REQUEST_CODE_RECEIPT = 2
        const val REQUEST_CODE_DEEPLINK = 3
        const val REQUEST_CODE_SMS_RECEIVED = 4
        const val REQUEST_CODE_OFFER = 5
        const val REQUEST_CODE_COUPON = 6
        const val REQUEST_CODE_GIFT_CERTIFICATE = 7
        const val REQUEST_CODE_STATUS = 8
        const val REQUEST_CODE_AUTHENTICATION = 9
        const val REQUEST_CODE_NEWS = 10
    }

    /**
     * Declared before init so that the lazy delegate already exists when createDefaultChannel
     * reads it during construction.
     */
    private val notificationManager by lazy { fetchNotificationManager() }

    init {
        createDefaultChannel()
    }

    private fun createDefaultChannel() {
        // Registering an existing channel id again does not reset settings the user has changed
        // for that channel.
        val channel = NotificationChannel(DEFAULT_CHANNEL_ID, DEFAULT_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT).apply {
            enableLights(true)
            enableVibration(true)
            lightColor = ContextCompat.getColor(this@NotificationUtil, R.color.colorPrimary)
            // Private visibility shows the notification on a secure lock screen with its content
            // hidden.
            lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        }
        getNotificationManager().createNotificationChannel(channel)
    }

    private fun buildNotification(message: String?): NotificationCompat.Builder {
        val notificationLargeIcon = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher_round)
        return NotificationCompat.Builder(applicationContext, DEFAULT_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_push)
                .setContentTitle(getString(R.string.app_name))
                .setLargeIcon(notificationLargeIcon)
                .setContentText(message)
                .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                .setAutoCancel(true)
    }

    internal fun getNotificationManager(): NotificationManager {
        return notificationManager
    }
}
