/*
 * Binds one coupon card. Clicks on the whole card and on the button go to the item's presenter
 * with the coupon bound at that time, the image loads through Glide, and the text shows the
 * headline and the validity. The activate button is styled in two passes: first by activation
 * progress and the coupon's status, then by its activatable status, which can overwrite the colors
 * and enabled state set before while keeping the label. Each bind resets what it varies, since
 * holders are reused for other coupons.
 */
package de.raldetec.deutschlandcard.ui.coupon.overview.adapter.coupon

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import de.raldetec.deutschlandcard.R
import de.raldetec.deutschlandcard.databinding.ViewholderDcCouponBinding
import de.raldetec.deutschlandcard.model.DcCoupon
import de.raldetec.deutschlandcard.model.api.dto.DcCouponDto
import raldetec.digital.app.recyclerview.BaseViewHolder

class DcCouponViewHolder(parent: ViewGroup) :
    BaseViewHolder<DcCouponSourceItem>(parent, R.layout.viewholder_dc_coupon) {

    private val binding = ViewholderDcCouponBinding.bind(itemView)

    /**
     * Callbacks for the owning screen; both receive the coupon captured at bind time rather than a
     * payload read again later.
     */
    interface Presenter {
        fun onCouponItemClicked(coupon: DcCoupon)
        fun onActivateCouponClicked(dcCoupon: DcCoupon)
    }

    override fun onBindViewHolder(item: DcCouponSourceItem, diff: Bundle) {
        val dcCoupon = item.payload
        val activateButton = binding.dcCouponCardActivateBtn
        val checkImg = binding.checkMark

        itemView.setOnClickListener { item.presenter.onCouponItemClicked(dcCoupon) }

        // Hidden on every bind, so a recycled row shows them only when its coupon is activated (REG).
        binding.divider.visibility = View.GONE
        checkImg.visibility = View.GONE

        // An activation in progress for an NRG coupon takes priority over the status switch and
        // gives a disabled white button with a grey activating label.
        if (dcCoupon.isActivationInProgress && dcCoupon.status == DcCouponDto.Status.NRG) {
            activateButton.isEnabled = false
            activateButton.setBackgroundColor(Color.WHITE)
            activateButton.setTextColor(
                ContextCompat.getColor(
                    activateButton.context,
                    R.color.grey_medium
                )
            )
            activateButton.text = activateButton.context.getString(R.string.DcCoupon_Button_Activating)
        } else {
            when (dcCoupon.status) {
                DcCouponDto.Status.NRG -> {
                    activateButton.isEnabled = true
                    activateButton.text = activateButton.context.getString(R.string.DcCoupon_Button_Activate)
                    activateButton.setBackgroundColor(
                        ContextCompat.getColor(
                            activateButton.context,
                            R.color.dc_yellow
                        )
                    )
                    activateButton.setTextColor(Color.WHITE)
                    checkImg.visibility = View.GONE
                }
                DcCouponDto.Status.RDM -> {
                }
                // REG shows the activated label in yellow on white on a disabled button, and makes
                // the divider and the check mark visible.
                DcCouponDto.Status.REG -> {
                    activateButton.isEnabled = false
                    activateButton.text = activateButton.context.getString(R.string.DcCoupon_Button_Activated)
                    activateButton.setBackgroundColor(Color.WHITE)
                    activateButton.setTextColor(
                        ContextCompat.getColor(
                            activateButton.context,
                            R.color.dc_yellow
                        )
                    )
                    binding.divider.visibility = View.VISIBLE
                    checkImg.visibility = View.VISIBLE
                }
            }
        }

        // The listener is set for every state; while the button is disabled, Android delivers no
        // clicks to it.
        binding.dcCouponCardActivateBtn.setOnClickListener { item.presenter.onActivateCouponClicked(dcCoupon) }

        // A blank URL clears the view through Glide, so a reused card drops the previous coupon's
        // image and any pending load.
        if (dcCoupon.overviewImgUrl.isNotBlank()) {
            Glide.with(context).load(item.payload.overviewImgUrl).into(binding.dcCouponCardImageView)
        } else {
            Glide.with(context).clear(binding.dcCouponCardImageView)
        }
        binding.dcCouponCardDescriptionTextView.text = dcCoupon.createHeadline()
        binding.dcCouponCardValidityTextView.setActivatableStatus(dcCoupon.activatableStatus)

        val activatableStatus = dcCoupon.activatableStatus
        // This second pass overrides the first. For example, an NRG coupon that is not in progress
        // is made yellow and enabled above, then ActivatableInFuture turns it light grey with grey
        // text and disables it, while its label still says activate.
        when (activatableStatus) {
            is DcCoupon.ActivatableStatus.ActivatableInFuture -> {
                activateButton.setBackgroundColor(
                    ContextCompat.getColor(
                        activateButton.context,
                        R.color.grey_light
                    )
                )
                activateButton.setTextColor(
                    ContextCompat.getColor(
                        activateButton.context,
                        R.color.grey_medium
                    )
                )
                activateButton.isEnabled = false
            }
            is DcCoupon.ActivatableStatus.NotActivatable -> {
                activateButton.setBackgroundColor(ContextCompat.getColor(activateButton.context, R.color.white))
                activateButton.setTextColor(ContextCompat.getColor(activateButton.context, R.color.grey_medium))
                activateButton.isEnabled = false
            }
            is DcCoupon.ActivatableStatus.Activatable -> {
                // Keeps the colors from the first pass; only NRG stays enabled, so RDM and REG
                // coupons end up disabled.
                activateButton.isEnabled = dcCoupon.status == DcCouponDto.Status.NRG
            }
        }
    }
}
