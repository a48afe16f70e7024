/*
 * Renders a SectionHeaderSourceItem. The headline is always set, the subline is shown only when it
 * has a resource id, and the info icon is shown only when a click callback exists.
 */
package raldetec.digital.app.raldetec2020.ui.benefits.genuss.adapter.sectionheader

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.raldetec2020.databinding.ViewHolderSectionHeaderBinding
import raldetec.digital.app.recyclerview.BaseViewHolder
import kotlinx.android.extensions.LayoutContainer

/**
 * A viewholder for rendering a section header item with a headline, an optional subline and an optional info icon
 */
class SectionHeaderViewHolder(override val containerView: ViewGroup) :
    BaseViewHolder<SectionHeaderSourceItem>(containerView, R.layout.view_holder_section_header), LayoutContainer {

    private val binding = ViewHolderSectionHeaderBinding.bind(itemView)

    /**
     * with(itemView) supplies the context used below to resolve the subline string.
     */
    override fun onBindViewHolder(item: SectionHeaderSourceItem, diff: Bundle) = with(itemView) {
        binding.sectionHeadline.setText(item.titleResId)
        binding.sectionDescription.visibility = sublineVisibility(item.sublineResId)
        // Text is set only for a non-null id. With null, the view is GONE and keeps its previous
        // text.
        item.sublineResId?.let { sublineString ->
            binding.sectionDescription.text = context.getString(sublineString)
        }
        binding.infoIcon.visibility = infoIconVisibility(item.onInfoIconClicked)
        // The listener is attached even while the icon is hidden. It invokes the callback only if
        // one is present.
        binding.infoIcon.setOnClickListener { item.onInfoIconClicked?.invoke() }
    }

    private fun sublineVisibility(@StringRes sublineResId: Int?) =
        if (sublineResId != null) View.VISIBLE else View.GONE

    /**
     * INVISIBLE rather than GONE keeps the icon's space in the layout when there is no callback.
     */
    private fun infoIconVisibility(onInfoIconClicked: (() -> Unit)?) =
        if (onInfoIconClicked != null) View.VISIBLE else View.INVISIBLE
}
