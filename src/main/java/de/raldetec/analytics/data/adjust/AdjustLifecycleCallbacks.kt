/*
 * Tracks app launches and forwards foreground state to Adjust. It counts activities that are
 * started but not yet stopped, and tracks a launch when that count leaves zero. Every start calls
 * Adjust.onResume and every stop calls Adjust.onPause.
 */
package de.raldetec.analytics.data.adjust

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.adjust.sdk.Adjust
import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Page
import de.raldetec.data.preferences.GlobalPreferencesDataSource

class AdjustLifecycleCallbacks(private val analyticsManager: AnalyticsManager, private val globalPreferencesManager: GlobalPreferencesDataSource) : Application.ActivityLifecycleCallbacks {

    private var activityCount = 0

    /**
     * APP_INSTALL is sent only while the stored flag is false; the flag is then set, so later
     * launches send APP_START.
     */
    private fun trackAppLaunch() {
        if (globalPreferencesManager.firstStartTracked) {
            analyticsManager.trackScreen(Page.APP_START)
        } else {
            analyticsManager.trackScreen(Page.APP_INSTALL)
            globalPreferencesManager.firstStartTracked = true
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        // Example: A starts (0→1, launch tracked), then B starts (1→2, nothing). After both stop,
        // the count is 0 again, so the next start tracks a launch again.
        if (activityCount == 0) {
            trackAppLaunch()
        }
        activityCount++

        Adjust.onResume()
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        activityCount--

        Adjust.onPause()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

}
