/*
 * Stores the app's user and UI settings in the inherited preferences store, one key per value,
 * with each getter reading with a fallback default and each setter writing through its own edit
 * finished with apply. Most members are independent of one another. The exceptions are the
 * overview count, which also feeds the credit-card info count; the seen-tooltip list, kept as a
 * semicolon-joined string of ids; and the migration flag, which depends on the first-login value
 * cached when the instance is built. Some getters also write, so reading a property can change
 * stored state.
 */
package de.raldetec.data.preferences

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import de.raldetec.data.preferences.tooltip.TooltipKey
import org.json.JSONObject

/**
 * Every write ends with apply, so a value changes in memory at once and reaches disk in the
 * background.
 */
@SuppressLint("CommitPrefEdits")
abstract class AbstractGenussPreferencesManager(
    context: Context?
) : BasePreferenceManager(context), GenussPreferencesDataSource {

    /**
     * Read once at construction, so isFirstLogin returns this value for the life of the instance;
     * setFirstLogin only updates storage, and just a later instance sees the change. A missing key
     * counts as a first login.
     */
    private val firstLogin = preferences.getBoolean(KEY_FIRST_LOGIN, true)

    override val lastVisitedTab: Int
        get() = preferences.getInt(KEY_LAST_VISITED_TAB, 0)

    override fun setLastVisitedTab(value: Int) {
        preferences.edit().putInt(KEY_LAST_VISITED_TAB, value).apply()
    }

    override fun obtainAdjustConfig(): String? {
        return preferences.getString(KEY_ADJUST_CONFIG, null)
    }

    /**
     * Stored as the JSON text from toString; obtainAdjustConfig returns that raw string, or null
     * after deleteAdjustConfig has removed it, and leaves parsing to the caller.
     */
    override fun persistAdjustConfig(adjustConfig: JSONObject) {
        preferences.edit().putString(KEY_ADJUST_CONFIG, adjustConfig.toString()).apply()
    }

    override fun deleteAdjustConfig() {
        preferences.edit().remove(KEY_ADJUST_CONFIG).apply()
    }

    override var loginWithoutRegister: Boolean
        get() = preferences.getBoolean(KEY_LOGIN_WITHOUT_REGISTER, false)
        set(value) = preferences.edit().putBoolean(KEY_LOGIN_WITHOUT_REGISTER, value).apply()

    /**
     * Both dialog timestamps read as 0 when nothing has been stored.
     */
    override var chooseOtherShopDialogTimestamp: Long
        get() = preferences.getLong(KEY_CHOOSE_OTHER_SHOP_DIALOG_TIMESTAMP, 0)
        set(timestamp) = preferences.edit().putLong(KEY_CHOOSE_OTHER_SHOP_DIALOG_TIMESTAMP, timestamp)
            .apply()

    override var useShopWifiDialogTimestamp: Long
        get() = preferences.getLong(KEY_SHOP_WIFI_DIALOG_TIMESTAMP, 0)
        set(timestamp) = preferences.edit().putLong(KEY_SHOP_WIFI_DIALOG_TIMESTAMP, timestamp).apply()

    /**
     * Falls back to an empty set when the key is absent or the store returns null, so callers
     * never get null; the setter replaces the whole set.
     */
    override var doNotShowShopWifiDialog: Set<String>
        get() = preferences.getStringSet(KEY_SHOP_WIFI_DIALOG_DO_NOT_REPEAT, emptySet()) ?: emptySet()
        set(doNotShowAgainForIds) = preferences.edit().putStringSet(KEY_SHOP_WIFI_DIALOG_DO_NOT_REPEAT, doNotShowAgainForIds)
            .apply()

    /**
     * orEmpty turns a missing value into an empty string, so this property is never null.
     */
    override var registrationEmailAdress: String
        get() = preferences.getString(KEY_REGISTRATION_EMAIL_ADDRESS, "").orEmpty()
        set(value) = preferences.edit().putString(KEY_REGISTRATION_EMAIL_ADDRESS, value).apply()

    override val lastActiveBenefitFilter: String?
        get() = preferences.getString(KEY_LAST_ACTIVE_BENEFIT_FILTER, null)

    override fun setLastActiveBenefitFilter(value: String) {
        preferences.edit().putString(KEY_LAST_ACTIVE_BENEFIT_FILTER, value).apply()
    }

    override fun unregisterOnSharedPreferenceChangeListener(preferenceChangeListener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        preferences.unregisterOnSharedPreferenceChangeListener(preferenceChangeListener)
    }

    /**
     * A registered listener is called for changes to any key in this store; SharedPreferences does
     * not keep a strong reference to it, so the caller must hold the listener for as long as it
     * should fire.
     */
    override fun registerChangeListener(preferenceChangeListener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        preferences.registerOnSharedPreferenceChangeListener(preferenceChangeListener)
    }

    override val creditCardFeatureInfoCount: Int
        get() = preferences.getInt(KEY_USER_CREDITCARD_FEATURE_DIALOG_COUNT, 0)

    /**
     * Writes the current overview count plus four, not a value derived from this counter's own
     * stored value; e.g. with overviewCount at 3 it stores 7, and after two more
     * increaseOverviewCount calls it would store 9.
     */
    override fun setCreditCardFeatureInfoCount() {
        preferences.edit().putInt(
            KEY_USER_CREDITCARD_FEATURE_DIALOG_COUNT,
            overviewCount + 4
        ).apply()
    }

    override fun setUserHasSeenCreditCardFeatureInfo(hasSeen: Boolean) {
        preferences.edit().putBoolean(KEY_USER_CREDITCARD_FEATURE_DIALOG, hasSeen).apply()
    }

    override fun hasUserSeenCreditCardFeatureInfo(): Boolean =
        preferences.getBoolean(KEY_USER_CREDITCARD_FEATURE_DIALOG, false)

    /**
     * Both first-visit flags read as true until a caller stores false.
     */
    override var checkoutFirstVisit: Boolean
        get() = preferences.getBoolean(FIRST_VISIT, true)
        set(value) = preferences.edit().putBoolean(FIRST_VISIT, value).apply()

    override var gplusToEdkPagerFirstVisit: Boolean
        get() = preferences.getBoolean(GPLUS_TO_EDK_PAGER_FIRST_VISIT, true)
        set(value) = preferences.edit().putBoolean(GPLUS_TO_EDK_PAGER_FIRST_VISIT, value).apply()

    /**
     * One-shot flag: returns true on the first call and at once stores false, so every later call
     * returns false. Calling it only to check the state uses up the true.
     */
    override fun showUseExistingRaldetecAccount(): Boolean {
        return preferences.getBoolean(KEY_SHOW_USE_EXISTING_RALDETEC_ACCOUNT, true).also {
            if (it) preferences
                .edit()
                .putBoolean(KEY_SHOW_USE_EXISTING_RALDETEC_ACCOUNT, false)
                .apply()
        }
    }

    override var filterPointsAndPayment: Boolean
        get() = preferences.getBoolean(FILTER_GENUSS, true)
        set(value) = preferences.edit().putBoolean(FILTER_GENUSS, value).apply()

    override var birthdayAppStarts: Int
        get() = preferences.getInt(BIRTHDAY_APP_STARTS, 0)
        set(value) = preferences.edit().putInt(BIRTHDAY_APP_STARTS, value).apply()

    /**
     * Index and offset go into one edit so they are applied together; getBenefitCarouselPosition
     * returns them as (index, offset), each 0 if never saved.
     */
    override fun saveBenefitCarouselPosition(index: Int, offset: Int) {
        preferences.edit()
            .putInt(KEY_BENEFITS_CAROUSEL_POSITION, index)
            .putInt(KEY_BENEFITS_CAROUSEL_POSITION_OFFSET, offset)
            .apply()
    }

    override fun getBenefitCarouselPosition(): Pair<Int, Int> {
        return Pair(
            preferences.getInt(KEY_BENEFITS_CAROUSEL_POSITION, 0),
            preferences.getInt(KEY_BENEFITS_CAROUSEL_POSITION_OFFSET, 0)
        )
    }

    /**
     * Parses the stored semicolon-joined ids back into keys in stored order, e.g. "3;7" gives the
     * keys whose id is 3 and 7; no stored value gives an empty list. An id that is not a number or
     * matches no TooltipKey makes the getter throw.
     */
    override val seenTooltips: List<TooltipKey>
        get() = preferences.getString(KEY_SEEN_TOOLTIP, null)
            ?.split(";")
            ?.map { id -> TooltipKey.values().first { it.id == id.toInt() } }
            .orEmpty()

    /**
     * Read-modify-write over seenTooltips: a key already present is skipped, otherwise it is
     * appended and the whole list is rewritten as ids joined by semicolons, so the stored string
     * holds no duplicates.
     */
    override fun addSeenTooltip(tooltipKey: TooltipKey) {
        seenTooltips.toMutableList().let {
            if (!it.contains(tooltipKey)) {
                it.add(tooltipKey)
                preferences.edit()
                    .putString(
                        KEY_SEEN_TOOLTIP,
                        it.joinToString(separator = ";") { tooltipKey -> tooltipKey.id.toString() }
                    )
                    .apply()
            }
        }
    }

    /**
     * Reads the count and writes it plus one, e.g. 2 becomes 3; a missing key starts from 0.
     */
    override fun increaseOverviewCount() {
        preferences.edit().putInt(KEY_OVERVIEW_COUNT, overviewCount + 1).apply()
    }

    override val overviewCount: Int
        get() = preferences.getInt(KEY_OVERVIEW_COUNT, 0)

    /**
     * Stored as the enum constant name. An absent key gives null, and valueOf throws if the stored
     * name matches no CheckoutMode constant, for example after a rename.
     */
    override val checkoutMode: CheckoutMode?
        get() = preferences.getString(KEY_CHECKOUT_MODE, null)?.let {
            CheckoutMode.valueOf(it)
        }

    override fun setCheckoutMode(mode: CheckoutMode) {
        preferences.edit().putString(KEY_CHECKOUT_MODE, mode.name).apply()
    }

    override fun biometricPinWasOffered() {
        preferences.edit().putBoolean(KEY_USER_WAS_OFFERED_BIOMETRIC, true).apply()
    }

    override fun wasBiometricPinOffered(): Boolean =
        preferences.getBoolean(KEY_USER_WAS_OFFERED_BIOMETRIC, false)

    /**
     * Persisted by ordinal, so reordering DebugAuthSetting changes what stored values mean. Only
     * SingleButton and TwoButtons are matched; the default -1 and any other number read as Server.
     */
    override var authDebugSetting: DebugAuthSetting
        get() = when (preferences.getInt(KEY_DEBUG_AUTH_SETTING, -1)) {
            DebugAuthSetting.SingleButton.ordinal -> DebugAuthSetting.SingleButton
            DebugAuthSetting.TwoButtons.ordinal -> DebugAuthSetting.TwoButtons
            else -> DebugAuthSetting.Server
        }
        set(value) {
            preferences.edit().putInt(KEY_DEBUG_AUTH_SETTING, value.ordinal).apply()
        }

    override var trackRegistrationStep4: Boolean
        get() = preferences.getBoolean(KEY_TRACK_REGISTRATION_STEP_4, false)
        set(value) {
            preferences.edit().putBoolean(KEY_TRACK_REGISTRATION_STEP_4, value).apply()
        }

    override var isMigratedToRaldetec2020: Boolean
        get() {
            var migrated = preferences.getBoolean(KEY_MIGRATED_TO_RALDETEC_2020, false)
            // A first login counts as already migrated
            if (isFirstLogin()) {
                migrated = true
                // Writing through the setter makes the stored flag stay true even once a later
                // instance no longer sees a first login.
                isMigratedToRaldetec2020 = true
            }
            return migrated
        }
        set(value) {
            preferences.edit().putBoolean(KEY_MIGRATED_TO_RALDETEC_2020, value).apply()
        }

    override fun isFirstLogin(): Boolean = firstLogin

    override fun setFirstLogin() {
        preferences.edit().putBoolean(KEY_FIRST_LOGIN, false).apply()
    }

    /**
     * Reads as false until a denial has been stored.
     */
    override fun locationPermissionActivelyDenied(): Boolean =
        preferences.getBoolean(KEY_LOCATION_PERMISSION_DENIED, false)

    override fun setLocationPermissionActivelyDenied(denied: Boolean) {
        preferences.edit()
            .putBoolean(KEY_LOCATION_PERMISSION_DENIED, denied)
            .apply()
    }

    /**
     * These strings are the keys saved on the device; renaming one leaves values already saved
     * under the old name unread.
     */
    companion object {
        private const val KEY_CHECKOUT_MODE = "KEY_CHECKOUT_MODE"
        private const val BIRTHDAY_APP_STARTS = "birthday_app_starts"
        private const val KEY_LOCATION_PERMISSION_DENIED = "KEY_LOCATION_PERMISSION_DENIED"
        const val ALLOWED_CATEGORIES = "ALLOWED_CATEGORIES"
        private const val KEY_LAST_VISITED_TAB = "KEY_LAST_VISITED_TAB"
        const val KEY_SEEN_TOOLTIP = "KEY_SEEN_TOOLTIP"
        private const val KEY_BENEFITS_CAROUSEL_POSITION = "KEY_BENEFITS_CAROUSEL_POSITION"
        private const val KEY_BENEFITS_CAROUSEL_POSITION_OFFSET = "KEY_BENEFITS_CAROUSEL_POSITION_OFFSET"
        const val KEY_CHOOSE_OTHER_SHOP_DIALOG_TIMESTAMP =
            "KEY_CHOOSE_OTHER_SHOP_DIALOG_TIMESTAMP"
        const val KEY_SHOP_WIFI_DIALOG_TIMESTAMP = "KEY_SHOP_WIFI_DIALOG_TIMESTAMP"
        const val KEY_SHOP_WIFI_DIALOG_DO_NOT_REPEAT = "KEY_SHOP_WIFI_DIALOG_DO_NOT_REPEAT"
        private const val KEY_OVERVIEW_COUNT = "KEY_OVERVIEW_COUNT"
        private const val KEY_LOGIN_WITHOUT_REGISTER = "login_without_register"
        private const val KEY_ADJUST_CONFIG = "KEY_ADJUST_CONFIG"
        const val KEY_USER_CREDITCARD_FEATURE_DIALOG = "KEY_USER_CREDITCARD_FEATURE_DIALOG"
        private const val KEY_USER_CREDITCARD_FEATURE_DIALOG_COUNT =
            "KEY_USER_CREDITCARD_FEATURE_DIALOG_COUNT"
        private const val KEY_USER_WAS_OFFERED_BIOMETRIC = "KEY_USER_WAS_OFFERED_BIOMETRIC"
        const val KEY_REGISTRATION_EMAIL_ADDRESS = "registration_email_address"
        private const val KEY_LAST_ACTIVE_BENEFIT_FILTER = "KEY_LAST_ACTIVE_BENEFIT_FILTER"
        private const val FIRST_VISIT = "first-visit"
        private const val GPLUS_TO_EDK_PAGER_FIRST_VISIT = "gp-to-edk-first-visit"
        private const val KEY_SHOW_USE_EXISTING_RALDETEC_ACCOUNT =
            "KEY_SHOW_USE_EXISTING_RALDETEC_ACCOUNT"
        private const val FILTER_GENUSS = "filter-genuss"
        private const val KEY_DEBUG_AUTH_SETTING = "debug_auth_setting"
        const val KEY_TRACK_REGISTRATION_STEP_4 = "track_registration_step_4"
        private const val KEY_MIGRATED_TO_RALDETEC_2020 = "KEY_MIGRATED_TO_RALDETEC_2020"
        private const val KEY_FIRST_LOGIN = "first-login"
    }
}
