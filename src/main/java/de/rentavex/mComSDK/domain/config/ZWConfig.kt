package de.rentavex.mComSDK.domain.config

/**
 * @param serviceUrl Default url if no Url is specified
 * @param integrationType Integration Type: Development, Staging, Production.
 * @param language Displayed language. Available Languages: [English, German].
 */
class ZWConfig(
    serviceUrl: String,
    val integrationType: ZWEnvironment,
    val language: ZWLanguage,
) {
    val merchantServerJwt = ""
    val integrationId = ""
    /**
     * Only an exactly empty serviceUrl falls back to the built-in test endpoint; a blank one like
     * " " is kept.
     */
    val zwServiceUrl: String = if (serviceUrl == "") "https://api-test.example" else serviceUrl

    enum class ZWEnvironment {
        DEV, STAGING, PRODUCTION
    }

    enum class ZWLanguage {
        /**
         * Lowercase constants, so name() returns "en" or "de" as written.
         */
        en, de
    }
}
