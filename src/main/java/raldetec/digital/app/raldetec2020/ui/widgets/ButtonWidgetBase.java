/*
 * Empty abstract base type with no members of its own.
 */
package raldetec.digital.app.raldetec2020.ui.widgets;

public abstract class ButtonWidgetBase {
}
