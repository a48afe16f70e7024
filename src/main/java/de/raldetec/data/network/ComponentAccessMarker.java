/*
 * Empty abstract class with no members; it cannot be instantiated directly.
 */
package de.raldetec.data.network;

public abstract class ComponentAccessMarker {
}
