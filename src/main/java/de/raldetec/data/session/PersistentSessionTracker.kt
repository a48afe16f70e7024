/*
 * Keeps the device id and session id in SharedPreferences up to date by following the app
 * lifecycle. The one instance serves as both the activity callbacks and the process observer, and
 * the SessionTracker properties hand it out for registration. On process onStart it makes sure a
 * device id exists. It then replaces the session when no id is stored or when the timeout has
 * passed since the stored timestamp. Each activity stop refreshes that timestamp, so the timeout
 * counts from when the user last left an activity rather than from when the session began.
 */
package de.raldetec.data.session

import android.app.Activity
import android.app.Application
import android.content.SharedPreferences
import android.os.Bundle

import androidx.core.content.edit
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

class PersistentSessionTracker(private val sessionTimeoutInMilliseconds: Long, private val preferences: SharedPreferences) :
    SessionTracker, DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {
    override val activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks
        get() = this

    override val processLifecycleObserver: LifecycleObserver
        get() = this

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    /**
     * Only the stop event matters, because it marks the last moment the user was in the app.
     */
    override fun onActivityStopped(activity: Activity) = updateSessionTimestamp()

    override fun onStart(owner: LifecycleOwner) {
        ensureDeviceId()
        refreshSessionIfExpired()
    }

    private fun ensureDeviceId() {
        if(preferences.getString(DEVICE_ID_KEY, null) == null) {
            preferences.edit {
                putString(DEVICE_ID_KEY, generateUUID())
            }
        }
    }

    private fun refreshSessionIfExpired() {
        // A missing timestamp reads as 0, so with any realistic clock and timeout the expiry test
        // below is true and a new session starts.
        val lastSessionTimestamp = preferences.getLong(SESSION_TIMESTAMP_KEY, 0)

        // With a timeout of 1_800_000 and a timestamp of t, a start at t + 1_200_000 keeps the
        // session. A start at t + 1_800_001 replaces both the id and the timestamp.
        if(preferences.getString(SESSION_ID_KEY, null) == null
            || System.currentTimeMillis() > lastSessionTimestamp + sessionTimeoutInMilliseconds) {
            preferences.edit {
                putString(SESSION_ID_KEY, generateUUID())
                putLong(SESSION_TIMESTAMP_KEY, System.currentTimeMillis())
            }
        }
    }

    /**
     * Only the timestamp moves here, and the session id stays unchanged.
     */
    private fun updateSessionTimestamp() {
        preferences.edit {
            putLong(SESSION_TIMESTAMP_KEY, System.currentTimeMillis())
        }
    }

}
