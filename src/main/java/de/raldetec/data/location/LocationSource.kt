package de.raldetec.data.location

import android.Manifest
import android.location.Location
import androidx.annotation.RequiresPermission
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmField

interface LocationSource {

    /**
     * Checks the location settings for the request and lets the user resolve them if needed.
     */
    fun checkAndHandleResolution(settingsRequest: LocationRequest): Single<Boolean>

    /**
     * Get's user updates for the provided settings.
     *
     * @param locationRequest Represent the Play Location services client request.
     *
     * @return [Observable] with [Location]
     */
    @RequiresPermission(anyOf = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION])
    fun updates(locationRequest: LocationRequest): Observable<Location>

    /**
     * Indicates whether device has currently any location services enabled.
     *
     * @return true if GPS or NETWORK services are enabled.
     */
    fun isLocationServiceEnabled(): Boolean

    /**
     * Returns the last known location either from
     * the received location updates or from the locationManager.
     * @return the last known [Location] or null
     */
    fun lastKnownUserLocation(): Location?

    /**
     * Location provider changed listener returning [Maybe] which indicates whether the location service providers change.
     *
     * @return [Maybe] with Unit or Empty.
     */
    fun listenToLocationProviderChanged(): Maybe<Unit>

    /**
     * Check the settings for the location request.
     *
     * @param settingsRequest The request for the settings.
     * @return [Single] indicating whether the location settings are satisfied.
     */
    fun checkResolution(settingsRequest: LocationRequest): Single<Boolean>

    companion object {
        // 100 s, i.e. 100000 ms between desired updates.
        @JvmField
        val INTERVAL = TimeUnit.SECONDS.toMillis(100)

        // 50000 ms: updates are delivered no more often than every 50 s, even if faster fixes are
        // available.
        @JvmField
        val FASTEST_INTERVAL = TimeUnit.SECONDS.toMillis(50)

        // Shared high-accuracy request using the two intervals; JvmField exposes it as a static
        // field to Java callers.
        @JvmField
        val LOCATION_REQUEST: LocationRequest = LocationRequest.Builder(
            Priority.PRIORITY_HIGH_ACCURACY,
            INTERVAL
        ).apply {
            setMinUpdateIntervalMillis(FASTEST_INTERVAL)
        }.build()
    }
}
