/*
 * Builds the animated navigation graph for payment registration. It is one AnimatedNavHost whose
 * destinations each pair a route with a deep link pattern, enter and exit animations, and a screen
 * wrapper that receives a view model supplied by the caller. Most routes and URIs come from
 * paymentNavController. The check data and overview destinations instead build theirs from
 * UriDestination.PaymentRegistration using the application context. Before the host is built, the
 * current edit mode value picks between vertical and sideways effects, which several destinations
 * then use. The private NavDeepLinkDslBuilder extensions at the end each copy one URI into a deep
 * link's uriPattern.
 */
package raldetec.digital.app.payment.registration.ui

import android.content.Context
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavHostController
import androidx.navigation.navDeepLink
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.animation.composable
import de.raldetec.app.navigation.UriDestination
import raldetec.digital.app.compose.navigation.enterTransition
import raldetec.digital.app.compose.navigation.exitTransition
import raldetec.digital.app.compose.navigation.slideInFromBottom
import raldetec.digital.app.compose.navigation.slideOutFromTopToBottom
import raldetec.digital.app.compose.navigation.slideOutToLeft
import raldetec.digital.app.compose.navigation.successorSlidesInFromLeft
import raldetec.digital.app.payment.registration.ui.bankaccountverification.BankAccountVerificationScreen
import raldetec.digital.app.payment.registration.ui.banktransferpending.BankTransferPendingScreen
import raldetec.digital.app.payment.registration.ui.checkdata.CheckData
import raldetec.digital.app.payment.registration.ui.creditcard.CreditCardViewModel
import raldetec.digital.app.payment.registration.ui.creditcardvalidation.CreditCardValidation
import raldetec.digital.app.payment.registration.ui.editpaymentdata.EditPaymentScreen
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

