package de.raldetec.app.data.shop

import android.content.Context

import de.raldetec.analytics.data.atinternet.OpenedFrom

import io.reactivex.rxjava3.core.Single

/**
 * T is the type carried in ShopWifiHintResult.extraData for the caller's own use.
 */
interface ShopWifiHint<T> {

    /**
     * Checks whether the shop wifi hint should be shown for the given context.
     */
    fun shouldBeShownRightNow(context: Context): Single<ShopWifiHintResult<T>>

    /**
     * Call it to notify the hint was actually shown on UI. [shown] reflects if it was shown or not, [accepted] tells if it was accepted.
     */
    fun notifyShown(shown: Boolean, accepted: Boolean, doNotRepeat: Boolean, origin: OpenedFrom)

}
