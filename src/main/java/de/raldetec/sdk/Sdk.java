/*
 * Declares the operations the SDK offers to client code. These cover shop lookup, coupons and gift
 * certificates, receipts and point history, user account and login, card registration, payment
 * setup, activation codes, push notifications and news. Results arrive either through a Callback
 * or as an RxJava Observable, Single or Completable, and some operations are offered in both
 * styles. Methods marked @UiThread are meant to be called from the main thread. The interface
 * extends KotlinVpSdk, so implementers must also provide its members.
 */
package de.raldetec.sdk;

import android.location.Location;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.dratarel.wsmodule.models.PaymentProvider;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentPartnerships;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderDeregistrationResponse;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderRegistration;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderRegistrations;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentSettings;
import com.dratarel.wsmodule.models.mobileshoppingservice.ShoppingToken;
import com.dratarel.wsmodule.models.recipeservice.PaymentProviderTender;

import de.raldetec.sdk.vp.Filter;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.time.LocalDate;
import java.util.Collection;
import java.util.List;

@SuppressWarnings("deprecation")
public interface Sdk extends KotlinVpSdk {

    @UiThread
    void logout(@Nullable Callback<Void> callback);

    void clearCache();

    @UiThread
    void resolveImageUri(int imageId, int targetWidth, int targetHeight, Callback<Uri> callback);

    void queryShopsByLocation(@Nullable Location location, List<? extends Filter> additionalFilters, Callback<List<Shop>> shopCallback);

    @UiThread
    void queryShops(@Nullable Location location, @Nullable String query, List<? extends Filter> additionalFilters, Callback<List<Shop>> shopCallback);

    @UiThread
    void findShopById(int shopId, Callback<Shop> callback);

    @UiThread
    void findShopByIln(String iln, Callback<Shop> callback);

    /**
     * getCoupons and fetchCoupons take the same arguments and differ in how the result is
     * delivered: a Callback receiving the list, or an Observable emitting it.
     */
    @UiThread
    void getCoupons(int retailerId, int shopId, Collection<Integer> lastConfirmations, Callback<List<Coupon>> callback);

    @UiThread
    Observable<List<Coupon>> fetchCoupons(int retailerId, int shopId, Collection<Integer> lastConfirmations);

    /**
     * Takes the same scope arguments as the list methods plus an id, and emits a single Coupon.
     */
    @UiThread
    Observable<Coupon> getCoupon(int id, int retailerId, int shopId, Collection<Integer> lastConfirmations);

    Single<Integer> getShopsRetailerCountryId();

    @UiThread
    void setCouponStatus(boolean checked, int couponId, Callback<Void> callback);

    @UiThread
    void setGiftCertificateStatus(boolean checked, int couponId, Callback<Void> callback);

    @UiThread
    void getGiftCertificates(int retailerId, int shopId, Collection<Integer> activityTypeIds, Callback<List<GiftCertificate>> callback);

    /**
     * Gift certificates follow the same pattern as coupons, scoped by activity type ids instead of
     * last confirmations.
     */
    @UiThread
    Observable<List<GiftCertificate>> fetchGiftCertificates(int retailerId, int shopId, Collection<Integer> activityTypeIds);

    @UiThread
    Observable<GiftCertificate> getGiftCertificate(int id, int retailerId, int shopId, Collection<Integer> activityTypeIds);

    @UiThread
    void getRedeemCode(int discountId, Callback<RedeemInfo> callback);

    @UiThread
    void cancelReceipt(int transactionId, @NonNull Callback<RedeemInfo> callback);

    /**
     * startIndex and pageSize select one page of receipts for a retailer; getUserPointTransactions
     * pages the same way.
     */
    @UiThread
    void getReceipts(int startIndex, int pageSize, int retailerId, @NonNull Callback<List<Receipt>> callback);

    @UiThread
    void getReceiptDetails(int receiptId, int retailerId, @NonNull Callback<ReceiptDetail> callback);

    @UiThread
    void getUserPointTransactions(int startIndex, int pageSize, @NonNull Callback<List<UserPointTransaction>> callback);

    @UiThread
    void getUserInformation(@NonNull Callback<User> callback);

    @UiThread
    void getForgotPasswordUrl(@NonNull Callback<Uri> callback);

