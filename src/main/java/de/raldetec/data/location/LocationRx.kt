/*
 * Implements LocationSource on top of RxLocation and the platform LocationManager. It exposes the
 * results as RxJava 3 types through RxJavaBridge. Settings checks and location updates go through
 * RxLocation, and each update is cached in lastLocation, which lastKnownUserLocation prefers over
 * the LocationManager's own cached fixes. Provider-state queries use the LocationManager directly.
 * Provider changes are detected by registering a LocationProviderChangedReceiver on the context
 * for the providers-changed broadcast.
 */
package de.raldetec.data.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.patloew.rxlocation.RxLocation
import com.patloew.rxlocation.StatusException
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

internal class LocationRx(private val context: Context) :
    LocationSource {
    private val rxLocation = RxLocation(context)
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * Written by each update emitted from updates and read first by lastKnownUserLocation; it
     * stays null until the first update arrives.
     */
    private var lastLocation: Location? = null

    /**
     * Runs the RxLocation settings check, which can ask the user to resolve unmet settings; its
     * Boolean is passed through unchanged, only converted to RxJava 3.
     */
    override fun checkAndHandleResolution(settingsRequest: LocationRequest): Single<Boolean> =
        rxLocation.settings()
            .checkAndHandleResolution(settingsRequest)
            .let(RxJavaBridge::toV3Single)

    /**
     * Only ACCESS_FINE_LOCATION is checked, so with coarse permission alone, or none, the stream
     * completes at once without emitting anything.
     */
    @SuppressLint("MissingPermission")
    override fun updates(locationRequest: LocationRequest): Observable<Location> =
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            Observable.empty()
        } else {
            rxLocation.location().updates(locationRequest)
                .doOnNext { location -> lastLocation = location }
                .let(RxJavaBridge::toV3Observable)
        }

    @SuppressLint("MissingPermission")
    override fun lastKnownUserLocation(): Location? {
        var location: Location? = null
        // Lookup order: the last update received by this instance, then the network provider's
        // cached fix, then the GPS provider's; each step returns as soon as it finds a non-null
        // location.
        lastLocation?. let { location ->
            return location
        }

        // Failures from isProviderEnabled or getLastKnownLocation, such as a SecurityException,
        // are printed, and the method then falls through to return null.
        try {
            val isGPSOn = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val isNetworkOn = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

            if (isGPSOn || isNetworkOn) {
                if (isNetworkOn) {
                    location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                    location?.let { networkLocation ->
                        return networkLocation
                    }
                }

                if (isGPSOn) {
                    location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                    location?.let { gpsLocation ->
                        return gpsLocation
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Reached only when no source produced a fix, so this is null.
        return location
    }

    /**
     * Location provider changed listener.
     */
    override fun listenToLocationProviderChanged(): Maybe<Unit> {
        // One receiver and one flag are created per call and are shared by every subscription to
        // the returned Maybe.
        val receiver = LocationProviderChangedReceiver()
        var registered = false
        // On the first providers-changed broadcast, the callback emits Unit and unregisters the
        // receiver. It also clears the flag, so the dispose handler does not unregister it a
        // second time.
        return Maybe.create { emitter ->
            receiver.callback = {
                emitter.onSuccess(Unit)
                emitter.onComplete()
                context.unregisterReceiver(receiver)
                registered = false
            }
            // Registration happens on subscribe, so broadcasts sent before subscribing are not
            // seen.
            context.registerReceiver(receiver, IntentFilter(INTENT_FILTER_PROVIDER_CHANGED))
            registered = true
        }.doOnDispose {
            // Disposing the subscription unregisters the receiver if it is still registered.
            if (registered) {
                context.unregisterReceiver(receiver)
                registered = false
            }
        }
    }

    /**
     * Explicitly query the Play Location services whether location can be obtained on the current device.
     *
     * @param settingsRequest Represent the Play Location services client request.
     *
     * @return [Single] with a value indicating whether location can be obtained on
     * the current device.
     */
    override fun checkResolution(settingsRequest: LocationRequest): Single<Boolean> =
        rxLocation.settings()
            .check(settingsRequest)
            .map(LocationSettingsResult::isSettingsSatisfied)
            .onErrorReturn(Throwable::isSuccessfulStatus)
            .let(RxJavaBridge::toV3Single)


    /**
     * The network provider is checked first; GPS is queried only when network is off.
     */
    override fun isLocationServiceEnabled(): Boolean {
        return locationManager.isProviderEnabled( LocationManager.NETWORK_PROVIDER) ||
                locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER)
    }

    companion object {
        /**
         * The device's system location providers changed
         */
        private const val INTENT_FILTER_PROVIDER_CHANGED = "android.location.PROVIDERS_CHANGED"
    }
}

/**
 * RESOLUTION_REQUIRED and SETTINGS_CHANGE_UNAVAILABLE count as unsatisfied; every other status code reports true.
 */
private val LocationSettingsResult.isSettingsSatisfied: Boolean
    get() = when (status.statusCode) {
        LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> false
        LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> false
        else -> true
    }

/**
 * Check errors are read as StatusException, and the result is whether that status reports success;
 * any other error reports false.
 */
private val Throwable.isSuccessfulStatus: Boolean
    get() = (this as? StatusException)?.status?.isSuccess == true
