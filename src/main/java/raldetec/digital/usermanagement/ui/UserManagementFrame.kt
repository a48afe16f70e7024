/*
 * Hosts the user-management flow in Compose. It creates an animated NavController and wraps it in
 * a UserManagementNavController, which it stores in a top-level lateinit and also provides through
 * LocalRegistrationScope. Every destination change is forwarded to that controller. The claim
 * screen's top bar reads the controller's mutable state for its visibility, icon and action, so
 * screens that change that state also change the bar. Both the system back button and the
 * navigation icon run the controller's onNavigationIconClicked.
 */
@file:OptIn(androidx.compose.animation.ExperimentalAnimationApi::class)

package raldetec.digital.usermanagement.ui

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.google.accompanist.navigation.animation.rememberAnimatedNavController

import raldetec.digital.theme.common.RaldetecClaimScreen
import raldetec.digital.usermanagement.ui.newsletter.NewsletterViewModel
import raldetec.digital.usermanagement.ui.payback.PaybackScreenViewModel
import raldetec.digital.usermanagement.ui.profile.ProfileScreen
import raldetec.digital.usermanagement.ui.registration.RegistrationViewModel
import raldetec.digital.usermanagement.ui.registration.mailverification.MailVerificationScreen
import raldetec.digital.usermanagement.ui.smartshoppinglogin.SmartShoppingLoginScreen

/**
 * Assigned by UserManagementFrame each time it composes; reading it before the first composition
 * throws UninitializedPropertyAccessException.
 */
lateinit var userManagementNavController: UserManagementNavController

/**
 * The default is used only when no provider is above the caller; it returns whatever instance the
 * global holds at the moment it is read.
 */
val LocalRegistrationScope: ProvidableCompositionLocal<UserManagementNavController> = compositionLocalOf {
    userManagementNavController
}

@Composable
fun UserManagementFrame(
    onFinishActivity: () -> Unit,
    profileViewModel: ProfileScreen.ViewModel,
    regViewModel: RegistrationViewModel,
    mailVerificationScreenViewModel: MailVerificationScreen.ViewModel,
    newsletterViewModel: NewsletterViewModel,
    paybackScreenViewModel: PaybackScreenViewModel,
    smartShoppingLoginViewModel: SmartShoppingLoginScreen.ViewModel
) {
    val context = LocalContext.current
    val animatedNavController = rememberAnimatedNavController()
    // The controller is kept across recompositions, so its app bar state survives them; the global
    // is set to that same instance each time this body runs.
    userManagementNavController = remember(animatedNavController, context) {
        UserManagementNavController(
            animatedNavController,
            context,
            onFinishActivity
        )
    }
    // Keyed to the nav controller, so the listener is removed and registered again if that
    // instance changes, and removed when the frame leaves composition; no stale listener keeps
    // feeding an old controller.
    DisposableEffect(animatedNavController) {
        // This keeps currentScreen in step with the graph, which is what onNavigationIconClicked
        // switches on.
        val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
            userManagementNavController.onCurrentScreenChanged(destination)
        }
        animatedNavController.addOnDestinationChangedListener(listener)
        onDispose { animatedNavController.removeOnDestinationChangedListener(listener) }
    }

    CompositionLocalProvider(LocalRegistrationScope provides userManagementNavController) {
        // The top bar arguments read MutableState values here, so this content recomposes when a
        // screen changes the bar's visibility, icon or action.
        RaldetecClaimScreen(
            showTopBar = userManagementNavController.hasTopAppBar.value,
            onNavigationClick = userManagementNavController::onNavigationIconClicked,
            onActionClick = LocalRegistrationScope.current.onDeveloperDebugClick.value,
            navigationIconRes = userManagementNavController.navigationIcon.value,
            elevation = 8.dp
        ) { innerPadding ->
            BackHandler(true) {
                userManagementNavController.onNavigationIconClicked()
            }

            UserManagementNavGraph(
                navController = animatedNavController,
                mailVerificationScreenViewModel = mailVerificationScreenViewModel,
                profileViewModel = profileViewModel,
                registrationViewModel = regViewModel,
                newsletterViewModel = newsletterViewModel,
                paybackScreenViewModel = paybackScreenViewModel,
                smartShoppingLoginViewModel = smartShoppingLoginViewModel,
                onFinishActivity = onFinishActivity
            )
        }
    }
}
