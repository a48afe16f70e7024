/*
 * Text element of a news detail, carrying its content as a single string.
 */
package de.raldetec.sdk

data class NewsDetailText(val content: String) : NewsDetailElement
