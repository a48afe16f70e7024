/*
 * Holds the data for one catalog tile plus the ImageSource that loads its preview; isNew stays
 * mutable so that clicks can clear it.
 */
package raldetec.digital.app.benefits.offers

import de.raldetec.app.data.image.source.ImageSource

data class Catalog(
    val previewImageUrl: String,
    var isNew: Boolean,
    val isStartpage: Boolean,
    val imageRepository: ImageSource,
    val catalogId: String?,
    var isBig: Boolean,
    var shopIln: String
)
