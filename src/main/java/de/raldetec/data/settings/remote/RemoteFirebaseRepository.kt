/*
 * Backs RemoteDataSource with the shared FirebaseRemoteConfig instance. Defaults from an XML
 * resource and the fetch settings are applied when this object is created. After that,
 * fetchAndActivate pulls and activates values, and getKey reads them as strings.
 */
package de.raldetec.data.settings.remote

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import de.raldetec.core.R

import kotlinx.coroutines.tasks.await

class RemoteFirebaseRepository : RemoteDataSource {

    /**
     * Both setup calls are asynchronous and their Tasks are not awaited, so an early getKey may
     * run before the defaults are applied.
     */
    private val firebaseConfig = FirebaseRemoteConfig.getInstance().apply {
        setDefaultsAsync(R.xml.remote_config_defaults)
        setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder()
                .setFetchTimeoutInSeconds(remoteConfigFetchTimeoutInSeconds)
                .setMinimumFetchIntervalInSeconds(remoteConfigMinimumFetchIntervalInSeconds)
                .build()
        )
    }

    val config: FirebaseRemoteConfig
        get() = firebaseConfig

    /**
     * Suspends until the fetch finishes. A result of true means new values were activated, and
     * false means the fetched ones were already active; a failure is thrown from await.
     */
    override suspend fun fetchAndActivate(): Boolean = config.fetchAndActivate().await()

    @Deprecated(
        message = "Use fetchAndActivate suspending function instead",
        replaceWith = ReplaceWith("fetchAndActivate()")
    )
    override fun fetchAndActivateTask(): Task<Boolean> = config.fetchAndActivate()
    /**
     * Returns the active value, else the XML default, else an empty string when neither has the
     * key.
     */
    override fun getKey(key: String): String = config.getString(key)

    companion object {
        val remoteConfigFetchTimeoutInSeconds = 10L
        // 2 * 60 * 60 = 7200 seconds, two hours; fetches sooner than this are answered from cached
        // values.
        val remoteConfigMinimumFetchIntervalInSeconds = 2 * 60 * 60L
    }
}
