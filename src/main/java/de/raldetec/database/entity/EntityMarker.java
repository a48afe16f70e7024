/*
 * Empty abstract class holding only a public no-argument constructor and no state.
 */
package de.raldetec.database.entity;

public abstract class EntityMarker {

    public EntityMarker() {
    }
}
