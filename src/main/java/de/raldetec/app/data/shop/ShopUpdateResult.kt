/*
 * Shop update outcome: either the refreshed Shop, or a deletion by id or ILN with its exception.
 */
package de.raldetec.app.data.shop

import de.raldetec.sdk.Shop

sealed class ShopUpdateResult {

    class Deleted(val shopId: Int, val exception: Throwable) : ShopUpdateResult()

    class DeletedByILN(val shopILN: String, val exception: Throwable) : ShopUpdateResult()

    class Updated(val shop: Shop) : ShopUpdateResult()

}
