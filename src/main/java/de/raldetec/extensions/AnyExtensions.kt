/*
 * Null helpers: onNull runs a block on null, and onNullDefault supplies a fallback.
 */
package de.raldetec.extensions

fun <T> T?.onNull(executionBlock: () -> Unit): T? = this ?: this.also { executionBlock.invoke() }

infix fun <T> T?.onNullDefault(defaultBlock: () -> T): T = this ?: defaultBlock()
