package de.raldetec.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import de.raldetec.util.SafeDelayClickListener

/**
 * Set safe OnClickListener that cannot be clicked twice.
 *
 * @param onSafeClick to be invoked on a safe click
 * @param delay between possible double clicks - the listener's default is used if null
 */
@JvmOverloads
fun View.setSafeDelayOnClickListener(
    onSafeClick: (View) -> Unit,
    delay: Int? = null
) {
    setOnClickListener(
        if (delay == null) {
            SafeDelayClickListener({ onSafeClick(it) })
        } else {
            SafeDelayClickListener({ onSafeClick(it) }, delay)
        }
    )
}

/**
 * Set a color to the view background.
 */
fun View.setBackgroundColorRes(@ColorRes colorRes: Int) {
    setBackgroundColor(ContextCompat.getColor(context, colorRes))
}

/**
 * Set a drawable as icon in a button.
 */
fun MaterialButton.setIcon(@DrawableRes icon: Int) {
    this.icon = ContextCompat.getDrawable(context, icon)
}

/**
 * Set a color to the windows background.
 */
fun View.setWindowBackgroundColor(@ColorRes colorRes: Int) {
    rootView.setBackgroundColor(ContextCompat.getColor(context, colorRes))
}

/**
 * Slide a view to the left and disappear, while sliding the next view fading in from right.
 *
 * @param nextView that will slide in from right to left
 * @param animationTime for the [View.animate] block
 * @param endVisibility of the current view after the slide out animation,
 * e.g. [View.GONE] or [View.INVISIBLE]
 */
fun View.slideToNextView(
    nextView: View,
    animationTime: Long = 200L,
    endVisibility: Int = View.INVISIBLE
) {
    // slide current out
    animate()
        .setDuration(animationTime)
        .alpha(0f)
        .translationX(-1f * width)
        .setListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    animate().setListener(null)
                    visibility = endVisibility
                }
            }
        )

    // slide next in
    nextView.apply {
        // initial
        visibility = View.VISIBLE
        alpha = 0f
        translationX = this@slideToNextView.width.toFloat()

        // animation
        animate()
            .setDuration(animationTime)
            .alpha(1f)
            .translationX(0f)
            .setListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(
                        animation: Animator,
                        isReverse: Boolean
                    ) {
                        super.onAnimationEnd(animation, isReverse)
                        nextView.animate().setListener(null)
                    }
                }
            )
    }
}
