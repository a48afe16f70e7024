/*
 * Holds a snapshot of a loyalty user, and is Serializable. It covers tier, point balance, dates,
 * self-scanning status and card data. The nested Status enum defines three tiers, each with a
 * fixed point quota and Android string resource ids that its constructor sets. Status also works
 * out how many points a user still needs to reach a given tier.
 */
package de.raldetec.sdk;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import de.raldetec.core.R;
import de.raldetec.data.preferences.SelfscanningUserStatus;

import java.io.Serializable;
import java.util.Date;

@SuppressWarnings("WeakerAccess")
public class User implements Serializable {

    public final Status status;
    public final int points;
    public final Date statusExpires;
    public final Date birthday;
    public final SelfscanningUserStatus selfscanningUserStatus;
    public final String dcBirthday;
    public final String dcCardnumber;
    public final String dcZipCode;

    /**
     * A shorter form for callers without a self-scanning status. It passes null, which the full
     * constructor turns into SelfscanningUserStatus.DEFAULT.
     */
    public User(Status status, int points, @Nullable Date statusExpires, @Nullable Date birthday, @Nullable String dcBirthday, String dcCardnumber, String dcZipCode) {
        this(status, points, statusExpires, birthday, null, dcBirthday, dcCardnumber, dcZipCode);
    }

    public User(Status status, int points, @Nullable Date statusExpires, @Nullable Date birthday, @Nullable SelfscanningUserStatus selfscanningUserStatus, @Nullable String dcBirthday, String dcCardnumber, String dcZipCode) {
        this.status = status;
        this.points = points;
        this.statusExpires = statusExpires;
        this.birthday = birthday;
        // Keeps the field non-null whatever the caller passed.
        this.selfscanningUserStatus = selfscanningUserStatus == null ? SelfscanningUserStatus.DEFAULT : selfscanningUserStatus;
        this.dcBirthday = dcBirthday;
        this.dcCardnumber = dcCardnumber;
        this.dcZipCode = dcZipCode;
    }

    public static enum Status {
        /**
         * The tiers must stay in ascending order, because upgrade points are summed over ordinals.
         * For all three constants, level equals the ordinal.
         */
        BRONZE(0, 500), SILVER(1, 1000), GOLD(2, 1000);

        final public int level;
        final public int maxPoints;
        @StringRes
        public int titleId;
        @StringRes
        public int benefitTitleId;
        @StringRes
        public int downgradeId;
        @StringRes
        public int upgradeId;
        public int[] benefits = new int[]{};

        public static Status[] getAll() {
            return Status.values();
        }

        /**
         * Sums the maxPoints of every tier from currentStatus (BRONZE when null) up to, but not
         * including, this tier. For GOLD the sum is 500 + 1000 = 1500 from BRONZE and 1000 from
         * SILVER. A target at or below the current tier gives 0.
         */
        public int getStatusUpgradePoints(@Nullable Status currentStatus) {
            int points = 0;
            int startLevel = currentStatus == null ? BRONZE.ordinal() : currentStatus.ordinal();
            for (int i = startLevel; i < ordinal(); i++) {
                points += values()[i].maxPoints;
            }
            return points;
        }

        public int getStatusUpgradePoints(User user) {
            // Subtracts the user's points without clamping, so the result can be negative. For
            // example, with SILVER as the target, a BRONZE user holding 600 points gets 500 - 600
            // = -100.
            return getStatusUpgradePoints(user.status) - user.points;
        }

        Status(int level, int maxPoints) {
            this.level = level;
            this.maxPoints = maxPoints;
            // Assigns the resource ids to each constant as it is created.
            initResources();
        }

        /**
         * Chooses resources by level: 0 is bronze, 1 is silver, and any other value takes the gold
         * branch.
         */
        public final void initResources() {
            if (level == 0) {
                titleId = R.string.LoyaltyStatus_Bronze;
                benefitTitleId = R.string.LoyaltyStatusDetails_Benefits_Bronze_Title;
                downgradeId = R.string.LoyaltyStatusDetails_StatusCard_StatusInfo_Downgrade_Bronze;
                // upgradeId is 0 for bronze, just as downgradeId is 0 for gold.
                upgradeId = 0;
                benefits = new int[]{
                        R.string.LoyaltyStatusDetails_Benefits_Bronze_Benefit1,
                        R.string.LoyaltyStatusDetails_Benefits_Bronze_Benefit2,
                        R.string.LoyaltyStatusDetails_Benefits_Bronze_Benefit3
                };
            } else if (level == 1) {
                titleId = R.string.LoyaltyStatus_Silver;
                benefitTitleId = R.string.LoyaltyStatusDetails_Benefits_Silver_Title;
                downgradeId = R.string.LoyaltyStatusDetails_StatusCard_StatusInfo_Downgrade_Silver;
                upgradeId = R.string.LoyaltyStatusDetails_StatusCard_StatusInfo_Upgrade_Silver;
                benefits = new int[]{
                        R.string.LoyaltyStatusDetails_Benefits_Silver_Benefit1,
                        R.string.LoyaltyStatusDetails_Benefits_Silver_Benefit2,
                        R.string.LoyaltyStatusDetails_Benefits_Silver_Benefit3
                };
            } else {
                titleId = R.string.LoyaltyStatus_Gold;
                benefitTitleId = R.string.LoyaltyStatusDetails_Benefits_Gold_Title;
                downgradeId = 0;
                upgradeId = R.string.LoyaltyStatusDetails_StatusCard_StatusInfo_Upgrade_Gold;
                benefits = new int[]{
                        R.string.LoyaltyStatusDetails_Benefits_Gold_Benefit1,
                        R.string.LoyaltyStatusDetails_Benefits_Gold_Benefit2,
                        R.string.LoyaltyStatusDetails_Benefits_Gold_Benefit3
                };
            }
        }

        public int getMaxPoints() {
            return maxPoints;
        }

        @StringRes
        public int getTitleId() {
            return titleId;
        }

        @StringRes
        public int getBenefitTitleId() {
            return benefitTitleId;
        }

        /**
         * Returns the stored array itself, so a caller that changes it alters the enum constant
         * for every user.
         */
        public int[] getBenefits() {
            return benefits;
        }

        @StringRes
        public int getDowngradeId() {
            return downgradeId;
        }

        @StringRes
        public int getUpgradeId() {
            return upgradeId;
        }
    }
}
