/*
 * Decides whether the overview checkout tab-bar tooltip should appear, using the active shop from
 * UserDataSource together with preference counters, and marks it as seen after display. type()
 * separately picks the variant: it waits for the first payment status other than UNKNOWN and maps
 * it through TooltipTypeMapper.
 */
package raldetec.digital.app.raldetec2020.data.user.hints.tooltips

import android.content.Context

import de.raldetec.data.preferences.GenussPreferencesDataSource
import de.raldetec.data.preferences.tooltip.TooltipKey
import de.raldetec.database.entity.DbShop
import de.raldetec.payment.PaymentDataSource

import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import raldetec.digital.app.raldetec2020.data.user.hints.Hint
import raldetec.digital.app.raldetec2020.data.user.hints.HintResult
import raldetec.digital.app.raldetec2020.data.user.hints.PriorityRank
import raldetec.digital.app.raldetec2020.data.user.hints.Screen

import io.reactivex.rxjava3.core.Single

internal class TabBarCheckoutTooltip(
    private val preferences: GenussPreferencesDataSource,
    private val userData: UserDataSource,
    private val paymentData: PaymentDataSource
) : Hint<Unit> {
    override val priorityValue: Int = PriorityRank.PRIORITY_CHECKOUT_TOOLTIP
    override val screens: Set<Screen> = setOf(Screen.OVERVIEW)

    override fun shouldBeShownRightNow(context: Context): Single<HintResult<Unit>> {
        // Only the first active shop emitted is used; if the stream completes without emitting
        // one, firstOrError signals NoSuchElementException.
        return userData.observeActiveShop()
            .firstOrError()
            .map(::toHintResult)
    }

    override fun notifyShown(shown: Boolean) {
        if (shown) {
            preferences.addSeenTooltip(TooltipKey.OVERVIEW_CHECKOUT)
        }
    }

    @Suppress("MagicNumber")
    private fun toHintResult(activeShop: DbShop): HintResult<Unit> {
        // A null isPaCShop counts as false, which keeps the tooltip hidden.
        val isPaCShop = activeShop.isPaCShop ?: false

        val overviewCount = preferences.overviewCount
        val alreadySeen = preferences.seenTooltips.contains(TooltipKey.OVERVIEW_CHECKOUT)

        // Example: overviewCount 2, a PaC shop and the key unseen gives true; a count of 1 gives
        // false even for a PaC shop.
        return HintResult<Unit>(
            shouldBeShown = (
                overviewCount >= 2 &&
                    isPaCShop &&
                    !alreadySeen
                )
        )
    }

    /**
     * If the payment stream completes having emitted only UNKNOWN statuses, the Single fails with
     * NoSuchElementException.
     */
    fun type(): Single<TooltipType> = paymentData.observePayment()
        .filter(PaymentKnownFilter)
        .firstOrError()
        .map(PaymentStatusMapper)
        .map(TooltipTypeMapper)
}
