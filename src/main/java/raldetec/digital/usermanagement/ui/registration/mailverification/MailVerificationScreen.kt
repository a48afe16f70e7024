/*
 * Defines a mail-verification screen as a ViewModel contract plus a sealed UiState, and renders it
 * with a composable that reads uiState on every recomposition. The composable calls onCreate and
 * trackScreen once, then forwards resume, pause and destroy lifecycle events. Clicks on the bottom
 * button go to onOpenMailsClicked or onLoginClicked depending on the state. The navigation icon
 * does not leave directly: it sets local state that shows a confirmation dialog, and only that
 * dialog's cancel button calls onCloseClicked. A preview drives the composable with a stub
 * ViewModel fixed in the error state.
 */
package raldetec.digital.usermanagement.ui.registration.mailverification

import androidx.compose.runtime.State
import raldetec.digital.usermanagement.ui.UserManagement
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.Lifecycle
import raldetec.digital.app.compose.dialog.ThemeDialog
import raldetec.digital.app.compose.dialog.TwoVerticalButton
import raldetec.digital.app.compose.lifecycle.OnLifecycleEvent
import raldetec.digital.app.compose.widget.ContentTemplate
import raldetec.digital.theme.common.RaldetecButton
import raldetec.digital.theme.styles.RaldetecButtonStyle
import raldetec.digital.usermanagement.R
import raldetec.digital.usermanagement.ui.LocalRegistrationScope
import raldetec.digital.usermanagement.ui.registration.mailverification.MailVerificationScreen.UiState
import raldetec.digital.usermanagement.ui.registration.mailverification.MailVerificationScreen.ViewModel
import raldetec.digital.widget.LoadingAnimation

public interface MailVerificationScreen {
    /**
     * Because uiState is a Compose State, any new value makes the screen recompose and switch its
     * headline, body, button and spinner.
     */
    public interface ViewModel : UserManagement.ViewModel {
        public val uiState: State<UiState>

        public fun onCreate()

        public fun onResume()

        public fun onPause()

        public fun onDestroy()

        public fun onOpenMailsClicked()

        public fun onLoginClicked()

        public fun onCloseClicked()
    }

    /**
     * Loading shows the headline, an empty body and a spinner. Pending shows the headline and a
     * body that includes the email. VpLoginError swaps the headline and body for failure texts and
     * the button for a login button.
     */
    public sealed class UiState {
        public object Loading : UiState()

        public class Pending public constructor(
            public val email: String,
        ) : UiState()

        public object VpLoginError : UiState()
    }
}

