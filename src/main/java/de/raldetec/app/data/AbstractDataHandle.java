/*
 * Declares an empty abstract base type with no fields or methods.
 */
package de.raldetec.app.data;

public abstract class AbstractDataHandle {

}
