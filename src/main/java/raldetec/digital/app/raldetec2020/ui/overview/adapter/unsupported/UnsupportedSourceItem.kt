/*
 * Item for a row that shows a headline and a text given as string resource ids, rendered by
 * UnsupportedViewHolder.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.unsupported

import android.os.Bundle
import androidx.annotation.StringRes
import raldetec.digital.app.recyclerview.BaseDataSourceItem

class UnsupportedSourceItem(
    unsupportedPayload : UnsupportedSourceItem.UnsupportedPayload
) : BaseDataSourceItem<UnsupportedSourceItem.UnsupportedPayload>(UnsupportedViewHolder::class.java) {

    init {
        payload = unsupportedPayload
    }

    override fun areContentsTheSameInner(other: BaseDataSourceItem<UnsupportedPayload>) =
        payload == other.payload

    /**
     * Identity and content are both full payload equality, so any change in a resource id or
     * showTitle makes the diff treat it as a different row rather than an updated one.
     */
    override fun areItemsTheSameInner(other: BaseDataSourceItem<UnsupportedPayload>) =
        payload == other.payload

    override fun getChangePayloadInner(other: BaseDataSourceItem<UnsupportedPayload>) = Bundle()

    /**
     * Data class equality over all three fields is what both comparisons above rely on.
     */
    data class UnsupportedPayload(
        @StringRes val headlineResId : Int,
        @StringRes val textResId : Int,
        val showTitle : Boolean = true
    )
}
