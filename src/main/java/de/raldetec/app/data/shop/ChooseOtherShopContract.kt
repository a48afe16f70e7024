/*
 * Declares the view callback that shows a dialog for a choose-other-shop use-case result.
 */
package de.raldetec.app.data.shop

import de.raldetec.app.data.shop.usecases.ChooseOtherShopUseCase

interface ChooseOtherShopContract {
    interface View {
        fun showChooseOtherShopDialog(chooseOtherShopResult: ChooseOtherShopUseCase.ChooseOtherShopResult)
    }
}
