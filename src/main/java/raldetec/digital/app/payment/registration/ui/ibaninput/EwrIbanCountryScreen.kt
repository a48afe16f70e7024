/*
 * Describes and draws the screen explaining mobile payment for EWR countries, inside the shared
 * payment content template. The ViewModel interface gives no-op defaults for its four screen
 * hooks, so an implementation overrides only the ones it uses. The composable calls
 * onScreenEntered on first composition and routes the two link taps and the phone button to their
 * hooks. The close button sends Back through onNavigate. A preview supplies a stub view model
 * whose navigator does nothing.
 */
package raldetec.digital.app.payment.registration.ui.ibaninput

import raldetec.digital.app.payment.registration.ui.PaymentRegistration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import raldetec.digital.app.compose.widget.LinkText
import raldetec.digital.app.compose.widget.LinkTextItem
import raldetec.digital.app.payment.registration.R
import raldetec.digital.app.payment.registration.ui.common.PaymentContentTemplate
import raldetec.digital.theme.Theme
import raldetec.digital.theme.ThemeData
import raldetec.digital.theme.common.RaldetecButton
import raldetec.digital.theme.icons.RaldetecIcons
import raldetec.digital.theme.localTheme
import raldetec.digital.theme.styles.RaldetecButtonStyle
import raldetec.digital.theme.util.HeightSpacer

interface EwrIbanCountryScreen {
    interface ViewModel : PaymentRegistration.ViewModel {
        fun onScreenEntered() {}
        fun onPrivacyLinkClicked() {}
        fun onTermsLinkClicked() {}
        fun onPhoneCallClicked() {}
        /**
         * Delegates to the default body inherited from PaymentRegistration.ViewModel, which must
         * exist for this super call to compile, so implementers need not override it.
         */
        override fun trackScreen() = super.trackScreen()
    }

    /**
     * These values equal the literal link texts given to LinkText below, but the composable uses
     * the literals and not these constants, so a change must be made in both places.
     */
    companion object{
        const val TERMS_AND_CONDITIONS_LINK = "Nutzungs-"
        const val PRIVACY_LINK = "Datenschutzbedingungen"
    }

}

@Composable
fun EwrIbanCountryScreen(viewModel: EwrIbanCountryScreen.ViewModel) {
    // Keyed on Unit, so the effect runs once when the screen enters composition and not on
    // recomposition, and it runs again only after the composable leaves and re-enters composition.
    LaunchedEffect(Unit) {
        viewModel.onScreenEntered()
    }

    PaymentContentTemplate(
        modifier = Modifier
            .testTag(EwrIbanCountryScreenTestTags.paymentRegistrationMoreInfo),
        headlineText = stringResource(R.string.PaymentRegistration_MobilePaymentInformation_Title),
        descriptionText = stringResource(R.string.PaymentRegistration_MobilePaymentInformation_Subtitle),
    ) {
        LinkText(
            descriptionText = stringResource(R.string.PaymentRegistration_MobilePaymentInformation_TermsAndPrivacy),
            linkItems = listOf(
                LinkTextItem("Nutzungs-", viewModel::onTermsLinkClicked),
                LinkTextItem("Datenschutzbedingungen", viewModel::onPrivacyLinkClicked),
            ),
        )

        HeightSpacer(16.dp)

        // The asterisk has its own Text ahead of the EWR country note, and Top alignment keeps it
        // level with the note's first line when the note wraps.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = "*",
                modifier = Modifier.padding(end = 2.dp),
                style = localTheme.current.textStyles.footnote2,
            )
            Text(
                text = stringResource(R.string.PaymentRegistration_MobilePaymentInformation_EwrCountries),
                style = localTheme.current.textStyles.footnote2,
            )
        }

        HeightSpacer(32.dp)

        // Centers the close button, the questions caption and the phone button horizontally across
        // the full width.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Both buttons share a 216 dp minimum width so they line up, and a longer label still
            // widens a button beyond that.
            RaldetecButton(
                style = RaldetecButtonStyle.PRIMARY,
                modifier = Modifier
                    .defaultMinSize(
                        minWidth = 216.dp,
                    ),
                text = stringResource(R.string.Button_Close),
                onClick = {
                    viewModel.onNavigate(PaymentRegistration.NavDestination.Back)
                },
            )

            HeightSpacer(32.dp)

            Text(
                text = stringResource(R.string.PaymentRegistration_MobilePaymentInformation_FurtherQuestions),
                style = localTheme.current.textStyles.caption1,
            )

            HeightSpacer(16.dp)

            RaldetecButton(
                style = RaldetecButtonStyle.SECONDARY,
                modifier = Modifier
                    .defaultMinSize(
                        minWidth = 216.dp,
                    ),
                text = stringResource(R.string.PaymentRegistration_MobilePaymentInformation_Button_PhoneNumber),
                content = {
                    Icon(
                        imageVector = RaldetecIcons.Phone,
                        contentDescription = "Telefon",
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .size(20.dp),
                        tint = localTheme.current.colors.appPrimary,
                    )
                },
                onClick = {
                    viewModel.onPhoneCallClicked()
                },
            )

            HeightSpacer(12.dp)

            Theme(theme = ThemeData.Neutral()) {
            }
        }

        HeightSpacer(32.dp)
    }
}

@Composable
@Preview
fun EwrIbanCountryScreenPreview() {
    // The stub sets a navigator that does nothing and an empty trackScreen, while the interface
    // defaults keep every other callback silent in the preview.
    val viewModel = object : EwrIbanCountryScreen.ViewModel {
        override var onNavigate: (navEvent: PaymentRegistration.NavDestination) -> Unit = {}
        override fun trackScreen() {
        }
    }

    EwrIbanCountryScreen(viewModel = viewModel)
}
