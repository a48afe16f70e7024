package raldetec.digital.app.raldetec2020.ui

import androidx.compose.animation.ExperimentalAnimationApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navDeepLink
import com.google.accompanist.navigation.animation.composable
import de.raldetec.app.BaseApplication
import de.raldetec.app.navigation.UriDestination
import raldetec.digital.app.payment.registration.MainPaymentRegistrationActivity
import raldetec.digital.usermanagement.MainUserManagementActivity

/**
 * Routes of the feature modules that run their own navigation graph in their own activity
 * (payment registration, user management). A link of such a module that reaches the Compose host
 * is handed on to the module's activity, and the host closes. The payment registration module is
 * handed a link only while its injector is registered in the application.
 */
fun NavGraphBuilder.moduleAwareNavigation(navController: NavController, onFinishActivity: () -> Unit) {
    val context = navController.context

    moduleRoute(
        route = startRouteOf(UriDestination.PaymentRegistration(context).introUri),
        isAvailable = { BaseApplication.injectors.containsKey(PAYMENT_REGISTRATION_INJECTOR) },
        target = { ctx, link -> Intent(Intent.ACTION_VIEW, link).setClass(ctx, MainPaymentRegistrationActivity::class.java) },
        onFinishActivity = onFinishActivity
    )

    // The profile link of the main host opens the profile of the user management module.
    moduleRoute(
        route = startRouteOf(UriDestination.Profile(context).profileUri),
        isAvailable = { true },
        target = { ctx, _ ->
            Intent(Intent.ACTION_VIEW, UriDestination.UserManagement(ctx).profileUri)
                .setClass(ctx, MainUserManagementActivity::class.java)
        },
        onFinishActivity = onFinishActivity
    )
}

@OptIn(ExperimentalAnimationApi::class)
private fun NavGraphBuilder.moduleRoute(
    route: String,
    isAvailable: () -> Boolean,
    target: (Context, Uri) -> Intent,
    onFinishActivity: () -> Unit
) {
    composable(
        route = route,
        deepLinks = listOf(navDeepLink { uriPattern = route }),
    ) {
        val context = LocalContext.current
        LaunchedEffect(route) {
            if (isAvailable()) {
                val link = (context as? Activity)?.intent?.data ?: Uri.parse(route)
                context.startActivity(target(context, link))
            }
            onFinishActivity()
        }
    }
}

/**
 * The Compose host starts at scheme://host/first-path-segment of its link (see NavGraph).
 */
private fun startRouteOf(uri: Uri): String =
    Uri.Builder()
        .scheme(uri.scheme)
        .authority(uri.authority)
        .path(uri.pathSegments.firstOrNull().orEmpty())
        .build()
        .toString()

private const val PAYMENT_REGISTRATION_INJECTOR = "PaymentRegistration"
