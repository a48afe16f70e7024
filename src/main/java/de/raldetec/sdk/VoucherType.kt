/*
 * Declares four top-level Int constants, URGENT at 10 through LOW at 40, spaced ten apart.
 */
package de.raldetec.sdk

const val URGENT: Int = 10
const val HIGH: Int = 20
const val MEDIUM: Int = 30
const val LOW: Int = 40
