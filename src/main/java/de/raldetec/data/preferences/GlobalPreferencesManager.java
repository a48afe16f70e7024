/*
 * Stores the GlobalPreferencesDataSource settings in the default SharedPreferences inherited from
 * BasePreferenceManager. Each accessor maps to one fixed key and returns a typed default when that
 * key is absent. Three BehaviorSubjects mirror the self-scanning status, the birthday and the
 * new-benefits flag; their setters write the preference first and then push the value, so
 * observers update without re-reading storage. The self-scanning status is stored as a hash of the
 * status name and device UUID and read back by trying every enum value. clear() wipes the file but
 * carries a handful of keys across the wipe.
 */
package de.raldetec.data.preferences;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import de.raldetec.app.util.AppPermission;
import de.raldetec.util.DateUtil;
import de.raldetec.util.Optional;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

/**
 * Implementation: SharedPreferences Delegate
 */
public class GlobalPreferencesManager extends BasePreferenceManager implements GlobalPreferencesDataSource {

    public static final String KEY_PAYBACK_COUPON_ERROR = "payback_coupon_error";
    public static final String KEY_PAYBACK_CONSENT = "payback_consent";
    /**
     * Field initializers run after super(context) has assigned preferences, so the stored status
     * can be read here; seeding the subject gives each new subscriber the current value at once.
     */
    public final BehaviorSubject<SelfscanningUserStatus> selfscanningStatusSubject = BehaviorSubject.createDefault(getSelfscanningUserStatus());
    /**
     * Created without a default: subscribers to observeHasNewBenefits receive nothing until
     * setHasNewBenefits is first called on this instance, even if KEY_NEW_BENEFITS is already
     * stored.
     */
    public final BehaviorSubject<Boolean> benefitsSubject = BehaviorSubject.create();
    /**
     * Seeded from storage: an empty Optional if KEY_USER_BIRTHDAY is absent, otherwise the stored
     * date.
     */
    public final BehaviorSubject<Optional<Date>> birthdaySubject = BehaviorSubject.createDefault(hasUserBirthday() ? Optional.of(getUserBirthday()) : Optional.<Date>empty());
    public static final String KEY_LINK_PAYBACK = "link_payback";
    public static final String KEY_ENABLE_PAYBACK = "enable_payback";
    public static final String KEY_LOCATION_PERMISSION_DENIED = "KEY_LOCATION_PERMISSION_DENIED";
    /**
     * Stored as an int and touched only inside clear().
     */
    public static final String KEY_BIOMETRIC_AUTH_ALERT_VALUE = "KEY_BIOMETRIC_AUTH_ALERT_VALUE";
    public static final String KEY_SHOW_ATI_DEBUGGER = "show_ati_debugger";
    public static final String KEY_USE_PAYMENT_RENTAVEX = "use_payment_rentavex";

    public GlobalPreferencesManager(Context context) {
        super(context);
    }

