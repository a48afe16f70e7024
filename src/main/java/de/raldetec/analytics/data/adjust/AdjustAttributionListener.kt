/*
 * Turns an Adjust attribution change into tracking data. The non-null network, campaign, ad group
 * and creative values are gathered into a JSON object under the key "adjust". That object is sent
 * as an app-install screen if the analytic's tracking is enabled, and stored in the tracker's
 * preferences otherwise.
 */
package de.raldetec.analytics.data.adjust

import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.OnAttributionChangedListener
import de.raldetec.analytics.RaldetecAnalytic
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Page
import de.raldetec.analytics.data.atinternet.ATIObjectCustomVar
import de.raldetec.analytics.data.create
import org.json.JSONException
import org.json.JSONObject

/**
 * Calls the analytics with an Adjust attribution object
 */
class AdjustAttributionListener(private val analytic: RaldetecAnalytic, private val tracker: AdjustTracker) : OnAttributionChangedListener {

    /**
     * Null fields are skipped, so only the values Adjust reported become keys. A JSONException
     * from put is printed and that key is dropped.
     */
    private fun putAttribution(data: JSONObject, name: String, value: String?) {
        if (value != null) {
            try {
                data.put(name, value)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
    }

    override fun onAttributionChanged(attribution: AdjustAttribution) {
        val data = JSONObject()
        putAttribution(data, "network", attribution.network)
        putAttribution(data, "campaign", attribution.campaign)
        putAttribution(data, "adGroup", attribution.adgroup)
        putAttribution(data, "creative", attribution.creative)
        // If all four fields were null, nothing is tracked or stored.
        if (data.length() > 0) {
            try {
                val result = JSONObject()
                result.put("adjust", data)
                // Example: with only network and campaign set, the payload is
                // {"adjust":{"network":…,"campaign":…}}. If tracking is off, that payload goes to
                // persistAdjustConfig instead.
                if (analytic.trackerEnabled) {
                    val customVar = ATIObjectCustomVar(result.toString())
                    val dimension = create(Dimension.Name.ADJUST_APP_INSTALLATION, customVar)
                    analytic.trackScreen(Page.APP_INSTALL, dimension)
                } else {
                    tracker.genussPreferencesDataSource.persistAdjustConfig(result)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
    }
}
