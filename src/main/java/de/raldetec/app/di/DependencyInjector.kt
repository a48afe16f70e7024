/*
 * Declares a contract whose implementers expose one read-only name.
 */
package de.raldetec.app.di

interface DependencyInjector {
    val name: String
}
