/*
 * Immutable holder for a single int id set at construction.
 */
package de.raldetec.sdk;

public class Device {
    final public int id;

    public Device(int id) {
        this.id = id;
    }
}
