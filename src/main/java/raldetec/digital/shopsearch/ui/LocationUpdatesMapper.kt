/*
 * Chooses a location stream from a boolean result: true starts updates from the presenter's
 * location source with the stored request.
 */
package raldetec.digital.shopsearch.ui

import android.location.Location
import com.google.android.gms.location.LocationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal data class LocationUpdatesMapper(
    private val presenter: ShopSearchPresenter,
    private val request: LocationRequest
) : Function<Boolean, ObservableSource<Location>> {
    /**
     * False yields an empty observable, which completes at once without emitting any location.
     */
    override fun apply(success: Boolean): ObservableSource<Location> = when {
        success -> presenter.locationSource.updates(request)
        else -> Observable.empty()
    }
}
