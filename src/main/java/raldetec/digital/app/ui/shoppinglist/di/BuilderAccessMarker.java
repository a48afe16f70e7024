/*
 * Empty abstract class used as the parameter type of a public DaggerShoppingListComponent.Builder
 * constructor.
 */
package raldetec.digital.app.ui.shoppinglist.di;

public abstract class BuilderAccessMarker {

}
