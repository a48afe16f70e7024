/*
 * Sets up the Datadog SDK and then switches on its log feature. initializeDataDog has to run
 * before logs can be sent, and isInitialized lets callers check whether that has happened.
 */
package de.raldetec.analytics.logging

import android.content.Context

import com.datadog.android.Datadog
import com.datadog.android.DatadogSite
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.log.Logs
import com.datadog.android.log.LogsConfiguration
import com.datadog.android.privacy.TrackingConsent

import de.raldetec.analytics.AnalyticsConfig
import de.raldetec.analytics.R
import de.raldetec.extensions.getCurrentPlatform

object DatadogConfig {

    @JvmStatic
    fun initializeDataDog(context: Context) {
        // Configured for the EU1 site with the client token from AnalyticsConfig, a fixed env and
        // variant, and the current platform as the service name; consent is granted at start, so
        // collection is allowed from the first call.
        Datadog.initialize(
                context, Configuration.Builder(
                clientToken = AnalyticsConfig.getDatadogClientToken(),
                env = "production",
                variant = "liveShop",
                service = context.getCurrentPlatform()
        )
                .useSite(DatadogSite.EU1)
                .build(),
                trackingConsent = TrackingConsent.GRANTED
        )

        // Logs is enabled after Datadog.initialize because it attaches to the core that initialize
        // creates.
        // The host setting, when set, sends the logs to another intake.
        val logsEndpoint = context.getString(R.string.datadog_logs_endpoint)
        Logs.enable(LogsConfiguration.Builder().apply {
            // An empty endpoint string leaves the builder on its default intake.
            if (logsEndpoint.isNotEmpty()) useCustomEndpoint(logsEndpoint)
        }.build())
    }

    @JvmStatic
    fun isInitialized(): Boolean = Datadog.isInitialized()
}
