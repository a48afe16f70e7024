/*
 * Binds a StyleTextItem by building a fresh TextView on each bind. It applies the item's theme,
 * style, colours, text, gravity and padding dimensions, then swaps the view into the layout's
 * container. The row height switches between MATCH_PARENT and the height captured from the layout.
 */
package de.raldetec.app.ui.common.viewholder

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.airbnb.paris.extensions.style

import de.raldetec.app.R
import de.raldetec.app.databinding.ViewholderStyleTextBinding
import de.raldetec.app.ui.common.items.StyleTextItem

import raldetec.digital.app.recyclerview.BaseViewHolder

import kotlinx.android.extensions.LayoutContainer

open class StyleTextViewHolder(viewParent: ViewGroup)
    : BaseViewHolder<StyleTextItem>(viewParent, R.layout.viewholder_style_text), LayoutContainer {

    override val containerView: View?
        get() = itemView

    protected val binding = ViewholderStyleTextBinding.bind(itemView)

    /**
     * Captured once, before any bind changes the height, so it can be restored later; falls back
     * to WRAP_CONTENT when the inflated view has no layout params.
     */
    private val defaultHeight = itemView.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onBindViewHolder(item: StyleTextItem, diff: Bundle) {
        val view: TextView
        // A theme of -1 means no theme; otherwise the view is built in a ContextThemeWrapper with
        // item.style as its default style resource.
        if (item.theme != -1) {
            val wrapper = ContextThemeWrapper(context, item.theme)
            view = TextView(wrapper, null, 0, item.style)
        } else {
            view = TextView(context)
        }
        // Sets the height; when the flag is false the height from the layout is restored.
        if (item.matchParent) {
            itemView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            itemView.layoutParams.height = defaultHeight
        }
        view.style(item.style)
        // The background colour resource is required, while textColor is optional and, when null,
        // leaves the style's colour in place.
        view.setBackgroundColor(ContextCompat.getColor(view.context, item.background))
        view.setText(item.text)
        view.gravity = item.payload.gravity
        view.setPadding(
                       view.context.resources.getDimensionPixelSize(item.payload.leftPaddingDimenId),
                       view.context.resources.getDimensionPixelSize(item.payload.topPaddingDimenId),
                       view.context.resources.getDimensionPixelSize(item.payload.rightPaddingDimenId),
                       view.context.resources.getDimensionPixelSize(item.payload.bottomPaddingDimenId))
        item.textColor?.let {
            view.setTextColor(ContextCompat.getColor(view.context, it))
        }
        // Removing first keeps exactly one TextView in the container when a recycled holder is
        // bound again.
        binding.styleTextContainer.removeAllViews()
        binding.styleTextContainer.addView(view)
    }
}
