/*
 * An empty abstract class with no members; it cannot be instantiated.
 */
package de.raldetec.app.ui.shops;

public abstract class ShopsAccessMarker {
}
