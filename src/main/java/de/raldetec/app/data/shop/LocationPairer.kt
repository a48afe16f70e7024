/*
 * Pairs the login check's Unit with a location fix for an Rx zip step.
 */
package de.raldetec.app.data.shop

import android.location.Location
import io.reactivex.rxjava3.functions.BiFunction

internal object LocationPairer : BiFunction<Unit, Location, Pair<Unit, Location>> {
    override fun apply(user: Unit, loc: Location): Pair<Unit, Location> {
        return Pair(user, loc)
    }
}
