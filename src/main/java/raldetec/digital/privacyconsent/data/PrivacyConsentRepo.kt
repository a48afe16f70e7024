/*
 * Stores consent as a comma-joined list of allowed category ids in SharedPreferences and merges it
 * onto a fixed default category list on each read. Saving writes the ids, toggles each category in
 * the AnalyticsManager and emits true to consent screen observers.
 */
package raldetec.digital.privacyconsent.data

import android.content.SharedPreferences
import de.raldetec.analytics.AnalyticsManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class PrivacyConsentRepo(
    private val analyticsManager: AnalyticsManager,
    private val sharedPreferences: SharedPreferences,
    private val defaultCategories: List<PrivacyConsentCategory> = raldetec.digital.privacyconsent.data.defaultCategories
) : PrivacyConsentDataSource {

    private fun getAllowedCategoryIds(): List<String> {
        // A missing preference yields an empty list, which shouldShowPopup treats as not yet
        // consented.
        return sharedPreferences.getString(ALLOWED_CATEGORIES, null)?.split(",") ?: emptyList()
    }

    /**
     * Has no seed value, so subscribers get nothing until the first save, then the latest true is
     * replayed.
     */
    private val consentScreenSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    override fun getPrivacyConsentCategories(): List<PrivacyConsentCategory> {
        val result = ArrayList<PrivacyConsentCategory>(defaultCategories.size)

        defaultCategories.forEachIndexed { idx, category ->
            val isAllowed = category.needed || getAllowedCategoryIds().any { it == category.id.toString() }

            result.add(idx, category.copy(allowed = isAllowed))
        }

        return result
    }

    override fun observeUserSawConsentScreen(): Observable<Boolean> {
        return consentScreenSubject
    }

    override fun saveCategories(categories: List<PrivacyConsentCategory>) {
        // Keeps only allowed ids, e.g. 1 allowed, 9 denied and 95 allowed stores "1,95"; apply
        // writes asynchronously.
        sharedPreferences.edit()
            .putString(ALLOWED_CATEGORIES, categories.filter(PrivacyConsentCategory::allowed).joinToString(",") { it.id.toString() })
            .apply()

        categories.forEach {
            analyticsManager.setEnabled(it.id, it.allowed)
        }

        consentScreenSubject.onNext(true)
    }

    override fun shouldShowPopup(): Boolean {
        return getAllowedCategoryIds().isEmpty()
    }

    companion object {
        private const val ALLOWED_CATEGORIES = "ALLOWED_CATEGORIES"
    }
}
