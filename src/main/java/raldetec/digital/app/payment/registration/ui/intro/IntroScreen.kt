/*
 * Shows the intro to payment registration: a full-screen cropped background image with a themed
 * gradient panel at the bottom holding a title, a description, a register button and a
 * register-later link. The composable reads only the loading state and forwards clicks to its view
 * model. It also calls trackScreen and onEnteredScreen once when the screen enters composition. A
 * preview supplies a no-op view model.
 */
package raldetec.digital.app.payment.registration.ui.intro

import androidx.compose.runtime.State
import raldetec.digital.app.payment.registration.ui.PaymentRegistration
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.raldetec.extensions.gradientBackground
import raldetec.digital.app.payment.registration.R
import raldetec.digital.theme.HandleStatusBarTransparency
import raldetec.digital.theme.LocalTheme
import raldetec.digital.theme.Theme
import raldetec.digital.theme.ThemeData
import raldetec.digital.theme.common.RaldetecButton
import raldetec.digital.theme.common.UnderlineTextBox
import raldetec.digital.theme.localTextStyles
import raldetec.digital.theme.styles.RaldetecButtonStyle
import raldetec.digital.theme.util.HeightSpacer

/**
 * Contract the composable needs; onNavigate and trackScreen come from the shared
 * PaymentRegistration view model, as the preview's overrides show.
 */
interface IntroScreen {
    interface ViewModel : PaymentRegistration.ViewModel {
        fun onEnteredScreen()
        fun onRegisterClicked()
        fun onFinish()
        /**
         * Read by the register button; reading its value during composition makes the button
         * recompose whenever loading changes.
         */
        val loading: State<Boolean>
    }
}

@Composable
fun IntroScreen(viewModel: IntroScreen.ViewModel) {
    HandleStatusBarTransparency(true)
    // Keyed on Unit, so it runs once per entry into composition and not on recomposition; screen
    // tracking is reported before onEnteredScreen.
    LaunchedEffect(key1 = Unit) {
        viewModel.trackScreen()
        viewModel.onEnteredScreen()
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .testTag("screen_PaymentIntro")
    ) {
        // Drawn first, so the panel below is layered on top of it; Crop scales the image to fill
        // the box and trims any overflow.
        Image(
            modifier = Modifier.fillMaxSize(),
            painter = painterResource(R.drawable.android_onboarding),
            contentDescription = "",
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )
        // Everything inside uses the primary theme, so LocalTheme colors and localTextStyles here
        // resolve from it.
        Theme(ThemeData.Primary()) {
            // Aligned to the bottom of the Box, so it covers only the lower part of the image; its
            // height follows its content.
            Column(
                modifier = Modifier
                    .gradientBackground(
                        listOf(
                            LocalTheme.current.colors.backgroundGradientStart,
                            LocalTheme.current.colors.backgroundGradientEnd
                        ), 225f
                    )
                    .align(Alignment.BottomCenter)
                    .padding(
                        start = 24.dp, top = 32.dp, end = 24.dp, bottom = 40.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.PaymentRegistration_Intro_Title),
                    style = localTextStyles().h2
                )
                HeightSpacer(16.dp)
                Text(
                    text = stringResource(R.string.PaymentRegistration_Intro_Description),
                    modifier = Modifier.testTag(IntroScreenTestTags.TAG_PAYMENT_DESCRIPTION_TEXT),
                    style = localTextStyles().body2
                )
                HeightSpacer(24.dp)
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The test tags on this button and on the link below are plain strings, unlike
                    // the description's IntroScreenTestTags constant, so UI tests must match them
                    // literally.
                    RaldetecButton(
                        style = RaldetecButtonStyle.PRIMARY,
                        modifier = Modifier.testTag("Register"),
                        text = stringResource(R.string.PaymentRegistration_Intro_Button_Confirm),
                        loading = viewModel.loading.value
                    ) {
                        viewModel.onRegisterClicked()
                    }
                    HeightSpacer(24.dp)
                    // Tapping calls onFinish, which leaves the flow without registering now.
                    UnderlineTextBox(
                        modifier = Modifier.testTag("RegisterLater"),
                        { Text("Jetzt später einrichten") }
                    ) {
                        viewModel.onFinish()
                    }
                }
            }
        }
    }
}

@Composable
@Preview
fun IntroScreenPreview() {
    // Anonymous no-op view model, so the preview renders without injection or navigation.
    IntroScreen(object : IntroScreen.ViewModel {
        override var onNavigate: (PaymentRegistration.NavDestination) -> Unit = {}
        // Returns a new false state on each read, which is enough for a static preview where
        // loading never changes.
        override val loading: MutableState<Boolean>
            get() = mutableStateOf(false)
        override fun trackScreen() {}
        override fun onEnteredScreen() {}
        override fun onRegisterClicked() {}
        override fun onFinish() {}
    })
}
