package de.raldetec.deutschlandcard.di

import javax.inject.Scope

/**
 * Bindings marked with this scope are shared within one DeutschlandCard session component.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class DcScope
