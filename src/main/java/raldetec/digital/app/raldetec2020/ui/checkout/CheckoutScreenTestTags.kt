package raldetec.digital.app.raldetec2020.ui.checkout

/**
 * Provides TestTags that can be used by the app to reference/find them in the layout
 */
object CheckoutScreenTestTags {
    /**
     * UI tests find nodes by these exact string values; renaming a constant is harmless, but
     * changing a value breaks lookups.
     */
    const val TAG_CHECKOUT_MAIN = "screen_Checkout"

    const val COLLECT_AND_PAY_BTN = "Checkout_CollectAndPay"
    const val COLLECT_AND_PAY_VIEW = "CollectAndPay"

    const val COLLECT_BTN = "Checkout_CollectPoints"
    const val COLLECT_VIEW = "CollectPoints"

    const val CHANGE_SHOP_BTN = "Checkout_ChangeShop"

    const val TAG_BARCODE = "Barcode"
    const val TAG_CLOSE_BUTTON = "TAG_CLOSE_BUTTON"
}
