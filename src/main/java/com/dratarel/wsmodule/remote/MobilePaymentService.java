/*
 * Sends SOAP requests to a mobile payment service for PIN setup, change and checks, enabling
 * payment, and registering, confirming, deregistering and looking up payment provider tenders.
 * Most public methods pair with a private factory that returns a RequestProcessor: its
 * getSoapEnvelope builds the request, its processResult turns the reply into a model object, and
 * its getCallback returns the caller's Response. The public method hands that processor to
 * executeAsyncRequest with an operation label. isPaymentPossible first rejects an unusable shop
 * locally, then chains getPaymentSettings and getAllRegisteredPaymentProviderTenders, filling one
 * list per check with the shop's matching combinations.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;
import android.text.TextUtils;

import com.dratarel.wsmodule.core.DeviceInfo;
import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.core.Helper;
import com.dratarel.wsmodule.core.PaymentPossibleCallback;
import com.dratarel.wsmodule.core.RequestProcessor;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServiceResult;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.MobileContext;
import com.dratarel.wsmodule.models.PaymentMethod;
import com.dratarel.wsmodule.models.PaymentPossibleErrorType;
import com.dratarel.wsmodule.models.PaymentProvider;
import com.dratarel.wsmodule.models.PaymentTender;
import com.dratarel.wsmodule.models.ValidPaymentProviderTenderCombination;
import com.dratarel.wsmodule.models.mobilepaymentservice.InvalidRegistrationItems;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaddingMode;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentEnablingSetRequest;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentPINCheckRequest;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentPINInitializationRequest;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentPINValidationRequest;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentPINValidationResponse;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentPartnerships;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderConfirmation;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderConfirmationResponse;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderDeregistrationRequest;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderDeregistrationResponse;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderPreConfirmationRequest;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderRegistration;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderRegistrationIdentifier;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderRegistrationRequest;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderRegistrationStatus;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderRegistrations;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderValidationRequest;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentSettings;
import com.dratarel.wsmodule.models.mobilepaymentservice.UserPaymentStatus;
import com.dratarel.wsmodule.models.recipeservice.PaymentProviderTender;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Package-private, so only code in this package can create it. The processors read an Android
 * context field, MobilePaymentService.this.context, which is not declared in this class. They use
 * it to fill the mobileContext from DeviceInfo and, in some operations, to fetch the user
 * registration id from Helper.
 */
class MobilePaymentService extends ServiceManager {

    /**
     * Passes the context and ServicesConstant.MOBILE_PAYMENT_SERVICE to the ServiceManager
     * constructor. Nothing else is set up here, so the instance holds no per-request state of its
     * own; each call builds its own processor.
     */
    public MobilePaymentService(Context context) {
        super(context, ServicesConstant.MOBILE_PAYMENT_SERVICE);
    }

    /**
     * Compares {@link PaymentSettings#isPaymentPinSet()}, {@link PaymentSettings#getPaymentStatus()} and the list
     * of available payment providers and tenders of the shop to determine whether PVPay can be used at the shop.
     */
    public void isPaymentPossible(final RetailerShop shop, final PaymentPossibleCallback result) {
        // Created fresh on every call and handed first to PaymentSettingsResponseCallback. That
        // callback passes it on unchanged to PaymentProviderTenderRegistrationsResponseCallback,
        // which is the only code that adds to it. Because each check gets its own list, two
        // overlapping checks cannot mix their combinations.
        final List<ValidPaymentProviderTenderCombination> tenderCombinationList = new ArrayList<>();

        // The local checks run in this order. The first one that fails reports its error type with
        // a null list and returns, so no request is sent for a shop that fails any of them. For
        // example, a shop with payment enabled but a null method list stops at
        // SHOP_NO_PAYMENT_METHODS, even if its tender list is also empty.
        if (shop == null) {
            result.onFinished(null, PaymentPossibleErrorType.NO_SHOP_DEFINED);
            return;
        } else if (shop.getPaymentEnabled() == null || !shop.getPaymentEnabled()) {
            // A null getPaymentEnabled is treated exactly like false. The null test comes first,
            // so the negation only unboxes a non-null Boolean.
            result.onFinished(null, PaymentPossibleErrorType.SHOP_NOT_SUPPORTING_PAYMENT);
            return;
        } else if (shop.getPaymentMethods() == null || shop.getPaymentMethods().size() == 0) {
            // Rejected up front because the registrations callback adds one combination per shop
            // payment method for each match. With no methods it could never produce an entry, so
            // the check would end in an error anyway, only after two network round trips.
            result.onFinished(null, PaymentPossibleErrorType.SHOP_NO_PAYMENT_METHODS);
            return;
        } else if (shop.getPaymentProviderTenders() == null || shop.getPaymentProviderTenders().size() == 0) {
            // The shop's tender list is the inner loop of the matching step, so an empty list
            // could never match a registration. It is rejected here for the same reason as an
            // empty method list.
            result.onFinished(null, PaymentPossibleErrorType.SHOP_NO_PAYMENT_TENDERS);
            return;
        }

        // Starts the asynchronous chain and returns at once. The outcome reaches result only
        // through the callbacks: from the settings step, or, when the settings allow payment, from
        // the registrations step.
        getPaymentSettings(new PaymentSettingsResponseCallback(result, shop, tenderCombinationList));
    }

    /**
     * Get the payment providers from registered payment provider tenders and merge them together with the payment
     * methods.
     */
    public class PaymentProviderTenderRegistrationsResponseCallback implements Response<PaymentProviderTenderRegistrations> {

        /**
         * The caller's callback. Inside onFinished the parameter named result is the
         * ServiceResult, so this field is reached as this.result. Dropping the this prefix there
         * would refer to the other object.
         */
        private final PaymentPossibleCallback result;
        /**
         * Supplies both the tenders that registrations are matched against and the payment methods
         * each match is paired with.
         */
        private final RetailerShop retailerShop;
        /**
         * The per-check list created in isPaymentPossible. It starts empty, and this callback is
         * the only place entries are added.
         */
        private final List<ValidPaymentProviderTenderCombination> tenderCombinationList;

        /**
         * Takes over the three values unchanged from PaymentSettingsResponseCallback, so the same
         * list and the same caller callback continue down the chain.
         */
        public PaymentProviderTenderRegistrationsResponseCallback(PaymentPossibleCallback result, RetailerShop retailerShop, List<ValidPaymentProviderTenderCombination> tenderCombinationList) {
            this.result = result;
            this.retailerShop = retailerShop;
            this.tenderCombinationList = tenderCombinationList;
        }

        /**
         * Runs once the registrations request finishes. It reports
         * NO_PAYMENT_PROVIDER_TENDER_REGISTRATION when there are no registrations. Otherwise it
         * builds the combinations and reports either the filled list with a null error, or a null
         * list with SHOP_NOT_SUPPORTING_VALID_TENDER_REGISTRATIONS when nothing matched.
         */
        @Override
        public void onFinished(ServiceResult<PaymentProviderTenderRegistrations> result) {
            // Both tests are needed: the registrations processor's processResult returns an empty
            // PaymentProviderTenderRegistrations instead of null when conversion yields nothing.
            // So the isEmpty branch is the one that catches a user with no registrations on that
            // path.
            if (result.getResult() == null || result.getResult().isEmpty()) {
                this.result.onFinished(null, PaymentPossibleErrorType.NO_PAYMENT_PROVIDER_TENDER_REGISTRATION);
                return;
            }

            // The nested loops compare every registration with every shop tender. A shop that
            // lists the same provider and tender twice matches a registration twice, and the
            // entries for that registration are then added twice, so duplicates in the shop data
            // become duplicate entries.
            for (PaymentProviderTenderRegistration paymentProviderTenderRegistration : result.getResult()) {
                for (PaymentProviderTender paymentProviderTender : retailerShop.getPaymentProviderTenders()) {
                    // A match needs an ENABLED status plus the same provider and the same tender.
                    // Provider and tender are compared with ==, which tests reference identity,
                    // not equals. A registration in any other status is skipped even when its
                    // provider and tender match.
                    if (paymentProviderTenderRegistration.getStatus() == PaymentProviderTenderRegistrationStatus.ENABLED &&
                            paymentProviderTender.getPaymentProvider() == paymentProviderTenderRegistration.getPaymentProvider() &&
                            paymentProviderTender.getPaymentTender() == paymentProviderTenderRegistration.getPaymentTender()) {
                        // Each match is paired with every payment method of the shop. Example: two
                        // enabled registrations, each matching one shop tender, at a shop with
                        // three payment methods, yield 2 × 3 = 6 entries.
                        for (PaymentMethod paymentMethod : retailerShop.getPaymentMethods()) {
                            ValidPaymentProviderTenderCombination entry = new ValidPaymentProviderTenderCombination();

                            // A new tender object is built from the registration for each entry
                            // instead of reusing the shop's object, so it carries the
                            // registration's user identifier. Its retailer country id is not set
                            // here and keeps whatever a new PaymentProviderTender starts with.
                            PaymentProviderTender ppt = new PaymentProviderTender();
                            ppt.setUserIdentifier(paymentProviderTenderRegistration.getUserIdentifier());
                            ppt.setPaymentProvider(paymentProviderTenderRegistration.getPaymentProvider());
                            ppt.setPaymentTender(paymentProviderTenderRegistration.getPaymentTender());

                            entry.setPaymentProviderTender(ppt);
                            entry.setPaymentMethod(paymentMethod);
                            tenderCombinationList.add(entry);
                        }
                    }
                }
            }

            // An empty list here means registrations exist but none is both enabled and offered by
            // the shop. That case is reported separately from having no registrations at all.
            if (tenderCombinationList.size() > 0) {
                this.result.onFinished(tenderCombinationList, null);
            } else {
                this.result.onFinished(null, PaymentPossibleErrorType.SHOP_NOT_SUPPORTING_VALID_TENDER_REGISTRATIONS);
            }
        }
    }

