/*
 * Builds the Compose screen where a user enters a card number, date of birth and zip code, accepts
 * the terms, and submits them to link a DeutschlandCard. All data and actions go through one
 * LinkingDeutschlandCard.ViewModel. The screen reads the model's State values, so it recomposes
 * when they change, and passes taps and keyboard actions back to the model's callbacks. While the
 * model reports that its state check is running, only a loading animation is shown; otherwise the
 * header, form and buttons appear. After the layout, success and failure dialogs are shown on the
 * hosting Activity based on the model's state.
 */
package de.raldetec.deutschlandcard.ui.account.link

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import de.raldetec.deutschlandcard.R
import de.raldetec.deutschlandcard.ui.account.DeutschlandCardNav
import raldetec.digital.app.compose.widget.LinkTextItem
import raldetec.digital.app.compose.widget.SwitchLinkItem
import raldetec.digital.app.compose.widget.textfield.RaldetecTextField
import raldetec.digital.app.compose.widget.textfield.RaldetecTextFieldViewModel
import raldetec.digital.theme.Theme
import raldetec.digital.theme.ThemeData
import raldetec.digital.theme.common.RaldetecButton
import raldetec.digital.theme.common.UnderlineTextBox
import raldetec.digital.theme.localTextStyles
import raldetec.digital.theme.localTheme
import raldetec.digital.theme.styles.RaldetecButtonStyle
import raldetec.digital.theme.util.HeightSpacer
import raldetec.digital.widget.LoadingAnimation

/**
 * Shows the terms-and-privacy switch with two tappable link phrases, terms first and privacy
 * second. The checked value comes from viewModel.switchAccepted, so the switch only changes when
 * the model updates that state after onSwitchClicked runs.
 */
@Composable
internal fun DCSwitchItem(
    onSwitchClicked: (Boolean) -> Unit,
    onTermsTextClicked: () -> Unit,
    onPrivacyTextClicked: () -> Unit,
    viewModel: LinkingDeutschlandCard.ViewModel
) {
    SwitchLinkItem(
        text = stringResource(id = R.string.DeutschlandCardRegistration_TermsAndPrivacyText_Android),
        linkItems = listOf(
            LinkTextItem(text = stringResource(id = R.string.DeutschlandCardRegistration_TermsLink_Text)) { onTermsTextClicked.invoke() },
            LinkTextItem(text = stringResource(id = R.string.DeutschlandCardRegistration_PrivacyLink_Text)) { onPrivacyTextClicked.invoke() }
        ),
        onCheckedChange = onSwitchClicked,
        checked = viewModel.switchAccepted.value,
    )
}

