/*
 * Turns a one-time code from the Play services SMS Retriever broadcast into navigation to the
 * pending SMS payment screen. The code is taken from the message text, or is a fixed value when
 * the application is in testing mode, and is put on a navigation intent under EXTRA_SMS_CODE. If
 * the app is in the foreground, that screen starts right away; otherwise a notification carries
 * the same intent until the user taps it.
 */
package de.raldetec.app.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import de.raldetec.app.BaseApplication
import de.raldetec.app.R
import de.raldetec.app.ui.SubActivity
import de.raldetec.app.util.NotificationUtil

class SmsReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "com.google.android.gms.auth.api.phone.SMS_RETRIEVED" -> {
                val readExtras = intent.extras
                // The status is null when the broadcast has no extras, which leads to the
                // empty-code branch below.
                val status = readExtras?.get(SmsRetriever.EXTRA_STATUS) as Status?

                val code = if ((context.applicationContext as BaseApplication).isTesting) {
                    "1234"
                } else {
                    // Any status other than SUCCESS, such as a timeout, gives an empty code.
                    when (status?.statusCode) {
                        CommonStatusCodes.SUCCESS -> {
                            val message = readExtras?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String
                            // Keeps the text between "code=" and the next "&", so
                            // "...?code=4711&t=1" yields "4711".
                            message.substringAfter("code=").substringBefore("&")
                        }
                        else -> ""
                    }
                }

                // An empty code ends handling with neither navigation nor notification.
                if (!TextUtils.isEmpty(code)) {

                    val isAppInForeground =
                        (context.applicationContext as BaseApplication).isAppInForeground

                    val intentForHostName = SubActivity.getNavigationIntent(
                        context,
                        R.string.host_payment_sms_pending
                    )
                    intentForHostName.putExtra(EXTRA_SMS_CODE, code)

                    if (isAppInForeground) {
                        intentForHostName.addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                        )
                        context.startActivity(intentForHostName)
                    } else {
                        // Request code 4 with FLAG_UPDATE_CURRENT reuses one pending intent, so a
                        // newer code replaces the extras of an earlier one that was not tapped.
                        val pendingIntent = PendingIntent.getActivity(
                            context,
                            4,
                            intentForHostName,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )

                        val builder = NotificationUtil
                            .create(context, context.getString(de.raldetec.core.R.string.Payment_Sms_Received))
                            .setContentIntent(pendingIntent)

                        val notification = builder.build()
                        val notificationManager =
                            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                        // The fixed id 1 makes each new code replace the previous notification
                        // instead of adding another.
                        notificationManager.notify(1, notification)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The key under which the extracted code travels on the navigation intent.
         */
        const val EXTRA_SMS_CODE = "de.raldetec.app.SMS_CODE"

        const val ARG_PDUS = "pdus"
        const val TEST_ACTION = "FAKE_RECEIVE_SMS"
    }
}
