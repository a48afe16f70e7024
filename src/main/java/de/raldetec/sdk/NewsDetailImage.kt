/*
 * Image element of a news detail, carrying its content as a single string.
 */
package de.raldetec.sdk

data class NewsDetailImage(val content: String) : NewsDetailElement
