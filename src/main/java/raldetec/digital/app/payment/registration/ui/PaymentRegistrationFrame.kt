/*
 * Hosts the payment registration flow in Compose. It builds an animated navigation controller,
 * wraps it in a PaymentRegistrationNavController stored in a top-level variable, and exposes that
 * same wrapper through a composition local. Destination changes and back presses are routed to the
 * wrapper, whose observable state drives the top bar: its visibility, navigation icon and debug
 * action. The screens come from PaymentNavGraph, which gets the raw NavController and every screen
 * view model. The local's default and the private helpers read the lateinit variable, so they only
 * work after PaymentRegistrationFrame has assigned it.
 */
package raldetec.digital.app.payment.registration.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle

import androidx.activity.compose.BackHandler
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavDestination

import com.google.accompanist.navigation.animation.rememberAnimatedNavController

import de.raldetec.app.util.UriGenerator

import raldetec.digital.app.payment.registration.R
import raldetec.digital.app.payment.registration.ui.bankaccountverification.BankAccountVerificationScreen
import raldetec.digital.app.payment.registration.ui.banktransferpending.BankTransferPendingScreen
import raldetec.digital.app.payment.registration.ui.checkdata.CheckData
import raldetec.digital.app.payment.registration.ui.creditcard.CreditCardViewModel
import raldetec.digital.app.payment.registration.ui.creditcardvalidation.CreditCardValidation
import raldetec.digital.app.payment.registration.ui.editpaymentdata.EditPaymentViewModel
import raldetec.digital.app.payment.registration.ui.explainpermission.ExplainPermissionViewModel
import raldetec.digital.app.payment.registration.ui.ibaninput.EwrIbanCountryScreen
import raldetec.digital.app.payment.registration.ui.ibaninput.IbanInputScreen
import raldetec.digital.app.payment.registration.ui.intro.IntroScreen
import raldetec.digital.app.payment.registration.ui.overview.PaymentOverviewScreen
import raldetec.digital.app.payment.registration.ui.paymentselection.PaymentSelection
import raldetec.digital.app.payment.registration.ui.personaldata.PersonalDataViewModel
import raldetec.digital.app.payment.registration.ui.pin.PinScreen
import raldetec.digital.app.payment.registration.ui.pinconfirmation.PinConfirmationScreen
import raldetec.digital.app.payment.registration.ui.setupbiometricauth.SetupBiometricAuthScreen
import raldetec.digital.app.payment.registration.ui.smspending.SmsPendingScreen
import raldetec.digital.theme.common.RaldetecClaimScreen

/**
 * Reading this before PaymentRegistrationFrame has composed once throws
 * UninitializedPropertyAccessException. Every helper below and the local's default reach the
 * wrapper through this variable.
 */
lateinit var paymentNavController: raldetec.digital.app.payment.registration.ui.PaymentRegistrationNavController

/**
 * A consumer outside the provider does not fail outright. It gets whatever the global holds at
 * that moment, and the read still throws if no frame has composed yet.
 */
val LocalRegistrationScope: ProvidableCompositionLocal<PaymentRegistrationNavController> =
    compositionLocalOf { defaultNavController() }

/**
 * Delegates to UriGenerator, passing the R.string.host_main resource id plus the two route parts.
 * The Uri's exact shape is decided there.
 */
fun createUri(context: Context, prefixRoute: String, paymentSelectionRoute: String): Uri {
    return UriGenerator.buildUri(context, R.string.host_main, prefixRoute, paymentSelectionRoute)
}

private fun defaultNavController(): raldetec.digital.app.payment.registration.ui.PaymentRegistrationNavController {
    return raldetec.digital.app.payment.registration.ui.paymentNavController
}

/**
 * The controller and bundle are ignored. Only the new destination is forwarded, so the wrapper's
 * screen-dependent state, such as the top bar, is derived from the destination alone.
 */
private fun onDestinationChanged(
    controller: NavController,
    destination: NavDestination,
    bundle: Bundle?,
) {
    raldetec.digital.app.payment.registration.ui.paymentNavController.onCurrentScreenChanged(
        destination,
    )
}

/**
 * The global is read when the call happens, so a back press reaches the wrapper from the most
 * recent composition.
 */
private fun onNavigationIconClick() {
    raldetec.digital.app.payment.registration.ui.paymentNavController.onNavigationIconClicked()
}

