/*
 * Parcelable catalog: validity strings, modification date, ordered pages and id.
 */
package de.raldetec.sdk.model.edekaapi.catalog

import android.os.Parcelable
import com.google.gson.annotations.Expose
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
class Catalogue (
    @Expose
    var validFrom: String? = null,

    @Expose
    var validTill: String? = null,
    var lastModified: Date? = null,
    var pages: List<CatalogPage> = emptyList(),
    var id: String? = null
) : Parcelable
