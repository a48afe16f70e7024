/*
 * onTrue and onFalse run a block for the matching value and return the receiver for chaining;
 * toStringValue picks one of two strings.
 */
package de.raldetec.extensions

fun Boolean.onFalse(executionBlock: () -> Unit): Boolean = if (this) this else this.also { executionBlock.invoke() }

fun Boolean.onTrue(executionBlock: () -> Unit): Boolean = if (this) this.also { executionBlock.invoke() } else this

fun Boolean.toStringValue(trueValue: String = "true", falseValue: String = "false"): String =
    if (this) trueValue else falseValue
