package de.raldetec.ui;

/**
 * Common Superinterface of all MvP Views.
 */
public interface MvPView {
}
