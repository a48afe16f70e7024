/*
 * Turns a pair whose first item is a coupon into the presenter's filtered shops, ignoring the
 * second item. The shop list is fixed at construction.
 */
package raldetec.digital.shopsearch.ui

import de.raldetec.sdk.Coupon
import de.raldetec.sdk.Shop
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

internal data class CouponShopIdsMapper(
    private val presenter: ShopSearchPresenter,
    private val shops: List<Shop>
) : Function<Pair<Coupon, *>, SingleSource<List<Shop>>> {
    override fun apply(coupon: Pair<Coupon, *>) =
        coupon.first.shopIds
            .let { presenter.filterShopsByIds(it, shops) }
}
