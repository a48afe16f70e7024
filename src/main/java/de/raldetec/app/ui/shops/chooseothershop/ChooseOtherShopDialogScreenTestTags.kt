/*
 * Holds the test tag strings for the shop-choice dialog screen and its two buttons.
 */
package de.raldetec.app.ui.shops.chooseothershop

object ChooseOtherShopDialogScreenTestTags {
    const val SCREEN = "screen_Geofencing"
    const val CHANGE_SHOP_BTN = "Geofencing_ChangeShop"
    const val PAY_HERE_BTN = "Geofencing_PayHere"
}
