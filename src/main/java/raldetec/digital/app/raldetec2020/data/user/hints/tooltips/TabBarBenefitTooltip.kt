/*
 * Decides whether the overview benefits tab-bar tooltip should appear, and records it once it has
 * been shown. Each query reads the overview count and the set of seen tooltips from preferences.
 * notifyShown(true) adds OVERVIEW_BENEFITS to that set, so every later query returns false.
 */
package raldetec.digital.app.raldetec2020.data.user.hints.tooltips

import android.content.Context

import de.raldetec.data.preferences.GenussPreferencesDataSource
import de.raldetec.data.preferences.tooltip.TooltipKey

import raldetec.digital.app.raldetec2020.data.user.hints.Hint
import raldetec.digital.app.raldetec2020.data.user.hints.HintResult
import raldetec.digital.app.raldetec2020.data.user.hints.PriorityRank
import raldetec.digital.app.raldetec2020.data.user.hints.Screen

import io.reactivex.rxjava3.core.Single

internal class TabBarBenefitTooltip(
    private val preferences: GenussPreferencesDataSource
) : Hint<Unit> {
    override val priorityValue: Int = PriorityRank.PRIORITY_BENEFITS_TOOLTIP
    override val screens: Set<Screen> = setOf(Screen.OVERVIEW)

    /**
     * Single.defer postpones the preference reads until subscription, so each subscriber sees the
     * values current at that moment rather than at call time.
     */
    override fun shouldBeShownRightNow(context: Context): Single<HintResult<Unit>> = Single.defer { queryBenefitResult() }

    override fun notifyShown(shown: Boolean) {
        if (shown) {
            preferences.addSeenTooltip(TooltipKey.OVERVIEW_BENEFITS)
        }
    }

    /**
     * Example: overviewCount 0 gives false; 1 with the key unseen gives true; any count once the
     * key has been seen gives false.
     */
    private fun queryBenefitResult(): Single<HintResult<Unit>> {
        val overviewCount = preferences.overviewCount
        val alreadySeen = preferences.seenTooltips.contains(TooltipKey.OVERVIEW_BENEFITS)


        return Single.just(
            HintResult<Unit>(
                shouldBeShown = (
                    overviewCount >= 1 &&
                        !alreadySeen
                    )
            )
        )
    }
}
