/*
 * Declares a javax.inject scope annotation for reusing one instance per scoped component.
 */
package de.raldetec.ui

import javax.inject.Scope

@Scope
annotation class ApplicationScope
