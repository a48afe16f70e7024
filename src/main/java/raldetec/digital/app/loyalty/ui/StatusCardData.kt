/*
 * Holds the fixed content of the three loyalty status cards and maps a user status to one of them.
 * Each card is a single private instance in the companion, so byUserStatus returns the same object
 * every time it is called with a given status. Texts and images are resource ids, which whoever
 * renders the card has to resolve.
 */
package raldetec.digital.app.loyalty.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import de.raldetec.sdk.User
import raldetec.digital.app.loyalty.R

/**
 * What the status card of one loyalty status shows: icon, title, description, the list of
 * benefits, and the texts for reaching it (upgrade) or falling back to it (downgrade).
 */
data class StatusCardData(
    val testTag: String,
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    @StringRes val subtitle: Int,
    val benefits: List<Int>,
    @StringRes val downgrade: Int?,
    @StringRes val upgrade: Int?,
) {
    /**
     * The three instances are built once, when the companion is first accessed.
     */
    companion object {
        /**
         * Bronze has a downgrade text but its upgrade is null, so code that renders a card has to
         * handle a missing upgrade text.
         */
        private val BRONZE = StatusCardData(
            testTag = LoyaltyScreenTestTags.TAG_LOYALTY_CARD_STATUS_BRONZE,
            icon = R.drawable.img_status_bronze,
            title = R.string.LoyaltyStatusDetails_StatusCard_Bronze_Title,
            subtitle = R.string.LoyaltyStatusDetails_StatusCard_Bronze_Subtitle,
            benefits = listOf(
                R.string.LoyaltyStatusDetails_StatusCard_Bronze_Benefit1,
                R.string.LoyaltyStatusDetails_StatusCard_Bronze_Benefit2,
            ),
            downgrade = R.string.LoyaltyStatusDetails_StatusCard_Downgrade,
            upgrade = null,
        )

        /**
         * Silver is the only card with both the downgrade and the upgrade text set.
         */
        private val SILVER = StatusCardData(
            testTag = LoyaltyScreenTestTags.TAG_LOYALTY_CARD_STATUS_SILVER,
            icon = R.drawable.img_status_silver,
            title = R.string.LoyaltyStatusDetails_StatusCard_Silver_Title,
            subtitle = R.string.LoyaltyStatusDetails_StatusCard_Silver_Subtitle,
            benefits = listOf(
                R.string.LoyaltyStatusDetails_StatusCard_Silver_Benefit1,
                R.string.LoyaltyStatusDetails_StatusCard_Silver_Benefit2,
            ),
            downgrade = R.string.LoyaltyStatusDetails_StatusCard_Downgrade,
            upgrade = R.string.LoyaltyStatusDetails_StatusCard_Upgrade,
        )

        /**
         * Gold is the reverse of bronze: it has an upgrade text, but its downgrade is null.
         */
        private val GOLD = StatusCardData(
            testTag = LoyaltyScreenTestTags.TAG_LOYALTY_CARD_STATUS_GOLD,
            icon = R.drawable.img_status_gold,
            title = R.string.LoyaltyStatusDetails_StatusCard_Gold_Title,
            subtitle = R.string.LoyaltyStatusDetails_StatusCard_Gold_Subtitle,
            benefits = listOf(
                R.string.LoyaltyStatusDetails_StatusCard_Gold_Benefit1,
                R.string.LoyaltyStatusDetails_StatusCard_Gold_Benefit2,
            ),
            downgrade = null,
            upgrade = R.string.LoyaltyStatusDetails_StatusCard_Upgrade,
        )

        /**
         * The when covers the three statuses without an else branch. A new status value would make
         * it non-exhaustive and stop compilation until a matching card is added.
         */
        fun byUserStatus(status: User.Status): StatusCardData = when (status) {
            User.Status.BRONZE -> BRONZE
            User.Status.SILVER -> SILVER
            User.Status.GOLD -> GOLD
        }
    }
}
