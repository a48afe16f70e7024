package de.raldetec.app.util

import de.raldetec.data.settings.PrivacyPolicyDates
import java.util.Date

/**
 * Decides what a logged-in user must do about the privacy policy, from the date the user last
 * accepted it and the dates from which a new version must be confirmed or acknowledged.
 */
object PrivacyUtils {

    enum class PrivacyStatus {
        /** The user must confirm the new policy by logging in again. */
        REQUIRES_CONFIRMATION_ON_LOGIN,
        /** The user must acknowledge the new policy. */
        REQUIRES_ACKNOWLEDGEMENT,
        NO_ACTION_REQUIRED
    }

    /**
     * A required confirmation wins over an acknowledgement. A date that has not been reached yet
     * asks nothing; a user who accepted on or after such a date has already done it. Without an
     * accepted date, any date already reached applies.
     */
    @JvmStatic
    fun getPrivacyStatus(dateOfPrivacyPolicyAccepted: Date?, dates: PrivacyPolicyDates, now: Date = Date()): PrivacyStatus {
        fun applies(startingFrom: Date?): Boolean =
            startingFrom != null && !startingFrom.after(now) &&
                (dateOfPrivacyPolicyAccepted == null || dateOfPrivacyPolicyAccepted.before(startingFrom))

        return when {
            applies(dates.confirmationOnLoginRequiredStarting) -> PrivacyStatus.REQUIRES_CONFIRMATION_ON_LOGIN
            applies(dates.acknowledgementRequiredStarting) -> PrivacyStatus.REQUIRES_ACKNOWLEDGEMENT
            else -> PrivacyStatus.NO_ACTION_REQUIRED
        }
    }
}
