/*
 * Drives navigation in the payment registration flow: onNavigate turns each
 * PaymentRegistration.NavDestination into a NavController navigation, an activity launch through
 * navigateToActivity, or finishing the activity. The class holds Compose state read by the UI: the
 * current route, the navigation icon, the edit-mode flag and top-bar visibility.
 * onCurrentScreenChanged must receive each new destination, because onNavigationIconClicked and
 * enableEditModeForScreen choose their action by comparing currentScreen with the stored route
 * strings. Edit mode starts only when leaving the check-data or SMS-pending screens, so back
 * presses can return there. The companion builds the entry intent from a PaymentStatus.
 */
package raldetec.digital.app.payment.registration.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.navigateToActivity
import de.raldetec.app.navigation.UriDestination
import de.raldetec.app.util.UriGenerator
import de.raldetec.data.user.PaymentRegistrationState
import de.raldetec.payment.PaymentStatus
import raldetec.digital.app.compose.navigation.DestinationNavController
import raldetec.digital.app.payment.registration.R
import raldetec.digital.app.payment.registration.ui.personaldata.PersonalDataNavArgs

/**
 * A class for details related to navigations in PaymentRegistration flow.
 *
 * The logic for navigation icons uses the currentScreen string for infering
 * which one action shall be taken.
 */
