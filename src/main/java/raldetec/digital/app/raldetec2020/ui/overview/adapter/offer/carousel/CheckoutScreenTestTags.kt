/*
 * Holds the test tag string that UI tests use to find the offers pager.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.offer.carousel

object CheckoutScreenTestTags {
    const val OFFERS_SWIPE = "OffersSwipe"
}
