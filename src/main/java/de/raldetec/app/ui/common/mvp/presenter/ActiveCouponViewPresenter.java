/*
 * Loads the coupons and gift certificates of the user's active shop and keeps only the ones that
 * are active and user activated. The constructor fills the three data-source fields through the
 * application's data component. init then subscribes to the user stream and, for each emitted
 * user, runs loadCoupons, which combines a coupon fetch and a certificate fetch and passes each
 * pair through filterUserActivated. The subscription is held in one CompositeDisposable, and
 * shutdown disposes it, so init has to run after construction and before shutdown.
 */
package de.raldetec.app.ui.common.mvp.presenter;

import androidx.core.util.Pair;

import de.raldetec.app.BaseApplication;
import de.raldetec.app.data.benefits.BenefitsDataSource;
import de.raldetec.app.ui.common.mvp.ActiveCouponContract;
import de.raldetec.data.settings.Feature;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.database.entity.DbShop;
import de.raldetec.database.entity.DbUser;
import de.raldetec.sdk.ActivationType;
import de.raldetec.sdk.Coupon;
import de.raldetec.sdk.GiftCertificate;
import de.raldetec.util.Lists;

import raldetec.digital.app.raldetec2020.data.user.UserDataSource;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * Presenter for the list of user activated coupons and gift certificates.
 */

public class ActiveCouponViewPresenter implements ActiveCouponContract.Presenter {

    public final ActiveCouponContract.View viewInterface;

    /**
     * Set by the members injector during the constructor's inject call, so it is null until that
     * call returns.
     */
    @Inject
    UserDataSource userDataSource;

    @Inject
    SettingsDataSource settingsDataSource;

    @Inject
    BenefitsDataSource benefitsDataSource;

    /**
     * Composite Disposable for all subscriptions
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();


    public ActiveCouponViewPresenter(ActiveCouponContract.View viewInterface) {
        this.viewInterface = viewInterface;
        // Injection must finish here, before init or loadCoupons run, because both read the
        // injected data sources.
        BaseApplication.getDataComponent().inject(this);
    }

    @NotNull
    @Override
    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    @Override
    public void init() {

        // concatMap handles users one at a time: a newly emitted user's load starts only after the
        // previous inner stream completes, so if the fetch streams never complete, later users
        // wait.
        compositeDisposable.add(userDataSource.observeUser()
                .concatMap(dbUser -> loadCoupons(dbUser))
                .subscribe(result -> { }, throwable -> { }));

    }

    @Override
    public Observable<Pair<List<Coupon>, List<GiftCertificate>>> loadCoupons(DbUser user) {
        // With the feature off, the empty stream completes at once without a value, so concatMap
        // moves straight on to the next user.
        if (!settingsDataSource.isFeatureSupported(Feature.ActivatableCoupons.INSTANCE)){
            return Observable.empty();
        }

        // The user must not be null here, because its shops are read without a check.
        final DbShop activeShop = user.shops.getActiveShop();

        if (activeShop != null) {
            // combineLatest emits only after both fetches have emitted at least once, then again
            // whenever either emits, filtering the latest coupon list together with the latest
            // certificate list.
            return Observable.combineLatest(
                    benefitsDataSource.fetchCoupons(activeShop.shopId),
                    benefitsDataSource.fetchGiftCertificates(activeShop.shopId),
                    (coupons, giftCertificates) -> filterUserActivated(coupons, giftCertificates));

        } else {
            // No active shop gives a single pair of two empty lists instead of an empty stream.
            return Observable.just(new Pair<>(Collections.emptyList(), Collections.emptyList()));
        }
    }

    @Override
    public void shutdown() {
        // After dispose, the composite disposes anything added to it later, so init cannot be run
        // again on this instance.
        compositeDisposable.dispose();
    }

    public static Boolean isUserActivatedCoupon(Coupon coupon) {
        // Both conditions must hold; for example, an active coupon with another activation type is
        // dropped, and the type is only compared when the coupon is active.
        return coupon.getActive() && coupon.activationType == ActivationType.USER_ACTIVATED;
    }

    public static Boolean isUserActivatedCertificate(GiftCertificate giftCertificate) {
        return giftCertificate.getActive() && giftCertificate.activationType == ActivationType.USER_ACTIVATED;
    }

    /**
     * Filters each list on its own. For example, three coupons, one inactive and one with another
     * activation type, leave one coupon in the first list of the pair.
     */
    public static Pair<List<Coupon>, List<GiftCertificate>> filterUserActivated(List<Coupon> coupons, List<GiftCertificate> giftCertificates){
        List<Coupon> userActivatedCoupons = Lists.filter(coupons, coupon -> isUserActivatedCoupon(coupon));
        List<GiftCertificate> userActivatedCertificates = Lists.filter(giftCertificates, giftCertificate -> isUserActivatedCertificate(giftCertificate));
        return new Pair<>(userActivatedCoupons, userActivatedCertificates);
    }


}
