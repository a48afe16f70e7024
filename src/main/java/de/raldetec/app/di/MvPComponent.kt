/*
 * Declares an empty interface with no members, used as the type Injector stores.
 */
package de.raldetec.app.di

interface MvPComponent