    @Override
    public void clear() {
        // Values that must survive the wipe are read into locals first, because the clear below
        // removes every key at once.
        boolean isTrackRegistrationFourthStep = preferences.getBoolean("track_registration_step_4", false);
        // Only the exact value 0 counts: a missing key reads as -1, and any other stored int gives
        // false. For example, a stored 2 gives false, so the key is gone after clear.
        boolean oldLocationTriggerValue = preferences.getInt(KEY_BIOMETRIC_AUTH_ALERT_VALUE, -1) == 0;
        // If ALLOWED_CATEGORIES was absent this is null, and putString with null below removes the
        // key rather than storing a value.
        String openCategories = preferences.getString("ALLOWED_CATEGORIES", null);
        boolean hasUserSeenCreditCardFeatureDialog = preferences.getBoolean("KEY_USER_CREDITCARD_FEATURE_DIALOG", false);
        boolean hasUserAlreadyDismissedDcDialog = preferences.getBoolean("KEY_USER_DISMISSED_DC_DIALOG", false);
        long chooseOtherShopDialogTimestamp = preferences.getLong("KEY_CHOOSE_OTHER_SHOP_DIALOG_TIMESTAMP", 0L);
        boolean wasPushNotificationConsent = preferences.getBoolean("push_user_enabled", false);

        // Everything else is dropped here, including device_uuid, KEY_SSC_STATUS,
        // KEY_USER_BIRTHDAY and KEY_SHOW_BIOMETRIC_HINT; nothing is emitted, so the subjects keep
        // their last values.
        preferences.edit().clear().apply();

        // Restored in its own edit, and only when it was 0; otherwise the key stays absent.
        if (oldLocationTriggerValue) {
            preferences.edit().putInt(KEY_BIOMETRIC_AUTH_ALERT_VALUE, 0).apply();
        }

        // The booleans and the long are written back unconditionally, so a key that was missing
        // before now holds its default (false or 0L) explicitly.
        preferences.edit()
                .putBoolean("track_registration_step_4", isTrackRegistrationFourthStep)
                .putString("ALLOWED_CATEGORIES", openCategories)
                .putBoolean("KEY_USER_CREDITCARD_FEATURE_DIALOG", hasUserSeenCreditCardFeatureDialog)
                .putBoolean("KEY_USER_DISMISSED_DC_DIALOG", hasUserAlreadyDismissedDcDialog)
                .putLong("KEY_CHOOSE_OTHER_SHOP_DIALOG_TIMESTAMP", chooseOtherShopDialogTimestamp)
                .putBoolean("push_user_enabled", wasPushNotificationConsent)
                .apply();
    }

    @Override
    public String getCatalogueId() {
        // A missing id reads as an empty string, not null.
        return preferences.getString("KEY_CATALOGUE_ID", "");
    }

    @Override
    public void setCatalogueId(String catalogueId) {
        preferences.edit().putString("KEY_CATALOGUE_ID", catalogueId).apply();
    }

    @Override
    public Date getDateOfPrivacyPolicyAccepted() {
        // Stored as a formatted string; a missing key passes null to the parser.
        String input = preferences.getString("date-of-privacy-policy-accepted", null);
        return DateUtil.Companion.parseFormDate(input);
    }

    @Override
    public void setDateOfPrivacyPolicyAccepted(@Nullable Date dateOfPrivacyPolicyAccepted) {
        SharedPreferences.Editor editor = preferences.edit();


        if (dateOfPrivacyPolicyAccepted != null) {
            // Written through DateUtil.formatDateDefault and read back through
            // DateUtil.parseFormDate, so those two must agree on the format.
            editor.putString("date-of-privacy-policy-accepted", DateUtil.Companion.formatDateDefault(dateOfPrivacyPolicyAccepted));
        } else {
            // Null removes the key instead of storing an empty string.
            editor.remove("date-of-privacy-policy-accepted");
        }

        editor.apply();
    }

    @Override
    public long getDismissNewsletterTeaserUntilTimestamp() {
        return preferences.getLong("KEY_DISMISS_NEWSLETTER_TEASER_UNTIL_TIMESTAMP", 0L);
    }

    @Override
    public void setDismissNewsletterTeaserUntilTimestamp(long value) {
        preferences.edit().putLong("KEY_DISMISS_NEWSLETTER_TEASER_UNTIL_TIMESTAMP", value).apply();
    }

    @Override
    public boolean getDsgvoPrivacyAccepted() {
        return preferences.getBoolean("dsgvo_privacy_accepted", false);
    }

    @Override
    public void setDsgvoPrivacyAccepted(boolean accepted) {
        preferences.edit().putBoolean("dsgvo_privacy_accepted", accepted).apply();
        // Accepting also stamps the current date; passing false leaves any earlier acceptance date
        // in place.
        if(accepted) {
            setDateOfPrivacyPolicyAccepted(new Date());
        }
    }

