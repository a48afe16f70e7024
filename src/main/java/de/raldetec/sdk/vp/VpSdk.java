/*
 * Adapts a set of remote web-service clients (statistics, registration, shops, images,
 * notification, loyalty, payment, receipts, customer information) to the app's Sdk interface. Most
 * public methods build request models, call one client with a lambda, and hand the returned
 * ServiceResult to a matching handle method, which converts it into app models for a Callback or
 * an Rx emitter, or maps it to an error. Shop and loyalty lookups need the subscribed retailer
 * countries first: whenShopsReady and whenReady hold them back until notifyAppStart completes
 * readySubject, and the loyalty country answer is cached in resultSubject. Errors become
 * NetworkException, AuthenticationException and related types, chosen from the HTTP status and
 * fault text.
 */
package de.raldetec.sdk.vp;

import android.content.Context;
import android.location.Location;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dratarel.wsmodule.core.ApplicationInfo;
import com.dratarel.wsmodule.core.DeviceInfo;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceResult;
import com.dratarel.wsmodule.models.BonusProgram;
import com.dratarel.wsmodule.models.Coordinate;
import com.dratarel.wsmodule.models.ImagePoolType;
import com.dratarel.wsmodule.models.InvalidInput;
import com.dratarel.wsmodule.models.InvalidInputError;
import com.dratarel.wsmodule.models.InvalidInputs;
import com.dratarel.wsmodule.models.LoyaltyRetailerCountries;
import com.dratarel.wsmodule.models.LoyaltyRetailerCountry;
import com.dratarel.wsmodule.models.OfferFinderRetailerCountries;
import com.dratarel.wsmodule.models.OfferFinderRetailerCountry;
import com.dratarel.wsmodule.models.PaymentProvider;
import com.dratarel.wsmodule.models.Portal;
import com.dratarel.wsmodule.models.RetailerCountries;
import com.dratarel.wsmodule.models.RetailerCountry;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.ShopIds;
import com.dratarel.wsmodule.models.Title;
import com.dratarel.wsmodule.models.commonservice.ActivationCodeUsageResponse;
import com.dratarel.wsmodule.models.commonservice.Newsletter;
import com.dratarel.wsmodule.models.commonservice.Newsletters;
import com.dratarel.wsmodule.models.loyaltyservice.LoyaltyCard;
import com.dratarel.wsmodule.models.loyaltyservice.LoyaltyCardRegistration;
import com.dratarel.wsmodule.models.loyaltyservice.LoyaltyProvider;
import com.dratarel.wsmodule.models.loyaltyservice.Points;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.LoginResponse;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileApplicationRegistration;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileDevice;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileDevices;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentPartnerships;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderDeregistrationResponse;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderRegistration;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderRegistrations;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentSettings;
import com.dratarel.wsmodule.models.mobilereceiptservice.FormattedReceipt;
import com.dratarel.wsmodule.models.mobilereceiptservice.ReceiptsList;
import com.dratarel.wsmodule.models.mobileshoppingservice.ShoppingToken;
import com.dratarel.wsmodule.models.recipeservice.PaymentProviderTender;
import com.dratarel.wsmodule.models.registrationservice.MobileRegistration;
import com.dratarel.wsmodule.models.registrationservice.Options;
import com.dratarel.wsmodule.models.registrationservice.RegistrationResponse;
import com.dratarel.wsmodule.models.retailerservice.Metadata;
import com.dratarel.wsmodule.models.retailerservice.Metadatas;
import com.dratarel.wsmodule.models.retailerservice.Metatags;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;
import com.dratarel.wsmodule.models.retailerservice.RetailerShops;
import com.dratarel.wsmodule.models.userservice.MetaDataElement;
import com.dratarel.wsmodule.models.userservice.MetaDataElements;
import com.dratarel.wsmodule.models.userservice.UserInformation;
import com.dratarel.wsmodule.remote.CustomerInformation;
import com.dratarel.wsmodule.remote.Images;
import com.dratarel.wsmodule.remote.Loyalty;
import com.dratarel.wsmodule.remote.Notification;
import com.dratarel.wsmodule.remote.Payment;
import com.dratarel.wsmodule.remote.Receipts;
import com.dratarel.wsmodule.remote.Registration;
import com.dratarel.wsmodule.remote.Shops;
import com.dratarel.wsmodule.remote.Statistics;

import de.raldetec.R;
import de.raldetec.data.preferences.SelfscanningUserStatus;
import de.raldetec.data.rest.AuthenticationException;
import de.raldetec.data.rest.NetworkException;
import de.raldetec.data.rest.NoRetailerFoundException;
import de.raldetec.data.rest.PinValidationException;
import de.raldetec.data.rest.RetailerShopNotFoundException;
import de.raldetec.sdk.ActivationCodeVerification;
import de.raldetec.sdk.Callback;
import de.raldetec.sdk.Coupon;
import de.raldetec.sdk.DeutschlandCard;
import de.raldetec.sdk.Device;
import de.raldetec.sdk.GiftCertificate;
import de.raldetec.sdk.LoginStatus;
import de.raldetec.sdk.News;
import de.raldetec.sdk.NewsDetails;
import de.raldetec.sdk.NewsType;
import de.raldetec.sdk.Receipt;
import de.raldetec.sdk.ReceiptDetail;
import de.raldetec.sdk.RedeemInfo;
import de.raldetec.sdk.RegistrationData;
import de.raldetec.sdk.Salutation;
import de.raldetec.sdk.Sdk;
import de.raldetec.sdk.Shop;
import de.raldetec.sdk.User;
import de.raldetec.sdk.UserData;
import de.raldetec.sdk.UserPointTransaction;
import de.raldetec.util.DateUtil;
import de.raldetec.util.Lists;
import de.raldetec.util.LogUtil;
import de.raldetec.util.MetadataUtil;
import de.raldetec.util.MiscUtils;
import de.raldetec.util.ResponseUtil;
import de.raldetec.util.ValuephoneDataUtil;
import de.jensklingenberg.ccrit.NativeSecret;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Holds one instance of each web-service client plus the two info builders. Most asynchronous
 * calls go through a per-operation pair: a public entry point that builds the request, and a
 * handler that turns the answer into app models or errors. Two subjects coordinate start-up.
 * readySubject gates calls until the app-start notification has returned. resultSubject caches the
 * loyalty retailer-country answer that several features share.
 */
@SuppressWarnings({"TypeMayBeWeakened", "ClassWithTooManyFields"})
public class VpSdk implements Sdk {

    // Country code sent with every shop, loyalty-card and payment request in this class, and also
    // given to the DeviceInfo builder.
    public static final String COUNTRYCODE = "DE";
    // Matched exactly, case-sensitively, against retailer-country names. Registration uses only
    // this name, while the loyalty country lookups accept it or secondaryRetailerName.
    public final String primaryRetailerName = "RALDETEC";
    // Second accepted retailer name, checked after the primary one in handleLoyaltyCountry and
    // listed next to it in findRaldetecCountry.
    public final String secondaryRetailerName = "Marktkauf";
    // The production constructor stores the application context, so the instance does not keep an
    // activity alive. The injecting constructor stores the given context unchanged.
    public final Context context;
    public final Statistics statistics;
    public final Registration registration;
    public final Shops shops;
    public final Images images;
    public final Notification notification;
    public final Loyalty loyalty;
    public final Payment payment;
    // Not final because the injecting constructor never assigns it. An instance built with mocks
    // therefore has a null receipts client, and getReceipts or getReceiptDetails fail on it.
    public Receipts receipts;

    public final CustomerInformation customerInformation;

    public final ApplicationInfo.Builder appInfoBuilder;
    public final DeviceInfo.Builder deviceInfoBuilder;

    // Cache for the first error-free loyalty retailer-country answer, filled by handleCachedResult
    // and read by notifyWhenReady. getDeutschlandCard replaces it with a fresh subject, which
    // empties the cache and forces the next whenReady caller to request again.
    public BehaviorSubject<ServiceResult> resultSubject = BehaviorSubject.create();
    // Start-up gate. It gets its single value and completes in handleAppStart, whatever the
    // app-start outcome; whenReady and whenShopsReady queue work on it until then.
    public final BehaviorSubject<Boolean> readySubject = BehaviorSubject.create();

    // Each key getter is a native method. The library that implements it must be loaded before the
    // first call, which the production constructor does with System.loadLibrary before it reaches
    // getVpApiKey.
    @NativeSecret(secret = "YOUR_VP_API_KEY_SMARTSHOPPER")
    public native String getVpApiKeySmartshopper();
    @NativeSecret(secret = "YOUR_VP_API_KEY_PSA")
    public native String getVpApiKeyPSA();
    @NativeSecret(secret = "YOUR_VP_API_KEY_TRINKGUT")
    public native String getVpApiKeyTrinkgut();
    @NativeSecret(secret = "YOUR_VP_API_KEY_RALDETEC")
    public native String getVpApiKeyRaldetec();

    // Collects optional client doubles. build returns a fully configured production instance
    // unless setMock(true) was called. In that case every collected field goes to the injecting
    // constructor, and fields never set are passed as null.
    public static class Builder {

        /**
         * Only setMock changes this flag. While it is false, every mocked client set on the
         * builder is ignored by build.
         */
        public boolean mockEnabled = false;
        public Statistics statistics;
        public Registration registration;
        public Shops shops;
        public Images images;
        public Notification notification;
        public Loyalty loyalty;
        public Payment payment;
        /**
         * Neither builder field has a setter. They can only be filled by assigning the public
         * field directly, and otherwise reach the injecting constructor as null.
         */
        public ApplicationInfo.Builder appInfoBuilder;
        public DeviceInfo.Builder deviceInfoBuilder;
        public CustomerInformation customerInformation;

        public Builder() {
        }

        public Builder setMock(boolean mocked) {
            this.mockEnabled = mocked;
            return this;
        }

        /**
         * Example: new Builder().mockShops(s).build(ctx) still returns a production instance,
         * because mockEnabled is false. Adding setMock(true) yields an instance with s as shops
         * and null for every client not set.
         */
        public VpSdk build(@NonNull Context context) {
            if (mockEnabled) {
                return new VpSdk(context, statistics, registration, shops, images, notification, loyalty,
                        payment, customerInformation, appInfoBuilder, deviceInfoBuilder);
            } else {
                return new VpSdk(context);
            }
        }

        /**
         * Setters return this so they can be chained before build.
         */
        public Builder mockRegistration(Registration registration) {
            this.registration = registration;
            return this;
        }

        public Builder mockShops(Shops shops) {
            this.shops = shops;
            return this;
        }

        public Builder mockCustomerInformation(CustomerInformation customerInformation) {
            this.customerInformation = customerInformation;
            return this;
        }
    }

    // Setup order matters. The native library has to be loaded before getVpApiKey calls a native
    // getter. The two builders have to exist before initSdkBuilders calls init on them. The
    // clients are created last, after the builders have been initialised and the SDK cache has
    // been cleaned.
    public VpSdk(Context context) {
        this.context = context.getApplicationContext();
        // Loads the native library behind the key getters. If this line is moved below
        // getVpApiKey, the first native call fails.
        System.loadLibrary("vpKeys");

        // set the configuration from resources
        final String version = "vp version:" + this.context.getString(R.string.vp_version);
        // The client name comes from resources. A name outside the four handled cases makes
        // getVpApiKey throw IllegalArgumentException, which aborts construction.
        final String vpApiKey = getVpApiKey(this.context.getString(R.string.vp_client));

        // Portal resolution: vp_portal "NONE" is replaced by Portal.BETA. Any other value goes to
        // Portal.valueOf as is, so it must match a constant name exactly, or valueOf throws
        // IllegalArgumentException. For example, "NONE" becomes BETA, and "BETA" also becomes
        // BETA.
        this.appInfoBuilder = new ApplicationInfo.Builder(vpApiKey,
                this.context.getString(R.string.vp_version), Portal.valueOf(TextUtils.equals(getPortal(), "NONE") ? Portal.BETA.name() : getPortal()));
        // The language code "de" and COUNTRYCODE configure the device info for every request.
        this.deviceInfoBuilder = new DeviceInfo.Builder("de", COUNTRYCODE);

        // Runs only after both builders are assigned, because it calls init on each and then
        // cleans the SDK cache.
        initSdkBuilders();

        statistics = new Statistics(this.context);
        registration = new Registration(this.context);
        shops = new Shops(this.context);
        images = new Images(this.context);
        loyalty = new Loyalty(this.context);
        notification = new Notification(this.context);
        payment = new Payment(this.context);
        receipts = new Receipts(this.context);

        customerInformation = new CustomerInformation(this.context);
    }