/**
 * Takes the host controller and one view model per screen. No view model is created here, so their
 * lifetime and sharing are decided by the caller. Adding a screen means adding a parameter here
 * and a destination below.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
internal fun PaymentNavGraph(
    navController: NavHostController,
    introScreenViewModel: IntroScreen.ViewModel,
    paymentSelectionViewModel: PaymentSelection.ViewModel,
    personalDataViewModel: PersonalDataViewModel,
    pinScreenViewModel: PinScreen.ViewModel,
    pinConfirmationScreenViewModel: PinConfirmationScreen.ViewModel,
    creditCardViewModel: CreditCardViewModel,
    ibanInputScreenViewModel: IbanInputScreen.ViewModel,
    checkDataScreenViewModel: CheckData.ViewModel,
    setupBiometricAuthScreenViewModel: SetupBiometricAuthScreen.ViewModel,
    ewrIbanCountryViewModel: EwrIbanCountryScreen.ViewModel,
    explainPermissionViewModel: ExplainPermissionViewModel,
    smsPendingViewModel: SmsPendingScreen.ViewModel,
    bankAccountVerificationViewModel: BankAccountVerificationScreen.ViewModel,
    creditCardValidationViewModel: CreditCardValidation.ViewModel,
    editPaymentViewModel: EditPaymentScreen.ViewModel,
    bankTransferPendingViewModel: BankTransferPendingScreen.ViewModel,
    overviewScreenViewModel: PaymentOverviewScreen.ViewModel,
) {
    // In edit mode screens slide vertically instead of sideways.
    val editModeAwareEnterEffect = when (paymentNavController.editModeState.value) {
        // Edit mode is read once per composition of this function. The chosen effect is passed as
        // enterEffect to the personal data, PIN, manual credit card and IBAN input destinations.
        true -> slideInFromBottom()
        // A when over a Boolean that covers both true and false is exhaustive, so no else branch
        // is needed.
        false -> successorSlidesInFromLeft()
    }

    // The chosen exit effect is used by personal data, PIN and IBAN input. The manual credit card
    // destination passes no exit effect.
    val editModeAwareExitEffect = when (paymentNavController.editModeState.value) {
        true -> slideOutFromTopToBottom()
        false -> slideOutToLeft()
    }

    // Used only to construct UriDestination.PaymentRegistration, which supplies the check data and
    // overview routes and their deep link URIs.
    val context = LocalContext.current.applicationContext

    // The start destination is the intro route, so the flow opens on the intro screen unless a
    // deep link selects another destination. Destinations that pass no enterTransition or
    // exitTransition fall back to the host's default animations.
    AnimatedNavHost(
        navController = navController,
        startDestination = paymentNavController.regIntroRoute,
    ) {
        // The successor and predecessor routes given here tell enterTransition and exitTransition
        // which neighbouring screens this destination is animated against. Intro names only
        // payment selection, as its successor.
        composable(
            route = paymentNavController.regIntroRoute,
            deepLinks = listOf(
                navDeepLink { configureRegIntroDeepLink() },
            ),
            enterTransition = enterTransition(
                successor = paymentNavController.paymentSelectionRoute,
            ),
            exitTransition = exitTransition(
                successor = paymentNavController.paymentSelectionRoute,
            ),
        ) {
            // `this` is the AnimatedVisibilityScope of the animated composable, and `it` is the
            // NavBackStackEntry for this visit. Every destination forwards both to renderScreen in
            // the same way.
            IntroRoute(introScreenViewModel).renderScreen(this, it)
        }
        // Payment selection sits between intro (predecessor) and personal data (successor) on the
        // forward path.
        composable(
            route = paymentNavController.paymentSelectionRoute,
            deepLinks = listOf(
                navDeepLink { configurePaymentSelectionDeepLink() },
            ),
            enterTransition = enterTransition(
                successor = paymentNavController.personalDataRoute,
                predecessor = paymentNavController.regIntroRoute,
            ),
            exitTransition = exitTransition(
                successor = paymentNavController.personalDataRoute,
                predecessor = paymentNavController.regIntroRoute,
            ),
        ) {
            // The same view model instance from the parameters is handed to the wrapper on every
            // visit to this route.
            PaymentSelectionComposable(paymentSelectionViewModel).renderScreen(this, it)
        }
        // No other destination in this graph lists the credit card validation route as a
        // neighbour. It is therefore reached only by navigating to its route or through its deep
        // link.
        composable(
            route = paymentNavController.creditCardValidationRoute,
            deepLinks = listOf(
                navDeepLink { configureCreditCardValidationDeepLink() },
            ),
            enterTransition = enterTransition(
                successor = paymentNavController.creditCardValidationRoute,
                predecessor = paymentNavController.creditCardValidationRoute,
            ),
            exitTransition = exitTransition(
                successor = paymentNavController.creditCardValidationRoute,
                predecessor = paymentNavController.creditCardValidationRoute,
            ),
        ) {
            CreditCardValidationComposable(creditCardValidationViewModel).renderScreen(this, it)
        }
        // Personal data can lead to four next screens: PIN, manual credit card, IBAN input and
        // check data. The check data route is built from UriDestination rather than
        // paymentNavController, the same way as in the check data destination below, so the
        // strings match.
        composable(
            route = paymentNavController.personalDataRoute,
            deepLinks = listOf(
                navDeepLink { configurePersonalDataDeepLink() },
            ),
            enterTransition = enterTransition(
                successors = listOf(
                    paymentNavController.pinScreenRoute,
                    paymentNavController.creditCardManualRoute,
                    paymentNavController.ibanInputScreenRoute,
                    UriDestination.PaymentRegistration(context).pathCheckData,
                ),
                predecessors = listOf(paymentNavController.paymentSelectionRoute),
                enterEffect = editModeAwareEnterEffect,
            ),
            exitTransition = exitTransition(
                successors = listOf(
                    paymentNavController.pinScreenRoute,
                    paymentNavController.creditCardManualRoute,
                    paymentNavController.ibanInputScreenRoute,
                    UriDestination.PaymentRegistration(context).pathCheckData,
                ),
                predecessors = listOf(paymentNavController.paymentSelectionRoute),
                exitTransition = editModeAwareExitEffect,
            ),
        ) {
            // Wraps personal data with its own view model. Both of its transitions use the
            // edit-mode effects chosen above.
            PersonalDataComposable(personalDataViewModel).renderScreen(this, it)
        }
        // The PIN screen moves forward to PIN confirmation or to checkDataAuthRoute, and back to
        // personal data. Like personal data, both its effects follow edit mode.
        composable(
            route = paymentNavController.pinScreenRoute,
            deepLinks = listOf(
                navDeepLink { configurePinScreenDeepLink() },
            ),
            enterTransition = enterTransition(
                predecessor = paymentNavController.personalDataRoute,
                successors = listOf(
                    paymentNavController.pinConfirmationScreenRoute,
                    paymentNavController.checkDataAuthRoute,
                ),
                enterEffect = editModeAwareEnterEffect,
            ),
            exitTransition = exitTransition(
                predecessor = paymentNavController.personalDataRoute,
                successors = listOf(
                    paymentNavController.pinConfirmationScreenRoute,
                    paymentNavController.checkDataAuthRoute,
                ),
                exitTransition = editModeAwareExitEffect,
            ),
        ) {
            // Renders the PIN entry screen with the pin view model supplied by the caller.
            PinScreenRoute(pinScreenViewModel).renderScreen(this, it)
        }
        // PIN confirmation uses fixed transitions rather than the edit-mode effects. Its exit list
        // names the biometric setup route in addition to the two routes in its enter list.
        composable(
            route = paymentNavController.pinConfirmationScreenRoute,
            deepLinks = listOf(
                navDeepLink { configurePinConfirmationDeepLink() },
            ),
            enterTransition = enterTransition(
                predecessor = paymentNavController.pinScreenRoute,
                successors = listOf(
                    paymentNavController.creditCardManualRoute,
                    paymentNavController.ibanInputScreenRoute,
                ),
            ),
            exitTransition = exitTransition(
                predecessor = paymentNavController.pinScreenRoute,
                successors = listOf(
                    paymentNavController.creditCardManualRoute,
                    paymentNavController.ibanInputScreenRoute,
                    paymentNavController.setupBiometricAuthRoute,
                ),
            ),
        ) {
            // Renders the confirmation step with its own view model, separate from the PIN
            // screen's view model.
            PinConfirmationRoute(pinConfirmationScreenViewModel).renderScreen(this, it)
        }
        // Manual credit card entry can be reached from personal data, PIN confirmation or
        // biometric setup, and leads to check data. Only its enter effect follows edit mode.
        composable(
            route = paymentNavController.creditCardManualRoute,
            deepLinks = listOf(
                navDeepLink { configureCreditCardManualDeepLink() },
            ),
            enterTransition = enterTransition(
                successor = UriDestination.PaymentRegistration(context).pathCheckData,
                predecessors = listOf(
                    paymentNavController.personalDataRoute,
                    paymentNavController.pinConfirmationScreenRoute,
                    paymentNavController.setupBiometricAuthRoute,
                ),
                enterEffect = editModeAwareEnterEffect,
            ),
            exitTransition = exitTransition(
                successor = UriDestination.PaymentRegistration(context).pathCheckData,
                predecessors = listOf(
                    paymentNavController.personalDataRoute,
                    paymentNavController.pinConfirmationScreenRoute,
                ),
            ),
        ) {
            // Renders manual card entry with the credit card view model, which is a separate
            // instance from the credit card validation view model.
            CreditCardRoute(creditCardViewModel).renderScreen(this, it)
        }
        // IBAN input is the only destination whose exit predecessors include the check data route
        // itself, alongside personal data and PIN confirmation. Its enter predecessors use
        // checkDataAuthRoute instead.
        composable(
            route = paymentNavController.ibanInputScreenRoute,
            deepLinks = listOf(
                navDeepLink { configureIbanInputDeepLink() },
            ),
            enterTransition = enterTransition(
                successor = UriDestination.PaymentRegistration(context).pathCheckData,
                predecessors = listOf(
                    paymentNavController.personalDataRoute,
                    paymentNavController.pinConfirmationScreenRoute,
                    paymentNavController.checkDataAuthRoute,
                    paymentNavController.setupBiometricAuthRoute,
                ),
                enterEffect = editModeAwareEnterEffect,
            ),
            exitTransition = exitTransition(
                successor = UriDestination.PaymentRegistration(context).pathCheckData,
                predecessors = listOf(
                    paymentNavController.personalDataRoute,
                    paymentNavController.pinConfirmationScreenRoute,
                    UriDestination.PaymentRegistration(context).pathCheckData,
                ),
                exitTransition = editModeAwareExitEffect,
            ),
        ) {
            // Renders IBAN entry with the IBAN input view model.
            IbanInputRoute(ibanInputScreenViewModel).renderScreen(this, it)
        }
        // Check data takes both its route and its deep link from
        // UriDestination.PaymentRegistration with the application context. The route uses
        // pathCheckData, while the deep link uses checkDataAuthUri.
        composable(
            route = UriDestination.PaymentRegistration(context).pathCheckData,
            deepLinks = listOf(
                navDeepLink { configureCheckDataAuthDeepLink(context) },
            ),
            enterTransition = enterTransition(
                successor = paymentNavController.personalDataRoute,
                predecessors = listOf(
                    paymentNavController.ibanInputScreenRoute,
                    paymentNavController.creditCardManualRoute,
                    paymentNavController.setupBiometricAuthRoute,
                ),
            ),
            exitTransition = exitTransition(
                successors = listOf(
                    paymentNavController.personalDataRoute,
                    paymentNavController.ibanInputScreenRoute,
                ),
                predecessors = listOf(
                    paymentNavController.ibanInputScreenRoute,
                    paymentNavController.creditCardManualRoute,
                ),
            ),
        ) {
            // Renders the check data screen with the check data view model.
            CheckDataRoute(checkDataScreenViewModel).renderScreen(this, it)
        }
        // Biometric setup follows PIN confirmation and exits towards IBAN input or manual credit
        // card entry. Its transitions do not follow edit mode.
        composable(
            route = paymentNavController.setupBiometricAuthRoute,
            deepLinks = listOf(
                navDeepLink { configureSetupBiometricAuthDeepLink() },
            ),
            enterTransition = enterTransition(
                successor = paymentNavController.setupBiometricAuthRoute,
                predecessors = listOf(paymentNavController.pinConfirmationScreenRoute),
            ),
            exitTransition = exitTransition(
                successors = listOf(
                    paymentNavController.ibanInputScreenRoute,
                    paymentNavController.creditCardManualRoute,
                ),
                predecessors = listOf(paymentNavController.setupBiometricAuthRoute),
            ),
        ) {
            // Renders biometric setup with its own view model.
            SetupBiometricAuthRoute(setupBiometricAuthScreenViewModel).renderScreen(this, it)
        }
        // The edit and overview routes are passed positionally here. Which one counts as successor
        // or predecessor therefore depends on the parameter order of enterTransition and
        // exitTransition.
        composable(
            route = paymentNavController.paymentEditRoute,
            deepLinks = listOf(
                navDeepLink { configurePaymentEditDeepLink() },
            ),
            enterTransition = enterTransition(
                paymentNavController.paymentEditRoute,
                UriDestination.PaymentRegistration(context).overviewRoute,
            ),
            exitTransition = exitTransition(
                paymentNavController.paymentEditRoute,
                UriDestination.PaymentRegistration(context).overviewRoute,
            ),
        ) {
            // Renders the payment edit screen with the edit view model.
            EditPaymentRoute(editPaymentViewModel).renderScreen(this, it)
        }
        // The EWR description, explain permission and SEPA destinations always use the vertical
        // effects, regardless of edit mode. Each names a single successor and no predecessor.
        composable(
            route = paymentNavController.ewrDescriptionScreenRoute,
            deepLinks = listOf(
                navDeepLink { configureEwrDescriptionDeepLink() },
            ),
            enterTransition = enterTransition(
                successor = paymentNavController.ibanInputScreenRoute,
                enterEffect = slideInFromBottom(),
            ),
            exitTransition = exitTransition(
                successor = paymentNavController.ibanInputScreenRoute,
                exitTransition = slideOutFromTopToBottom(),
            ),
        ) {
            // The EWR description destination renders EwrIbanCountryRoute, and its successor is
            // IBAN input.
            EwrIbanCountryRoute(ewrIbanCountryViewModel).renderScreen(this, it)
        }
        // Explain permission has manual credit card entry as its only named successor.
        composable(
            route = paymentNavController.explainPermissionRoute,
            deepLinks = listOf(
                navDeepLink { configureExplainPermissionDeepLink() },
            ),
            enterTransition = enterTransition(
                successor = paymentNavController.creditCardManualRoute,
                enterEffect = slideInFromBottom(),
            ),
            exitTransition = exitTransition(
                successor = paymentNavController.creditCardManualRoute,
                exitTransition = slideOutFromTopToBottom(),
            ),
        ) {
            // Renders the permission explanation with its own view model.
            ExplainPermissionComposable(explainPermissionViewModel).renderScreen(this, it)
        }
        // The SEPA destination names check data as its successor and slides vertically in both
        // directions.
        composable(
            route = paymentNavController.sepaRoute,
            deepLinks = listOf(
                navDeepLink { configureSepaDeepLink() },
            ),
            enterTransition = enterTransition(
                successor = UriDestination.PaymentRegistration(context).pathCheckData,
                enterEffect = slideInFromBottom(),
            ),
            exitTransition = exitTransition(
                successor = UriDestination.PaymentRegistration(context).pathCheckData,
                exitTransition = slideOutFromTopToBottom(),
            ),
        ) {
            // This wrapper is built without any view model, unlike every other destination in this
            // graph.
            SepaRoute().renderScreen(this, it)
        }
        // SMS pending, bank account verification and bank transfer pending set no transitions, so
        // the host's default animations apply to them.
        composable(
            route = paymentNavController.smsPendingRoute,
            deepLinks = listOf(
                navDeepLink { configureSmsPendingDeepLink() },
            ),
        ) {
            // Renders the SMS pending screen with its view model.
            SmsPendingComposable(smsPendingViewModel).renderScreen(this, it)
        }
        // Bank account verification registers only a route and a deep link, with no neighbouring
        // routes.
        composable(
            route = paymentNavController.bankAccountVerificationRoute,
            deepLinks = listOf(
                navDeepLink { configureBankAccountVerificationDeepLink() },
            ),
        ) {
            // Renders bank account verification with its view model.
            BankAccountVerificationComposable(bankAccountVerificationViewModel).renderScreen(this, it)
        }
        // Bank transfer pending also registers only a route and a deep link.
        composable(
            route = paymentNavController.bankTransferPendingRoute,
            deepLinks = listOf(
                navDeepLink { configureBankTransferPendingDeepLink() },
            ),
        ) {
            // Renders the pending bank transfer screen with its view model.
            BankTransferPendingComposable(bankTransferPendingViewModel).renderScreen(this, it)
        }
        // Overview pairs only with the edit screen, which in turn names overview. Its route and
        // deep link come from UriDestination, as they do for check data.
        composable(
            route = UriDestination.PaymentRegistration(context).overviewRoute,
            deepLinks = listOf(
                navDeepLink { configureOverviewDeepLink(context) },
            ),
            enterTransition = enterTransition(
                successor = paymentNavController.paymentEditRoute,
            ),
            exitTransition = exitTransition(
                successor = paymentNavController.paymentEditRoute,
            ),
        ) {
            // Renders the overview with the overview view model.
            PaymentOverviewComposable(overviewScreenViewModel).renderScreen(this, it)
        }
    }
}

/**
 * Each helper below sets only uriPattern, so a deep link matches on the URI alone, with no action
 * or MIME type. The pattern is the string form of a URI held by paymentNavController.
 */
