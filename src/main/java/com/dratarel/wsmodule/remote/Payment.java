package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.PaymentPossibleCallback;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.models.PaymentProvider;
import com.dratarel.wsmodule.models.PaymentTender;
import com.dratarel.wsmodule.models.mobilepaymentservice.InvalidRegistrationItems;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentPINValidationResponse;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentPartnerships;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderConfirmationResponse;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderDeregistrationResponse;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderRegistration;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderRegistrations;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentSettings;
import com.dratarel.wsmodule.models.mobileshoppingservice.ShoppingToken;
import com.dratarel.wsmodule.models.recipeservice.PaymentProviderTender;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;
import com.dratarel.wsmodule.models.userservice.RegistrationOptions;

/**
 * The Class Payment is a high level facade to the different <b>webservices</b> introduced by this
 * namespace. It handles all issues concerning the payment within VPGLam applications. <br>
 * <br>
 * The payment process within this module consist of several steps:
 * <ol>
 * <li>A payment provider as well as a payment tender has to be chosen.</li>
 * <li>The user has to be informed via an UI about the payment provider's conditions and needs to
 * accept them. Both URLs - for the payment provider's policy as well as for the payment provider's
 * conditions - can be queried via the corresponding method of this class.</li>
 * <li>The user has to be asked for its payment credentials - these depend on the chosen payment
 * tender.</li>
 * <li>The method <code>getPaymentProviderTenderRegistration</code> queries the backend for any
 * extra information that may be needed.</li>
 * <li>The data is then brought together in a <code>PaymentProviderTenderRegistration</code> and
 * send to the backend via <code>preConfirmPaymentProviderTender</code>.</li>
 * <li><code>confirmPaymentProviderTender</code> completes the payment account of a provider's
 * tender registration for the user.</li>
 * </ol>
 * <br>
 * The payment providers handled by the URL lookups of this class are:
 * <ul>
 * <li>DUMMY</li>
 * <li>CONCARDIS</li>
 * <li>TORRORO</li>
 * <li>PAYPAL</li>
 * </ul>
 * MCA tokens are requested with the <code>requestMCACustomerToken</code> methods.
 */
public class Payment {

    /** The user service, used to get the registration options. */
    private UserService userService;

    /** The loyalty service; held by this facade but not called by it. */
    private LoyaltyService loyaltyService;

    /** The url helper is needed to access payment conditions, policy and FAQ URLs. */
    private UrlHelper urlHelper;

    /** The mobile payment service handles PINs, settings and provider tender registrations. */
    private MobilePaymentService mobilePaymentService;

    /** The mobile shopping service is needed for any shopping token related order request. */
    private MobileShoppingService mobileShoppingService;

    /**
     * Instantiates a new instance of the Payment class to connect to all needed webservices.
     * 
     * @param context the context of the android application
     */
    public Payment(Context context) {
        // All five services are built from the same context here. Only the injecting constructor
        // can mix instances. loyaltyService is created even though no method of this facade calls
        // it.
        userService = new UserService(context);
        loyaltyService = new LoyaltyService(context);
        urlHelper = new UrlHelper(context);
        mobilePaymentService = new MobilePaymentService(context);
        mobileShoppingService = new MobileShoppingService(context);
    }

    /**
     * Method to inject all subservices in special cases. Normally - the constructor doing the same
     * things is sufficient - but if you need to inject dummy services, you can do this with this
     * constructor.
     * 
     * @param userService user service to inject
     * @param loyaltyService loyalty service to inject
     * @param urlHelper url service to inject.
     * @param mobilePaymentService payment service to inject.
     * @param mobileShoppingService shopping service to inject.
     */
    public Payment(UserService userService,
                      LoyaltyService loyaltyService,
                      UrlHelper urlHelper,
                      MobilePaymentService mobilePaymentService,
                      MobileShoppingService mobileShoppingService) {

        // The arguments are stored as given, with no null check. A null service fails with a
        // NullPointerException only when a method that delegates to it is called. For example, a
        // null urlHelper breaks only the URL lookups, and PIN and token calls keep working.
        this.userService = userService;
        this.loyaltyService = loyaltyService;
        this.urlHelper = urlHelper;
        this.mobilePaymentService = mobilePaymentService;
        this.mobileShoppingService = mobileShoppingService;
    }

