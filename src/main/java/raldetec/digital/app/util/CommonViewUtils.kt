package raldetec.digital.app.util

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import de.raldetec.util.LogUtil
import raldetec.digital.app.R
import java.util.regex.Pattern

@JvmOverloads
fun TextView.setTextOrHide(text: String?, enableLinks : Boolean = false) {
    // Null and empty text both hide the view with GONE, so it takes no layout space.
    if (text.isNullOrEmpty()) {
        visibility = View.GONE
    } else {
        // Visibility is set on every non-empty call, so a view hidden by an earlier call shows
        // again.
        visibility = View.VISIBLE
        if (enableLinks) {
            // With links enabled the text is parsed as HTML. Without LinkMovementMethod the
            // anchors would render but not react to taps.
            setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY))
            movementMethod = LinkMovementMethod()
        } else
            this.text = text
    }
}

/**
 * Dismisses a [androidx.fragment.app.DialogFragment] from the activity.
 * @param activity the activity which has the fragment being dismissed, must be an [AppCompatActivity]
 * @param tag the tag associated with the dialog fragment
 * @return whether a dialog fragment was dismissed
 */
fun dismissDialog(activity: Activity, tag: String = DIALOG): Boolean {
    // Throws ClassCastException if the activity is not an AppCompatActivity.
    val appCompatActivity = activity as AppCompatActivity
    if (appCompatActivity.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
        val dialog = appCompatActivity.supportFragmentManager.findFragmentByTag(tag)
        // Only a DialogFragment is dismissed. Another fragment type under the same tag is left
        // alone, and false is returned.
        if (dialog is DialogFragment) {
            dialog.dismiss()
            return true
        }
    }
    return false
}

/**
 * extension function for [SnapHelper]. Pass the [RecyclerView] this helper is attached to.
 * Returns the snap position. Will return RecyclerView.NO_POSITION if a
 * snap position could not be determined.
 * @receiver [SnapHelper] to process for snap position
 * @param recyclerView the attached [RecyclerView]
 * @return [Int] the snap position or [RecyclerView.NO_POSITION]
 */
infix fun SnapHelper.getSnapPosition(recyclerView : RecyclerView) : Int {
    // Without a layout manager no adapter positions can be resolved.
    val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
    val snapView : View? = findSnapView(layoutManager)
    return snapView?.let {
        layoutManager.getPosition(it)
    } ?: RecyclerView.NO_POSITION
}

const val DIALOG = "dialog"

/**
 * Linkify the text in the 2020 'HyperlinkTextView' style
 * Linkify for web URLs, e-mail addresses and domains
 */
fun TextView.linkifyRaldetec2020Style() {
    Linkify.addLinks(this, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES)
    Linkify.addLinks(this, Pattern.compile(URL_PATTERN), "https://")

    // Iterate through the links and replace each one with a LinkSpan for the same url.
    val spannable = SpannableString(text)
    // The spans are read from a copy of the text, so they cover links from both Linkify passes.
    val login_span = spannable.getSpans(0, spannable.length, URLSpan::class.java)
    for (span in login_span) {
        val start = spannable.getSpanStart(span)
        val end = spannable.getSpanEnd(span)
        // The URLSpan is removed before LinkSpan is set on the same range, so the range never
        // carries two link spans.
        spannable.removeSpan(span)
        val style = Typeface.BOLD
        val spanNew = StyleSpan(style)
        spannable.setSpan(LinkSpan(span.url), start, end, 0)
    }
    // The copy has to be assigned back, because changes to spannable do not reach the TextView on
    // their own.
    text = spannable
}

// Matches any text starting with ftp://, www., http:// or https://,
// followed by at least 2 chars of the character class, a dot, at least 2 more chars of it,
// and any number of non-whitespace characters (\\S)
const val URL_PATTERN = "(ftp://|www\\.|https?://)[a-zA-Z0-9u0a1-\\uffff-]{2,}\\.[a-zA-Z0-9u0a1-\\uffff-]{2,}(\\S*)"

/**
 * Toast.makeText needs a thread with a Looper, normally the main thread.
 */
infix fun Context.toast(text : String) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

/**
 * Ensures toast is visible above the keyboard.
 * @receiver [Toast] to show
 * @param containerView view used to read the window insets
 * @param additionalMarginBottomDimen Optional argument when including an application specific resource, such as
 * to ensure a custom tab bar is clear of the toast bubble
 */
