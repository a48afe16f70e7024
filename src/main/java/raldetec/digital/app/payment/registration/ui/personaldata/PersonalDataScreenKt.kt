/*
 * Builds the personal-data step of payment registration with Jetpack Compose: a salutation radio
 * group, name, street and number, postal code and city, mobile phone and birthdate fields, and a
 * bottom bar with Next or Save and Cancel. Each text field is bound to its own
 * RaldetecTextFieldViewModel exposed by PersonalDataScreen.ViewModel, and button state and
 * salutation selection are read from that ViewModel's Compose state. PersonalDataScreen registers
 * the debug-mode callback, pushes edit mode into the ViewModel once, and hands the optional cursor
 * position from the nav args to PersonalDataScreenContent. The content then requests initial focus
 * on the field named by that cursor position, reports keyboard visibility to the ViewModel on
 * every recomposition, and calls onScreenEntered once. A preview composable drives the screen with
 * a stub ViewModel.
 */
package raldetec.digital.app.payment.registration.ui.personaldata

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.LocalWindowInsets
import raldetec.digital.app.compose.widget.ContentTemplate
import raldetec.digital.app.compose.widget.BottomBarTemplate
import raldetec.digital.app.compose.widget.textfield.RaldetecTextField
import raldetec.digital.app.compose.widget.textfield.RaldetecTextFieldViewModel
import raldetec.digital.app.payment.registration.R
import raldetec.digital.app.payment.registration.ui.PaymentRegistration
import raldetec.digital.app.payment.registration.ui.LocalRegistrationScope
import raldetec.digital.theme.LocalTheme
import raldetec.digital.theme.common.RaldetecButton
import raldetec.digital.theme.common.UnderlineTextBox
import raldetec.digital.theme.raldetecRadioButtonColors
import raldetec.digital.theme.styles.RaldetecButtonStyle
import raldetec.digital.theme.util.HeightSpacer
import raldetec.digital.theme.util.HorizontalSpacer

/**
 * Shares the ViewModel with the form, so the button and the keyboard Send action on the birthdate
 * field both end in onNextButtonClicked.
 */
@Composable
fun PersonalDataBottomBar(
    viewModel: PersonalDataScreen.ViewModel,
    isEditMode: Boolean
) {
    BottomBarTemplate {
        HeightSpacer(height = 16.dp)
        // The label is Save in edit mode and Next otherwise. Because enabled reads
        // nextButtonEnabled.value during composition, the button recomposes whenever the ViewModel
        // changes that state.
        RaldetecButton(
            modifier = Modifier.testTag(tag = PersonalDataTestTag.SEND_BUTTON),
            text = if (isEditMode) stringResource(id = R.string.Button_Save) else stringResource(id = R.string.Button_Next),
            enabled = viewModel.nextButtonEnabled.value,
            style = RaldetecButtonStyle.PRIMARY,
            onClick = { viewModel.onNextButtonClicked() },
        )
        HeightSpacer(height = 16.dp)
        // Cancel is only forwarded to onCancelClicked; this composable does no navigation or
        // clearing itself.
        UnderlineTextBox(
            testTag = PersonalDataTestTag.cancel,
            textView = {
                Text(
                    text = stringResource(id = R.string.Button_Cancel),
                    style = LocalTheme.current.textStyles.caption1
                )
            },
            onClick = { viewModel.onCancelClicked() },
        )
    }
}

/**
 * isEditMode defaults to false. A null navArgs passes a null cursor position to the content, which
 * then focuses the street row.
 */
@Composable
fun PersonalDataScreen(
    viewModel: PersonalDataScreen.ViewModel,
    isEditMode: Boolean = false,
    navArgs: PersonalDataNavArgs?
) {
    Box(
        modifier = Modifier.testTag(tag = PersonalDataTestTag.screen),
        contentAlignment = Alignment.TopStart
    ) {

        val scope = LocalRegistrationScope.current
        // This runs on every recomposition of the Box, so the registration scope receives a fresh
        // reference to onDeveloperModeClicked each time instead of once.
        scope.setOnDebugModeClicked(viewModel::onDeveloperModeClicked)

        // With the key Unit, the effect runs only when the Box first enters composition. A later
        // recomposition with a different isEditMode still changes the button label but is not
        // forwarded to setEditMode.
        LaunchedEffect(Unit) {
            viewModel.setEditMode(isEditMode)
        }

        // navArgs?.cursorPosition is null both when navArgs is null and when it carries no
        // position.
        PersonalDataScreenContent(viewModel, isEditMode, cursorInitialPosition = navArgs?.cursorPosition)
    }
}

