/*
 * Decides whether the user should switch from the active shop to a nearby one, and to which. A
 * Single, built per subscription, first checks a nearest shop passed in by the caller, then
 * queries the shop list on an IO thread and delivers on the main thread. A candidate must fit the
 * checkout mode and be under 500 metres away, while the active shop must be over 500 metres away.
 * Query failures and empty results both give a result with shouldChangeShop false, not an error.
 */
package de.raldetec.app.data.shop.usecases

import android.location.Location
import de.raldetec.app.data.shop.ShopDataSource
import de.raldetec.app.ui.checkout.CheckoutCodeMode
import de.raldetec.data.payment.PaymentType
import de.raldetec.extensions.createLocation
import de.raldetec.sdk.Shop
import de.raldetec.sdk.vp.Filter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class ChooseOtherShopUseCase @Inject constructor(
        val shopDataSource: ShopDataSource) {

    companion object {
        const val MAX_DISTANCE = 500
        /**
         * When the given shop qualifies it is emitted at once, but the list query below still
         * starts. A Single emitter delivers only its first value, so the query's later result is
         * then dropped.
         */
        private fun emitNearestShop(nearestShop: Shop?, codeMode: CheckoutCodeMode, self: ChooseOtherShopUseCase, userPosition: Location, activeShop: Shop, singleEmitter: SingleEmitter<ChooseOtherShopResult>) {
            if (nearestShop != null && !isExcludedForMode(nearestShop, codeMode) && self.isWithinSwitchRange(nearestShop, userPosition, activeShop)) {
                singleEmitter.onSuccess(ChooseOtherShopResult(true, nearestShop, userPosition.distanceTo(createLocation(nearestShop.lat, nearestShop.lng)).toInt()))
            }
            self.shopDataSource.singleShopListQuery(userPosition, null, listOf(Filter.GENUSS))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                            onError = { onShopQueryError(singleEmitter, it) },
                            onSuccess = { onShopsLoaded(singleEmitter, userPosition, codeMode, self, activeShop, it) })
        }

        /**
         * PAYMENT mode rejects shops whose payment type is NONE, and GENUSS mode rejects shops
         * without genuss. Any other mode rejects nothing.
         */
        private fun isExcludedForMode(shop: Shop, mode: CheckoutCodeMode): Boolean =
                mode == CheckoutCodeMode.PAYMENT && shop.paymentType == PaymentType.NONE
                        || mode == CheckoutCodeMode.GENUSS && !shop.genuss

        /**
         * The error is swallowed, so the Single still succeeds, with a result that means no
         * switch.
         */
        private fun onShopQueryError(singleEmitter: SingleEmitter<ChooseOtherShopResult>, it: Throwable) {
            singleEmitter.onSuccess(ChooseOtherShopResult(false))
        }

        private fun onShopsLoaded(singleEmitter: SingleEmitter<ChooseOtherShopResult>, userPosition: Location, codeMode: CheckoutCodeMode, self: ChooseOtherShopUseCase, activeShop: Shop, shopList: List<Shop>) {
            // The closest qualifying shop wins. Its distance is cut to whole metres, so 312.8 m is
            // reported as 312.
            val newNearestShops = shopList.filter { !isExcludedForMode(it, codeMode) }
                    .filter { self.isWithinSwitchRange(it, userPosition, activeShop) }
                    .sortedBy { userPosition.distanceTo(createLocation(it.lat, it.lng)) }
            if (newNearestShops.isEmpty()) {
                singleEmitter.onSuccess(ChooseOtherShopResult(false))
            } else {
                val nearestShop = newNearestShops.first()
                singleEmitter.onSuccess(ChooseOtherShopResult(true, nearestShop, userPosition.distanceTo(createLocation(nearestShop.lat, nearestShop.lng)).toInt()))
            }
        }
    }

    fun buildUseCaseSingle(activeShop: Shop, userLocation: Location, nearestShop: Shop?, mode: CheckoutCodeMode = CheckoutCodeMode.NONE): Single<ChooseOtherShopResult> {
        return Single.create { emitNearestShop(nearestShop, mode, this, userLocation, activeShop, it) }
    }

    /**
     * distanceTo returns metres. With the active shop 620 m away and the candidate 480 m away, the
     * result is true. With the active shop 400 m away, the result is false whatever the
     * candidate's distance. A distance of exactly 500 fails both checks.
     */
    fun isWithinSwitchRange(nearestShop: Shop, userPosition: Location, activeShop: Shop): Boolean {
        val nearestShopLocation = createLocation(nearestShop.lat, nearestShop.lng)
        val activeShopDistance = userPosition.distanceTo(createLocation(activeShop.lat, activeShop.lng))
        val nearestShopDistance = userPosition.distanceTo(nearestShopLocation)

        return activeShopDistance > 500 && nearestShopDistance < 500
    }

    /**
     * A result with shouldChangeShop false keeps the defaults, a null shop and a distance of 0.
     */
    data class ChooseOtherShopResult(val shouldChangeShop: Boolean, val nearestShop: Shop? = null, val distanceToShop: Int = 0)
}
