/*
 * Caches a user's coupons and gift certificates per shop and keeps those caches current. Each shop
 * id maps to one BehaviorSubject per benefit kind: SDK fetches publish into it and the observe
 * methods read from it, so every observer of a shop sees the same latest list. Status changes are
 * optimistic. The cached list is edited first, then the SDK call runs; a failure re-applies the
 * opposite state to the earlier snapshot, and a success refetches the shop's list. Methods that
 * take only a shop id first read the local user for the card id, the favourite shops or the active
 * shop. A separate diff check compares activated benefits against the current shop and reports its
 * progress through the shared diffInfoSubject.
 */
package de.raldetec.app.data.benefits;

import android.annotation.SuppressLint;
import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;

import de.raldetec.data.preferences.GlobalPreferencesDataSource;
import de.raldetec.data.rest.InsufficientLoyaltyCouponInstancesCountException;
import de.raldetec.data.rest.InsufficientLoyaltyVoucherInstancesCountException;
import de.raldetec.database.entity.DbShop;
import de.raldetec.database.entity.DbUser;
import de.raldetec.sdk.ActivationCodeVerification;
import de.raldetec.sdk.ActivationType;
import de.raldetec.sdk.Coupon;
import de.raldetec.sdk.CouponType;
import de.raldetec.sdk.GiftCertificate;
import de.raldetec.sdk.Sdk;
import de.raldetec.sdk.Shop;
import de.raldetec.util.Lists;
import de.raldetec.util.ValuephoneDataUtil;

