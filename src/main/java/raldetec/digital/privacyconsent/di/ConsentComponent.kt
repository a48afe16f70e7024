/*
 * Dagger component, scoped with CookieScope, that builds its graph from
 * InternalPrivacyConsentModule and injects dependencies into PrivacyConsentActivity.
 */
package raldetec.digital.privacyconsent.di

import dagger.Component
import raldetec.digital.privacyconsent.data.InternalPrivacyConsentModule
import raldetec.digital.privacyconsent.ui.privacycenter.PrivacyConsentActivity

@CookieScope
@Component(
    modules = [InternalPrivacyConsentModule::class]
)
interface ConsentComponent {
    fun inject(activity: PrivacyConsentActivity)
}
