/*
 * A list item for a spacer whose height and color come from resources, bound by
 * HeightSpacerViewHolder. Its diff callbacks compare only those two resource ids.
 */
package de.raldetec.app.ui.common.heightspacer

import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import raldetec.digital.app.recyclerview.BaseDataSourceItem

class HeightSpacerSourceItem(
    @DimenRes heightResId: Int,
    @ColorRes colorResId: Int
) : BaseDataSourceItem<SpacerItem>(HeightSpacerViewHolder::class.java) {

    override fun areContentsTheSameInner(other: BaseDataSourceItem<SpacerItem>): Boolean =
        payload.heightResId == other.payload.heightResId && payload.colorResId == other.payload.colorResId

    /**
     * SpacerItem is a data class, so this compares both ids, which is the same test as the
     * contents check.
     */
    override fun areItemsTheSameInner(other: BaseDataSourceItem<SpacerItem>): Boolean = payload == other.payload

    /**
     * Every change payload is an empty Bundle, whatever differs.
     */
    override fun getChangePayloadInner(other: BaseDataSourceItem<SpacerItem>): Bundle? = Bundle()

    init {
        payload = SpacerItem(heightResId = heightResId, colorResId = colorResId)
    }
}
