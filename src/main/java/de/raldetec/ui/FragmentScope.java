/*
 * Declares a javax.inject scope annotation that injection frameworks can attach to bindings.
 */
package de.raldetec.ui;

import javax.inject.Scope;

@Scope
public @interface FragmentScope {
}