@Composable
fun LinkDeutschlandCardScreen(
    model: LinkingDeutschlandCard.ViewModel
) {
    // Used by every field's IME Next action to move focus to the next input, and by the submit
    // button to drop focus.
    val focusManager: FocusManager = LocalFocusManager.current
    val cardNumberViewModel = model.cardNumberTextViewModel
    val dateOfBirthViewModel = model.birthdayTextViewModel
    val zipCodeViewModel = model.zipCodeTextViewModel
    // Requires the composition's context to be an Activity; any other context makes this cast
    // throw. The Activity is needed only to host the result dialogs below.
    val activity = LocalContext.current as Activity
    // Remembered so the scroll position survives recomposition instead of resetting to the top.
    val scrollState = rememberScrollState()
    // Called in the composable body, so it runs on every recomposition of this screen, not just
    // once; the model's checkState has to tolerate repeated calls.
    model.checkState()

    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .testTag("screen_DeutschlandCardDetails"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // While checkForState is true, only the loading animation is composed and none of the form
        // fields exist.
        if (model.checkForState.value) {
            LoadingAnimation(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .width(dimensionResource(de.raldetec.app.R.dimen.Animation_Loading_Large)),
            )
        } else {

            Column(
                Modifier.background(localTheme.current.colors.dcPurple),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The Primary theme wraps only the header, so its styling does not reach the white
                // form section below.
                Theme(theme = ThemeData.Primary()) {
                    HeaderForTutorialScreen(resolveHeadline = R.string.Deutschlandcard_ConnectLineTop, resolveTitle = R.string.Deutschlandcard_ConnectLineBottom, "")
                }
            }


            Column(
                modifier = Modifier
                    .background(localTheme.current.colors.white)
                    .padding(horizontal = 24.dp, vertical = 32.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Card number field, limited to 10 characters. The Next action moves focus to the
                // following focusable, which is the date-of-birth field.
                RaldetecTextField(
                    labelRes = R.string.DeutschlandCardRegistration_AccountNumber,
                    modifier = Modifier.fillMaxWidth(),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(onNext = {
                        focusManager.moveFocus(
                            FocusDirection.Next
                        )
                    }),
                    maxLength = 10,
                    viewModel = cardNumberViewModel
                )

                // Places date of birth and zip code side by side. Each field is linked to the
                // other's edge, and both use fillToConstraints, so together they span the row. The
                // two 4 dp margins leave an 8 dp gap between them.
                ConstraintLayout(
                    Modifier
                        .fillMaxWidth()
                ) {
                    val (dateOfBirth, zipCode) = createRefs()
                    RaldetecTextField(
                        labelRes = R.string.DeutschlandCardRegistration_DateOfBirth,
                        modifier = Modifier.constrainAs(dateOfBirth) {
                            start.linkTo(parent.start)
                            end.linkTo(zipCode.start, margin = 4.dp)
                            top.linkTo(parent.top)
                            width = Dimension.fillToConstraints
                        },
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                        keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Next) }),
                        viewModel = dateOfBirthViewModel
                    )
                    // Zip code field, limited to 5 characters. Its Next action moves focus on to
                    // the next focusable after the form row.
                    RaldetecTextField(
                        labelRes = R.string.DeutschlandCardRegistration_ZIPCode,
                        modifier = Modifier.constrainAs(zipCode) {
                            start.linkTo(dateOfBirth.end, margin = 4.dp)
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                            width = Dimension.fillToConstraints
                        },
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                        keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Next) }),
                        maxLength = 5,
                        viewModel = zipCodeViewModel
                    )
                }

                HeightSpacer(height = 24.dp)
                // Forwards the switch and link taps straight to the model. The switch state itself
                // is read from the same model inside DCSwitchItem.
                DCSwitchItem(
                    onSwitchClicked = { model.onTermsAccepted(it) },
                    onTermsTextClicked = { model.onTermsTextClicked() },
                    onPrivacyTextClicked = { model.onPrivacyTextClicked() },
                    viewModel = model
                )
                Spacer(modifier = Modifier.height(32.dp))
                // Both enabled and loading come from model State, so the button follows the
                // model's validation and request progress without any local state.
                RaldetecButton(
                    style = RaldetecButtonStyle.PRIMARY,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = stringResource(id = R.string.Button_ConnectAccount),
                    enabled = model.submitButtonEnabled.value,
                    loading = model.loading.value,
                    onClick = {
                        model.onSubmitDataClicked()
                        focusManager.clearFocus(force = true)
                    }
                )
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    stringResource(id = R.string.DeutschlandCardRegistration_RegistrationText, ""),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    style = localTextStyles().footnote2.copy(textAlign = TextAlign.Center))

                // The Box centres the underlined text horizontally; tapping it calls the model's
                // onLinkClicked.
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    UnderlineTextBox(textView = {
                        Text(text = stringResource(id = R.string.DeutschlandCardRegistration_LinkText))
                    }, onClick = {
                        model.onLinkClicked()
                    })
                }
            }


        }
    }

    // This check runs during composition, outside the Column. It repeats on every recomposition
    // while linkedToCard stays true, so the model must reset the flag or guard against showing the
    // dialog twice.
    if (model.linkedToCard.value) {
        model.showRegistrationSuccessDialog(activity = activity)
    }

    // Zero means no error. Any other value is used as a string resource id for the failure
    // dialog's message, and it is likewise re-evaluated on each recomposition.
    if (model.errorId.value != 0) {
        model.showRegistraitionFailedDialog(activity = activity, messageResId = model.errorId.value)
    }
}

/**
 * Renders the screen in the IDE preview with a stub model. Every callback does nothing and every
 * state has a fixed value.
 */
@Preview
@Composable
fun LinkDeutschlandCardScreenPreview() {
    LinkDeutschlandCardScreen(model = object : LinkingDeutschlandCard.ViewModel {
        override fun showRegistrationSuccessDialog(activity: Activity) {
        }

        override fun showRegistraitionFailedDialog(activity: Activity, messageResId: Int) {
        }

        override fun onLinkClicked() {
        }

        override fun onCancelClicked() {
        }

        override fun onTermsAccepted(value: Boolean) {
        }

        override fun onSubmitDataClicked() {
        }

        override fun onTermsTextClicked() {
        }

        override fun onPrivacyTextClicked() {
        }

        override fun checkState() {
        }

        // Each getter builds a new RaldetecTextFieldViewModel on every access. This works here
        // only because the screen reads each property once per composition into a local.
        override val cardNumberTextViewModel: RaldetecTextFieldViewModel
            get() = RaldetecTextFieldViewModel()
        override val birthdayTextViewModel: RaldetecTextFieldViewModel
            get() = RaldetecTextFieldViewModel()
        override val zipCodeTextViewModel: RaldetecTextFieldViewModel
            get() = RaldetecTextFieldViewModel()
        // Each read returns a fresh mutableStateOf, so these values never change: the switch is
        // on, nothing is loading, no card is linked, there is no error, the form is shown, and the
        // button is enabled.
        override val switchAccepted: State<Boolean>
            get() = mutableStateOf(true)
        override val loading: State<Boolean>
            get() = mutableStateOf(false)
        override val linkedToCard: State<Boolean>
            get() = mutableStateOf(false)
        override val errorId: State<Int>
            get() = mutableStateOf(0)
        override val checkForState: State<Boolean>
            get() = mutableStateOf(false)
        override val submitButtonEnabled: State<Boolean>
            get() = mutableStateOf(true)

        // The no-op navigation callback satisfies the interface; the screen itself never calls
        // onNavigate.
        override var onNavigate: (DeutschlandCardNav.NavDestination) -> Unit = {}
    })
}
