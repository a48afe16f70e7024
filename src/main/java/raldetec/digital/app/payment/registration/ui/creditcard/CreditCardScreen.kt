/*
 * Renders the credit-card entry form and defines the view-model contract that drives it.
 * CreditCardScreen hooks the developer-debug click into the registration scope, calls
 * onScreenStarted once, then hands off to CreditCardScreenContent, which lays out holder, number,
 * expiry and CVC fields, a submit button and a cancel link. Field text and errors live in the four
 * text-field view models; the content reads only the loading, validity and tooltip State values. A
 * preview supplies a stub view model.
 */
package raldetec.digital.app.payment.registration.ui.creditcard

import androidx.compose.runtime.State
import raldetec.digital.app.compose.widget.textfield.RaldetecTextFieldViewModel
import raldetec.digital.app.payment.registration.ui.PaymentRegistration
import raldetec.digital.widget.DeveloperViewModel
import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.google.accompanist.insets.imePadding
import raldetec.digital.app.compose.widget.textfield.RaldetecTextField
import raldetec.digital.app.payment.registration.R
import raldetec.digital.app.payment.registration.ui.LocalRegistrationScope
import raldetec.digital.app.payment.registration.ui.common.PaymentContentTemplate
import raldetec.digital.theme.ThemeColors
import raldetec.digital.theme.common.RaldetecButton
import raldetec.digital.theme.common.UnderlineTextBox
import raldetec.digital.theme.styles.RaldetecButtonStyle
import raldetec.digital.theme.util.HeightSpacer

/**
 * Has no members of its own and only namespaces ViewModel, so callers write
 * CreditCardScreen.ViewModel next to the composable of the same name.
 */
interface CreditCardScreen {

    /**
     * Implementers must also satisfy the supertypes it extends; the preview shows onNavigate and
     * trackScreen coming from among them.
     */
    interface ViewModel :
        PaymentRegistration.ViewModel, DeveloperViewModel, CreditCardDebugMode {
        /**
         * Each of the four holds one field's text, validation and error state, and is passed
         * straight to RaldetecTextField.
         */
        val holderViewModel: RaldetecTextFieldViewModel
        val cardNumberViewModel: RaldetecTextFieldViewModel
        val validUntilViewModel: RaldetecTextFieldViewModel
        val cvcViewModel: RaldetecTextFieldViewModel
        val allTextFieldsValid: State<Boolean>
        val loading: State<Boolean>
        val showCvcPopUp: State<Boolean>

        fun onCardScanned(holderName: String?, number: String?, validUntil: String?)

        fun onCameraPermissionDeniedPermanently()

        fun onScreenStarted()

        fun stop()

        fun onCancelClicked()

        fun onVerifyDataClicked()

        fun onCvcIconClicked()
    }
}

@Composable
fun CreditCardScreen(viewModel: CreditCardScreen.ViewModel) {
    val registrationScope = LocalRegistrationScope.current

    // Reassigned on every recomposition with a reference bound to this view model, so the scope's
    // developer-debug trigger reaches the view model this screen currently shows.
    registrationScope.onDeveloperDebugClick.value = viewModel::onDeveloperModeClicked

    // Keyed on Unit, the effect runs once when the screen enters composition, not on
    // recomposition; it runs again only if the screen leaves and re-enters.
    LaunchedEffect(Unit) {
        viewModel.onScreenStarted()
    }
    CreditCardScreenContent(viewModel)
}

