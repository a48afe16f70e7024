package de.raldetec.app.ui.rating

/**
 * The steps of the rating box, from the first question to the thank-you.
 */
enum class RatingBoxStep {
    START,
    POSITIVE,
    NEGATIVE,
    FEEDBACK_TOPICS,
    FEEDBACK_MESSAGE,
    DONE
}
