/*
 * Abstract class with no members, so it cannot be instantiated directly.
 */
package de.raldetec.di;

public abstract class DiBaseOne {
}
