/*
 * List entry without data, shown through NoCouponsViewHolder, that holds a click callback the
 * holder invokes from its button.
 */
package de.raldetec.deutschlandcard.ui.coupon.overview.adapter.nocoupons

import android.os.Bundle

import de.raldetec.app.ui.common.items.EmptyDataSourceItem

import raldetec.digital.app.recyclerview.BaseDataSourceItem

class NoCouponsSourceItem(
    val onLinkButtonClick: () -> Unit = {}
) : BaseDataSourceItem<EmptyDataSourceItem>(NoCouponsViewHolder::class.java) {

    // None of the three checks looks at onLinkButtonClick, so the diff reports no change even when
    // a new instance carries a different callback.
    override fun areItemsTheSameInner(other: BaseDataSourceItem<EmptyDataSourceItem>): Boolean = true

    override fun areContentsTheSameInner(other: BaseDataSourceItem<EmptyDataSourceItem>): Boolean =
        true

    override fun getChangePayloadInner(other: BaseDataSourceItem<EmptyDataSourceItem>): Bundle =
        Bundle()
}
