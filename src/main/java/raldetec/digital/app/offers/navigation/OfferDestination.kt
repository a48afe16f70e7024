/*
 * Sealed set of offer screens the navigator can open, keyed by offer id.
 */
package raldetec.digital.app.offers.navigation

sealed class OfferDestination {
	data class Detail(val offersId: Int) : OfferDestination()
}
