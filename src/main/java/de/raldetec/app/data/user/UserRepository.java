/*
 * Exposes the signed-in user, their shops, receipts and login state as RxJava streams built on SDK
 * callbacks, the local database tables, preferences and the single-sign-on source. Login state
 * lives in a replaying subject that checkLogin fills and that registration, logout and
 * authentication errors overwrite. User and shop changes go through a non-replaying subject, and
 * each observer is seeded with a fresh database read. fetchUser runs the main pipeline: check
 * login, optionally announce app start, store the retailer country, read card data, merge the
 * server user, account data and local shops, then advance the initialization status. Receipts are
 * paged into an in-memory list, and push registration is guarded by a flag so overlapping requests
 * collapse into one.
 */
package de.raldetec.app.data.user;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.dratarel.wsmodule.models.Title;

import de.raldetec.app.data.user.usecases.PushRegistrationUseCase;
import de.raldetec.data.preferences.GenussPreferencesDataSource;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;
import de.raldetec.data.rest.AuthenticationException;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.data.user.LoginState;
import de.raldetec.data.user.LoyaltyState;
import de.raldetec.data.user.PaymentRegistrationState;
import de.raldetec.data.user.UserAccount;
import de.raldetec.data.user.UserAccountState;
import de.raldetec.data.user.UserInfoProvider;
import de.raldetec.database.DataBaseManagerSource;
import de.raldetec.database.DatabaseException;
import de.raldetec.database.entity.DbShop;
import de.raldetec.database.entity.DbUser;
import de.raldetec.database.entity.ShopList;
import de.raldetec.payment.PaymentDataSource;
import de.raldetec.payment.PaymentPreferenceDataSource;
import de.raldetec.payment.PaymentStatus;
import de.raldetec.sdk.Callback;
import de.raldetec.sdk.DeutschlandCard;
import de.raldetec.sdk.LoginStatus;
import de.raldetec.sdk.Receipt;
import de.raldetec.sdk.RegistrationData;
import de.raldetec.sdk.RegistrationResponse;
import de.raldetec.sdk.Sdk;
import de.raldetec.sdk.User;
import de.raldetec.sdk.UserData;
import de.raldetec.util.CoreUtils;
import de.raldetec.util.FlavorUtilsKt;
import de.raldetec.util.Lists;
import de.raldetec.util.LogUtil;

