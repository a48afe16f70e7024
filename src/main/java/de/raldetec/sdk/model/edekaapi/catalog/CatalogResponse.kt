/*
 * Target for Gson deserialization of a catalog JSON object; each key maps by its serialized name.
 */
package de.raldetec.sdk.model.edekaapi.catalog

import com.google.gson.annotations.SerializedName
import de.raldetec.sdk.model.edekaapi.offers.OfferImage

/**
 * Every property defaults to null, so keys missing from the JSON stay null.
 */
data class CatalogResponse(
        @SerializedName("image")
        val image: OfferImage? = null,
        @SerializedName("validTill")
        val validTill: String? = null,
        @SerializedName("pageCount")
        val pageCount: Int? = null,
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("validFrom")
        val validFrom: String? = null
)
