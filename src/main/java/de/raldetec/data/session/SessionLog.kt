package de.raldetec.data.session

import timber.log.Timber

/**
 * Writes this text to the debug log (tag "Session") and returns it.
 */
internal fun String.debug(): String = also { Timber.tag("Session").d(it) }
