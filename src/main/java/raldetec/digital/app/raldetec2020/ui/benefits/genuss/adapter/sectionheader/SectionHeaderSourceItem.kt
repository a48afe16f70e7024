/*
 * Describes a section header row by a title, an optional subline and an optional info-icon
 * callback. The title resource id is the payload, and it is the only field compared when diffing.
 */
package raldetec.digital.app.raldetec2020.ui.benefits.genuss.adapter.sectionheader

import android.os.Bundle
import androidx.annotation.StringRes
import raldetec.digital.app.recyclerview.BaseDataSourceItem

/**
 * Description for the DataSourceItem of the SectionHeader item
 */
class SectionHeaderSourceItem(
    @StringRes val titleResId: Int,
    @StringRes val sublineResId: Int? = null,
    val onInfoIconClicked: (() -> Unit)? = null
) : BaseDataSourceItem<Int>(viewHolderToBind = SectionHeaderViewHolder::class.java) {

    init {
        payload = titleResId
    }

    /**
     * Headers with equal title ids compare equal even when their subline or callback differ.
     */
    override fun areItemsTheSameInner(other: BaseDataSourceItem<Int>): Boolean =
        payload == other.payload

    override fun areContentsTheSameInner(other: BaseDataSourceItem<Int>): Boolean =
        payload == other.payload

    override fun getChangePayloadInner(other: BaseDataSourceItem<Int>): Bundle = Bundle()
}
