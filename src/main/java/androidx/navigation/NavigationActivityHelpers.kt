@file:JvmName("NavigationActivityHelpersKt")

package androidx.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

/*
 * The app's own helpers for leaving a navigation graph towards another activity by deep link.
 * They live in this package because every caller imports them from here.
 */

/**
 * Opens the screen behind the deep link [uri] as an activity, through the controller's
 * ActivityNavigator, so [navOptions] (e.g. single top), the transition [extras] and the arguments
 * [content] (put into the intent's extras) apply as for any activity destination. Links of the
 * app's own schemes stay inside the app; web links go to whatever app handles them.
 */
fun NavController.navigateToActivity(
    uri: Uri,
    navOptions: NavOptions? = null,
    extras: Navigator.Extras? = null,
    content: Bundle? = null,
) {
    navigateToActivity(deepLinkIntent(context, uri), navOptions, extras, content)
}

/**
 * Opens [intent] as an activity destination of this controller (see the Uri form).
 */
fun NavController.navigateToActivity(
    intent: Intent,
    navOptions: NavOptions? = null,
    extras: Navigator.Extras? = null,
    content: Bundle? = null,
) {
    val navigator = navigatorProvider.getNavigator(ActivityNavigator::class.java)
    val destination = navigator.createDestination().setIntent(intent)
    navigator.navigate(destination, content, navOptions, extras)
}

/**
 * The plain form: [navigateToActivity] on [navController] with the arguments [args].
 */
fun navigateToActivity(navController: NavController, uri: Uri, args: Bundle? = null) {
    navController.navigateToActivity(uri, content = args)
}

/**
 * Opens the screen behind the deep link [uri] from any context (an activity or not).
 */
fun Context.navigateToActivity(uri: Uri) {
    val intent = deepLinkIntent(this, uri)
    if (this !is android.app.Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    startActivity(intent)
}

/**
 * The value of the query parameter [key] of the deep link that opened this entry, or, without a
 * deep link, the argument of that name.
 */
fun NavBackStackEntry.getDeeplinkQueryParameter(key: String): String? {
    val args = arguments ?: return null
    @Suppress("DEPRECATION")
    val intent = args.getParcelable<Intent>(NavController.KEY_DEEP_LINK_INTENT)
    val fromLink = intent?.data?.takeIf { it.isHierarchical }?.getQueryParameter(key)
    return fromLink ?: args.get(key)?.toString()
}

private fun deepLinkIntent(context: Context, uri: Uri): Intent {
    val intent = Intent(Intent.ACTION_VIEW, uri)
    val scheme = uri.scheme?.lowercase()
    if (scheme != "http" && scheme != "https" && scheme != "mailto" && scheme != "tel") {
        intent.setPackage(context.packageName)
    }
    return intent
}
