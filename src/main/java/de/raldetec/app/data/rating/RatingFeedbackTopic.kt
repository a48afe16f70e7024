package de.raldetec.app.data.rating

/**
 * The topics a user can give feedback on from the rating box.
 */
enum class RatingFeedbackTopic {
    COUPONS,
    PAYMENT
}
