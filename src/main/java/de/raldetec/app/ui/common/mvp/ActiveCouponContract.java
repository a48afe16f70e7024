/*
 * Pairs a presenter with a view. For a given database user, the presenter yields an Observable of
 * coupons and gift certificates together in one Pair; the view only receives a loading flag.
 */
package de.raldetec.app.ui.common.mvp;

import androidx.core.util.Pair;

import de.raldetec.app.ui.common.mvp.presenter.MvPPresenter;
import de.raldetec.database.entity.DbUser;
import de.raldetec.sdk.Coupon;
import de.raldetec.sdk.GiftCertificate;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface ActiveCouponContract {

    interface Presenter extends MvPPresenter {

        Observable<Pair<List<Coupon>, List<GiftCertificate>>> loadCoupons(DbUser dbUser);
    }

    interface View {

        void setIsLoading(boolean isLoading);
    }
}
