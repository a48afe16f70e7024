/*
 * List entry without data that the adapter shows through LoadingViewHolder, the class handed to
 * the base constructor.
 */
package de.raldetec.deutschlandcard.ui.coupon.overview.adapter.loading

import android.os.Bundle

import de.raldetec.app.ui.common.items.EmptyDataSourceItem

import raldetec.digital.app.recyclerview.BaseDataSourceItem

class LoadingSourceItem : BaseDataSourceItem<EmptyDataSourceItem>(LoadingViewHolder::class.java) {

    /**
     * Returning true here and below makes any item that reaches these checks count as the same
     * unchanged entry, with an empty payload.
     */
    override fun areItemsTheSameInner(other: BaseDataSourceItem<EmptyDataSourceItem>): Boolean = true

    override fun areContentsTheSameInner(other: BaseDataSourceItem<EmptyDataSourceItem>): Boolean =
        true

    override fun getChangePayloadInner(other: BaseDataSourceItem<EmptyDataSourceItem>): Bundle =
        Bundle()
}
