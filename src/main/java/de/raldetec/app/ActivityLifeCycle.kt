/*
 * Records the most recently resumed activity on the application; every other lifecycle callback is
 * left empty.
 */
package de.raldetec.app

import android.app.Activity
import android.app.Application
import android.os.Bundle

import javax.inject.Inject

class ActivityLifeCycle @Inject constructor() : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    /**
     * The cast throws ClassCastException unless the Application is a BaseApplication; the field
     * keeps the last resumed activity until another one resumes.
     */
    override fun onActivityResumed(activity: Activity) {
        (activity.application as BaseApplication).currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
