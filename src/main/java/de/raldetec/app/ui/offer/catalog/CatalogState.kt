/*
 * Snapshot of the last viewed catalogue, as CatalogPresenter reads it back from SharedPreferences.
 */
package de.raldetec.app.ui.offer.catalog

data class CatalogState(
    val iln: String?,
    val currentPosition: Int,
    val catalogId: String,
    val lastModified: Long
)
