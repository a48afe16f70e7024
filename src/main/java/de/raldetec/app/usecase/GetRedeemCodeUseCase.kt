/*
 * Wraps the callback-based Sdk.getRedeemCode in a Single that emits the shop's RedeemInfo. A null
 * result and a null throwable are each turned into an Exception, so subscribers never receive a
 * null value or error.
 */
package de.raldetec.app.usecase

import de.raldetec.sdk.Callback
import de.raldetec.sdk.RedeemInfo
import de.raldetec.sdk.Sdk
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class GetRedeemCodeUseCase @Inject constructor(private val sdk: Sdk) {

    fun getRedeemCode(shopId: Int): Single<RedeemInfo> = Single.create { emitter ->
        sdk.getRedeemCode(shopId, object : Callback<RedeemInfo> {
            override fun onSuccess(redeemInfo: RedeemInfo?) {
                if (redeemInfo != null) {
                    emitter.onSuccess(redeemInfo)
                } else {
                    emitter.onError(Exception("No RedeemInfo received"))
                }
            }

            override fun onError(throwable: Throwable?) {
                emitter.onError(throwable ?: Exception("Unknown error"))
            }
        })
    }
}
