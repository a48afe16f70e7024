/*
 * Returns the first element matching the predicate, else the default; the predicate runs on every
 * element.
 */
package de.raldetec.extensions

fun <T> Array<T>.findOrDefault(predicate: (T) -> Boolean, defaultValue: T): T =
    filter { predicate(it) }
        .iterator().let { if (it.hasNext()) it.next() else defaultValue }
