/*
 * Declares the contract for the biometric setup step and lays that step out in Compose. The screen
 * calls onScreenStarted once when it enters composition, then reads viewModel.state on each
 * recomposition: Asking offers setup and skip buttons, and any other state shows a single Next
 * button. Clicks and the bottom Cancel box only forward to the view model, which decides on events
 * and navigation. The testTag strings repeat the values in SetupBiometricAuthScreenTestTag, so
 * both must change together.
 */
package raldetec.digital.app.payment.registration.ui.setupbiometricauth

import androidx.compose.runtime.State
import raldetec.digital.app.payment.registration.ui.PaymentRegistration
import javax.crypto.Cipher
import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import raldetec.digital.app.payment.registration.R
import raldetec.digital.theme.LocalTheme
import raldetec.digital.theme.common.RaldetecButton
import raldetec.digital.theme.common.UnderlineTextBox
import raldetec.digital.theme.styles.RaldetecButtonStyle
import raldetec.digital.theme.util.HeightSpacer

interface SetupBiometricAuthScreen {
    /**
     * The cipher callbacks report whether creating the encryption cipher worked, and stop cancels
     * the encryption started from onEncryptionCipherCreated.
     */
    interface ViewModel : PaymentRegistration.ViewModel {
        val state: State<SetupBiometricAuthState>
        fun onCancelClicked()
        fun onContinueClicked()
        fun onDoNotUseFingerPrintClicked()
        fun onEncryptionCipherCreated(cipher: Cipher)
        fun onEncryptionCipherCreationFailed()
        fun onScreenStarted(editMode: Boolean)
        fun onUseFingerPrintClicked()
        fun stop()
    }

}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
@Suppress("detekt.FunctionNaming", "detekt.LongMethod")
fun SetupBiometricAuthScreen(viewModel: SetupBiometricAuthScreen.ViewModel, editMode: Boolean = false) {
    // Keyed on Unit, so it runs once each time the screen enters composition rather than on every
    // recomposition; a later change to editMode is not passed on.
    LaunchedEffect(Unit) { viewModel.onScreenStarted(editMode) }

    // The content lambda ignores the padding the Scaffold passes in, which the lint suppression
    // above covers.
    Scaffold(
        modifier = Modifier.testTag("screen_BiometricData"),
        bottomBar = {
            Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                UnderlineTextBox(
                    Modifier.testTag("Cancel"),
                    { Text(stringResource(R.string.Button_Cancel_Payment)) },
                ) { viewModel.onCancelClicked() }

                HeightSpacer(32.dp)
            }
        },
    ) {
        // Reading the State value here makes this content recompose whenever the view model
        // changes the state.
        val state = viewModel.state.value

        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 24.dp, end = 24.dp),
        ) {
            // All seven refs are created on every pass, though each branch places only some; the
            // Image's bottom constraint picks the ref placed by the current branch.
            val (title, subtitle, image, fingerprintButton, skipButton, continueButton, spacer) = createRefs()

            // Localized word passed as a format argument into the title, the subtitle and both
            // Asking button labels.
            val fingerprint = stringResource(R.string.PaymentRegistration_Biometric_Fingerprint)

            Text(
                text = stringResource(R.string.PaymentRegistration_Biometric_Setup_Title, fingerprint),
                modifier = Modifier.constrainAs(title) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top, 64.dp)
                },
                style = LocalTheme.current.textStyles.h2,
            )

            Text(
                text = stringResource(R.string.PaymentRegistration_Biometric_Setup_Subtitle, fingerprint),
                modifier = Modifier.constrainAs(subtitle) {
                    start.linkTo(parent.start)
                    top.linkTo(title.bottom, 32.dp)
                },
                style = LocalTheme.current.textStyles.body2,
            )

            // Asking stacks two buttons from the bottom: skip sits 80dp above the bottom edge and
            // the setup button 16dp above skip.
            if (state == SetupBiometricAuthState.Asking) {
                RaldetecButton(
                    text = stringResource(R.string.PaymentRegistration_Biometric_Setup_Button_Skip, fingerprint),
                    onClick = { viewModel.onDoNotUseFingerPrintClicked() },
                    style = RaldetecButtonStyle.SECONDARY,
                    modifier = Modifier
                        .testTag("ContinueWithoutBiometric")
                        .constrainAs(skipButton) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            bottom.linkTo(parent.bottom, 80.dp)
                        },
                )

                RaldetecButton(
                    text = stringResource(R.string.PaymentRegistration_Biometric_Setup_Button_Setup, fingerprint),
                    onClick = { viewModel.onUseFingerPrintClicked() },
                    style = RaldetecButtonStyle.PRIMARY,
                    modifier = Modifier
                        .testTag("UseFingerprint")
                        .constrainAs(fingerprintButton) {
                            start.linkTo(skipButton.start)
                            end.linkTo(skipButton.end)
                            bottom.linkTo(skipButton.top, 16.dp)
                            // fillToConstraints between skip's start and end makes the setup
                            // button exactly as wide as the skip button.
                            width = Dimension.fillToConstraints
                        },
                )
            } else {
                // The 48dp spacer sits 16dp above Next and gives the Image a bottom anchor,
                // keeping a gap between the picture and the button.
                Spacer(
                    Modifier
                        .height(48.dp)
                        .constrainAs(spacer) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            bottom.linkTo(continueButton.top, 16.dp)
                        },
                )

                RaldetecButton(
                    text = stringResource(R.string.Button_Next),
                    onClick = { viewModel.onContinueClicked() },
                    style = RaldetecButtonStyle.PRIMARY,
                    modifier = Modifier.constrainAs(continueButton) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom, 80.dp)
                    },
                )
            }

            Image(
                painter = painterResource(R.drawable.img_touchid),
                contentDescription = null,
                modifier = Modifier.constrainAs(image) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(subtitle.bottom)
                    // The Image is centred horizontally and spans from the subtitle down to
                    // whichever element tops the bottom group in the current state.
                    bottom.linkTo(if (state == SetupBiometricAuthState.Asking) fingerprintButton.top else spacer.top)
                },
            )
        }
    }
}
