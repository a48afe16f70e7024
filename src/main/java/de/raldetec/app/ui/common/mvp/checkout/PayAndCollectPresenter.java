/*
 * Drives the pay and checkout actions of a PayAndCollectContract.View. pay() and checkout() both
 * first subscribe to the benefits data source's coupon-diff state and continue only when it
 * reports no difference. pay() then runs a reactive chain: it takes the user account and active
 * shop, checks the account, waits for a non-loading payment status and opens the payment screen.
 * checkout() shows the checkout for the pending or the active shop. The stored subscriptions are
 * checkoutDisposable, couponDiffDisposable and those in compositeDisposable, and shutdown()
 * releases them.
 */
package de.raldetec.app.ui.common.mvp.checkout;

import android.util.Pair;

import de.raldetec.app.data.benefits.BenefitsDataSource;
import de.raldetec.app.data.benefits.FetchCouponDiffInfo;
import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.app.data.user.usecases.ReloadUserUseCase;
import de.raldetec.data.user.UserAccount;
import de.raldetec.data.user.UserAccountState;
import de.raldetec.database.entity.DbShop;
import de.raldetec.payment.PaymentDataSource;
import de.raldetec.payment.PaymentStatus;
import de.raldetec.usecase.UseCase;

import raldetec.digital.app.raldetec2020.data.user.FavoriteShopManager;
import raldetec.digital.app.raldetec2020.data.user.UserDataSource;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observers.DisposableObserver;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class PayAndCollectPresenter
        implements PayAndCollectContract.Presenter {

    public final FavoriteShopManager favoriteShopManager;

    public final PaymentDataSource paymentDataSource;

    public final ShopDataSource shopDataSource;

    public final UserDataSource userDataSource;

    public final PayAndCollectContract.View view;

    public final BenefitsDataSource benefitsDataSource;

    public Disposable checkoutDisposable;

    public Disposable couponDiffDisposable;

    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * A value of -1, or any value of 0 or less, means no pending shop. It is overwritten by every
     * coupon-diff emission. For example, a new shop id of 12 makes navigateToCheckout show
     * checkout 12 and reset the value to -1, while an id of 0 makes it load the active shop
     * instead.
     */
    public int pendingShopId = -1;

    @Inject
    public PayAndCollectPresenter(PayAndCollectContract.View view, FavoriteShopManager favoriteShopManager, PaymentDataSource paymentDataSource, UserDataSource userDataSource, BenefitsDataSource benefitsDataSource, ShopDataSource shopDataSource) {
        this.view = view;
        this.favoriteShopManager = favoriteShopManager;
        this.paymentDataSource = paymentDataSource;
        this.userDataSource = userDataSource;
        this.shopDataSource = shopDataSource;
        this.benefitsDataSource = benefitsDataSource;
    }

    /**
     * The arguments arrive as (shop, status) but the Pair is built as (status, shop), the order
     * isPaymentKnown and collectAndShowPayment rely on when they read the status from first.
     */
    public static Pair<PaymentStatus, DbShop> combineShopAndStatus(DbShop shop, PaymentStatus status) {
        return new Pair<>(status, shop);
    }

    public static boolean isNotLoading(PaymentStatus paymentStatus) {
        return !paymentStatus.isLoading();
    }

    @Override
    public void init() {
        // no op
    }

    @Override
    public void shutdown() {
        // clear() disposes the subscriptions currently in the composite, including
        // checkoutDisposable, and leaves the composite usable. The explicit check is still needed
        // for couponDiffDisposable, which is never added to the composite.
        compositeDisposable.clear();
        if (checkoutDisposable != null && !checkoutDisposable.isDisposed()) {
            checkoutDisposable.dispose();
        }
        if (couponDiffDisposable != null && !couponDiffDisposable.isDisposed()) {
            couponDiffDisposable.dispose();
        }
    }

    @NotNull
    @Override
    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    @Override
    public void checkout() {
        // false selects the checkout navigation branch in handleCouponDiff instead of the payment
        // flow.
        fetchCouponDiff(false);
    }

    @Override
    public void onUserReloadAction() {
        // The indicator is hidden only in onError or onComplete. A false result shows the account
        // error but keeps the indicator visible until onComplete; an error ends the stream with no
        // onComplete, so onError hides the indicator itself.
        view.setPaymentLoading(true);

        UseCase<Boolean, UseCase.None> useCase = new ReloadUserUseCase(userDataSource, shopDataSource,
                paymentDataSource);

        useCase.invoke(new UseCase.None(), new DisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                onReloadResult(aBoolean);
            }

            public void onReloadResult(Boolean result) {
                if (!result) {
                    view.showUserAccountError();
                }
            }

            @Override
            public void onError(Throwable e) {
                view.showUserAccountError();
                view.setPaymentLoading(false);
            }

            @Override
            public void onComplete() {
                view.setPaymentLoading(false);
            }
        });
    }

    @Override
    public void pay() {
        fetchCouponDiff(true);
    }

    @Override
    public void payDebug() {
        // Only raises the indicator; no subscription is made here, so nothing in this method hides
        // it again.
        if (paymentDataSource.getCachedPaymentStatus().isUnknown()) {
            view.setPaymentLoading(true);
        }
    }

    /**
     * Any earlier coupon-diff subscription is disposed first, so only one stream calls
     * handleCouponDiff; each of its emissions is passed on with the same checkoutAndPay flag.
     */
    public final void fetchCouponDiff(boolean checkoutAndPay) {
        if (couponDiffDisposable != null && !couponDiffDisposable.isDisposed()) {
            couponDiffDisposable.dispose();
        }
        couponDiffDisposable = benefitsDataSource.isFetchCouponDiffDone()
                .subscribe((fetchCouponDiffInfo) -> this.handleCouponDiff(checkoutAndPay, fetchCouponDiffInfo));
    }

    /**
     * Runs as the Maybe.create body when the favorite shop manager has no active shop. It tells
     * the view, then completes without a value, so downstream operators receive no shop.
     */
    public final void emitNoShopSelected(MaybeEmitter<DbShop> shopMaybeEmitter) {
        view.showNoShopSelected();
        shopMaybeEmitter.onComplete();
    }

    /**
     * Only DONE_NO_DIFF goes on to payment or checkout. LOADING shows the indicator, DONE_HAS_DIFF
     * hides it and stops, and any other state does nothing. Because the pending id is set on every
     * emission, including LOADING, the last emitted id wins.
     */
    public final void handleCouponDiff(boolean checkoutAndPay, FetchCouponDiffInfo fetchCouponDiffInfo) {
        // Stored before the switch, so navigateToCheckout in this same call sees the new value.
        pendingShopId = fetchCouponDiffInfo.getNewShopId();

        switch (fetchCouponDiffInfo.getDiffState()) {
            case LOADING:
                view.setPaymentLoading(true);
                break;
            case DONE_NO_DIFF:
                view.setPaymentLoading(false);
                if (checkoutAndPay) {
                    runCheckoutFlow();
                } else {
                    navigateToCheckout();
                }
                break;
            case DONE_HAS_DIFF:
                view.setPaymentLoading(false);
                break;
            default:
                break;
        }
    }

    /**
     * A previous flow is disposed first so two payment flows never overlap. The new one is added
     * to compositeDisposable so shutdown() cancels it.
     */
    public final void runCheckoutFlow() {
        if (checkoutDisposable != null && !checkoutDisposable.isDisposed()) {
            checkoutDisposable.dispose();
        }

        // Trace: combineLatest waits for the first user account and active shop, and firstElement
        // keeps only that first pair. checkUserAccount may end the chain empty; loadPaymentStatus
        // pairs the shop with a status, and isPaymentKnown drops UNKNOWN. If no shop exists,
        // combineLatest completes without a value. doFinally hides the indicator after success,
        // empty completion, error or disposal alike.
        checkoutDisposable = Observable.combineLatest(
                userDataSource.observeUserAccount(),
                getActiveShopOrEmpty().toObservable(),
                Pair::new)
                .doOnSubscribe(this::onFlowStarted)
                .firstElement()
                .flatMap(this::checkUserAccount)
                .flatMap(this::loadPaymentStatus)
                .filter(this::isPaymentKnown)
                .doFinally(this::hideLoading)
                .subscribe(this::collectAndShowPayment);
        compositeDisposable.add(checkoutDisposable);
    }

    public final void hideLoading() {
        view.setPaymentLoading(false);
    }

    /**
     * This filter predicate has a side effect: an UNKNOWN status shows the account error and drops
     * the pair, so collectAndShowPayment only receives known statuses.
     */
    public final boolean isPaymentKnown(Pair<PaymentStatus, DbShop> pair) {
        final boolean isPaymentUnknown = pair.first.getStatus() == PaymentStatus.Status.UNKNOWN;
        if (isPaymentUnknown) {
            //Unknown -> Something was wrong with the user account
            view.showUserAccountError();
        }

        return !isPaymentUnknown;
    }

    /**
     * The view gets the status through collectAndPay first, then navigation arguments built from
     * the shop id and the same status.
     */
    public final void collectAndShowPayment(
            Pair<PaymentStatus, DbShop> pair) {
        PaymentStatus status = pair.first;
        DbShop shop = pair.second;

        view.collectAndPay(status);
        view.showPayment(PaymentDirectionKt.paymentStatusToPaymentNavigationArgs(shop.shopId, status));
    }

    /**
     * A positive pending id is used once and then reset to -1, so a later checkout without a new
     * id falls back to the active shop. With no active shop, emitNoShopSelected informs the view
     * and no checkout is shown.
     */
    public final void navigateToCheckout() {
        // Without a pending shop id, the active shop is loaded and its checkout is shown
        if (pendingShopId <= 0) {
            Disposable checkoutDisposable = getActiveShopOrEmpty().subscribe(this::showCheckoutForShop);
            compositeDisposable.add(checkoutDisposable);
        } else {
            view.showCheckout(pendingShopId);
            pendingShopId = -1;
        }
    }

    public final void showCheckoutForShop(DbShop dbShop) {
        view.showCheckout(dbShop.shopId);
    }

    /**
     * Skips loading statuses, hides the indicator on the first non-loading one and completes after
     * it. If the source ends with only loading values, the Maybe is empty.
     */
    public final Maybe<PaymentStatus> observeNonLoadingPayment() {
        return paymentDataSource.observePayment()
                .filter(PayAndCollectPresenter::isNotLoading)
                .doOnNext(this::onPaymentLoaded)
                .firstElement();
    }

    /**
     * The cached status decides the path. When it is loading, the result waits for the first
     * non-loading emission; otherwise the cache is read again and paired with the shop at once.
     */
    public final MaybeSource<Pair<PaymentStatus, DbShop>> loadPaymentStatus(
            DbShop dbShop) {
        final PaymentStatus cachedPaymentStatus = paymentDataSource.getCachedPaymentStatus();

        if (cachedPaymentStatus.isLoading()) {
            return observeNonLoadingPayment()
                    .map((paymentStatus) -> combineShopAndStatus(dbShop, paymentStatus));
        } else {
            return Maybe.just(new Pair<>(paymentDataSource.getCachedPaymentStatus(), dbShop));
        }
    }

    /**
     * Trace: for ANONYMOUS, the view receives a NO_USER_ACCOUNT status with an UNKNOWN tender and
     * is sent to payment with it, and the chain ends empty. For UNKNOWN, the account error is
     * shown and the chain ends empty.
     */
    public final MaybeSource<DbShop> checkUserAccount(Pair<UserAccount, DbShop> pair) {
        final UserAccount userAccount = pair.first;
        final DbShop dbShop = pair.second;
        final UserAccountState userAccountState = userAccount.userAccountState;

        if (UserAccountState.ANONYMOUS == userAccountState) {
            PaymentStatus paymentStatus = new PaymentStatus();
            paymentStatus.setStatus(PaymentStatus.Status.NO_USER_ACCOUNT, PaymentStatus.Tender.UNKNOWN);
            view.collectAndPay(paymentStatus);

            view.showPayment(PaymentDirectionKt.paymentStatusToPaymentNavigationArgs(dbShop.shopId, paymentStatus));

            return Maybe.empty();
        } else if (UserAccountState.UNKNOWN == userAccountState) {
            view.showUserAccountError();

            return Maybe.empty();
        }

        // Neither anonymous nor unknown -> continue with the shop
        return Maybe.just(dbShop);
    }

    public final void onPaymentLoaded(PaymentStatus paymentStatus) {
        // When our status is not loading, it can be assumed that we're also not longer loading either.
        view.setPaymentLoading(false);
    }

    /**
     * Runs at subscription time, before any account or shop is emitted, so the indicator is
     * visible for the whole flow.
     */
    public final void onFlowStarted(Disposable subscription) {
        view.setPaymentLoading(true);
    }

    /**
     * An empty active shop becomes a Maybe that notifies the view and completes empty. The create
     * body runs once per subscription, so each subscriber triggers showNoShopSelected separately.
     */
    public final Maybe<DbShop> getActiveShopOrEmpty() {
        return favoriteShopManager.getActiveShop()
                .switchIfEmpty(Maybe.create(this::emitNoShopSelected));
    }
}
