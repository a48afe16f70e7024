package com.dratarel.wsmodule.core;

import android.content.Context;

import com.dratarel.wsmodule.models.ApplicationType;
import com.dratarel.wsmodule.models.Portal;

/**
 * A class to manage the information of the developer and the application
 */
public class ApplicationInfo {
    /**
     * The instance holds no state. The builder's values are written to preferences, and every
     * static getter below reads from there. The only caller is Builder.init(), after validation.
     */
    private ApplicationInfo(Context context, Builder builder) {
        SDKPreferences.save(context, builder);
    }

    /**
     * Deletes the cache of the SDK
     *
     * @param context The current context of the app
     */
    public static void cleanSDKCache(Context context) {
        SDKPreferences.cleanSDKCache(context);
    }

    /**
     * Returns the AppVersion which was most recently saved in local preferences.
     *
     * @param context The current context of the app
     */
    public static String getAppVersion(Context context) {
        // Reads the stored value, which is whatever the last init() saved, not any builder still
        // in memory.
        return SDKPreferences.getAppVersion(context);
    }

    /**
     * Returns the platform.
     *
     * @param context The current context of the app
     */
    public static String getPlatform(Context context) {
        return SDKPreferences.getPlatform(context);
    }

    /**
     * Returns the version of the Android platform as Integer.
     *
     * @param context The current context of the app
     */
    public static int getPlatformVersion(Context context) {
        return SDKPreferences.getPlatformVersion(context);
    }

    /**
     * Returns the portal.
     *
     * @param context The current context of the app
     */
    public static Portal getPortal(Context context) {
        return Portal.fromString(SDKPreferences.getPortal(context));
    }

    /**
     * Returns the version of the SDK
     */
    public static String getSdkVersion() {
        // Fixed in code and independent of the context or the stored preferences.
        return "6.71.1";
    }

    /**
     * Returns the id of the user, if any.
     *
     * @param context The current context of the app
     */
    public static int getUserId(Context context) {
        return SDKPreferences.getUserId(context);
    }

    /**
     * Returns the current password of the user, if any.
     *
     * @param context The current context of the app
     */
    public static String getWsPassword(Context context) {
        return SDKPreferences.getWsPassHash(context);
    }

    /**
     * Returns the current username (WsUserHash) of the user, if any.
     *
     * @param context The current context of the app
     */
    public static String getWsUsername(Context context) {
        return SDKPreferences.getWsUserHash(context);
    }

    /**
     * Returns true, if the user is registered false otherwise.
     *
     * @param context The current context of the app
     */
    public static boolean isUserRegistered(Context context) {
        // Registered means a non-empty user hash that does not start with "AN". For example
        // "AN123" and "" both give false. The null check must come first, or startsWith would
        // throw on a missing hash.
        return SDKPreferences.getWsUserHash(context) != null && !SDKPreferences.getWsUserHash(context).startsWith("AN")
                && SDKPreferences.getWsUserHash(context).length() != 0;
    }

    public static void resetSDK(final Context context) {
        SDKPreferences.resetSdk(context);
    }

    /**
     * Allows to bind a callback function when the SDK detects a new BasicAuth credentials.
     */
    public static void setBasicAuthUpdatedCallback(BasicAuthUpdatedCallback callback) {
        SDKPreferences.setBasicAuthUpdatedCallback(callback);
    }

    /**
     * Callback function to be notified when BasicAuth is updated
     */
    public interface BasicAuthUpdatedCallback {
        void onBasicAuthUpdated(String ueserHash, String passwordHash);
    }

    /**
     * The two constructors lead to the two validation paths in init(). The api-key constructor is
     * used with a given portal. The string constructor always sets Portal.CUSTOM and needs no api
     * key.
     */
    public static class Builder {
        private String platform;
        private int platformVersion;
        /**
         * Integer rather than int, so null means no timeout was set. platform and platformVersion
         * have no setters on this builder and stay null and 0.
         */
        private Integer timeoutMilliseconds;
        private String wsPassHash;
        private String wsUserHash;
        private String apiKey;
        private String appVersion;
        private Portal portal;
        private ApplicationType applicationType;
        private BrandType brandType;
        private String customURL;

        /**
         * Creates a builder for an environment.
         * @param apiKey the api key of the application
         * @param appVersion the app version
         * @param portal the portal to use
         */
        public Builder(String apiKey, String appVersion, Portal portal) {
            this.apiKey = apiKey;
            this.appVersion = appVersion;
            this.portal = portal;
        }

        /**
         * Creates a builder for a specific application, brand, version and custom url.
         * @param applicationType the application type
         * @param brandType the brand type
         * @param appVersion the app version
         * @param customURL the custom url
         */
        public Builder(String applicationType, String brandType, String appVersion, String customURL) {
            this.applicationType = ApplicationType.fromString(applicationType);
            // fromString matches names exactly and returns null otherwise, so an unknown brand
            // name fails later in init().
            this.brandType = BrandType.fromString(brandType);
            this.appVersion = appVersion;
            this.customURL = customURL;
            this.portal = Portal.CUSTOM;
        }

        public String getApiKey() {
            return apiKey;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public ApplicationType getApplicationType() {
            return applicationType;
        }

        public BrandType getBrandType() {
            return brandType;
        }

        public String getCustomURL() {
            return customURL;
        }

        public String getPlatform() {
            return platform;
        }

        public int getPlatformVersion() {
            return platformVersion;
        }

        public Portal getPortal() {
            return portal;
        }

        public Integer getTimeoutMilliseconds() {
            return timeoutMilliseconds;
        }

        public String getWsPassHash() {
            return wsPassHash;
        }

        public String getWsUserHash() {
            return wsUserHash;
        }

        /**
         * Checks the inputs before anything is saved. CUSTOM needs application type, brand,
         * version and URL. Every other portal needs api key and version. A null portal is rejected
         * too. Every failure is a NullPointerException, and nothing is written to preferences in
         * that case.
         */
        public ApplicationInfo init(Context context) {
            if (portal != null) {
                switch (portal) {
                    case CUSTOM:
                        if (applicationType == null) {
                            throw new NullPointerException("Application Type cannot be null!");
                        }
                        if (brandType == null) {
                            throw new NullPointerException("Brand Type cannot be null!");
                        }
                        if (appVersion == null) {
                            throw new NullPointerException("App Version cannot be null!");
                        }
                        if (customURL == null) {
                            throw new NullPointerException("Customer Url cannot be null!");
                        }
                        break;
                    default:
                        if (apiKey == null) {
                            throw new NullPointerException("App Key cannot be null!");
                        }
                        if (appVersion == null) {
                            throw new NullPointerException("App Version cannot be null!");
                        }
                }
            } else {
                throw new NullPointerException("App Portal cannot be null!");
            }
            return new ApplicationInfo(context, this);
        }

        /**
         * Sets the timeout millisecond
         * @param timeout the timeout in milliseconds
         * @return the builder instance
         */
        public Builder timeoutMilliseconds(int timeout) {
            // Boxed here, so after this call the timeout is never null.
            this.timeoutMilliseconds = timeout;
            return this;
        }

        /**
         * Sets the ws password
         * @param passwordHash the password
         * @return the builder instance
         */
        public Builder wsPassHash(String passwordHash) {
            this.wsPassHash = passwordHash;
            return this;
        }

        /**
         * Sets the ws username
         * @param userHash the username
         * @return the builder instance
         */
        public Builder wsUserHash(String userHash) {
            this.wsUserHash = userHash;
            return this;
        }
    }
}
