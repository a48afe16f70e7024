/*
 * Joins a base URL and a path segment into a URL, putting in a slash only when the base does not
 * already end with one.
 */
package com.torroro.card.core.internal.util

import java.net.URL

internal object CardServiceHelperUtil {

    const val TOKENIZE_PATH = "card-token"
    const val IMAGE_UPLOAD_PATH = "image"

    fun buildUrl(
        url: String,
        path: String
    ): URL = if (!url.endsWith("/")) {
        URL("$url/$path")
    } else {
        URL("$url$path")
    }
}
