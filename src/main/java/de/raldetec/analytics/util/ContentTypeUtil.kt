/*
 * Turns Dimension.ContentType values into plain values.
 */
package de.raldetec.analytics.util

import de.raldetec.analytics.data.Dimension

fun unwrapFirebaseValue(contentType: Dimension.ContentType?): String {
    // Booleans become "1" or "0"; null and any other subtype, GenericContent included, become an
    // empty string.
    return when (contentType) {
        is Dimension.ContentType.TextContent -> contentType.value
        is Dimension.ContentType.IntContent -> contentType.value.toString()
        is Dimension.ContentType.BoolContent -> if (contentType.value) "1" else "0"
        else -> ""
    }
}

/**
 * reified lets the as? T check run at runtime; the result is null when the content is not
 * GenericContent or its value is not a T.
 */
inline fun <reified T> unwrapGenericValue(contentType: Dimension.ContentType): T? {
    return (contentType as? Dimension.ContentType.GenericContent)?.value as? T
}
