/*
 * Builds a MaterialIntroView and registers the activity as its listener if the activity implements
 * MaterialIntroListener. It then applies the configuration, runs the caller's block and shows the
 * view if asked. A one-shot global layout listener then restyles the info card text.
 */
package de.raldetec.app.ui.tooltips

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.annotation.StyleRes
import com.codertainment.materialintro.MaterialIntroConfiguration
import com.codertainment.materialintro.animation.MaterialIntroListener
import com.codertainment.materialintro.view.MaterialIntroView
import de.raldetec.app.R

fun materialIntroWithTextStyle(
    activity: Activity,
    show: Boolean = false,
    configuration: MaterialIntroConfiguration? = null,
    @StyleRes styleRes: Int,
    func: MaterialIntroView.() -> Unit
): MaterialIntroView {
    return MaterialIntroView(activity).apply {
        if (activity is MaterialIntroListener) {
            setMaterialIntroListener(activity)
        }

        withConfig(configuration)
        func(this)
        if (show) {
            show(activity)
        }

        // Update text style
        viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // If the card or text view is not found yet, returning early leaves the listener
                // registered, so the next layout pass tries again.
                val cardView = findViewById<View>(R.id.info_card_view) ?: return
                val textView = cardView.findViewById<TextView>(R.id.info_text) ?: return
                val ctx = activity
                textView.setTextAppearance(styleRes)
                // The color is set after the text appearance so the style cannot override it;
                // infoTextColor holds a color resource id, which getColor turns into a color
                // value.
                textView.setTextColor(ctx.applicationContext.getColor(configuration?.infoTextColor ?: R.color.colorPrimaryVariant))

                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }
}
