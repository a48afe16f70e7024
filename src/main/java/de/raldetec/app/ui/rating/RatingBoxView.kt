/*
 * Multi-step rating card: the start step leads either to positive and then done with a Play Store
 * request, or to negative, then feedback topics, message and done. Each step's view is looked up,
 * slid in from the previous step, and has its buttons wired only when that step is entered.
 * currentStep tracks where the user is, so closing can report it. Every outward action goes
 * through the optional ratingBoxListener; when it is null the steps still animate.
 */
package de.raldetec.app.ui.rating

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton

import androidx.appcompat.widget.AppCompatButton

import de.raldetec.app.R
import de.raldetec.app.data.rating.RatingFeedbackTopic
import de.raldetec.extensions.slideToNextView
import de.raldetec.util.CoreUtils

class RatingBoxView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
) {

    /**
     * Inflated with attachToRoot true, so the layout becomes this FrameLayout's child and all step
     * views are looked up from it.
     */
    private val rootView: View = LayoutInflater.from(context).inflate(R.layout.view_rating_box, this, true)
    private val startView: View
    /**
     * These step views are assigned only when their step is entered, and each later step reads the
     * previous one, so the fixed step order is what keeps them from being read uninitialized.
     */
    private lateinit var ratingBoxFeedbackTopics: View
    private lateinit var ratingBoxNegative: View
    private lateinit var ratingBoxFeedbackMessage: View
    private lateinit var ratingBoxPositive: View
    private lateinit var ratingBoxDone: View

    private var currentStep = RatingBoxStep.START

    var ratingBoxListener: RatingBoxListener? = null

    init {
        startView = rootView.findViewById(R.id.rating_box_start)
        initStartView()
    }

    private fun initStartView() {
        rootView.findViewById<Button>(R.id.rating_box_start_positive_action).setOnClickListener {
            showPositiveStep()
        }
        rootView.findViewById<View>(R.id.rating_box_start_negative_action).setOnClickListener {
            showNegativeStep()
        }
        // Reports the step shown at click time, for example FEEDBACK_TOPICS after start, negative
        // and topics.
        rootView.findViewById<ImageButton>(R.id.rating_box_close_btn).setOnClickListener {
            ratingBoxListener?.closeRatingBox(currentStep)
        }
    }

    private fun showPositiveStep() {
        ratingBoxPositive = rootView.findViewById(R.id.rating_box_positive)
        startView.slideToNextView(ratingBoxPositive, ANIMATION_TIME)
        currentStep = RatingBoxStep.POSITIVE
        initPositiveView()
    }

    private fun initPositiveView() {
        rootView.findViewById<Button>(R.id.rating_box_positive_action_positive)
            .setOnClickListener { showDoneAndOpenPlaystore() }
        rootView.findViewById<View>(R.id.rating_box_positive_action_negative)
            .setOnClickListener { closePositive() }
    }

    private fun closePositive() {
        // Reports POSITIVE explicitly; currentStep holds the same value at this point.
        ratingBoxListener?.closeRatingBox(RatingBoxStep.POSITIVE)
    }

    private fun showDoneAndOpenPlaystore() {
        ratingBoxDone = rootView.findViewById(R.id.rating_box_done)

        ratingBoxPositive.slideToNextView(ratingBoxDone, ANIMATION_TIME)
        currentStep = RatingBoxStep.DONE
        // The Play Store request comes right after the slide to done begins and after currentStep
        // is already DONE.
        ratingBoxListener?.openPlaystoreForRating()
    }

    private fun showNegativeStep() {
        ratingBoxNegative = rootView.findViewById(R.id.rating_box_negative)
        startView.slideToNextView(ratingBoxNegative, ANIMATION_TIME)
        currentStep = RatingBoxStep.NEGATIVE
        initNegativeView()
    }

    private fun initNegativeView() {
        rootView.findViewById<Button>(R.id.rating_box_negative_action_positive)
            .setOnClickListener { showFeedbackTopics() }
        rootView.findViewById<View>(R.id.rating_box_negative_action_negative)
            .setOnClickListener { closeNegative() }
    }

    private fun closeNegative() {
        ratingBoxListener?.closeRatingBox(RatingBoxStep.NEGATIVE)
    }

    private fun showFeedbackTopics() {
        ratingBoxFeedbackTopics = rootView.findViewById(R.id.rating_box_topics)
        // Reads ratingBoxNegative, which only showNegativeStep sets; that step is the only way to
        // reach the topic buttons.
        ratingBoxNegative.slideToNextView(ratingBoxFeedbackTopics, ANIMATION_TIME)
        currentStep = RatingBoxStep.FEEDBACK_TOPICS
        initFeedbackTopicsView()
    }

    private fun initFeedbackTopicsView() {
        rootView.findViewById<AppCompatButton>(R.id.rating_box_topics_coupon).setOnClickListener {
            showFeedbackMessage(
                RatingFeedbackTopic.COUPONS
            )
        }
        rootView.findViewById<AppCompatButton>(R.id.rating_box_topics_payment).setOnClickListener {
            showFeedbackMessage(
                RatingFeedbackTopic.PAYMENT
            )
        }
    }

    private fun showFeedbackMessage(topic: RatingFeedbackTopic) {
        ratingBoxFeedbackMessage = rootView.findViewById(R.id.rating_box_feedback)
        ratingBoxFeedbackTopics.slideToNextView(ratingBoxFeedbackMessage, ANIMATION_TIME)
        currentStep = RatingBoxStep.FEEDBACK_MESSAGE
        initFeedbackMessageView(topic)
    }

    private fun initFeedbackMessageView(topic: RatingFeedbackTopic) {
        val editText = rootView.findViewById<EditText>(R.id.rating_box_feedback_edittext)
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                submitFeedback(topic, editText)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        rootView.findViewById<Button>(R.id.rating_box_feedback_action_positive)
            .setOnClickListener { submitFeedback(topic, editText) }
    }

    private fun submitFeedback(topic: RatingFeedbackTopic, editText: EditText) {
        // The text goes out as typed, empty text included; no length check happens here.
        ratingBoxListener?.sendFeedback(topic, editText.text.toString())
        ratingBoxDone = rootView.findViewById(R.id.rating_box_done)
        // Done is reached from the message step here, so ratingBoxFeedbackMessage must already
        // have been set by showFeedbackMessage.
        ratingBoxFeedbackMessage.slideToNextView(ratingBoxDone, ANIMATION_TIME)
        currentStep = RatingBoxStep.DONE
        // The keyboard is hidden last, after the listener has the text and the done step is set.
        CoreUtils.hideKeyboard(editText, editText.context)
    }

    companion object {
        /**
         * Duration passed to every slideToNextView call between steps.
         */
        const val ANIMATION_TIME = 200L
    }
}
