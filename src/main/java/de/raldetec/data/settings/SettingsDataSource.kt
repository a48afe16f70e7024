/*
 * Gives access to the app brand, the privacy policy dates, feature support and root detection.
 * Feature support can be checked directly, branched on with a callback for each outcome, or
 * overridden at runtime through overrideFeatureSupport and the mutable featureOverrides map.
 */
package de.raldetec.data.settings

interface SettingsDataSource {
    fun getAppBrand(): AppBrand
    val privacyPolicyDates: PrivacyPolicyDates
    fun isFeatureSupported(feature: Feature): Boolean
    fun onFeatureSupported(feature: Feature, doOnFeatureNotSupported: (() -> Unit)? = null, doOnFeatureSupported: () -> Unit)
    fun onFeatureNotSupported(feature: Feature, doOnFeatureSupported: (() -> Unit)? = null, doOnFeatureNotSupported: () -> Unit)
    fun isDeviceRooted(): Boolean
    val featureOverrides: MutableMap<Feature, Boolean>
    fun overrideFeatureSupport(feature: Feature, supported: Boolean)
}