    @Override
    public void setPostNotificationsPermissionActivelyDenied(Boolean value) {
        // The Boolean is unboxed, so a null argument throws NullPointerException.
        preferences.edit().putBoolean("KEY_POST_NOTIFICATION_PERMISSION_DENIED", value).apply();
    }

    @Override
    public Boolean postNotificationsPermissionActivelyDenied() {
        return preferences.getBoolean("KEY_POST_NOTIFICATION_PERMISSION_DENIED", false);
    }

    @Override
    public boolean getPaybackEnabled() {
        return preferences.getBoolean(KEY_ENABLE_PAYBACK, false);
    }

    @Override
    public void setEnablePayback(boolean enablePayback) {
        preferences.edit().putBoolean(KEY_ENABLE_PAYBACK, enablePayback).apply();
    }

    @Override
    public boolean getPaybackLinked() {
        return preferences.getBoolean(KEY_LINK_PAYBACK, false);
    }

    @Override
    public void setLinkPayback(boolean linkPayback) {
        preferences.edit().putBoolean(KEY_LINK_PAYBACK, linkPayback).apply();
    }

    @Override
    public boolean getHasPaybackCouponError() {
        return preferences.getBoolean(KEY_PAYBACK_COUPON_ERROR, false);
    }

    @Override
    public void setHasPaybackCouponError(boolean hasError) {
        preferences.edit().putBoolean(KEY_PAYBACK_COUPON_ERROR, hasError).apply();
    }

    @Override
    public boolean getHasPaybackConsent() {
        return preferences.getBoolean(KEY_PAYBACK_CONSENT, false);
    }

    @Override
    public void setHasPaybackConsent(boolean hasConsent) {
        preferences.edit().putBoolean(KEY_PAYBACK_CONSENT, hasConsent).apply();
    }

    @Override
    public void setHasRequestedPermission(AppPermission permission, boolean isPermissionGranted) {
        // Each permission gets its own key, the prefix plus permission.getPermission(), so two
        // permissions share a flag only if their strings match.
        preferences.edit().putBoolean("is_shopping_list_migrated_" + permission.getPermission(), isPermissionGranted).apply();
    }

    @Override
    public boolean hasRequestedPermission(AppPermission permission) {
        return preferences.getBoolean("is_shopping_list_migrated_" + permission.getPermission(), false);
    }

    @SuppressLint("ApplySharedPref")
    @Override
    public void setPushRegistered(boolean value) {
        // commit() writes synchronously and blocks until the disk write finishes, unlike the
        // apply() used elsewhere; the annotation above silences the lint warning about that.
        preferences.edit().putBoolean("push_token_registered", value).commit();
    }

    @Override
    public boolean isPushRegistered() {
        return preferences.getBoolean("push_token_registered", false);
    }

    @Override
    public boolean isFirstReceiptRedeemed() {
        return preferences.getBoolean("receipt_reedemed", false);
    }

    @Override
    public void setFirstReceiptRedeemed(boolean isFirstReceiptRedeemed) {
        preferences.edit().putBoolean("receipt_reedemed", isFirstReceiptRedeemed).apply();
    }

    @Override
    @Nullable
    public String getDeviceUUID() {
        // Null when no id has been stored; the self-scanning status methods pass this value into
        // their hash, so they see null until setDeviceUUID runs.
        return preferences.getString("device_uuid", null);
    }

    @Override
    public void setDeviceUUID(String value) {
        preferences.edit().putString("device_uuid", value).apply();
    }

    @Override
    public void setPushUserEnabled(boolean enabled) {
        preferences.edit().putBoolean("push_user_enabled", enabled).apply();
    }

    @Override
    public boolean isPushUserEnabled() {
        return preferences.getBoolean("push_user_enabled", false);
    }

    @Override
    public boolean hasUserBirthday() {
        // A presence test only: a stored value of 0 still counts as a birthday.
        return preferences.contains("KEY_USER_BIRTHDAY");
    }

