package de.raldetec.app.ui.status.stage

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import de.raldetec.app.R
import de.raldetec.app.ui.Confetti
import de.raldetec.sdk.User

/**
 * The loyalty level a user has just reached, with what the level-up stage shows for it: the
 * level's logo, one title per page (logo page, benefits page), the confetti and the benefits.
 */
enum class StageStatus(
    val userStatus: User.Status,
    @DrawableRes val statusLogoId: Int,
    @StringRes val pageTitleIds: IntArray,
    val confettiType: Confetti.ConfettiType,
    @StringRes private val pageBenefitsIds: IntArray
) {
    BRONZE(
        User.Status.BRONZE,
        R.drawable.ic_status_bronze,
        intArrayOf(R.string.StatusStage_Bronze_Title, R.string.StatusStage_Benefits_Title),
        Confetti.ConfettiType.BRONZE,
        intArrayOf(R.string.StatusStage_Bronze_Benefit1, R.string.StatusStage_Bronze_Benefit2)
    ),
    SILVER(
        User.Status.SILVER,
        R.drawable.ic_status_silver,
        intArrayOf(R.string.StatusStage_Silver_Title, R.string.StatusStage_Benefits_Title),
        Confetti.ConfettiType.SILVER,
        intArrayOf(R.string.StatusStage_Silver_Benefit1, R.string.StatusStage_Silver_Benefit2, R.string.StatusStage_Silver_Benefit3)
    ),
    GOLD(
        User.Status.GOLD,
        R.drawable.ic_status_gold,
        intArrayOf(R.string.StatusStage_Gold_Title, R.string.StatusStage_Benefits_Title),
        Confetti.ConfettiType.GOLD,
        intArrayOf(R.string.StatusStage_Gold_Benefit1, R.string.StatusStage_Gold_Benefit2, R.string.StatusStage_Gold_Benefit3)
    );

    /** The benefits shown on the benefits page, at most three. */
    fun getPageBenefitsIds(): IntArray = pageBenefitsIds
}
