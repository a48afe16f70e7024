package raldetec.digital.app.feedback.ui.thankyou

import androidx.compose.runtime.Composable

object FeedbackThankScreen {
  /**
   * Const keys are inlined at each use site; whoever sets and reads an argument must use the same
   * string.
   */
  const val ARG_MESSAGE = "ARG_MESSAGE"
  const val ARG_TOPIC = "ARG_TOPIC"

  // the privacy link has a tag, to be able to react on click
  const val LINK_TAG = "PRIVACY_LINK"
}

// thank-you screen content whose destinations are ignored
internal val feedbackThankYouScreenPreview: @Composable () -> Unit = {
  FeedbackThankYouScreen(
    previewViewModel,
    { destination: Destination ->
      // currently the screen does not navigate
    },
  )
}