class PaymentRegistrationNavController(
    override val navController: NavController,
    context: Context,
    override val onFinishActivity: () -> Unit
) : ViewModel(),
    DestinationNavController<PaymentRegistration.NavDestination> {

    /**
     * Lives in the companion so callers can build the entry intent without a NavController or an
     * instance of this class.
     */
    companion object {
        /**
         * Builds the start intent from the status of PaymentStatus.
         *
         * @param context to create intent
         * @param paymentStatus information about payment registration status
         * @return Implicit intent of PaymentRegistration
         */
        fun getStartIntentByStatus(context: Context, paymentStatus: PaymentStatus): Intent {
            // Supplies the URIs for the possible entry screens; one of them is chosen below.
            val paymentRegistration = UriDestination.PaymentRegistration(context)
            val intentUri: Uri
            // The checks run in a fixed order and the first match wins: registrable, then pending,
            // then SMS verification pending. For example, a pending status whose tender is
            // CREDIT_CARD yields the credit card validation URI in the PENDING state.
            if (paymentStatus.canRegister()) {
                intentUri = paymentRegistration.getIntroUri()
            } else if (paymentStatus.isPending()) {
                // A pending status is split by tender, because each payment type has its own
                // waiting screen.
                intentUri = when (paymentStatus.getTender()) {
                    PaymentStatus.Tender.CREDIT_CARD ->
                        paymentRegistration.getCreditCardValidationUri(PaymentRegistrationState.PENDING)
                    PaymentStatus.Tender.BANK_ACCOUNT ->
                        paymentRegistration.getPathBankTransferPending()
                    PaymentStatus.Tender.UNKNOWN -> TODO()
                }
            } else if (paymentStatus.isSmsVerificationPending()) {
                intentUri = paymentRegistration.getSmsPendingUri()
            } else {
                // Reached only when none of the three checks above matched. An UNKNOWN status
                // shows a toast and opens credit card validation in the PENDING state; any other
                // status starts at the intro.
                if (paymentStatus.getStatus() == PaymentStatus.Status.UNKNOWN) {
                    Toast.makeText(
                        context,
                        "Hier eine Fehlermeldung, dass Bezahlen gerade nicht geht",
                        Toast.LENGTH_LONG
                    ).show()
                    intentUri = paymentRegistration.getCreditCardValidationUri(PaymentRegistrationState.PENDING)
                } else {
                    intentUri = paymentRegistration.getIntroUri()
                }
            }
            // The VIEW intent is limited to this app's package, so only this app's own activities
            // can resolve the deep link.
            return Intent(Intent.ACTION_VIEW, intentUri).setPackage(context.packageName)
        }
    }

    /**
     * Shared helper for the routes and URIs that the flow gets from UriDestination rather than
     * from string resources.
     */
    private val registration = UriDestination.PaymentRegistration(context)

    /**
     * Path prefix that createUri combines with each screen path to build that screen's deep-link
     * URI.
     */
    private val registrationPath = context.getString(R.string.path_payment_registration)

    /**
     * Route strings are compared with currentScreen to identify the visible screen; the matching
     * URIs are what onNavigate passes to navigate.
     */
    val regIntroRoute = registration.getPathIntro()
    val regIntroUri = registration.getIntroUri()

    val paymentSelectionRoute = context.getString(R.string.path_payment_selection)
    val paymentSelectionUri = createUri(context, registrationPath, paymentSelectionRoute).buildUpon().build()

    private val personalDataPath = context.getString(R.string.path_payment_personaldata)
    /**
     * The route carries a cursorPosition query argument. The navigation-icon handler matches
     * currentScreen against this full string, so it must stay the same as the route the screen is
     * registered with.
     */
    val personalDataRoute = "$personalDataPath?cursorPosition={cursorPosition}"
    /**
     * PersonalDataNavArgs.build later adds the cursor position to this URI.
     */
    val paymentPersonalDataUri = createUri(context, registrationPath, personalDataPath)

    val creditCardManualRoute = context.getString(R.string.path_payment_credit_card_manuel)
    val creditCardManuelUri = createUri(context, registrationPath, creditCardManualRoute)

    val creditCardValidationRoute = registration.getPathCreditCardValidation()
    val creditCardValidationUri = registration.getCreditCardValidationUri()

    val pinScreenRoute = context.getString(R.string.path_payment_pin_screen)
    val pinScreenUri = createUri(context, registrationPath, pinScreenRoute)

    val pinConfirmationScreenRoute = context.getString(R.string.path_payment_pin_confirmation)
    val pinConfirmationScreenUri = createUri(context, registrationPath, pinConfirmationScreenRoute)

    val ibanInputScreenRoute = context.getString(R.string.path_payment_iban_input)
    val ibanInputScreenUri = createUri(context, registrationPath, ibanInputScreenRoute)

    val ewrDescriptionScreenRoute = context.getString(R.string.path_payment_iban_ewr_description)
    val ewrDescriptionScreenUri = createUri(context, registrationPath, ewrDescriptionScreenRoute)

    val setupBiometricAuthRoute = context.getString(R.string.path_payment_setup_biometric)
    val setupBiometricAuthUri = createUri(context, registrationPath, setupBiometricAuthRoute)

    val checkDataAuthRoute = registration.getPathCheckData()

    val explainPermissionRoute = context.getString(R.string.path_payment_explain_permission)
    val explainPermissionUri = createUri(context, registrationPath, explainPermissionRoute)

    val paymentEditRoute = UriDestination.PaymentRegistration(context).getEditPaymentRoute()
    val paymentEditUri = UriDestination.PaymentRegistration(context).getEditPaymentUri()

    private val privacyUri = UriGenerator.buildUri(context, R.string.host_privacy)
    private val mcomPaymentUri = UriGenerator.buildUri(context, R.string.host_mcom_payment)

    val sepaRoute = context.getString(R.string.host_payment_sepa_info)
    val sepaUri = createUri(context, registrationPath, sepaRoute)

    private val termsUri = UriGenerator.buildUri(context, R.string.host_terms)

    private val enableBiometricPinUri = UriDestination.PaymentRegistration(context).getEnableBiometricPinURI()

    /**
     * Turns true when an edit starts from the check-data or SMS-pending screen, and false when the
     * user steps back or reaches check data. Several back branches read it.
     */
    var editModeState = mutableStateOf(false)

    /**
     * Drawable id of the top-bar navigation icon. The flow switches it between the back arrow and
     * the close icon.
     */
    val navigationIcon = mutableStateOf(R.drawable.ic_arrow_back)
    /**
     * Starts at the intro route, which keeps the top bar hidden until the first screen change is
     * reported.
     */
    override val currentScreen = mutableStateOf(regIntroRoute)

    // Special Action in case of debugging. Default should be off and have no effect.
    val onDeveloperDebugClick: MutableState<() -> Unit> = mutableStateOf({})

    // whether to show top app bar for screen
    val hasTopAppBar = mutableStateOf(true)

    val smsPendingRoute = UriDestination.PaymentRegistration(context).getSmsPendingRoute()
    val smsPendingUri = UriDestination.PaymentRegistration(context).getSmsPendingUri()

    val bankAccountVerificationRoute = UriDestination.PaymentRegistration(context).getBankAccountVerificationRoute()
    val bankAccountVerificationUri = UriDestination.PaymentRegistration(context).getBankAccountVerificationUri()

    val bankTransferPendingRoute = UriDestination.PaymentRegistration(context).getBankTransferPendingRoute()
    val bankTransferPendingUri = UriDestination.PaymentRegistration(context).getPathBankTransferPending()

    private val overviewRoute = UriDestination.PaymentRegistration(context).getOverviewRoute()

    override fun onNavigate(destination: PaymentRegistration.NavDestination) {
        when (destination) {
            is PaymentRegistration.NavDestination.Intro -> {
                // For Intro with clearBackStack, the current destination is popped inclusively, so
                // the intro replaces it instead of being stacked on top.
                navController.navigate(
                    route = regIntroRoute,
                    navOptions = if (destination.clearBackStack) {
                        NavOptions.Builder()
                            .setPopUpTo(navController.currentDestination?.route, true).build()
                    } else {
                        null
                    }
                )
            }
            PaymentRegistration.NavDestination.PaymentSelection -> navController.navigate(paymentSelectionUri)
            is PaymentRegistration.NavDestination.PersonalData -> {
                // Must run before navigate, while currentScreen still holds the screen being left;
                // that screen decides whether edit mode starts.
                enableEditModeForScreen()

                navController.navigate(
                    PersonalDataNavArgs.build(
                        paymentPersonalDataUri,
                        destination.cursorPosition
                    )
                )
            }
            PaymentRegistration.NavDestination.Pin -> {
                enableEditModeForScreen()
                navController.navigate(pinScreenUri)
            }
            PaymentRegistration.NavDestination.PinConfirmation -> navController.navigate(pinConfirmationScreenUri)
            PaymentRegistration.NavDestination.CreditCard -> {
                enableEditModeForScreen()

                navController.navigate(creditCardManuelUri)
            }
            PaymentRegistration.NavDestination.IBAN -> {
                enableEditModeForScreen()

                navController.navigate(ibanInputScreenUri)
            }
            PaymentRegistration.NavDestination.EwrInfoScreen -> {
                navController.navigate(ewrDescriptionScreenUri)
                // The close icon is set after navigating; the EWR branch of
                // onNavigationIconClicked puts the back arrow back when the screen closes outside
                // edit mode.
                navigationIcon.value = R.drawable.ic_close
            }
            PaymentRegistration.NavDestination.CheckData -> {
                // Check data is the summary screen that edits start from, so the icon and edit
                // mode are cleared on arrival.
                resetNavigationIcon()
                editModeState.value = false
                navController.navigate(checkDataAuthRoute)
            }
            PaymentRegistration.NavDestination.TermsAndCondition -> navigateToActivity(navController, termsUri)
            PaymentRegistration.NavDestination.Privacy -> navigateToActivity(navController, privacyUri)
            PaymentRegistration.NavDestination.ExplainPermission -> navController.navigate(explainPermissionUri)
            // The target activity gets a Bundle with ARG_ENCRYPT_BIOMETRIC set to true.
            PaymentRegistration.NavDestination.EnableBiometricPin -> navigateToActivity(navController, enableBiometricPinUri, args = Bundle().apply { putBoolean( "ARG_ENCRYPT_BIOMETRIC", true) })
            is PaymentRegistration.NavDestination.SepaMandate -> {
                navigationIcon.value = R.drawable.ic_close
                // The account holder's name and IBAN travel as the full-name and iban query
                // parameters; Uri.Builder encodes them.
                navController.navigate(
                    sepaUri
                        .buildUpon()
                        .appendQueryParameter("full-name", destination.name)
                        .appendQueryParameter("iban", destination.iban)
                        .build()
                )
            }
            // A Back destination runs exactly the same logic as tapping the top-bar icon.
            PaymentRegistration.NavDestination.Back -> onNavigationIconClicked()
            PaymentRegistration.NavDestination.BiometricAuth -> navController.navigate(setupBiometricAuthUri)
            PaymentRegistration.NavDestination.CreditCardValidation -> {
                navigationIcon.value = R.drawable.ic_close
                navController.navigate(creditCardValidationUri)
            }
            PaymentRegistration.NavDestination.LeaveRegistration -> onFinishActivity()
            PaymentRegistration.NavDestination.SmsPending -> {
                navigationIcon.value = R.drawable.ic_close
                navController.navigate(smsPendingUri)
            }
            is PaymentRegistration.NavDestination.BankAccountVerification -> {
                navigationIcon.value = R.drawable.ic_close
                navController.navigate(bankAccountVerificationUri)
            }
            PaymentRegistration.NavDestination.BankTransferPending -> {
                navigationIcon.value = R.drawable.ic_close
                navController.navigate(bankTransferPendingUri)
            }
            PaymentRegistration.NavDestination.EditPayment -> {
                navController.navigate(paymentEditUri)
            }
            PaymentRegistration.NavDestination.MComPayment -> navigateToActivity(navController, mcomPaymentUri)
        }
    }

    private fun enableEditModeForScreen() {
        // Only a departure from check data or SMS pending counts as an edit. From any other screen
        // the icon and flag stay as they are, and the flow runs forward as usual.
        if (currentScreen.value == checkDataAuthRoute || currentScreen.value == smsPendingRoute) {
            navigationIcon.value = R.drawable.ic_close

            editModeState.value = true
        }
    }

    private fun resetNavigationIcon() {
        // Sets the icon state to 0 instead of a drawable id.
        navigationIcon.value = 0
    }

    /**
     * Clears the icon and edit mode around a single step up, so the next back press on the
     * previous screen follows the non-edit path.
     */
    private fun navigateUpAndExitEditMode() {
        resetNavigationIcon()
        navController.navigateUp()
        editModeState.value = false
    }

    /**
     * Lets a screen set its own icon; the next navigation that sets an icon overwrites it.
     */
    fun onChangeNavigationIcon(@DrawableRes navigationIcon: Int) {
        this.navigationIcon.value = navigationIcon
    }

    override fun onCurrentScreenChanged(destinationPayment: NavDestination) {
        // A destination with no route leaves currentScreen unchanged, but top-bar visibility is
        // still computed again.
        destinationPayment.route?.let {
            currentScreen.value = it
        }
        // The top bar is hidden only on the intro screen.
        hasTopAppBar.value = currentScreen.value != regIntroRoute
    }

    /**
     * Takes new action depending on current screen.
     */
    override fun onNavigationIconClicked() {
        // The when compares route strings by equality, top to bottom, and the first equal branch
        // wins.
        when (currentScreen.value) {
            ibanInputScreenRoute ->
                if (editModeState.value) {
                    navigateUpAndExitEditMode()
                } else {
                    // Outside edit mode the IBAN screen returns to personal data and keeps it
                    // (inclusive false), skipping any screens in between.
                    navController.popBackStack(
                        route = personalDataRoute,
                        inclusive = false
                    )
                }
            personalDataRoute ->
                if (editModeState.value) {
                    navigateUpAndExitEditMode()
                } else {
                    navController.navigateUp()
                }
            pinScreenRoute ->
                if (editModeState.value) {
                    navigateUpAndExitEditMode()
                } else {
                    navController.navigateUp()
                }
            pinConfirmationScreenRoute ->
                if (editModeState.value) {
                    navigateUpAndExitEditMode()
                    // After stepping up, the back stack is popped down to check data, so an edited
                    // PIN returns to the summary and not to the PIN entry screen.
                    navController.popBackStack(checkDataAuthRoute, inclusive = false)
                } else {
                    navController.navigateUp()
                }
            creditCardManualRoute ->
                if (editModeState.value) {
                    navigateUpAndExitEditMode()
                } else {
                    navController.popBackStack(
                        route = personalDataRoute,
                        inclusive = false
                    )
                }
            ewrDescriptionScreenRoute ->
                if (!editModeState.value) {
                    // Restores the back arrow that onNavigate replaced with the close icon for
                    // this screen; in edit mode the close icon stays.
                    navigationIcon.value = R.drawable.ic_arrow_back
                    navController.navigateUp()
                } else {
                    navController.navigateUp()
                }
            // Screens that show a close icon end the whole activity instead of stepping back.
            smsPendingRoute ->
                onFinishActivity()
            paymentEditRoute ->
                navController.navigateUp()
            creditCardValidationRoute ->
                onFinishActivity()
            bankAccountVerificationRoute ->
                onFinishActivity()
            bankTransferPendingRoute ->
                onFinishActivity()
            overviewRoute ->
                onFinishActivity()
            else ->
                // PIN confirmation and biometric setup go back to the personal data screen
                if (listOf(pinConfirmationScreenRoute, setupBiometricAuthRoute).contains(currentScreen.value)) {
                    navController.popBackStack(personalDataRoute, false)
                } else {
                    // navigateUp returns false when there is nothing to go back to in this graph;
                    // the activity is then finished so the press still has an effect.
                    if (!navController.navigateUp()) {
                        onFinishActivity()
                    }
                }
        }
    }

    /**
     * Stores the click handler in observable state so the UI picks up the new debug action.
     */
    fun setOnDebugModeClicked(onClick: () -> Unit) {
        onDeveloperDebugClick.value = onClick
    }
}
