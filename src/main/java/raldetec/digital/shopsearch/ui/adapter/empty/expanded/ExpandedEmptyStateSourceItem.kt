/*
 * Describes a full-size empty-state row holding a title and a message string resource. Items match
 * as the same row when their payloads are equal. They count as unchanged when the other item is
 * also of this type with equal resource ids, whatever the payload.
 */
package raldetec.digital.shopsearch.ui.adapter.empty.expanded

import android.os.Bundle

import androidx.annotation.StringRes

import raldetec.digital.app.recyclerview.BaseDataSourceItem

class ExpandedEmptyStateSourceItem(
    @StringRes val titleResId: Int,
    @StringRes val messageResId: Int
) : BaseDataSourceItem<String>(
    viewHolderToBind = ExpandedEmptyStateViewHolder::class.java
) {

    override fun areContentsTheSameInner(other: BaseDataSourceItem<String>) =
        other is ExpandedEmptyStateSourceItem &&
            titleResId == other.titleResId &&
            messageResId == other.messageResId

    override fun areItemsTheSameInner(other: BaseDataSourceItem<String>) = payload == other.payload

    /**
     * Always returns an empty Bundle, so no change details are built.
     */
    override fun getChangePayloadInner(other: BaseDataSourceItem<String>): Bundle {
        return Bundle()
    }
}