    /**
     * Changes the payment PIN with its old one and a new one. This is only needed if the user
     * alreadys set up a his/her payment PIN before and the user wants this PIN to be changed.
     * 
     * @param oldPin the old PIN
     * @param newPin the new PIN
     * @param onFinished this method is called when done
     */
    public void changePaymentPIN(String oldPin, String newPin, Response<PaymentSettings> onFinished)
    {
        // Both hash arguments are always null here, so this overload sends only the plain old and
        // new PIN. The deprecated five-argument overload is the only way through this facade to
        // send hashes.
        mobilePaymentService.changePaymentPIN(null, null, oldPin, newPin, onFinished);
    }

    /**
     * Changes the payment PIN, passing all four values to the payment service.
     * 
     * @param oldPinHash the old PIN as hash into well defined string representation.
     * @param newPinHash the new PIN as hash
     * @param oldPin the old PIN
     * @param newPin the new PIN
     * @param onFinished this method is called when done
     * @deprecated use {@link #changePaymentPIN(String, String, Response)}
     */
    @Deprecated
    public void changePaymentPIN(String oldPinHash, String newPinHash, String oldPin, String newPin,
            Response<PaymentSettings> onFinished) {
        // All four values are forwarded unchanged, so a caller may send plain PINs, hashes, or
        // both. The facade does not check that the plain and hashed forms belong together.
        mobilePaymentService.changePaymentPIN(oldPinHash, newPinHash, oldPin, newPin, onFinished);
    }

    /**
     * Checks if a previously set up PIN is correct with the payment system.
     * 
     * @param pin the PIN to check - taken dircetly from user entry
     * @param onFinished this method is called when done
     */
    public void checkPaymentPIN(String pin, Response<Void> onFinished) {
        // The PIN is forwarded exactly as entered; this facade does no hashing, trimming or length
        // check.
        mobilePaymentService.checkPaymentPIN(pin, onFinished);
    }

    /**
     * Completes the payment account of a provider's tender registration for the user and the
     * registered parts will be available to use for shopping.
     * 
     * @param providerTender the provider tender to confirm.
     * @param notificationUrl the notification URL for that part of an order or service process.
     * 
     * @param providerPin the PIN the user put in as a payment authorization - if the app is using
     *            the pinhash representation, this is the pin already as hash into well defined
     *            string representation.
     * 
     * @param onFinished this method is called when done
     */
    public void confirmPaymentProviderTender(PaymentProviderTender providerTender,
                                             String notificationUrl,
                                             String providerPin,
                                             Response<PaymentProviderTenderConfirmationResponse> onFinished) {

        // This is the last step of the registration flow described on the class. providerPin may
        // be a plain PIN or a pinhash, and nothing here tells the service which form it received,
        // so the app must stay consistent in one mode.
        mobilePaymentService.confirmPaymentProviderTender(providerTender,
                notificationUrl, providerPin, onFinished);
    }

    /**
     * Deregisters a previously registered provider tender.
     * 
     * @param paymentProviderTender the registered provider tender.
     * @param reference the reference of any provider registration process - may be null.
     * @param pin the PIN to authorize the deregistration of the payment provider tender.
     * @param onFinished this method is called when done
     */
    public void deregisterPaymentProviderTender(PaymentProviderTender paymentProviderTender,
                                                String reference,
                                                String pin,
                                                Response<PaymentProviderTenderDeregistrationResponse> onFinished) {

        // reference is forwarded even when null; the facade adds no check and no default value.
        mobilePaymentService
                .deregisterPaymentProviderTender(paymentProviderTender, reference, pin, onFinished);
    }

