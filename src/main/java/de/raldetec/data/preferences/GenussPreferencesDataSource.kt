/*
 * Declares the settings contract that AbstractGenussPreferencesManager implements over
 * SharedPreferences. On top of TooltipPreferencesDataSource it adds getters and setters for tabs,
 * filters, dialog flags and timestamps, counters, checkout mode, debug auth and migration state.
 * Callers depend on this interface and never see storage keys. Some reads change state, so not
 * every getter is a pure query.
 */
package de.raldetec.data.preferences

import android.content.SharedPreferences
import de.raldetec.data.preferences.tooltip.TooltipPreferencesDataSource
import org.json.JSONObject

interface GenussPreferencesDataSource : TooltipPreferencesDataSource {
    var isMigratedToRaldetec2020: Boolean
    var loginWithoutRegister: Boolean
    var registrationEmailAdress: String
    fun saveBenefitCarouselPosition(index: Int, offset: Int)
    fun getBenefitCarouselPosition(): Pair<Int, Int>
    fun registerChangeListener(preferenceChangeListener: SharedPreferences.OnSharedPreferenceChangeListener?)
    fun unregisterOnSharedPreferenceChangeListener(preferenceChangeListener: SharedPreferences.OnSharedPreferenceChangeListener?)
    fun obtainAdjustConfig(): String?
    fun persistAdjustConfig(adjustConfig: JSONObject)
    fun deleteAdjustConfig()
    fun setLastVisitedTab(value: Int)
    val lastVisitedTab: Int
    val lastActiveBenefitFilter: String?
    fun setLastActiveBenefitFilter(value: String)
    fun locationPermissionActivelyDenied(): Boolean
    fun setLocationPermissionActivelyDenied(denied: Boolean)
    fun increaseOverviewCount()
    val overviewCount: Int
    /**
     * In AbstractGenussPreferencesManager this returns true once and then false on every later
     * call.
     */
    fun showUseExistingRaldetecAccount(): Boolean
    var birthdayAppStarts: Int
    var gplusToEdkPagerFirstVisit: Boolean
    fun hasUserSeenCreditCardFeatureInfo(): Boolean
    fun setUserHasSeenCreditCardFeatureInfo(hasSeen: Boolean)
    val creditCardFeatureInfoCount: Int
    fun setCreditCardFeatureInfoCount()
    var checkoutFirstVisit: Boolean
    var filterPointsAndPayment: Boolean
    val checkoutMode: CheckoutMode?
    fun setCheckoutMode(mode: CheckoutMode)
    fun biometricPinWasOffered()
    fun wasBiometricPinOffered(): Boolean
    var authDebugSetting: DebugAuthSetting
    var trackRegistrationStep4: Boolean
    var chooseOtherShopDialogTimestamp: Long
    var useShopWifiDialogTimestamp: Long
    var doNotShowShopWifiDialog: Set<String>
    /**
     * setFirstLogin stores false, but the implementation's isFirstLogin keeps the value read when
     * the instance was created.
     */
    fun setFirstLogin()
    fun isFirstLogin(): Boolean
}
