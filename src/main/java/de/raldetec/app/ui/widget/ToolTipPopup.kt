package de.raldetec.app.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import de.raldetec.app.databinding.TooltipInfoBinding

/**
 * A small info bubble pointing at a view, with an arrow above or below the text. A tap anywhere
 * closes it.
 */
class ToolTipPopup(context: Context) : PopupWindow(context) {

    private val binding = TooltipInfoBinding.inflate(LayoutInflater.from(context))

    init {
        contentView = binding.root
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = false
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.root.setOnClickListener { dismiss() }
    }

    /**
     * Shows [message] next to [anchor]: above it (arrow pointing down) when [above] is true,
     * otherwise below it (arrow pointing up). The bubble is centred on the anchor.
     */
    fun showToolTip(anchor: View, message: String, above: Boolean) {
        binding.toolTipTextView.text = message
        binding.arrowUp.visibility = if (above) View.GONE else View.VISIBLE
        binding.arrowDown.visibility = if (above) View.VISIBLE else View.GONE

        val widthSpec = if (width > 0) View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        binding.root.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val popupWidth = binding.root.measuredWidth
        val popupHeight = binding.root.measuredHeight

        val xOffset = (anchor.width - popupWidth) / 2
        val yOffset = if (above) -(anchor.height + popupHeight) else 0
        showAsDropDown(anchor, xOffset, yOffset)
    }

    fun setTextGravity(gravity: Int) {
        binding.toolTipTextView.gravity = gravity
    }
}
