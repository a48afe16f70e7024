/*
 * Posts a notification whose tap action is chosen by overload: the main screen, a push payload or
 * a raw deep link. Each overload builds a PendingIntent and passes it to the PendingIntent
 * overload, which styles the notification and posts it. Push payloads become in-app URIs placed in
 * a task stack behind the main screen, so Back returns there. The Receipt case also tracks an
 * event, clears the SDK cache and refreshes the user when the intent is built, not when it is
 * tapped.
 */
package de.raldetec.app.usecase

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri

import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Event
import de.raldetec.app.R
import de.raldetec.app.data.push.PushMessageObject
import de.raldetec.app.navigation.UriDestination
import de.raldetec.app.util.NotificationUtil
import de.raldetec.data.preferences.GlobalPreferencesDataSource
import de.raldetec.sdk.Sdk

import raldetec.digital.app.raldetec2020.data.user.UserDataSource

import javax.inject.Inject

class ShowNotificationUseCase @Inject constructor(
  private val analyticsManager: AnalyticsManager,
  private val mcaSdk: Sdk,
  private val userDataSource: UserDataSource,
  private val globalPreferencesDataSource: GlobalPreferencesDataSource,
) {
  fun showNotification(context: Context, message: String?) {
    showNotification(context, message, createMainPendingIntent(context))
  }

  fun showNotification(context: Context, message: String?, pushMessageObject: PushMessageObject) {
    showNotification(context, message, createPushPendingIntent(context, pushMessageObject))
  }

  fun showNotification(context: Context, message: String?, deeplink: Uri) {
    showNotification(context, message, createDeeplinkPendingIntent(context, deeplink))
  }

  /**
   * If pendingIntent is null, no content intent is set, so tapping the notification opens nothing.
   */
  fun showNotification(context: Context, message: String?, pendingIntent: PendingIntent?) = with(context) {
    val icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_round)
    val notification: Notification = NotificationUtil.create(applicationContext, message)
      .setSmallIcon(R.drawable.ic_push)
      .setContentTitle(getString(R.string.app_name))
      .setLargeIcon(icon)
      .setStyle(NotificationCompat.BigTextStyle().bigText(message))
      .setContentIntent(pendingIntent)
      .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
      .build()

    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // A fixed id of 1 means each new notification replaces the one shown before it.
    notificationManager.notify(1, notification)
  }

  /**
   * The stack is the main screen first and the destination on top, so Back from the destination
   * lands on the main screen. Both intents are limited to this app's package, so the VIEW action
   * does not resolve to other apps.
   */
  fun createBackStackPendingIntent(context: Context, deepLink: Uri, requestCode: Int): PendingIntent {
    val destinationIntent = Intent(Intent.ACTION_VIEW, deepLink).setPackage(context.packageName)
    val mainIntent = Intent(Intent.ACTION_VIEW, UriDestination.Start(context).main).setPackage(context.packageName)

    return TaskStackBuilder.create(context).run {
      addNextIntentWithParentStack(mainIntent)
      addNextIntent(destinationIntent)
      // The callers share some request codes: coupon detail and list both use 6, and offer detail
      // and list both use 5.
      getPendingIntent(requestCode, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    } ?: throw IllegalStateException("FLAG_NO_CREATE was used".toString())
  }

  /**
   * Uses request code 3. FLAG_CANCEL_CURRENT cancels a matching earlier PendingIntent before
   * creating the new one.
   */
  fun createDeeplinkPendingIntent(context: Context, deeplink: Uri): PendingIntent {
    return PendingIntent.getActivity(
      context, 3,
      Intent(Intent.ACTION_VIEW, deeplink).setPackage(context.packageName),
      PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE,
    )
  }

  fun createPushPendingIntent(context: Context, pushMessageObject: PushMessageObject): PendingIntent {
    // The when has no else branch, so every PushMessageObject case needs a branch here.
    return when (pushMessageObject) {
      is PushMessageObject.Coupon -> {
        createBackStackPendingIntent(context, UriDestination.Coupons(context).couponDetailsUri(pushMessageObject.id), 6)
      }
      PushMessageObject.CouponList -> {
        createBackStackPendingIntent(context, UriDestination.Coupons(context).couponListUri, 6)
      }
      is PushMessageObject.GiftCertificate -> {
        createBackStackPendingIntent(context, UriDestination.GiftCertificates(context).giftCertificateDetailsUri(pushMessageObject.id), 7)
      }
      is PushMessageObject.News -> {
        createBackStackPendingIntent(context, UriDestination.News(context).newsDetailUri(pushMessageObject.id), 10)
      }
      is PushMessageObject.Offer -> {
        createBackStackPendingIntent(context, UriDestination.Offers(context).offerDetailUri(pushMessageObject.id), 5)
      }
      PushMessageObject.OfferList -> {
        createBackStackPendingIntent(context, UriDestination.Offers(context).offerListUri, 5)
      }
      is PushMessageObject.Receipt -> {

        analyticsManager.trackEvent(Event.RECEIPT_CREATED)
        mcaSdk.clearCache()
        // Errors are turned into completion by onErrorComplete, and the returned subscription is
        // not kept.
        userDataSource.fetchUser(false)
          .onErrorComplete()
          .subscribe()

        createBackStackPendingIntent(context, UriDestination.Receipts(context).receiptDetailUri(pushMessageObject.id), 2)
      }
      PushMessageObject.Authentication -> createBackStackPendingIntent(context, UriDestination.Authentication(context).authenticationUri, 9)
      PushMessageObject.StatusOverview -> createBackStackPendingIntent(context, UriDestination.Loyalty(context).statusUri, 8)
    }
  }

  /**
   * The URI is built from the application context, but getActivity receives the caller's context,
   * with request code 1.
   */
  fun createMainPendingIntent(context: Context): PendingIntent {
    return with(context.applicationContext) {
      val deepLink = UriDestination.Start(this).main
      val intent = Intent(Intent.ACTION_VIEW, deepLink).setPackage(context.packageName)

      PendingIntent.getActivity(
        context, 1, intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
      )
    }
  }
}
