/*
 * Abstract class with no members, so it cannot be instantiated directly.
 */
package de.raldetec.deutschlandcard.ui.widget;

public abstract class WidgetBaseOne {
}