    // Injecting constructor used by Builder when mocking. It neither loads the native library nor
    // calls initSdkBuilders, so no key lookup or cache cleaning takes place, and receipts stays
    // unassigned.
    public VpSdk(Context context, Statistics statistics, Registration registration, Shops shops, Images images,
                  Notification notification, Loyalty loyalty, Payment payment, CustomerInformation customerInformation, ApplicationInfo.Builder appInfoBuilder,
                  DeviceInfo.Builder deviceInfoBuilder) {
        this.context = context;
        this.statistics = statistics;
        this.registration = registration;
        this.shops = shops;
        this.images = images;
        this.notification = notification;
        this.loyalty = loyalty;
        this.payment = payment;

        this.customerInformation = customerInformation;

        this.appInfoBuilder = appInfoBuilder;
        this.deviceInfoBuilder = deviceInfoBuilder;
    }

    // Maps the configured client name to one of the four native key getters. A null name throws
    // NullPointerException, because a switch on a String dereferences it. Any unlisted name throws
    // IllegalArgumentException.
    public final String getVpApiKey(final String client) {
        final String clientMessage = "vp client:" + client;
        switch (client) {
            case "smartshopper":
                return getVpApiKeySmartshopper();
            case "psa":
                return getVpApiKeyPSA();
            case "raldetec":
                return getVpApiKeyRaldetec();
            case "trinkgut":
                return getVpApiKeyTrinkgut();
            default:
                throw new IllegalArgumentException("Unknown vp client: " + client);
        }
    }

    // Builds a Response lambda that defers all work to handleFunctionResult. The converter runs
    // only when the client reports back.
    public static Response toResponse(@NonNull final Callback callback, final Lists.Function function) {
        return result -> handleFunctionResult(callback, function, result);
    }

    // Reports an error first when the parser finds one. Otherwise, if the result object's runtime
    // class is exactly Object, success is reported with null and the converter is skipped. Any
    // other result passes through function. For example, a bare new Object() result yields
    // onSuccess(null), while a String result yields whatever function returns for it.
    public static void handleFunctionResult(@NonNull final Callback callback, final Lists.Function function, ServiceResult result) {

        final Exception exception = VPExceptionParser.getExceptionOrNull(result);
        if(exception != null) {
            callback.onError(exception);
            return;
        }

        callback.onSuccess(result.getResult().getClass().equals(Object.class) ? null : function.apply(result.getResult()));
    }

    @Override
    public String getPortal() {
        // Read from resources on each call. The constructor compares it with "NONE" to choose the
        // portal.
        return context.getString(R.string.vp_portal);
    }

    // Re-initialises both info builders from the context, then cleans the SDK cache. Both the
    // constructor and logout call it, so after logout the builders are refreshed the same way as
    // at start-up.
    public final void initSdkBuilders() {
        appInfoBuilder.init(this.context);
        deviceInfoBuilder.init(this.context);
        ApplicationInfo.cleanSDKCache(this.context);
    }

    @VisibleForTesting
    public boolean isLoggedIn() {
        // Reports the local registration state kept by ApplicationInfo. It makes no network call.
        return ApplicationInfo.isUserRegistered(this.context);
    }

    @Override
    public void queryShopsByLocation(@Nullable final Location location, final List<? extends Filter> filters, @NonNull final Callback<List<Shop>> callback) {
        // Always passes a null query, so a null location sends NetworkException(-1, ...) to the
        // callback from queryShops.
        queryShops(location, null, filters, callback);
    }

    @Override
    public void queryShops(@Nullable final Location location, @Nullable final String query, final List<? extends Filter> filters, @NonNull final Callback<List<Shop>> callback) {
        // Both inputs set is only logged. The request still goes ahead, and findShops then uses
        // the location and ignores the query.
        if(location != null && query != null) {
            LogUtil.logError(VpSdk.class, null, new IllegalArgumentException("cannot have location and string query at the same time"), null);
        }

        // With neither input, the callback fails at once with status -1 and no request is sent.
        // Otherwise the search waits for the shops retailer-country list.
        if(location == null && query == null) {
            callback.onError(new NetworkException(-1, "no location or query provided"));
        } else {
            whenShopsReady(result -> findShops(callback, filters, location, query, result));
        }
    }

    // Continues queryShops once the retailer countries have arrived. It converts them with
    // transform, builds an optional metatag filter, and searches either by coordinate or by zip or
    // place. The location wins when both are given. Each branch hands its answer to its own
    // handler.
    public final void findShops(@NonNull Callback<List<Shop>> callback, List<? extends Filter> filters, @Nullable Location location, @Nullable String query, ServiceResult result) {
        if (VPExceptionParser.hasError(callback, result)) {
            return;
        }
        // The cast assumes the shops service answered getSubscribedRetailerCountries with
        // OfferFinderRetailerCountries. The error check above returns first, so failures never
        // reach this line.
        final RetailerCountries retailerCountries = ((OfferFinderRetailerCountries)result.getResult()).transform();

        // Stays null when filters is null or empty, so no filter is sent. A list holding only
        // Filter.NONE produces an empty, non-null Metatags instead.
        Metatags metadatas = null;
        if(filters != null && !filters.isEmpty()) {
            metadatas = new Metatags();

            for (final Filter filter : filters) {
                // Filter.NONE entries are skipped, so [NONE, X] sends only X's parameter.
                if (filter != Filter.NONE) {
                    metadatas.add(filter.getFilterParameter());
                }
            }
        }

        if (location != null) {
            // Latitude and longitude go through BigDecimal.valueOf, which uses the double's
            // canonical string form. For example, 52.52 stays 52.52 and does not become a long
            // binary expansion.
            final Coordinate coordinate = new Coordinate();
            coordinate.setLatitude(BigDecimal.valueOf(location.getLatitude()));
            coordinate.setLongitude(BigDecimal.valueOf(location.getLongitude()));

            shops.findRetailerShopsByCoordinate(retailerCountries, coordinate, metadatas, null, 30, 0, shopsResult -> handleShopsByCoordinate(callback, shopsResult));
        } else {
            shops.findRetailerShopsByZipOrPlace(retailerCountries, query, metadatas, null, 30, 0, shopsResult -> handleShopsByZipOrPlace(callback, shopsResult));
        }
    }

    // Constant exposed through getShopDisplayLimit. The search calls in this class do not read it.
    public static final int shopDisplayLimit = 20;

    public static int getShopDisplayLimit() {
        return shopDisplayLimit;
    }

    // Maps each returned RetailerShop through Konverters::shop, keeping the service's order. Its
    // body is the same as handleShopsByZipOrPlace, so a change to one should usually be made in
    // both.
    public static void handleShopsByCoordinate(@NonNull Callback<List<Shop>> callback, ServiceResult result) {
        if (VPExceptionParser.hasError(callback, result)) {
            return;
        }

        final RetailerShops retailerShops = (RetailerShops)result.getResult();
        // The cast to RetailerShops is reached only after hasError has returned false.
        final List<Shop> shops = Lists.map(retailerShops, Konverters::shop);
        callback.onSuccess(shops);
    }

    public static void handleShopsByZipOrPlace(@NonNull Callback<List<Shop>> callback, ServiceResult result) {
        if (VPExceptionParser.hasError(callback, result)) {
            return;
        }

        final RetailerShops retailerShops = (RetailerShops)result.getResult();
        final List<Shop> shops = Lists.map(retailerShops, Konverters::shop);
        callback.onSuccess(shops);
    }

    @Override
    public void findShopById(final int id, @NonNull final Callback<Shop> callback) {
        whenShopsReady(result -> findShopByIdResult(callback, id, result));
    }

    // First stage of an id lookup. A non-OK country answer becomes RetailerShopNotFoundException
    // when the full fault text names it, and NetworkException otherwise. An OK answer leads to a
    // search for the single id in the first subscribed retailer country.
    public final void findShopByIdResult(@NonNull Callback<Shop> callback, int id, ServiceResult result) {
        if(result.getHttpStatus() != HttpURLConnection.HTTP_OK) {
            final String errorMessage = result.getCompleteServerFaultString();
            // The null check comes before containsText, though containsText also returns false for
            // null text.
            final Exception error = errorMessage != null && containsText(errorMessage, "RetailerShopNotFoundException")
                ? RetailerShopNotFoundException.create(result.getSoapFault())
                : new NetworkException(result.getHttpStatus(), result.getSoapFault());
            if (VPExceptionParser.hasError(callback, result, error)) {
                return;
            }
        } else {

            final OfferFinderRetailerCountries retailerCountries = (OfferFinderRetailerCountries)result.getResult();
            // Only the first country id is used, so shops of any other subscribed country are not
            // searched.
            final List<Integer> countryIds = Lists.map(retailerCountries.transform(), RetailerCountry::getId);
            // No subscribed country means there is nothing to search, so the callback fails with
            // the country answer's status and fault.
            if (countryIds.isEmpty()) {
                callback.onError(new NetworkException(result.getHttpStatus(), result.getSoapFault()));
                return;
            }

            final RetailerShopIds retailerIds = new RetailerShopIds();
            retailerIds.add(id);

            // The country answer is passed along so that errors in the second stage can quote its
            // soap fault.
            shops.findRetailerShopsById(COUNTRYCODE, Lists.first(countryIds), retailerIds,
                    shopsResult -> handleRetailerShopById(result, callback, shopsResult));
        }
    }

    // Second stage of the id lookup. The error type comes from this shop answer's full fault text
    // and its HTTP status. The message is taken from the earlier country answer's soap fault. On
    // success, the first converted shop is reported.
    public final void handleRetailerShopById(ServiceResult serviceResultForErrorMessage, @NonNull Callback<Shop> callback, ServiceResult result) {
        if(result.getHttpStatus() != HttpURLConnection.HTTP_OK) {
            // containsText treats a null fault string as not containing the text, so no separate
            // null check is needed here.
            final Exception error = containsText(result.getCompleteServerFaultString(), "RetailerShopNotFoundException")
                    ? RetailerShopNotFoundException.create(serviceResultForErrorMessage.getSoapFault())
                    : new NetworkException(result.getHttpStatus(), serviceResultForErrorMessage.getSoapFault());
            if (VPExceptionParser.hasError(callback, result, error)) {
                return;
            }
            return;
        }

        final RetailerShops retailerShops = (RetailerShops)result.getResult();
        final List<Shop> shops = Lists.map(retailerShops, Konverters::shop);
        final Shop shop = Lists.first(shops);
        callback.onSuccess(shop);
    }

    @Override
    public void findShopByIln(final String iln, @NonNull final Callback<Shop> callback) {
        whenShopsReady(result -> findShopByIlnResult(callback, iln, result));
    }

    // Builds the same errors as findShopByIdResult from the country answer. On OK it searches the
    // first subscribed country for shops whose metadata carries this ILN.
    public final void findShopByIlnResult(@NonNull Callback<Shop> callback, String iln, ServiceResult result) {
        if(result.getHttpStatus() != HttpURLConnection.HTTP_OK) {
            final String errorMessage = result.getCompleteServerFaultString();
            final Exception error = errorMessage != null && containsText(errorMessage, "RetailerShopNotFoundException")
                    ? RetailerShopNotFoundException.create(result.getSoapFault())
                    : new NetworkException(result.getHttpStatus(), result.getSoapFault());
            if (VPExceptionParser.hasError(callback, result, error)) {
                return;
            }
        } else {

            final OfferFinderRetailerCountries retailerCountries = (OfferFinderRetailerCountries) result.getResult();
            final List<Integer> countryIds = Lists.map(retailerCountries.transform(), RetailerCountry::getId);
            if (countryIds.isEmpty()) {
                callback.onError(new NetworkException(result.getHttpStatus(), result.getSoapFault()));
                return;
            }

            // A single metadata entry: the tag holds the ILN value and the description is the
            // literal "ILN", so the service matches on that pair.
            final Metadatas metadatas = new Metadatas();
            final Metadata metadata = new Metadata();
            metadata.setMetatag(iln);
            metadata.setMetadescription("ILN");
            metadatas.add(metadata);

            shops.findRetailerShopsByMetadata(COUNTRYCODE, Lists.first(countryIds), metadatas,
                    shopsResult -> handleRetailerShopByMetadata(result, callback, shopsResult));
        }
    }