    /**
     * Queries all partnerships between the user and actual payment providers - provided by the
     * paging parameters.
     * 
     * @param page the number of the page to get
     * @param pageSize the amount of entries per page
     * @param onFinished this method is called when done
     */
    public void getAllPaymentPartnerships(Integer page,
                                          Integer pageSize,
                                          Response<PaymentPartnerships> onFinished) {

        // page and pageSize are boxed, so null is forwarded unchanged. The first page number and
        // any size limit are decided by the service, not here.
        mobilePaymentService.getAllPaymentPartnerships(page, pageSize, onFinished);
    }

    /**
     * Queries all registered payment provider tenders of the user.
     * 
     * @param page the number of the page to get
     * @param pageSize the amount of entries per page
     * @param onFinished this method is called when done
     */
    public void getAllRegisteredPaymentProviderTenders(Integer page,
                                                       Integer pageSize,
                                                       Response<PaymentProviderTenderRegistrations> onFinished) {

        // Paging values are forwarded as given, null included, exactly as in
        // getAllPaymentPartnerships.
        mobilePaymentService.getAllRegisteredPaymentProviderTenders(page, pageSize, onFinished);
    }

    /**
     * Gets the general payment conditions URL for the given app.
     * 
     * @param applicationId the application id of the app the user is currently using
     * @param locale the locale of the app
     * @param onFinished this method is called when done
     * @deprecated superseded by {@link #getConditionsUrl(PaymentProvider, int, String, Response)}
     */
    @Deprecated
    public void getConditionsUrl(int applicationId, String locale, Response<String> onFinished) {
        // This is the same lookup the provider-aware overload uses for DUMMY, so both overloads
        // yield the same URL for that provider.
        urlHelper.getPaymentConditionsUrl(applicationId, locale, onFinished);
    }

    /**
     * Gets the specific payment conditions URL for the given payment provider, for the given app.
     * Providers without a conditions URL leave the callback uncalled.
     * 
     * @param paymentProvider the payment provider where the payment URL is needed for
     * @param applicationId the application id of the app the user is currently using
     * @param locale the locale of the app
     * @param onFinished this method is called when done
     */
    public void getConditionsUrl(PaymentProvider paymentProvider,
                                 int applicationId,
                                 String locale,
                                 Response<String> onFinished) {

        // A switch on an enum dereferences it, so a null paymentProvider throws a
        // NullPointerException before any lookup starts. Every case must end with break; a
        // fall-through would start a second lookup and call onFinished twice.
        switch (paymentProvider) {
            case DUMMY:
                // DUMMY maps to the general conditions URL rather than a provider-specific one.
                urlHelper.getPaymentConditionsUrl(applicationId, locale, onFinished);
                break;

            case CONCARDIS:
                urlHelper.getPaymentConditionsConcardisUrl(applicationId, locale, onFinished);
                break;

            case TORRORO:
                urlHelper.getPaymentConditionsTorroroUrl(applicationId, locale, onFinished);
                break;

            case PAYPAL:
                urlHelper.getPaymentConditionsPayPalUrl(applicationId, locale, onFinished);
                break;

            // A new PaymentProvider constant reaches this branch until it gets its own case, here
            // and in getPolicyUrl. Callers therefore must not block waiting on the callback.
            default:
                break;
        }
    }

    /**
     * Gets the FAQ url for payment related processes.
     * 
     * @param applicationId the application id
     * @param locale the language of the FAQs
     * @param onFinished this method is called when finished
     */
    public void getFaqUrl(int applicationId, String locale, Response<String> onFinished) {
        urlHelper.getPaymentFaqUrl(applicationId, locale, onFinished);
    }

