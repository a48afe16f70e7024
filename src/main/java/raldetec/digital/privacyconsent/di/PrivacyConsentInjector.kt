/*
 * Holds one process-wide ConsentComponent built from the data source passed to the first init
 * call. init must run before consentComponent is read, or reading the lateinit property throws.
 */
package raldetec.digital.privacyconsent.di

import raldetec.digital.privacyconsent.data.InternalPrivacyConsentModule
import raldetec.digital.privacyconsent.data.PrivacyConsentDataSource

class PrivacyConsentInjector {
    companion object {
        @JvmStatic
        lateinit var consentComponent: ConsentComponent
            private set

        @JvmStatic
        var inititialized = false

        @JvmStatic
        fun init(privacyConsentDataSource: PrivacyConsentDataSource) {
            // Later calls do nothing, so a different data source passed after the first init is
            // ignored.
            if (!this::consentComponent.isInitialized) {
                consentComponent = DaggerConsentComponent.builder()
                    .internalPrivacyConsentModule(InternalPrivacyConsentModule(privacyConsentDataSource))
                    .build()
                inititialized = this::consentComponent.isInitialized
            }
        }
    }
}