    // Handles the metadata search result the same way handleRetailerShopById handles the id
    // search: status from this answer, message from the country answer, and the first converted
    // shop on success.
    public final void handleRetailerShopByMetadata(ServiceResult serviceResultForErrorMessage, @NonNull Callback<Shop> callback, ServiceResult result) {
        if(result.getHttpStatus() != HttpURLConnection.HTTP_OK) {
            final Exception error = containsText(result.getCompleteServerFaultString(), "RetailerShopNotFoundException")
                    ? RetailerShopNotFoundException.create(serviceResultForErrorMessage.getSoapFault())
                    : new NetworkException(result.getHttpStatus(), serviceResultForErrorMessage.getSoapFault());
            if (VPExceptionParser.hasError(callback, result, error)) {
                return;
            }
            return;
        }

        final RetailerShops retailerShops = (RetailerShops)result.getResult();
        final List<Shop> shops = Lists.map(retailerShops, Konverters::shop);
        final Shop shop = Lists.first(shops);
        callback.onSuccess(shop);
    }

    @Override
    public Observable<Coupon> getCoupon(final int couponId, final int retailerCountryId, final int shopId, final Collection<Integer> filializenIds) {
        final RetailerShop filiale = ValuephoneDataUtil.toRetailerShop(shopId);

        final RetailerShopIds filialen = new RetailerShopIds();
        filialen.addAll(filializenIds);
        if(!filialen.contains(shopId)) {
            filialen.add(shopId);
        }

        // Observable.create defers the request until subscription. Each subscriber triggers its
        // own request and receives one coupon followed by completion, or an error.
        return Observable.create(emitter -> fetchCouponWithRetailer(couponId, filiale, retailerCountryId, filialen, shopId, emitter));
    }

    @Override
    public Single<Coupon> loadActivationCodeCoupon(String activationCode, final Shop shop, final List<Integer> shopIds) {
        // The request starts only when the Single is subscribed. Each subscription sends a new
        // request.
        return Single.create(emitter -> fetchActivationCodeCoupon(shop, shopIds, activationCode, emitter));
    }

    // The shop list starts with the main shop, followed by every extra id in order, with no
    // removal of duplicates. Example: shop 4 with shopIds [4, 6] sends [4, 4, 6]. A null or empty
    // shopIds sends only [4].
    public final void fetchActivationCodeCoupon(Shop shop, List<Integer> shopIds, String activationCode, SingleEmitter<Coupon> emitter) {
        final RetailerShop filiale = new RetailerShop();
        filiale.setId(shop.getId());

        final RetailerShops retailerShops = new RetailerShops();
        retailerShops.add(filiale);

        if(shopIds != null && shopIds.size() > 0) {
            for (final int shopId : shopIds) {
                final RetailerShop additionalShop = new RetailerShop();
                additionalShop.setId(shopId);
                retailerShops.add(additionalShop);
            }
        }

        // The main shop is passed both on its own and as the first entry of the list.
        loyalty.viewCouponByActivationCode(filiale, activationCode, retailerShops, result -> handleActivationCodeCoupon(emitter, result));
    }

    public final void handleActivationCodeCoupon(SingleEmitter<Coupon> emitter, ServiceResult result) {
        Exception error = VPExceptionParser.getExceptionOrNull(result);
        if (error != null) {
            logExceptionResult(result, error, "loadActivationCodeCoupon");
            emitter.onError(error);
            return;
        }
        final Coupon coupon = Converters.COUPON.apply((com.dratarel.wsmodule.models.Coupon) result.getResult());
        emitter.onSuccess(coupon);
    }

    @NonNull
    @Override
    public Single<Coupon> activateCodeForCoupon(@NonNull String activationCode, int activationRequestCounter, @NonNull Shop shop, @NonNull List<Shop> shopIds) {
        // Deferred until subscription. The counter is passed through to the service unchanged.
        return Single.create(emitter -> activateCoupon(shop, shopIds, activationCode, activationRequestCounter, emitter));
    }

    // Requests a single gift certificate. The shop id is kept only for error logging in the
    // handler.
    public final void fetchGiftCertificateAsync(int certificateId, RetailerShop filiale, int retailerCountryId, RetailerShopIds allShopIds, int shopId, ObservableEmitter<GiftCertificate> emitter) {
        loyalty.getGiftCertificate(certificateId, filiale, retailerCountryId, allShopIds, result -> handleGiftCertificateResult(shopId, emitter, result));
    }

    // Unlike the fetch methods, the id list here holds only the extra shops. The main shop goes
    // only as the separate RetailerShop, unless it also appears in shopIds. shopIds must be
    // non-null, because the loop iterates it.
    public final void activateCoupon(Shop shop, List<Shop> shopIds, final String code, int requestCounter, SingleEmitter<Coupon> emitter) {
        final RetailerShopIds retailerShopIds = new RetailerShopIds();
        final RetailerShop retailerShop = new RetailerShop();
        retailerShop.setId(shop.getId());

        for (final Shop additionalShop : shopIds) {
            retailerShopIds.add(additionalShop.getId());
        }

        loyalty.makeLoyaltyCouponInstancesActiveUsingCreationToken(code, requestCounter, retailerShop, retailerShopIds, result -> handleCouponActivation(shop, emitter, result));
    }

    // Gift-certificate counterpart of activateCoupon, built in the same way and handled by
    // handleGiftCertificateActivation.
    public final void activateGiftCertificate(Shop shop, List<Shop> shopIds, final String code, int requestCounter, SingleEmitter<GiftCertificate> emitter) {
        final RetailerShopIds retailerShopIds = new RetailerShopIds();
        final RetailerShop retailerShop = new RetailerShop();
        retailerShop.setId(shop.getId());

        for (final Shop additionalShop : shopIds) {
            retailerShopIds.add(additionalShop.getId());
        }

        loyalty.makeLoyaltyGiftCertificateInstancesActiveUsingCreationToken(code, requestCounter, retailerShop, retailerShopIds, result -> handleGiftCertificateActivation(shop, emitter, result));
    }

    // The shopId argument is used only to tag log output when the request fails.
    public final void fetchCouponWithRetailer(int couponId, RetailerShop retailerShop, int retailerCountryId, RetailerShopIds filialen, int shopId, ObservableEmitter<Coupon> emitter) {
        loyalty.getCoupon(couponId, retailerShop, retailerCountryId, filialen,
                result -> handleCouponResult(shopId, emitter, result));
    }

    // Logs failures with the operation name and shop id before erroring the emitter, so every
    // failed coupon fetch leaves a log entry.
    public final void handleCouponResult(int shopId, ObservableEmitter<Coupon> emitter, ServiceResult result) {
        final Exception exception = VPExceptionParser.getExceptionOrNull(result);
        if (exception != null) {
            logExceptionResultWithId(result, exception, "loyalty.getCoupon", shopId);
            emitter.onError(exception);
            return;
        }
        final Coupon coupon = Converters.convertCoupon((com.dratarel.wsmodule.models.Coupon) result.getResult());
        // The coupon is emitted and the observable then completes, as on the gift certificate
        // path.
        emitter.onNext(coupon);
        emitter.onComplete();
    }

    // After a successful activation, the SDK cache is cleaned before the coupon is emitted.
    // Anything the subscriber reloads in response therefore runs against a cleaned cache.
    public final void handleCouponActivation(Shop shop, SingleEmitter<Coupon> emitter, ServiceResult result) {
        Exception error = VPExceptionParser.getExceptionOrNull(result);
        if (error != null) {
            logExceptionResultWithId(result, error, "activateCodeForCoupon", shop.getId());
            emitter.onError(error);
            return;
        }
        final Coupon coupon = Converters.COUPON.apply((com.dratarel.wsmodule.models.Coupon) result.getResult());
        clearCache();
        emitter.onSuccess(coupon);
    }

    // Emits one converted gift certificate and completes, or logs with the shop id and errors.
    public final void handleGiftCertificateResult(int shopId, ObservableEmitter<GiftCertificate> emitter, ServiceResult result) {
        final Exception exception = VPExceptionParser.getExceptionOrNull(result);
        if (exception != null) {
            logExceptionResultWithId(result, exception, "loyalty.getGiftCertificate", shopId);
            emitter.onError(exception);
            return;
        }
        final GiftCertificate giftCertificate = Converters.GIFTCERTIFICATE.apply((com.dratarel.wsmodule.models.GiftCertificate) result.getResult());
        emitter.onNext(giftCertificate);
        emitter.onComplete();
    }

    // Same order as handleCouponActivation: log on error, and on success clean the cache before
    // onSuccess.
    public final void handleGiftCertificateActivation(Shop shop, SingleEmitter<GiftCertificate> emitter, ServiceResult result) {
        Exception error = VPExceptionParser.getExceptionOrNull(result);
        if (error != null) {
            logExceptionResultWithId(result, error, "activateCodeForGiftCertificate", shop.getId());
            emitter.onError(error);
            return;
        }
        final GiftCertificate giftCertificate = Converters.GIFTCERTIFICATE.apply((com.dratarel.wsmodule.models.GiftCertificate) result.getResult());
        clearCache();
        emitter.onSuccess(giftCertificate);
    }

    @Override
    public void getCoupons(final int retailerCountryId, final int shopId, final Collection<Integer> partnerIds, @NonNull final Callback<List<Coupon>> callback) {
        final RetailerShop filiale = ValuephoneDataUtil.toRetailerShop(shopId);
        final RetailerShopIds filialen = new RetailerShopIds();
        filialen.addAll(partnerIds);

        loyalty.getCoupons(retailerCountryId, filiale, filialen, 0, 0, result -> handleCoupons(callback, result));
    }

    // Converts with Converters.COUPON and sorts with couponOrderComparator before reporting, so
    // callers get the order defined in compareCoupons.
    public final void handleCoupons(@NonNull Callback<List<Coupon>> callback, ServiceResult result) {
        if (VPExceptionParser.hasError(callback, result)) {
            return;
        }

        final List<Coupon> coupons = Lists.map((List<com.dratarel.wsmodule.models.Coupon>)result.getResult(), Converters.COUPON);
        coupons.sort(couponOrderComparator);
        callback.onSuccess(coupons);
    }

    // Instance field pointing at the static compareCoupons. handleCoupons sorts with it.
    public final Comparator<Coupon> couponOrderComparator = VpSdk::compareCoupons;

    // Coupons with an explicit prio come first, in ascending order. Coupons without one follow.
    // When both lack a prio, their types' priorities are compared in ascending order. Any
    // remaining tie puts the higher id first. Examples: prio 2 against prio 5 gives -1, so the
    // prio 2 coupon comes first. A null prio against 3 gives 1. Both null with equal type priority
    // and ids 10 and 12 gives Integer.compare(12, 10) = 1, so id 12 comes first.
    public static int compareCoupons(Coupon c0, Coupon c1) {
        final Integer prio0 = c0.prio;
        final Integer prio1 = c1.prio;

        final int result;
        if(prio0 == null && prio1 == null) {
            result = Integer.compare(c0.type.getPriority(), c1.type.getPriority());
        } else if (prio0 == null) {
            result = 1;
        } else if (prio1 == null) {
            result = -1;
        } else {
            result = prio0.compareTo(prio1);
        }

        // The arguments are swapped so that ids sort in descending order on ties.
        return result == 0 ? Integer.compare(c1.getId(), c0.getId()) : result;
    }

    @Override
    public Observable<List<Coupon>> fetchCoupons(final int retailerCountryId, final int shopId, final Collection<Integer> partnerIds) {
        // Deferred wrapper around getCoupons. Each subscription sends a request, and the emitter
        // receives one list followed by completion, or an error.
        return Observable.create(emitter -> fetchCouponsEmitter(retailerCountryId, shopId, partnerIds, emitter));
    }

