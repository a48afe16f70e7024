/*
 * Sealed parent of news detail elements, so a when over its subtypes can be exhaustive.
 */
package de.raldetec.sdk

sealed interface NewsDetailElement
