/*
 * Stores a looked-up shop on the use case, then builds the hint Single for a fixed user location.
 */
package de.raldetec.app.data.shop

import android.location.Location
import de.raldetec.sdk.Shop
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

internal class NearestShopLookup(private val swuc: ShopWifiUseCase, private val location: Location) : Function<Shop, SingleSource<ShopWifiUseCase.ShowWifiHintResult>> {
    override fun apply(it: Shop): SingleSource<ShopWifiUseCase.ShowWifiHintResult> {
        // Stored first so that later checks and notifyShown use this shop instead of querying
        // again.
        swuc.nearestShop = it
        return swuc.createHintSingle(swuc.networkInfoDataSource, location, it)
    }
}
