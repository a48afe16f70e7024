/*
 * Wraps a hint result in the generic hint wrapper by copying its two flags.
 */
package de.raldetec.app.data.shop

import io.reactivex.rxjava3.functions.Function

internal object HintResultMapper : Function<ShopWifiUseCase.ShowWifiHintResult, ShopWifiHintResult<ShopWifiUseCase.ShowWifiHintResult>> {
    override fun apply(it: ShopWifiUseCase.ShowWifiHintResult): ShopWifiHintResult<ShopWifiUseCase.ShowWifiHintResult> {
        // Keeps the original result as the payload so callers can still reach the nearest shop.
        return ShopWifiHintResult(it.cancelCheck, it.shouldShowHint, it)
    }
}
