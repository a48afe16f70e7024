/*
 * Lets Dagger build a FeedbackThankYouViewModel from a topic and message supplied at runtime.
 */
package raldetec.digital.app.feedback.ui.thankyou

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

@AssistedFactory
interface FeedbackThankYouModelFactory {
    fun create(
        @Assisted("topic") topic: String,
        @Assisted("message") message: String,
    ): FeedbackThankYouViewModel
}