@Composable
fun CreditCardScreenContent(viewModel: CreditCardScreen.ViewModel) {
    // Reading .value subscribes this composable, so changes recompose the form: validity gates
    // submit, loading disables every field and sets the button's loading state, and the popup flag
    // shows the tooltip.
    val allTextFieldsValid = viewModel.allTextFieldsValid.value
    val isLoading = viewModel.loading.value
    val focusManager = LocalFocusManager.current
    val isCvcTooltipVisible = viewModel.showCvcPopUp.value

    // The test tag equals CreditCardScreenTestTags.CREDIT_CARD_MAIN; imePadding insets the content
    // by the soft keyboard's height.
    PaymentContentTemplate(
        modifier = Modifier
            .testTag("screen_CreditCardInput")
            .imePadding(),
        headlineText = stringResource(R.string.PaymentRegistration_CreditCardInformation_Title),
        descriptionText = stringResource(R.string.PaymentRegistration_CreditCardInformation_Description),
    ) {
        // ImeAction.Next with moveFocus(Next) sends the keyboard on to the following field instead
        // of closing it.
        RaldetecTextField(
            viewModel = viewModel.holderViewModel,
            modifier = Modifier.fillMaxWidth(),
            labelRes = R.string.PaymentRegistration_CreditCardHolder,
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = { focusManager.moveFocus(FocusDirection.Next) }
            ),
            enabled = !isLoading,
            testTag = "textfield_AccountHolderName"
        )
        // maxLength 19 fits sixteen digits in four groups of CC_NUMBER_CHUNK_SIZE plus three
        // dashes, e.g. 1234-5678-9012-3456.
        RaldetecTextField(
            viewModel = viewModel.cardNumberViewModel,
            modifier = Modifier.fillMaxWidth(),
            labelRes = R.string.PaymentRegistration_CreditCardNumber,
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = { focusManager.moveFocus(FocusDirection.Next) }
            ),
            maxLength = CC_NUMBER_DIGITS_INCL_DASHES,
            enabled = !isLoading,
            testTag = "textfield_CardNumber"
        )
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
        ) {
            val (validUntil, cvc) = createRefs()

            // Fixed 144 dp width; maxLength 5 fits two digit pairs and the slash that
            // validUntilFormatter inserts, e.g. 12/25.
            RaldetecTextField(
                viewModel = viewModel.validUntilViewModel,
                modifier = Modifier
                    .width(144.dp)
                    .constrainAs(validUntil) {
                        start.linkTo(parent.start)
                    },
                labelRes = R.string.PaymentRegistration_CreditCardExpirationDate,
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(
                    onNext = { focusManager.moveFocus(FocusDirection.Next) }
                ),
                maxLength = CC_VALID_UNTIL_CHARS_INCL_SLASH,
                enabled = !isLoading,
                testTag = "textfield_ValidUntil"
            )
            // Linked from 16 dp after the expiry field to the parent end with fillToConstraints,
            // so it takes whatever width remains. It sets no imeAction; its Done action clears
            // focus.
            RaldetecTextField(
                viewModel = viewModel.cvcViewModel,
                modifier = Modifier.constrainAs(cvc) {
                    start.linkTo(validUntil.end, 16.dp)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                },
                labelRes = R.string.PaymentRegistration_CreditCardSecurityCode,
                keyboardActions = KeyboardActions(
                    onDone = { focusManager.clearFocus() }
                ),
                maxLength = 3,
                trailingIcon = {
                    if (isCvcTooltipVisible) {
                        // Composed before the icon inside the trailing slot, which anchors it.
                        CvcTooltip(
                            viewModel = viewModel,
                            modifier = Modifier,
                        )
                    }

                    IconButton(onClick = { viewModel.onCvcIconClicked() }) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_hilfe),
                            contentDescription = null,
                        )
                    }
                },
                enabled = !isLoading,
                testTag = "textfield_SecurityCode"
            )
        }
        HeightSpacer(40.dp)
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            val (verifyButton, cancelButton) = createRefs()
            // Linking start and end to the parent centres the button. On click, verification is
            // requested first, then clearFocus(true) forces focus off the fields.
            RaldetecButton(
                modifier = Modifier
                    .constrainAs(verifyButton) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .testTag("Submit"),
                style = RaldetecButtonStyle.PRIMARY,
                text = stringResource(R.string.PaymentRegistration_CreditCardInformation_Button_Submit),
                enabled = allTextFieldsValid,
                loading = isLoading,
                onClick = {
                    viewModel.onVerifyDataClicked()
                    focusManager.clearFocus(true)
                }
            )
            // Placed 16 dp below the submit button at full width, so TopCenter centres the cancel
            // text under it; the bottom padding adds 32 dp.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 32.dp)
                    .constrainAs(cancelButton) {
                        top.linkTo(verifyButton.bottom, 16.dp)
                    },
                contentAlignment = Alignment.TopCenter,
            ) {
                UnderlineTextBox(
                    Modifier.testTag("Cancel"),
                    { CancelButtonLambda.content() },
                    onClick = { viewModel.onCancelClicked() }
                )
            }
        }
        HeightSpacer(176.dp)
    }
}