    public final void fetchCouponsEmitter(final int retailerCountryId, final int shopId, final Collection<Integer> partnerIds, ObservableEmitter<List<Coupon>> emitter) {
        getCoupons(retailerCountryId, shopId, partnerIds, new Callback<List<Coupon>>() {
            @Override
            public void onSuccess(@Nullable final List<Coupon> coupons) {
                // Duplicate removal happens only on this Rx path. getCoupons callers get the
                // sorted list with any duplicates still in it.
                final List<Coupon> uniqueCoupons = coupons != null ? ValuephoneDataUtil.removeDuplicateCoupons(coupons) : null;
                emitter.onNext(uniqueCoupons);
                emitter.onComplete();
            }

            @Override
            public void onError(@NonNull final Throwable throwable) {
                emitter.onError(throwable);
            }
        });
    }

    @Override
    public void getGiftCertificates(final int retailerCountryId, final int shopId, final Collection<Integer> partnerIds, @NonNull final Callback<List<GiftCertificate>> callback) {
        final RetailerShop filiale = ValuephoneDataUtil.toRetailerShop(shopId);
        final RetailerShopIds filialen = new RetailerShopIds();
        filialen.addAll(partnerIds);

        loyalty.getGiftCertificates(retailerCountryId, filiale, filialen, 0, 0, result -> handleGiftCertificates(callback, result));
    }

    // Converts every certificate and sorts by id in descending order. For example, ids 3, 8 and 5
    // are reported as 8, 5, 3.
    public static void handleGiftCertificates(@NonNull Callback<List<GiftCertificate>> callback, @NonNull final ServiceResult result) {
        if (VPExceptionParser.hasError(callback, result)) {
            return;
        }

        final List<GiftCertificate> giftCertificates = Lists.map((List<com.dratarel.wsmodule.models.GiftCertificate>)result.getResult(), Converters.GIFTCERTIFICATE);
        Collections.sort(giftCertificates, (c0, c1) -> Integer.valueOf(c1.getId()).compareTo(c0.getId()));

        callback.onSuccess(giftCertificates);
    }

    @Override
    public Observable<List<GiftCertificate>> fetchGiftCertificates(final int retailerCountryId, final int shopId, final Collection<Integer> partnerIds) {
        return Observable.create(emitter -> fetchGiftCertificatesEmitter(retailerCountryId, shopId, partnerIds, emitter));
    }

    public final void fetchGiftCertificatesEmitter(final int retailerCountryId, final int shopId, final Collection<Integer> partnerIds, ObservableEmitter<List<GiftCertificate>> emitter) {
        getGiftCertificates(retailerCountryId, shopId, partnerIds, new Callback<List<GiftCertificate>>() {
            @Override
            public void onSuccess(@Nullable final List<GiftCertificate> retailerShops) {
                emitter.onNext(retailerShops);
                emitter.onComplete();
            }

            @Override
            public void onError(@NonNull final Throwable throwable) {
                emitter.onError(throwable);
            }
        });
    }

    @Override
    public void setCouponStatus(final boolean active, final int couponId, @NonNull final Callback<Void> callback) {

        loyalty.makeLoyaltyCouponInstancesActive(active, String.valueOf(couponId), 1,
                toResponse(callback, o -> VpSdk.discardCouponStatus(o)));
    }

    // Converter that drops the service result, so the Void callback always gets null on success.
    public static Void discardCouponStatus(Object ignore) {
        return null;
    }

    @Override
    public void setGiftCertificateStatus(final boolean active, final int giftCertificateId, @NonNull final Callback<Void> callback) {
        // Unlike setCouponStatus, the certificate id is sent as an int. The result is likewise
        // discarded.
        loyalty.makeLoyaltyGiftCertificateInstancesActive(active, giftCertificateId, 1,
                toResponse(callback, o -> VpSdk.discardGiftCertificateStatus(o)));
    }

    public static Void discardGiftCertificateStatus(Object ignore) {
        return null;
    }

    @Override
    public void getRedeemCode(int shopId, @NonNull final Callback<RedeemInfo> callback) {
        final RetailerShop filiale = ValuephoneDataUtil.toRetailerShop(shopId);

        payment.requestShoppingToken(filiale, null, null, toResponse(callback, Converters.REDEEM_INFO));
    }

    @Override
    public void cancelReceipt(int receiptNumber, @NonNull Callback<RedeemInfo> callback) {
        payment.requestShoppingCancelToken(receiptNumber, toResponse(callback, Converters.REDEEM_INFO));
    }

    @Override
    public void getReceipts(int retailerCountryId, int shopId, int limit, @NonNull Callback<List<Receipt>> callback) {
        receipts.getReceiptsByApp(limit, shopId, result -> handleReceipts(callback, retailerCountryId, result));
    }

    // subList(0, size) is a view over every element, so all receipts are converted with a
    // converter tied to the captured retailer country.
    public static void handleReceipts(@NonNull Callback<List<Receipt>> callback, int retailerCountryId, ServiceResult result) {
        if (!VPExceptionParser.hasError(callback, result)) {
            final ReceiptsList receiptsList = (ReceiptsList)result.getResult();
            callback.onSuccess(Lists.map(receiptsList.subList(0, receiptsList.size()), Converters.createReceiptConverter(retailerCountryId)));
        }
    }

    @Override
    public void getReceiptDetails(int receiptNumber, int retailerCountryId, @NonNull Callback<ReceiptDetail> callback) {
        receipts.getReceipt(receiptNumber, result -> handleReceiptDetail(callback, retailerCountryId, result));
    }

    // ReceiptDetail.convert receives the formatted receipt and the captured retailer country id.
    public static void handleReceiptDetail(@NonNull final Callback<ReceiptDetail> callback, final int retailerCountryId, ServiceResult result) {
        if (!VPExceptionParser.hasError(callback, result)) {
            final FormattedReceipt formattedReceipt = (FormattedReceipt) result.getResult();
            callback.onSuccess(ReceiptDetail.convert(formattedReceipt, retailerCountryId));
        }
    }

    @Override
    public void saveUserInformation(@NonNull Map<USER_METADATA, String> values, int retailerCountryId, @NonNull Callback<Void> callback) {

        final UserInformation userInformation = new UserInformation();
        final MetaDataElements metaData = new MetaDataElements();
        for(final Map.Entry<USER_METADATA, String> metaDataEntry : values.entrySet()) {
            metaData.add(new MetaDataElement(retailerCountryId, metaDataEntry.getKey().name(), metaDataEntry.getValue()));
        }

        userInformation.setMetaDataElements(metaData);

        registration.saveUserInformation(userInformation, result -> handleSaveUserInformation(callback, result));
    }

    // A null result or one with zero invalid properties counts as success. Otherwise every
    // rejected property is joined with " > ", logged as a warning and reported as a plain
    // Throwable. Example: two rejected properties a and b give the message "Properties not
    // accepted: a > b > ".
    public static void handleSaveUserInformation(@NonNull Callback<Void> callback, ServiceResult result) {
        if (VPExceptionParser.hasError(callback, result)) {
            return;
        }

        if (result.getResult() == null || ((InvalidInputs)result.getResult()).getPropertyCount() <= 0) {
            callback.onSuccess(null);
        } else {
            final StringBuilder errorMessageBuilder = new StringBuilder();
            for (int index = 0; index < ((InvalidInputs)result.getResult()).getPropertyCount(); index++) {
                errorMessageBuilder.append(((InvalidInputs)result.getResult()).getProperty(index).toString()).append(" > ");
            }

            final String errorMessage = "Properties not accepted: " + errorMessageBuilder;
            LogUtil.logWarning("VpSDK", errorMessage, null, null);
            callback.onError(new Throwable(errorMessage));
        }
    }

    @Override
    public void postFavoriteShops(final int shopId) {
        final ShopIds shopIds = new ShopIds();
        shopIds.add(shopId);

        statistics.shopAddedToFavorites(shopIds, result -> onShopAdded(result));
    }

    public static void onShopAdded(ServiceResult result) {
        // the statistics result is not evaluated
    }

    @Override
    public void deleteFavoriteShops(final int shopId) {
        final ShopIds shopIds = new ShopIds();
        shopIds.add(shopId);

        statistics.shopRemovedFromFavorites(shopIds, result -> onShopRemoved(result));
    }

    public static void onShopRemoved(ServiceResult result) {
        // the statistics result is not evaluated
    }

    @Override
    public void getUserPointTransactions(final int offset, final int limit, @NonNull final Callback<List<UserPointTransaction>> callback) {
        getCardId(new Callback<Integer>() {

            @Override
            public void onSuccess(@Nullable final Integer cardId) {
                fetch(cardId);
            }

            @Override
            public void onError(@NonNull final Throwable throwable) {
                callback.onError(throwable);
            }

            private void fetch(Integer cardId) {
                if (cardId == null) {
                    return;
                }

                // The static getLoyalty accessor reaches the enclosing instance's loyalty client
                // from inside the anonymous Callback.
                getLoyalty(VpSdk.this).getPointsTransactions(cardId, offset, limit, result -> handlePointTransactions(callback, result));
            }

            private void handlePointTransactions(@NonNull Callback<List<UserPointTransaction>> callback, ServiceResult result) {
                // hasError gets a prepared NetworkException carrying the answer's status next to
                // the result. The transactions are converted only when no error is found.
                if (!VPExceptionParser.hasError(callback, result, new NetworkException(result.getHttpStatus(), "giftcertificate not found"))) {
                    final List<UserPointTransaction> userPointTransactions = Lists.map((List) result.getResult(), Converters.USER_POINT_TRANSACTION);
                    callback.onSuccess(userPointTransactions);
                }
            }
        });
    }

    // Static accessor used by the anonymous callback in getUserPointTransactions.
    public static Loyalty getLoyalty(VpSdk sdk) {
        return sdk.loyalty;
    }

    @Override
    public void getUserInformation(@NonNull final Callback<User> callback) {
        whenReady(result -> handleUserInformationCountry(callback, result));
    }

    // Continues the user chain once the loyalty retailer countries are available. It only proceeds
    // when findRaldetecCountry finds a matching country.
    public final void handleUserInformationCountry(@NonNull Callback<User> callback, ServiceResult result) {
        if (VPExceptionParser.hasError(callback, result)) {
            return;
        }

        final LoyaltyRetailerCountry country = findRaldetecCountry(result);
        if (country != null) {
            fetchRaldetecPoints(country, pointsResult -> handleUserPoints(callback, pointsResult));
        }
    }

    // Uses the first bonus program accepted by isRaldetecProgram. Kotlin's first throws
    // NoSuchElementException when none matches.
    public final void fetchRaldetecPoints(final LoyaltyRetailerCountry country, final Response response) {
        // The bonus program's customer loyalty card id is what the points request uses, so the
        // matching program must have a card or the getId call fails.
        final BonusProgram program = CollectionsKt.first(country.getBonusPrograms(),
                (Function1<BonusProgram, Boolean>) bonusProgram -> isRaldetecProgram(bonusProgram));
        loyalty.getPoints(program.getCustomerLoyaltyCard().getId(), response);
    }

    // Exact, case-sensitive comparison of the program name with a fixed literal.
    public static Boolean isRaldetecProgram(BonusProgram program) {
        return program.getName().equals("RALDETEC");
    }

    // Unwraps the points total and passes it to the last step, which fetches the user information.
    public final void handleUserPoints(@NonNull Callback<User> callback, ServiceResult result) {
        if (VPExceptionParser.hasError(callback, result)) {
            return;
        }

        fetchUserInformation(callback, ((Points) result.getResult()).getPoints());
    }

    // The points value is captured in the converter lambda, so toUser receives it together with
    // the user information answer.
    public final void fetchUserInformation(@NonNull Callback<User> callback, final Integer points) {
        registration.getUserInformation(toResponse(callback,
                (Lists.Function<UserInformation, User>) userInformation -> toUser(points, userInformation)));
    }

