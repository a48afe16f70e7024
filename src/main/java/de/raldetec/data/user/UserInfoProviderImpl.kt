/*
 * Keeps region name, shop ILN and login state as strings in SharedPreferences under fixed keys. It
 * reports online status by asking the network data source again on every read, so the value is
 * never cached here.
 */
package de.raldetec.data.user

import android.content.SharedPreferences
import de.raldetec.data.network.NetworkInfoDataSource

class UserInfoProviderImpl(
    private val networkInfoProvider: NetworkInfoDataSource,
    private val preferences: SharedPreferences
) : UserInfoProvider {

    override val isOnlineOS: Boolean
        get() = networkInfoProvider.isOnlineNow()

    override var loginState: String?
        get() = preferences.getString(Companion.loginState, null)
        set(state) {
            // apply() writes to disk in the background, but later reads see the new value at once.
            // Assigning null removes the key, so the getter returns null again.
            val editor = preferences.edit()
            editor.putString(Companion.loginState, state)
            editor.apply()
        }

    override var regionName: String?
        get() = preferences.getString(Companion.regionName, null)
        set(region) {
            val editor = preferences.edit()
            editor.putString(Companion.regionName, region)
            editor.apply()
        }

    override var shopIln: String?
        get() = preferences.getString(Companion.shopIln, null)
        set(iln) {
            val editor = preferences.edit()
            editor.putString(Companion.shopIln, iln)
            editor.apply()
        }

    /**
     * These preference keys share their names with the properties, so the accessors qualify them
     * with Companion.
     */
    companion object {
        const val loginState = "LOGIN_STATE"
        const val regionName = "REGION_NAME"
        const val shopIln = "SHOP_ILN"
    }
}
