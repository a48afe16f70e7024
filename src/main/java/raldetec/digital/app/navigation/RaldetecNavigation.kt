/*
 * Builds deep-link URIs for this app from the shared scheme resource, a host string resource and
 * path segments in the given order. It also wraps them in ACTION_VIEW intents with optional
 * extras.
 */
@file:JvmName("RaldetecNavigation")

package raldetec.digital.app.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.annotation.StringRes
import raldetec.digital.app.ui.R

fun buildRaldetecUri(context: Context, @StringRes hostResId: Int, vararg paths: String): Uri {
    return Uri.Builder()
        .scheme(context.getString(R.string.uri_scheme))
        .authority(context.getString(hostResId))
        .apply { paths.forEach { appendPath(it) } }
        .build()
}

fun buildUriIntent(context: Context, @StringRes hostResId: Int, bundle: Bundle? = null, vararg paths: String): Intent {
    return Intent(Intent.ACTION_VIEW, buildRaldetecUri(context, hostResId, *paths)).apply {
        // Pinning the package makes the view intent resolve only inside this app, even if another
        // app handles the same scheme.
        setPackage(context.packageName)
        bundle?.let { putExtras(it) }
    }
}
