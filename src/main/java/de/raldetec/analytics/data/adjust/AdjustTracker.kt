/*
 * Forwards event tokens to the Adjust SDK, which is started only the first time tracking is
 * enabled. The started flag is shared by all three methods. enableTracking must run with true
 * before any event reaches Adjust, and only the event parameter is sent.
 */
package de.raldetec.analytics.data.adjust

import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import de.raldetec.analytics.AnalyticsConfig
import de.raldetec.analytics.BuildConfig
import de.raldetec.analytics.data.AbstractTracker
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.atinternet.AtInternetAnalytic
import de.raldetec.data.preferences.GenussPreferencesDataSource

/**
 * Sends event tokens to Adjust. The Adjust SDK is started when tracking is first enabled (after the
 * user's consent); attribution changes go to AT Internet through [AdjustAttributionListener].
 */
class AdjustTracker(
    private val context: Context,
    private val atInternetAnalytic: AtInternetAnalytic,
    val genussPreferencesDataSource: GenussPreferencesDataSource
) : AbstractTracker<AdjustTracker.Type> {

    enum class Type { EVENT }

    /**
     * This flag is set once by start and never reset, so the SDK is configured at most once per
     * tracker.
     */
    private var started = false

    private fun start() {
        // Debug builds report to the Adjust sandbox and release builds to production.
        val environment = if (BuildConfig.DEBUG) AdjustConfig.ENVIRONMENT_SANDBOX else AdjustConfig.ENVIRONMENT_PRODUCTION
        val config = AdjustConfig(context, AnalyticsConfig.getAdjustToken(), environment)
        config.setOnAttributionChangedListener(AdjustAttributionListener(atInternetAnalytic, this))
        Adjust.onCreate(config)
        started = true
    }

    override fun enableTracking(enable: Boolean) {
        // Disabling before any enable neither starts the SDK nor calls setEnabled. Calling true
        // and then false starts the SDK and then sets it to disabled, but started stays true.
        if (enable && !started) start()
        if (started) Adjust.setEnabled(enable)
    }

    override fun trackEvent(parameter: String, type: Type, dimensions: List<Dimension>?) {
        // Events sent before the first enable are dropped rather than queued. The type and
        // dimensions are not used.
        if (!started) return
        Adjust.trackEvent(AdjustEvent(parameter))
    }
}
