/*
 * Declares an empty abstract base type with no members to inherit.
 */
package de.raldetec.app.data;

public abstract class AbstractDataNode {

}
