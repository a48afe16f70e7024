package de.raldetec.app.ui.offer.overview

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import de.raldetec.sdk.model.Offer
import de.raldetec.sdk.model.edekaapi.offers.Category

data class CategoryContainer(val category: Category) {
    val offers: MutableList<Offer> = ArrayList()
    /**
     * Starts collapsed. Compose state, so toggling it recomposes readers.
     */
    val isCollapsed: MutableState<Boolean> = mutableStateOf(true)

    // Adds the offer only if no offer with the same id is present yet
    fun addOffer(newoffer: Offer) {
        // Linear scan per add, so filling a category costs quadratic time in its offer count.
        offers.forEach { offer ->
            if(offer.id == newoffer.id ) return@addOffer
        }
        offers.add(newoffer)
    }

    fun toggleCollapsed() {
        isCollapsed.value = !isCollapsed.value
    }
}
