/*
 * Builds the app's deep link Uris from string resources, read through the context held by each
 * instance. Each nested subclass wraps one screen group. Its methods combine the protected
 * helpers: path() resolves a single segment, uri() hands a host and its segments to UriGenerator,
 * withId() adds an encoded id query, and withIdPattern() adds the raw id placeholder. Nothing is
 * cached: every call reads the resources again and returns a new Uri or String. The subclasses
 * share nothing but the context field.
 */
package de.raldetec.app.navigation;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import de.raldetec.app.R;
import de.raldetec.app.util.UriGenerator;

/**
 * The app's deep links, one family per screen group. Each link is {@code <uri_scheme>://<host>/<paths>}
 * built from the string resources host_* and path_*. Detail links carry the id as the query
 * parameter {@code id}; the argument-less form of a detail link returns the pattern with the
 * {@code {id}} placeholder that the navigation graphs register.
 */
public abstract class UriDestination {

    /** Query parameter holding the id of a detail link. */
    public static final String QUERY_ID = "id";

    /**
     * Supplies every host and path string. It is read on each call, so the links follow the
     * current resources.
     */
    protected final Context context;

    protected UriDestination(@NonNull Context context) {
        this.context = context;
    }

    /**
     * The getPath-style and route-style methods return this bare segment rather than a whole link.
     */
    protected final String path(@StringRes int pathId) {
        return context.getString(pathId);
    }

    /**
     * The host comes first, then the segments in the order given. The scheme and the final
     * assembly come from UriGenerator.getUriBuilder. With no paths the link is only scheme and
     * host, as in Start.getMain.
     */
    protected final Uri uri(@StringRes int hostId, String... paths) {
        return UriGenerator.getUriBuilder(context, hostId, paths).build();
    }

    /**
     * appendQueryParameter percent-encodes the value and appends it to any existing query.
     * String.valueOf turns an int or a String id into text, for example id 42 gives base?id=42.
     */
    protected static Uri withId(Uri base, Object id) {
        return base.buildUpon().appendQueryParameter(QUERY_ID, String.valueOf(id)).build();
    }

    /** The pattern form of a detail link: the placeholder must stay unencoded. */
    protected static Uri withIdPattern(Uri base) {
        // Built by string concatenation and Uri.parse because appendQueryParameter would encode
        // the braces as %7B and %7D. The result is base plus ?id={id}. The text is appended after
        // a literal question mark, so the base must not already carry a query.
        return Uri.parse(base.toString() + "?" + QUERY_ID + "={" + QUERY_ID + "}");
    }

    /** The start of the app. */
    public static class Start extends UriDestination {
        public Start(@NonNull Context context) {
            super(context);
        }

        public Uri getMain() {
            return uri(R.string.host_main);
        }
    }

    /** The intro screen shown to users who are not logged in. */
    public static class Intro extends UriDestination {
        public Intro(@NonNull Context context) {
            super(context);
        }

        public Uri getIntroUri() {
            return uri(R.string.host_intro);
        }
    }

    /** Login, registration, profile, newsletter and Payback link of the user. */
    public static class UserManagement extends UriDestination {
        public UserManagement(@NonNull Context context) {
            super(context);
        }

        /**
         * All UserManagement links use host_user_management followed by exactly one segment.
         */
        private Uri userManagementUri(String path) {
            return uri(R.string.host_user_management, path);
        }

        public String getPathIntro() {
            return path(R.string.path_user_management_intro);
        }

        public Uri getIntroUri() {
            return userManagementUri(getPathIntro());
        }

        public String getPathLogin() {
            return path(R.string.path_login);
        }

        public Uri getLoginUri() {
            return userManagementUri(getPathLogin());
        }

        public String getPathRegistrationStep1() {
            return path(R.string.path_registration_step1);
        }

        public Uri getRegistrationUriStep1() {
            return userManagementUri(getPathRegistrationStep1());
        }

        public String getPathRegistrationMailVerification() {
            return path(R.string.path_registration_mail_verification);
        }

        public Uri getRegistrationUriMailVerification() {
            return userManagementUri(getPathRegistrationMailVerification());
        }

        public String getPathProfile() {
            return path(R.string.path_profile);
        }