/**
 * Draws the CVC help bubble in a Popup: a 200 dp box holding the tooltip string on the popup
 * background, with a 16 dp TriangleEdgeShape at its end edge. Tapping the bubble calls
 * onCvcIconClicked, as the icon does.
 */
@Composable
fun CvcTooltip(
    viewModel: CreditCardScreen.ViewModel,
    modifier: Modifier,
) {
    // Density turns the 200 dp into pixels, e.g. at density 3 the popup sits 600 px left of its
    // anchor.
    val density = LocalDensity.current.density
    // The offset is in pixels from the icon slot this popup is composed in: 200 dp to its left, and
    // y 0, where the tooltip's arrow meets the icon's centre. Dismissing the
    // popup calls the same toggle as the icon, so the view model decides whether it closes.
    Popup(
        offset = IntOffset(
            (-200 * density).toInt(),
            0
        ),
        onDismissRequest = { viewModel.onCvcIconClicked() }
    ) {
        val colors = ThemeColors()
        ConstraintLayout(
            modifier = modifier
                .clickable(onClick = { viewModel.onCvcIconClicked() })
                .width(200.dp)
                .testTag("tooltip_CVCInfo")

        ) {
            // The text box has an empty constraint block, so it sits at the top-left; the triangle
            // is linked to its end and top.
            val (text, triangle) = createRefs()
            Box(
                modifier = Modifier
                    .constrainAs(text) {
                    }
                    .background(colors.popupBackground, shape = RoundedCornerShape(CornerSize(5.dp)))
                    .padding(16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = stringResource(R.string.PaymentRegistration_CreditCardInformation_Tooltip),
                    color = colors.white,
                )
            }
            // Padding comes before background, so the 16 by 16 dp shape is drawn 16 dp below the
            // bubble's top rather than at its corner.
            Box(
                modifier = Modifier
                    .constrainAs(triangle) {
                        start.linkTo(text.end)
                        top.linkTo(text.top)
                    }
                    .padding(
                        top = 16.dp
                    )
                    .background(colors.popupBackground, shape = TriangleEdgeShape())
                    .height(16.dp)
                    .width(16.dp)
            )
        }
    }
}

/**
 * Suppresses the lint check because the field view model below is built with mutableStateOf
 * outside remember, a new one on every recomposition.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
@Preview
fun CreditCardScreenPreview() {
    val textFieldViewModel = RaldetecTextFieldViewModel(
        keyboardType = mutableStateOf(KeyboardType.Ascii),
        validator = holderNameValidator
    )

    // showCvcPopUp reads isFirst, which is true, so the preview opens with the tooltip shown;
    // onCvcIconClicked does nothing here, so it stays open.
    val isFirst = remember { mutableStateOf(true) }
    val isValid = remember { mutableStateOf(true) }
    val isLoading = remember { mutableStateOf(false) }

    CreditCardScreen(
        viewModel = object : CreditCardScreen.ViewModel {
            override val showCvcPopUp: State<Boolean>
                get() = isFirst
            override val loading: State<Boolean>
                get() = isLoading
            override val allTextFieldsValid: State<Boolean>
                get() = isValid

            override var onNavigate: (PaymentRegistration.NavDestination) -> Unit = {}

            // All four getters return one instance, so in the preview text typed into one field
            // appears in all four and is checked by the holder-name validator.
            override val holderViewModel: RaldetecTextFieldViewModel
                get() = textFieldViewModel
            override val validUntilViewModel: RaldetecTextFieldViewModel
                get() = textFieldViewModel
            override val cardNumberViewModel: RaldetecTextFieldViewModel
                get() = textFieldViewModel
            override val cvcViewModel: RaldetecTextFieldViewModel
                get() = textFieldViewModel

            override fun onCameraPermissionDeniedPermanently() {}

            override fun onCancelClicked() {}

            override fun onCardScanned(holderName: String?, number: String?, validUntil: String?) {}

            override fun onCvcIconClicked() {}

            override fun onScreenStarted() {}

            override fun onVerifyDataClicked() {}

            override fun stop() {}

            override fun trackScreen() {}
        }
    )
}
