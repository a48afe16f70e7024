/*
 * Null-to-default extensions used by Konverters.newsletter, plus vararg checks that report whether
 * all or any of the arguments are null.
 */
package de.raldetec.sdk.vp

fun String?.getOrDefault() = this ?: Konverters.DEFAULT_STRING_VALUE

fun Int?.getOrDefault() = this ?: Konverters.DEFAULT_INT_VALUE

fun allNull(vararg nullableValue: Any?) = nullableValue.all { it == null }

fun anyNull(vararg nullableValue: Any?) = nullableValue.any { it == null }
