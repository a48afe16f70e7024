/*
 * Turns UserManagement.NavDestination values into one of three outcomes: navigation inside the
 * graph, launches of other activities on top of this one, or deep links to other activities
 * followed by finishing this one. It also holds the Compose state that the frame's top bar reads:
 * visibility, navigation icon, debug action, an icon-click hook and the current route. Route
 * strings come from UriDestination objects built once from the constructor's context. The frame
 * feeds destination changes into onCurrentScreenChanged. onNavigationIconClicked then runs the
 * hook registered by the current screen and chooses what to do from the stored route.
 */
package raldetec.digital.usermanagement.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.annotation.DrawableRes
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.navigateToActivity

import de.raldetec.app.navigation.UriDestination
import de.raldetec.app.ui.webview.WebviewActivity
import de.raldetec.app.util.UriGenerator

import raldetec.digital.app.compose.navigation.DestinationNavController
import raldetec.digital.usermanagement.R

class UserManagementNavController(
    override val navController: NavController,
    context: Context,
    override val onFinishActivity: () -> Unit
) : ViewModel(), DestinationNavController<UserManagement.NavDestination> {

    val hasTopAppBar: MutableState<Boolean> = mutableStateOf(true)

    /**
     * Reset to ic_close on every destination change that has a route, so a screen wanting another
     * icon must set it after it has been navigated to.
     */
    val navigationIcon: MutableState<Int> =
        mutableStateOf(R.drawable.ic_close)

    /**
     * Starts as a no-op and is passed to the top bar as its action click.
     */
    val onDeveloperDebugClick: MutableState<() -> Unit> = mutableStateOf({})

    /**
     * Runs first on every navigation icon click and back press. It is not cleared when the screen
     * changes, so a hook set by one screen stays active until another one replaces it.
     */
    private val onNavigationIconClickAction: MutableState<() -> Unit> = mutableStateOf({})

    /**
     * Stays empty until the first destination with a route arrives. An empty value matches none of
     * the routes below, so a click at that point falls through to navigateUp.
     */
    override val currentScreen = mutableStateOf("")

    /**
     * The context is used only here, to build the destinations; the route and URI fields below are
     * read once from them.
     */
    private val startDestination = UriDestination.Start(context)
    private val userManagementDestination = UriDestination.UserManagement(context)
    private val welcomeMigrationDestination = UriDestination.WelcomeMigration(context)

    val userProfileRoute = userManagementDestination.pathProfile
    val userProfileUri = userManagementDestination.profileUri
    val introRoute = userManagementDestination.pathIntro
    val introUriRoute = userManagementDestination.introUri

    val loginRoute = userManagementDestination.pathLogin
    val loginUri = userManagementDestination.loginUri
    val registrationStep1Route = userManagementDestination.pathRegistrationStep1
    val registrationStep1Uri = userManagementDestination.registrationUriStep1
    val registrationMailVerificationRoute = userManagementDestination.pathRegistrationMailVerification
    val registrationMailVerificationUri = userManagementDestination.registrationUriMailVerification
    val newsletterRoute = userManagementDestination.pathNewsletter
    val newsletterUri = userManagementDestination.newsletterUri
    val paybackRoute = userManagementDestination.pathPayback
    val paybackUri = userManagementDestination.paybackUri
    val paybackDeeplink = userManagementDestination.paybackDeepLink
    val smartShoppingLoginRoute = userManagementDestination.pathSmartShoppingLogin
    val smartShoppingLoginUri = userManagementDestination.smartShoppingLoginUri

    /**
     * Opens the webview pages, the mail app and the in-graph routes on top of the current stack.
     * The close, logout, welcome and overview cases instead start another activity by deep link
     * and then finish this one.
     */
    override fun onNavigate(destination: UserManagement.NavDestination) {
        val context = navController.context
        when (destination) {
            is UserManagement.NavDestination.ForgotPassword -> {
                // The webview activity starts on top of this one, which stays open, so returning
                // from it lands back on the same screen.
                context.startActivity(
                    WebviewActivity.getStartIntent(
                        context,
                        WebviewActivity.WebviewPage.FORGOT_PASSWORD
                    )
                )
            }
            is UserManagement.NavDestination.Terms -> {
                context.startActivity(
                    WebviewActivity.getStartIntent(
                        context,
                        WebviewActivity.WebviewPage.TERMS
                    )
                )
            }
            is UserManagement.NavDestination.Privacy -> {
                context.startActivity(
                    WebviewActivity.getStartIntent(
                        context,
                        WebviewActivity.WebviewPage.PRIVACY
                    )
                )
            }
            is UserManagement.NavDestination.PrivacyPayment -> {
                context.startActivity(
                    WebviewActivity.getStartIntent(
                        context,
                        WebviewActivity.WebviewPage.PAYMENT_REGISTRATION_PRIVACY
                    )
                )
            }
            is UserManagement.NavDestination.CloseToIntro -> {
                // The intro deep link is started before finishing, so the new activity is already
                // launched when this one closes.
                val introUri = UriGenerator.buildUri(context, R.string.host_intro)
                navigateToActivity(navController, introUri)
                onFinishActivity()
            }
            is UserManagement.NavDestination.CloseActivity -> {
                onFinishActivity()
            }
            is UserManagement.NavDestination.Login -> {
                // popUpTo without inclusive removes the entries above intro and keeps intro, so
                // leaving login through the graph leads back to the intro screen.
                navController.navigate(loginRoute) {
                    popUpTo(introRoute)
                }
            }
            is UserManagement.NavDestination.RegistrationStep1 -> {
                navController.navigate(registrationStep1Route)
            }
            is UserManagement.NavDestination.ProfileLogout -> {
                val resetAppUri = UriGenerator.buildUri(context, R.string.host_reset_app_success)
                navigateToActivity(navController, resetAppUri)
                onFinishActivity()
            }
            is UserManagement.NavDestination.ProfileData -> {
                navController.navigate(userProfileRoute)
            }

            is UserManagement.NavDestination.RegistrationMailVerification -> {
                navController.navigate(registrationMailVerificationRoute)
            }

            is UserManagement.NavDestination.OpenMailApp -> {
                // CATEGORY_APP_EMAIL picks the device's mail app. NEW_TASK opens it in its own
                // task rather than on this activity's stack.
                val intent = Intent(Intent.ACTION_MAIN).apply {
                    addCategory(Intent.CATEGORY_APP_EMAIL)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // When no mail app is installed, the ActivityNotFoundException goes to the
                // destination's own onNavigationError and is not rethrown.
                try {
                    context.startActivity(intent)
                }catch (exception: ActivityNotFoundException){
                    destination.onNavigationError(exception)
                }
            }

            is UserManagement.NavDestination.WelcomeWithMarket -> {
                val welcomeWithMarketDeepLink = welcomeMigrationDestination.welcomeWithMarket
                navigateToActivity(navController, welcomeWithMarketDeepLink)
                onFinishActivity()
            }

            is UserManagement.NavDestination.WelcomeWithoutMarket -> {
                val welcomeWithoutMarketDeepLink = welcomeMigrationDestination.welcomeWithoutMarket
                navigateToActivity(navController, welcomeWithoutMarketDeepLink)
                onFinishActivity()
            }

            is UserManagement.NavDestination.Overview -> {
                navigateToActivity(navController, startDestination.main)
                onFinishActivity()
            }
        }
    }

    /**
     * Destinations with a null route are ignored, so neither currentScreen nor the icon changes
     * for them.
     */
    override fun onCurrentScreenChanged(nextScreen: NavDestination) {
        nextScreen.route?.let {
            currentScreen.value = it
            setNavigationIcon()
        }
    }

    /**
     * The registered hook runs before the route switch. For example, on paybackRoute a hook set by
     * the payback screen runs first, and then the activity finishes.
     */
    override fun onNavigationIconClicked() {
        onNavigationIconClickAction.value()
        when (currentScreen.value) {
            loginRoute -> {
                onFinishActivity()
            }
            // Only the hook acts on these routes; the stack and the activity are left as they are.
            registrationStep1Route,
            registrationMailVerificationRoute -> {
                // registration steps handle the click themselves
            }
            userProfileRoute -> {
                onFinishActivity()
            }
            newsletterRoute -> {
                onFinishActivity()
            }
            paybackRoute -> {
                onFinishActivity()
            }
            smartShoppingLoginRoute -> {
                onFinishActivity()
            }
            else -> {
                // navigateUp returns false when there is no entry to go back to; in that case the
                // activity is closed instead.
                val navHasDestination = navController.navigateUp()
                if (!navHasDestination) {
                    onFinishActivity()
                }
            }
        }
    }

    /**
     * Called with no argument from onCurrentScreenChanged, which puts the icon back to ic_close on
     * each route change.
     */
    fun setNavigationIcon(@DrawableRes icon: Int = R.drawable.ic_close) {
        navigationIcon.value = icon
    }

    fun setOnDebugModeClicked(onClick: () -> Unit) {
        onDeveloperDebugClick.value = onClick
    }

    fun setOnNavigationIconClicked(onClick: () -> Unit) {
        onNavigationIconClickAction.value = onClick
    }
}
