/*
 * Builds styled Material Snackbars for success, failure and error messages, plus dp and grid-unit
 * helpers. Each builder calls Snackbar.make on the given view, restyles it and returns it without
 * showing it, so the caller must call show(). The success and failure builders recolor the stock
 * layout and share getGridUnitPx for the start padding. The error builder hides the stock text and
 * inserts an inflated custom layout in its place.
 */
package de.raldetec.app.ui.common

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import de.raldetec.app.R
import de.raldetec.app.util.alignUnderStatusBar
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt

class BaseSnackBar {

    companion object {

        @JvmStatic
        @JvmOverloads
        fun createSnackBarDone(
            context: Context,
            view: View,
            message: String,
            actionLabel: String = "",
            actionOnClickListener: View.OnClickListener? = null,
            snackbarLength: Int = Snackbar.LENGTH_INDEFINITE,
            showDrawable: Boolean = true
        ): Snackbar {
            val snackBar = Snackbar.make(view, message, snackbarLength)
            snackBar.view.setBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent))
            snackBar.view.setPadding(getGridUnitPx(context), 0, 0, 0)
            // An empty label skips setAction, so no action button appears and the listener is
            // ignored.
            if (actionLabel.isNotEmpty()) snackBar.setAction(actionLabel, actionOnClickListener)
            val textView = snackBar.view.findViewById<TextView>(R.id.snackbar_text)
            // Drawable padding is set even when showDrawable is false; it only matters once a
            // drawable is attached.
            textView.compoundDrawablePadding = context.resources.getDimensionPixelSize(R.dimen.one_grid_unit)
            if (showDrawable) {
                val drawable = ContextCompat.getDrawable(context, R.drawable.ic_validation_ok)
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
            }
            // Adds a quarter grid unit of extra line spacing while multiplier 1 keeps the base
            // spacing; the text is capped at three lines.
            textView.setLineSpacing(context.resources.getDimension(R.dimen.quarter_grid_unit), 1f)
            textView.maxLines = 3
            val buttonView = snackBar.view.findViewById<Button>(R.id.snackbar_action)
            buttonView.setTextColor(ContextCompat.getColor(context, R.color.snackbar_text))
            return snackBar
        }

        @JvmStatic
        @JvmOverloads
        fun createSnackBarError(
            context: Context,
            view: View,
            message: String,
            actionLabel: String = "",
            actionOnClickListener: View.OnClickListener? = null,
            length: Int = Snackbar.LENGTH_INDEFINITE,
            showTop: Boolean = false,
            description: String = ""
        ): Snackbar {

            val snackBar = Snackbar.make(view, message, length)
            // The cast throws ClassCastException if the snackbar root is not a SnackbarLayout.
            val snackBarView = snackBar.view as Snackbar.SnackbarLayout
            // The stock text is made INVISIBLE rather than GONE, so it still takes layout space
            // while the custom view shows the message.
            snackBarView.findViewById<TextView>(R.id.snackbar_text)
                .visibility = View.INVISIBLE

            val inflater = LayoutInflater.from(context)
            val errorView = inflater.inflate(R.layout.snackbar_error_view, null)
            errorView.findViewById<TextView>(R.id.errorText)
                .text = message

            errorView.findViewById<Button>(R.id.errorButton)
                .apply {
                    // The button is wired and shown only for a nonempty label; otherwise it is
                    // GONE and the listener is never set.
                    visibility = if (actionLabel.isNotEmpty()) {
                        setOnClickListener(actionOnClickListener)
                        text = actionLabel
                        View.VISIBLE
                    } else View.GONE
                }

            // An empty description leaves the field with the visibility its layout defines.
            if (description.isNotEmpty()) {
                errorView.findViewById<TextView>(R.id.errorDescription)
                    .apply {
                        text = description
                        visibility = View.VISIBLE
                    }
            }

            // Gravity and padding change only when the parent params are FrameLayout params; the
            // status-bar alignment runs either way.
            if (showTop) {
                val params = snackBarView.layoutParams
                if (params is FrameLayout.LayoutParams) {
                    (params as FrameLayout.LayoutParams).gravity = Gravity.TOP
                    snackBarView.layoutParams = params
                    // Padding is start, top, end, bottom: three, four, three and two grid units,
                    // which gives extra room above the text.
                    errorView.setPadding(
                        context.resources.getDimensionPixelSize(R.dimen.three_grid_unit),
                        context.resources.getDimensionPixelSize(R.dimen.four_grid_unit),
                        context.resources.getDimensionPixelSize(R.dimen.three_grid_unit),
                        context.resources.getDimensionPixelSize(R.dimen.two_grid_unit)
                    )
                }
                errorView.alignUnderStatusBar()
            }

            // Clearing the stock padding lets the custom view fill the bar; index 0 places it
            // before the existing children.
            snackBarView.setPadding(0, 0, 0, 0)
            snackBarView.addView(errorView, 0)
            return snackBar
        }

        /**
         * converts a size in dp to pixels
         */
        fun convertDpToPx(dp: Float, resources: Resources): Float {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
        }

        /**
         * @return the one grid unit dimension in px, used as the snackbar's start padding
         */
        fun getGridUnitPx(context: Context): Int {
            // getDimension returns pixels as a float, and roundToInt rounds it; for example, 10.5
            // becomes 11.
            return context.resources.getDimension(R.dimen.one_grid_unit).roundToInt()
        }

        fun createSnackBarFailed(
            context: Context,
            view: View,
            message: String,
            actionLabel: String = "",
            actionOnClickListener: View.OnClickListener? = null,
            snackbarLength: Int = Snackbar.LENGTH_INDEFINITE
        ): Snackbar {
            val snackBar = Snackbar.make(view, message, snackbarLength)
            snackBar.view.setBackgroundColor(ContextCompat.getColor(context, R.color.snackbar_error))
            snackBar.view.setPadding(getGridUnitPx(context), 0, 0, 0)
            if (actionLabel.isNotEmpty()) snackBar.setAction(actionLabel, actionOnClickListener)
            val textView = snackBar.view.findViewById<TextView>(R.id.snackbar_text)
            textView.setLineSpacing(context.resources.getDimension(R.dimen.quarter_grid_unit), 1f)
            textView.maxLines = 3
            val buttonView = snackBar.view.findViewById<Button>(R.id.snackbar_action)
            buttonView.setTextColor(ContextCompat.getColor(context, R.color.snackbar_text))
            return snackBar
        }
    }
}
