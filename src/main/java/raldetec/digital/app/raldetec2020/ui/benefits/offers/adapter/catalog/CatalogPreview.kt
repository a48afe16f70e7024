/*
 * Holds one catalog preview: its image URL, a mutable new-flag and a start-page marker.
 */
package raldetec.digital.app.raldetec2020.ui.benefits.offers.adapter.catalog

data class CatalogPreview(
    val previewImageUrl: String,
    var new: Boolean,
    val isStartpage: Boolean
)
