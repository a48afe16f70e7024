package de.raldetec.data.settings

/**
 * Each mask is a distinct bit, so levels combine with or. For example, ERROR_MASK or WARN_MASK =
 * 6.
 */
const val FATAL_MASK = 1
const val ERROR_MASK = 1 shl 1
const val WARN_MASK = 1 shl 2
const val INFO_MASK = 1 shl 3
const val DEBUG_MASK = 1 shl 4
