/*
 * Lifecycle callback that opens the Debugger on each created activity when the show_ati_debugger
 * preference is true; all other callbacks do nothing.
 */
package de.raldetec.analytics.data.atinternet

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.preference.PreferenceManager
import com.atinternet.tracker.Debugger

class AtInternetDebuggerCallbacks : Application.ActivityLifecycleCallbacks {

  override fun onActivityPaused(activity: Activity) {
  }

  override fun onActivityResumed(activity: Activity) {
  }

  override fun onActivityStarted(activity: Activity) {
  }

  override fun onActivityDestroyed(activity: Activity) {
  }

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
  }

  override fun onActivityStopped(activity: Activity) {
  }

  /**
   * Must be assigned before the first activity is created, since onActivityCreated reads it.
   */
  lateinit var tracker: AtInternetTracker

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    // Reads the flag from the default preferences of the tracker's context, treating an unset
    // value as false.
    if (PreferenceManager.getDefaultSharedPreferences(tracker.context)
        .getBoolean("show_ati_debugger", false)
    ) {
      Debugger.create(activity, tracker.tracker)
    }
  }

}
