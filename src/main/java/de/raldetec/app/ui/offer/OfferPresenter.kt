/*
 * Actions offer views call back into: showing details, toggling shopping-list membership, and an
 * image source.
 */
package de.raldetec.app.ui.offer

import de.raldetec.app.data.image.source.ImageSource
import de.raldetec.sdk.model.Offer

interface OfferPresenter {

    fun showOfferDetail(offer: Offer)

    fun addOfferToShoppingList(offer: Offer)

    fun removeOfferFromShoppingList(offer: Offer)

    val imageRepository: ImageSource
}
