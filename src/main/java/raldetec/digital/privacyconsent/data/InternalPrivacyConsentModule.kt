/*
 * Binds an externally supplied PrivacyConsentDataSource into the CookieScope graph, so every
 * injection in one scope instance receives that same object.
 */
package raldetec.digital.privacyconsent.data

import dagger.Module
import dagger.Provides
import raldetec.digital.privacyconsent.di.CookieScope

/**
 * Provides the given [PrivacyConsentDataSource] within [CookieScope].
 */
@Module
internal class InternalPrivacyConsentModule(private val mockPrivacyConsentDataSource: PrivacyConsentDataSource) {

    @Provides
    @CookieScope
    fun providePrivacyConsentDataSource(): PrivacyConsentDataSource {
        return mockPrivacyConsentDataSource
    }
}