    @Override
    public Date getUserBirthday() {
        // Stored as epoch milliseconds; the 0 default is never returned because the presence check
        // runs first.
        return hasUserBirthday()? new Date(preferences.getLong("KEY_USER_BIRTHDAY", 0)) : null;
    }

    @Override
    public void setUserBirthday(Date value) {
        // Null removes the key and emits an empty Optional, so observers see the birthday cleared.
        if (value == null) {
            preferences.edit().remove("KEY_USER_BIRTHDAY").apply();
            birthdaySubject.onNext(Optional.empty());
        } else {
            // The write comes before the emission, and apply() updates the in-memory map at once,
            // so a subscriber reacting to the event already reads the new value through
            // getUserBirthday.
            preferences.edit().putLong("KEY_USER_BIRTHDAY", value.getTime()).apply();
            birthdaySubject.onNext(Optional.of(value));
        }
    }

    @Override
    public Observable<Optional<Date>> observeUserBirthday() {
        // distinctUntilChanged drops an emission equal to the previous one, so writing the same
        // birthday twice notifies once if Optional compares by value.
        return birthdaySubject.distinctUntilChanged();
    }

    @NotNull
    @Override
    public SelfscanningUserStatus getSelfscanningUserStatus() {
        // A missing key defaults to the hash of DEFAULT, so an empty store resolves to DEFAULT.
        String defaultValue = PreferencesUtil.sha256(SelfscanningUserStatus.DEFAULT.toString(), getDeviceUUID());
        String storedHash = preferences.getString("KEY_SSC_STATUS", defaultValue);
        // The status is recovered by hashing each enum value with the current device UUID and
        // comparing the result to the stored string; the first match wins.
        for (SelfscanningUserStatus status : SelfscanningUserStatus.values()) {
            String currentHash = PreferencesUtil.sha256(status.toString(), getDeviceUUID());
            if (currentHash.equals(storedHash)) {
                return status;
            }
        }
        // Reached when nothing matches, for example when the device UUID changed or was cleared
        // after the status was saved.
        return SelfscanningUserStatus.DEFAULT;
    }

    @Override
    public void setSelfscanningUserStatus(SelfscanningUserStatus value) {
        // value.toString() makes a null status throw NullPointerException. Because the hash
        // includes getDeviceUUID(), changing the UUID after saving makes the getter fall back to
        // DEFAULT.
        String hashValue = PreferencesUtil.sha256(value.toString(), getDeviceUUID());
        preferences.edit().putString("KEY_SSC_STATUS", hashValue).apply();
        // Emitted after the write; observeSelfscanningUserStatus filters out repeats of the same
        // status.
        selfscanningStatusSubject.onNext(value);
    }

    @Override
    public boolean hasNewBenefits() {
        return preferences.getBoolean("KEY_NEW_BENEFITS", false);
    }

    @Override
    public void setHasNewBenefits(boolean hasNewBenefits) {
        preferences.edit().putBoolean("KEY_NEW_BENEFITS", hasNewBenefits).apply();
        benefitsSubject.onNext(hasNewBenefits);
    }

