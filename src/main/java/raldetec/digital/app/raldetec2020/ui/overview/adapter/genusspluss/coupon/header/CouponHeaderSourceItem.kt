/*
 * Wraps an optional user as a list item for the coupon header row, keeping a title string resource
 * and a "more" callback for CouponHeaderViewHolder to bind.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.genusspluss.coupon.header

import android.os.Bundle

import androidx.annotation.StringRes

import de.raldetec.database.entity.DbUser

import raldetec.digital.app.recyclerview.BaseDataSourceItem

class CouponHeaderSourceItem(
    user: DbUser?,

    @StringRes
    val couponHeaderTitleResId: Int,

    val onMoreButtonClickListener: () -> Unit = {}
) : BaseDataSourceItem<DbUser?>(CouponHeaderViewHolder::class.java) {

    init {
        // The user becomes the inherited payload that both comparison methods below read.
        payload = user
    }

    override fun areContentsTheSameInner(other: BaseDataSourceItem<DbUser?>): Boolean {
        // Only cardId is compared, so two null users count as the same contents.
        return payload?.cardId == other.payload?.cardId
    }

    override fun areItemsTheSameInner(other: BaseDataSourceItem<DbUser?>): Boolean {
        return payload == other.payload
    }

    override fun getChangePayloadInner(other: BaseDataSourceItem<DbUser?>): Bundle {
        return Bundle()
    }
}
