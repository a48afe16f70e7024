package raldetec.digital.app.raldetec2020.ui.checkout

/** UI test tags for the payment + loyalty screen */
object SelectedShopComposableTestTags {
    /** Change shop button of selected shop card */
    const val CHANGE_SHOP_BTN = "Checkout_ChangeShop"
}
