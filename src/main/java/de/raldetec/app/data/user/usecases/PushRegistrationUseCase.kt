/*
 * Wraps the Sdk's callback-based push enable and disable calls in RxJava Completables. It keeps
 * the isPushRegistered and isPushUserEnabled flags in GlobalPreferencesDataSource in step with the
 * outcome. shouldRegisterPushToken reads those flags and the system notification setting.
 * sendPushTokenAndUpdateStatus sets both flags true only after the Sdk reports success, and
 * disablePushAndUpdateStatus clears both. On an Sdk error the flags keep their old values, and the
 * error goes to the subscriber.
 */
package de.raldetec.app.data.user.usecases

import android.content.Context
import android.text.TextUtils

import androidx.core.app.NotificationManagerCompat

import de.raldetec.data.preferences.GlobalPreferencesDataSource
import de.raldetec.sdk.Callback
import de.raldetec.sdk.Sdk

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

open class PushRegistrationUseCase @Inject constructor(
    val sdk: Sdk,
    val globalPreferencesManager: GlobalPreferencesDataSource,
    context: Context
) {
    /**
     * Created once from the constructor context and reused for every check.
     */
    private val notificationManager = NotificationManagerCompat.from(context)

    /**
     * The value is computed when this method is called, not when the Single is subscribed.
     * Example: not registered, user-enabled and notifications on gives true. If any one of these
     * changes, the result is false.
     */
    fun shouldRegisterPushToken(): Single<Boolean> {
        return Single.just(
            !globalPreferencesManager.isPushRegistered &&
                globalPreferencesManager.isPushUserEnabled &&
                notificationManager.areNotificationsEnabled()
        )
    }

    fun sendPushTokenAndUpdateStatus(token: String): Completable =
        if (TextUtils.isEmpty(token)) {
            // An empty token completes at once, with no Sdk call and no flag change.
            Completable.complete()
        } else {
            // Completable.create defers the Sdk call until subscription, and each new subscription
            // calls the Sdk again.
            Completable.create { e -> emitEnablePush(this, token, e) }
        }

    fun disablePushAndUpdateStatus(): Completable =
        Completable.create { e -> emitDisablePush(this, e) }

    /**
     * These helpers take the use case explicitly because a companion has no instance of its own.
     */
    companion object {

        private fun emitEnablePush(
            pruc: PushRegistrationUseCase,
            token: String,
            e: CompletableEmitter
        ) {
            pruc.sdk.enablePushNotification(token, object : Callback<Void> {
                override fun onSuccess(data: Void?) {
                    // With both flags true, the next shouldRegisterPushToken returns false.
                    pruc.globalPreferencesManager.isPushRegistered = true
                    pruc.globalPreferencesManager.isPushUserEnabled = true
                    e.onComplete()
                }

                override fun onError(error: Throwable) {
                    e.onError(error)
                }
            })
        }

        private fun emitDisablePush(
            pruc: PushRegistrationUseCase,
            e: CompletableEmitter
        ) {
            pruc.sdk.disablePushNotification(object : Callback<Void> {
                override fun onSuccess(data: Void?) {
                    // Clearing isPushUserEnabled keeps shouldRegisterPushToken false afterwards.
                    // This holds even when system notifications remain enabled.
                    pruc.globalPreferencesManager.isPushRegistered = false
                    pruc.globalPreferencesManager.isPushUserEnabled = false
                    e.onComplete()
                }

                override fun onError(error: Throwable) {
                    e.onError(error)
                }
            })
        }
    }
}
