/*
 * Converts a DbUser into its shops list for the map step in ContactFragment.composeMail.
 */
package de.raldetec.app.ui.contact

import de.raldetec.database.entity.DbUser
import de.raldetec.database.entity.ShopList
import io.reactivex.rxjava3.functions.Function

object ShopListMapper : Function<DbUser, ShopList> {
    override fun apply(userMinimal: DbUser): ShopList {
        return userMinimal.shops
    }
}