@Composable
fun MailVerificationScreen(viewModel: ViewModel) {
    // Kept with remember, so it survives recomposition but not configuration changes, because it
    // is not rememberSaveable.
    val showCancelDialog = remember { mutableStateOf(false) }

    // Registered again on each composition, so the scope's handler always points at this screen's
    // dialog flag.
    LocalRegistrationScope.current.setOnNavigationIconClicked {
        showCancelDialog.value = true
    }

    // The Unit key runs this block once per entry into composition, and onCreate always runs
    // before trackScreen.
    LaunchedEffect(Unit) {
        viewModel.onCreate()
        viewModel.trackScreen()
    }
    // Only these three events reach the ViewModel; every other event, such as ON_START, is
    // ignored.
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> viewModel.onResume()
            Lifecycle.Event.ON_PAUSE -> viewModel.onPause()
            Lifecycle.Event.ON_DESTROY -> viewModel.onDestroy()
            else -> Unit // no-op for any other events
        }
    }

    // OK only hides the dialog. Cancel calls onCloseClicked but does not reset the flag itself.
    if (showCancelDialog.value) {
        ThemeDialog(
            title = stringResource(id = R.string.UserRegistration_Pending_Dialog_Title),
            sequence = stringResource(id = R.string.UserRegistration_Pending_Dialog_Message),
            onDismissRequest = { showCancelDialog.value = false },
            actions = {
                TwoVerticalButton(
                    primaryText = stringResource(id = R.string.Button_Ok),
                    secondaryText = stringResource(id = R.string.Button_Cancel),
                    primaryOnClick = { showCancelDialog.value = false },
                    secondaryOnClick = { viewModel.onCloseClicked() },
                )
            }
        )
    }

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .testTag("screen_MailVerification"),
        bottomBar = {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 24.dp)
            ) {
                // Both button branches use the same constraints, so the button's position stays
                // the same when the state changes.
                val (buttonRef, buttonAnchorRef) = createRefs()

                // Only VpLoginError shows the login button; Loading and Pending both show the
                // open-mails button.
                if (viewModel.uiState.value is UiState.VpLoginError) {
                    RaldetecButton(
                        modifier = Modifier
                            .width(164.dp)
                            .constrainAs(buttonRef) {
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                                top.linkTo(parent.top)
                                bottom.linkTo(buttonAnchorRef.top)
                                width = Dimension.wrapContent
                            },
                        style = RaldetecButtonStyle.PRIMARY,
                        text = stringResource(id = R.string.Login_Title),
                        onClick = { viewModel.onLoginClicked() },
                    )
                } else {
                    // Only this button carries the "OpenEmailApp" tag, which matches
                    // MailVerificationScreenTestTag.OPEN_EMAIL_BTN.
                    RaldetecButton(
                        modifier = Modifier
                            .testTag("OpenEmailApp")
                            .width(164.dp)
                            .constrainAs(buttonRef) {
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                                top.linkTo(parent.top)
                                bottom.linkTo(buttonAnchorRef.top)
                                width = Dimension.wrapContent
                            },
                        style = RaldetecButtonStyle.PRIMARY,
                        text = stringResource(id = R.string.UserRegistration_MailVerification_OpenMailsButton_Title),
                        onClick = { viewModel.onOpenMailsClicked() },
                    )
                }
            }
        }
    ) {
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            //  show headline and text for each UI state
            val headline = when (viewModel.uiState.value) {
                is UiState.Pending,
                UiState.Loading -> stringResource(R.string.UserRegistration_MailVerification_Headline)

                is UiState.VpLoginError -> stringResource(R.string.UserRegistration_Failed_Title)
            }

            // Binding the state to a name smart-casts Pending, so its email can fill the format
            // argument of the body string.
            val text = when (val state = viewModel.uiState.value) {
                is UiState.Pending -> stringResource(R.string.UserRegistration_MailVerification_Body, state.email)
                is UiState.VpLoginError -> stringResource(R.string.UserRegistration_Failed_Description)
                // No body text while loading.
                UiState.Loading -> ""
            }

            ContentTemplate(
                modifier = Modifier.fillMaxWidth(),
                headlineText = headline,
                subtitle = text,
            ) {}

            // Compares against the object by equality. The Box lets this full-size centred column
            // lay the spinner over the template, 64dp below the top padding.
            if (viewModel.uiState.value == UiState.Loading) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    LoadingAnimation(
                        Modifier
                            .width(dimensionResource(id = de.raldetec.app.R.dimen.Animation_Loading_Large))
                            .padding(top = 64.dp)
                    )
                }
            }
        }
    }
}

//region Preview

@Preview
@Composable
fun MailVerificationScreenPreview() {
    // Starts in VpLoginError, so the preview shows the failure texts and the login button instead
    // of the open-mails button.
    val state = remember { mutableStateOf<UiState>(UiState.VpLoginError) }
    MailVerificationScreen(
        viewModel = object : ViewModel {
            override val uiState: State<UiState>
                get() = state
            // Required by UserManagement.ViewModel; the no-op lambda means the preview never
            // navigates.
            override var onNavigate: (UserManagement.NavDestination) -> Unit = {}

            override fun onCreate() {}
            override fun onCloseClicked() {}
            override fun onLoginClicked() {}
            override fun onOpenMailsClicked() {}
            override fun onResume() {}
            override fun onPause() {}
            override fun onDestroy() {}
        }
    )
}

//endregion
