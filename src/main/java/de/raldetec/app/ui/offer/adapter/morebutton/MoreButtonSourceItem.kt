/*
 * Describes a button row with a label, an optional click presenter, a generic payload and a width
 * mode, and supplies its identity, content and change comparisons.
 */
package de.raldetec.app.ui.offer.adapter.morebutton

import android.os.Bundle
import android.text.TextUtils
import raldetec.digital.app.recyclerview.BaseDataSourceItem

class MoreButtonSourceItem<P>(
    val buttonText: String,
    val presenter: MoreButtonViewHolder.Presenter? = null,
    payload: P,
    val isWrapWidth: Boolean = false
) : BaseDataSourceItem<P>(MoreButtonViewHolder::class.java) {

    init {
        this.payload = payload
    }

    var isEnabled = true

    /**
     * Items match when their labels match and, if this payload is non-null, their payloads match
     * too; for example, a null payload labelled "More" matches any item labelled "More".
     */
    override fun areItemsTheSameInner(other: BaseDataSourceItem<P>): Boolean {
        return payload?.let { payload ->
            payload == other.payload && TextUtils.equals(buttonText, (other as MoreButtonSourceItem<*>).buttonText)
        } ?: run {
            TextUtils.equals(buttonText, (other as MoreButtonSourceItem<*>).buttonText)
        }
    }

    override fun areContentsTheSameInner(other: BaseDataSourceItem<P>) = isEnabled == (other as MoreButtonSourceItem<*>).isEnabled && payload == other.payload

    /**
     * Only the enabled flag is reported as a change, stored under PAYLOAD_ENABLED with the other
     * item's value.
     */
    override fun getChangePayloadInner(other: BaseDataSourceItem<P>): Bundle {
        val bundle = Bundle()
        if (isEnabled != (other as MoreButtonSourceItem<*>).isEnabled) {
            bundle.putBoolean(MoreButtonViewHolder.PAYLOAD_ENABLED, other.isEnabled)
        }
        return bundle
    }
}
