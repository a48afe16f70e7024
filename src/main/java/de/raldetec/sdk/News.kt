/*
 * Holds one newsletter summary: its id, an image id, a title and a subtitle.
 */
package de.raldetec.sdk

data class News(
    val newsletterId: Int,
    val imageId: Int,
    val title: String,
    val subtitle: String
)