    /**
     * Gets the payment provider tender registration information for the registration of a provider
     * tender - this depends on the provider and corresponding provider tender.
     * 
     * @param paymentProvider the payment provider of the payment tender.
     * @param paymentTender the payment tender of the payment type.
     * @param applicationId the application id of the app the user is currently using
     * @param key the key of the payment tender that should be used.
     * @param expiry the expiry date of the payment tender that should be used.
     * @param locale the locale of the app
     * @param onFinished this method is called when done
     */
    public void getPaymentProviderTenderRegistration(PaymentProvider paymentProvider,
                                                     PaymentTender paymentTender,
                                                     int applicationId,
                                                     String key,
                                                     String expiry,
                                                     String locale,
                                                     Response<PaymentProviderTenderRegistration> onFinished) {

        // The returned registration is meant to be filled with the user's credentials and passed
        // to preConfirmPaymentProviderTender, registerPaymentProviderTender or
        // validatePaymentProviderTender. key and expiry are forwarded as raw strings, with no
        // format check here.
        mobilePaymentService.getPaymentProviderTenderRegistration(paymentProvider, paymentTender,
                applicationId, key, expiry, locale, onFinished);
    }

    /**
     * Gets the payment settings of the user.
     * 
     * @param onFinished this method is called when done
     */
    public void getPaymentSettings(Response<PaymentSettings> onFinished) {
        mobilePaymentService.getPaymentSettings(onFinished);
    }

    /**
     * Gets the general payment policy URL for the given app.
     * 
     * @param applicationId the application id of the app the user is currently using
     * @param locale the locale of the app
     * @param onFinished this method is called when done
     * @deprecated superseded by {@link #getPolicyUrl(PaymentProvider, int, String, Response)}
     */
    @Deprecated
    public void getPolicyUrl(int applicationId, String locale, Response<String> onFinished) {
        // This is the same lookup the provider-aware overload uses for DUMMY.
        urlHelper.getPaymentPolicyUrl(applicationId, locale, onFinished);
    }

    /**
     * Gets the payment policy URL for the given payment provider, for the given app. Providers
     * without a policy URL leave the callback uncalled.
     * 
     * @param paymentProvider the payment provider where the payment URL is needed for
     * @param applicationId the application id of the app the user is currently using
     * @param locale the locale of the app
     * @param onFinished this method is called when done
     */
    public void getPolicyUrl(PaymentProvider paymentProvider,
                             int applicationId,
                             String locale,
                             Response<String> onFinished) {

        // This follows the same rules as getConditionsUrl: a null provider throws, each case needs
        // its break, and unknown providers leave onFinished uncalled. Keep both switches listing
        // the same providers.
        switch (paymentProvider) {
            case DUMMY:
                urlHelper.getPaymentPolicyUrl(applicationId, locale, onFinished);
                break;

            case CONCARDIS:
                urlHelper.getPaymentPolicyConcardisUrl(applicationId, locale, onFinished);
                break;

            case TORRORO:
                urlHelper.getPaymentPolicyTorroroUrl(applicationId, locale, onFinished);
                break;

            case PAYPAL:
                urlHelper.getPaymentPolicyPayPalUrl(applicationId, locale, onFinished);
                break;

            // Unlisted providers return without any lookup or callback.
            default:
                break;
        }
    }

    /**
     * Gets the registration options that are needed to be able to register the user.
     * 
     * @param onFinished this method is called when done
     */
    public void getRegistrationOptions(Response<RegistrationOptions> onFinished) {
        // This is the only call this facade makes on userService.
        userService.getRegistrationOptions(onFinished);
    }

    /**
     * Checks if a payment is actually possible in the given shop.
     * 
     * @param shop the shop to check
     * @param onFinished this method is called when done
     */
    public void isPaymentPossible(RetailerShop shop, PaymentPossibleCallback onFinished) {
        // The callback is a PaymentPossibleCallback, not a Response, so callers handle a different
        // result shape here than in the other methods.
        mobilePaymentService.isPaymentPossible(shop, onFinished);
    }