private fun NavDeepLinkDslBuilder.configureRegIntroDeepLink() {
    uriPattern = paymentNavController.regIntroUri.toString()
}

private fun NavDeepLinkDslBuilder.configurePaymentSelectionDeepLink() {
    uriPattern = paymentNavController.paymentSelectionUri.toString()
}

private fun NavDeepLinkDslBuilder.configurePersonalDataDeepLink() {
    uriPattern = paymentNavController.paymentPersonalDataUri.toString()
}

private fun NavDeepLinkDslBuilder.configurePinScreenDeepLink() {
    uriPattern = paymentNavController.pinScreenUri.toString()
}

private fun NavDeepLinkDslBuilder.configurePinConfirmationDeepLink() {
    uriPattern = paymentNavController.pinConfirmationScreenUri.toString()
}

private fun NavDeepLinkDslBuilder.configureCreditCardManualDeepLink() {
    uriPattern = paymentNavController.creditCardManuelUri.toString()
}

private fun NavDeepLinkDslBuilder.configureIbanInputDeepLink() {
    uriPattern = paymentNavController.ibanInputScreenUri.toString()
}

/**
 * Takes a context because UriDestination.PaymentRegistration is constructed from one. A new
 * instance is built on each call, separate from the ones used for routes above.
 */
private fun NavDeepLinkDslBuilder.configureCheckDataAuthDeepLink(context: Context) {
    // The check data deep link uses checkDataAuthUri, while its destination route is pathCheckData
    // from the same type.
    uriPattern = UriDestination.PaymentRegistration(context).checkDataAuthUri.toString()
}

