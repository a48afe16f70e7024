/*
 * Builds a Location from latitude and longitude for an optionally named provider.
 */
package de.raldetec.extensions

import android.location.Location

fun createLocation(lat: Double, lng: Double, provider: String = ""): Location {
    return Location(provider).apply {
        latitude = lat
        longitude = lng
    }
}
