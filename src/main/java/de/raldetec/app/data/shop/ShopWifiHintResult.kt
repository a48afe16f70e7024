package de.raldetec.app.data.shop

/**
 * ShopWifiHintResult is result data wrapper for shop wifi hint display
 *
 * - [cancelCheck] tells whether the check should be cancelled
 * - [shouldBeShown] says if it should be shown or not
 * - [extraData] is just extra data contained for you to use for whatever purpose.
 */
data class ShopWifiHintResult<T>(val cancelCheck: Boolean, val shouldBeShown: Boolean, val extraData: T? = null)
