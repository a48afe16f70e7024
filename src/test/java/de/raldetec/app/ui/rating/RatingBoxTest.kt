/*
 * Binds a RatingBoxViewHolder to a RatingBoxSourceItem whose listener records each callback as a
 * string. The tests then click the box's buttons by id and compare the recorded calls in order.
 * After each click the main looper is idled, so any posted step change applies before the next
 * click.
 */
package de.raldetec.app.ui.rating

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import de.raldetec.app.R
import de.raldetec.app.data.RatingBoxItem
import de.raldetec.app.data.rating.RatingFeedbackTopic
import de.raldetec.app.ui.overview.items.RatingBoxSourceItem
import de.raldetec.app.ui.overview.viewholder.RatingBoxViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rating box as the overview feed shows it (its view holder bound to the feed's item). */
@RunWith(RobolectricTestRunner::class)
class RatingBoxTest {

    /**
     * Shared by the listener and the assertions. JUnit creates a new test instance for each test,
     * so every test starts with an empty list.
     */
    private val calls = mutableListOf<String>()

    /**
     * Bound with an empty Bundle under a bare FrameLayout parent; the tests work on the holder's
     * ratingBoxView.
     */
    private val box: RatingBoxView = RatingBoxViewHolder(FrameLayout(ApplicationProvider.getApplicationContext())).also {
        it.onBindViewHolder(RatingBoxSourceItem(RatingBoxItem(object : RatingBoxListener {
            override fun closeRatingBox(step: RatingBoxStep) { calls += "close $step" }
            override fun sendFeedback(topic: RatingFeedbackTopic, message: String) { calls += "feedback $topic $message" }
            override fun openPlaystoreForRating() { calls += "store" }
        })), Bundle())
    }.ratingBoxView

    private fun tap(id: Int) {
        // The !! fails at once if the id is not in the box's view.
        box.findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun negativeAnswerLeadsToFeedbackOnATopic() {
        // The path runs from the negative start, through the positive action of the negative step,
        // to the payment topic.
        tap(R.id.rating_box_start_negative_action)
        tap(R.id.rating_box_negative_action_positive)
        tap(R.id.rating_box_topics_payment)
        box.findViewById<EditText>(R.id.rating_box_feedback_edittext)!!.setText("Zahlen dauert zu lange")
        // Sending the feedback reports the topic and text; the close after it is expected to
        // report DONE.
        tap(R.id.rating_box_feedback_action_positive)
        tap(R.id.rating_box_close_btn)
        assertEquals(listOf("feedback PAYMENT Zahlen dauert zu lange", "close DONE"), calls)
    }

    @Test
    fun positiveAnswerOpensTheStoreOrClosesAsPositive() {
        tap(R.id.rating_box_start_positive_action)
        // On the positive step the negative button closes as POSITIVE. The positive button opens
        // the store and reports no close of its own.
        tap(R.id.rating_box_positive_action_negative)
        tap(R.id.rating_box_positive_action_positive)
        assertEquals(listOf("close POSITIVE", "store"), calls)
    }

    @Test
    fun closeReportsTheStepShowing() {
        // Close on the start step reports START.
        tap(R.id.rating_box_close_btn)
        tap(R.id.rating_box_start_negative_action)
        tap(R.id.rating_box_close_btn)
        // The negative step's negative button is expected to report the same close NEGATIVE as the
        // close button does.
        tap(R.id.rating_box_negative_action_negative)
        assertEquals(listOf("close START", "close NEGATIVE", "close NEGATIVE"), calls)
    }
}
