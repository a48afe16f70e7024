/*
 * Callbacks the rating box raises when closed, sending feedback, or rating.
 */
package de.raldetec.app.ui.rating

import de.raldetec.app.data.rating.RatingFeedbackTopic

interface RatingBoxListener {

    fun closeRatingBox(step: RatingBoxStep)

    fun sendFeedback(topic: RatingFeedbackTopic, message: String)

    fun openPlaystoreForRating()
}
