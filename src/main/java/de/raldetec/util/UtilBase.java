/*
 * Abstract class with no members and no behaviour.
 */
package de.raldetec.util;

public abstract class UtilBase {
}
