/*
 * Declares an empty abstract class with no declared fields, methods or constructors.
 */
package raldetec.digital.app.raldetec2020.ui.overview;

public abstract class OverviewBase {
}
