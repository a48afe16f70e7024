/*
 * Reads the Deutschland Card base URL from remote settings under a key kept as a string resource.
 */
package de.raldetec.deutschlandcard.api

import android.content.Context

import de.raldetec.data.settings.remote.RemoteDataSource
import de.raldetec.deutschlandcard.R

fun RemoteDataSource.getDeutschlandCardUrl(context: Context): String {
    return getKey(context.getString(R.string.deutschland_card_url_key))
}
