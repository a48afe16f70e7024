package de.raldetec.app.data.analytic

import android.content.Context
import androidx.preference.PreferenceManager
import dagger.Module
import dagger.Provides
import de.raldetec.data.session.PersistentSessionInfoProvider
import de.raldetec.data.session.PersistentSessionTracker
import de.raldetec.data.session.SessionInfoProvider
import de.raldetec.data.session.SessionTracker
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

/**
 * The session of the app user: a tracker that starts a new session after [SESSION_TIMEOUT_MINUTES]
 * without use, and the provider that reads the session for tracking and support mails. Both keep
 * their state in the default shared preferences.
 */
@Module
class SessionTrackingModule {

    @Provides
    @Singleton
    fun provideSessionTracker(context: Context): SessionTracker =
        PersistentSessionTracker(
            TimeUnit.MINUTES.toMillis(SESSION_TIMEOUT_MINUTES),
            PreferenceManager.getDefaultSharedPreferences(context)
        )

    @Provides
    @Singleton
    fun provideSessionInfoProvider(context: Context): SessionInfoProvider =
        PersistentSessionInfoProvider(PreferenceManager.getDefaultSharedPreferences(context))

    companion object {
        const val SESSION_TIMEOUT_MINUTES = 30L
    }
}
