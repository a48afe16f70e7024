package de.raldetec.deutschlandcard.ui.coupon.overview.adapter.account

import android.os.Bundle
import raldetec.digital.app.recyclerview.BaseDataSourceItem

class AccountBigSourceItem(
    dcPoints: Int?,
    val dcAccountSourceItemClick: AccountViewHolder.DcAccountSourceItemClick? = null
) : BaseDataSourceItem<Int>(AccountViewHolder::class.java) {
    init {
        dcPoints?.let { payload = it }
    }

    private val points: Int? = dcPoints

    /**
     * Any two account items count as the same item, so the list treats this as one fixed row; its
     * contents differ when the point count changes.
     */
    override fun areContentsTheSameInner(other: BaseDataSourceItem<Int>) =
        other !is AccountBigSourceItem || other.points == points

    override fun areItemsTheSameInner(other: BaseDataSourceItem<Int>) = true

    override fun getChangePayloadInner(other: BaseDataSourceItem<Int>): Bundle {
        return Bundle()
    }
}
