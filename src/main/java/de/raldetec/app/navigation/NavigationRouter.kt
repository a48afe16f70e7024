package de.raldetec.app.navigation

import android.net.Uri

/**
 * Resolves a deep link to the target a sub screen shows.
 */
interface NavigationRouter {

    /** Returns the target for [uri]; a missing uri or host gives the overview target. */
    fun fromUri(uri: Uri?): NavigationTarget

    /** Sets the factory the targets come from and returns this router. */
    fun set(routesFactory: DefaultRoutesFactory): NavigationRouter
}
