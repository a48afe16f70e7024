/*
 * Returns a random version 4 UUID string in upper case, using Locale.ROOT so the result does not
 * depend on the locale.
 */
package de.raldetec.data.session

import java.util.Locale
import java.util.UUID

fun generateUUID() = UUID.randomUUID().toString().uppercase(Locale.ROOT)
