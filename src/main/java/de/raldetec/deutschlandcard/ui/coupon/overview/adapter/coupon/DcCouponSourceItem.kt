/*
 * Wraps one coupon and its presenter as a list item for DcCouponViewHolder, so the list can diff
 * coupons.
 */
package de.raldetec.deutschlandcard.ui.coupon.overview.adapter.coupon

import android.os.Bundle
import de.raldetec.deutschlandcard.model.DcCoupon
import raldetec.digital.app.recyclerview.BaseDataSourceItem

class DcCouponSourceItem(dcCoupon: DcCoupon, val presenter: DcCouponViewHolder.Presenter) :
        BaseDataSourceItem<DcCoupon>(DcCouponViewHolder::class.java) {
    init {
        payload = dcCoupon
    }

    override fun areContentsTheSameInner(other: BaseDataSourceItem<DcCoupon>): Boolean {
        return payload.equals(other.payload)
    }

    override fun areItemsTheSameInner(other: BaseDataSourceItem<DcCoupon>): Boolean {
        // Rows match by publicPromotionId, so a coupon whose other fields change is redrawn in
        // place rather than moved or replaced.
        return payload.publicPromotionId.equals(other.payload.publicPromotionId)
    }

    override fun getChangePayloadInner(other: BaseDataSourceItem<DcCoupon>): Bundle? {
        return Bundle()
    }

}
