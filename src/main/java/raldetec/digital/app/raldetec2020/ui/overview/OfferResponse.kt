package raldetec.digital.app.raldetec2020.ui.overview

import de.raldetec.sdk.model.OfferList

/**
 * Offers of the active shop as the overview shows them. offerList is replaced by the copy that
 * carries the shopping list state (see ComposedOffersCombiner).
 */
class OfferResponse(var offerList: OfferList = OfferList())
