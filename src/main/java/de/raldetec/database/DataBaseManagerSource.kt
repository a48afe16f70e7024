/*
 * Exposes the shop and user tables and operations to clear stored data.
 */
package de.raldetec.database

import de.raldetec.database.entity.ShopTable
import de.raldetec.database.entity.UserTable

interface DataBaseManagerSource {
    val shopTable: ShopTable
    val userTable: UserTable
    fun clear()
    fun clearUser()
}
