/*
 * One catalog page: a required image URL plus optional validity bounds, parcelable.
 */
package de.raldetec.sdk.model.edekaapi.catalog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CatalogPage(
        val imageUrl: String,
        var validFrom: String? = null,
        var validTill: String? = null
) : Parcelable
