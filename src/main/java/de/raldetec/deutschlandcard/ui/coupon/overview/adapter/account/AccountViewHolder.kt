/*
 * Binds the large DeutschlandCard account row: a fixed title and message, the current point count
 * taken from the item's payload, and a click on the points card that goes to the item's optional
 * callback.
 */
package de.raldetec.deutschlandcard.ui.coupon.overview.adapter.account

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import de.raldetec.deutschlandcard.R
import de.raldetec.deutschlandcard.databinding.ViewHolderAccountDcBigBinding
import raldetec.digital.app.recyclerview.BaseViewHolder
import java.text.NumberFormat
import java.util.Locale
import kotlinx.android.extensions.LayoutContainer

class AccountViewHolder(parent: ViewGroup) :
    BaseViewHolder<AccountBigSourceItem>(parent, R.layout.view_holder_account_dc_big),
    LayoutContainer {

    private val binding = ViewHolderAccountDcBigBinding.bind(itemView)
    override val containerView: View = parent

    override fun onBindViewHolder(item: AccountBigSourceItem, diff: Bundle) {
        // A missing payload shows as 0 points.
        val points: Int = item.payload ?: 0
        val context = itemView.context

        binding.textHeader.text = context.getString(R.string.Overview_Bonus_DeutschlandCard_Title)
        // Uses German digit grouping, so 12345 points shows as 12.345.
        binding.textPointsCurrent.text =
            NumberFormat.getInstance(Locale.GERMANY).format(points)
        binding.textNextStatus.text =
            context.getString(R.string.Overview_Bonus_DeutschlandCard_Message)
        // If the item has no callback, the click does nothing.
        binding.cardContainerPoints.setOnClickListener { item.dcAccountSourceItemClick?.onClickDC() }
    }

    interface DcAccountSourceItemClick {
        fun onClickDC()
    }
}
