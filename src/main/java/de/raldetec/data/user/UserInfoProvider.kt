/*
 * Declares stored region, shop and login values plus current online status.
 */
package de.raldetec.data.user

interface UserInfoProvider {
    var regionName: String?
    var shopIln: String?
    var loginState: String?
    val isOnlineOS: Boolean
}
