/*
 * Full newsletter detail: its id, a title and an ordered list of image, text or video elements.
 */
package de.raldetec.sdk

data class NewsDetails(
    val newsletterId: Int,
    val title: String,
    val elements: List<NewsDetailElement>
)
