/*
 * Dagger component for the shopping list screens, built on DataComponent's exposed dependencies,
 * that injects the list presenter and the scanner presenter.
 */
package raldetec.digital.app.ui.shoppinglist.di

import dagger.Component

import de.raldetec.app.data.DataComponent
import de.raldetec.ui.ApplicationScope

import raldetec.digital.app.ui.shoppinglist.ShoppingListPresenter
import raldetec.digital.app.ui.shoppinglist.scanner.ShoppingListScannerPresenter

@ApplicationScope
@Component(dependencies = [
    DataComponent::class])
interface ShoppingListComponent {

    fun inject(shoppingListCountPresenter: ShoppingListPresenter)
    fun inject(shoppingListScanPresenter: ShoppingListScannerPresenter)
}