        public Uri getProfileUri() {
            return userManagementUri(getPathProfile());
        }

        public String getPathNewsletter() {
            return path(R.string.path_newsletter);
        }

        public Uri getNewsletterUri() {
            return userManagementUri(getPathNewsletter());
        }

        public String getPathPayback() {
            return path(R.string.path_payback);
        }

        public Uri getPaybackUri() {
            return userManagementUri(getPathPayback());
        }

        /** The link the Payback login page returns to after linking the account. */
        public String getPaybackDeepLink() {
            // The query is appended as text, not through appendQueryParameter, so the {code} and
            // {state} placeholders stay unencoded. The result is a String, not a Uri.
            return getPaybackUri().toString() + "?code={code}&state={state}";
        }

        public String getPathSmartShoppingLogin() {
            return path(R.string.path_smart_shopping_login);
        }

        public Uri getSmartShoppingLoginUri() {
            return userManagementUri(getPathSmartShoppingLogin());
        }
    }

    /** The welcome screens after a migration; the {@code direction} query parameter picks the way on. */
    public static class WelcomeMigration extends UriDestination {

        /** Where the welcome screen leads. */
        public enum NavigationDestination {
            /**
             * The constant's name is written into the direction query, so renaming a constant
             * changes the link.
             */
            OVERVIEW,
            MARKET_SEARCH
        }

        public static final String QUERY_DIRECTION = "direction";

        public WelcomeMigration(@NonNull Context context) {
            super(context);
        }

        /**
         * Same host for every case; only the direction value differs, for example
         * direction=MARKET_SEARCH.
         */
        private Uri welcome(NavigationDestination destination) {
            return uri(R.string.host_welcome_migration).buildUpon()
                    .appendQueryParameter(QUERY_DIRECTION, destination.name())
                    .build();
        }

        /** The user has a shop: go on to the overview. */
        public Uri getWelcomeWithMarket() {
            return welcome(NavigationDestination.OVERVIEW);
        }

        /** The user has no shop yet: go on to the shop search. */
        public Uri getWelcomeWithoutMarket() {
            return welcome(NavigationDestination.MARKET_SEARCH);
        }

        /** The favourite shop no longer exists: the user has to choose another one in the shop search. */
        public Uri getWelcomeShopUnavailable() {
            // Produces exactly the same link as getWelcomeWithoutMarket. The link itself does not
            // tell these two cases apart.
            return welcome(NavigationDestination.MARKET_SEARCH);
        }
    }

    public static class Coupons extends UriDestination {
        public Coupons(@NonNull Context context) {
            super(context);
        }

        public Uri couponDetailsUri(int id) {
            // Coupon detail links have their own host and no path segment; the id travels only in
            // the query.
            return withId(uri(R.string.host_coupon_detail), id);
        }

        public Uri getCouponListUri() {
            // The list sits under the benefits section of host_main, while the detail link above
            // uses a separate host.
            return uri(R.string.host_main, path(R.string.path_benefits), path(R.string.path_benefits_coupons));
        }
    }

    public static class GiftCertificates extends UriDestination {
        public GiftCertificates(@NonNull Context context) {
            super(context);
        }

        public Uri giftCertificateDetailsUri(int id) {
            return withId(uri(R.string.host_gift_certificate_detail), id);
        }
    }

    public static class News extends UriDestination {
        public News(@NonNull Context context) {
            super(context);
        }

        public Uri newsDetailUri(int id) {
            return withId(uri(R.string.host_news_detail), id);
        }
    }

    public static class Offers extends UriDestination {
        public Offers(@NonNull Context context) {
            super(context);
        }

        /** The route of the offer graph. */
        public Uri getOfferRoute() {
            return uri(R.string.host_main, path(R.string.path_offers));
        }

        /** The offer detail pattern. */
        public Uri offerDetailUri() {
            // The pattern form and the concrete form below share the same base segments. A change
            // to one path has to be made in both.
            return withIdPattern(uri(R.string.host_main, path(R.string.path_offers), path(R.string.path_offer_detail)));
        }

        public Uri offerDetailUri(int id) {
            return withId(uri(R.string.host_main, path(R.string.path_offers), path(R.string.path_offer_detail)), id);
        }

