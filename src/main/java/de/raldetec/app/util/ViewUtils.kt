package de.raldetec.app.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.createBalloon
import de.raldetec.app.R
import de.raldetec.app.data.Link

object ViewUtils {
    @JvmStatic
    fun createTooltipBalloon(context: Context, @StringRes text: Int): Balloon = createTooltipBalloon(context, context.getString(text))

    @JvmOverloads
    @JvmStatic
    fun showDialog(activity: Activity, df: DialogFragment, tag: String = "dialog"): Boolean = raldetec.digital.app.util.showDialog(activity, df, tag)

    @JvmStatic
    fun createTooltipBalloon(context: Context, text: String): Balloon =
        createBalloon(context) {
            this.setText(text)
            setCornerRadius(4f)
            setTextColor(Color.WHITE)
            setTextSize(14f)
            setBackgroundColorResource(R.color.grey_medium)
            setBalloonAnimation(BalloonAnimation.FADE)
            setLifecycleOwner(lifecycleOwner)
            setPadding(8)
            // The balloon takes 70% of the screen width.
            setWidthRatio(0.7f)
            setArrowOrientation(ArrowOrientation.END)
            setArrowSize(8)
            setTextGravity(Gravity.LEFT)
        }

    @JvmStatic
    fun revealViewCompat(view: View) {
        when {
            view.visibility == View.VISIBLE -> {
                // no-op
            }
            // A detached view cannot run a circular reveal, because createCircularReveal throws
            // IllegalStateException. Here it is only made visible.
            !view.isAttachedToWindow -> view.visibility = View.VISIBLE
            else -> {
                val cx = view.width / 2
                val cy = view.height / 2

                // The animation is created before the view becomes visible. It starts at radius 0,
                // so the view does not flash at full size.
                val anim = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0f, view.findDiameter(cx, cy))

                view.visibility = View.VISIBLE
                anim.start()
            }
        }

    }

    /**
     * Distance from the centre to a corner. For a 200×100 view, cx=100 and cy=50, giving about
     * 111.8.
     */
    private fun View.findDiameter(cx: Int, cy: Int): Float = Math.hypot(cx.toDouble(), cy.toDouble()).toFloat()

    fun dismissDialog(activity: Activity, tag: String = "dialog"): Boolean = raldetec.digital.app.util.dismissDialog(activity, tag)

    @JvmStatic
    fun setClickableTextSpans(textView: TextView?, source: String?, linkList: List<Link>?) {
        // If any argument is null, the text view is left unchanged.
        if (textView == null || source == null || linkList == null)
            return

        val spannableString = SpannableString(source)

        linkList.forEach { item ->
            val linkUnderlinedStartIndex = source.indexOf(item.linkText)
            val linkUnderlinedEndIndex = linkUnderlinedStartIndex + item.linkText.length

            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(v: View) {
                        item.onLinkClickedListener.onLinkClicked(item.link)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // The base call applies the link colour, and the underline is then forced
                        // on.
                        super.updateDrawState(ds)
                        ds.setUnderlineText(true)
                    }
                },
                linkUnderlinedStartIndex,
                linkUnderlinedEndIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        textView.text = spannableString
        // Without this movement method, taps never reach the ClickableSpans.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

}
