/*
 * Contract for app-wide settings: getter and setter pairs for consent, feature flags, push state,
 * birthday, debug switches and timestamps. It also offers RxJava Observables for birthday and
 * new-benefits changes and a clear() that resets stored values. The self-scanning status accessors
 * that GlobalPreferencesManager overrides come from the extended
 * SelfscanningPreferencesDataSource.
 */
package de.raldetec.data.preferences;

import androidx.annotation.Nullable;

import de.raldetec.app.util.AppPermission;
import de.raldetec.util.Optional;

import io.reactivex.rxjava3.core.Observable;

import java.time.LocalDateTime;
import java.util.Date;

public interface GlobalPreferencesDataSource extends SelfscanningPreferencesDataSource {

    /**
     * Interface constants are implicitly public static final, so implementers and callers share
     * this one value.
     */
    String RESULT_WAS_BIRTHDAY_UPDATED = "WAS_BIRTHDAY_UPDATED";

    String getCatalogueId();

    void setCatalogueId(String catalogueId);

    Date getDateOfPrivacyPolicyAccepted();

    /**
     * Passing null removes the stored acceptance date in GlobalPreferencesManager.
     */
    void setDateOfPrivacyPolicyAccepted(@Nullable Date dateOfPrivacyPolicyAccepted);

    long getDismissNewsletterTeaserUntilTimestamp();

    void setDismissNewsletterTeaserUntilTimestamp(long dismissUntil);

    boolean getDsgvoPrivacyAccepted();

    void setDsgvoPrivacyAccepted(boolean dsgvoPrivacyAccepted);

    void setPostNotificationsPermissionActivelyDenied(Boolean value);

    /**
     * Returns a boxed Boolean, yet GlobalPreferencesManager never yields null here and defaults to
     * false.
     */
    Boolean postNotificationsPermissionActivelyDenied();

    boolean getPaybackEnabled();

    void setEnablePayback(boolean enablePayback);

    boolean getPaybackLinked();

    void setLinkPayback(boolean linkPayback);

    boolean getHasPaybackCouponError();

    void setHasPaybackCouponError(boolean hasError);

    boolean getHasPaybackConsent();

    void setHasPaybackConsent(boolean hasConsent);

    void setHasRequestedPermission(AppPermission permission, boolean isPermissionGranted);

    boolean hasRequestedPermission(AppPermission permission);

    void setPushRegistered(boolean value);

    boolean isPushRegistered();

    boolean isFirstReceiptRedeemed();

    void setFirstReceiptRedeemed(boolean isFirstReceiptRedeemed);

    String getDeviceUUID();

    void setDeviceUUID(String value);

    void setPushUserEnabled(boolean enabled);

    boolean isPushUserEnabled();

    boolean hasUserBirthday();

    Date getUserBirthday();

    void setUserBirthday(Date value);

    /**
     * Emits an empty Optional when no birthday is stored, so subscribers can tell an unset
     * birthday apart from a date.
     */
    Observable<Optional<Date>> observeUserBirthday();

    boolean hasNewBenefits();

    void setHasNewBenefits(boolean hasNewBenefits);

    Observable<Boolean> observeHasNewBenefits();

    void setUserHasDismissedDcPopup(boolean value);

    boolean hasUserAlreadyDismissedDcPopUp();

    void setShowATIDebugger(boolean show);

    boolean getShowATIDebugger();

    /**
     * In GlobalPreferencesManager this keeps a fixed set of keys and drops the rest.
     */
    void clear();

    boolean getUsePaymentRentavex();

    void setUsePaymentRentavex(boolean value);

    void setBirthdayDialogDisplayed(boolean wasDisplayed);

    boolean hasBirthdayDialogDisplayed();

    void setRegistrationTimeStamp(long value);

    /**
     * The no-argument overload stamps the current time; the other stores the given epoch
     * milliseconds.
     */
    void setRegistrationTimeStamp();

    LocalDateTime getRegistrationTimeStamp();

    void setShouldUpdateDCPoints(Boolean newValue);
    Boolean shouldUpdateDCPoints();

    boolean getUseOneMinuteTimerInCheckout();
    void setUseOneMinuteTimerInCheckout(boolean newValue);

    /**
     * Not a pure getter: the manager's implementation also resets the flag, so it reports true at
     * most once until the stored key is removed.
     */
    boolean showBiometricHint();

    void setExtendedDebug(boolean extendedDebug);

    boolean isExtendedDebug();

    boolean getFirstStartTracked();

    void setFirstStartTracked(boolean firstStartTracked);
}
