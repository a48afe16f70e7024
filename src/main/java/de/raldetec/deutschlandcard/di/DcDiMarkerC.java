package de.raldetec.deutschlandcard.di;

/**
 * Empty marker class in the DI package.
 */
public abstract class DcDiMarkerC {
}