/**
 * Attaches the requester only when condition is true, so at most one place holds
 * initialFocusRequester. Of the cursor positions, the content below only checks FIRST_NAME, STREET
 * and PHONE.
 */
fun applyFocusRequester(
    modifier: Modifier,
    condition: Boolean,
    focusRequester: FocusRequester,
) = if (condition) modifier
    .focusRequester(focusRequester = focusRequester) else modifier

/**
 * Renders the whole form inside ContentTemplate and wires keyboard Next actions so focus walks
 * down the fields in visual order.
 */
@Composable
fun PersonalDataScreenContent(
    viewModel: PersonalDataScreen.ViewModel,
    isEditMode: Boolean,
    cursorInitialPosition: PersonalDataCursorPosition? = PersonalDataCursorPosition.STREET,
) {

    // The STREET default on the parameter only applies when the argument is omitted.
    // PersonalDataScreen always passes a value, possibly null, so the null case is mapped here as
    // well; for example, navArgs = null gives null, which becomes STREET.
    val safeCursorInitialPosition: PersonalDataCursorPosition =
        cursorInitialPosition ?: PersonalDataCursorPosition.STREET

    // On each recomposition, the content lambda first clears focus when the IME is hidden and the
    // ViewModel reports that the keyboard was initially visible. Only after that check does it
    // report the current IME visibility through onKeyboardVisibilityChanged, so the check reads
    // the ViewModel state from before this report.
    ContentTemplate(
        headlineText = stringResource(id = R.string.PaymentRegistration_PersonalData),
        subtitle = stringResource(id = R.string.PaymentRegistration_PersonalInformation_Description),
        content = {
            val focusManager = LocalFocusManager.current
            val initialFocusRequester = remember { FocusRequester() }

            val windowInsets = LocalWindowInsets.current
            var keyboardWasVisible by remember { mutableStateOf(true) }
            if (windowInsets.ime.isVisible) keyboardWasVisible = true

            // Drop the focus once the keyboard has been closed
            if (!windowInsets.ime.isVisible && viewModel.wasKeyboardInitiallyVisible.value && keyboardWasVisible) focusManager.clearFocus(
                force = true
            )

            viewModel.onKeyboardVisibilityChanged(windowInsets.ime.isVisible)

            LaunchedEffect(Unit) {
                // For STREET the requester sits on the Row that wraps the street and number fields
                // rather than on a text field itself. For FIRST_NAME and PHONE it sits directly on
                // those fields.
                initialFocusRequester.requestFocus()
                // Called once per entry into composition, after the focus request has been issued.
                viewModel.onScreenEntered()
            }

            Text(
                text = stringResource(id = R.string.UserRegistration_Step1_Salutation_Title),
                style = LocalTheme.current.textStyles.footnote1,
                modifier = Modifier.padding(top = 16.dp)
            )

            Row(
                modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(24.dp),
            ) {
                // Produces one clickable row per item, in list order. Both the row's clickable and
                // its RadioButton call setSelectedSalutationItem, so tapping either the label or
                // the button selects the item.
                viewModel.salutationItems.value.forEach { item ->

                    Row(
                        modifier = Modifier
                            .clickable(
                                indication = ripple(bounded = false),
                                interactionSource = remember { MutableInteractionSource() },
                                onClick = { viewModel.setSelectedSalutationItem(salutationItem = item) }
                            )
                            .testTag(tag = item.testTag),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        // Uses equality with the selected item; while selectedSalutationItem is
                        // null, no button appears selected.
                        RadioButton(
                            selected = viewModel.selectedSalutationItem.value == item,
                            colors = raldetecRadioButtonColors(),
                            onClick = { viewModel.setSelectedSalutationItem(salutationItem = item) },
                        )

                        // item.text is used as a string resource id. The label is centred
                        // vertically against the radio button while the row itself aligns to the
                        // top.
                        Text(
                            text = stringResource(id = item.text),
                            style = LocalTheme.current.textStyles.body2,
                            modifier = Modifier
                                .padding(start = 8.dp)
                                .align(Alignment.CenterVertically)
                        )
                    }
                }
            }

            RaldetecTextField(
                labelRes = R.string.PaymentRegistration_FirstName,
                modifier = applyFocusRequester(
                    Modifier.fillMaxWidth(),
                    condition = (safeCursorInitialPosition == PersonalDataCursorPosition.FIRST_NAME),
                    focusRequester = initialFocusRequester
                ),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(
                    onNext = {
                        focusManager.moveFocus(
                            focusDirection = FocusDirection.Down
                        )
                    }
                ),
                viewModel = viewModel.foreNameViewModel,
                testTag = PersonalDataTestTag.vorname,
            )

            RaldetecTextField(
                labelRes = R.string.PaymentRegistration_LastName,
                modifier = Modifier
                    .fillMaxWidth(),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(
                    onNext = {
                        focusManager.moveFocus(
                            focusDirection = FocusDirection.Down
                        )
                    }
                ),
                viewModel = viewModel.nameViewModel,
                testTag = PersonalDataTestTag.nachname,
            )

            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
                modifier = applyFocusRequester(
                    Modifier.fillMaxWidth(),
                    condition = (safeCursorInitialPosition == PersonalDataCursorPosition.STREET),
                    focusRequester = initialFocusRequester
                )
            ) {
                // Weight 1f lets the street field take all width left after the 16 dp spacer and
                // the 64 dp number field. Its Next action moves focus right to the number field.
                RaldetecTextField(
                    labelRes = R.string.PaymentRegistration_Street,
                    modifier = Modifier.weight(1f),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(
                        onNext = {
                            focusManager.moveFocus(focusDirection = FocusDirection.Right)
                        }
                    ),
                    viewModel = viewModel.streetViewModel,
                    testTag = PersonalDataTestTag.street,
                )

                HorizontalSpacer(width = 16.dp)

                // Next moves focus Left and then Down. From the number field this returns to the
                // street column and then drops to the postal code row, instead of moving down from
                // the narrow number column.
                RaldetecTextField(
                    labelRes = R.string.PaymentRegistration_StreetNumber,
                    modifier = Modifier.width(64.dp),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(
                        onNext = {
                            focusManager.moveFocus(focusDirection = FocusDirection.Left)
                            focusManager.moveFocus(focusDirection = FocusDirection.Down)
                        }
                    ),
                    viewModel = viewModel.streetNoViewModel,
                    testTag = PersonalDataTestTag.streetNumber,
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The postal code field has a fixed 120 dp width, and Next moves right to the city
                // field.
                RaldetecTextField(
                    labelRes = R.string.PaymentRegistration_PostalCode,
                    modifier = Modifier
                        .width(120.dp),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(
                        onNext = {
                            focusManager.moveFocus(focusDirection = FocusDirection.Right)
                        }
                    ),
                    viewModel = viewModel.zipCodeViewModel,
                    testTag = PersonalDataTestTag.zip,
                )

                HorizontalSpacer(16.dp)

                // The city field is sized to its intrinsic max width rather than filling the rest
                // of the row. Next moves down to the phone field.
                RaldetecTextField(
                    labelRes = R.string.PaymentRegistration_City,
                    modifier = Modifier
                        .width(IntrinsicSize.Max),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(
                        onNext = {
                            focusManager.moveFocus(
                                focusDirection = FocusDirection.Down
                            )
                        }
                    ),
                    viewModel = viewModel.cityViewModel,
                    testTag = PersonalDataTestTag.city,
                )
            }

            RaldetecTextField(
                labelRes = R.string.PaymentRegistration_MobilePhone,
                modifier = applyFocusRequester(
                    Modifier.fillMaxWidth(),
                    condition = (safeCursorInitialPosition == PersonalDataCursorPosition.PHONE),
                    focusRequester = initialFocusRequester
                ),
                leadingIcon = { Text(text = "+49") },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(
                    onNext = {
                        focusManager.moveFocus(
                            focusDirection = FocusDirection.Down
                        )
                    }
                ),
                viewModel = viewModel.phoneNumberViewModel,
                testTag = PersonalDataTestTag.phoneNumber,
            )

            RaldetecTextField(
                labelRes = R.string.PaymentRegistration_Birthdate,
                modifier = Modifier
                    .fillMaxWidth(),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                keyboardActions = KeyboardActions(
                    onSend = {
                        focusManager.clearFocus()
                        if (viewModel.nextButtonEnabled.value) {
                            // The keyboard Send action first clears focus and then submits only
                            // when nextButtonEnabled is true. With that state false, Send just
                            // closes the keyboard.
                            viewModel.onNextButtonClicked()
                        }
                    }
                ),
                viewModel = viewModel.birthdayViewModel,
                testTag = "textfield_Birthday"
            )

            PersonalDataBottomBar(
                viewModel = viewModel,
                isEditMode = isEditMode,
            )
        },
    )
}