    /**
     * Check if payment settings are sufficient for payment.
     */
    public class PaymentSettingsResponseCallback implements Response<PaymentSettings> {

        /**
         * The caller's callback, reached as this.result because onFinished's parameter is also
         * named result.
         */
        private PaymentPossibleCallback result;
        /**
         * The shop that passed the local checks in isPaymentPossible. It is not read here, only
         * passed on to the registrations step.
         */
        private RetailerShop retailerShop;
        /**
         * Not read or changed here. It is only carried forward so the registrations callback fills
         * the list created for this check.
         */
        private List<ValidPaymentProviderTenderCombination> tenderCombinationList;

        public PaymentSettingsResponseCallback(PaymentPossibleCallback result, RetailerShop retailerShop, List<ValidPaymentProviderTenderCombination> tenderCombinationList) {
            this.result = result;
            this.retailerShop = retailerShop;
            this.tenderCombinationList = tenderCombinationList;
        }

        /**
         * Runs once the settings request finishes and decides whether the chain continues. Only a
         * non-null settings object with isPaymentPinSet true and getPaymentStatus ENABLED moves on
         * to load registrations. Every other outcome ends the check with one error callback.
         */
        @Override
        public void onFinished(ServiceResult<PaymentSettings> result) {

            // A null payload counts as a failed load and is reported as
            // LOADING_PAYMENT_SETTINGS_FAILED. This keeps it apart from settings that load fine
            // but do not allow payment.
            if (result.getResult() == null) {
                this.result.onFinished(null, PaymentPossibleErrorType.LOADING_PAYMENT_SETTINGS_FAILED);
                return;
            }

            // Both checks guard against null before unboxing or comparing. Example: a PIN that is
            // set with a null status, or status ENABLED with isPaymentPinSet null, both skip the
            // inner block and reach PAYMENT_NOT_POSSIBLE_IN_PAYMENT_SETTINGS below.
            if (result.getResult().isPaymentPinSet() != null && result.getResult().isPaymentPinSet()) {
                if (result.getResult().getPaymentStatus() != null && result.getResult().getPaymentStatus() == UserPaymentStatus.ENABLED) {
                    // The next callback gets the same caller callback, shop and list, so the whole
                    // check still reports through the single PaymentPossibleCallback given to
                    // isPaymentPossible.
                    PaymentProviderTenderRegistrationsResponseCallback responseCallback = new PaymentProviderTenderRegistrationsResponseCallback(this.result, retailerShop, tenderCombinationList);
                    // Both arguments are 0. In the registrations processor a non-null limit is
                    // sent as is, so a limit of 0 goes into the request, while an offset of 0
                    // becomes SoapPrimitive.NullSkip and is left out. The return that follows
                    // keeps the error callback below from firing as well.
                    getAllRegisteredPaymentProviderTenders(0, 0, responseCallback);
                    return;
                }
            }

            // Reached when the PIN is not set, when the status is not ENABLED, or when either
            // value is null.
            this.result.onFinished(null, PaymentPossibleErrorType.PAYMENT_NOT_POSSIBLE_IN_PAYMENT_SETTINGS);
        }
    }

    /**
     * Changes the payment PIN. You get a new {@link PaymentSettings} object as result.
     * Email and password are only sent if both are given; the PINs are sent AES encrypted.
     *
     * @param userEmail Email address of user from personal information
     * @param userPassword Password of user from personal information
     * @param oldPaymentPIN Current payment PIN
     * @param newPaymentPIN New payment PIN
     * @see PaymentSettings
     */
    public void changePaymentPIN(String userEmail, String userPassword, String oldPaymentPIN, String newPaymentPIN, Response<PaymentSettings> result) {
        // Like the other plain wrappers, this only builds the processor and starts it. The label
        // passed with it matches the SOAP operation name used inside the processor.
        executeAsyncRequest(changePaymentPINProcessor(userEmail, userPassword, oldPaymentPIN, newPaymentPIN, result), "changePaymentPIN");
    }

    /**
     * Loads the payment settings of the mobile user.
     *
     * @see PaymentSettings
     */
    public void getPaymentSettings(Response<PaymentSettings> result) {
        // Also the first network step of isPaymentPossible. In that case the settings reply goes
        // to PaymentSettingsResponseCallback instead of a caller-supplied Response.
        executeAsyncRequest(getPaymentSettingsProcessor(result), "getPaymentSettings");
    }

    /**
     * Enables or disables payment for the mobile user.
     */
    public void setPaymentEnabled(String userEmail, String userPassword, Boolean paymentEnabled, Response<PaymentSettings> result) {
        // Returns the updated PaymentSettings through result, read from the same reply element as
        // the PIN operations.
        executeAsyncRequest(setPaymentEnabledProcessor(userEmail, userPassword, paymentEnabled, result), "setPaymentEnabled");
    }

    /**
     * Initializes the payment PIN. You get a new {@link PaymentSettings} object as result.
     *
     * @param paymentPIN New payment PIN, sent AES encrypted
     * @see PaymentSettings
     */
    public void setPaymentPIN(String paymentPIN, Response<PaymentSettings> result) {
        // The public name is setPaymentPIN, but both the label and the SOAP operation built in the
        // processor are initializePaymentPIN.
        executeAsyncRequest(setPaymentPINProcessor(paymentPIN, result), "initializePaymentPIN");
    }

    /**
     * Check if the payment PIN is valid.
     *
     * @param paymentPIN Payment PIN, sent AES encrypted
     * @see PaymentPINValidationResponse
     */
    public void validatePaymentPIN(String paymentPIN, Response<PaymentPINValidationResponse> result) {
        // The reply comes back as a PaymentPINValidationResponse. checkPaymentPIN, by contrast,
        // sends a similar PIN request but passes no reply data to its Void callback.
        executeAsyncRequest(validatePaymentPINProcessor(paymentPIN, result), "validatePaymentPIN");
    }

    /**
     * Check if the payment PIN is valid.
     *
     * @param paymentPIN Payment PIN, sent AES encrypted
     */
    public void checkPaymentPIN(String paymentPIN, Response<Void> result) {
        // The processor's processResult ignores the reply body and yields a placeholder object, so
        // no reply content reaches the Void callback from here.
        executeAsyncRequest(checkPaymentPINProcessor(paymentPIN, result), "checkPaymentPIN");
    }

    /**
     * Validate specified payment provider tender registration.
     *
     * @param revisedRegistrationData Current revised payment tender registration data to validate
     * @see PaymentProviderTenderValidationRequest
     * @see PaymentProviderTenderRegistration
     */
    public void validatePaymentProviderTender(PaymentProviderTenderRegistration revisedRegistrationData, String mobileCountryAlpha2, String mobileLanguageAlpha2, Response<InvalidRegistrationItems> result) {
        // Country and language may be null. The processor then falls back to the device values
        // from DeviceInfo, for each one separately.
        executeAsyncRequest(validatePaymentProviderTenderProcessor(revisedRegistrationData, mobileCountryAlpha2, mobileLanguageAlpha2, result), "validatePaymentProviderTender");
    }

