/*
 * Empty abstract base type with no members or behaviour of its own.
 */
package de.raldetec.sdk.vp;

public abstract class ValuePhoneBase {
}
