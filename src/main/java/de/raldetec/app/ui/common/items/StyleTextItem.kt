/*
 * A list item that builds a StyleTextPayload from its text, style, gravity and padding ids and
 * uses only the text for diffing.
 */
package de.raldetec.app.ui.common.items

import android.view.Gravity
import androidx.annotation.DimenRes
import androidx.annotation.StyleRes
import de.raldetec.app.R
import de.raldetec.app.ui.common.viewholder.StyleTextViewHolder
import raldetec.digital.app.recyclerview.BaseDataSourceItem

/**
 * DataSourceItem for a text shown with given style, gravity and padding values
 */
class StyleTextItem(
    val text: String,
    @StyleRes val style: Int,
    val gravity: Int = Gravity.START,
    @DimenRes leftPaddingDimenId: Int = R.dimen.two_and_a_half_grid_unit,
    @DimenRes topPaddingDimenId: Int = R.dimen.two_and_a_half_grid_unit,
    @DimenRes rightPaddingDimenId: Int = R.dimen.two_and_a_half_grid_unit,
    @DimenRes bottomPaddingDimenId: Int = R.dimen.two_and_a_half_grid_unit,
    val matchParent: Boolean = false,
    val background: Int = R.color.transparent,
    val theme: Int = -1,
    val textColor: Int? = null
) : BaseDataSourceItem<StyleTextPayload>(StyleTextViewHolder::class.java) {

    /**
     * Only the text is compared, so an item that differs only in style, gravity, padding,
     * background or color counts as unchanged.
     */
    override fun areContentsTheSameInner(other: BaseDataSourceItem<StyleTextPayload>): Boolean =
        payload.text == other.payload.text

    /**
     * Compares text by value, so equal strings held in different instances count as the same
     * item.
     */
    override fun areItemsTheSameInner(other: BaseDataSourceItem<StyleTextPayload>): Boolean =
        payload.text == other.payload.text

    /**
     * matchParent, background, theme and textColor stay on the item and do not go into the
     * payload. The default padding is two_and_a_half_grid_unit on every side.
     */
    init {
        payload = StyleTextPayload(
            text,
            style,
            gravity,
            leftPaddingDimenId,
            topPaddingDimenId,
            rightPaddingDimenId,
            bottomPaddingDimenId
        )
    }
}