    /**
     * Sends the provider tender registration which was filled with the information from method
     * <code>getPaymentProviderTenderRegistration()</code> to the backend.
     * 
     * @param providerTenderRegistration provider tender registration containing the information
     *            from method <code>getPaymentProviderTenderRegistration()</code>
     * @param notificationUrl the notification URL for that part of an order or service process.
     * @param providerPin the PIN the user put in as a payment authorization.
     * @param onFinished this method is called when done
     */
    public void preConfirmPaymentProviderTender(PaymentProviderTenderRegistration providerTenderRegistration,
                                                String notificationUrl,
                                                String providerPin,
                                                Response<PaymentProviderTenderRegistration> onFinished) {

        // This sends the same three inputs as registerPaymentProviderTender and
        // validatePaymentProviderTender; only the service operation differs.
        mobilePaymentService.preConfirmPaymentProviderTender(providerTenderRegistration,
                notificationUrl, providerPin, onFinished);
    }

    /**
     * Performs a registration of a provider tender.
     * 
     * @param providerTenderRegistration the provider tender registration for that tender, which can
     *            be queried via the <code>getPaymentProviderTenderRegistration</code> method.
     * @param notificationUrl the notification URL for that part of an order or service process.
     * @param providerPin the PIN the user put in as a payment authorization.
     * @param onFinished this method is called when done
     */
    public void registerPaymentProviderTender(PaymentProviderTenderRegistration providerTenderRegistration,
                                              String notificationUrl,
                                              String providerPin,
                                              Response<PaymentProviderTenderRegistration> onFinished) {

        // The registration object is forwarded as given; this facade does not require that it came
        // from getPaymentProviderTenderRegistration.
        mobilePaymentService.registerPaymentProviderTender(providerTenderRegistration,
                notificationUrl, providerPin, onFinished);
    }

    /**
     * Requests a cancel token for the order with the given ID.
     * 
     * @param orderId the ID of the order which should be cancelled.
     * @param onFinished this method is called when done
     */
    public void requestShoppingCancelToken(Integer orderId, Response<ShoppingToken> onFinished) {
        // The first argument to the shopping service is always null from this facade, so only
        // orderId selects what is cancelled.
        mobileShoppingService.requestShoppingCancelToken(null, orderId, onFinished);
    }

    /**
     * The MCA (Mobile Channel Aggregator) customer token is used by articles, which are using MCA
     * payment.
     * 
     * @param paymentProviderTender the MCA provider tender of the payment tender, which should be
     *            used to order something
     * @param reference the reference of the order - may be null.
     * @param onFinished this method is called when done
     */
    public void requestMCACustomerToken(PaymentProviderTender paymentProviderTender,
                                        String reference,
                                        Response<ShoppingToken> onFinished) {
        // The flag false selects the non-pinhash mode, and the PIN argument is null, so no PIN is
        // sent. The WithPinHash variants pass true instead.
        mobileShoppingService.requestMCACustomerToken(false, paymentProviderTender, reference, null,
                onFinished);
    }

    /**
     * The MCA (Mobile Channel Aggregator) customer token is used by articles, which are using MCA
     * payment.
     * 
     * @param paymentProviderTender the MCA provider tender of the payment tender, which should be
     *            used to order something
     * @param reference the reference of the order - may be null.
     * @param pinHash the PIN protecting the shopping order.
     * @param onFinished this method is called when done
     */
    public void requestMCACustomerToken(PaymentProviderTender paymentProviderTender,
                                        String reference,
                                        String pinHash,
                                        Response<ShoppingToken> onFinished) {
        // The flag stays false here, so the value of pinHash goes out in the same mode as the
        // three-argument overload, not in the mode used by requestMCACustomerTokenWithPinHash.
        mobileShoppingService
                .requestMCACustomerToken(false, paymentProviderTender, reference, pinHash,
                        onFinished);
    }

