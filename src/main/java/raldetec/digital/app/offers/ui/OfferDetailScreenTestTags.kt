/*
 * Tag strings that UI tests use to find offer detail elements.
 */
package raldetec.digital.app.offers.ui

object OfferDetailScreenTestTags {

    const val TAG_OFFER_DETAIL = "screen_OfferDetails"
    const val TAG_OFFER_CLOSE = "Close"

}
