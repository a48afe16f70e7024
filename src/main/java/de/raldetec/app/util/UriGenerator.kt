/*
 * Builds URIs whose scheme comes from the uri_scheme resource and whose authority comes from a
 * host string resource. The String variants strip slashes so that each argument stays one path
 * segment. buildUriWithIds resolves resource ids first and skips -1. The Context extension appends
 * resolved segments as given and adds query parameters.
 */
package de.raldetec.app.util

import android.content.Context
import android.net.Uri
import androidx.annotation.StringRes
import de.raldetec.core.R
import java.util.regex.Pattern

object UriGenerator {
    private val slashPattern = Pattern.compile("/")

    @JvmStatic
    fun buildUri(context: Context, @StringRes hostResId: Int, vararg paths: String = arrayOf("")): Uri =
            getUriBuilder(context, hostResId, *paths).build()

    @JvmStatic
    fun Context.buildUri(
        @StringRes hostResId: Int,
        @StringRes pathsResIds: Iterable<Int>,
        queryParams: Map<String, String> = emptyMap()
    ): Uri = Uri.Builder()
        .scheme(getString(R.string.uri_scheme))
        .authority(getString(hostResId))
        .apply {
            // appendPath encodes a slash inside a resource string rather than splitting it into
            // two segments.
            pathsResIds.map { getString(it) }.forEach(::appendPath)
            queryParams.entries.forEach { (key, value) ->
                appendQueryParameter(key, value)
            }
        }
        .build()

    @JvmStatic
    fun buildUriWithIds(context: Context, @StringRes hostResId: Int, @StringRes vararg pathsResIds: Int): Uri =
            buildUri(context, hostResId, *pathsResIds.asList().mapNotNull {
                when (it) {
                    // -1 marks an id without a path segment
                    -1 -> null
                    else -> slashPattern.matcher(context.getString(it)).replaceAll("")
                }
            }.toTypedArray())

    @JvmStatic
    fun getUriBuilder(context: Context, @StringRes hostResId: Int, vararg paths: String = arrayOf("")): Uri.Builder {
        val uriBuilder = Uri.Builder()
                .scheme(context.getString(R.string.uri_scheme))
                .authority(context.getString(hostResId))

        // String.replace is literal, so ".*" is removed as text, not as a pattern; for example
        // "a/b.*" becomes "ab".
        paths.forEach { uriBuilder.appendPath(it.replace("/", "").replace(".*", "")) }

        return uriBuilder
    }

}
