/*
 * Wraps one loyalty-points payload as a list item that LoyaltyPointsSectionViewHolder binds, and
 * carries the listener for the section's card clicks.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.accounts

import de.raldetec.app.data.payback.model.AccountBalanceResponse
import de.raldetec.database.entity.DbShop
import de.raldetec.database.entity.DbUser
import de.raldetec.deutschlandcard.model.DcLoginState

import raldetec.digital.app.recyclerview.BaseDataSourceItem

class LoyaltyPointsSectionSourceItem(
    loyaltyPointsSectionPayload: LoyaltyPointsSectionPayload,
    val loyaltyCardsListener: LoyaltyCardsListener
) :
    BaseDataSourceItem<LoyaltyPointsSectionSourceItem.LoyaltyPointsSectionPayload>(LoyaltyPointsSectionViewHolder::class.java) {

    data class LoyaltyPointsSectionPayload(
        val user: DbUser?,
        val shop: DbShop? = null,
        val isPaybackEnabled: Boolean? = false,
        val paybackPointsData: AccountBalanceResponse? = null,
        val dcLoginState: DcLoginState = DcLoginState.NOT_LOGGED_IN,
    )

    interface LoyaltyCardsListener {
        fun onPaybackLinkedAccountClick()
        fun onPaybackUnlinkedAccountClick()
        fun onDCAccountClick()
        fun onGenussAccountClick()
    }

    /**
     * Stores the payload in the base class field that both equality checks below compare.
     */
    init {
        payload = loyaltyPointsSectionPayload
    }

    /**
     * Uses data-class equality, so contents differ whenever any payload field differs; the
     * listener is never compared.
     */
    override fun areContentsTheSameInner(other: BaseDataSourceItem<LoyaltyPointsSectionPayload>) = payload == other.payload

    /**
     * Returns true for any other item, so item identity never depends on the payload.
     */
    override fun areItemsTheSameInner(other: BaseDataSourceItem<LoyaltyPointsSectionPayload>) = true
}
