/*
 * Describes a show-more button row whose label comes from a string resource. Rows are matched by
 * that resource id, and also by payload when this item has one. Content always counts as
 * unchanged.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.offer.showmore

import android.os.Bundle
import androidx.annotation.StringRes
import de.raldetec.app.ui.common.items.EmptyDataSourceItem
import raldetec.digital.app.recyclerview.BaseDataSourceItem

class ShowMoreSourceItem(
    @StringRes val buttonTextId: Int,
    val onClick: () -> Unit = {}
) : BaseDataSourceItem<EmptyDataSourceItem>(ShowMoreViewHolder::class.java) {

    // other must be a ShowMoreSourceItem, or the cast throws ClassCastException. When this item's
    // payload is null, only the resource ids are compared.
    override fun areItemsTheSameInner(other: BaseDataSourceItem<EmptyDataSourceItem>): Boolean =
        payload?.let {
            (it == other.payload) && buttonTextId == (other as ShowMoreSourceItem).buttonTextId
        } ?: run {
            buttonTextId == (other as ShowMoreSourceItem).buttonTextId
        }

    override fun areContentsTheSameInner(other: BaseDataSourceItem<EmptyDataSourceItem>): Boolean =
        true

    override fun getChangePayloadInner(other: BaseDataSourceItem<EmptyDataSourceItem>): Bundle =
        Bundle()
}