/**
 * [raldetec.digital.app.payment.registration.ui.PaymentRegistrationFrame] container composable that contains the screens
 * for payment registration
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun PaymentRegistrationFrame(
    paymentSelectionViewModel: PaymentSelection.ViewModel,
    personalDataViewModel: PersonalDataViewModel,
    introScreenViewModel: IntroScreen.ViewModel,
    pinScreenViewModel: PinScreen.ViewModel,
    creditCardViewModel: CreditCardViewModel,
    pinConfirmationScreenViewModel: PinConfirmationScreen.ViewModel,
    ibanInputScreenViewModel: IbanInputScreen.ViewModel,
    setupBiometricAuthScreenViewModel: SetupBiometricAuthScreen.ViewModel,
    checkDataScreenViewModel: CheckData.ViewModel,
    ewrIbanCountryViewModel: EwrIbanCountryScreen.ViewModel,
    explainPermissionViewModel: ExplainPermissionViewModel,
    creditCardValidationViewModel: CreditCardValidation.ViewModel,
    smsPendingViewModel: SmsPendingScreen.ViewModel,
    bankAccountVerificationViewModel: BankAccountVerificationScreen.ViewModel,
    onFinishActivity: () -> Unit,
    editPaymentViewModel: EditPaymentViewModel,
    bankTransferPendingViewModel: BankTransferPendingScreen.ViewModel,
    overviewScreenViewModel: PaymentOverviewScreen.ViewModel,
) {
    val context = LocalContext.current
    // The same controller is kept across recompositions, so the remember key below stays stable
    // and the wrapper is not rebuilt.
    val navController = rememberAnimatedNavController()

    // This runs on every recomposition and stores the remembered controller in the global, so the
    // global always points at this frame's one. It must run before the listener and the provider
    // below read it.
    paymentNavController = remember(navController) {
        // Keyed only on navController, so the wrapper keeps the context and onFinishActivity
        // captured when it was first created.
        PaymentRegistrationNavController(
            navController,
            context,
            onFinishActivity,
        )
    }

    // Keyed on navController, so exactly one listener is attached per controller. It is removed
    // when the frame leaves composition, so no stale listener keeps updating the global.
    // NavController also calls a newly added listener at once if a destination is already shown.
    DisposableEffect(navController) {
        val listener = NavController.OnDestinationChangedListener { controller: NavController, destination: NavDestination, bundle: Bundle? ->
            onDestinationChanged(
                controller,
                destination,
                bundle,
            )
        }
        navController.addOnDestinationChangedListener(listener)
        onDispose {
            navController.removeOnDestinationChangedListener(listener)
        }
    }

    CompositionLocalProvider(LocalRegistrationScope provides paymentNavController) {
        // These are State delegates, so reading them here recomposes the top bar whenever the
        // wrapper changes them.
        val hasTopAppBar by paymentNavController.hasTopAppBar

        val navigationIcon by paymentNavController.navigationIcon

        // Comes from the local, which at this point is the same object as the global provided just
        // above. Reading .value during composition subscribes this block to changes.
        val onDevDebug = LocalRegistrationScope.current.onDeveloperDebugClick.value

        RaldetecClaimScreen(
            showTopBar = hasTopAppBar,
            onNavigationClick = paymentNavController::onNavigationIconClicked,
            onActionClick = onDevDebug,
            navigationIconRes = navigationIcon,
            elevation = 8.dp,
        ) {
            // Always enabled, so the system back press never pops the stack on its own. It takes
            // the same path as the top-bar icon, and the wrapper decides whether to navigate back
            // or finish.
            BackHandler(enabled = true) {
                onNavigationIconClick()
            }
            // The arguments are positional and in a different order than the frame's own
            // parameters, for example the intro view model comes first. They must match
            // PaymentNavGraph's parameter order exactly.
            PaymentNavGraph(
                navController,
                introScreenViewModel,
                paymentSelectionViewModel,
                personalDataViewModel,
                pinScreenViewModel,
                pinConfirmationScreenViewModel,
                creditCardViewModel,
                ibanInputScreenViewModel,
                checkDataScreenViewModel,
                setupBiometricAuthScreenViewModel,
                ewrIbanCountryViewModel,
                explainPermissionViewModel,
                smsPendingViewModel,
                bankAccountVerificationViewModel,
                creditCardValidationViewModel,
                editPaymentViewModel,
                bankTransferPendingViewModel,
                overviewScreenViewModel,
            )
        }
    }
}