    /**
     * Register payment provider tender. Torroro registration data is only sent if the
     * customer phone number is valid.
     *
     * @param revisedRegistrationData Revised payment tender registration data
     * @see PaymentProviderTenderRegistrationRequest
     * @see PaymentProviderTenderRegistration
     */
    public void registerPaymentProviderTender(PaymentProviderTenderRegistration revisedRegistrationData, String mobileCountryAlpha2, String mobileLanguageAlpha2, Response<PaymentProviderTenderRegistration> result) {

        // Phone validation applies only to the two TORRORO registration data kinds and runs in
        // this order: when bank-account data is present, credit-card data is not checked even if
        // it is also present. The field path string and the result callback are passed to
        // isValidPhoneNumber. When it returns false, this method sends nothing.
        if(revisedRegistrationData != null && revisedRegistrationData.getTorroroBankAccountRegistrationData() != null){
            if(isValidPhoneNumber("TorroroBankAccountRegistrationData.CustomerPhoneNumber", revisedRegistrationData.getTorroroBankAccountRegistrationData().getCustomerPhoneNumber(), result)){
                executeAsyncRequest(registerPaymentProviderTenderProcessor(revisedRegistrationData, mobileCountryAlpha2, mobileLanguageAlpha2, result), "registerPaymentProviderTender");
            }
        } else if(revisedRegistrationData != null && revisedRegistrationData.getTorroroCreditCardRegistrationData() != null){
            // Reached only when there is no bank-account data. The credit-card phone number is
            // checked under its own field path string.
            if(isValidPhoneNumber("TorroroCreditCardRegistrationData.CustomerPhoneNumber", revisedRegistrationData.getTorroroCreditCardRegistrationData().getCustomerPhoneNumber(), result)){
                executeAsyncRequest(registerPaymentProviderTenderProcessor(revisedRegistrationData, mobileCountryAlpha2, mobileLanguageAlpha2, result), "registerPaymentProviderTender");
            }
        } else {
            // Also reached with null registration data. The processor then sends a registration
            // request with no fields set.
            executeAsyncRequest(registerPaymentProviderTenderProcessor(revisedRegistrationData, mobileCountryAlpha2, mobileLanguageAlpha2, result), "registerPaymentProviderTender");
        }



    }

    /**
     * Preconfirm payment provider tender.
     *
     * @param revisedRegistrationData Revised payment tender registration data
     * @see PaymentProviderTenderPreConfirmationRequest
     * @see PaymentProviderTenderRegistration
     */
    public void preConfirmPaymentProviderTender(PaymentProviderTenderRegistration revisedRegistrationData, String mobileCountryAlpha2, String mobileLanguageAlpha2, Response<PaymentProviderTenderRegistration> result) {
        // Pre-confirmation sends the confirmation-data fields of the registration, not the
        // registration-data fields that registerPaymentProviderTender sends. The reply is a
        // PaymentProviderTenderRegistration, as for registration.
        executeAsyncRequest(preConfirmPaymentProviderTenderProcessor(revisedRegistrationData, mobileCountryAlpha2, mobileLanguageAlpha2, result), "preConfirmPaymentProviderTender");
    }

    /**
     * Confirm specified payment provider tender.
     *
     * @param paymentProviderTender Payment provider tender to confirm
     * @see PaymentProviderTenderConfirmationResponse
     * @see PaymentProviderTender
     */
    public void confirmPaymentProviderTender(PaymentProviderTender paymentProviderTender, String mobileCountryAlpha2, String mobileLanguageAlpha2, Response<PaymentProviderTenderConfirmationResponse> result) {
        // Takes a PaymentProviderTender instead of a full registration, because confirmation sends
        // only the provider, tender, user identifier and retailer country id.
        executeAsyncRequest(confirmPaymentProviderTenderProcessor(paymentProviderTender, mobileCountryAlpha2, mobileLanguageAlpha2, result), "confirmPaymentProviderTender");
    }

    /**
     * Deregister specified payment provider tender.
     *
     * @param paymentProviderTender Payment provider tender to deregister
     * @see PaymentProviderTenderDeregistrationRequest
     * @see PaymentProviderTenderDeregistrationResponse
     * @see PaymentProviderTender
     */
    public void deregisterPaymentProviderTender(PaymentProviderTender paymentProviderTender, String mobileCountryAlpha2, String mobileLanguageAlpha2, Response<PaymentProviderTenderDeregistrationResponse> result) {
        // The processor reads paymentProviderTender without a null check, both for the MREId
        // decision and for the request fields, so the caller must pass a non-null tender.
        executeAsyncRequest(deregisterPaymentProviderTenderProcessor(paymentProviderTender, mobileCountryAlpha2, mobileLanguageAlpha2, result), "deregisterPaymentProviderTender");
    }

    /**
     * Get all registered payment provider tenders of the mobile user.
     * If no result is returned, an empty PaymentProviderTenderRegistrations list is delivered.
     */
    public void getAllRegisteredPaymentProviderTenders(Integer limit, Integer offset, Response<PaymentProviderTenderRegistrations> result){
        // A null limit or offset is left out of the request, and so is an offset of 0.
        // isPaymentPossible's chain calls this with 0 and 0.
        executeAsyncRequest(getAllRegisteredPaymentProviderTendersProcessor(limit, offset, result), "getAllRegisteredPaymentProviderTenders");
    }

    /**
     * Get specified payment tender registration details of the mobile user.
     *
     * @see PaymentProviderTenderRegistration
     */
    public void getPaymentProviderTenderRegistration(PaymentProvider paymentProvider, PaymentTender paymentTender, int retailerCountryId, String userIdentifier, String mobileCountryAlpha2, String mobileLanguageAlpha2, Response<PaymentProviderTenderRegistration> result){
        // retailerCountryId is a primitive int, so it always goes into the identifier as a number.
        // The other identifier parts are set as given, null included.
        executeAsyncRequest(getPaymentProviderTenderRegistrationProcessor(paymentProvider, paymentTender, retailerCountryId, userIdentifier, mobileCountryAlpha2, mobileLanguageAlpha2, result), "getPaymentProviderTenderRegistration");
    }
    /**
     * Get all payment partnerships.
     * If no result is returned, an empty PaymentPartnerships list is delivered.
     */
    public void getAllPaymentPartnerships(Integer limit, Integer offset, Response<PaymentPartnerships> result) {
        // Limit and offset are handled the same way as in getAllRegisteredPaymentProviderTenders,
        // but the request carries no registration id in its mobileContext.
        executeAsyncRequest(getAllPaymentPartnershipsProcessor(limit, offset, result), "getAllPaymentPartnerships");
    }


