package de.raldetec.analytics.data.atinternet

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.preference.PreferenceManager
import com.atinternet.tracker.Debugger

class AtInternetDebuggerCallbacks : Application.ActivityLifecycleCallbacks {

  override fun onActivityPaused(p0: Activity) {
  }

  override fun onActivityResumed(p0: Activity) {
  }

  override fun onActivityStarted(p0: Activity) {
  }

  override fun onActivityDestroyed(p0: Activity) {
  }

  override fun onActivitySaveInstanceState(p0: Activity, p1: Bundle) {
  }

  override fun onActivityStopped(p0: Activity) {
  }

  /**
   * Must be assigned before the first activity is created, or reading it throws
   * UninitializedPropertyAccessException.
   */
  lateinit var tracker: AtInternetTracker

  override fun onActivityCreated(p0: Activity, p1: Bundle?) {
    // The debugger is attached to each created activity only while the "show_ati_debugger"
    // preference is true. Absent, it defaults to false.
    if (PreferenceManager.getDefaultSharedPreferences(tracker.context)
        .getBoolean("show_ati_debugger", false)
    ) {
      Debugger.create(p0, tracker.tracker)
    }
  }

}
