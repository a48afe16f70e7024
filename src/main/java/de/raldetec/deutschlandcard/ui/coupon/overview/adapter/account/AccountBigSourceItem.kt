package de.raldetec.deutschlandcard.ui.coupon.overview.adapter.account

import android.os.Bundle
import raldetec.digital.app.recyclerview.BaseDataSourceItem

class AccountBigSourceItem(
    user: Int?,
    val dcAccountSourceItemClick: AccountViewHolder.DcAccountSourceItemClick? = null
) : BaseDataSourceItem<Int>(AccountViewHolder::class.java) {
    init {
        user?.let { payload = it }
    }

    /**
     * Any two account items count as equal in identity and content, so the list treats this as one
     * fixed row.
     */
    override fun areContentsTheSameInner(other: BaseDataSourceItem<Int>) = true

    override fun areItemsTheSameInner(other: BaseDataSourceItem<Int>) = true

    override fun getChangePayloadInner(other: BaseDataSourceItem<Int>): Bundle {
        return Bundle()
    }
}
