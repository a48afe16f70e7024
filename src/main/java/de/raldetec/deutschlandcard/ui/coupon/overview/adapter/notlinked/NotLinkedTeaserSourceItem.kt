/*
 * Teaser entry without data, rendered by NotLinkedTeaserViewHolder and holding the callback that
 * its button triggers.
 */
package de.raldetec.deutschlandcard.ui.coupon.overview.adapter.notlinked

import android.os.Bundle

import de.raldetec.app.ui.common.items.EmptyDataSourceItem

import raldetec.digital.app.recyclerview.BaseDataSourceItem

class NotLinkedTeaserSourceItem(
    val onLinkButtonClick: () -> Unit = {}
) : BaseDataSourceItem<EmptyDataSourceItem>(NotLinkedTeaserViewHolder::class.java) {

    // Identity, contents and payload all ignore onLinkButtonClick: any compared item counts as the
    // same and unchanged, with an empty Bundle as payload.
    override fun areItemsTheSameInner(other: BaseDataSourceItem<EmptyDataSourceItem>): Boolean =
        true

    override fun areContentsTheSameInner(other: BaseDataSourceItem<EmptyDataSourceItem>): Boolean =
        true

    override fun getChangePayloadInner(other: BaseDataSourceItem<EmptyDataSourceItem>): Bundle =
        Bundle()
}
