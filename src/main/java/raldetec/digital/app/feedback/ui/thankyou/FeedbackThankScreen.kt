/*
 * Builds the feedback thank-you screen in Compose. FeedbackThankYouScreen observes the view
 * model's ATI privacy consent flag and passes it, a submit callback and the navigation callback
 * into FeedbackThankYouContent. The content shows a title, a tracking text whose privacy phrase is
 * bold and clickable, a consent button and a submit button, and the consent flag enables exactly
 * one of the two buttons. Every navigation goes out through onNavigate as a Destination value, and
 * submitting calls the view model before navigating to the overview.
 */
package raldetec.digital.app.feedback.ui.thankyou

import androidx.compose.runtime.Composable
import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.raldetec.analytics.AnalyticsManager
import de.raldetec.app.data.rating.RatingDataSource
import raldetec.digital.app.feedback.R
import raldetec.digital.privacyconsent.data.PrivacyConsentCategory
import raldetec.digital.privacyconsent.data.PrivacyConsentDataSource
import raldetec.digital.privacyconsent.data.atiPrivacyConsentCategory
import raldetec.digital.theme.Theme
import raldetec.digital.theme.localTheme
import raldetec.digital.theme.common.RaldetecButton
import raldetec.digital.theme.styles.RaldetecButtonStyle
import raldetec.digital.theme.util.HeightSpacer
import raldetec.digital.widget.RaldetecClaimTopAppBar
import io.reactivex.rxjava3.core.Observable

object FeedbackThankScreen {
  /**
   * These keys must stay equal to the literal strings that feedbackThankYourArgs writes into the
   * Bundle.
   */
  const val ARG_MESSAGE = "ARG_MESSAGE"
  const val ARG_TOPIC = "ARG_TOPIC"

  // the privacy link has a tag, to be able to react on click
  const val LINK_TAG = "PRIVACY_LINK"
}

// thank-you screen content whose destinations are ignored
internal val feedbackThankYouScreenPreview: @Composable () -> Unit = {
  FeedbackThankYouScreen(
    defaultViewModel,
    { destination: Destination ->
      // currently the screen does not navigate
    },
  )
}

private fun navigateToOverview(onNavigate: (Destination) -> Unit) {
    onNavigate(Destination.OVERVIEW)
}

/**
 * Only the start of the range is checked, because the annotated string ends where the bold phrase
 * ends. With boldStart 16, a click at offset 5 is ignored and a click at offset 20 navigates.
 */
private fun navigateToPrivacyInformation(range: IntRange, onNavigate: (Destination) -> Unit, offset: Int) {
    if (offset >= range.first) {
        onNavigate(Destination.PRIVACY_INFORMATION)
    }
}

private fun navigateToPrivacyConsent(onNavigate: (Destination) -> Unit) {
    onNavigate(Destination.PRIVACY_CONSENT_SCREEN)
}

private fun submitFeedback(viewModel: FeedbackThankYouViewModel) {
    viewModel.submitUserFeedback()
}

/**
 * The submit callback runs first, so the view model call is made before the screen leaves for the
 * overview.
 */
private fun submitAndNavigate(onClickOnSubmit: () -> Unit, onNavigate: (Destination) -> Unit) {
    onClickOnSubmit()
    onNavigate(Destination.OVERVIEW)
}

/**
 * Writes topic and message under the same keys as ARG_TOPIC and ARG_MESSAGE, so a reader using
 * those constants finds them.
 */
fun feedbackThankYourArgs(topic: String, message: String): Bundle {
    val bundle = Bundle()
    bundle.putString("ARG_TOPIC", topic)
    bundle.putString("ARG_MESSAGE", message)
    return bundle
}

/**
 * Builds a view model with fixed collaborators. The consent source reports the screen as seen,
 * returns one ATI category copied with allowed = true, saves nothing and never asks for the popup.
 * The analytics manager comes from a default builder.
 */
val defaultViewModel = FeedbackThankYouViewModel(
    object : PrivacyConsentDataSource {
        override fun observeUserSawConsentScreen(): Observable<Boolean> = Observable.just(true)
        override fun getPrivacyConsentCategories(): List<PrivacyConsentCategory> =
            listOf(
                atiPrivacyConsentCategory.copy(allowed = true)
            )

        override fun saveCategories(categories: List<PrivacyConsentCategory>) {
            // no-op
        }

        override fun shouldShowPopup(): Boolean {
            return false
        }
    },
    AnalyticsManager.Builder().build(),
    object : RatingDataSource {
        override fun resetRating() {
            TODO("Not yet implemented")
        }

        override fun openedPlayStoreForRating() {
            TODO("Not yet implemented")
        }

        override fun shouldShowRating(userHasShop: Boolean, isFirstReceiptReedemed: Boolean): Boolean {
            TODO("Not yet implemented")
        }

        override fun ratingClosed() {
            TODO("Not yet implemented")
        }

        override fun sendNegativeRating() {
            // no-op
        }

        override fun storeAppLoginTimestamp() {
            TODO("Not yet implemented")
        }
    },
    "",
    "",
)

