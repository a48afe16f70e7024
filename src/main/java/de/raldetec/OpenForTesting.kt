/*
 * Declares a class-only marker annotation that stays readable at runtime through reflection.
 */
package de.raldetec

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class OpenForTesting
