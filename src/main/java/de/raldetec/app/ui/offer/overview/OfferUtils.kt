/*
 * Keeps national offers having a criterion with id 4 and moves each into one Superknüller category
 * with id -1, mutating the passed offers themselves.
 */
package de.raldetec.app.ui.offer.overview

import de.raldetec.sdk.model.Offer
import de.raldetec.sdk.model.edekaapi.offers.Category

fun filterSuperKnueller(offers: List<Offer>): List<Offer> {
    return offers
        .filter { o ->
            o.national == true
        }
        .filter{o ->
            o.criteria?.any { it.id == 4 } == true
        }
        .map { o -> 
            if(o.category?.id != -1 ) o.category = Category(-1, "Superknüller")
            o
        }
}