import raldetec.digital.app.raldetec2020.data.user.AuthResult;
import raldetec.digital.app.raldetec2020.data.user.UserDataSource;
import raldetec.digital.app.raldetec2020.data.user.UserStatusChangedContainer;
import raldetec.digital.usermanagement.data.sso.SsoDataSource;
import raldetec.digital.usermanagement.data.sso.api.CustomerServiceMe;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public class UserRepository implements UserDataSource {

  private final DataBaseManagerSource databaseManager;
  private final Sdk sdk;
  private final GlobalPreferencesDataSource globalPreferences;
  private final GenussPreferencesDataSource genussPreferences;
  private final PaymentDataSource paymentDataSource;
  private final SsoDataSource ssoDataSource;
  private final PaymentPreferenceDataSource paymentPreferences;
  /**
   * Offset of the next receipt page passed to sdk.getReceipts. It grows by the size of each loaded
   * page and returns to 0 in clearReceipts; it also picks the page size (50 while 0, 100
   * afterwards).
   */
  private int receiptCount = 0;
  /**
   * Every receipt paged in so far. The same list object is handed out as the first value of each
   * receipt pair, so callers see later pages appear in it.
   */
  private final List<Receipt> receipts;
  /**
   * In this class both caches are only ever cleared, which happens on a successful logout.
   */
  private final SparseArray<DeutschlandCard> cardCache = new SparseArray<>();
  private final SparseArray<Boolean> shopCache = new SparseArray<>();
  /**
   * Replays the latest login state. It stays empty until checkLogin succeeds, a registration or
   * logout completes, or fetchUser maps an authentication error; while empty, logout does nothing.
   */
  private final BehaviorSubject<LoginState> loginStateSubject = BehaviorSubject.create();
  /**
   * Has no replay, so observeUser and observeActiveShop put a database snapshot in front of it for
   * new observers.
   */
  private final PublishSubject<DbUser> userSubject = PublishSubject.create();
  /**
   * Emits the old and new loyalty status when applyUserUpdate sees the server status differ from a
   * known local one.
   */
  private final PublishSubject<UserStatusChangedContainer> userStatusSubject = PublishSubject.create();
  /**
   * Starts at PENDING. fetchUser moves it through SHOP_COMPLETE, USER_COMPLETE and COMPLETE, and
   * setUserInitializationStatus can overwrite it directly.
   */
  private final BehaviorSubject<UserInitializationStatus> initializationStatusSubject =
    BehaviorSubject.createDefault(UserInitializationStatus.PENDING);
  private final SettingsDataSource settingsDataSource;
  /**
   * Set as soon as registerPush builds its Completable and cleared only when that Completable
   * terminates or is disposed. The returned Completable must therefore be subscribed, or later
   * registerPush calls keep returning an empty completion.
   */
  private boolean pushRegistering;
  private final PushRegistrationUseCase pushRegistrationUseCase;
  private UserInfoProvider userInfoProvider;

  /**
   * Holds -1 until emitCardId receives a card id. It is sent as the card id of every receipt
   * request.
   */
  private int userCardId = -1;

  public UserRepository(final DataBaseManagerSource databaseManager,
                        final Sdk sdk,
                        final GlobalPreferencesDataSource globalPreferences,
                        final PaymentPreferenceDataSource paymentPreferences,
                        final GenussPreferencesDataSource genussPreferences,
                        final PaymentDataSource paymentDataSource,
                        final SsoDataSource ssoDataSource,
                        final SettingsDataSource settingsDataSource,
                        final PushRegistrationUseCase pushRegistrationUseCase,
                        final UserInfoProvider userInfoProvider) {
    this.databaseManager = databaseManager;
    this.sdk = sdk;
    this.genussPreferences = genussPreferences;
    this.paymentPreferences = paymentPreferences;
    this.globalPreferences = globalPreferences;
    receipts = new ArrayList<>(0);
    this.paymentDataSource = paymentDataSource;
    this.ssoDataSource = ssoDataSource;
    this.settingsDataSource = settingsDataSource;
    this.pushRegistrationUseCase = pushRegistrationUseCase;
    this.userInfoProvider = userInfoProvider;
  }

  @NonNull
  @Override
  public Observable<DbUser> loginUser(@NonNull final AuthResult.Authorized result) {
    // The privacy flag is stored before the token login runs, whatever its outcome.
    globalPreferences.setDsgvoPrivacyAccepted(true);
    return sdk
      .loginSsoUser(result.getAccessToken())
      .flatMapObservable(this::handleLoginStatus);
  }

  @Override
  public Single<LoginState> checkLogin(final boolean useCachedState) {
    // With a cached state the answer comes straight from the subject and no SDK call is made.
    // Without one, the cached request falls through to a live check.
    if (useCachedState && loginStateSubject.hasValue()) {
      return loginStateSubject.firstOrError();
    }

    // Each successful live check is fed back into the subject, so the next cached call returns it.
    // Failures are not stored.
    return Single.create(this::checkLoginState).doOnSuccess(loginStateSubject::onNext);
  }

  @NotNull
  @Override
  public Single<DbUser> fetchUser(final boolean shouldNotifyAppStart) {
    // These sources are cold: building them here starts no request. Each one only calls the SDK
    // when the pipeline below subscribes to it.
    final Single<LoginState> loginStateCheck = checkLogin(false);
    final Single<Integer> retailerCountry = fetchRetailerCountryId();
    final Observable<User> userFromServer = observeUserInformation();
    final Observable<Integer> cardIdFromServer = observeCardId();
    final Observable<DeutschlandCard> deutschlandCardFromServer = observeDeutschlandCard();

    // Each concatMap waits for the previous step. NOT_ACTIVATED fails in checkNotActivated and
    // every state other than LOGGED_IN fails in fetchCardsIfLoggedIn, so only a logged-in user
    // reaches the card and merge steps. The callback-backed observables emit but never complete,
    // so firstElement ends the chain after the first merged user and disposes the rest. An empty
    // result would make toSingle fail with NoSuchElementException.
    return loginStateCheck.
      toObservable()
      .flatMap(loginState -> checkNotActivated(loginState))
      .concatMap(loginState -> notifyAppStartIfLoggedIn(shouldNotifyAppStart, loginState))
      .concatMap(loginState -> storeRetailerCountryState(retailerCountry, loginState))
      .concatMap(loginState -> fetchCardsIfLoggedIn(deutschlandCardFromServer, cardIdFromServer, loginState))
      .concatMap(dbUser -> mergeUserFromServer(userFromServer, dbUser))
      .concatMap(dbUser -> loadUserAccountData(dbUser))
      .concatMap(dbUser -> applyLocalUserChanges(dbUser))
      .firstElement()
      .doAfterSuccess(dbUser -> updateInitializationStatus(dbUser))
      .doOnError(throwable -> handleAuthError(throwable))
      .toSingle();
  }

  @NotNull
  @Override
  public Single<Pair<List<Receipt>, List<Receipt>>> loadMoreReceipts() {
    // The first page asks for 50 receipts and later pages for 100. For example, after a first page
    // of 50 the offset is 50, and the next call requests 100 receipts starting there.
    return loadMoreReceipts(receiptCount > 0 ? 100 : 50);
  }

  @NotNull
  @Override
  public Single<Pair<List<Receipt>, List<Receipt>>> loadMoreReceipts(final int limit) {
    // The request runs on each subscription, and every successful subscription advances the shared
    // offset. Resubscribing therefore fetches the following page rather than repeating the same
    // one.
    return Single.create(emitter -> emitReceipts(limit, emitter));
  }

  @Override
  public void clearReceipts() {
    // Both fields are reset together so the next load starts again at offset 0 with the 50-item
    // first page.
    receiptCount = 0;
    receipts.clear();
  }

  @NonNull
  @Override
  public Observable<Boolean> notifyAppStart() {
    // Emits true once per successful SDK notification and never completes. Callers such as
    // notifyAppStartIfLoggedIn rely on that single emission.
    return Observable.create(this::emitAppStart);
  }

  public Observable<DbUser> handleLoginStatus(final LoginStatus status) {
    // fetchUser(true) is built first so both branches announce app start while loading the user.
    final Observable<DbUser> depLoadAppData = fetchUser(true).toObservable();
    // When the mobile registration carries a positive user id, the stored push-registered flag is
    // cleared before registerPush runs. combineLatest emits the loaded user only after the push
    // step has completed and produced its marker value.
    if (status.getMobileApplicationRegistration().getUserId() > 0) {
      globalPreferences.setPushRegistered(false);
      final Observable<Boolean> depRegisterPush = registerPush(false).andThen(Observable.just(true));
      return Observable
        .combineLatest(depRegisterPush, depLoadAppData, UserRepository::selectUser);
    }
    return depLoadAppData;
  }

  @Override
  public Observable<DbUser> loginUser(final String email, final String password) {
    return loginWithCredentials(email, password)
      .toObservable()
      .flatMap(this::handleLoginStatus);
  }

  private Single<LoginStatus> loginWithCredentials(String email, String password) {
    return Single.create(e -> emitLogin(email, password, e));
  }

  @NonNull
  @Override
  public Completable logout() {
    // Both Completables are only built here. Neither contacts the SDK until the result is
    // subscribed.
    final Completable doLogout = Completable.create(this::emitLogout);
    final Completable disablePushNotificationAndLogout = Completable.create(this::emitDisablePush);

    // The state is read when logout is called, not when it is subscribed.
    final LoginState loginState = loginStateSubject.getValue();

    if (loginState != null) {
      switch (loginState) {
        case LOGGED_IN:
          // concatArray runs the steps one after another: disable push, log out, then
          // registerPush(false). A failure in any step skips the remaining ones. registerPush is
          // invoked while building this chain, so the push flag is set immediately.
          return Completable.concatArray(disablePushNotificationAndLogout, doLogout, registerPush(false))
            .doOnError(UserRepository::logLoggedInLogoutError);
        default:
          // Any state other than LOGGED_IN skips disabling push and only logs out.
          return Completable.concatArray(doLogout)
            .doOnError(UserRepository::logLogoutError);
      }
    } else {
      return Completable.complete();
    }
  }

  @Override
  public void setUserInitializationStatus(@NonNull final UserInitializationStatus status) {
    // Pushes the value as is, bypassing the progression rules in updateInitializationStatus.
    initializationStatusSubject.onNext(status);
  }

  @NonNull
  @Override
  public BehaviorSubject<UserInitializationStatus> getUserInitializationStatusValue() {
    // Returns the subject itself, so callers can read its current value or push into it.
    return initializationStatusSubject;
  }

  @NonNull
  @Override
  public Observable<UserInitializationStatus> getUserInitializationStatus() {
    return initializationStatusSubject;
  }

  @NonNull
  @Override
  public Observable<UserInitializationStatus> observeUserInitializationStatus() {
    // Each status is re-emitted unchanged through a single-item Observable, so the stream carries
    // the same values as the subject.
    return initializationStatusSubject.flatMap(UserRepository::emitInitializationStatus);
  }

  @Override
  public Observable<ShopList> observeAllShops() {
    return observeUser().map(UserRepository::getShopList);
  }

  @Override
  public Observable<DbShop> observeActiveShop() {
    // Users without an active shop are skipped. distinctUntilChanged relies on DbShop equality, so
    // an unchanged active shop is not re-emitted. The seed user is loaded when this method is
    // called, not on subscribe.
    return userSubject.startWithItem(loadLocalUser(false))
      .filter(UserRepository::hasActiveShop)
      .map(UserRepository::extractActiveShop)
      .distinctUntilChanged();
  }

  @Override
  @NotNull
  public Maybe<DbShop> getActiveShop() {
    // The shop table is read at subscription time, so each subscriber gets the active shop current
    // at that moment.
    return Maybe.create(this::emitActiveShop);
  }

  @Override
  public int getUserCardId() {
    return userCardId;
  }

  @NotNull
  @Override
  public Observable<DbUser> observeUser() {
    // loadLocalUser(false) runs when this method is called, which also refreshes the
    // userInfoProvider fields. distinctUntilChanged drops a pushed user that equals the previous
    // one.
    return userSubject.startWithItem(loadLocalUser(false)).distinctUntilChanged();
  }

  @Override
  @NonNull
  public Observable<LoginState> observeCurrentLoginState() {
    // Every LOGGED_IN or ANONYMOUS emission starts a push registration before passing the state
    // on. Overlapping calls complete at once because of the pushRegistering flag.
    return loginStateSubject.flatMap(loginState -> registerPushIfLoggedIn(loginState));
  }

  @NotNull
  @Override
  public Observable<PaymentRegistrationState> observePaymentRegistrationState() {
    // Each login state is mapped to its own payment stream. For a logged-in user, payment updates
    // keep arriving until they complete.
    return observeCurrentLoginState()
      .flatMap(loginState -> observePaymentState(loginState));
  }

  @NonNull
  @Override
  public Observable<UserAccount> observeUserAccount() {
    // A repeated login state, such as two LOGGED_IN checks in a row, produces no second
    // UserAccount.
    return loginStateSubject.distinctUntilChanged()
      .map(UserRepository::toUserAccount);
  }

  @Override
  @NotNull
  public Single<Boolean> saveUser(@NotNull final DbUser dbUser) {
    // The user is written to the database first. Listeners are then handed the same object;
    // mergeUserLocally only signals true, so every successful save notifies them.
    return Single.<Boolean>create(e -> mergeUserLocally(dbUser, e))
      .doOnSuccess(result -> notifyUserSaved(dbUser, result));
  }

  @NotNull
  @Override
  public Single<RegistrationResponse> registerUser(@NotNull final RegistrationData registrationData) {
    // Only after a successful registration are the preferences reset and the login state set to
    // NOT_ACTIVATED. A failed registration changes nothing here.
    return sdk.registerUser(registrationData).doAfterSuccess(this::onUserRegistered);
  }

  @NotNull
  @Override
  public Observable<UserStatusChangedContainer> observeUserStatusChange() {
    return userStatusSubject;
  }

  @NonNull
  @Override
  public Completable registerPush(final boolean forcePush) {
    if (pushRegistering) {
      return Completable.complete();
    }

    pushRegistering = true;

    // The use case decides whether a token is needed, and forcePush overrides that decision in
    // pushTokenIfNeeded. onErrorComplete hides every push failure from callers. doFinally clears
    // the flag on completion, error or disposal.
    return pushRegistrationUseCase.shouldRegisterPushToken()
      .flatMapCompletable(shouldRegister -> pushTokenIfNeeded(forcePush, shouldRegister))
      .onErrorComplete()
      .doFinally(this::resetPushRegistering);
  }

  @Override
  public Single<Boolean> deleteShop(final DbShop shop) {
    // After a successful local delete, the user is reloaded for listeners and the SDK is told to
    // drop the favorite.
    return Single.<Boolean>create(single -> deleteShopLocally(shop, single))
      .doAfterSuccess(aBoolean -> onShopDeleted(shop, aBoolean));
  }

  @NotNull
  @Override
  public Single<Boolean> saveShop(final DbShop dbShop) {
    // The steps run in order. Recent shops are updated first, then a favorite replaces the stored
    // favorites and is posted. The shop is then merged and the user reloaded, and finally the shop
    // is saved through the SSO source. The Single yields true only when all steps complete; any
    // error ends it as an error.
    return prepareRecentShop(dbShop)
      .andThen(saveShopRemotely(dbShop, databaseManager, sdk))
      .flatMapCompletable(aBoolean -> updateShopAfterSave(dbShop, aBoolean))
      .andThen(saveCustomerShop(dbShop))
      .toSingleDefault(true);
  }

  public Completable saveCustomerShop(final DbShop dbShop) {
    return ssoDataSource.saveCustomerShop(dbShop);
  }

  @Override
  @NotNull
  public Single<UserData> legacy_fetchUserFullNameAndEmail() {
    return Single.create(this::emitUser);
  }

  @Override
  @NonNull
  public Single<UserData> fetchUserData() {
    // The SSO profile is converted by toUserData, which also works out title and newsletter flag.
    return ssoDataSource.getUserInformation()
      .map(UserRepository::toUserData);
  }

  @Override
  @Nullable
  public Receipt findReceiptById(final int id) {
    // Only receipts already paged into memory can be found. The first match wins if ids repeat,
    // and null means no loaded receipt has that id.
    final List<Receipt> found = Lists.filter(receipts, receipt -> isReceiptWithId(id, receipt));

    return found.isEmpty() ? null : found.get(0);
  }

  @NonNull
  @Override
  public DbUser loadLocalUser(final boolean notifyListeners) {
    // The user row and the shop table are read separately, and the shops are attached to the user
    // object before it is returned.
    final DbUser user = databaseManager.getUserTable().getUser();
    final ShopList shopList = databaseManager.getShopTable().getShops();
    user.setShops(shopList);

    if (notifyListeners) {
      userSubject.onNext(user);
    }

    // Without an active shop, both iln and region are stored as null.
    final String iln = shopList.getActiveShop() != null ? shopList.getActiveShop().iln : null;
    final String regionName =
      shopList.getActiveShop() != null ? shopList.getActiveShop().regionAlias : null;

    // Every call, even a plain read, refreshes region, iln and login-state name in
    // userInfoProvider.
    storeLoginInfo(regionName, iln, currentLoginStateName());

    return user;
  }

  @NotNull
  @Override
  public Completable updateUserPoints() {
    // The local snapshot is taken when this method is called. Only points and status from the
    // server are copied onto it before saving.
    final DbUser dbUser = loadLocalUser(false);

    return observeUserInformation()
      .map(user -> mergeUserPoints(dbUser, user))
      .concatMap(this::saveUserObservable)
      .flatMapCompletable(UserRepository::toCompletable);
  }

  @NotNull
  @Override
  public Single<Boolean> saveUserDcPoints(final int dcPoints) {
    final DbUser dbUser = loadLocalUser(false);

    // No write happens when the value is unchanged. For example, stored 120 and new 120 returns
    // FALSE, while new 130 saves a copy and returns the save result.
    if (dbUser.dcPoints == dcPoints) {
      return Single.just(Boolean.FALSE);
    } else {
      return saveUser(
        new DbUser.Builder(dbUser).setDcPoints(dcPoints).build()
      );
    }
  }

  @NonNull
  @Override
  public Single<Boolean> saveUserPaybackPointData(final long paybackCustomerId,
                                                  final int paybackPointsTotal,
                                                  final int paybackPointsAvailable,
                                                  final int paybackPointsBlocked) {
    final DbUser dbUser = loadLocalUser(false);

    // Only the three point counts are compared. If all three match, nothing is written and the
    // result is FALSE.
    if (dbUser.paybackPointsTotal == paybackPointsTotal &&
      dbUser.paybackPointsAvailable == paybackPointsAvailable &&
      dbUser.paybackPointsBlocked == paybackPointsBlocked) {
      return Single.just(Boolean.FALSE);
    } else {
      return saveUser(
        new DbUser.Builder(dbUser)
          .setPaybackPointsAvailable(paybackPointsAvailable)
          .setPaybackPointsTotal(paybackPointsTotal)
          .setPaybackPointsBlocked(paybackPointsBlocked)
          .build()
      );
    }
  }

  @Override
  @NonNull
  public Completable saveUserInformation(@NonNull final Map<Sdk.USER_METADATA, String> userMetaData) {
    // The retailer country id is fetched first because the SDK save needs it. The work runs on the
    // io scheduler and its result is delivered on the main thread.
    return fetchRetailerCountryId()
      .flatMapCompletable(retailerCountryId -> saveUserInformationFor(userMetaData, retailerCountryId))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread());
  }

  private void reloadLocalUser() {
    loadLocalUser(true);
  }

  private DbUser applyUserUpdate(final DbUser userFromServer, final DbUser localUser) {

    // The server user provides everything except the shops and this points field, which are kept
    // from the local user.
    final DbUser updatedDbUser = new DbUser.Builder(userFromServer)
      .setShopList(localUser.shops)
      .setDcPoints(localUser.dcPoints)
      .build();

    // The save runs only when something other than shops changed. saveUser runs its database merge
    // synchronously on subscribe, so the reload at the end of this method already reads the saved
    // values.
    if (!updatedDbUser.equalsIgnoreShops(localUser)) {
      saveUser(updatedDbUser).subscribe();
    }

    // Having local shops marks the shop part of initialization as done. updateInitializationStatus
    // then turns SHOP_COMPLETE into COMPLETE.
    if (!localUser.shops.isEmpty() && initializationStatusSubject.getValue() != UserInitializationStatus.SHOP_COMPLETE) {
      initializationStatusSubject.onNext(UserInitializationStatus.SHOP_COMPLETE);
    }

    // A status change is reported only when the local status was known. A first fetch with a null
    // local status emits nothing.
    if (localUser.status != null && localUser.status != updatedDbUser.status) {
      userStatusSubject.onNext(new UserStatusChangedContainer(localUser.status, updatedDbUser.status));
    }

    // Reloading with notifyListeners pushes the merged user to observeUser subscribers and returns
    // it down the fetchUser chain.
    return loadLocalUser(true);
  }

  private static void logLoggedInLogoutError(final Throwable throwable) {
    LogUtil.logError(UserRepository.class, null, throwable, null);
  }

  private static void logLogoutError(final Throwable throwable) {
    LogUtil.logError(UserRepository.class, null, throwable, null);
  }

  /**
   * Used as the combineLatest combiner in handleLoginStatus. The push step's marker value is
   * ignored and the user is kept.
   */
  private static DbUser selectUser(final Object notification,
                                   final DbUser dbUser) {
    return dbUser;
  }

  private LoginState storeRetailerCountry(final LoginState loginState, final Integer retailerCountryId) {
    paymentPreferences.setRetailerCountryId(retailerCountryId);
    return loginState;
  }

  private ObservableSource<LoginState> storeRetailerCountryState(final Single<Integer> retailerCountry,
                                                                 final LoginState source) {
    // The retailer country id is stored in the payment preferences, and the login state passes
    // through unchanged to the next step.
    return retailerCountry.map(retailerCountryId -> storeRetailerCountry(source, retailerCountryId))
      .toObservable();
  }

  private void onUserRegistered(final RegistrationResponse response) {
    globalPreferences.setPushRegistered(false);
    globalPreferences.setDsgvoPrivacyAccepted(true);
    globalPreferences.setRegistrationTimeStamp();
    genussPreferences.setCreditCardFeatureInfoCount();
    // A fresh registration is treated as not yet activated, so a later fetchUser fails in
    // checkNotActivated.
    loginStateSubject.onNext(LoginState.NOT_ACTIVATED);
  }

  private void notifyUserSaved(final DbUser user, final boolean result) {
    userSubject.onNext(user);
  }

  private void onShopDeleted(final DbShop shop, final boolean result) {
    loadLocalUser(true);
    sdk.deleteFavoriteShops(shop.shopId);
  }

  private CompletableSource updateShopAfterSave(final DbShop newActiveShop, final Boolean shopSaved) {
    return mergeShopAndReload(newActiveShop);
  }

  private static boolean hasActiveShop(final DbUser user) {
    return user.shops.getActiveShop() != null;
  }

  private static DbShop extractActiveShop(final DbUser user) {
    return user.shops.getActiveShop();
  }

  private static ShopList getShopList(final DbUser user) {
    return user.shops;
  }

  private ObservableSource<LoginState> notifyAppStartIfLoggedIn(final boolean shouldNotifyAppStart,
                                                                final LoginState loginState) {
    // Without a request for it, or for a NOT_ACTIVATED user, the state continues without
    // contacting the SDK.
    if (!shouldNotifyAppStart || loginState == LoginState.NOT_ACTIVATED) {
      return Observable.just(loginState);
    }

    // notifyAppStart emits once, and that emission carries the login state forward. An SDK error
    // fails fetchUser.
    return notifyAppStart()
      .map(result -> keepLoginState(loginState, result));
  }

  private static LoginState keepLoginState(final LoginState loginState, final Boolean appStarted) {
    return loginState;
  }

  private void emitAppStart(final ObservableEmitter<Boolean> emitter) {
    sdk.notifyAppStart(new Callback<Void>() {
      @Override
      public void onSuccess(final Void aVoid) {
        emitter.onNext(true);
      }

      @Override
      public void onError(final Throwable throwable) {
        emitter.onError(throwable);
      }
    });
  }

  @NonNull
  @Override
  public Completable unregisterPush() {
    return pushRegistrationUseCase.disablePushAndUpdateStatus();
  }

  private static Boolean isReceiptWithId(final int receiptId, final Receipt receipt) {
    return receipt.id == receiptId;
  }

  private static boolean isPaymentKnown(final PaymentStatus paymentStatus) {
    // UNKNOWN statuses are dropped before mapping instead of being shown as NONE.
    return paymentStatus.getStatus() != PaymentStatus.Status.UNKNOWN;
  }

  private static Date getShopDateAdded(final DbShop shop) {
    return shop.dateAdded;
  }

  private void updateRecentShops(final DbShop newActiveShop,
                                 final CompletableEmitter emitter) {
    // Only a new favorite changes the recent list, by moving the favorite it replaces into
    // recents.
    if (newActiveShop.type != DbShop.Type.FAVORITE) {
      emitter.onComplete();
      return;
    }

    // Both lists are read before any change. favorites therefore still holds the favorite that
    // saveFavoriteShop is about to delete.
    final List<DbShop> recentShops = databaseManager.getShopTable().getShops().getRecents();
    final List<DbShop> favorites = databaseManager.getShopTable().getShops().getFavorites();

    if (favorites.isEmpty()) {
      emitter.onComplete();
      return;
    }

    // Nine recents is treated as full, and the one with the oldest dateAdded is removed. For
    // example, with 9 recents one is dropped, leaving 8, and the merge below brings the list back
    // to 9.
    if (recentShops.size() == 9) {
      final DbShop removeShop = CollectionsKt.minByOrNull(recentShops, UserRepository::getShopDateAdded);
      if (removeShop != null) {
        databaseManager.getShopTable().deleteShopById(removeShop.shopId);
      }
    }

    // The current first favorite is copied as a RECENT shop stamped with the current time.
    final DbShop mergeShop = new DbShop.Builder(favorites.get(0)).setType(DbShop.Type.RECENT)
      .setDateAdded(new Date())
      .build();

    // A recent entry with the new favorite's id is removed, so that shop does not remain in
    // recents after it becomes the favorite.
    final DbShop conflict = CollectionsKt.firstOrNull(recentShops, shop -> isSameShop(newActiveShop, shop));
    if (conflict != null) {
      databaseManager.getShopTable().deleteShopById(conflict.shopId);
    }

    // A failed merge is only printed. The Completable still completes, so saveShop carries on.
    try {
      databaseManager.getShopTable().merge(mergeShop);
    } catch (final DatabaseException exception) {
      exception.printStackTrace();
    }

    emitter.onComplete();
  }

  private static Boolean isSameShop(final DbShop shop, final DbShop otherShop) {
    return otherShop.shopId == shop.shopId;
  }

  private ObservableSource<LoginState> registerPushIfLoggedIn(final LoginState loginState) {
    if (loginState == LoginState.LOGGED_IN || loginState == LoginState.ANONYMOUS) {
      return registerPush(false)
        .andThen(Observable.just(loginState));
    }

    return Observable.just(loginState);
  }

  private ObservableSource<PaymentRegistrationState> observePaymentState(final LoginState loginState) {
    // Only LOGGED_IN users observe payment data. Every other state reports NONE once.
    if (loginState != LoginState.LOGGED_IN) {
      return Observable.just(PaymentRegistrationState.NONE);
    }

    return paymentDataSource.observePayment()
      .filter(UserRepository::isPaymentKnown)
      .map(UserRepository::toPaymentRegistrationState);
  }

  /**
   * Falls back to ANONYMOUS when no login state has been recorded yet.
   */
  private String currentLoginStateName() {
    return loginStateSubject.getValue() != null
      ? loginStateSubject.getValue().toString()
      : LoginState.ANONYMOUS.getValue();
  }

  private void storeLoginInfo(final String region, final String iln, final String loginState) {
    userInfoProvider.setRegionName(region);
    userInfoProvider.setShopIln(iln);
    userInfoProvider.setLoginState(loginState);
  }

  private static PaymentRegistrationState toPaymentRegistrationState(final PaymentStatus state) {
    final PaymentStatus.Status source = state.getStatus();

    // REGISTERED maps to ACTIVATED, both pending states to DATA_COMPLETE, and anything else to
    // NONE.
    switch (source) {
      case REGISTERED:
        return PaymentRegistrationState.ACTIVATED;

      case SMS_VERIFICATION_PENDING:
      case TRANSACTION_PENDING:
        return PaymentRegistrationState.DATA_COMPLETE;

      case UNKNOWN:
      default:
        return PaymentRegistrationState.NONE;


    }
  }

  private static UserAccount toUserAccount(final LoginState state) {
    final UserAccountState userAccountState;

    // LOGGED_OUT, CREDENTIALS_INVALID, OTHER and any other unlisted state become UNKNOWN.
    switch (state) {
      case LOGGED_IN:
        userAccountState = UserAccountState.ACTIVATED;
        break;

      case ANONYMOUS:
        userAccountState = UserAccountState.ANONYMOUS;
        break;

      case LOCKED_OUT:
        userAccountState = UserAccountState.LOCKED_OUT;
        break;

      case NOT_ACTIVATED:
        userAccountState = UserAccountState.NOT_ACTIVATED;
        break;

      default:
        userAccountState = UserAccountState.UNKNOWN;
        break;
    }

    return new UserAccount.Builder().userAccountState(userAccountState).build();
  }

  private void emitReceipts(final int limit, final SingleEmitter<Pair<List<Receipt>, List<Receipt>>> emitter) {
    // The current offset and card id are read when the request is sent. userCardId is -1 until a
    // card id has been fetched.
    sdk.getReceipts(userCardId, receiptCount, limit, new Callback<List<Receipt>>() {
      @Override
      public void onSuccess(final List<Receipt> receiptList) {
        List<Pair<List<Receipt>, List<Receipt>>> receiptListPair = new ArrayList<>();
        if (receiptList != null) {
          // The offset advances by the page size. For example, offset 50 and a page of 30 gives
          // 80.
          receiptCount += receiptList.size();
          receipts.addAll(receiptList);
          // The first value is the shared accumulated list and the second is just this page.
          emitter.onSuccess(Pair.create(receipts, receiptList));
        } else {
          // A null page leaves the offset unchanged and reports an empty page alongside the
          // existing list.
          emitter.onSuccess(Pair.create(receipts, new ArrayList<Receipt>()));
        }
      }

      @Override
      public void onError(final Throwable throwable) {
        emitter.onError(throwable);
      }
    });
  }

  private static ObservableSource<UserInitializationStatus> emitInitializationStatus(final UserInitializationStatus status) {
    return Observable.just(status);
  }

  private void resetPushRegistering() {
    pushRegistering = false;
  }


  private void emitDisablePush(final CompletableEmitter emitter) {
    // The SDK is only called when the stored preference says push is enabled. Otherwise this step
    // completes at once.
    if (globalPreferences.isPushUserEnabled()) {
      sdk.disablePushNotification(new Callback<Void>() {
        @Override
        public void onSuccess(final Void result) {
          emitter.onComplete();
        }

        @Override
        public void onError(final Throwable throwable) {
          LogUtil.logError(UserRepository.class, null, throwable, null);
          // An error here stops the logout chain, so the user stays logged in.
          emitter.onError(throwable);
        }
      });
    } else {
      emitter.onComplete();
    }
  }

  private void emitLogout(final CompletableEmitter emitter) {
    sdk.logout(new Callback<Void>() {
      @Override
      public void onSuccess(final Void result) {
        // Depending on the flavor, either only the user is cleared or the whole database.
        if (FlavorUtilsKt.isScanbox()) {
          databaseManager.clearUser();
        } else {
          databaseManager.clear();
        }
        cardCache.clear();
        shopCache.clear();
        globalPreferences.clear();
        // The state is set to ANONYMOUS before the reload below, so storeLoginInfo records
        // ANONYMOUS for the cleared user.
        loginStateSubject.onNext(LoginState.ANONYMOUS);
        sdk.clearCache();

        // Pushes the cleared local user to observers.
        loadLocalUser(true);

        emitter.onComplete();
      }

      @Override
      public void onError(final Throwable e) {
        emitter.onError(e);
      }
    });
  }

  private static LoyaltyState mapLoyaltyState(final DbUser dbUser) {
    // Expects a non-null status, because a switch on a null enum throws NullPointerException. Any
    // status other than GOLD or SILVER maps to BRONZE.
    switch (dbUser.status) {

      case GOLD:
        return LoyaltyState.GOLD;

      case SILVER:
        return LoyaltyState.SILVER;

      case BRONZE:
      default:
        return LoyaltyState.BRONZE;
    }
  }

  @NotNull
  @Override
  public Observable<LoyaltyState> observeUserLoyaltyState() {
    return observeUser().startWithItem(loadLocalUser(false))
      .map(UserRepository::mapLoyaltyState);
  }

  private void emitCardId(final ObservableEmitter<Integer> emitter) {

    sdk.getCardId(new Callback<Integer>() {
      @Override
      public void onSuccess(final Integer result) {
        // The card id is cached here because emitReceipts reads it for every receipt page.
        userCardId = result;
        emitter.onNext(result);
      }

      @Override
      public void onError(final Throwable error) {
        emitter.onError(error);
      }
    });
  }

  private void emitDeutschlandCard(final ObservableEmitter<DeutschlandCard> emitter) {
    sdk.getDeutschlandCard(new Callback<DeutschlandCard>() {
      @Override
      public void onSuccess(final DeutschlandCard deutschlandCard) {
        emitter.onNext(deutschlandCard);
      }

      @Override
      public void onError(final Throwable throwable) {
        emitter.onError(throwable);
      }
    });
  }

  private void emitLogin(final String email, final String password, final SingleEmitter<LoginStatus> emitter) {
    sdk.loginUser(email, password, new Callback<LoginStatus>() {
      @Override
      public void onSuccess(final LoginStatus status) {
        emitter.onSuccess(status);
      }

      @Override
      public void onError(final Throwable throwable) {
        emitter.onError(throwable);
      }
    });
  }

  private CompletableSource pushTokenIfNeeded(final boolean forcePush, final Boolean shouldRegisterPush) {
    // A token is sent when the use case asks for one or the caller forces it. Otherwise nothing is
    // sent.
    if (shouldRegisterPush || forcePush) {
      return CoreUtils.getPushToken()
        .flatMapCompletable(pushRegistrationUseCase::sendPushTokenAndUpdateStatus);
    }

    return Completable.complete();
  }

  private void emitActiveShop(final MaybeEmitter<DbShop> emitter) {
    final DbShop activeShop = databaseManager.getShopTable().getShops().getActiveShop();

    // With an active shop the Maybe succeeds; without one it completes empty.
    if (activeShop != null) {
      emitter.onSuccess(activeShop);
    }
    emitter.onComplete();
  }

  private Completable prepareRecentShop(final DbShop activeShop) {
    return Completable.create(emitter -> updateRecentShops(activeShop, emitter))
      .doOnError(UserRepository::logShopMergeError);
  }

  private static void logShopMergeError(final Throwable throwable) {
    LogUtil.logError(UserRepository.class, null, throwable, null);
  }

  private Single<Boolean> saveShopRemotely(final DbShop newActiveShop,
                                           final DataBaseManagerSource dbManager,
                                           final Sdk sdk) {
    return Single.<Boolean>create(emitter -> saveFavoriteShop(newActiveShop, dbManager, sdk, emitter))
      .doOnError(UserRepository::logShopPostError);
  }

  // Only favorite shops replace the stored favorites and are posted to the backend
  private static void saveFavoriteShop(final DbShop newActiveShop,
                                       final DataBaseManagerSource dbManager,
                                       final Sdk sdk,
                                       final SingleEmitter<Boolean> emitter) {
    if (newActiveShop.type != DbShop.Type.FAVORITE) {
      emitter.onSuccess(true);
      return;
    }

    // Existing favorites are deleted first so only the new one remains after mergeShopLocally. The
    // post's result is not awaited, and success is emitted right away.
    dbManager.getShopTable().deleteFavorites();
    sdk.postFavoriteShops(newActiveShop.shopId);
    emitter.onSuccess(true);
  }

  private static void logShopPostError(final Throwable throwable) {
    LogUtil.logError(UserRepository.class, null, throwable, null);
  }

  private Completable mergeShopAndReload(final DbShop newActiveShop) {
    return Completable.create(emitter -> mergeShopLocally(newActiveShop, emitter))
      .doOnComplete(this::reloadLocalUser);
  }

  private void deleteShopLocally(final DbShop shop, final SingleEmitter<Boolean> emitter) {
    try {
      final DbShop active = databaseManager.getShopTable().getShops().getActiveShop();

      // This is checked before the delete, because the deleted shop can no longer be found
      // afterwards.
      final boolean shopWasActive = active != null && active.shopId == shop.shopId;
      final boolean result = databaseManager.getShopTable().delete(shop);

      final ShopList currentShopList = databaseManager.getShopTable().getShops();

      // A replacement active shop is chosen only when the deleted shop was active, the delete
      // succeeded and shops remain.
      if (result && shopWasActive && !currentShopList.isEmpty()) {

        final List<DbShop> favorites = currentShopList.getFavorites();
        // The conditions below are mutually exclusive. The first favorite wins, otherwise the
        // nearest shop, otherwise the recent shop. Each merge is subscribed right away.
        if (!favorites.isEmpty()) {
          mergeShopAndReload(new DbShop.Builder(favorites.get(0)).setActive(true).build()).subscribe();
        }

        final DbShop nearest = currentShopList.getNearestShop();

        if (favorites.isEmpty() && nearest != null) {
          mergeShopAndReload(new DbShop.Builder(nearest).setActive(true).build()).subscribe();
        }

        final DbShop recentShop = currentShopList.getRecentShop();
        if (favorites.isEmpty() && nearest == null && recentShop != null) {
          mergeShopAndReload(new DbShop.Builder(recentShop).setActive(true).build()).subscribe();
        }

      }

      // Success is reported even when the table's delete returned false. Only a DatabaseException
      // produces an error.
      emitter.onSuccess(true);

    } catch (final DatabaseException exception) {
      emitter.onError(exception);
    }
  }

  private void emitUser(final SingleEmitter<UserData> emitter) {
    sdk.getUser(new Callback<UserData>() {
      @Override
      public void onSuccess(final UserData userData) {
        emitter.onSuccess(userData);
      }

      @Override
      public void onError(final Throwable throwable) {
        emitter.onError(throwable);
      }
    });
  }

  private SingleSource<UserData> fetchUserForAuthResult(final AuthResult authResult) {
    // Anonymous auth results use the SDK's user call; every other result uses the SSO profile.
    if (authResult instanceof AuthResult.Anonymous) {
      return legacy_fetchUserFullNameAndEmail();
    } else {
      return fetchUserData();
    }
  }

  private static DbUser mergeUserData(final DbUser dbUser, final UserData userData) {
    // Copies name, email, newsletter flag and customer id onto the user; all other fields come
    // from dbUser.
    return new DbUser.Builder(dbUser)
      .setFirstName(userData.firstName)
      .setLastName(userData.lastName)
      .setEmail(userData.email)
      .setHasNewsletterRegistration(userData.hasNewsletterRegistration)
      .setCustomerId(userData.customerId)
      .build();
  }

  private static UserData toUserData(final CustomerServiceMe me) {
    // A missing gender or one other than MALE or FEMALE keeps the NEUTRAL title.
    Title title = Title.NEUTRAL;
    if (me.getGender() != null) {
      switch (me.getGender()) {
        case MALE: {
          title = Title.MAN;
          break;
        }
        case FEMALE: {
          title = Title.WOMAN;
          break;
        }
      }
    }
    // The newsletter flag is true when the linked sources include the literal NEWSLETTER.
    final boolean isNewsLetterRegistration = me.getLinkedSources().contains("NEWSLETTER");
    return new UserData(me.getEmail(), me.getFirstName(), me.getLastName(), title, isNewsLetterRegistration, me.getCustomerId());
  }

  private void mergeUserLocally(final DbUser dbUser, final SingleEmitter<Boolean> e) {
    try {
      databaseManager.getUserTable().merge(dbUser);
      e.onSuccess(true);
    } catch (final DatabaseException exception) {
      e.onError(exception);
    }
  }

  private void mergeShopLocally(final DbShop newActiveShop, final CompletableEmitter emitter) {
    try {
      databaseManager.getShopTable().merge(newActiveShop);
      emitter.onComplete();
    } catch (final DatabaseException exception) {
      emitter.onError(exception);
    }
  }

  private static ObservableSource<LoginState> checkNotActivated(final LoginState loginState) {
    if (loginState == LoginState.NOT_ACTIVATED) {
      return Observable.error(AuthenticationException.create(AuthenticationException.ErrorType.NOT_ACTIVATED));
    }

    return Observable.just(loginState);
  }

  private static ObservableSource<DbUser> fetchCardsIfLoggedIn(final Observable<DeutschlandCard> deutschlandCardFromServer,
                                                               final Observable<Integer> cardIdFromServer,
                                                               final LoginState loginState) {
    // Every state except LOGGED_IN, including ANONYMOUS and LOCKED_OUT, becomes a LOGGED_OUT error
    // here, so fetchUser never builds a user for them.
    if (loginState == LoginState.LOGGED_IN) {
      // Each card emission waits for the card id request, so both SDK calls complete before a user
      // is built.
      return deutschlandCardFromServer.concatMap(card -> mapCardToUser(cardIdFromServer, card));
    }

    return Observable.error(new AuthenticationException(AuthenticationException.ErrorType.LOGGED_OUT));
  }

  private static ObservableSource<DbUser> mapCardToUser(final Observable<Integer> cardIdFromServer,
                                                        final DeutschlandCard card) {
    return cardIdFromServer.map(cardId -> buildDcUser(card, cardId));
  }

  private static DbUser buildDcUser(final DeutschlandCard card, final Integer cardId) {
    // Builds a placeholder user that only carries the two card ids. mergeFetchedUser replaces
    // everything else with server data.
    return new DbUser.Builder(User.Status.BRONZE)
      .setDcCardId(card.id)
      .setCardId(cardId)
      .build();
  }

  private ObservableSource<DbUser> mergeUserFromServer(final Observable<User> userFromServer,
                                                       final DbUser dbUser) {
    return userFromServer.map(user -> mergeFetchedUser(dbUser, user));
  }

  private DbUser mergeFetchedUser(final DbUser dbUser, final User user) {
    // The birthday is stored even when null. The dialog flag is only ever set to true here, never
    // reset.
    globalPreferences.setUserBirthday(user.birthday);
    if (user.birthday != null) {
      globalPreferences.setBirthdayDialogDisplayed(true);
    }
    globalPreferences.setSelfscanningUserStatus(user.selfscanningUserStatus);

    // The server user supplies the fields, while the card ids come from the earlier card step.
    return new DbUser.Builder(user)
      .setDcCardId(dbUser.dcCardId)
      .setCardId(dbUser.cardId)
      .setDcBirthday(user.dcBirthday)
      .setDcZipCode(user.dcZipCode)
      .setDcCardNumber(user.dcCardnumber)
      .setPoints(user.points)
      .build();
  }

  private static DbUser mergeUserPoints(final DbUser dbUser, final User user) {
    return new DbUser.Builder(dbUser)
      .setPoints(user.points)
      .setStatus(user.status)
      .build();
  }

  private static CompletableSource toCompletable(final Boolean aBoolean) {
    // Completes immediately whatever the save result was.
    return CompletableObserver::onComplete;
  }

  private Single<Integer> fetchRetailerCountryId() {
    return sdk.getShopsRetailerCountryId();
  }

  private ObservableSource<DbUser> loadUserAccountData(final DbUser dbUser) {
    // The current auth result decides which user-data source is used, and its name and email
    // fields are merged onto the user.
    return ssoDataSource.getAuthResult()
      .flatMap(this::fetchUserForAuthResult)
      .toObservable()
      .map(userData -> mergeUserData(dbUser, userData));
  }

  private ObservableSource<DbUser> applyLocalUserChanges(final DbUser dbUser) {
    // The local user is read at subscription time, after the server data has arrived.
    return observeLocalUser().map(localUser -> applyUserUpdate(dbUser, localUser));
  }

  private void updateInitializationStatus(final DbUser dbUser) {
    // SHOP_COMPLETE becomes COMPLETE, COMPLETE stays, and anything else becomes USER_COMPLETE. For
    // example, a fetch with local shops goes PENDING, then SHOP_COMPLETE in applyUserUpdate, then
    // COMPLETE here.
    if (initializationStatusSubject.getValue() == UserInitializationStatus.SHOP_COMPLETE) {
      initializationStatusSubject.onNext(UserInitializationStatus.COMPLETE);
    } else if (initializationStatusSubject.getValue() != UserInitializationStatus.COMPLETE) {
      initializationStatusSubject.onNext(UserInitializationStatus.USER_COMPLETE);
    }
  }

  private void handleAuthError(final Throwable throwable) {
    // Only locked and system-logout errors change the login state. Every other failure leaves it
    // as it was.
    if (throwable instanceof AuthenticationException) {
      final AuthenticationException exception = (AuthenticationException)throwable;
      if (exception.isLocked()) {
        loginStateSubject.onNext(LoginState.LOCKED_OUT);
      }

      if (exception.isLoggedOutBySystem()) {
        loginStateSubject.onNext(LoginState.LOGGED_OUT);
      }
    }
  }

  private Observable<User> observeUserInformation() {
    return Observable.create(this::emitUserInformation);
  }

  private Observable<Integer> observeCardId() {
    return Observable.create(this::emitCardId);
  }

  private void emitUserInformation(final ObservableEmitter<User> emitter) {
    sdk.getUserInformation(new Callback<User>() {
      @Override
      public void onSuccess(final User user) {
        emitter.onNext(user);
      }

      @Override
      public void onError(final Throwable error) {
        emitter.onError(error);
      }
    });
  }

  private void checkLoginState(final SingleEmitter<LoginState> emitter) {
    sdk.checkMobileApplicationRegistrationLogin(new Callback<Boolean>() {
      @Override
      public void onSuccess(final Boolean validInfoThereforeLoggedIn) {
        // Any success counts as logged in, whatever the Boolean value is.
        emitter.onSuccess(LoginState.LOGGED_IN);
      }

      @Override
      public void onError(final Throwable throwable) {
        if (throwable instanceof AuthenticationException) {
          final AuthenticationException exception = (AuthenticationException)throwable;
          // Checked in order: not activated, locked, logged out (reported as ANONYMOUS), invalid
          // credentials, then OTHER. These are emitted as successful states rather than errors.
          final LoginState loginState = exception.isNotActivated() ? LoginState.NOT_ACTIVATED :
            exception.isLocked() ? LoginState.LOCKED_OUT
              : exception.isLoggedOut() ? LoginState.ANONYMOUS
              : exception.isCredentialsInvalid() ? LoginState.CREDENTIALS_INVALID : LoginState.OTHER;
          emitter.onSuccess(loginState);
        } else {
          // Errors that are not authentication errors fail the check and are not stored in the
          // subject.
          emitter.onError(throwable);
        }
      }
    });
  }

  private Observable<DeutschlandCard> observeDeutschlandCard() {
    return Observable.create(this::emitDeutschlandCard);
  }

  private Observable<Boolean> saveUserObservable(final DbUser dbUser) {
    return saveUser(dbUser).toObservable();
  }

  private Observable<DbUser> observeLocalUser() {
    return Observable.create(this::emitLocalUser);
  }

  private void emitLocalUser(final ObservableEmitter<DbUser> emitter) {
    // Emits one snapshot and never completes. In fetchUser, firstElement ends the stream.
    emitter.onNext(loadLocalUser(false));
  }

  private void sendUserInformation(final Map<Sdk.USER_METADATA, String> userMetaData,
                                   final Integer retailerCountryId,
                                   final CompletableEmitter emitter) {
    sdk.saveUserInformation(userMetaData,
      retailerCountryId,
      new Callback<Void>() {
        @Override
        public void onSuccess(final Void unused) {
          emitter.onComplete();
        }

        @Override
        public void onError(final Throwable throwable) {
          emitter.onError(throwable);
        }
      });
  }

  private Completable saveUserInformationFor(final Map<Sdk.USER_METADATA, String> userMetaData,
                                             final Integer retailerCountryId) {
    // The SDK call runs on subscription, and its callback completes or fails the Completable.
    return Completable.create(emitter -> sendUserInformation(userMetaData, retailerCountryId, emitter));
  }
}