    /**
     * The MCA (Mobile Channel Aggregator) customer token is used by articles, which are using MCA
     * payment. This variant sends the PIN in its pinhash representation.
     * 
     * @param paymentProviderTender the MCA provider tender of the payment tender, which should be
     *            used to order something
     * @param reference the reference of the order - may be null.
     * @param pinHashAsHex the pinhash representation as hexadecimal string
     * @param onFinished this method is called when done
     */
    public void requestMCACustomerTokenWithPinHash(PaymentProviderTender paymentProviderTender,
                                                   String reference,
                                                   String pinHashAsHex,
                                                   Response<ShoppingToken> onFinished) {
        // The flag true selects pinhash mode. pinHashAsHex is forwarded without any check that it
        // is hexadecimal.
        mobileShoppingService
                .requestMCACustomerToken(true, paymentProviderTender, reference, pinHashAsHex,
                        onFinished);
    }

    /**
     * Requests the MCA customer token in pinhash mode without passing a PIN.
     * 
     * @param paymentProviderTender the MCA provider tender of the payment tender
     * @param reference the reference of the order - may be null.
     * @param onFinished this method is called when done
     */
    public void requestMCACustomerTokenWithPinHash(PaymentProviderTender paymentProviderTender,
                                                   String reference,
                                                   Response<ShoppingToken> onFinished) {
        // This is pinhash mode with a null PIN; the flag differs from
        // requestMCACustomerToken(tender, reference, onFinished) only in being true.
        mobileShoppingService
                .requestMCACustomerToken(true, paymentProviderTender, reference, null, onFinished);

    }

    /**
     * Requests a shopping token authorised by the given token.
     * 
     * @param shop the shop out of the all retailerservice
     * @param paymentProviderTender the payment provider tender, which should be used to order
     *            something.
     * @param pinHashAsHex the pinhash representation as hexadecimal string
     * @param onFinished this method is called when done
     */
    public void requestShoppingTokenWithAuthToken(RetailerShop shop,
                                                  PaymentProviderTender paymentProviderTender,
                                                  String pinHashAsHex,
                                                  Response<ShoppingToken> onFinished) {

        // pinHashAsHex is forwarded without a format check. This path has no order reference
        // parameter.
        mobileShoppingService.requestShoppingTokenWithAuthToken(shop, paymentProviderTender,
                pinHashAsHex, onFinished);
    }

    /**
     * The Shopping Token is used by articles, which are using a payment provider tender for
     * payment.
     * 
     * @param shop the shop out of the all retailerservice
     * @param paymentProviderTender the payment provider tender, which should be used to order
     *            something.
     * @param reference the reference of the order - may be null.
     * @param providerPin the PIN the user put in as a payment authorization.
     * @param onFinished this method is called when done
     */
    public void requestShoppingToken(RetailerShop shop,
                                     PaymentProviderTender paymentProviderTender,
                                     String reference,
                                     String providerPin,
                                     Response<ShoppingToken> onFinished) {
        // The plain PIN path uses a separate service method from the pinhash path, not a flag, so
        // switching modes means calling the other method.
        mobileShoppingService
                .requestShoppingToken(shop, paymentProviderTender, reference, providerPin,
                        onFinished);
    }

    /**
     * The Shopping Token is used by articles, which are using a payment provider tender for
     * payment. No PIN is passed.
     * 
     * @param shop the shop out of the all retailerservice
     * @param paymentProviderTender the payment provider tender, which should be used to order
     *            something.
     * @param reference the reference of the order - may be null.
     * @param onFinished this method is called when done
     */
    public void requestShoppingToken(RetailerShop shop,
                                     PaymentProviderTender paymentProviderTender,
                                     String reference,
                                     Response<ShoppingToken> onFinished) {
        // This is the plain PIN path with a null PIN.
        mobileShoppingService
                .requestShoppingToken(shop, paymentProviderTender, reference, null, onFinished);
    }

