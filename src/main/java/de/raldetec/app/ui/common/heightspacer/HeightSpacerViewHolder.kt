package de.raldetec.app.ui.common.heightspacer

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import de.raldetec.app.R
import raldetec.digital.app.common.EmbeddableViewHolder
import raldetec.digital.app.recyclerview.BaseViewHolder

/**
 * ViewHolder which should be used if you want to add a blank space/divider
 *
 * Whenever you add a new property to the [payload] object of [HeightSpacerSourceItem],
 * you MUST change the logic in [setupContent].
 */
class HeightSpacerViewHolder(itemViewGroup: ViewGroup) :
    BaseViewHolder<HeightSpacerSourceItem>(itemViewGroup, R.layout.viewholder_divider), EmbeddableViewHolder<HeightSpacerSourceItem> {

    override fun onBindViewHolder(item: HeightSpacerSourceItem, diff: Bundle) {
        // Delegates to setupContent so the embedded path and the list path apply height and color
        // the same way.
        setupContent(item, itemView, diff)
    }

    override fun setupContent(item: HeightSpacerSourceItem, itemView: View, diff: Bundle) {
        // If the layout has no divider view, binding does nothing.
        itemView.findViewById<View>(R.id.divider)?.apply {
            // The dimension is rounded to whole pixels. For example, 8dp at density 2.0 gives
            // 16px. The existing layoutParams are changed in place.
            layoutParams.height = itemView.context.resources.getDimensionPixelSize(item.payload.heightResId)
            setBackgroundColor(ContextCompat.getColor(itemView.context, item.payload.colorResId))
        }
    }
}
