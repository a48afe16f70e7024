/*
 * Keeps the consent categories in a Compose state list so the screen redraws on change. The list
 * is read from the data source and written back whole on save or accept-all.
 */
package raldetec.digital.privacyconsent.ui.privacycenter

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import raldetec.digital.privacyconsent.data.PrivacyConsentCategory
import raldetec.digital.privacyconsent.data.PrivacyConsentDataSource

class PrivacyConsentViewModel(val privacyConsentDataSource: PrivacyConsentDataSource) : ViewModel {
    override var categoriesStateList: SnapshotStateList<PrivacyConsentCategory> = mutableStateListOf()

    override fun loadData() {
        // Appends to whatever the list already holds, without clearing it first.
        categoriesStateList.addAll(privacyConsentDataSource.getPrivacyConsentCategories())
    }

    override fun saveCategories() {
        privacyConsentDataSource.saveCategories(categoriesStateList)
    }

    override fun acceptAll() {
        // Copies each category with allowed set to true, so three categories with one denied
        // become three allowed.
        val mutatedList = categoriesStateList.map {
            it.copy(allowed = true)
        }
        // replace every entry so the state list emits the change
        categoriesStateList.removeAll { true }
        categoriesStateList.addAll(mutatedList)
        privacyConsentDataSource.saveCategories(categoriesStateList)
    }
}