    /**
     * The Shopping Token is used by articles, which are using a payment provider tender for
     * payment. This variant sends the PIN as hash.
     * 
     * @param shop the shop out of the all retailerservice
     * @param paymentProviderTender the payment provider tender, which should be used to order
     *            something.
     * @param reference the reference of the order - may be null.
     * @param providerPinHash the PIN the user put in as a payment authorization - this is hashed
     * @param onFinished this method is called when done
     */
    public void requestShoppingTokenWithPinHash(RetailerShop shop,
                                                PaymentProviderTender paymentProviderTender,
                                                String reference,
                                                String providerPinHash,
                                                Response<ShoppingToken> onFinished) {
        // The hash is forwarded as given; no hashing happens in this facade.
        mobileShoppingService
                .requestShoppingTokenWithPinHash(shop, paymentProviderTender, reference,
                        providerPinHash, onFinished);
    }

    /**
     * The Shopping Token is used by articles, which are using a payment provider tender for
     * payment. This variant uses the pinhash mode without passing a PIN hash.
     * 
     * @param shop the shop out of the all retailerservice
     * @param paymentProviderTender the payment provider tender, which should be used to order
     *            something.
     * @param reference the reference of the order - may be null.
     * @param onFinished this method is called when done
     */
    public void requestShoppingTokenWithPinHash(RetailerShop shop,
                                                PaymentProviderTender paymentProviderTender,
                                                String reference,
                                                Response<ShoppingToken> onFinished) {
        // This is the pinhash path with a null hash.
        mobileShoppingService
                .requestShoppingTokenWithPinHash(shop, paymentProviderTender, reference,
                        null, onFinished);
    }

    /**
     * Method to set up a payment PIN for the first time. If the user already choose a PIN before,
     * the method <code>changePaymentPIN</code> has to be used.
     * 
     * @param pin the PIN to set up - taken directly from user entry
     * @param onFinished this method is called when done
     */
    public void setPaymentPIN(String pin, Response<PaymentSettings> onFinished) {
        // The facade does not check whether a PIN already exists, so choosing between this method
        // and changePaymentPIN is left to the caller.
        mobilePaymentService.setPaymentPIN(pin, onFinished);
    }

    /**
     * Sets the payment feature toggle.
     * 
     * @param deviceId the device id of the mobile device
     * @param appId the app id of the application
     * @param paymentEnabled the toggle where the payment should be enabled
     * @param onFinished this method is called when done
     */
    public void setPaymentEnabled(String deviceId,
                                  String appId,
                                  Boolean paymentEnabled,
                                  Response<PaymentSettings> onFinished) {
        // paymentEnabled is a boxed Boolean, so null is forwarded unchanged rather than treated as
        // false.
        mobilePaymentService.setPaymentEnabled(deviceId, appId, paymentEnabled, onFinished);
    }

    /**
     * Checks the strength of the given pin.
     * 
     * @param pin the PIN the user entered - a string representation of the PIN number
     * @param onFinished this method is called when done
     */
    public void validatePaymentPINStrength(String pin,
                                           Response<PaymentPINValidationResponse> onFinished) {
        // This calls validatePaymentPIN, which rates a candidate PIN. Checking an entered PIN
        // against the stored one is done by checkPaymentPIN.
        mobilePaymentService.validatePaymentPIN(pin, onFinished);
    }

    /**
     * Checks the validity of a given payment provider tender registration.
     * 
     * @param providerTenderRegistration the provider tender registration which was filled with the
     *            information from <code>getPaymentProviderTenderRegistration</code>.
     * @param notificationUrl the notification URL for that part of an order or service process.
     * @param providerPin the PIN the user put in as a payment authorization.
     * @param onFinished this method is called when done
     */
    public void validatePaymentProviderTender(PaymentProviderTenderRegistration providerTenderRegistration,
                                              String notificationUrl,
                                              String providerPin,
                                              Response<InvalidRegistrationItems> onFinished) {

        // The callback receives InvalidRegistrationItems, not a PaymentProviderTenderRegistration,
        // so its result cannot be passed on to preConfirmPaymentProviderTender as it is.
        mobilePaymentService.validatePaymentProviderTender(providerTenderRegistration,
                notificationUrl, providerPin, onFinished);
    }
}
