/*
 * Holds the test tag tests use to find the checkout error's button.
 */
package raldetec.digital.app.raldetec2020.ui.checkout

object CheckoutErrorTestTags {
    const val REQUEST_COLLECT_POINTS_CODE_BTN = "Checkout_RequestCollectPointsCode"
}