    // Walks every metadata element, and a later element with the same key overwrites an earlier
    // one. Dates use the yyyy-MM-dd pattern, and unparsable dates stay null. The stored status is
    // mapped one tier down: PLATINUM becomes GOLD, GOLD becomes SILVER, and FAVORITE becomes
    // BRONZE. Any other status becomes BRONZE and is logged.
    public static User toUser(final Integer points, final UserInformation userInformation) {
        SelfscanningUserStatus selfscanningUserStatus = SelfscanningUserStatus.DEFAULT;
        String status = null;
        Date statusEnding = null;
        Date birthday = null;
        String dcBirthday = null;
        String dcCardNumber = null;
        String dcZipCode = null;

        for (final MetaDataElement element : userInformation.getMetaDataElements()) {
            final String key = element.getKey();
            // A new SimpleDateFormat is created for each element. Instances are never shared,
            // which matters because SimpleDateFormat keeps mutable parse state.
            final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.GERMAN);
            if (key.equals(Sdk.USER_METADATA.BIRTHDAY.name())) {
                try {
                    birthday = dateFormat.parse(element.getValue());
                } catch (ParseException ignored) {
                    // an unparsable birthday is left out
                }
            } else if (key.contentEquals(Sdk.USER_METADATA.SELFSCAN_USER_STATUS.name())) {
                selfscanningUserStatus = MetadataUtil.parseSelfscanningUserStatus(element.getValue());
            } else {
                switch (key) {
                    case "RALDETEC_STATUSENDING":
                        try {
                            statusEnding = dateFormat.parse(element.getValue());
                        } catch (ParseException ignored) {
                            // an unparsable status end date is left out
                        }
                        break;
                    case "DC_BIRTHDAY":
                        dcBirthday = element.getValue();
                        break;
                    case "DC_CARDNUMBER":
                        dcCardNumber = element.getValue();
                        break;
                    case "DC_ZIPCODE":
                        dcZipCode = element.getValue();
                        break;
                    case "RALDETEC_STATUS":
                        status = element.getValue();
                        break;
                    default:
                        break;
                }
            }
        }

        // Without a stored status the user is BRONZE, and any parsed status end date is dropped;
        // null is passed in its place.
        if (status == null) {
            return new User(User.Status.BRONZE, points, null, birthday, selfscanningUserStatus, dcBirthday, dcCardNumber, dcZipCode);
        }

