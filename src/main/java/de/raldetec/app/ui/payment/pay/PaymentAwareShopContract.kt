/*
 * Extends the pay-and-collect MVP contract; only the view gains a method, to show or hide payment.
 */
package de.raldetec.app.ui.payment.pay

import de.raldetec.app.ui.common.mvp.checkout.PayAndCollectContract

interface PaymentAwareShopContract {
    interface View : PayAndCollectContract.View {
        fun showPayment(show: Boolean)
    }

    interface Presenter : PayAndCollectContract.Presenter
}
