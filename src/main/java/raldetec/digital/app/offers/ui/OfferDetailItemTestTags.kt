/*
 * Constant tag strings that identify the offer detail title and disclaimer nodes.
 */
package raldetec.digital.app.offers.ui

object OfferDetailItemTestTags {
    const val OFFER_DETAIL_TITLE = "offer_detail_title"

    const val OFFER_DETAIL_DISCLAIMER = "offer_detail_disclaimer"
}