/**
 * Shows the screen outside edit mode with null navArgs, so initial focus goes to the street row.
 */
@Composable
@Preview
fun PersonalDataScreenPrev() {
    PersonalDataScreen(
        object : PersonalDataScreen.ViewModel {
            // Navigation requests from the preview are ignored.
            override var onNavigate: (PaymentRegistration.NavDestination) -> Unit = {}

            // Like nextButtonEnabled and selectedSalutationItem, this getter builds a new
            // mutableStateOf on every read. Writes through one read are therefore not visible to
            // the next read.
            override val wasKeyboardInitiallyVisible: MutableState<Boolean>
                get() = mutableStateOf(true)

            override val nextButtonEnabled: MutableState<Boolean>
                get() = mutableStateOf(true)

            // Lists every SalutationItem value in ascending order field, which fixes the
            // left-to-right order of the radio buttons.
            override val salutationItems: State<List<PersonalDataViewModel.SalutationItem>>
                get() = mutableStateOf<List<PersonalDataViewModel.SalutationItem>>(
                    PersonalDataViewModel.SalutationItem.values()
                        .toList()
                        .sortedBy { it.order }
                )

            // Starts with no salutation selected.
            override val selectedSalutationItem: MutableState<PersonalDataViewModel.SalutationItem?>
                get() = mutableStateOf<PersonalDataViewModel.SalutationItem?>(
                    null
                )

            override fun onScreenEntered() {}

            override fun onCancelClicked() {}

            override fun onDeveloperModeClicked() {}

            override fun onKeyboardVisibilityChanged(isKeyBoardVisible: Boolean) {}

            // All eight field getters return this one instance, so every field in the preview
            // shares whatever state it holds.
            val textFieldRaldetecViewModel = RaldetecTextFieldViewModel()

            override val foreNameViewModel: RaldetecTextFieldViewModel
                get() = textFieldRaldetecViewModel

            override val nameViewModel: RaldetecTextFieldViewModel
                get() = textFieldRaldetecViewModel

            override val streetViewModel: RaldetecTextFieldViewModel
                get() = textFieldRaldetecViewModel

            override val streetNoViewModel: RaldetecTextFieldViewModel
                get() = textFieldRaldetecViewModel

            override val zipCodeViewModel: RaldetecTextFieldViewModel
                get() = textFieldRaldetecViewModel

            override val cityViewModel: RaldetecTextFieldViewModel
                get() = textFieldRaldetecViewModel

            override val phoneNumberViewModel: RaldetecTextFieldViewModel
                get() = textFieldRaldetecViewModel

            override val birthdayViewModel: RaldetecTextFieldViewModel
                get() = textFieldRaldetecViewModel

            override fun onNextButtonClicked() {}

            override fun setSelectedSalutationItem(salutationItem: PersonalDataViewModel.SalutationItem) {
                // The getter returns a new state object here, so the value written is not the one
                // the RadioButton reads on the next composition.
                selectedSalutationItem.value = salutationItem
            }

            // Edit mode is not stored, so the preview ViewModel keeps no record of it.
            override fun setEditMode(active: Boolean) {}

            // No-op screen tracking for the preview.
            override fun trackScreen() {}
        },
        isEditMode = false,
        navArgs = null,
    )
}
