package de.raldetec.app.ui.common

import android.os.Bundle

interface NavigatorView<T> {

    /**
     * navigate to the given destination.
     *
     * @param navigationDestination Destination that should be navigated to.
     */
    fun navigateTo(navigationDestination: T, bundle: Bundle? = null)
}
