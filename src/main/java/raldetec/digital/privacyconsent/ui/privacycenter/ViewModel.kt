/*
 * Contract with an observable category list plus load, save and accept-all operations.
 */
package raldetec.digital.privacyconsent.ui.privacycenter

import androidx.compose.runtime.snapshots.SnapshotStateList
import raldetec.digital.privacyconsent.data.PrivacyConsentCategory

interface ViewModel {
    var categoriesStateList: SnapshotStateList<PrivacyConsentCategory>

    fun loadData()
    fun saveCategories()
    fun acceptAll()
}