fun Toast.showAboveKeyboard(containerView: View, additionalMarginBottomDimen: Int = 0) {
    // Insets are null while the view is not attached to a window, and the keyboard then counts as
    // hidden.
    val rootWindowInsets = ViewCompat.getRootWindowInsets(containerView)

    val keyboardVisible =
        rootWindowInsets?.isVisible(WindowInsetsCompat.Type.ime()) ?: false

    val keyboardHeight =
        rootWindowInsets?.getInsets(WindowInsetsCompat.Type.ime())?.bottom //bottom = height of the keyboard

    val toastNavbarMargin = containerView.resources.getDimensionPixelOffset(R.dimen.thirtytwo_grid_unit)
    val toastAboveBottomNavigationMargin = containerView.resources.getDimensionPixelOffset(R.dimen.three_grid_unit)
    // 0 means there is no extra margin. Any other value is read as a dimension resource id.
    val additionalMargin : Int = if (additionalMarginBottomDimen != 0) containerView.resources.getDimensionPixelOffset(additionalMarginBottomDimen) else 0
    // With the keyboard open, its height is used alone and the extra margin is not added, e.g. an
    // 800 px keyboard gives offset 800.
    val keyboardToastOffset = if (keyboardVisible) {
        keyboardHeight ?: (toastNavbarMargin + additionalMargin)
    } else {
        (toastAboveBottomNavigationMargin + additionalMargin)
    }
    // With BOTTOM gravity, the y offset is measured up from the bottom edge.
    setGravity(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM, 0, keyboardToastOffset)
    show()
}

/**
 * Shows the toast at the top of the screen, offset by the keyboard height if the keyboard is visible.
 * @receiver [Toast] to do fancy show on
 * @param containerView view used to read the window insets
 */
infix fun Toast.showAtTopOfScreen(containerView: View) {
    val rootWindowInsets = ViewCompat.getRootWindowInsets(containerView)

    val keyboardVisible =
        rootWindowInsets?.isVisible(WindowInsetsCompat.Type.ime()) ?: false

    val keyboardHeight =
        rootWindowInsets?.getInsets(WindowInsetsCompat.Type.ime())?.bottom //bottom = height of the keyboard

    val toastNavbarMargin = containerView.resources.getDimensionPixelOffset(R.dimen.thirtytwo_grid_unit)
    val toastAboveBottomNavigationMargin = containerView.resources.getDimensionPixelOffset(R.dimen.three_grid_unit)
    val keyboardToastOffset = if (keyboardVisible) {
        keyboardHeight ?: toastNavbarMargin
    } else {
        toastAboveBottomNavigationMargin
    }
    // With TOP gravity, the same offset moves the toast down from the top edge.
    setGravity(Gravity.CENTER_HORIZONTAL or Gravity.TOP, 0, keyboardToastOffset)
    show()
}

/**
 * Only allows display of a 'dialog fragment' if there isn't one already on screen,
 * don't try to display it if the activity can no longer save instance state.
 * @param activity the [AppCompatActivity] showing the dialog
 * @param df the dialog fragment to show
 * @param tag the [String] identifier for the dialog fragment
 * @return [Boolean] false if display failed, otherwise dialog will be displayed
 */
fun showDialog(activity: Activity, df: androidx.fragment.app.DialogFragment, tag : String = DIALOG): Boolean {
    val appCompatActivity = activity as AppCompatActivity
    if (appCompatActivity.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
        val fm = appCompatActivity.supportFragmentManager
        // Any fragment already holding the tag blocks showing, whether or not it is a dialog, and
        // false is returned.
        if (fm.findFragmentByTag(tag) == null) {
            try {
                // show() commits a fragment transaction, which throws IllegalStateException once
                // state has been saved.
                df.show(fm, tag)
                return true
            } catch (ex: IllegalStateException) {
                // this can happen if the dialog tries to display after onSaveInstanceState() has already
                // happened and you get
                // java.lang.IllegalStateException: Can not perform this action after onSaveInstanceState
                LogUtil.logError("Dialog", "Caught exception because a dialog wanted to be displayed after onSaveInstanceState()", ex)
            }
        }
    }
    return false
}
