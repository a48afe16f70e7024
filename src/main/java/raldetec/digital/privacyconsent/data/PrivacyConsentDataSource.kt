/*
 * Contract for reading, saving and observing privacy consent choices, implemented by
 * PrivacyConsentRepo over SharedPreferences.
 */
package raldetec.digital.privacyconsent.data

import io.reactivex.rxjava3.core.Observable

interface PrivacyConsentDataSource {
    fun shouldShowPopup(): Boolean
    fun getPrivacyConsentCategories(): List<PrivacyConsentCategory>
    fun saveCategories(categories: List<PrivacyConsentCategory>)
    fun observeUserSawConsentScreen(): Observable<Boolean>
}
