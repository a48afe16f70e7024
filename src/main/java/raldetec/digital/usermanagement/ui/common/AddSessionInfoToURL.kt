/*
 * Appends the provider's deviceId and sessionId to the given URL as the dId and sessionId query
 * parameters.
 */
package raldetec.digital.usermanagement.ui.common

import android.net.Uri
import de.raldetec.data.session.SessionInfoProvider

fun SessionInfoProvider.addSessionInfoToUrl(url: String): String =
    Uri
        .parse(url)
        .buildUpon()
        .apply {
            appendQueryParameter("dId", deviceId)
            appendQueryParameter("sessionId", sessionId)
        }
        .build()
        .toString()
