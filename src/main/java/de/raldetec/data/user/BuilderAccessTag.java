/*
 * Abstract class with no members, so it can only be subclassed and never instantiated directly.
 */
package de.raldetec.data.user;

public abstract class BuilderAccessTag {}
