package de.raldetec.app.ui.common.mvp.checkout;

import androidx.annotation.NonNull;

import de.raldetec.app.ui.common.mvp.NoShopSelectedView;
import de.raldetec.app.ui.common.mvp.presenter.MvPPresenter;
import de.raldetec.payment.PaymentStatus;
import de.raldetec.ui.MvPView;

public interface PayAndCollectContract {

    /**
     * View side of pay and collect, which can also show the state where no shop is selected.
     */
    interface View
            extends MvPView, NoShopSelectedView {

        /**
         * After this call the situation was identified.
         *
         * @param paymentStatus the status of the payment
         */
        @Deprecated
        void collectAndPay(PaymentStatus paymentStatus);

        /**
         * Show the loading indicator
         *
         * @param visible if the indicator should be visible
         */
        void setPaymentLoading(boolean visible);

        /**
         * Shows the checkout for the given shop.
         */
        void showCheckout(int shopId);

        /**
         * Opens payment with the shop id and payment status already packed into navigation
         * arguments.
         */
        void showPayment(@NonNull PaymentNavigationArgs paymentNavArgs);

        /**
         * Adds a custom display for displaying that the user has not been declared as a customer,
         * or prompt the user to declare it.
         */
        void showUserAccountError();
    }

    /**
     * Presenter side of pay and collect, driven by user actions on the view.
     */
    interface Presenter
            extends MvPPresenter {

        /**
         * If the user is requesting the default generic pay flow.
         */
        void pay();

        /**
         * Special method to call for debug features. Shows the loading indicator while the cached
         * payment status is still unknown.
         */
        void payDebug();

        /**
         * If the user wants to check-out.
         */
        void checkout();

        /**
         * Actions a user dispatches when updating the user accounts.
         */
        void onUserReloadAction();
    }
}
