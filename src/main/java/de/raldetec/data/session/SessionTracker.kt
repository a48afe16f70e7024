/*
 * Supplies the objects an app registers so that session tracking follows the activity and process
 * lifecycles.
 */
package de.raldetec.data.session

import android.app.Application

import androidx.lifecycle.LifecycleObserver

interface SessionTracker {
    val activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks
    val processLifecycleObserver: LifecycleObserver
}
