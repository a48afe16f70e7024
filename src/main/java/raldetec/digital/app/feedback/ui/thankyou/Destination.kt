package raldetec.digital.app.feedback.ui.thankyou

/**
 * Where the feedback thank-you screen leads.
 */
enum class Destination {
    OVERVIEW,
    PRIVACY_INFORMATION,
    PRIVACY_CONSENT_SCREEN,
}
