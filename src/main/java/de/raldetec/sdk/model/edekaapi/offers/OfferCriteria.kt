/*
 * Pairs a criterion id, defaulting to 0, with an optional name, and can be passed in a Parcel.
 */
package de.raldetec.sdk.model.edekaapi.offers

import android.os.Parcelable

import com.google.gson.annotations.Expose

import kotlinx.parcelize.Parcelize

@Parcelize
data class OfferCriteria(
    @Expose var id: Int = 0,
    @Expose var name: String? = null
) : Parcelable