@Composable
fun FeedbackThankYouScreen(viewModel: FeedbackThankYouViewModel, onNavigate: (Destination) -> Unit) {
    // Starts as false until the LiveData emits, so at first the submit button is disabled and the
    // accept button is enabled.
    val hasConsentedPrivacy by viewModel
        .hasConsentedPrivacyAti
        .observeAsState(false)

    // Wrapping the view model call in a lambda keeps the content composable dependent only on
    // plain values and callbacks.
    FeedbackThankYouContent(
        hasConsentedPrivacy,
        { submitFeedback(viewModel) },
        onNavigate,
    )
}

@Composable
fun FeedbackThankYouContent(
    hasConsented: Boolean,
    onClickOnSubmit: () -> Unit,
    onNavigate: (Destination) -> Unit,
) {
    val submitText = stringResource(R.string.AppFeedback_Submit_Title)
    val trackingText = stringResource(R.string.AppFeedback_Submit_Tracking_Text)
    // This fixed German phrase is searched for in the localized tracking text. If a translation
    // lacks it, indexOf returns -1 and the tracking text and both buttons are not shown.
    val regularStart = "Datenschutzerklärung."
    val boldStart = trackingText.indexOf(regularStart)

    // The surface is painted dcYellow, and contentColorFor picks the matching text color for it.
    Surface(
        contentColor = contentColorFor(localTheme.current.colors.dcYellow),
        color = localTheme.current.colors.dcYellow,
    ) {
        // The top bar's navigation icon always goes back to the overview, whether or not feedback
        // was submitted.
        Scaffold(
            topBar = {
                RaldetecClaimTopAppBar(
                    onNavigationIconClicked = { navigateToOverview(onNavigate) },
                )
            },
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 32.dp, end = 32.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                HeightSpacer(64.dp)
                Text(
                    text = submitText,
                    style = localTheme.current.textStyles.h2,
                )
                HeightSpacer(104.dp)

                // The rest of the screen is only shown when the tracking text contains the privacy link phrase
                if (boldStart != -1) {
                    // For "Mehr in unserer Datenschutzerklärung." boldStart is 16 and the phrase
                    // is 21 characters long, so endBoldStart is 37. Any text after the phrase is
                    // not appended and does not appear.
                    val endBoldStart = boldStart + regularStart.length
                    val input = trackingText
                    val annotatedString = buildAnnotatedString {
                        append(input.substring(0, boldStart))
                        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(input.substring(boldStart, endBoldStart))
                        }
                    }

                    // onClick receives the character offset of the tapped position within
                    // annotatedString.
                    ClickableText(
                        text = annotatedString,
                        style = localTheme.current.textStyles.caption2,
                        onClick = { offset ->
                            navigateToPrivacyInformation(boldStart..endBoldStart, onNavigate, offset)
                        },
                    )
                    HeightSpacer(24.dp)
                    // The accept button is enabled only while consent is missing, and it leads to
                    // the privacy consent screen.
                    RaldetecButton(
                        style = RaldetecButtonStyle.PRIMARY_TINY,
                        text = stringResource(id = R.string.AppFeedback_Submit_Buttons_Accept),
                        enabled = !hasConsented,
                        onClick = { navigateToPrivacyConsent(onNavigate) },
                    )

                    // Because the Column fills the whole size, this weighted spacer takes the
                    // leftover height and pushes the submit button to the bottom.
                    Spacer(modifier = Modifier.weight(1f))

                    // The submit button is enabled only once consent is given. It submits and then
                    // navigates to the overview.
                    RaldetecButton(
                        style = RaldetecButtonStyle.PRIMARY,
                        text = stringResource(id = R.string.AppFeedback_Submit_Buttons_Submit),
                        enabled = hasConsented,
                        onClick = { submitAndNavigate(onClickOnSubmit, onNavigate) },
                    )
                    HeightSpacer(40.dp)
                }
            }
        }
    }
}

/**
 * The preview renders Theme with empty content, so it shows no screen elements.
 */
@Preview(showBackground = true, widthDp = 380)
@Composable
fun FeedbackThankYouScreenPreview() {
    Theme { }
}
