/*
 * Lists the salutation choices; getAll returns values(), a new array on each call.
 */
package de.raldetec.sdk;

public enum Salutation {
    UNKNOWN,
    MADAM,
    MISTER;

    public static Salutation[] getAll() {
        return Salutation.values();
    }

}