import raldetec.digital.app.raldetec2020.data.user.UserDataSource;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public class BenefitsRepository implements BenefitsDataSource {
    private final Sdk sdk;
    /**
     * Latest coupon list per shop id. Entries are created lazily. couponSubjectFor swaps a subject
     * that has errored or completed for a new one. Other methods read the map with a default
     * subject that is never stored in it.
     */
    private final SparseArray<BehaviorSubject<List<Coupon>>> couponSubjects = new SparseArray<>();
    /**
     * Same per-shop cache for gift certificates, managed by giftCertificateSubjectFor.
     */
    private final SparseArray<BehaviorSubject<List<GiftCertificate>>> giftCertificateSubjects = new SparseArray<>();
    private final GlobalPreferencesDataSource preferences;
    private final UserDataSource userDataSource;

    /**
     * Progress of the most recent coupon diff. It is null until fetchCouponDiff is first
     * subscribed and is completed when that diff ends; the next run creates a fresh subject.
     */
    private BehaviorSubject<FetchCouponDiffInfo> diffInfoSubject;

    public BenefitsRepository(Sdk sdk, GlobalPreferencesDataSource preferences, UserDataSource userDataSource) {
        this.sdk = sdk;
        this.preferences = preferences;
        this.userDataSource = userDataSource;
    }

    /**
     * Starts the remote fetch at once and returns the shop's subject rather than the SDK stream,
     * so observers of that shop also see results published by other calls. The current shop is
     * always in the query: for currentShopId 5 and query ids {3, 8} the SDK gets [3, 8, 5], while
     * {5, 8} is passed unchanged. Duplicate coupons are removed before publishing.
     */
    @NonNull
    @Override
    public Observable<List<Coupon>> fetchCoupons(int cardId, int currentShopId, @NonNull Integer... queryShopIds) {
        BehaviorSubject<List<Coupon>> subject = couponSubjectFor(currentShopId);
        List<Integer> shopIds = new ArrayList<>(queryShopIds.length);
        shopIds.addAll(Arrays.asList(queryShopIds));
        if (!shopIds.contains(currentShopId)) shopIds.add(currentShopId);

        // The subscription is not kept, so the SDK stream runs until it ends on its own. An error
        // reaches the subject only when the subject holds no list or an empty one (see
        // onCouponsError).
        sdk.fetchCoupons(cardId, currentShopId, shopIds)
                .map(ValuephoneDataUtil::removeDuplicateCoupons)
                .subscribe(coupons -> publishCoupons(subject, coupons), error -> onCouponsError(subject, error));

        return subject;
    }

    /**
     * Same flow as the coupon fetch, with the same current-shop rule for the query ids, but the
     * certificate list is published without removing duplicates.
     */
    @SuppressLint("CheckResult")
    @NonNull
    @Override
    public Observable<List<GiftCertificate>> fetchGiftCertificates(int cardId, int currentShopId,
                                                                   @NonNull Integer... queryShopIds) {
        BehaviorSubject<List<GiftCertificate>> subject = giftCertificateSubjectFor(currentShopId);
        List<Integer> shopIds = new ArrayList<>(queryShopIds.length);
        shopIds.addAll(Arrays.asList(queryShopIds));
        if (!shopIds.contains(currentShopId)) {
            shopIds.add(currentShopId);
        }

        sdk.fetchGiftCertificates(cardId, currentShopId, shopIds)
                .subscribe(
                        giftCertificates -> publishGiftCertificates(subject, giftCertificates),
                        error -> onGiftCertificatesError(subject, error)
                );

        return subject;
    }


    /**
     * Optimistic toggle of one coupon. The cached list is edited as soon as this method is called,
     * before the returned Completable is subscribed. On subscription the SDK status call runs, and
     * an insufficient-coupon-instances error counts as success. Any other error first republishes
     * the snapshot taken here with the opposite state, then fails the Completable and skips the
     * refetch. On success the current shop's coupons are refetched and pushed into the subject,
     * and the Completable completes when that fetch stream completes.
     */
    @NonNull
    @Override
    public Completable updateCouponStatus(int cardId, int currentShopId, boolean activate, int couponId) {
        // The default subject is not put into the map, so only a subject that is already
        // registered is seen by observers.
        BehaviorSubject<List<Coupon>> subject = couponSubjects.get(currentShopId, BehaviorSubject.create());
        // Snapshot of the list before the edit. The rollback works from this list, not from the
        // edited one.
        List<Coupon> coupons = subject.getValue();

        applyCouponStatus(currentShopId, activate, couponId, coupons);

        return createCouponStatusCompletable(activate, couponId)
                .onErrorResumeNext(BenefitsRepository::ignoreInsufficientCouponInstances)
                .doOnError(error -> rollbackCouponStatus(currentShopId, activate, couponId, coupons, error))
                .andThen(sdk.fetchCoupons(cardId, currentShopId, Collections.singletonList(currentShopId))
                        .doAfterNext(subject::onNext)
                        .flatMapCompletable(BenefitsRepository::completeCouponUpdate)
                );
    }

    /**
     * Certificate counterpart of the coupon toggle. It has the same optimistic edit, tolerates an
     * insufficient-voucher-instances error, and uses the same rollback and refetch. The couponId
     * parameter is matched against certificate ids.
     */
    @NonNull
    @Override
    public Completable updateGiftCertificates(int cardId, int currentShopId, boolean activate, int couponId) {
        BehaviorSubject<List<GiftCertificate>> subject = giftCertificateSubjects.get(currentShopId, BehaviorSubject.create());
        List<GiftCertificate> certificates = subject.getValue();

        applyCertificateStatus(currentShopId, activate, couponId, certificates);

        return createCertificateStatusCompletable(activate, couponId)
                .onErrorResumeNext(BenefitsRepository::ignoreInsufficientVoucherInstances)
                .doOnError(error -> rollbackCertificateStatus(currentShopId, activate, couponId, certificates, error))
                .andThen(sdk.fetchGiftCertificates(cardId, currentShopId, Collections.singletonList(currentShopId))
                        .doAfterNext(subject::onNext)
                        .flatMapCompletable(BenefitsRepository::completeCertificateUpdate)
                );
    }

    /**
     * Uses only the first user value. A card id of zero or below fails the Single with
     * IllegalArgumentException before any SDK call. If observeUser completes without a user,
     * toSingle fails with NoSuchElementException.
     */
    @NonNull
    @Override
    public Single<Coupon> activateCodeForCoupon(@NotNull String code, @NotNull Shop currentShop,
                                                @NotNull List<Shop> queryShops) {
        return userDataSource.observeUser()
                .firstElement()
                .toSingle()
                .map(BenefitsRepository::requireCardForCoupon)
                .flatMap(user -> activateCouponWithCode(code, currentShop, queryShops, user));
    }

    /**
     * Same user and card checks as activateCodeForCoupon, followed by the SDK certificate
     * activation.
     */
    @NonNull
    @Override
    public Single<GiftCertificate> activateCodeForGiftCertificate(@NotNull String code,
                                                                  @NotNull Shop currentShop,
                                                                  @NotNull List<Shop> queryShops) {
        return userDataSource.observeUser()
                .firstElement()
                .toSingle()
                .map(BenefitsRepository::requireCardForCertificate)
                .flatMap(user -> activateCertificateWithCode(code, currentShop, queryShops, user));
    }

    /**
     * Reads the local user on the io scheduler, then switches to the main thread before the
     * card-based fetch starts. Unlike fetchCoupons(int), it adds no favourite shops, so only the
     * current shop is queried.
     */
    @NonNull
    @Override
    public Observable<List<GiftCertificate>> fetchGiftCertificates(int currentShopId) {
        return loadUserForCertificates()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapObservable(user -> fetchCertificatesForUser(currentShopId, user));
    }

    /**
     * Same threading as the certificate variant, but the query also covers the user's favourite
     * shops (see fetchCouponsForUser).
     */
    @NonNull
    @Override
    public Observable<List<Coupon>> fetchCoupons(int currentShopId) {
        return loadUserForCoupons()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapObservable(user -> fetchCouponsForUser(currentShopId, user));
    }

    /**
     * Takes the shop from the local user's active shop. With no active shop the Maybe is empty,
     * and the Completable completes without editing the cache or calling the SDK.
     */
    @NonNull
    @Override
    public Completable updateCouponStatus(boolean activate, int couponId) {
        return loadActiveUserMaybe()
                .flatMapCompletable(user -> updateCouponStatusForUser(activate, couponId, user));
    }

    /**
     * Certificate counterpart of updateCouponStatus(boolean, int), with the same behaviour when no
     * shop is active.
     */
    @NonNull
    @Override
    public Completable updateGiftCertificates(boolean activate, int couponId) {
        return loadActiveUserMaybe()
                .flatMapCompletable(user -> updateCertificateStatusForUser(activate, couponId, user));
    }

    /**
     * Waits until user initialization reports COMPLETE, then looks for the coupon in the first
     * list the shop's subject gives. If that list lacks it, the coupon is loaded from the SDK and
     * appended to the cache. In both cases the stream then follows the subject and emits the
     * coupon again each time a published list contains it, so status edits reach this observer.
     */
    @NonNull
    @Override
    public Observable<Coupon> observeCoupon(int currentShopId, int couponId) {
        // Going through couponSubjectFor avoids a terminated subject. A shop seen for the first
        // time starts with an empty list, so the lookup falls through to the remote fetch.
        BehaviorSubject<List<Coupon>> subject = couponSubjectFor(currentShopId);

        return userDataSource.observeUserInitializationStatus()
                .filter(BenefitsRepository::isUserInitialized)
                .flatMap(status -> subjectForStatus(subject, status))
                // Take the next item after the status was set

                .firstElement()
                .toObservable()
                .flatMapIterable(BenefitsRepository::listToIterable)
                .filter(coupon -> hasCouponId(couponId, coupon))
                .switchIfEmpty(Observable.defer(() -> fetchCouponFromRemote(couponId, currentShopId, subject)))
                .flatMap(coupon -> observeCouponById(subject, couponId, coupon));
    }

    /**
     * If the shop has no subject, this registers one without a default value. couponSubjectFor
     * later keeps that subject, so an early fetch error reaches it through onCouponsError. The
     * startWith part loads the user and fetches on subscription, publishing through this same
     * per-shop subject. The stored subject itself is subscribed only after that prefix completes.
     */
    @NonNull
    @Override
    public Observable<List<Coupon>> observeCoupons(int currentShopId) {
        if (couponSubjects.get(currentShopId) == null) {
            couponSubjects.put(currentShopId, BehaviorSubject.create());
        }

        return couponSubjects.get(currentShopId).startWith(fetchCoupons(currentShopId));
    }

    /**
     * Certificate counterpart of observeCoupon: the same COMPLETE wait, cache lookup, remote
     * fallback through sdk.getGiftCertificate, and continuous tracking of the id.
     */
    @NotNull
    @Override
    public Observable<GiftCertificate> observeGiftCertificate(int currentShopId, int couponId) {
        BehaviorSubject<List<GiftCertificate>> subject = giftCertificateSubjectFor(currentShopId);

        return userDataSource.observeUserInitializationStatus()
                .filter(BenefitsRepository::isUserReady)
                .flatMap(status -> subjectForCertificateStatus(subject, status))
                .firstElement()
                .toObservable()
                .flatMapIterable(BenefitsRepository::certificateListItems)
                .filter(coupon -> hasCertificateId(couponId, coupon))
                .switchIfEmpty(Observable.defer(() -> fetchCertificateFromRemote(couponId, currentShopId,
                        subject)))
                .flatMap(coupon -> observeCertificateById(subject, couponId, coupon));
    }

    /**
     * Certificate counterpart of observeCoupons, with the same registration of a valueless subject
     * and the same startWith fetch.
     */
    @NonNull
    @Override
    public Observable<List<GiftCertificate>> observeGiftCertificates(int currentShopId) {
        if (giftCertificateSubjects.get(currentShopId) == null) {
            giftCertificateSubjects.put(currentShopId, BehaviorSubject.create());
        }

        return giftCertificateSubjects.get(currentShopId).startWith(fetchGiftCertificates(currentShopId));
    }

    /**
     * Decides from the first list the shop's subject emits. The result is true when four or more
     * active coupons have type FOUR_OF_TEN_COUPON: three such coupons give false, four give true.
     * Inactive coupons and other types are not counted.
     */
    @NonNull
    @Override
    public Single<Boolean> isCouponLimitReached(int currentShopId) {
        return couponSubjects.get(currentShopId, BehaviorSubject.create())
                .firstElement()
                .toSingle()
                .flatMap(BenefitsRepository::isCouponLimitReachedSource);
    }

    /**
     * Before any diff run, or after the last one has ended, this emits a single DONE_NO_DIFF and
     * completes. While a run is active it returns the live subject, which replays LOADING, then
     * delivers the final state and completes.
     */
    @NonNull
    @Override
    public Observable<FetchCouponDiffInfo> isFetchCouponDiffDone() {
        return diffInfoSubject == null || diffInfoSubject.hasComplete() ?
                Observable.just(new FetchCouponDiffInfo(FetchCouponDiffState.DONE_NO_DIFF)) :
                diffInfoSubject;

    }

    @NotNull
    @Override
    public Single<ActivationCodeVerification> verifyActivationCode(@NotNull String voucherCode) {
        return sdk.verifyActivationCode(voucherCode);
    }

    /**
     * Deferred read of the local user, done on whatever scheduler subscribes (io in
     * fetchGiftCertificates(int)). A null user fails the Single, because RxJava emitters reject
     * null values.
     */
    private Single<DbUser> loadUserForCertificates() {
        return Single.create(this::loadUserForCertificates);
    }

    private void loadUserForCertificates(SingleEmitter<DbUser> emitter) {
        emitter.onSuccess(userDataSource.loadLocalUser(false));
    }

    /**
     * Same deferred local-user read for the coupon path.
     */
    private Single<DbUser> loadUserForCoupons() {
        return Single.create(this::loadUserForCoupons);
    }

    private void loadUserForCoupons(SingleEmitter<DbUser> emitter) {
        emitter.onSuccess(userDataSource.loadLocalUser(false));
    }

    /**
     * Only COMPLETE passes, so the lookups that use this wait for the user to be fully set up.
     */
    private static boolean isUserReady(UserDataSource.UserInitializationStatus status) {
        return status == UserDataSource.UserInitializationStatus.COMPLETE;
    }

    private static boolean isUserInitialized(UserDataSource.UserInitializationStatus status) {
        return status == UserDataSource.UserInitializationStatus.COMPLETE;
    }

    /**
     * Queries the user's favourite shops plus the current shop. Favourites 3 and 8 with current
     * shop 5 give [3, 8, 5]; with current shop 3 they give [3, 8], because only a missing current
     * shop is added.
     */
    private Observable<List<Coupon>> fetchCouponsForUser(int currentShopId, @NonNull DbUser user) {
        List<Integer> queryShopIds = new ArrayList<>();
        for (DbShop shop : user.shops.getFavorites()) {
            queryShopIds.add(shop.shopId);
        }
        return fetchCoupons(user.cardId, currentShopId, queryShopIds.toArray(new Integer[0]));
    }

    /**
     * Passes no extra shop ids, so the fetch covers only the current shop.
     */
    private Observable<List<GiftCertificate>> fetchCertificatesForUser(int currentShopId,
                                                                       DbUser user) {
        return fetchGiftCertificates(user.cardId, currentShopId);
    }

    /**
     * Sets the has-new-benefits preference when at least one certificate is new; it never clears
     * it. The full list is published, not the filtered one.
     */
    private void publishGiftCertificates(BehaviorSubject<List<GiftCertificate>> subject,
                                         List<GiftCertificate> giftCertificates) {
        List<GiftCertificate> filtered = Lists.filter(giftCertificates,
                BenefitsRepository::isNewCertificate);
        if (!filtered.isEmpty()) {
            preferences.setHasNewBenefits(true);
        }
        subject.onNext(giftCertificates);
    }

    /**
     * Coupon counterpart: any new coupon sets the preference, and the unfiltered list is
     * published.
     */
    private void publishCoupons(BehaviorSubject<List<Coupon>> subject, List<Coupon> coupons) {
        List<Coupon> filtered = Lists.filter(coupons, BenefitsRepository::isNewCoupon);
        if (!filtered.isEmpty()) {
            preferences.setHasNewBenefits(true);
        }
        subject.onNext(coupons);
    }

    /**
     * Forwards the error only when the subject has nothing to show, meaning no value yet or an
     * empty list. With a non-empty cached list the error is dropped and observers keep the cached
     * data. Forwarding ends the subject, so couponSubjectFor replaces it on the next fetch.
     */
    private static void onCouponsError(BehaviorSubject<List<Coupon>> subject, Throwable error) {
        if (!subject.hasValue() || (subject.getValue() != null && subject.getValue().isEmpty())) {
            subject.onError(error);
        }
    }

    /**
     * Same rule as onCouponsError, applied to certificates.
     */
    private static void onGiftCertificatesError(BehaviorSubject<List<GiftCertificate>> subject,
                                                Throwable error) {
        if (!subject.hasValue() || (subject.getValue() != null && subject.getValue().isEmpty())) {
            subject.onError(error);
        }
    }

    private static Boolean isNewCoupon(Coupon it) {
        return it.isNew;
    }

    private static Boolean isNewCertificate(GiftCertificate it) {
        return it.isNew;
    }

    /**
     * Emits the user only when an active shop is set. onComplete after onSuccess has no effect on
     * a Maybe emitter, so the Maybe is empty only when there is no active shop.
     */
    private void loadActiveUser(MaybeEmitter<DbUser> emitter) {
        DbUser user = userDataSource.loadLocalUser(false);
        if (user.shops.getActiveShop() != null) {
            emitter.onSuccess(user);
        }
        emitter.onComplete();
    }

    private static boolean hasCouponId(int couponId, Coupon it) {
        return it.getId() == couponId;
    }

    private static boolean isCouponWithId(int couponId, Coupon coupon) {
        return coupon.getId() == couponId;
    }

    /**
     * Loads one coupon for the stored card id, querying only the current shop. doAfterNext appends
     * it to the cache after it has gone downstream. The observer that observeCouponById has just
     * subscribed therefore first gets the replayed list without the coupon, then the appended list
     * that contains it.
     */
    @NotNull
    private ObservableSource<Coupon> fetchCouponFromRemote(int couponId, int currentShopId,
                                                           BehaviorSubject<List<Coupon>> subject) {
        return sdk.getCoupon(userDataSource.getUserCardId(), couponId, currentShopId,
                Collections.singletonList(currentShopId))
                .doAfterNext(coupon -> appendCoupon(subject, coupon));
    }

    /**
     * Publishes a new list instead of changing the cached one. With no cached value or an empty
     * list the result holds only this coupon; otherwise it is a copy with the coupon added at the
     * end, so a list of 2 becomes a list of 3.
     */
    private static void appendCoupon(BehaviorSubject<List<Coupon>> subject, Coupon it) {
        List<Coupon> currentCoupons = subject.getValue();

        if (currentCoupons == null || currentCoupons.isEmpty()) {
            subject.onNext(CollectionsKt.listOf(it));
        } else {
            List<Coupon> updatedCoupons = new ArrayList<>(currentCoupons);
            updatedCoupons.add(it);
            subject.onNext(updatedCoupons);
        }
    }

    /**
     * The coupon argument is not used. The stream re-reads the subject and emits the matching
     * coupon for every published list that contains its id, including the list that is current at
     * subscription. Lists without that id emit nothing.
     */
    @NotNull
    private static ObservableSource<Coupon> observeCouponById(BehaviorSubject<List<Coupon>> subject,
                                                              int couponId,
                                                              Coupon coupon) {
        return subject.flatMapIterable(BenefitsRepository::couponListItems)
                .filter(item -> isCouponWithId(couponId, item));
    }

    /**
     * Identity adapter that lets flatMapIterable take a method reference.
     */
    private static Iterable<Coupon> couponListItems(List<Coupon> coupons) {
        return coupons;
    }

    /**
     * The status value serves only as a trigger; the result is always the coupon subject.
     */
    @NotNull
    private static ObservableSource<List<Coupon>> subjectForStatus(BehaviorSubject<List<Coupon>> subject,
                                                                   UserDataSource.UserInitializationStatus it) {
        return subject;
    }

    private static Iterable<Coupon> listToIterable(List<Coupon> it) {
        return it;
    }

    /**
     * Returns a live subject for the shop. A shop seen for the first time gets one seeded with an
     * empty list, so readers get a value at once. A subject that has errored or completed accepts
     * no more values, so it is replaced by a new one without a seed. For example, after a failed
     * first fetch for shop 7, the next call stores a fresh valueless subject under 7.
     */
    private BehaviorSubject<List<Coupon>> couponSubjectFor(int currentShopId) {
        if (couponSubjects.get(currentShopId) == null) {
            BehaviorSubject<List<Coupon>> behaviorSubject =
                    BehaviorSubject.createDefault(Collections.emptyList());
            couponSubjects.put(currentShopId, behaviorSubject);
        }
        BehaviorSubject<List<Coupon>> behaviorSubject = couponSubjects.get(currentShopId);
        if (behaviorSubject.hasThrowable() || behaviorSubject.hasComplete()) {
            behaviorSubject = BehaviorSubject.create();
            couponSubjects.put(currentShopId, behaviorSubject);
        }
        return behaviorSubject;
    }

    /**
     * Certificate counterpart of couponSubjectFor, with the same seeding and replacement rules.
     */
    private BehaviorSubject<List<GiftCertificate>> giftCertificateSubjectFor(int currentShopId) {
        if (giftCertificateSubjects.get(currentShopId) == null) {
            BehaviorSubject<List<GiftCertificate>> behaviorSubject =
                    BehaviorSubject.createDefault(Collections.emptyList());
            giftCertificateSubjects.put(currentShopId, behaviorSubject);
        }
        BehaviorSubject<List<GiftCertificate>> behaviorSubject = giftCertificateSubjects.get(currentShopId);
        if (behaviorSubject.hasThrowable() || behaviorSubject.hasComplete()) {
            behaviorSubject = BehaviorSubject.create();
            giftCertificateSubjects.put(currentShopId, behaviorSubject);
        }
        return behaviorSubject;
    }


    @NotNull
    private static ObservableSource<List<GiftCertificate>> subjectForCertificateStatus(BehaviorSubject<List<GiftCertificate>> subject, UserDataSource.UserInitializationStatus status2) {
        return subject;
    }

    private static Iterable<GiftCertificate> certificateListItems(List<GiftCertificate> coupons) {
        return coupons;
    }

    private static boolean hasCertificateId(int couponId, GiftCertificate it) {
        return it.getId() == couponId;
    }

    private static boolean isCertificateWithId(int certificateId, GiftCertificate certificate) {
        return certificate.getId() == certificateId;
    }
    /**
     * Certificate counterpart of fetchCouponFromRemote. Here too the append happens after the
     * certificate has gone downstream.
     */
    @NotNull
    private ObservableSource<GiftCertificate> fetchCertificateFromRemote(int certId, int currentShopId,
                                                                         BehaviorSubject<List<GiftCertificate>> subject) {
        return sdk.getGiftCertificate(userDataSource.getUserCardId(), certId, currentShopId,
                Collections.singletonList(currentShopId))
                .doAfterNext(coupon -> appendCertificate(subject, coupon));
    }

    /**
     * Same copy-and-append as appendCoupon.
     */
    private static void appendCertificate(BehaviorSubject<List<GiftCertificate>> subject,
                                          GiftCertificate it) {
        List<GiftCertificate> currentCoupons = subject.getValue();

        if (currentCoupons == null || currentCoupons.isEmpty()) {
            subject.onNext(CollectionsKt.listOf(it));
        } else {
            List<GiftCertificate> updatedCoupons = new ArrayList<>(currentCoupons);
            updatedCoupons.add(it);
            subject.onNext(updatedCoupons);
        }
    }

    /**
     * Same continuous tracking by id as observeCouponById; the certificate argument is not used.
     */
    @NotNull
    private static ObservableSource<GiftCertificate> observeCertificateById(BehaviorSubject<List<GiftCertificate>> subject,
                                                                            int couponId,
                                                                            GiftCertificate coupon) {
        return subject.flatMapIterable(BenefitsRepository::certificateListToIterable)
                .filter(item -> isCertificateWithId(couponId, item));
    }

    private static Iterable<GiftCertificate> certificateListToIterable(List<GiftCertificate> coupons) {
        return coupons;
    }


    /**
     * Uses the card id of the user already checked by activateCodeForCoupon.
     */
    private Single<Coupon> activateCouponWithCode(String code, Shop currentShop,
                                                  List<Shop> queryShops, DbUser user) {
        return sdk.activateCodeForCoupon(code, user.cardId, currentShop, queryShops);
    }

    private Single<GiftCertificate> activateCertificateWithCode(String code, Shop currentShop,
                                                                List<Shop> queryShops,
                                                                DbUser user) {
        return sdk.activateCodeForGiftCertificate(code, user.cardId, currentShop, queryShops);
    }

    /**
     * Bridges the SDK callback to the Completable: the callback completes or fails the emitter.
     */
    private void setCouponStatusRemote(boolean activate, int couponId, CompletableEmitter emitter) {
        sdk.setCouponStatus(activate, couponId, new CouponStatusCallback(this, emitter));
    }

    /**
     * Maps the list through applyCouponActiveState and publishes the result to the shop's
     * registered subject. The optimistic edit and the rollback both use this method.
     */
    private void applyCouponStatus(int currentShopId, boolean activate, int couponId,
                                   List<Coupon> coupons) {
        List<Coupon> activeCoupons = Lists.map(coupons, coupon -> applyCouponActiveState(couponId, activate, coupon));
        couponSubjects.get(currentShopId, BehaviorSubject.create()).onNext(activeCoupons);
    }

    /**
     * Works like applyCouponStatus, except that one SparseIntArray is shared across the whole
     * mapping. As a result, at most one certificate with the given id changes per call, and only
     * if its state differs from the requested one.
     */
    private void applyCertificateStatus(int currentShopId, boolean activate, int couponId,
                                        List<GiftCertificate> coupons) {
        SparseIntArray checked = new SparseIntArray();
        List<GiftCertificate> activeCoupons = Lists.map(coupons,
                coupon -> applyCertificateActiveState(activate, couponId, checked, coupon));
        giftCertificateSubjects.get(currentShopId, BehaviorSubject.create()).onNext(activeCoupons);
    }

    /**
     * Sets the requested state on a matching id without checking the current state. Example:
     * activating coupon 5 turns it from inactive to active, and rolling back with activate false
     * makes it inactive again.
     */
    private static Coupon applyCouponActiveState(int couponId, boolean activate, Coupon coupon) {
        if (coupon.getId() == couponId) {
            return coupon.newActiveStateCoupon(activate);
        }
        return coupon;
    }

    /**
     * Flips a certificate only when three things hold: the id matches, its state is the opposite
     * of the requested one, and no earlier item with this id was flipped in the same pass (checked
     * reads 0 for unseen ids). Example: with activate true and the list [A5 inactive, B5
     * inactive], A5 becomes active and is marked, while B5 stays inactive. A rollback with false
     * on the original snapshot then finds no active 5 and returns the snapshot unchanged.
     */
    private static GiftCertificate applyCertificateActiveState(boolean activate, int couponId,
                                                               SparseIntArray checked,
                                                               GiftCertificate coupon) {
        if (activate) {
            if (coupon.getId() == couponId && !coupon.getActive() && checked.get(couponId) == 0) {
                checked.put(couponId, couponId);
                return coupon.newActiveStateCoupon(activate);
            }
        } else if (coupon.getId() == couponId && coupon.getActive() && checked.get(couponId) == 0) {
            checked.put(couponId, couponId);
            return coupon.newActiveStateCoupon(activate);
        }
        return coupon;
    }

    /**
     * Maps the pre-edit snapshot with the opposite flag and publishes the result. The result
     * matches the snapshot when the target was in the opposite state before the edit. The error
     * argument is not read here, and the error still propagates.
     */
    private void rollbackCertificateStatus(int currentShopId, boolean activate,
                                           int couponId,
                                           List<GiftCertificate> coupons, Throwable error) {
        applyCertificateStatus(currentShopId, !activate, couponId, coupons);
    }

    /**
     * Coupon counterpart: the target coupon gets !activate on the pre-edit snapshot. This equals
     * the snapshot when the coupon held that state before the edit.
     */
    private void rollbackCouponStatus(int currentShopId, boolean activate, int couponId,
                                      List<Coupon> coupons,
                                      Throwable error) {
        applyCouponStatus(currentShopId, !activate, couponId, coupons);
    }

    private static SingleSource isCouponLimitReachedSource(List<Coupon> coupons) {
        List<Coupon> activeFourOfTenCoupons =
                Lists.filter(coupons, BenefitsRepository::isActiveFourOfTenCoupon);
        int count = activeFourOfTenCoupons.size();
        return Single.just(count >= 4);
    }

    private static Boolean isActiveFourOfTenCoupon(Coupon it) {
        return it.getActive() && it.type == CouponType.FOUR_OF_TEN_COUPON;
    }

    /**
     * A card id of zero or below means there is no loyalty card. The exception thrown here becomes
     * the Single's error.
     */
    private static DbUser requireCardForCertificate(DbUser it) {
        if (it.cardId <= 0)
            throw new IllegalArgumentException("User has no loyalty card!");
        return it;
    }

    private static DbUser requireCardForCoupon(DbUser it) {
        if (it.cardId <= 0)
            throw new IllegalArgumentException("User has no loyalty card!");
        return it;
    }

    /**
     * Subscribes to both fetches. The diff is computed only once both have succeeded, and an error
     * from either one fails the result.
     */
    private static Single<CouponDiff> zipCouponDiffSources(Single<List<Coupon>> couponSingle,
                                                           Single<List<GiftCertificate>> certificateSingle,
                                                           int currentShopId) {
        return Single.zip(couponSingle, certificateSingle,
                (coupons, giftCertificates) ->
                        computeCouponDiff(currentShopId, coupons, giftCertificates)
        );
    }

    /**
     * Only active, user-activated benefits count, and diffCount is how many of them are not valid
     * in the current shop. Example: 3 such coupons (1 outside the shop) and 2 certificates (both
     * inside) give a diff of 1 out of 5, so SOME. If all 5 were outside the result would be ALL,
     * and if none were, NONE.
     */
    private static CouponDiff computeCouponDiff(int currentShopId, List<Coupon> queriedCoupons, List<GiftCertificate> queriedCerts) {
        List<Coupon> activeCoupons = Lists.filter(queriedCoupons, BenefitsRepository::isUserActivatedCoupon);
        int diffCount = Lists.filter(activeCoupons, c -> isCouponNotInShop(currentShopId, c)).size();
        int activeCount = activeCoupons.size();

        List<GiftCertificate> activeCerts = Lists.filter(queriedCerts, BenefitsRepository::isUserActivatedCertificate);
        diffCount += Lists.filter(activeCerts, c -> isCertificateNotInShop(currentShopId, c)).size();
        activeCount += activeCerts.size();

        if (diffCount == 0) {
            return CouponDiff.NONE;
        } else {
            return activeCount > diffCount ? CouponDiff.SOME : CouponDiff.ALL;
        }
    }

    private static Boolean isUserActivatedCoupon(Coupon it) {
        return it.getActive() && it.activationType == ActivationType.USER_ACTIVATED;
    }

    /**
     * A benefit counts as outside the shop when its shopIds list lacks the current shop id.
     */
    private static Boolean isCouponNotInShop(int currentShopId, Coupon c) {
        return !c.shopIds.contains(currentShopId);
    }

    private static Boolean isUserActivatedCertificate(GiftCertificate it) {
        return it.getActive() && it.activationType == ActivationType.USER_ACTIVATED;
    }

    private static Boolean isCertificateNotInShop(int currentShopId, GiftCertificate c) {
        return !c.shopIds.contains(currentShopId);
    }

    /**
     * Returns NONE without any SDK call when the card id is exactly 0 or no shop is active.
     * Otherwise it fetches both benefit kinds for the active shop, querying the active shop and
     * the current shop, and keeps only the first list each stream emits. A stream that completes
     * without a list fails with NoSuchElementException.
     */
    private Single<CouponDiff> computeCouponDiffForUser(int currentShopId, DbUser user) {
        if (user.cardId == 0) {
            return Single.just(CouponDiff.NONE);
        }

        DbShop activeShop = user.shops.getActiveShop();

        if (activeShop == null) {
            return Single.just(CouponDiff.NONE);
        } else {
            Single<List<Coupon>> couponsSingle =
                    sdk.fetchCoupons(user.cardId, activeShop.shopId, Arrays.asList(activeShop.shopId, currentShopId)).firstElement().toSingle();
            Single<List<GiftCertificate>> certificatesSingle =
                    sdk.fetchGiftCertificates(user.cardId, activeShop.shopId, Arrays.asList(activeShop.shopId, currentShopId)).firstElement().toSingle();
            return zipCouponDiffSources(couponsSingle, certificatesSingle, currentShopId);
        }
    }

    /**
     * Uses the active shop as the current shop. Without one it returns a source that completes at
     * once.
     */
    private CompletableSource updateCouponStatusForUser(boolean activate, int couponId, DbUser user) {
        DbShop activeShop = user.shops.getActiveShop();
        if (activeShop != null) {
            return updateCouponStatus(user.cardId, activeShop.shopId, activate, couponId);
        } else {
            return CompletableObserver::onComplete;
        }
    }

    private CompletableSource updateCertificateStatusForUser(boolean activate, int couponId, DbUser user) {
        DbShop activeShop = user.shops.getActiveShop();
        if (activeShop != null) {
            return updateGiftCertificates(user.cardId, activeShop.shopId, activate, couponId);
        } else {
            return CompletableObserver::onComplete;
        }
    }

    private Maybe<DbUser> loadActiveUserMaybe() {
        return Maybe.create(this::loadActiveUser);
    }


    /**
     * Reuses a running diff subject, or creates a new one when there is none or the last one has
     * completed, then publishes LOADING for this shop. Because this runs on subscription, LOADING
     * always comes before the outcome.
     */
    private void onDiffStarted(int currentShopId, Disposable disposable) {
        if (diffInfoSubject == null || diffInfoSubject.hasComplete()) {
            diffInfoSubject = BehaviorSubject.create();
        }
        diffInfoSubject.onNext(
                new FetchCouponDiffInfo(currentShopId, FetchCouponDiffState.LOADING)
        );
    }

    /**
     * NONE maps to DONE_NO_DIFF and any other value to DONE_HAS_DIFF. Completing the subject ends
     * any open isFetchCouponDiffDone stream and makes the next call to it emit a fresh
     * DONE_NO_DIFF.
     */
    private void onDiffSucceeded(int currentShopId, CouponDiff couponDiff) {
        FetchCouponDiffState state = couponDiff == CouponDiff.NONE ?
                FetchCouponDiffState.DONE_NO_DIFF : FetchCouponDiffState.DONE_HAS_DIFF;
        diffInfoSubject.onNext(new FetchCouponDiffInfo(currentShopId, state));
        diffInfoSubject.onComplete();
    }

    /**
     * A failed diff is reported as DONE_NO_DIFF so that listeners see it finish. The error itself
     * still reaches the fetchCouponDiff subscriber.
     */
    private void onDiffFailed(int currentShopId, Throwable error) {
        diffInfoSubject.onNext(new FetchCouponDiffInfo(currentShopId, FetchCouponDiffState.DONE_NO_DIFF));
        diffInfoSubject.onComplete();
    }

    /**
     * Treats a voucher-instance shortage as success; any other error passes through unchanged.
     */
    private static CompletableSource ignoreInsufficientVoucherInstances(Throwable error) {
        if (error instanceof InsufficientLoyaltyVoucherInstancesCountException) {
            return Completable.complete();
        } else {
            return Completable.error(error);
        }
    }

    /**
     * Treats a coupon-instance shortage as success; any other error passes through unchanged.
     */
    private static CompletableSource ignoreInsufficientCouponInstances(Throwable error) {
        if (error instanceof InsufficientLoyaltyCouponInstancesCountException) {
            return Completable.complete();
        } else {
            return Completable.error(error);
        }
    }

    /**
     * Completes at once for each refetched list.
     */
    private static CompletableSource completeCertificateUpdate(List<GiftCertificate> it) {
        return CompletableObserver::onComplete;
    }

    /**
     * Completes at once for each list; that list was already published by doAfterNext.
     */
    private static CompletableSource completeCouponUpdate(List<Coupon> it) {
        return CompletableObserver::onComplete;
    }

    /**
     * Deferred: the SDK call starts only when the Completable is subscribed, once per
     * subscription.
     */
    private Completable createCertificateStatusCompletable(boolean activate, int couponId) {
        return Completable.create(
                emitter -> setCertificateStatusRemote(activate, couponId, emitter));
    }

    private void setCertificateStatusRemote(boolean activate, int couponId, CompletableEmitter emitter) {
        sdk.setGiftCertificateStatus(activate, couponId, new GiftCertificateStatusCallback(this, emitter));
    }

    /**
     * Deferred in the same way: one SDK status call per subscription.
     */
    private Completable createCouponStatusCompletable(boolean activate, int couponId) {
        return Completable.create(
                emitter -> setCouponStatusRemote(activate, couponId, emitter));
    }

    /**
     * Takes the first user value and computes the diff, reporting LOADING and then the outcome
     * through diffInfoSubject. The doOn hooks wrap the whole chain, so a failure to get the user
     * also ends the diff as DONE_NO_DIFF.
     */
    @NonNull
    @Override
    public Single<CouponDiff> fetchCouponDiff(int currentShopId) {
        return userDataSource.observeUser().firstElement().toSingle()
                .flatMap(user -> computeCouponDiffForUser(currentShopId, user))
                .doOnSubscribe(disposable -> onDiffStarted(currentShopId, disposable))
                .doOnSuccess(couponDiff -> onDiffSucceeded(currentShopId, couponDiff))
                .doOnError(error -> onDiffFailed(currentShopId, error));
    }

    @NonNull
    @Override
    public Single<Coupon> loadActivationCodeCoupon(@NonNull String activationCode,
                                                   @NonNull Shop currentShop,
                                                   @NonNull List<Integer> shopIds) {
        return sdk.loadActivationCodeCoupon(activationCode, currentShop, shopIds);
    }

    @NonNull
    @Override
    public Single<GiftCertificate> loadActivationCodeGiftCertificate(@NonNull String activationCode,
                                                                     @NonNull Shop currentShop,
                                                                     @NonNull List<Integer> shopIds) {
        return sdk.loadActivationCodeGiftCertificate(activationCode, currentShop, shopIds);
    }

}
