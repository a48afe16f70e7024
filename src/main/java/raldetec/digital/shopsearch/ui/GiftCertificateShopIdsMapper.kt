/*
 * Maps a pair's gift certificate to the shops matching its shop ids, ignoring the pair's second
 * item.
 */
package raldetec.digital.shopsearch.ui

import de.raldetec.sdk.GiftCertificate
import de.raldetec.sdk.Shop
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

internal data class GiftCertificateShopIdsMapper(
    private val presenter: ShopSearchPresenter,
    private val shops: List<Shop>
) : Function<Pair<GiftCertificate, *>, SingleSource<List<Shop>>> {
    override fun apply(giftCertificate: Pair<GiftCertificate, *>) =
        giftCertificate.first.shopIds
            .let {
                // The presenter filters the list fixed at construction.
                presenter.filterShopsByIds(it, shops)
            }
}