        MiscUtils.ensureNotNull("status should not be null", status);
        final User.Status userStatus;
        switch (status) {
            case "PLATINUM":
                userStatus = User.Status.GOLD;
                break;
            case "GOLD":
                userStatus = User.Status.SILVER;
                break;
            case "FAVORITE":
                userStatus = User.Status.BRONZE;
                break;
            default:
                userStatus = User.Status.BRONZE;
                LogUtil.logError(VpSdk.class, null, new IllegalArgumentException("unknown user status: " + status), null);
                break;
        }
        return new User(userStatus, points, statusEnding, birthday, selfscanningUserStatus, dcBirthday, dcCardNumber, dcZipCode);
    }

    @Override
    public void loginUser(@NonNull final String username, @NonNull final String password, @NonNull Callback<LoginStatus> callback) {
        if (isLoggedIn()) {
            logout(null);
        }
        registration.loginUser(username, password, result -> this.handleLogin(callback, result));
    }

    @Override
    public Single<LoginStatus> loginSsoUser(@NonNull final String token) {
        return Single.create(emitter -> loginSso(token, emitter));
    }

    public final void loginSso(String token, final SingleEmitter<LoginStatus> emitter) {
        registration.loginSSOUser(token, result -> handleSsoLogin(emitter, result));
    }

    // Adapts the shared Callback-based handleLoginResponse to a SingleEmitter, so the password and
    // SSO logins map responses the same way.
    public final void handleSsoLogin(final SingleEmitter<LoginStatus> emitter, final ServiceResult result) {
        handleLoginResponse(result, new Callback<LoginStatus>() {
            @Override
            public void onSuccess(@Nullable LoginStatus status) {
                emitLoginStatus(status);
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                emitter.onError(throwable);
            }

            private void emitLoginStatus(final LoginStatus status) {
                emitter.onSuccess(status);
            }
        });
    }

    // Thin wrapper so the password login shares handleLoginResponse with the SSO login.
    public final void handleLogin(@NonNull Callback<LoginStatus> callback, final ServiceResult result) {
        handleLoginResponse(result, callback);
    }

    @Override
    public void logout(@Nullable Callback<Void> callback) {
        ApplicationInfo.resetSDK(context);
        ApplicationInfo.cleanSDKCache(context);
        initSdkBuilders();
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    @Override
    public void resetSDK() {
        ApplicationInfo.resetSDK(context);
    }

    @Override
    public void getFaqUrl(int backendId, @NonNull final Callback<Uri> callback) {
        registration.getFaqUrl(backendId, null, result -> handleFaqUrl(callback, result));
    }

    // An empty URL string is treated as a failure that carries the answer's status and fault. Any
    // other string is parsed with Uri.parse without further validation.
    public static void handleFaqUrl(@NonNull Callback<Uri> callback, ServiceResult result) {
        if (VPExceptionParser.hasError(callback, result)) {
            return;
        }

        final String url = (String)result.getResult();
        if ("".equals(url)) {
            callback.onError(new NetworkException(result.getHttpStatus(), result.getSoapFault()));
        } else {
            callback.onSuccess(Uri.parse(url));
        }
    }

    @Override
    public void getForgotPasswordUrl(@NonNull final Callback<Uri> callback) {
        // Same flow as getFaqUrl, but with no backend id.
        registration.getForgotPasswordUrl(result -> handleForgotPasswordUrl(callback, result));
    }

    // Empty string means failure; anything else is parsed as a Uri.
    public static void handleForgotPasswordUrl(@NonNull Callback<Uri> callback, ServiceResult result) {
        if (VPExceptionParser.hasError(callback, result)) {
            return;
        }

        final String url = (String)result.getResult();
        if ("".equals(url)) {
            callback.onError(new NetworkException(result.getHttpStatus(), result.getSoapFault()));
        } else {
            callback.onSuccess(Uri.parse(url));
        }
    }

    @Override
    public void getTermsUrl(int backendId, @NonNull final Callback<Uri> callback) {
        // Requests the conditions URL and reports it as the terms Uri.
        registration.getConditionsUrl(backendId, null, result -> handleTermsUrl(callback, result));
    }

    // Same empty-string rule as the other URL handlers.
    public static void handleTermsUrl(@NonNull Callback<Uri> callback, ServiceResult result) {
        if (VPExceptionParser.hasError(callback, result)) {
            return;
        }

        final String term = (String)result.getResult();
        if ("".equals(term)) {
            callback.onError(new NetworkException(result.getHttpStatus(), result.getSoapFault()));
        } else {
            callback.onSuccess(Uri.parse(term));
        }
    }

    @Override
    public void enablePushNotification(@NonNull String token, @NonNull Callback<Void> callback) {
        notification.enablePushNotification(token, toResponse(callback, (Lists.Function<Void, Void>) o -> VpSdk.discardVoidPushEnable(o)));
    }

    public static Void discardVoidPushEnable(Void ignore) {
        return null;
    }

    @Override
    public void disablePushNotification(@NonNull Callback<Void> callback) {
        // Counterpart of enablePushNotification with the same discarding converter.
        notification.disablePushNotification(toResponse(callback, (Lists.Function<Void, Void>) o -> VpSdk.discardVoidPushDisable(o)));
    }

    public static Void discardVoidPushDisable(Void ignore) {
        return null;
    }

    @Override
    public void checkMobileApplicationRegistrationLogin(@NonNull Callback<Boolean> callback) {
        if(!isLoggedIn()) {
            callback.onError(AuthenticationException.create(AuthenticationException.ErrorType.LOGGED_OUT));
            return;
        }

        registration.checkMobileApplicationRegistrationLogin(result -> handleLoginCheck(callback, result));
    }

    // Critical exceptions are reported first. Then HTTP 200 is success, reported with null even
    // though the callback takes a Boolean. For HTTP 500, the fault text is checked in this order:
    // not activated, "LOCKED_ACCOUNT", "AUTHENTICATION_FAILED", then any "locked". Anything else
    // is UNKNOWN. Because matching is case-sensitive, a fault saying "account locked" reaches
    // ACCOUNT_LOCKED only through the last check.
    public final void handleLoginCheck(@NonNull final Callback<Boolean> callback, final ServiceResult result) {
        Exception exception = VPExceptionParser.getCriticalExceptionOrNull(result);
        if (exception != null) {
            callback.onError(exception);
            return;
        }
        if(result.getHttpStatus() == HttpURLConnection.HTTP_OK) {
            callback.onSuccess(null);
        } else if(result.getHttpStatus() == HttpURLConnection.HTTP_INTERNAL_ERROR && isNotActivated(result)) {
            callback.onError(AuthenticationException.create(AuthenticationException.ErrorType.NOT_ACTIVATED));
        } else if(result.getHttpStatus() == HttpURLConnection.HTTP_INTERNAL_ERROR && containsText(result.getCompleteServerFaultString(), "LOCKED_ACCOUNT")) {
            callback.onError(AuthenticationException.create(AuthenticationException.ErrorType.ACCOUNT_LOCKED));
        } else if(result.getHttpStatus() == HttpURLConnection.HTTP_INTERNAL_ERROR && containsText(result.getCompleteServerFaultString(), "AUTHENTICATION_FAILED")) {
            callback.onError(AuthenticationException.create(AuthenticationException.ErrorType.CREDENTIALS_INVALID));
        } else if(result.getHttpStatus() == HttpURLConnection.HTTP_INTERNAL_ERROR && containsText(result.getCompleteServerFaultString(), "locked")) {
            callback.onError(AuthenticationException.create(AuthenticationException.ErrorType.ACCOUNT_LOCKED));
        } else {
            callback.onError(AuthenticationException.create(AuthenticationException.ErrorType.UNKNOWN));
        }
    }

    // True when the full fault string contains "UNACTIVATED_ACCOUNT", or when the soap fault
    // matches the not-activated regex from VpServerFault.
    public final boolean isNotActivated(final ServiceResult result) {
        return
            containsText(result.getCompleteServerFaultString(), "UNACTIVATED_ACCOUNT")
            || (result.getSoapFault() != null && VpServerFault.getNotActivatedRegex().containsMatchIn(result.getSoapFault()));
    }

    // Null-safe, case-sensitive substring test. A null text returns false instead of throwing.
    public final boolean containsText(final String textToCheck, final String textContained) {
        return textToCheck != null && textToCheck.contains(textContained);
    }

    @Override
    public Single<de.raldetec.sdk.RegistrationResponse> registerUser(RegistrationData data) {
        if (isLoggedIn()) {
            logout(null);
        }
        return Single.create(emitter -> registerUserAsync(data, emitter));
    }

    // Registration waits for the start-up gate and a fresh shops retailer-country list, because
    // the birthday metadata needs a retailer country id.
    public final void registerUserAsync(RegistrationData data, SingleEmitter<de.raldetec.sdk.RegistrationResponse> emitter) {
        whenShopsReady(result -> handleRegistrationCountry(emitter, data, result));
    }

    // Takes the id of the first offer-finder country whose name equals primaryRetailerName, and
    // keeps 0 when none matches. It then builds the user from RegistrationData and sends the
    // registration with optional birthday metadata.
    public final void handleRegistrationCountry(SingleEmitter<de.raldetec.sdk.RegistrationResponse> emitter, RegistrationData data, ServiceResult result) {
        Exception exception = VPExceptionParser.getExceptionOrNull(result);
        if (exception != null) {
            logExceptionResult(result, exception, "getShopsSubscribedRetailerCountries");
            emitter.onError(exception);
            return;
        }

        int retailerCountryId = 0;
        for (final OfferFinderRetailerCountry country : (OfferFinderRetailerCountries)result.getResult()) {
            if (TextUtils.equals(country.getRetailerName(), primaryRetailerName)) {
                retailerCountryId = country.getId();
                break;
            }
        }

        final com.dratarel.wsmodule.models.User user = new com.dratarel.wsmodule.models.User();

        // MADAM maps to WOMAN and MISTER to MAN. Any other value, including null, also becomes
        // WOMAN, with a Crashlytics log entry.
        if (data.getSalutation() == Salutation.MADAM) {
            user.setTitle(Title.WOMAN);
        } else if (data.getSalutation() == Salutation.MISTER) {
            user.setTitle(Title.MAN);
        } else {
            user.setTitle(Title.WOMAN);
            FirebaseCrashlytics.getInstance().log("VpSdk: Salutation is null");
        }
        user.setEmail(data.getEmail());
        user.setPassword(data.getPassword());
        user.setFirstName(data.getFirstName());
        user.setLastName(data.getLastName());
        final Options options;
        // Options are sent only when a birthday is present. The birthday is stored as one BIRTHDAY
        // metadata element, formatted by DateUtil and tied to the retailer country id found above.
        if (data.getBirthday() != null) {
            options = new Options();
            final UserInformation userInformation = new UserInformation();
            MetaDataElements metaDataElements = new MetaDataElements();
            metaDataElements.add(new MetaDataElement(retailerCountryId, USER_METADATA.BIRTHDAY.name(), DateUtil.Companion.formatDateForVP(data.getBirthday())));
            userInformation.setMetaDataElements(metaDataElements);
            options.setUserInformation(userInformation);
        } else {
            options = null;
        }
        registration.registerUser(user, null, options, registrationResult -> handleRegistrationResult(emitter, registrationResult));
    }

    // Critical exceptions are reported first. A null invalid-input list means success, and the
    // user hash, pass hash and user id are emitted. Otherwise the loop emits an error for the
    // first invalid input only, because of the break.
    public static void handleRegistrationResult(@NonNull SingleEmitter<de.raldetec.sdk.RegistrationResponse> emitter, ServiceResult result) {
        Exception exception = VPExceptionParser.getCriticalExceptionOrNull(result);
        if (exception != null) {
            emitter.onError(exception);
            return;
        }

        final RegistrationResponse serviceResult = (RegistrationResponse)result.getResult();
        if (serviceResult == null) {
            return;
        }
        List<InvalidInput> invalidInputSet = serviceResult.getInvalidInputItems();
        if(invalidInputSet == null) {
            final MobileRegistration mobileRegistration = serviceResult.getMobileRegistration();
            emitter.onSuccess(new de.raldetec.sdk.RegistrationResponse(mobileRegistration.getUserHash(), mobileRegistration.getPassHash(), mobileRegistration.getUserId()));
        } else {
            for (final InvalidInput invalidInput : invalidInputSet) {
                emitter.onError(toAuthenticationException(invalidInput));
                break;
            }
        }
    }

    // Only the key "user.email" has specific mappings: NONUNIQUE becomes EMAIL_IN_USE and INVALID
    // becomes EMAIL_BLOCKED. Every other key or type combination is logged and becomes
    // UNKNOWN_REGISTRATION_ERROR.
    public static AuthenticationException toAuthenticationException(final InvalidInput invalidInput) {
        if ("user.email".equals(invalidInput.getKey())) {
            if (invalidInput.getType() == InvalidInputError.NONUNIQUE) {
                return AuthenticationException.create(AuthenticationException.ErrorType.EMAIL_IN_USE);
            } else if (invalidInput.getType() == InvalidInputError.INVALID) {
                return AuthenticationException.create(AuthenticationException.ErrorType.EMAIL_BLOCKED);
            }
        }
        final String message = "unknown registration error type " + invalidInput.getType() + " for input key " + invalidInput.getKey();
        LogUtil.logError(VpSdk.class, null, new IllegalArgumentException(message), null);
        return AuthenticationException.create(AuthenticationException.ErrorType.UNKNOWN_REGISTRATION_ERROR);
    }

    @Override
    public void getMobileDevicesForRegisteredUser(@NonNull String username, @NonNull String password, @NonNull final Callback<List<Device>> callback) {
        registration.getMobileDevicesForRegisteredUser(username, password,
                toResponse(callback, (Lists.Function<MobileDevices, List>) mobileDevices -> VpSdk.toDevices(mobileDevices)));
    }

    // Keeps only each mobile device's id, in the order given. The raw List return type matches the
    // cast in the converter lambda.
    public static List toDevices(MobileDevices mobileDevices) {
        final List<Device> devices = new ArrayList<>();
        for (final MobileDevice mobileDevice : mobileDevices) {
            devices.add(new Device(mobileDevice.getId()));
        }
        return devices;
    }

    @Override
    public Observable<GiftCertificate> getGiftCertificate(final int giftCertificateId, final int retailerCountryId, final int shopId, final Collection<Integer> partnerShopIds) {
        final RetailerShop filiale = ValuephoneDataUtil.toRetailerShop(shopId);

        final RetailerShopIds filialen = new RetailerShopIds();
        filialen.addAll(partnerShopIds);
        if(!filialen.contains(shopId)) {
            filialen.add(shopId);
        }

        return Observable.create(emitter -> fetchGiftCertificateAsync(giftCertificateId, filiale, retailerCountryId, filialen, shopId, emitter));
    }

    @Override
    public void getChangeDataUrl(@NonNull Callback<Uri> callback) {
        registration.getChangeDataUrl(toResponse(callback, (Lists.Function<String, Uri>) Uri::parse));
    }

    @Override
    public void getDeutschlandCard(@NonNull final Callback<DeutschlandCard> callback) {
        resultSubject = BehaviorSubject.create();
        whenReady(result -> handleDeutschlandCardResult(callback, result));
    }

    // Looks only at the first loyalty retailer country. It scans all of its bonus programs for the
    // card program id, and a later match replaces an earlier one. A missing program or a missing
    // customer card is reported as success with an empty DeutschlandCard. Otherwise that card's
    // points are fetched.
    public final void handleDeutschlandCardResult(@NonNull final Callback<DeutschlandCard> callback, ServiceResult result) {
        final LoyaltyRetailerCountries retailerCountries = (LoyaltyRetailerCountries)result.getResult();
        if (VPExceptionParser.hasError(callback, result)) {
            return;
        }

        final LoyaltyRetailerCountry country = Lists.first(retailerCountries);
        if (country == null) {
            callback.onError(new NetworkException(result.getHttpStatus(), result.getSoapFault()));
            return;
        }

        BonusProgram deutschlandCardProgram = null;
        for(final BonusProgram program : country.getBonusPrograms()) {
            if(program.getId() == DeutschlandCard.DEUTSCHLAND_CARD_ID) {
                deutschlandCardProgram = program;
            }
        }
        if(deutschlandCardProgram == null) {
            callback.onSuccess(new DeutschlandCard());
            return;
        }

        final LoyaltyCard card = deutschlandCardProgram.getCustomerLoyaltyCard();
        if(card == null) {
            callback.onSuccess(new DeutschlandCard());
            return;
        }

        loyalty.getPoints(card.getId(), pointsResult -> handleDeutschlandCardPoints(callback, card, pointsResult));
    }

    // Combines the card id captured from the previous step with the fetched points total.
    public static void handleDeutschlandCardPoints(@NonNull final Callback<DeutschlandCard> callback, final LoyaltyCard card, final ServiceResult result) {
        if (VPExceptionParser.hasError(callback, result)) {
            return;
        }

        final Points resultPoint = (Points)result.getResult();
        final int points = resultPoint.getPoints();
        callback.onSuccess(new DeutschlandCard(card.getId(), points));
    }

    @Override
    public Single<Integer> registerDeutschlandCard(final String cardNumber, final String zip, final LocalDate birthday) {
        final Date date = Date.from(birthday.atStartOfDay(ZoneId.systemDefault()).toInstant());

        final LoyaltyCardRegistration loyaltyCardRegistration = new LoyaltyCardRegistration();
        loyaltyCardRegistration.setBirthday(date);
        loyaltyCardRegistration.setCardNumber(cardNumber);
        loyaltyCardRegistration.setZipCode(zip);
        loyaltyCardRegistration.setCountryAlpha2(COUNTRYCODE);
        loyaltyCardRegistration.setLoyaltyProvider(LoyaltyProvider.GERMANY_CARD);

        // Deferred: the card registration request is sent only on subscription.
        return Single.create(emitter -> registerCard(loyaltyCardRegistration, emitter));
    }

    public final void registerCard(final LoyaltyCardRegistration loyaltyCardRegistration, SingleEmitter<Integer> emitter) {
        loyalty.registerCustomerLoyaltyCard(loyaltyCardRegistration, result -> handleRegisterCardResult(emitter, result));
    }

    // On failure, the message is parsed for an error code and an error message. Example: "fault
    // [errorCode = 42, errorMessage = Card invalid]" yields code 42 and message "Card invalid". A
    // non-numeric code gives 0. A message without that shape but containing the alias text gets
    // the fixed code 999 with the raw message. Any other failure is passed on unchanged. On
    // success, the result is emitted as an Integer.
    public final void handleRegisterCardResult(SingleEmitter<Integer> emitter, ServiceResult result) {
        final Throwable reason = VPExceptionParser.getExceptionOrNull(result);
        if (reason != null) {
            // matches() requires the whole message to fit. The first group stops at the first
            // comma, and the second stops at the first ']'.
            final Pattern pattern = Pattern.compile(".*\\[errorCode = ([^,]*).*errorMessage = ([^]]*).*");
            if (reason.getMessage() != null) {
                final Matcher matcher = pattern.matcher(reason.getMessage());
                if (matcher.matches()) {
                    final String code = matcher.group(1);
                    final String errorMessage = matcher.group(2);
                    int errorCode = 0;
                    if (code != null) {
                        try {
                            errorCode = Integer.parseInt(code);
                        } catch (NumberFormatException ignored) {
                            // keep default value 0 to indicate error
                        }
                    }
                    emitter.onError(new DeutschlandCardApiException(errorCode, errorMessage == null ? "" : errorMessage));
                } else if (containsText(reason.getMessage(), "There is already the same alias assigned")) {
                    emitter.onError(new DeutschlandCardApiException(999, reason.getMessage()));
                } else {
                    emitter.onError(reason);
                }
            } else {
                emitter.onError(reason);
            }
        } else {
            emitter.onSuccess((Integer)result.getResult());
        }
    }

    @Override
    public void deregisterDeutschlandCard(final int cardId, @NonNull final Callback<Void> callback) {

        // The country code and card id identify the card. Success carries no value.
        loyalty.deregisterCustomerLoyaltyCard(COUNTRYCODE, cardId, toResponse(callback, (Lists.Function<Void, Void>) o -> VpSdk.discardVoidDeregistration(o)));
    }

    public static Void discardVoidDeregistration(Void ignore) {
        return null;
    }

    @Override
    public void getUser(@NonNull final Callback<UserData> callback) {
        payment.getRegistrationOptions(toResponse(callback, Converters.USER_DATA));
    }

    @Override
    public void getPaymentServices(@NonNull final Callback<PaymentPartnerships> callback) {
        payment.getAllPaymentPartnerships(-1, -1, result -> handlePaymentServices(callback, result));
    }

    // A non-OK answer whose soap fault contains "Access for client = SERVER_MOBILE" is treated as
    // logged out. Any other non-OK answer becomes a NetworkException with the fault text. An OK
    // answer is passed through uncast beyond PaymentPartnerships.
    public final void handlePaymentServices(@NonNull Callback<PaymentPartnerships> callback, ServiceResult result) {
        if(result.getHttpStatus() != HttpURLConnection.HTTP_OK) {
            final String error = result.getSoapFault();
            final Exception exception;
            if(!TextUtils.isEmpty(error) && containsText(error, "Access for client = SERVER_MOBILE")) {
                exception = new AuthenticationException(AuthenticationException.ErrorType.LOGGED_OUT);
            } else {
                exception = new NetworkException(result.getHttpStatus(), error);
            }
            if (VPExceptionParser.hasError(callback, result, exception)) {
                return;
            }
        } else {
            final PaymentPartnerships partnerShips = (PaymentPartnerships)result.getResult();
            callback.onSuccess(partnerShips);
        }
    }

    @Override
    public void loginPayment(final int retailerCountryId, final PaymentProviderTender providerTender, final String pin, @NonNull final Callback<ShoppingToken> callback) {
        final RetailerShop retailerShop = ValuephoneDataUtil.toRetailerShop(retailerCountryId);
        payment.requestShoppingToken(retailerShop, providerTender, pin, result -> handlePaymentToken(callback, result));
    }

    @Override
    public void getPaymentSettings(@NonNull final Callback<PaymentSettings> callback) {
        payment.getPaymentSettings(result -> handlePaymentSettings(callback, result));
    }

    public static void handlePaymentSettings(@NonNull final Callback<PaymentSettings> callback, final ServiceResult result) {
        if (VPExceptionParser.hasError(callback, result)) {
            return;
        }

        callback.onSuccess((PaymentSettings)result.getResult());
    }

    @Override
    public Completable checkPaymentPin(String pin) {
        return Completable.create(emitter -> checkPin(pin, emitter));
    }

    public final void checkPin(String pin, CompletableEmitter emitter) {
        payment.checkPaymentPIN(pin, result -> completeFromResult(emitter, result));
    }

    // Any exception the parser finds fails the Completable. There is no separate critical-error
    // pass.
    public static void completeFromResult(CompletableEmitter emitter, ServiceResult serviceResult) {
        Exception exception = VPExceptionParser.getExceptionOrNull(serviceResult);
        if (exception != null) {
            emitter.onError(exception);
        } else {
            emitter.onComplete();
        }
    }

    @Override
    public void setPaymentPin(String pin, @NonNull Callback<PaymentSettings> callback) {
        payment.setPaymentPIN(pin, result -> handlePaymentPinSet(callback, result));
    }

    public static void handlePaymentPinSet(@NonNull Callback<PaymentSettings> callback, final ServiceResult result) {
        if (VPExceptionParser.hasError(callback, result)) {
            return;
        }

        callback.onSuccess((PaymentSettings)result.getResult());
    }

    @Override
    public void getPaymentRegistrations(@NonNull final Callback<PaymentProviderTenderRegistrations> callback) {
        payment.getAllRegisteredPaymentProviderTenders(-1, -1, result -> handlePaymentRegistrations(callback, result));
    }

    public static void handlePaymentRegistrations(@NonNull Callback<PaymentProviderTenderRegistrations> callback, final ServiceResult result) {
        if (VPExceptionParser.hasError(callback, result)) {
            return;
        }

        final PaymentProviderTenderRegistrations providerTenderRegistrations = (PaymentProviderTenderRegistrations)result.getResult();
        callback.onSuccess(providerTenderRegistrations);
    }

    @Override
    public void signupPayment(@NonNull final PaymentProviderTenderRegistration data, @NonNull final Callback<PaymentProviderTenderRegistration> callback) {
        payment.registerPaymentProviderTender(data, COUNTRYCODE, "de", result -> handleSignupPayment(callback, result));
    }

    public static void handleSignupPayment(@NonNull Callback<PaymentProviderTenderRegistration> callback, ServiceResult result) {
        if (VPExceptionParser.hasError(callback, result)) {
            return;
        }

        final PaymentProviderTenderRegistration retailerShops = (PaymentProviderTenderRegistration)result.getResult();
        callback.onSuccess(retailerShops);
    }

    @Override
    public void deregisterPayment(@NonNull PaymentProviderTender paymentProviderTender, @NonNull Callback<PaymentProviderTenderDeregistrationResponse> callback) {
        payment.deregisterPaymentProviderTender(paymentProviderTender, COUNTRYCODE, "de", result -> handleDeregistrationResponse(callback, result));
    }

    @Override
    public void getPaymentConditionsUrl(PaymentProvider provider, int backendId, @NonNull Callback<String> callback) {
        payment.getConditionsUrl(provider, backendId, COUNTRYCODE, result -> handleConditionsUrl(callback, result));
    }

    @Override
    public void getPaymentPolicyUrl(PaymentProvider provider, int backendId, @NonNull Callback<String> callback) {
        payment.getPolicyUrl(provider, backendId, COUNTRYCODE, result -> handlePolicyUrl(callback, result));
    }

    // Reports the returned string unchanged, including an empty one, unlike the Uri-producing URL
    // handlers.
    public static void handlePolicyUrl(@NonNull Callback<String> callback, ServiceResult result) {
        if (VPExceptionParser.hasError(callback, result)) {
            return;
        }

        final String conditionsUrl = (String)result.getResult();
        callback.onSuccess(conditionsUrl);
    }

    public static void handleConditionsUrl(@NonNull Callback<String> callback, ServiceResult result) {
        if (VPExceptionParser.hasError(callback, result)) {
            return;
        }

        final String conditionsUrl = (String)result.getResult();
        callback.onSuccess(conditionsUrl);
    }

    @Override
    public void resolveImageUri(final int imageId, final int width, final int height, @NonNull final Callback<Uri> callback) {
        images.getImageUrl(imageId, ImagePoolType.RETAILER_SHOP, width, height, 0.85f, false,
                toResponse(callback, (Lists.Function<String, Uri>) Uri::parse));
    }

    @Override
    public void getCardId(@NonNull final Callback<Integer> callback) {
        whenReady(result -> handleCardId(callback, result));
    }

    // Reports the matching country's default customer loyalty card id, which may itself be null.
    // When no country matches either retailer name, it reports NoRetailerFoundException.
    public final void handleCardId(@NonNull Callback<Integer> callback, ServiceResult result) {
        if (VPExceptionParser.hasError(callback, result)) {
            return;
        }

        final LoyaltyRetailerCountry country = findRaldetecCountry(result);
        if (country != null) {
            callback.onSuccess(country.getDefaultCustomerLoyaltyCardIdForRetailerCountry());
        } else {
            callback.onError(new NoRetailerFoundException());
        }
    }

    @Override
    public Single<GiftCertificate> loadActivationCodeGiftCertificate(String code, Shop shop, List<Integer> shopIds) {
        return Single.create(emitter -> fetchActivationCodeGiftCertificate(shop, shopIds, code, emitter));
    }

    // Builds the same shop list as fetchActivationCodeCoupon: the main shop, then every extra id,
    // duplicates included.
    public final void fetchActivationCodeGiftCertificate(Shop shop, List<Integer> shopIds, String activationCode, SingleEmitter<GiftCertificate> emitter) {
        final RetailerShop filiale = new RetailerShop();
        filiale.setId(shop.getId());

        final RetailerShops retailerShops = new RetailerShops();
        retailerShops.add(filiale);

        if(shopIds != null && shopIds.size() > 0) {
            for (final int shopId : shopIds) {
                final RetailerShop additionalShop = new RetailerShop();
                additionalShop.setId(shopId);
                retailerShops.add(additionalShop);
            }
        }

        loyalty.viewGiftCertificateByActivationCode(filiale, activationCode, retailerShops, result -> handleActivationCodeGiftCertificate(emitter, result));
    }

    public final void handleActivationCodeGiftCertificate(SingleEmitter<GiftCertificate> emitter, ServiceResult result) {
        Exception error = VPExceptionParser.getExceptionOrNull(result);
        if (error != null) {
            logExceptionResult(result, error, "loadActivationCodeGiftCertificate");
            emitter.onError(error);
            return;
        }
        final GiftCertificate giftCertificate = Converters.GIFTCERTIFICATE.apply((com.dratarel.wsmodule.models.GiftCertificate) result.getResult());
        emitter.onSuccess(giftCertificate);
    }

    @Override
    public Single<ActivationCodeVerification> verifyActivationCode(String code) {
        return fetchRetailerCountryId().flatMap(id -> verifyActivationCodeAsync(code, id));
    }

    @Override
    public Single<Integer> getShopsRetailerCountryId() {
        return Single.create(this::fetchShopsRetailerCountryId);
    }

    public final void fetchShopsRetailerCountryId(SingleEmitter<Integer> emitter) {
        whenShopsReady(result -> handleOfferFinderCountry(emitter, result));
    }

    @NonNull
    @Override
    public Single<GiftCertificate> activateCodeForGiftCertificate(@NonNull String activationCode, int activationRequestCounter, @NonNull Shop shop, @NonNull List<Shop> shops) {
        // Deferred until subscription. The code, counter and shops reach activateGiftCertificate
        // unchanged.
        return Single.create(emitter -> activateGiftCertificate(shop, shops, activationCode, activationRequestCounter, emitter));
    }

    // The cast comes before the error check, but a failed answer is still reported through the
    // parser before the value is used. A null country list is logged to Crashlytics and becomes a
    // NetworkException. An empty list, or a first country without an id, also becomes a
    // NetworkException.
    public final void handleOfferFinderCountry(SingleEmitter<Integer> emitter, ServiceResult result) {
        final OfferFinderRetailerCountries retailerCountry = (OfferFinderRetailerCountries) result.getResult();
        Exception exception = VPExceptionParser.getExceptionOrNull(result);
        if (exception != null) {
            logExceptionResult(result, exception, "getShopsSubscribedRetailerCountries");
            emitter.onError(exception);
            return;
        }
        if(retailerCountry == null) {
            FirebaseCrashlytics.getInstance().log("VpSdk: getShopsSubscribedRetailerCountries result is null");
            emitter.onError(new NetworkException(result.getHttpStatus(), result.getSoapFault()));
            return;
        }

        // Copies the countries into an ArrayList so that Lists.first works on a plain List.
        final List<OfferFinderRetailerCountry> transform = new ArrayList<>(retailerCountry);
        final OfferFinderRetailerCountry first = Lists.first(transform);
        if (first != null && first.getId() != null) {
            emitter.onSuccess(first.getId());
        } else {
            emitter.onError(new NetworkException(result.getHttpStatus(), result.getSoapFault()));
        }
    }

    @Override
    public void notifyAppStart(@NonNull Callback<Void> callback) {
        statistics.notifyAppStart(result -> handleAppStart(callback, result));
    }

    public final void handleAppStart(@NonNull Callback<Void> callback, ServiceResult result) {
        // The gate is opened before the outcome is checked, so waiting work runs even when the
        // app-start call failed. Because onComplete comes before the callback, code run from the
        // callback sees hasComplete as true. On a second call, the subject is already complete and
        // ignores both signals.
        readySubject.onNext(true);
        readySubject.onComplete();

        if (!VPExceptionParser.hasError(callback, result)) {
            callback.onSuccess(null);
        }
    }

    @Override
    public void clearCache() {
        ApplicationInfo.cleanSDKCache(context);
    }

    @Override
    public Single<List<News>> getNews(List<Integer> shopIds, NewsType newsType, int offset, int limit) {
        final RetailerShopIds retailerShopIds = new RetailerShopIds();
        retailerShopIds.addAll(shopIds);
        return Single.create(emitter -> fetchNews(retailerShopIds, offset, limit, shopIds, newsType, emitter));
    }

    public final void fetchNews(RetailerShopIds retailerShopIds, int offset, int limit, List<Integer> shopIds, NewsType newsType, SingleEmitter<List<News>> emitter) {
        customerInformation.getNewsletters(retailerShopIds, offset, limit, result -> handleNewsletters(shopIds, emitter, newsType, result));
    }

    // Logs failures under the first shop id. On success it keeps only newsletters whose subtitle
    // equals the NewsType value and converts them. A null or empty answer yields an empty list
    // rather than an error.
    public final void handleNewsletters(List<Integer> shopIds, SingleEmitter<List<News>> emitter, NewsType newsType, ServiceResult result) {
        Exception exception = VPExceptionParser.getExceptionOrNull(result);
        if (exception != null) {
            logExceptionResultWithId(result, exception, "getNews", shopIds.get(0));
            emitter.onError(exception);
            return;
        }
        List<News> news = new ArrayList<>();
        Newsletters newsletters = (Newsletters) result.getResult();
        if (newsletters != null && newsletters.size() > 0) {
            news = Konverters.newsletter(Lists.filter((List<Newsletter>) result.getResult(), newsletter -> matchesNewsType(newsType, newsletter)));
        }
        emitter.onSuccess(news);
    }

    // A newsletter without a subtitle never matches. Matching is exact and case-sensitive.
    public static Boolean matchesNewsType(NewsType news, Newsletter newsletter) {
        return newsletter.getSubtitle() != null && newsletter.getSubtitle().equals(news.getValue());
    }

    @Override
    public Single<NewsDetails> getNewsDetails(int id) {
        return Single.create(emitter -> fetchNewsDetails(id, emitter));
    }

    public final void fetchNewsDetails(int id, SingleEmitter<NewsDetails> emitter) {
        // The Boolean.FALSE argument is passed unchanged. The answer is converted with
        // NEWSLETTER_DETAIL.
        customerInformation.getNewsletter(id, Boolean.FALSE, result -> handleNewsDetails(emitter, result));
    }

    // Logs with "-" as the id, then errors, or emits the converted newsletter detail.
    public final void handleNewsDetails(SingleEmitter<NewsDetails> emitter, ServiceResult result) {
        Exception exception = VPExceptionParser.getExceptionOrNull(result);
        if (exception != null) {
            logExceptionResult(result, exception, "getNewsDetails");
            emitter.onError(exception);
            return;
        }
        final Newsletter newsletter = (Newsletter) result.getResult();
        emitter.onSuccess(Converters.NEWSLETTER_DETAIL.apply(newsletter));
    }

    // Critical exceptions come first. HTTP 200 yields a LoginStatus with every device id, or an
    // empty list when none are returned, plus the application registration. Status 0 becomes
    // NetworkException.create(0). For HTTP 500 the soap fault is checked in this order: "Login
    // failed!", "locked", "activated", "java.lang.IllegalStateException". A fault with both
    // "locked" and "activated" therefore maps to ACCOUNT_LOCKED.
    public final void handleLoginResponse(ServiceResult result, Callback callback) {
        Exception exception = VPExceptionParser.getCriticalExceptionOrNull(result);
        if (exception != null) {
            callback.onError(exception);
            return;
        }
        if(result.getHttpStatus() == HttpURLConnection.HTTP_OK) {
            final List<Device> devices = new ArrayList<>();

            if(((LoginResponse)result.getResult()).getMobileDevices() != null) {
                for (MobileDevice mobileDevice : ((LoginResponse) result.getResult()).getMobileDevices()) {
                    devices.add(new Device(mobileDevice.getId()));
                }
            }
            final MobileApplicationRegistration mobileApplicationRegistration = ((LoginResponse)result.getResult()).getMobileApplicationRegistration();
            callback.onSuccess(new LoginStatus(devices, mobileApplicationRegistration));
        } else if(result.getHttpStatus() == 0) {
            callback.onError(NetworkException.create(0));
        } else if (result.getHttpStatus() == HttpURLConnection.HTTP_INTERNAL_ERROR && containsText(result.getSoapFault(), "Login failed!")) {
            callback.onError(AuthenticationException.create(AuthenticationException.ErrorType.CREDENTIALS_INVALID));
        } else if (result.getHttpStatus() == HttpURLConnection.HTTP_INTERNAL_ERROR && containsText(result.getSoapFault(), "locked")) {
            callback.onError(AuthenticationException.create(AuthenticationException.ErrorType.ACCOUNT_LOCKED));
        } else if (result.getHttpStatus() == HttpURLConnection.HTTP_INTERNAL_ERROR && containsText(result.getSoapFault(), "activated")) {
            callback.onError(AuthenticationException.create(AuthenticationException.ErrorType.NOT_ACTIVATED));
        } else if (result.getHttpStatus() == HttpURLConnection.HTTP_INTERNAL_ERROR && containsText(result.getSoapFault(), "java.lang.IllegalStateException")) {
            callback.onError(AuthenticationException.create(AuthenticationException.ErrorType.UNKNOWN_REGISTRATION_ERROR));
        } else {
            final String errorMessage = String.format(Locale.ENGLISH, "unknown login response with status %d and soapFault '%s'", result.getHttpStatus(), result.getSoapFault());
            LogUtil.logError(VpSdk.class, null, new IllegalArgumentException(errorMessage), null);
        }
    }

    // Logging helper for operations without an id. It passes "-" in the id position.
    public final void logExceptionResult(ServiceResult result, Exception error, String operation) {
        VPExceptionParser.handleExceptionLogging(result, error, operation, "-");
    }

    // Logging helper that records the id as its decimal string.
    public final void logExceptionResultWithId(ServiceResult result, Exception error, String operation, int id) {
        VPExceptionParser.handleExceptionLogging(result, error, operation, String.valueOf(id));
    }

    // Emits the id of the first loyalty retailer country whose name equals either retailer name,
    // checked in list order. When no country matches, it reports a NetworkException with the
    // answer's status and fault.
    public final void handleLoyaltyCountry(@NonNull SingleEmitter<Integer> emitter, ServiceResult result) {
        final LoyaltyRetailerCountries retailerCountry = (LoyaltyRetailerCountries) result.getResult();
        Exception exception = VPExceptionParser.getExceptionOrNull(result);
        if (exception != null) {
            logExceptionResult(result, exception, "getLoyaltySubscribedRetailerCountry");
            emitter.onError(exception);
            return;
        }
        for (final LoyaltyRetailerCountry country : retailerCountry) {
            final String retailerName = country.getRetailerName();
            if (TextUtils.equals(retailerName, primaryRetailerName) || TextUtils.equals(retailerName, secondaryRetailerName)) {
                emitter.onSuccess(country.getId());
                return;
            }
        }
        emitter.onError(new NetworkException(result.getHttpStatus(), result.getSoapFault()));
    }

    // subscribeOn(io) moves the subscription work, meaning whenReady and any loyalty country
    // request it starts, onto the io scheduler. Downstream operators may then run on that thread
    // too.
    public final Single<Integer> fetchRetailerCountryId() {
        return Single.create((SingleOnSubscribe<Integer>) this::loadLoyaltyCountry)
                .subscribeOn(Schedulers.io());
    }

    // Shares the cached loyalty country answer through whenReady, so repeated verifications do not
    // request the countries again.
    public final void loadLoyaltyCountry(@NonNull SingleEmitter<Integer> emitter) {
        whenReady(result -> handleLoyaltyCountry(emitter, result));
    }

    // Returned from flatMap, so the usage request starts only after the country id has been
    // emitted.
    public final SingleSource<ActivationCodeVerification> verifyActivationCodeAsync(String code, Integer id) {
        return Single.create(emitter -> fetchActivationUsage(id, code, emitter));
    }

    // The code is passed to the handler as well, so the verification result can carry it back.
    public final void fetchActivationUsage(Integer id, String code, SingleEmitter<ActivationCodeVerification> emitter) {
        loyalty.requestActivationCodeUsage(id, code, result -> handleActivationCodeVerification(emitter, code, result));
    }

    // The cast runs before the error check. On success, the result's object type and creation
    // token are wrapped together with the original code.
    public final void handleActivationCodeVerification(SingleEmitter<ActivationCodeVerification> emitter, String code, ServiceResult serviceResult) {
        final ActivationCodeUsageResponse usageResponse = (ActivationCodeUsageResponse) serviceResult.getResult();
        Exception exception = VPExceptionParser.getExceptionOrNull(serviceResult);
        if (exception != null) {
            logExceptionResult(serviceResult, exception, "verifyActivationCode");
            emitter.onError(exception);
        } else {
            emitter.onSuccess(new ActivationCodeVerification(code, usageResponse.getObjectType(), usageResponse.getObjectCreationToken()));
        }
    }

    // Returns the first loyalty retailer country named with either retailer name, or null when
    // none matches. The raw Iterable cast lets Kotlin's firstOrNull run over the result object.
    public final LoyaltyRetailerCountry findRaldetecCountry(ServiceResult result) {
        final List<String> retailerNames = Arrays.asList(
                primaryRetailerName,
                secondaryRetailerName
        );
        return (LoyaltyRetailerCountry) CollectionsKt.firstOrNull((Iterable) result.getResult(),
                (Function1<LoyaltyRetailerCountry, Boolean>) country -> containsRetailerName(retailerNames, country));
    }

    // Exact list membership test, so names differing only in case do not match.
    public static Boolean containsRetailerName(List<String> retailerNames, LoyaltyRetailerCountry country) {
        return retailerNames.contains(country.getRetailerName());
    }

    // Once the gate has completed, the work runs at once through notifyWhenReady. Before that, it
    // waits for the gate's single value. Either way, the answer may come from the resultSubject
    // cache.
    public final void whenReady(final Response response) {
        if(readySubject.hasComplete()) {
            notifyWhenReady(response);
        } else {
            // firstElement fires once, when handleAppStart pushes true. The returned Disposable is
            // not kept, so a pending wait cannot be cancelled.
            readySubject.firstElement().subscribe(ready -> onReadyRespond(response, ready));
        }
    }

    // The gate value is ignored; its arrival is the only signal needed.
    public final void onReadyRespond(final Response response, Boolean ready) {
        notifyWhenReady(response);
    }

    // Unlike whenReady, this path caches nothing. Every call sends a new shops
    // getSubscribedRetailerCountries request once the gate is open.
    public final void whenShopsReady(final Response response) {
        if(readySubject.hasComplete()) {
            shops.getSubscribedRetailerCountries(COUNTRYCODE, response);
        } else {
            readySubject.firstElement().subscribe(ready -> fetchShopsRetailerCountries(response, ready));
        }
    }

    // Runs when the gate opens and ignores the value, as onReadyRespond does.
    public final void fetchShopsRetailerCountries(Response response, Boolean ready) {
        shops.getSubscribedRetailerCountries(COUNTRYCODE, response);
    }

    // The first successful loyalty retailer-country answer is kept in resultSubject and handed to
    // every later caller; error results are not kept. Only getDeutschlandCard swaps in a
    // fresh subject and so forces a new request. The lock covers the check and the sending of the
    // request, not the answer, so callers arriving before the first answer each send their own
    // request.
    public final synchronized void notifyWhenReady(final Response response) {
        // hasValue is false for a fresh subject, including right after getDeutschlandCard swaps
        // one in, so that call always sends a request.
        if(resultSubject.hasValue()) {
            response.onFinished(resultSubject.getValue());
        } else {
            loyalty.getSubscribedRetailerCountries(COUNTRYCODE, result -> handleCachedResult(response, result));
        }
    }

    // Every answer is forwarded to the waiting Response. Only error-free answers are stored, so a
    // failed request is retried by the next caller instead of being served from the cache.
    public final void handleCachedResult(Response response, ServiceResult result) {
        if (VPExceptionParser.getExceptionOrNull(result) == null) {
            resultSubject.onNext(result);
        }
        response.onFinished(result);
    }

    // Critical exceptions come first. Success needs HTTP 200, or a blank fault with any status; a
    // blank fault with a non-OK status is still a NetworkException. With a fault and a non-OK
    // status, "Invalid payment PIN" becomes WRONG_PIN with the fault count from the full fault
    // string, and "RESET" becomes PAYMENT_LOCKED. Examples: 200 with fault text gives success, 500
    // with no fault gives NetworkException(500), and 500 with "Invalid payment PIN" gives
    // PinValidationException.
    public final void handlePaymentToken(@NonNull Callback<ShoppingToken> callback, ServiceResult serviceResult) {
        Exception criticalError = VPExceptionParser.getCriticalExceptionOrNull(serviceResult);
        if (criticalError != null) {
            callback.onError(criticalError);
            return;
        }
        String errorMessage = serviceResult.getSoapFault();
        boolean isErrorMeassageEmpty = TextUtils.isEmpty(errorMessage);
        if (serviceResult.getHttpStatus() == HttpURLConnection.HTTP_OK || isErrorMeassageEmpty) {
            if(isErrorMeassageEmpty && serviceResult.getHttpStatus() != HttpURLConnection.HTTP_OK) {
                callback.onError(new NetworkException(serviceResult.getHttpStatus(), errorMessage));
            } else {
                callback.onSuccess((ShoppingToken) serviceResult.getResult());
            }
        } else {
            if (containsText(errorMessage, "Invalid payment PIN")) {
                final int fails = ResponseUtil.getFaultCount(serviceResult.getCompleteServerFaultString());
                callback.onError(new PinValidationException(AuthenticationException.ErrorType.WRONG_PIN, fails));
            } else if (containsText(errorMessage, "RESET")) {
                callback.onError(AuthenticationException.create(AuthenticationException.ErrorType.PAYMENT_LOCKED));
            } else {
                callback.onError(new NetworkException(serviceResult.getHttpStatus(), errorMessage));
            }
        }
    }

    // Passes the deregistration response through unconverted once hasError reports no error.
    public static void handleDeregistrationResponse(@NonNull Callback<PaymentProviderTenderDeregistrationResponse> callback, ServiceResult result) {
        if (VPExceptionParser.hasError(callback, result)) {
            return;
        }

        final PaymentProviderTenderDeregistrationResponse providerTender = (PaymentProviderTenderDeregistrationResponse)result.getResult();
        callback.onSuccess(providerTender);
    }
}