private fun NavDeepLinkDslBuilder.configureSetupBiometricAuthDeepLink() {
    uriPattern = paymentNavController.setupBiometricAuthUri.toString()
}

private fun NavDeepLinkDslBuilder.configurePaymentEditDeepLink() {
    uriPattern = paymentNavController.paymentEditUri.toString()
}

private fun NavDeepLinkDslBuilder.configureEwrDescriptionDeepLink() {
    uriPattern = paymentNavController.ewrDescriptionScreenUri.toString()
}

private fun NavDeepLinkDslBuilder.configureExplainPermissionDeepLink() {
    uriPattern = paymentNavController.explainPermissionUri.toString()
}

private fun NavDeepLinkDslBuilder.configureSepaDeepLink() {
    uriPattern = paymentNavController.sepaUri.toString()
}

private fun NavDeepLinkDslBuilder.configureSmsPendingDeepLink() {
    uriPattern = paymentNavController.smsPendingUri.toString()
}

private fun NavDeepLinkDslBuilder.configureBankAccountVerificationDeepLink() {
    uriPattern = paymentNavController.bankAccountVerificationUri.toString()
}

private fun NavDeepLinkDslBuilder.configureBankTransferPendingDeepLink() {
    uriPattern = paymentNavController.bankTransferPendingUri.toString()
}

/**
 * Like the check data helper, this builds its own UriDestination.PaymentRegistration from the
 * passed context to read the overview URI.
 */
private fun NavDeepLinkDslBuilder.configureOverviewDeepLink(context: Context) {
    uriPattern = UriDestination.PaymentRegistration(context).overviewUri.toString()
}

/**
 * Used by the credit card validation destination, the third one registered in the host above.
 */
private fun NavDeepLinkDslBuilder.configureCreditCardValidationDeepLink() {
    uriPattern = paymentNavController.creditCardValidationUri.toString()
}
