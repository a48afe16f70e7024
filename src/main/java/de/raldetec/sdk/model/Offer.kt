/*
 * Describes one offer with mutable properties, each given a default, that the Parcelize plugin
 * makes Parcelable so instances can be written to and read from an Android Parcel.
 */
package de.raldetec.sdk.model

import android.os.Parcel
import android.os.Parcelable
import de.raldetec.sdk.model.edekaapi.offers.Category
import de.raldetec.sdk.model.edekaapi.offers.OfferCriteria
import de.raldetec.sdk.model.edekaapi.offers.OfferImage
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates writeToParcel and CREATOR from the constructor properties, so Price,
 * OfferImage, Category and OfferCriteria must be parcelable types too.
 */
@Parcelize
data class Offer(
    var id: Int = 0,
    var title: String = "",
    var discount: String? = null,
    var price: Price? = null,
    var images: OfferImage? = null,
    var category: Category? = null,
    var basicPrice: String? = null,
    var baseUnit: String? = null,
    var descriptions: List<String> = listOf(),
    var additionalTextApp: String? = null,
    var validTill: String? = null,
    var validFrom: String? = null,
    var national: Boolean? = null,
    var disclaimer: String? = "",
    var criteria: List<OfferCriteria>? = listOf(),
    var isInShoppingList: Boolean = false,
    var lowestPrice: Double? = null
) : Parcelable
