/*
 * Receives Firebase push messages and token changes. Each message is shown by the notification use
 * case in the first form that applies. That is a null pending intent when the current activity
 * shows the scanning view, then the customString payload, then the deeplink URI, and otherwise
 * plain text. A new token re-enables push in the SDK only when the user has opted in, and errors
 * are logged.
 */
package de.raldetec.app.service

import android.app.Activity
import android.app.PendingIntent
import android.net.Uri
import android.view.View
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import de.raldetec.app.BaseApplication
import de.raldetec.app.R
import de.raldetec.app.data.push.PushMessageObject
import de.raldetec.app.usecase.ShowNotificationUseCase
import de.raldetec.data.preferences.GlobalPreferencesDataSource
import de.raldetec.sdk.Callback
import de.raldetec.sdk.Sdk
import de.raldetec.util.LogUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import java.util.Locale
import javax.inject.Inject

class PushFirebaseMessagingService : FirebaseMessagingService() {

  companion object

  @Inject
  lateinit var mcaSdk: Sdk

  @Inject
  lateinit var globalPreferencesManager: GlobalPreferencesDataSource

  @Inject lateinit var showNotificationUseCase: ShowNotificationUseCase

  /**
   * Kept so onDestroy can dispose a pending re-enable; each new token overwrites the previous
   * handle.
   */
  private var reEnableDisposable: Disposable? = null

  override fun onCreate() {
    super.onCreate()

    BaseApplication.getDataComponent().inject(this)
  }

  override fun onDestroy() {
    reEnableDisposable?.dispose()
    super.onDestroy()
  }

  override fun onMessageReceived(remoteMessage: RemoteMessage) {
    super.onMessageReceived(remoteMessage)
    val message = remoteMessage.data["message"]

    (applicationContext as? BaseApplication)?.run {
      val currentActivity: Activity? = currentActivity
      if (currentActivity != null) {
        currentActivity.findViewById<View>(R.id.scanning_activity)?.run {
          showNotificationUseCase.showNotification(context, message, null as PendingIntent?)
          // Because run is inline, this return leaves onMessageReceived itself.
          return
        }
      }
    }

    val pushMessageObject = extractPushMessage(remoteMessage)
    if (pushMessageObject != null) {
      showNotificationUseCase.showNotification(baseContext, message, pushMessageObject)
      return
    }

    val deepLinkUri = extractDeepLink(remoteMessage)
    if (deepLinkUri != null) {
      showNotificationUseCase.showNotification(baseContext, message, deepLinkUri)
      return
    }

    showNotificationUseCase.showNotification(baseContext, message)
  }

  override fun onNewToken(token: String) {
    // Empty tokens and users without push enabled are ignored, so the SDK is not called for them.
    if(token.isEmpty()) return
    if(!globalPreferencesManager.isPushUserEnabled()) return

    // The SDK reports its own result through the callback, so this error consumer sees only
    // exceptions thrown while starting the call.
    reEnableDisposable = Completable.fromAction { reEnablePushNotifications(token) }
      .subscribeOn(AndroidSchedulers.mainThread())
      .subscribe({ }, PushReEnableErrorConsumer)
  }

  fun extractPushMessage(remoteMessage: RemoteMessage): PushMessageObject? {
    return remoteMessage.data["customString"]?.let {
      if(it.isEmpty()) return null
      // Drops the first character, turns the remaining '?' into '&' and prefixes '?', so
      // 'x?a=1?b=2' becomes '?a=1&b=2'.
      PushMessageObject.fromUriOrNull(Uri.parse("?" + it.substring(1).replace('?', '&')))
    }
  }

  fun extractDeepLink(remoteMessage: RemoteMessage): Uri? {
    return remoteMessage.data["deeplink"]?.let {
      if(it.isEmpty()) return null
      // The whole link is lowercased before parsing, so path and query values lose their case too.
      Uri.parse(it.lowercase(Locale.getDefault()))
    }
  }

  fun reEnablePushNotifications(token: String) {
    mcaSdk.enablePushNotification(token, object : Callback<Void> {
      override fun onSuccess(data: Void?) = Unit
      override fun onError(error: Throwable) {
        LogUtil.logError(FirebaseMessagingService::class,
          "Enable push notification error", error)
      }
    })
  }

  object PushReEnableErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
      LogUtil.logError(FirebaseMessagingService::class,
        "Push notification re-enabling error", throwable)
    }
  }
}