        public Uri getOfferListUri() {
            return uri(R.string.host_main, path(R.string.path_benefits), path(R.string.path_benefits_offers));
        }
    }

    public static class Receipts extends UriDestination {
        public Receipts(@NonNull Context context) {
            super(context);
        }

        public Uri getReceiptsRoot() {
            return uri(R.string.host_main, path(R.string.path_receipts));
        }

        public Uri getReceiptsOverview() {
            return uri(R.string.host_main, path(R.string.path_receipts), path(R.string.path_receipts_overview));
        }

        /** The route of the receipt detail screen. */
        public Uri getReceiptDetail() {
            // Returns the pattern with the id placeholder, not a link to a concrete receipt.
            return receiptDetailUri();
        }

        public Uri receiptDetailUri() {
            return withIdPattern(uri(R.string.host_main, path(R.string.path_receipts), path(R.string.path_receipt_detail)));
        }

        public Uri receiptDetailUri(int id) {
            // Concrete receipt link, for example id 7 gives the receipt detail base with ?id=7.
            return withId(uri(R.string.host_main, path(R.string.path_receipts), path(R.string.path_receipt_detail)), id);
        }
    }

    public static class Authentication extends UriDestination {
        public Authentication(@NonNull Context context) {
            super(context);
        }

        public Uri getAuthenticationUri() {
            return uri(R.string.host_main, path(R.string.path_authentication));
        }
    }

    public static class Loyalty extends UriDestination {
        public Loyalty(@NonNull Context context) {
            super(context);
        }

        public Uri getLoyaltyBaseUri() {
            return uri(R.string.host_main, path(R.string.path_loyalty));
        }

        public String getStatusPath() {
            return path(R.string.path_loyalty_status);
        }

        public String getHistoryPath() {
            return path(R.string.path_loyalty_history);
        }

        public String getIntroPath() {
            return path(R.string.path_loyalty_intro);
        }

        public Uri getStatusUri() {
            // Reuses getStatusPath, so the full link stays in step with the segment that method
            // returns.
            return uri(R.string.host_main, path(R.string.path_loyalty), getStatusPath());
        }
    }

    public static class Payback extends UriDestination {
        public Payback(@NonNull Context context) {
            super(context);
        }

        public Uri getPaybackUri() {
            return uri(R.string.host_main, path(R.string.path_payback));
        }

        public Uri getPaybackDetailsUri() {
            return uri(R.string.host_main, path(R.string.path_payback), path(R.string.path_payback_details));
        }

        public Uri getPaybackCouponsUri() {
            // The coupon list sits under benefits, while the coupon detail below sits under the
            // payback path.
            return uri(R.string.host_main, path(R.string.path_benefits), path(R.string.path_benefits_payback));
        }

        public Uri paybackCouponDetailsUri() {
            return withIdPattern(uri(R.string.host_main, path(R.string.path_payback), path(R.string.path_payback_coupon_detail)));
        }

        public Uri paybackCouponDetailsUri(String couponId) {
            // The id is a String here. withId encodes it, so reserved characters arrive
            // percent-encoded.
            return withId(uri(R.string.host_main, path(R.string.path_payback), path(R.string.path_payback_coupon_detail)), couponId);
        }
    }

    public static class PaybackLinked extends UriDestination {
        public PaybackLinked(@NonNull Context context) {
            super(context);
        }

        /**
         * host_main with a single segment, separate from the Payback group above.
         */
        public Uri getUri() {
            return uri(R.string.host_main, path(R.string.path_payback_linked));
        }
    }

    public static class Settings extends UriDestination {
        public Settings(@NonNull Context context) {
            super(context);
        }

        public Uri getUri() {
            return uri(R.string.host_main, path(R.string.path_settings));
        }
    }

    public static class Profile extends UriDestination {
        public Profile(@NonNull Context context) {
            super(context);
        }

        public Uri getProfileUri() {
            // Uses the same path_profile segment as UserManagement.getProfileUri, but under
            // host_main instead of host_user_management, so the two links differ.
            return uri(R.string.host_main, path(R.string.path_profile));
        }
    }

