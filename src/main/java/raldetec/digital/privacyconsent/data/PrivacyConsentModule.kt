package raldetec.digital.privacyconsent.data

import android.content.Context
import androidx.preference.PreferenceManager
import dagger.Module
import dagger.Provides
import de.raldetec.analytics.AnalyticsManager
import javax.inject.Singleton

/**
 * Provides a standard implementation for the [PrivacyConsentDataSource], backed by the default SharedPreferences,
 * unless a data source is passed in.
 * The standard implementation also relays the validity of certain categories to the AnalyticsManager.
 */
@Module
internal class PrivacyConsentModule(private val mockPrivacyConsentDataSource: PrivacyConsentDataSource? = null) {

    /**
     * Singleton, so every injection point shares one repo and its consent-screen subject.
     */
    @Provides
    @Singleton
    fun providePrivacyConsentDataSource(analyticsManager: AnalyticsManager, context: Context): PrivacyConsentDataSource {
        // With no data source passed in, builds the repo over the default SharedPreferences;
        // otherwise returns the given one.
        return if (mockPrivacyConsentDataSource == null) {
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            PrivacyConsentRepo(
                analyticsManager,
                sharedPreferences
            )
        } else {
            mockPrivacyConsentDataSource
        }
    }
}
