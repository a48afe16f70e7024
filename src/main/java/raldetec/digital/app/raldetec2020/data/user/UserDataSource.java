/*
 * Declares the user session contract mostly as RxJava types: one-off results come as Single or
 * Maybe, work without a result as Completable, and ongoing state as Observable streams that
 * callers subscribe to. The personal data screen, for example, reads observeUser once with
 * firstOrError to prefill the name fields.
 */
package raldetec.digital.app.raldetec2020.data.user;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import de.raldetec.data.user.LoginState;
import de.raldetec.data.user.LoyaltyState;
import de.raldetec.data.user.PaymentRegistrationState;
import de.raldetec.data.user.UserAccount;
import de.raldetec.database.entity.DbShop;
import de.raldetec.database.entity.DbUser;
import de.raldetec.database.entity.ShopList;
import de.raldetec.sdk.Receipt;
import de.raldetec.sdk.RegistrationData;
import de.raldetec.sdk.RegistrationResponse;
import de.raldetec.sdk.Sdk;
import de.raldetec.sdk.UserData;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.List;
import java.util.Map;

/**
 * The user session: login and logout, the user with its shops and receipts, loyalty, payment and
 * account states, push registration. It is also the favourite shop manager and the account data source
 * (the modules bind the same object to both). Implemented by de.raldetec.app.data.user.UserRepository.
 */
public interface UserDataSource extends FavoriteShopManager, UserAccountDataSource {

    /**
     * How far loading the user after the app start has got: nothing yet, the user, the user's
     * shops, or everything.
     */
    enum UserInitializationStatus {
        /**
         * Declared in order of progress, from nothing loaded to everything loaded.
         */
        PENDING,
        USER_COMPLETE,
        SHOP_COMPLETE,
        COMPLETE
    }

    /**
     * There are two ways to log in: with the result of an authorization flow, or with email and
     * password. Both emit the logged-in user.
     */
    Observable<DbUser> loginUser(@NonNull AuthResult.Authorized result);

    Observable<DbUser> loginUser(String email, String password);

    Single<LoginState> checkLogin(boolean useCachedState);

    Single<DbUser> fetchUser(boolean shouldNotifyAppStart);

    Single<Pair<List<Receipt>, List<Receipt>>> loadMoreReceipts();

    Single<Pair<List<Receipt>, List<Receipt>>> loadMoreReceipts(int limit);

    void clearReceipts();

    Observable<Boolean> notifyAppStart();

    Completable logout();

    void setUserInitializationStatus(@NonNull UserInitializationStatus status);

    /**
     * Returns the subject itself, so callers can read its current value or push into it. The
     * Observable getters only let callers listen.
     */
    BehaviorSubject<UserInitializationStatus> getUserInitializationStatusValue();

    Observable<UserInitializationStatus> getUserInitializationStatus();

    Observable<UserInitializationStatus> observeUserInitializationStatus();

    Observable<ShopList> observeAllShops();

    Observable<DbShop> observeActiveShop();

    Maybe<DbShop> getActiveShop();

    int getUserCardId();

    Observable<DbUser> observeUser();

    Observable<LoginState> observeCurrentLoginState();

    Observable<PaymentRegistrationState> observePaymentRegistrationState();

    Observable<UserAccount> observeUserAccount();

    Single<Boolean> saveUser(@NonNull DbUser dbUser);

    Single<RegistrationResponse> registerUser(@NonNull RegistrationData registrationData);

    Observable<UserStatusChangedContainer> observeUserStatusChange();

    Completable registerPush(boolean forcePush);

    Completable unregisterPush();

    Single<Boolean> deleteShop(DbShop shop);

    Single<Boolean> saveShop(DbShop dbShop);

    Single<UserData> legacy_fetchUserFullNameAndEmail();

    Single<UserData> fetchUserData();

    /**
     * May return null, so callers must check the result before using it.
     */
    @Nullable
    Receipt findReceiptById(int id);

    DbUser loadLocalUser(boolean notifyListeners);

    Completable updateUserPoints();

    Single<Boolean> saveUserDcPoints(int dcPoints);

    /**
     * Takes the Payback customer id followed by three int point counts in the order total,
     * available, blocked. Since the counts are positional and share a type, swapping two of them
     * still compiles.
     */
    Single<Boolean> saveUserPaybackPointData(long paybackCustomerId,
                                             int paybackPointsTotal,
                                             int paybackPointsAvailable,
                                             int paybackPointsBlocked);

    /**
     * Metadata is keyed by the SDK's USER_METADATA enum, with string values.
     */
    Completable saveUserInformation(@NonNull Map<Sdk.USER_METADATA, String> userMetaData);

    Observable<LoyaltyState> observeUserLoyaltyState();
}
