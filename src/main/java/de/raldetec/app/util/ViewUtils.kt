/*
 * Collects UI helpers: styled tooltip balloons, dialog wrappers that delegate to same-named
 * functions in raldetec.digital.app.util, a circular reveal, clickable link spans, and extensions
 * for system bars. Most system-bar extensions assign systemUiVisibility outright and so replace
 * flags an earlier call set; only the two navigation-bar helpers change a single bit. The last
 * such helper applied to a window therefore decides its flags.
 */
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
import android.app.Dialog
import android.os.Build
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import androidx.core.content.ContextCompat

object ViewUtils {
    /**
     * Resolves the string resource and delegates to the String overload.
     */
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
            // The balloon takes 70% of the screen width, so longer text wraps instead of widening
            // it.
            setWidthRatio(0.7f)
            setArrowOrientation(ArrowOrientation.END)
            setArrowSize(8)
            setTextGravity(Gravity.LEFT)
        }

    @JvmStatic
    fun revealViewCompat(view: View) {
        // A visible view is left as is, so repeated calls do not replay the reveal; a detached
        // view cannot be animated, so it is only made visible.
        when {
            view.visibility == View.VISIBLE -> {
                // no-op
            }
            !view.isAttachedToWindow -> view.visibility = View.VISIBLE
            else -> {
                val cx = view.width / 2
                val cy = view.height / 2

                // The end radius reaches the corners; for example a 200x100 view gives center
                // 100,50 and radius hypot(100, 50) ≈ 111.8.
                val anim = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0f, view.findDiameter(cx, cy))

                // The view is made visible before the animation starts; otherwise the reveal would
                // animate an invisible view.
                view.visibility = View.VISIBLE
                anim.start()
            }
        }

    }

    private fun View.findDiameter(cx: Int, cy: Int): Float = Math.hypot(cx.toDouble(), cy.toDouble()).toFloat()

    fun dismissDialog(activity: Activity, tag: String = "dialog"): Boolean = raldetec.digital.app.util.dismissDialog(activity, tag)

    @JvmStatic
    fun setClickableTextSpans(textView: TextView?, source: String?, linkList: List<Link>?) {
        // Any null argument returns early and leaves the text view unchanged.
        if (textView == null || source == null || linkList == null)
            return

        val spannableString = SpannableString(source)

        linkList.forEach { item ->
            val linkUnderlinedStartIndex = source.indexOf(item.linkText)
            val linkUnderlinedEndIndex = linkUnderlinedStartIndex + item.linkText.length

            if (linkUnderlinedStartIndex != -1) spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(v: View) {
                        item.onLinkClickedListener.onLinkClicked(item.link)
                    }

                    override fun updateDrawState(ds: TextPaint) {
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
        // Without LinkMovementMethod the spans render, but taps never reach onClick.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

}

fun Activity.hideStatusBar() {
    val decorView = window.decorView
    val uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN
    // Replaces every other system UI flag on the decor view.
    decorView.systemUiVisibility = uiOptions
}

fun Dialog.hideStatusBar() {
    window?.decorView?.let {
        val uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN
        it.systemUiVisibility = uiOptions
    }
}

/**
 * This method will change the layout margin of the view
 * to fit right under the statusbar.
 *
 * @param always if activated will always apply the margin, otherwise only 1 time. Activated by default.
 */
fun View.alignUnderStatusBar(always: Boolean = true) {
    // Captured by the listener, so it persists between inset dispatches.
    var doit = true

    this.setOnApplyWindowInsetsListener { v, insets ->

        if (doit) {
            (v.layoutParams as ViewGroup.MarginLayoutParams).apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    topMargin = insets.getInsets(WindowInsets.Type.statusBars()).top
                    v.layoutParams = this
                } else {
                    @Suppress("DEPRECATION") topMargin = insets.systemWindowInsetTop
                    v.layoutParams = this
                }
            }

            doit = always
        }

        // The insets are passed on unchanged rather than consumed.
        return@setOnApplyWindowInsetsListener insets
    }
}

fun Activity.setDarkNavigationBar() {
    val decorView = window.decorView
    // Clears only the light-navigation-bar bit and keeps all other flags; inv() gives a mask of
    // every other bit.
    decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()

    window.navigationBarColor = ContextCompat.getColor(applicationContext, R.color.colorPrimaryVariant)
}

fun Activity.setLightNavigationBar() {
    val decorView = window.decorView
    // Sets the bit for dark navigation icons, which stay visible on the white bar.
    decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
    window.navigationBarColor = Color.WHITE
}

fun Activity.setLightStatusBar() {
    window?.apply {
        // Assigns rather than ORs, so layout flags from setTransparentStatusBar are dropped.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}

fun Activity.setTransparentStatusBar() {
    window?.apply {
        decorView.apply {
            // Content is laid out behind the status bar, which the transparent color lets show
            // through; alignUnderStatusBar can then offset views below it.
            systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        statusBarColor = Color.TRANSPARENT
    }
}


fun Activity.setTransparentStatusBarBySC(scanIsStarted: Boolean) {
    window?.apply {
        // While scanning, the light navigation bar flag gives dark icons on the white bar set
        // below; otherwise only the layout flags remain, which clears that flag.
        if (scanIsStarted)
            decorView.apply {
                systemUiVisibility = WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            } else
            decorView.apply {
                systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

            }

        navigationBarColor = if (scanIsStarted) Color.WHITE else ContextCompat.getColor(
            context,
            R.color.colorPrimaryVariant
        )
        statusBarColor = Color.TRANSPARENT
    }

}
