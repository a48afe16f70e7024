/*
 * Describes an offer image by an optional URL and a nullable imageParameter flag.
 */
package de.raldetec.sdk.model.edekaapi.offers

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * The SerializedName annotations keep the JSON keys fixed even if these Kotlin properties are
 * renamed.
 */
@Parcelize
data class OfferImage(
    @SerializedName("imageParameter") val imageParameter: Boolean? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null
) : Parcelable
