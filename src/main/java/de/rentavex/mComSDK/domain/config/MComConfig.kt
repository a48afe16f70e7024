package de.rentavex.mComSDK.domain.config

/**
 * @param serviceUrl Url of the service.
 * @param integrationType Integration Type: Development, Staging, Production.
 * @param appVersion App version.
 * @param languageCode Language code.
 */
class MComConfig(
    val serviceUrl: String,
    val integrationType: MComIntegrationType,
    val appVersion: String,
    val languageCode: String
) {
    /**
     * A separate type from ZWConfig.ZWEnvironment, so values must be mapped between the two.
     */
    enum class MComIntegrationType {
        DEV, STAGING, PRODUCTION
    }
}