    public static class Privacy extends UriDestination {
        public Privacy(@NonNull Context context) {
            super(context);
        }

        public Uri getPrivacyUri() {
            // Uses path_privacy_consent as its only segment under host_main.
            return uri(R.string.host_main, path(R.string.path_privacy_consent));
        }
    }

    public static class Feedback extends UriDestination {
        public Feedback(@NonNull Context context) {
            super(context);
        }

        public Uri getFeedbackRoot() {
            return uri(R.string.host_main, path(R.string.path_feedback));
        }

        public Uri getThankYouUri() {
            // The thank-you link extends getFeedbackRoot by one segment.
            return uri(R.string.host_main, path(R.string.path_feedback), path(R.string.path_feedback_thank_you));
        }
    }

    public static class ProductTracing extends UriDestination {
        public ProductTracing(@NonNull Context context) {
            super(context);
        }

        /** Opens the tracing scanner, which leads on to the tracing info page. */
        public Uri getUriInfo() {
            // Host only, with no path segment.
            return uri(R.string.host_tracing);
        }
    }

    public static class DeutschlandCard extends UriDestination {
        public DeutschlandCard(@NonNull Context context) {
            super(context);
        }

        /**
         * This group returns only segments; no Uri is built for it here.
         */
        public String getLinking() {
            return path(R.string.path_deutschland_card_linking);
        }

        public String getAccount() {
            return path(R.string.path_deutschland_card_account);
        }
    }

    /** The payment registration flow: {@code <host_main>/<path_payment_registration>/<step>}. */
    public static class PaymentRegistration extends UriDestination {
        public PaymentRegistration(@NonNull Context context) {
            super(context);
        }

        /**
         * Every registration step link has three parts: host_main, path_payment_registration and
         * the given step segment.
         */
        private Uri registrationUri(String step) {
            return uri(R.string.host_main, path(R.string.path_payment_registration), step);
        }

        public String getPathIntro() {
            return path(R.string.path_payment_intro);
        }

        public Uri getIntroUri() {
            return registrationUri(getPathIntro());
        }

        public String getOverviewRoute() {
            return path(R.string.path_payment_overview);
        }

        public Uri getOverviewUri() {
            return registrationUri(getOverviewRoute());
        }

        public String getPathCheckData() {
            return path(R.string.path_payment_check_data);
        }

        public Uri getCheckDataAuthUri() {
            return registrationUri(getPathCheckData());
        }

        public String getPathCreditCardValidation() {
            return path(R.string.path_payment_credit_card_validation);
        }

        public Uri getCreditCardValidationUri() {
            return registrationUri(getPathCreditCardValidation());
        }

        /** The validation screen, opened for the given registration state. */
        public Uri getCreditCardValidationUri(Object registrationState) {
            // Adds a state query to the plain validation link. String.valueOf gives the object's
            // toString text, or the word null for a null state.
            return getCreditCardValidationUri().buildUpon()
                    .appendQueryParameter("state", String.valueOf(registrationState))
                    .build();
        }

        public String getSmsPendingRoute() {
            return path(R.string.path_payment_sms_pending);
        }

        public Uri getSmsPendingUri() {
            return registrationUri(getSmsPendingRoute());
        }

        public String getBankAccountVerificationRoute() {
            return path(R.string.path_payment_bank_account_verification);
        }

        public Uri getBankAccountVerificationUri() {
            return registrationUri(getBankAccountVerificationRoute());
        }

        public String getBankTransferPendingRoute() {
            return path(R.string.path_payment_bank_transfer_pending);
        }

        /**
         * The full link for the bank transfer pending step, built like the other step links.
         */
        public Uri getPathBankTransferPending() {
            return registrationUri(getBankTransferPendingRoute());
        }

        public String getEditPaymentRoute() {
            return path(R.string.path_payment_edit);
        }

        public Uri getEditPaymentUri() {
            return registrationUri(getEditPaymentRoute());
        }

        /** The PIN screen that stores the PIN for biometric login. */
        public Uri getEnableBiometricPinURI() {
            // Has a host of its own, outside the payment_registration path used by the other links
            // in this group.
            return uri(R.string.host_enable_biometric_pin);
        }
    }
}
