/*
 * Pairs a checkout presenter with its view as an MVP contract. The presenter loads the checkout, a
 * redeem code for a shop ID and payment login, and a cancellation, and loads images into an
 * ImageView at a given pixel size. The view offers matching display hooks for each stage, plus
 * screen brightness, countdown ticks and shop changes.
 */
package de.raldetec.app.ui.checkout

import android.widget.ImageView
import de.raldetec.analytics.ui.common.ScreenTrackingPresenter
import de.raldetec.app.ui.common.mvp.ActiveCouponContract
import de.raldetec.app.ui.common.mvp.presenter.MvPPresenter
import de.raldetec.payment.data.PaymentLogin
import de.raldetec.sdk.RedeemInfo
import de.raldetec.sdk.Shop
import de.raldetec.ui.MvPView

interface CheckoutContract {

    interface Presenter : MvPPresenter, ScreenTrackingPresenter {

        fun loadCheckout()

        fun loadRedeemCode(shopId: Int, paymentLogin: PaymentLogin)

        fun loadCancellation()

        val barcodeCheckoutCodeMode: CheckoutCodeMode
        fun asyncLoadImageInto(imageId: Int, widthPx: Int, heightPx: Int, imageView: ImageView)
    }

    interface View : MvPView, ActiveCouponContract.View {

        fun showCheckout()

        fun showCancellation()

        fun updateCountdown()

        fun showTick(tick: Long)

        fun showChangeShop(show: Boolean)

        fun showBrightScreenAndLock(lock: Boolean)

        fun showPayment()

        fun onShopLoaded(shop: Shop)

        /**
         * A null RedeemInfo is allowed here, so implementations must handle a missing result.
         */
        fun onRedeemCodeResult(redeemInfo: RedeemInfo?)
    }
}
