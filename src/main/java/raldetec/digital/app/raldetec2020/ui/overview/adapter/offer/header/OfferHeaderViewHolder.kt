/*
 * Binds the offer header row. The validity line is shown only when both date strings are present,
 * and each date is parsed and then reformatted for display. The "more" button is shown only when
 * the item has a callback. Both views are set on every bind, so a recycled holder does not keep
 * the visibility of its previous item.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.offer.header

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.google.android.material.textview.MaterialTextView
import de.raldetec.util.DateUtil
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.recyclerview.BaseViewHolder
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.android.extensions.LayoutContainer

class OfferHeaderViewHolder(
        itemView: ViewGroup?
) : BaseViewHolder<OfferHeaderSourceItem>(
        itemView, R.layout.view_holder_offer_header
),
        LayoutContainer {

    /**
     * Parses validFrom and validTill, which must start with a four-digit year, month and day
     * joined by hyphens; other text makes parse throw ParseException.
     */
    private val dateFormat: SimpleDateFormat =
            SimpleDateFormat(
                    "yyyy-MM-dd",
                    Locale.GERMAN
            )

    override val containerView: ViewGroup? = itemView

    override fun onBindViewHolder(itemHeader: OfferHeaderSourceItem, diff: Bundle) {
        with(this.itemView) {
            val validity: MaterialTextView? = findViewById(R.id.text_offers_validity)
            validity?.apply {
                val validFrom = itemHeader.validFrom
                val validTill = itemHeader.validTill
                // If either bound is null or empty, the line is hidden and its old text is not
                // cleared.
                val isValidityVisible = !validFrom.isNullOrEmpty() && !validTill.isNullOrEmpty()

                visibility = if (isValidityVisible) View.VISIBLE else View.GONE

                if (isValidityVisible) {
                    // requireNotNull cannot fail here, because isValidityVisible has already
                    // checked both values.
                    val formattedFrom = DateUtil.formatDateDefault(dateFormat.parse(requireNotNull(itemHeader.validFrom)))
                    val formattedTill = DateUtil.formatDateDefault(dateFormat.parse(requireNotNull(itemHeader.validTill)))

                    text = context.getString(R.string.Overview_Offers_ValidFromTill, formattedFrom, formattedTill)
                }
            }

            val viewMore: View = findViewById(R.id.button_offers_more)
            val onViewMoreClick = itemHeader.onClick

            onViewMoreClick?.let { onClick ->
                viewMore.visibility = View.VISIBLE
                viewMore.setOnClickListener {
                    handleButtonClick(onClick, it)
                }
            } ?: run {
                // Hiding the button when there is no callback also undoes VISIBLE left by an
                // earlier bind of this recycled holder.
                viewMore.visibility = View.GONE
            }
        }
    }

    companion object {
        private fun handleButtonClick(onClick: () -> Unit, view: View) {
            onClick()
        }
    }
}