    /**
     * Factory for the changePaymentPIN request. The returned processor captures the four strings
     * and the callback. The envelope is only built when getSoapEnvelope runs, so encryptAES is
     * called at that point, not when the factory is called.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentSettings> changePaymentPINProcessor(final String userEmail, final String userPassword, final String oldPaymentPIN, final String newPaymentPIN, final Response<PaymentSettings> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentSettings>() {

            // Delegates to getResult with PaymentSettings and the paymentSettings element name.
            // getPaymentSettings, setPaymentEnabled and setPaymentPIN use the same pair, so all
            // four hand back a PaymentSettings.
            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return getResult(PaymentSettings.class, result, "paymentSettings", envelope);
            }

            // Hands back the Response captured by the factory, with no wrapping of its own.
            @Override
            public Response<PaymentSettings> getCallback() {
                return callback;
            }

            // Builds a fresh envelope, new request objects and newly encrypted PIN values on every
            // call; nothing is cached between calls.
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Registers MobileContext under the empty namespace with the name mobileContext,
                // so the envelope can serialize the context object added below. Each processor
                // repeats this mapping on its own envelope.
                envelope.addMapping("", "mobileContext", MobileContext.class);

                // The operation element, in the service's own namespace, names the server method.
                // The child properties added to it use the empty namespace.
                SoapObject changePaymentPIN = new SoapObject("http://payment.mobile.vpserverapp.dratarel.com/", "changePaymentPIN");
                envelope.setOutputSoapObject(changePaymentPIN);

                // This operation always takes country and language from the device, unlike the
                // tender operations, which accept overrides.
                MobileContext mobileContext = new MobileContext();
                mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(MobilePaymentService.this.context));
                mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(MobilePaymentService.this.context));

                PropertyInfo mobileContextProperty = new PropertyInfo();
                mobileContextProperty.setNamespace("");
                mobileContextProperty.setName("mobileContext");
                mobileContextProperty.setType(MobileContext.class);
                mobileContextProperty.setValue(mobileContext);
                changePaymentPIN.addProperty(mobileContextProperty);

                // The change request is assembled field by field as a nested SoapObject. Its
                // values are SoapPrimitive objects, so each element can carry its own paddingMode
                // attribute.
                SoapObject paymentPINChangeRequestProperty = new SoapObject("", "paymentPINChangeRequest");
                changePaymentPIN.addSoapObject(paymentPINChangeRequestProperty);

                // Credentials are only sent as a pair. TextUtils.isEmpty is true for null or zero
                // length, so an email with a null password sends neither field, and the request
                // then holds only the two PINs.
                if(!TextUtils.isEmpty(userEmail) && !TextUtils.isEmpty(userPassword)) {
                    PropertyInfo userEmailProperty = new PropertyInfo();
                    userEmailProperty.setNamespace("");
                    userEmailProperty.setName("userEmail");
                    userEmailProperty.setValue(userEmail);
                    userEmailProperty.setType(String.class);
                    paymentPINChangeRequestProperty.addProperty(userEmailProperty);

                    // The password is wrapped in a SoapPrimitive so that the paddingMode attribute
                    // can be attached to its element.
                    SoapPrimitive userPasswordPrimitive = new SoapPrimitive("", "", userPassword);
                    userPasswordPrimitive.addAttribute("paddingMode", PaddingMode.PADDING_5.name());
                    PropertyInfo userPasswordProperty = new PropertyInfo();
                    userPasswordProperty.setNamespace("");
                    userPasswordProperty.setName("userPassword");
                    userPasswordProperty.setValue(userPasswordPrimitive);
                    userPasswordProperty.setType(String.class);
                    paymentPINChangeRequestProperty.addProperty(userPasswordProperty);
                }

                // Each PIN goes through the inherited encryptAES before wrapping. Its element is
                // tagged with the name of PaddingMode.PADDING_5 as the paddingMode attribute.
                SoapPrimitive oldPinPrimitive = new SoapPrimitive("", "", encryptAES(oldPaymentPIN));
                oldPinPrimitive.addAttribute("paddingMode", PaddingMode.PADDING_5.name());
                PropertyInfo oldPinProperty = new PropertyInfo();
                oldPinProperty.setNamespace("");
                oldPinProperty.setName("oldPaymentPIN");
                oldPinProperty.setValue(oldPinPrimitive);
                oldPinProperty.setType(String.class);
                paymentPINChangeRequestProperty.addProperty(oldPinProperty);

                // The new PIN is built the same way and added last. The request therefore lists
                // userEmail and userPassword first when present, then oldPaymentPIN, then
                // newPaymentPIN.
                SoapPrimitive newPinPrimitive = new SoapPrimitive("", "", encryptAES(newPaymentPIN));
                newPinPrimitive.addAttribute("paddingMode", PaddingMode.PADDING_5.name());
                PropertyInfo newPinProperty = new PropertyInfo();
                newPinProperty.setNamespace("");
                newPinProperty.setName("newPaymentPIN");
                newPinProperty.setValue(newPinPrimitive);
                newPinProperty.setType(String.class);
                paymentPINChangeRequestProperty.addProperty(newPinProperty);

                // bodyOut is set to the same operation object that setOutputSoapObject received
                // earlier, so the body is this operation with all the children added above.
                envelope.bodyOut = changePaymentPIN;
                return envelope;
            }
        };
    }

    /**
     * The simplest request here: it sends only the mobileContext, with no request object, and
     * reads the reply from the same paymentSettings element as the PIN operations.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentSettings> getPaymentSettingsProcessor(final Response<PaymentSettings> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentSettings>() {

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return getResult(PaymentSettings.class, result, "paymentSettings", envelope);
            }

            @Override
            public Response<PaymentSettings> getCallback() {
                return callback;
            }

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "mobileContext", MobileContext.class);

                SoapObject getPaymentSettings = new SoapObject("http://payment.mobile.vpserverapp.dratarel.com/", "getPaymentSettings");
                envelope.setOutputSoapObject(getPaymentSettings);

                // Device country and language only. Unlike the registrations listing, no
                // registration id is added.
                MobileContext mobileContext = new MobileContext();
                mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(MobilePaymentService.this.context));
                mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(MobilePaymentService.this.context));
                PropertyInfo mobileContextProperty = new PropertyInfo();
                mobileContextProperty.setNamespace("");
                mobileContextProperty.setName("mobileContext");
                mobileContextProperty.setType(MobileContext.class);
                mobileContextProperty.setValue(mobileContext);
                getPaymentSettings.addProperty(mobileContextProperty);

                envelope.bodyOut = getPaymentSettings;
                return envelope;
            }
        };
    }

    /**
     * Unlike changePaymentPIN, this request is a PaymentEnablingSetRequest model object instead of
     * hand-built primitives, so no paddingMode attribute is attached to its fields.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentSettings> setPaymentEnabledProcessor(final String userEmail, final String userPassword, final Boolean paymentEnabled, final Response<PaymentSettings> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentSettings>() {

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return getResult(PaymentSettings.class, result, "paymentSettings", envelope);
            }

            @Override
            public Response<PaymentSettings> getCallback() {
                return callback;
            }

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "mobileContext", MobileContext.class);

                SoapObject setPaymentEnabled = new SoapObject("http://payment.mobile.vpserverapp.dratarel.com/", "setPaymentEnabled");
                envelope.setOutputSoapObject(setPaymentEnabled);

                MobileContext mobileContext = new MobileContext();
                mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(MobilePaymentService.this.context));
                mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(MobilePaymentService.this.context));
                PropertyInfo mobileContextProperty = new PropertyInfo();
                mobileContextProperty.setNamespace("");
                mobileContextProperty.setName("mobileContext");
                mobileContextProperty.setType(MobileContext.class);
                mobileContextProperty.setValue(mobileContext);
                setPaymentEnabled.addProperty(mobileContextProperty);

                // Email, password and the flag are copied without any emptiness check. A null flag
                // or null credentials reach the request object as null.
                PaymentEnablingSetRequest paymentEnablingSetRequest = new PaymentEnablingSetRequest();
                paymentEnablingSetRequest.setUserEmail(userEmail);
                paymentEnablingSetRequest.setUserPassword(userPassword);
                paymentEnablingSetRequest.setPaymentEnabled(paymentEnabled);
                PropertyInfo paymentEnablingSetRequestProperty = new PropertyInfo();
                paymentEnablingSetRequestProperty.setNamespace("");
                paymentEnablingSetRequestProperty.setName("paymentEnablingSetRequest");
                paymentEnablingSetRequestProperty.setType(PaymentEnablingSetRequest.class);
                paymentEnablingSetRequestProperty.setValue(paymentEnablingSetRequest);
                setPaymentEnabled.addProperty(paymentEnablingSetRequestProperty);

                envelope.bodyOut = setPaymentEnabled;
                return envelope;
            }
        };
    }

    /**
     * Factory behind setPaymentPIN. It builds the initializePaymentPIN operation.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentSettings> setPaymentPINProcessor(final String paymentPIN, final Response<PaymentSettings> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentSettings>() {

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return getResult(PaymentSettings.class, result, "paymentSettings", envelope);
            }

            @Override
            public Response<PaymentSettings> getCallback() {
                return callback;
            }

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "mobileContext", MobileContext.class);

                SoapObject initializePaymentPIN = new SoapObject("http://payment.mobile.vpserverapp.dratarel.com/", "initializePaymentPIN");
                envelope.setOutputSoapObject(initializePaymentPIN);

                MobileContext mobileContext = new MobileContext();
                mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(MobilePaymentService.this.context));
                mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(MobilePaymentService.this.context));
                PropertyInfo mobileContextProperty = new PropertyInfo();
                mobileContextProperty.setNamespace("");
                mobileContextProperty.setName("mobileContext");
                mobileContextProperty.setType(MobileContext.class);
                mobileContextProperty.setValue(mobileContext);
                initializePaymentPIN.addProperty(mobileContextProperty);

                // Here the padding mode is a field of the model object instead of an XML
                // attribute. The PIN is encrypted with encryptAES when the envelope is built.
                PaymentPINInitializationRequest paymentPINInitializationRequest = new PaymentPINInitializationRequest();
                paymentPINInitializationRequest.setPaddingMode(PaddingMode.PADDING_5);
                paymentPINInitializationRequest.setPaymentPin(encryptAES(paymentPIN));
                PropertyInfo paymentPINInitializationRequestProperty = new PropertyInfo();
                paymentPINInitializationRequestProperty.setNamespace("");
                paymentPINInitializationRequestProperty.setName("paymentPINInitializationRequest");
                paymentPINInitializationRequestProperty.setType(PaymentPINInitializationRequest.class);
                paymentPINInitializationRequestProperty.setValue(paymentPINInitializationRequest);
                initializePaymentPIN.addProperty(paymentPINInitializationRequestProperty);

                envelope.bodyOut = initializePaymentPIN;
                return envelope;
            }
        };
    }

    /**
     * Same envelope shape as initializePaymentPIN, but with a PaymentPINValidationRequest, and the
     * reply is read from the paymentPINValidationResponse element.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentPINValidationResponse> validatePaymentPINProcessor(final String paymentPIN, final Response<PaymentPINValidationResponse> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentPINValidationResponse>() {

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return getResult(PaymentPINValidationResponse.class, result, "paymentPINValidationResponse", envelope);
            }

            @Override
            public Response<PaymentPINValidationResponse> getCallback() {
                return callback;
            }

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "mobileContext", MobileContext.class);

                SoapObject validatePaymentPIN = new SoapObject("http://payment.mobile.vpserverapp.dratarel.com/", "validatePaymentPIN");
                envelope.setOutputSoapObject(validatePaymentPIN);

                MobileContext mobileContext = new MobileContext();
                mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(MobilePaymentService.this.context));
                mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(MobilePaymentService.this.context));
                PropertyInfo mobileContextProperty = new PropertyInfo();
                mobileContextProperty.setNamespace("");
                mobileContextProperty.setName("mobileContext");
                mobileContextProperty.setType(MobileContext.class);
                mobileContextProperty.setValue(mobileContext);
                validatePaymentPIN.addProperty(mobileContextProperty);

                // The setter here is setPaymentPIN, while the initialization request uses
                // setPaymentPin; the two model classes spell the field differently.
                PaymentPINValidationRequest paymentPINValidationRequest = new PaymentPINValidationRequest();
                paymentPINValidationRequest.setPaddingMode(PaddingMode.PADDING_5);
                paymentPINValidationRequest.setPaymentPIN(encryptAES(paymentPIN));
                PropertyInfo paymentPINValidationRequestProperty = new PropertyInfo();
                paymentPINValidationRequestProperty.setNamespace("");
                paymentPINValidationRequestProperty.setName("paymentPINValidationRequest");
                paymentPINValidationRequestProperty.setType(PaymentPINValidationRequest.class);
                paymentPINValidationRequestProperty.setValue(paymentPINValidationRequest);
                validatePaymentPIN.addProperty(paymentPINValidationRequestProperty);

                envelope.bodyOut = validatePaymentPIN;
                return envelope;
            }
        };
    }

    /**
     * Its result type is Void, matching the callback that checkPaymentPIN accepts.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> checkPaymentPINProcessor(final String paymentPIN, final Response<Void> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // Ignores both the envelope and the raw reply and returns a new placeholder, so
                // the value it returns is never null even though the Void callback has no use for
                // it.
                return new Object();
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "mobileContext", MobileContext.class);

                SoapObject checkPaymentPIN = new SoapObject("http://payment.mobile.vpserverapp.dratarel.com/", "checkPaymentPIN");
                envelope.setOutputSoapObject(checkPaymentPIN);

                MobileContext mobileContext = new MobileContext();
                mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(MobilePaymentService.this.context));
                mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(MobilePaymentService.this.context));
                PropertyInfo mobileContextProperty = new PropertyInfo();
                mobileContextProperty.setNamespace("");
                mobileContextProperty.setName("mobileContext");
                mobileContextProperty.setType(MobileContext.class);
                mobileContextProperty.setValue(mobileContext);
                checkPaymentPIN.addProperty(mobileContextProperty);

                // Unlike the validation and initialization requests, no padding mode is set on the
                // check request; only the encrypted PIN is filled in.
                PaymentPINCheckRequest paymentPINCheckRequest = new PaymentPINCheckRequest();
                paymentPINCheckRequest.setPaymentPIN(encryptAES(paymentPIN));
                PropertyInfo paymentPINCheckRequestProperty = new PropertyInfo();
                paymentPINCheckRequestProperty.setNamespace("");
                paymentPINCheckRequestProperty.setName("paymentPINCheckRequest");
                paymentPINCheckRequestProperty.setType(PaymentPINCheckRequest.class);
                paymentPINCheckRequestProperty.setValue(paymentPINCheckRequest);
                checkPaymentPIN.addProperty(paymentPINCheckRequestProperty);

                envelope.bodyOut = checkPaymentPIN;
                return envelope;
            }
        };
    }

    /**
     * Factory for tender validation. The reply is read from the invalidRegistrationItems element
     * into InvalidRegistrationItems.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, InvalidRegistrationItems> validatePaymentProviderTenderProcessor(final PaymentProviderTenderRegistration revisedRegistrationData, final String mobileCountryAlpha2, final String mobileLanguageAlpha2, final Response<InvalidRegistrationItems> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, InvalidRegistrationItems>() {

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return getResult(InvalidRegistrationItems.class, result, "invalidRegistrationItems", envelope);
            }

            @Override
            public Response<InvalidRegistrationItems> getCallback() {
                return callback;
            }

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "mobileContext", MobileContext.class);

                SoapObject validatePaymentProviderTender = new SoapObject("http://payment.mobile.vpserverapp.dratarel.com/", "validatePaymentProviderTender");
                envelope.setOutputSoapObject(validatePaymentProviderTender);

                // Country and language are resolved independently: a null argument falls back to
                // DeviceInfo, and a non-null one is used as given. Example: a passed country with
                // a null language gives the passed country with the device language.
                MobileContext mobileContext = new MobileContext();
                if(mobileCountryAlpha2 == null) {
                    mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(MobilePaymentService.this.context));
                } else {
                    mobileContext.setCountryAlpha2(mobileCountryAlpha2);
                }
                if(mobileLanguageAlpha2 == null) {
                    mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(MobilePaymentService.this.context));
                } else {
                    mobileContext.setLanguageAlpha2(mobileLanguageAlpha2);
                }
                PropertyInfo mobileContextProperty = new PropertyInfo();
                mobileContextProperty.setNamespace("");
                mobileContextProperty.setName("mobileContext");
                mobileContextProperty.setType(MobileContext.class);
                mobileContextProperty.setValue(mobileContext);
                validatePaymentProviderTender.addProperty(mobileContextProperty);

                PaymentProviderTenderValidationRequest paymentProviderTenderValidationRequest = new PaymentProviderTenderValidationRequest();
                // With null registration data the request object is still attached, just with no
                // fields set.
                if(revisedRegistrationData != null) {
                    paymentProviderTenderValidationRequest.setPaymentProvider(revisedRegistrationData.getPaymentProvider());
                    paymentProviderTenderValidationRequest.setPaymentTender(revisedRegistrationData.getPaymentTender());
                    paymentProviderTenderValidationRequest.setUserIdentifier(revisedRegistrationData.getUserIdentifier());
                    paymentProviderTenderValidationRequest.setRetailerCountryId(revisedRegistrationData.getRetailerCountryId());
                    // Three provider-specific registration data fields are copied for validation.
                    // registerPaymentProviderTenderProcessor copies a longer set of them.
                    paymentProviderTenderValidationRequest.setDummyBankAccountRegistrationData(revisedRegistrationData.getDummyBankAccountRegistrationData());
                    paymentProviderTenderValidationRequest.setConcardisCreditCardRegistrationData(revisedRegistrationData.getConcardisCreditCardRegistrationData());
                    paymentProviderTenderValidationRequest.setTorroroBankAccountRegistrationData(revisedRegistrationData.getTorroroBankAccountRegistrationData());
                }
                PropertyInfo paymentProviderTenderValidationRequestProperty = new PropertyInfo();
                paymentProviderTenderValidationRequestProperty.setNamespace("");
                paymentProviderTenderValidationRequestProperty.setName("paymentProviderTenderValidationRequest");
                paymentProviderTenderValidationRequestProperty.setType(PaymentProviderTenderValidationRequest.class);
                paymentProviderTenderValidationRequestProperty.setValue(paymentProviderTenderValidationRequest);
                validatePaymentProviderTender.addProperty(paymentProviderTenderValidationRequestProperty);

                envelope.bodyOut = validatePaymentProviderTender;
                return envelope;
            }
        };
    }

    /**
     * Factory for tender registration. Like validation, it accepts overrides for country and
     * language.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentProviderTenderRegistration> registerPaymentProviderTenderProcessor(final PaymentProviderTenderRegistration revisedRegistrationData, final String mobileCountryAlpha2, final String mobileLanguageAlpha2, final Response<PaymentProviderTenderRegistration> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentProviderTenderRegistration>() {

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // Registration, pre-confirmation and the single registration lookup all read the
                // paymentProviderTenderRegistration element into the same class.
                return getResult(PaymentProviderTenderRegistration.class, result, "paymentProviderTenderRegistration", envelope);
            }

            @Override
            public Response<PaymentProviderTenderRegistration> getCallback() {
                return callback;
            }

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "mobileContext", MobileContext.class);

                SoapObject registerPaymentProviderTender = new SoapObject("http://payment.mobile.vpserverapp.dratarel.com/", "registerPaymentProviderTender");
                envelope.setOutputSoapObject(registerPaymentProviderTender);

                MobileContext mobileContext = new MobileContext();
                if(mobileCountryAlpha2 == null) {
                    mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(MobilePaymentService.this.context));
                } else {
                    mobileContext.setCountryAlpha2(mobileCountryAlpha2);
                }
                if(mobileLanguageAlpha2 == null) {
                    mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(MobilePaymentService.this.context));
                } else {
                    mobileContext.setLanguageAlpha2(mobileLanguageAlpha2);
                }
                PropertyInfo mobileContextProperty = new PropertyInfo();
                mobileContextProperty.setNamespace("");
                mobileContextProperty.setName("mobileContext");
                mobileContextProperty.setType(MobileContext.class);
                mobileContextProperty.setValue(mobileContext);
                registerPaymentProviderTender.addProperty(mobileContextProperty);

                PaymentProviderTenderRegistrationRequest paymentProviderTenderRegistrationRequest = new PaymentProviderTenderRegistrationRequest();
                // With null data no fields are copied, and the credit-card rule below is skipped
                // as well, because it sits inside this block.
                if(revisedRegistrationData != null) {
                    paymentProviderTenderRegistrationRequest.setPaymentProvider(revisedRegistrationData.getPaymentProvider());
                    paymentProviderTenderRegistrationRequest.setPaymentTender(revisedRegistrationData.getPaymentTender());
                    paymentProviderTenderRegistrationRequest.setUserIdentifier(revisedRegistrationData.getUserIdentifier());
                    paymentProviderTenderRegistrationRequest.setRetailerCountryId(revisedRegistrationData.getRetailerCountryId());
                    paymentProviderTenderRegistrationRequest.setDummyBankAccountRegistrationData(revisedRegistrationData.getDummyBankAccountRegistrationData());
                    paymentProviderTenderRegistrationRequest.setConcardisCreditCardRegistrationData(revisedRegistrationData.getConcardisCreditCardRegistrationData());
                    paymentProviderTenderRegistrationRequest.setTorroroBankAccountRegistrationData(revisedRegistrationData.getTorroroBankAccountRegistrationData());
                    paymentProviderTenderRegistrationRequest.setTorroroCreditCardRegistrationData(revisedRegistrationData.getTorroroCreditCardRegistrationData());
                    paymentProviderTenderRegistrationRequest.setPaypalRegistrationData(revisedRegistrationData.getPaypalRegistrationData());
                    paymentProviderTenderRegistrationRequest.setAdyenRegistrationData(revisedRegistrationData.getAdyenRegistrationData());
                    paymentProviderTenderRegistrationRequest.setRentavexRegistrationRequestData(revisedRegistrationData.getRentavexRegistrationRequestData());
                    // For a CREDIT_CARD tender with the TORRORO provider, the user registration id
                    // from Helper is set on the mobileContext as MREId, unless Helper returns -1,
                    // which this code treats as no id. Example: a stored id of 42 gives MREId 42,
                    // while -1 leaves it unset. The constants sit on the left of equals, so a null
                    // tender or provider simply fails the test.
                    if (PaymentTender.CREDIT_CARD.equals(revisedRegistrationData.getPaymentTender())) {
                        if (PaymentProvider.TORRORO.equals(revisedRegistrationData.getPaymentProvider())) {
                            if (Helper.getUserRegistrationId(MobilePaymentService.this.context) != -1) {
                                mobileContext.setMREId(Helper.getUserRegistrationId(MobilePaymentService.this.context));
                            }
                        }
                    }
                }
                PropertyInfo paymentProviderTenderRegistrationRequestProperty = new PropertyInfo();
                paymentProviderTenderRegistrationRequestProperty.setNamespace("");
                paymentProviderTenderRegistrationRequestProperty.setName("paymentProviderTenderRegistrationRequest");
                paymentProviderTenderRegistrationRequestProperty.setType(PaymentProviderTenderRegistrationRequest.class);
                paymentProviderTenderRegistrationRequestProperty.setValue(paymentProviderTenderRegistrationRequest);
                registerPaymentProviderTender.addProperty(paymentProviderTenderRegistrationRequestProperty);

                envelope.bodyOut = registerPaymentProviderTender;
                return envelope;
            }
        };
    }

    /**
     * Factory for pre-confirmation. The reply comes back as a full
     * PaymentProviderTenderRegistration.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentProviderTenderRegistration> preConfirmPaymentProviderTenderProcessor(final PaymentProviderTenderRegistration revisedRegistrationData, final String mobileCountryAlpha2, final String mobileLanguageAlpha2, final Response<PaymentProviderTenderRegistration> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentProviderTenderRegistration>() {

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return getResult(PaymentProviderTenderRegistration.class, result, "paymentProviderTenderRegistration", envelope);
            }

            @Override
            public Response<PaymentProviderTenderRegistration> getCallback() {
                return callback;
            }

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "mobileContext", MobileContext.class);

                SoapObject preConfirmPaymentProviderTender = new SoapObject("http://payment.mobile.vpserverapp.dratarel.com/", "preConfirmPaymentProviderTender");
                envelope.setOutputSoapObject(preConfirmPaymentProviderTender);

                MobileContext mobileContext = new MobileContext();
                if(mobileCountryAlpha2 == null) {
                    mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(MobilePaymentService.this.context));
                } else {
                    mobileContext.setCountryAlpha2(mobileCountryAlpha2);
                }
                if(mobileLanguageAlpha2 == null) {
                    mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(MobilePaymentService.this.context));
                } else {
                    mobileContext.setLanguageAlpha2(mobileLanguageAlpha2);
                }
                PropertyInfo mobileContextProperty = new PropertyInfo();
                mobileContextProperty.setNamespace("");
                mobileContextProperty.setName("mobileContext");
                mobileContextProperty.setType(MobileContext.class);
                mobileContextProperty.setValue(mobileContext);
                preConfirmPaymentProviderTender.addProperty(mobileContextProperty);

                PaymentProviderTenderPreConfirmationRequest paymentProviderTenderPreConfirmationRequest = new PaymentProviderTenderPreConfirmationRequest();
                // Copies the four identifying fields plus three confirmation-data fields. One of
                // these is the getDpzBankAccountConfirmationData value, which no other request
                // here sends.
                if(revisedRegistrationData != null) {
                    paymentProviderTenderPreConfirmationRequest.setPaymentProvider(revisedRegistrationData.getPaymentProvider());
                    paymentProviderTenderPreConfirmationRequest.setPaymentTender(revisedRegistrationData.getPaymentTender());
                    paymentProviderTenderPreConfirmationRequest.setUserIdentifier(revisedRegistrationData.getUserIdentifier());
                    paymentProviderTenderPreConfirmationRequest.setRetailerCountryId(revisedRegistrationData.getRetailerCountryId());
                    paymentProviderTenderPreConfirmationRequest.setDummyBankAccountConfirmationData(revisedRegistrationData.getDummyBankAccountConfirmationData());
                    paymentProviderTenderPreConfirmationRequest.setDpzBankAccountConfirmationData(revisedRegistrationData.getDpzBankAccountConfirmationData());
                    paymentProviderTenderPreConfirmationRequest.setConcardisCreditCardConfirmationData(revisedRegistrationData.getConcardisCreditCardConfirmationData());
                }
                PropertyInfo paymentProviderTenderPreConfirmationRequestProperty = new PropertyInfo();
                paymentProviderTenderPreConfirmationRequestProperty.setNamespace("");
                paymentProviderTenderPreConfirmationRequestProperty.setName("paymentProviderTenderPreConfirmationRequest");
                paymentProviderTenderPreConfirmationRequestProperty.setType(PaymentProviderTenderPreConfirmationRequest.class);
                paymentProviderTenderPreConfirmationRequestProperty.setValue(paymentProviderTenderPreConfirmationRequest);
                preConfirmPaymentProviderTender.addProperty(paymentProviderTenderPreConfirmationRequestProperty);

                envelope.bodyOut = preConfirmPaymentProviderTender;
                return envelope;
            }
        };
    }

    /**
     * Factory for confirmation. The model class is PaymentProviderTenderConfirmation, while the
     * element it is sent under is named paymentProviderTenderConfirmationRequest.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentProviderTenderConfirmationResponse> confirmPaymentProviderTenderProcessor(final PaymentProviderTender paymentProviderTender, final String mobileCountryAlpha2, final String mobileLanguageAlpha2, final Response<PaymentProviderTenderConfirmationResponse> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentProviderTenderConfirmationResponse>() {

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return getResult(PaymentProviderTenderConfirmationResponse.class, result, "paymentProviderTenderConfirmationResponse", envelope);
            }

            @Override
            public Response<PaymentProviderTenderConfirmationResponse> getCallback() {
                return callback;
            }

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "mobileContext", MobileContext.class);

                SoapObject confirmPaymentProviderTender = new SoapObject("http://payment.mobile.vpserverapp.dratarel.com/", "confirmPaymentProviderTender");
                envelope.setOutputSoapObject(confirmPaymentProviderTender);

                MobileContext mobileContext = new MobileContext();
                if(mobileCountryAlpha2 == null) {
                    mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(MobilePaymentService.this.context));
                } else {
                    mobileContext.setCountryAlpha2(mobileCountryAlpha2);
                }
                if(mobileLanguageAlpha2 == null) {
                    mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(MobilePaymentService.this.context));
                } else {
                    mobileContext.setLanguageAlpha2(mobileLanguageAlpha2);
                }
                PropertyInfo mobileContextProperty = new PropertyInfo();
                mobileContextProperty.setNamespace("");
                mobileContextProperty.setName("mobileContext");
                mobileContextProperty.setType(MobileContext.class);
                mobileContextProperty.setValue(mobileContext);
                confirmPaymentProviderTender.addProperty(mobileContextProperty);

                PaymentProviderTenderConfirmation paymentProviderTenderConfirmationRequest = new PaymentProviderTenderConfirmation();
                // A null tender leaves the confirmation request empty instead of failing.
                if(paymentProviderTender != null) {
                    paymentProviderTenderConfirmationRequest.setPaymentProvider(paymentProviderTender.getPaymentProvider());
                    paymentProviderTenderConfirmationRequest.setPaymentTender(paymentProviderTender.getPaymentTender());
                    paymentProviderTenderConfirmationRequest.setUserIdentifier(paymentProviderTender.getUserIdentifier());
                    paymentProviderTenderConfirmationRequest.setRetailerCountryId(paymentProviderTender.getRetailerCountryId());
                }
                PropertyInfo paymentProviderTenderConfirmationRequestProperty = new PropertyInfo();
                paymentProviderTenderConfirmationRequestProperty.setNamespace("");
                paymentProviderTenderConfirmationRequestProperty.setName("paymentProviderTenderConfirmationRequest");
                paymentProviderTenderConfirmationRequestProperty.setType(PaymentProviderTenderConfirmation.class);
                paymentProviderTenderConfirmationRequestProperty.setValue(paymentProviderTenderConfirmationRequest);
                confirmPaymentProviderTender.addProperty(paymentProviderTenderConfirmationRequestProperty);

                envelope.bodyOut = confirmPaymentProviderTender;
                return envelope;
            }
        };
    }

    /**
     * Factory for deregistration. paymentProviderTender is only read when the envelope is built,
     * not when this factory is called.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentProviderTenderDeregistrationResponse> deregisterPaymentProviderTenderProcessor(final PaymentProviderTender paymentProviderTender, final String mobileCountryAlpha2, final String mobileLanguageAlpha2, final Response<PaymentProviderTenderDeregistrationResponse> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentProviderTenderDeregistrationResponse>() {

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return getResult(PaymentProviderTenderDeregistrationResponse.class, result, "paymentProviderTenderDeregistrationResponse", envelope);
            }

            @Override
            public Response<PaymentProviderTenderDeregistrationResponse> getCallback() {
                return callback;
            }

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "mobileContext", MobileContext.class);

                SoapObject deregisterPaymentProviderTender = new SoapObject("http://payment.mobile.vpserverapp.dratarel.com/", "deregisterPaymentProviderTender");
                envelope.setOutputSoapObject(deregisterPaymentProviderTender);

                MobileContext mobileContext = new MobileContext();
                if(mobileCountryAlpha2 == null) {
                    mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(MobilePaymentService.this.context));
                } else {
                    mobileContext.setCountryAlpha2(mobileCountryAlpha2);
                }
                if(mobileLanguageAlpha2 == null) {
                    mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(MobilePaymentService.this.context));
                } else {
                    mobileContext.setLanguageAlpha2(mobileLanguageAlpha2);
                }
                // Same TORRORO credit-card rule as registration, but checked before the
                // mobileContext property is created, so MREId is already set when the context is
                // attached.
                if (PaymentTender.CREDIT_CARD.equals(paymentProviderTender.getPaymentTender())) {
                    if (PaymentProvider.TORRORO.equals(paymentProviderTender.getPaymentProvider())) {
                        if (Helper.getUserRegistrationId(MobilePaymentService.this.context) != -1) {
                            mobileContext.setMREId(Helper.getUserRegistrationId(MobilePaymentService.this.context));
                        }
                    }
                }
                PropertyInfo mobileContextProperty = new PropertyInfo();
                mobileContextProperty.setNamespace("");
                mobileContextProperty.setName("mobileContext");
                mobileContextProperty.setType(MobileContext.class);
                mobileContextProperty.setValue(mobileContext);
                deregisterPaymentProviderTender.addProperty(mobileContextProperty);

                // Sends the same four identifying fields that confirmation sends.
                PaymentProviderTenderDeregistrationRequest paymentProviderTenderDeregistrationRequest = new PaymentProviderTenderDeregistrationRequest();
                paymentProviderTenderDeregistrationRequest.setPaymentProvider(paymentProviderTender.getPaymentProvider());
                paymentProviderTenderDeregistrationRequest.setPaymentTender(paymentProviderTender.getPaymentTender());
                paymentProviderTenderDeregistrationRequest.setUserIdentifier(paymentProviderTender.getUserIdentifier());
                paymentProviderTenderDeregistrationRequest.setRetailerCountryId(paymentProviderTender.getRetailerCountryId());
                PropertyInfo paymentProviderTenderDeregistrationRequestProperty = new PropertyInfo();
                paymentProviderTenderDeregistrationRequestProperty.setNamespace("");
                paymentProviderTenderDeregistrationRequestProperty.setName("paymentProviderTenderDeregistrationRequest");
                paymentProviderTenderDeregistrationRequestProperty.setType(PaymentProviderTenderDeregistrationRequest.class);
                paymentProviderTenderDeregistrationRequestProperty.setValue(paymentProviderTenderDeregistrationRequest);
                deregisterPaymentProviderTender.addProperty(paymentProviderTenderDeregistrationRequestProperty);

                envelope.bodyOut = deregisterPaymentProviderTender;
                return envelope;
            }
        };
    }

    /**
     * Factory for the registrations listing. It serves both direct callers and the
     * isPaymentPossible chain.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentProviderTenderRegistrations> getAllRegisteredPaymentProviderTendersProcessor(final Integer limit, final Integer offset, final Response<PaymentProviderTenderRegistrations> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentProviderTenderRegistrations>() {

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // A null conversion becomes an empty PaymentProviderTenderRegistrations, so this
                // step returns an empty object instead of null.
                Object object = getResult(PaymentProviderTenderRegistrations.class, result, "paymentProviderTenderRegistrations", envelope);
                if(object  == null){
                    object = new PaymentProviderTenderRegistrations();
                }
                return object;
            }

            @Override
            public Response<PaymentProviderTenderRegistrations> getCallback() {
                return callback;
            }

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "mobileContext", MobileContext.class);

                SoapObject getAllRegisteredPaymentProviderTenders = new SoapObject("http://payment.mobile.vpserverapp.dratarel.com/", "getAllRegisteredPaymentProviderTenders");
                envelope.setOutputSoapObject(getAllRegisteredPaymentProviderTenders);

                MobileContext mobileContext = new MobileContext();
                mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(MobilePaymentService.this.context));
                mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(MobilePaymentService.this.context));
                // Unlike registration and deregistration, the registration id is added to every
                // listing request whenever Helper returns something other than -1.
                if (Helper.getUserRegistrationId(MobilePaymentService.this.context) != -1) {
                    mobileContext.setMREId(Helper.getUserRegistrationId(MobilePaymentService.this.context));
                }
                PropertyInfo mobileContextProperty = new PropertyInfo();
                mobileContextProperty.setNamespace("");
                mobileContextProperty.setName("mobileContext");
                mobileContextProperty.setType(MobileContext.class);
                mobileContextProperty.setValue(mobileContext);
                getAllRegisteredPaymentProviderTenders.addProperty(mobileContextProperty);

                PropertyInfo limitProperty = new PropertyInfo();
                limitProperty.setNamespace("");
                limitProperty.setName("limit");
                limitProperty.setType(PropertyInfo.INTEGER_CLASS);
                // With ksoap2, a property whose value is SoapPrimitive.NullSkip is left out of the
                // request. So a null limit is simply not sent, while any non-null limit, 0
                // included, is sent.
                limitProperty.setValue(limit == null ? SoapPrimitive.NullSkip : limit);
                getAllRegisteredPaymentProviderTenders.addProperty(limitProperty);

                // an offset of 0 is left out of the request
                PropertyInfo offsetProperty = new PropertyInfo();
                offsetProperty.setNamespace("");
                offsetProperty.setName("offset");
                offsetProperty.setType(PropertyInfo.INTEGER_CLASS);
                offsetProperty.setValue(offset == null || offset == 0 ? SoapPrimitive.NullSkip : offset);
                getAllRegisteredPaymentProviderTenders.addProperty(offsetProperty);

                envelope.bodyOut = getAllRegisteredPaymentProviderTenders;
                return envelope;
            }
        };
    }

    /**
     * Factory for a single registration lookup. The four identifying values arrive as separate
     * arguments instead of one object.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentProviderTenderRegistration> getPaymentProviderTenderRegistrationProcessor(final PaymentProvider paymentProvider, final PaymentTender paymentTender, final int retailerCountryId, final String userIdentifier, final String mobileCountryAlpha2, final String mobileLanguageAlpha2, final Response<PaymentProviderTenderRegistration> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentProviderTenderRegistration>() {

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return getResult(PaymentProviderTenderRegistration.class, result, "paymentProviderTenderRegistration", envelope);
            }

            @Override
            public Response<PaymentProviderTenderRegistration> getCallback() {
                return callback;
            }

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "mobileContext", MobileContext.class);

                SoapObject getPaymentProviderTenderRegistration = new SoapObject("http://payment.mobile.vpserverapp.dratarel.com/", "getPaymentProviderTenderRegistration");
                envelope.setOutputSoapObject(getPaymentProviderTenderRegistration);

                MobileContext mobileContext = new MobileContext();
                // Same independent fallback for country and language as the other tender
                // operations. This lookup adds no MREId.
                if(mobileCountryAlpha2 == null) {
                    mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(MobilePaymentService.this.context));
                } else {
                    mobileContext.setCountryAlpha2(mobileCountryAlpha2);
                }
                if(mobileLanguageAlpha2 == null) {
                    mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(MobilePaymentService.this.context));
                } else {
                    mobileContext.setLanguageAlpha2(mobileLanguageAlpha2);
                }
                PropertyInfo mobileContextProperty = new PropertyInfo();
                mobileContextProperty.setNamespace("");
                mobileContextProperty.setName("mobileContext");
                mobileContextProperty.setType(MobileContext.class);
                mobileContextProperty.setValue(mobileContext);
                getPaymentProviderTenderRegistration.addProperty(mobileContextProperty);

                // The identifier object is always filled: null parts pass through as null, and the
                // int country id is used as given, so a caller passing 0 sends 0.
                PaymentProviderTenderRegistrationIdentifier paymentProviderTenderRegistrationIdentifier = new PaymentProviderTenderRegistrationIdentifier();
                paymentProviderTenderRegistrationIdentifier.setPaymentProvider(paymentProvider);
                paymentProviderTenderRegistrationIdentifier.setPaymentTender(paymentTender);
                paymentProviderTenderRegistrationIdentifier.setUserIdentifier(userIdentifier);
                paymentProviderTenderRegistrationIdentifier.setRetailerCountryId(retailerCountryId);
                PropertyInfo paymentProviderTenderRegistrationIdentifierProperty = new PropertyInfo();
                paymentProviderTenderRegistrationIdentifierProperty.setNamespace("");
                paymentProviderTenderRegistrationIdentifierProperty.setName("paymentProviderTenderRegistrationIdentifier");
                paymentProviderTenderRegistrationIdentifierProperty.setType(PaymentProviderTenderRegistrationIdentifier.class);
                paymentProviderTenderRegistrationIdentifierProperty.setValue(paymentProviderTenderRegistrationIdentifier);
                getPaymentProviderTenderRegistration.addProperty(paymentProviderTenderRegistrationIdentifierProperty);

                envelope.bodyOut = getPaymentProviderTenderRegistration;
                return envelope;
            }
        };
    }

    /**
     * Factory for the partnerships listing. It mirrors the registrations listing except for the
     * reply type and the absent MREId.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentPartnerships> getAllPaymentPartnershipsProcessor(final Integer limit, final Integer offset, final Response<PaymentPartnerships> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentPartnerships>() {

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // Same null-to-empty substitution as the registrations listing, here with
                // PaymentPartnerships.
                Object object = getResult(PaymentPartnerships.class, result, "paymentPartnerships", envelope);
                if(object  == null){
                    object = new PaymentPartnerships();
                }
                return object;
            }

            @Override
            public Response<PaymentPartnerships> getCallback() {
                return callback;
            }

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "mobileContext", MobileContext.class);

                SoapObject getAllPaymentPartnerships = new SoapObject("http://payment.mobile.vpserverapp.dratarel.com/", "getAllPaymentPartnerships");
                envelope.setOutputSoapObject(getAllPaymentPartnerships);

                MobileContext mobileContext = new MobileContext();
                mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(MobilePaymentService.this.context));
                mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(MobilePaymentService.this.context));
                PropertyInfo mobileContextProperty = new PropertyInfo();
                mobileContextProperty.setNamespace("");
                mobileContextProperty.setName("mobileContext");
                mobileContextProperty.setType(MobileContext.class);
                mobileContextProperty.setValue(mobileContext);
                getAllPaymentPartnerships.addProperty(mobileContextProperty);

                PropertyInfo limitProperty = new PropertyInfo();
                limitProperty.setNamespace("");
                limitProperty.setName("limit");
                limitProperty.setType(PropertyInfo.INTEGER_CLASS);
                // Limit handling matches the registrations listing: null is skipped through
                // NullSkip, while 0 or any other number is sent.
                limitProperty.setValue(limit == null ? SoapPrimitive.NullSkip : limit);
                getAllPaymentPartnerships.addProperty(limitProperty);

                // an offset of 0 is left out of the request
                PropertyInfo offsetProperty = new PropertyInfo();
                offsetProperty.setNamespace("");
                offsetProperty.setName("offset");
                offsetProperty.setType(PropertyInfo.INTEGER_CLASS);
                offsetProperty.setValue(offset == null || offset == 0 ? SoapPrimitive.NullSkip : offset);
                getAllPaymentPartnerships.addProperty(offsetProperty);

                envelope.bodyOut = getAllPaymentPartnerships;
                return envelope;
            }
        };
    }
}
