/*
 * Holds one ShoppingListComponent for the process; init must run before any presenter reads
 * shoppingListComponent.
 */
package raldetec.digital.app.ui.shoppinglist.di

import de.raldetec.app.data.DataComponent

import kotlin.jvm.JvmStatic

object ShoppingListInjector {

    /**
     * Reading this before init throws UninitializedPropertyAccessException; calling init again
     * replaces the component.
     */
    lateinit var shoppingListComponent: ShoppingListComponent
        private set

    @JvmStatic
    fun init(dataComponent: DataComponent) {
        shoppingListComponent = DaggerShoppingListComponent
            .builder()
            .dataComponent(dataComponent)
            .build()
    }
}
