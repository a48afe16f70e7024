/*
 * Click handler forwarding to onKeepShopClicked; does nothing when the listener is null.
 */
package de.raldetec.app.ui.shops.chooseothershop

internal class KeepShopClickAction(private val listener: ChooseOtherShopDialog.OnClickListener?) : () -> Unit {
    override fun invoke() {
        listener?.onKeepShopClicked()
    }
}
