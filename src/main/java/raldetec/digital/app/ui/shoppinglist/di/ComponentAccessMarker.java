/*
 * Empty abstract class used as the parameter type of a public ShoppingListComponentImpl
 * constructor.
 */
package raldetec.digital.app.ui.shoppinglist.di;

public abstract class ComponentAccessMarker {

}