    @UiThread
    void getFaqUrl(int retailerId, @NonNull Callback<Uri> callback);

    @UiThread
    void getTermsUrl(int retailerId, @NonNull Callback<Uri> callback);

    void getPaymentPolicyUrl(PaymentProvider provider, int retailerId, Callback<String> callback);

    @UiThread
    void getUser(Callback<UserData> callback);

    @UiThread
    Single<RegistrationResponse> registerUser(RegistrationData data);

    @UiThread
    void notifyAppStart(@NonNull Callback<Void> callback);

    /**
     * Reports a LoginStatus through a Callback, while loginSsoUser takes a token and returns a
     * Single of the same type.
     */
    @UiThread
    void loginUser(@NonNull String email, @NonNull String password, @NonNull Callback<LoginStatus> callback);

    Single<LoginStatus> loginSsoUser(@NonNull String ssoToken);

    @UiThread
    void getMobileDevicesForRegisteredUser(@NonNull String email, @NonNull String password, @NonNull Callback<List<Device>> callback);

    /**
     * Emits an Integer on success. The card methods below take an int cardId, and getCardId
     * supplies one through its Callback.
     */
    @UiThread
    Single<Integer> registerDeutschlandCard(String zipcode, String cardNumber, LocalDate cardExpiration);

    @UiThread
    void getDeutschlandCard(Callback<DeutschlandCard> callback);

    @UiThread
    void getCardId(Callback<Integer> callback);

    @UiThread
    void deregisterDeutschlandCard(int cardId, Callback<Void> callback);

    @UiThread
    void getChangeDataUrl(Callback<Uri> callback);

    void getPaymentRegistrations(Callback<PaymentProviderTenderRegistrations> callback);

    void deregisterPayment(PaymentProviderTender paymentProviderTender, Callback<PaymentProviderTenderDeregistrationResponse> callback);

    void getPaymentSettings(Callback<PaymentSettings> callback);

    void setPaymentPin(String pin, Callback<PaymentSettings> callback);

    void getPaymentServices(Callback<PaymentPartnerships> callback);

    /**
     * Carries no value, so the outcome of the PIN check is told only by completion versus error.
     */
    Completable checkPaymentPin(String pin);

    void signupPayment(PaymentProviderTenderRegistration registration, Callback<PaymentProviderTenderRegistration> callback);

    void loginPayment(int retailerId, PaymentProviderTender provider, String pin, Callback<ShoppingToken> callback);

    /**
     * The activation-code methods return Singles; the coupon and gift-certificate loaders also
     * need the shop and the activity type ids.
     */
    Single<ActivationCodeVerification> verifyActivationCode(String activationCode);

    Single<Coupon> loadActivationCodeCoupon(String activationCode, Shop shop, List<Integer> activityTypeIds);

    Single<GiftCertificate> loadActivationCodeGiftCertificate(String activationCode, Shop shop, List<Integer> activityTypeIds);

    @UiThread
    void checkMobileApplicationRegistrationLogin(@NonNull Callback<Boolean> callback);

    @UiThread
    void enablePushNotification(@NonNull String pushToken, @NonNull Callback<Void> callback);

    @UiThread
    void disablePushNotification(@NonNull Callback<Void> callback);

    /**
     * Takes the count of items already loaded and a maximum result count, so callers can load
     * further news step by step.
     */
    Single<List<News>> getNews( List<Integer> certificateIds, NewsType certificate, int currentlyLoadedItemsCount, int maxResults);

    Single<NewsDetails> getNewsDetails(int certificateId);

    void resetSDK();

    void getPaymentConditionsUrl(PaymentProvider provider, int countryId, Callback<String> paymentConditionsCallback);

    String getPortal();

    void postFavoriteShops(int shopId);

    void deleteFavoriteShops(int shopId);

    /**
     * Names the user profile fields; getAll returns values(), a new array on each call, so callers
     * may change it freely.
     */
    public enum USER_METADATA {
        BIRTHDAY, EMAIL, STREET, POSTCODE, CITY, HOUSEHOLD, GENDER, FIRSTNAME, LASTNAME, COUNTRY, SELFSCAN_USER_STATUS, DC_ZIPCODE, DC_CARDNUMBER, DC_BIRTHDAY;

        public static USER_METADATA[] getAll() {
            return USER_METADATA.values();
        }
    }
}
