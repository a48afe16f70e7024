/*
 * Wraps a possibly absent value, built only through empty() and of(); get() throws through !! when
 * nothing is held, and equals compares the held values.
 */
package de.raldetec.util

import kotlin.jvm.JvmStatic

class Optional<T> private constructor(private val value: T?) {

    fun get(): T {
        return value!!
    }

    fun isPresent() = value != null

    override fun equals(other: Any?): Boolean {
        return other is Optional<*> && value == other.value
    }

    companion object {
        @JvmStatic
        fun <T> empty(): Optional<T> {
            return Optional<T>(null)
        }

        @JvmStatic
        fun <T> of(value: T): Optional<T> {
            return Optional(value)
        }
    }
}