    @NotNull
    @Override
    public Observable<SelfscanningUserStatus> observeSelfscanningUserStatus() {
        return selfscanningStatusSubject.distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> observeHasNewBenefits() {
        // Returned without distinctUntilChanged, so setting the same value twice notifies twice;
        // the field's initializer is why no value is replayed before the first set.
        return benefitsSubject;
    }

    @Override
    public void setUserHasDismissedDcPopup(boolean value) {
        preferences.edit().putBoolean("KEY_USER_DISMISSED_DC_DIALOG", value).apply();
    }

    @Override
    public boolean hasUserAlreadyDismissedDcPopUp() {
        return preferences.getBoolean("KEY_USER_DISMISSED_DC_DIALOG", false);
    }

    @Override
    public void setShowATIDebugger(boolean show) {
        preferences.edit().putBoolean(KEY_SHOW_ATI_DEBUGGER, show).apply();
    }

    @Override
    public boolean getShowATIDebugger() {
        return preferences.getBoolean(KEY_SHOW_ATI_DEBUGGER, false);
    }

    @Override
    public boolean getUsePaymentRentavex() {
        return preferences.getBoolean(KEY_USE_PAYMENT_RENTAVEX, false);
    }

    @Override
    public void setUsePaymentRentavex(boolean value) {
        preferences.edit().putBoolean(KEY_USE_PAYMENT_RENTAVEX, value).apply();
    }

    @Override
    public boolean hasBirthdayDialogDisplayed() {
        return preferences.getBoolean("KEY_BIRTHDAY_DIALOG_DISPLAYED", false);
    }

    @Override
    public void setBirthdayDialogDisplayed(boolean wasDisplayed) {
        preferences.edit().putBoolean("KEY_BIRTHDAY_DIALOG_DISPLAYED", wasDisplayed).apply();
    }

    @Override
    public void setRegistrationTimeStamp() {
        // Uses the current wall-clock time in epoch milliseconds.
        preferences.edit().putLong("KEY_REGISTRATION_TIMESTEMP", System.currentTimeMillis()).apply();
    }

    @Override
    public void setRegistrationTimeStamp(long value) {
        preferences.edit().putLong("KEY_REGISTRATION_TIMESTEMP", value).apply();
    }

    @Override
    public LocalDateTime getRegistrationTimeStamp() {
        long timeStampLong = preferences.getLong("KEY_REGISTRATION_TIMESTEMP", 0);
        LocalDateTime res = null;
        // A missing key reads as 0, so a missing, zero or negative timestamp yields null.
        if (timeStampLong> 0L) {
            // Epoch milliseconds are converted to Europe/Berlin local time whatever the device
            // time zone is, with daylight saving applied.
            res = LocalDateTime.ofInstant(Instant.ofEpochMilli(timeStampLong), ZoneId.of("Europe/Berlin"));
        }
        return res;
    }

    @Override
    public void setShouldUpdateDCPoints(Boolean newValue) {
        // The Boolean is unboxed, so a null argument throws NullPointerException.
        preferences.edit().putBoolean("KEY_SHOULD_UPDATE_DC_POINTS", newValue).apply();
    }

    @Override
    public Boolean shouldUpdateDCPoints() {
        return preferences.getBoolean("KEY_SHOULD_UPDATE_DC_POINTS", false);
    }

    @Override
    public boolean getUseOneMinuteTimerInCheckout() {
        return preferences.getBoolean("KEY_CHECKOUT_ONE_MINUTE_TIMER", false);
    }

    @Override
    public void setUseOneMinuteTimerInCheckout(boolean newValue) {
        preferences.edit().putBoolean("KEY_CHECKOUT_ONE_MINUTE_TIMER", newValue).apply();
    }

    @Override
    public boolean showBiometricHint() {
        // Read and reset: the flag defaults to true and is then forced to false, so the first call
        // returns true and later calls return false until the key is removed, as clear() does.
        boolean result = preferences.getBoolean("KEY_SHOW_BIOMETRIC_HINT", true);
        preferences.edit().putBoolean("KEY_SHOW_BIOMETRIC_HINT", false).apply();
        return result;
    }

    @Override
    public void setExtendedDebug(boolean extendedDebug) {
        preferences.edit().putBoolean("extended_debug", extendedDebug).apply();
    }

    @Override
    public boolean isExtendedDebug() {
        return preferences.getBoolean("extended_debug", false);
    }

    @Override
    public boolean getFirstStartTracked() {
        return preferences.getBoolean("first_start_tracked", false);
    }

    @Override
    public void setFirstStartTracked(boolean firstStartTracked) {
        preferences.edit().putBoolean("first_start_tracked", firstStartTracked).apply();
    }

}
