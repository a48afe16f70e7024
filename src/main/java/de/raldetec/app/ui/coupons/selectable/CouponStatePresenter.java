/*
 * Loading presenter that also switches a coupon's state, with the coupon given by its adapter
 * position.
 */
package de.raldetec.app.ui.coupons.selectable;

import de.raldetec.app.ui.common.mvp.presenter.MvpLoadingPresenter;

public interface CouponStatePresenter extends MvpLoadingPresenter {

    void changeCouponState(boolean newState, int adapterPosition);

}
