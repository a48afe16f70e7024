/*
 * Reads and writes one private SharedPreferences file under fixed string keys, and every write
 * goes through PreferencesCheck.apply. Each save overload copies a builder in a single edit,
 * skipping optional fields left null or zero so that earlier values survive. Several getters fall
 * back to Build values or to defaults when nothing is stored. The platform override and the
 * basic-auth callback live only in static fields, so they are not persisted, and resetSdk itself
 * does not touch them.
 */
package com.dratarel.wsmodule.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.dratarel.wsmodule.models.ApplicationType;
import com.dratarel.wsmodule.models.MobilePlatform;

/**
 * The SDK's settings and the per-install credentials, kept in one private SharedPreferences file.
 * ApplicationInfo and DeviceInfo write them through save(); every other class reads them here.
 */
class SDKPreferences {

    private static final String PREFERENCES_NAME = "com.dratarel.wsmodule.sdk";

    private static final String MOBILE_APPLICATION_TYPE = "MOBILE_APPLICATION_TYPE";
    private static final String BRAND_TYPE = "BRAND_TYPE";
    private static final String CUSTOM_URL = "CUSTOM_URL";
    private static final String APP_VERSION = "APP_VERSION";
    private static final String PORTAL = "PORTAL";
    private static final String PLATFORM = "PLATFORM";
    private static final String PLATFORM_VERSION = "PLATFORM_VERSION";
    private static final String TIMEOUT_MILLISECONDS = "TIMEOUT_MILLISECONDS";
    private static final String WS_USER_HASH = "WS_USER_HASH";
    private static final String WS_PASS_HASH = "WS_PASS_HASH";
    private static final String USER_ID = "USER_ID";
    private static final String MRE_ID = "MRE_ID";
    private static final String COUNTRY_ALPHA2 = "COUNTRY_ALPHA2";
    private static final String LANGUAGE_ALPHA2 = "LANGUAGE_ALPHA2";
    private static final String MANUFACTURER = "MANUFACTURER";
    private static final String MODEL = "MODEL";
    private static final String PHONE_NAME = "PHONE_NAME";
    private static final String SERIAL_NUMBER = "SERIAL_NUMBER";
    private static final String DEVICE_TOKEN = "DEVICE_TOKEN";

    /**
     * The timeout returned when none was ever saved: 30000 ms, i.e. 30 seconds.
     */
    private static final int DEFAULT_TIMEOUT_MILLISECONDS = 30000;

    /** Set through Helper.setPlatform; used when no platform was saved. */
    private static String platform;
    private static ApplicationInfo.BasicAuthUpdatedCallback basicAuthUpdatedCallback;

    /**
     * Going through the application context means any Context passed in opens the same file.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Every string getter built on this returns null for a key that was never written, or that was
     * removed by logoutUser or resetSdk.
     */
    public static String get(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static void set(Context context, String key, String value) {
        PreferencesCheck.apply(prefs(context).edit().putString(key, value));
    }

    /**
     * Saves the application settings. With an api key, brand and application type come from the
     * key (ApiKeyHelper); the CUSTOM builder carries them itself.
     */
    public static void save(Context context, ApplicationInfo.Builder builder) {
        // ApiKeyHelper is initialised before its maps are read. With an api key, the mapped types
        // replace the builder's own even if the key is absent from the maps, in which case null is
        // stored for both.
        ApiKeyHelper.init();
        ApplicationType applicationType = builder.getApplicationType();
        BrandType brandType = builder.getBrandType();
        if (builder.getApiKey() != null) {
            applicationType = ApiKeyHelper.getApplicationTypeMap().get(builder.getApiKey());
            brandType = ApiKeyHelper.getBrandMap().get(builder.getApiKey());
        }
        // All fields go into one editor and one apply, so they are written together.
        SharedPreferences.Editor editor = prefs(context).edit();
        // Enums are stored by name(); getApplicationType turns the name back with
        // ApplicationType.fromString.
        editor.putString(MOBILE_APPLICATION_TYPE, applicationType != null ? applicationType.name() : null);
        editor.putString(BRAND_TYPE, brandType != null ? brandType.name() : null);
        editor.putString(APP_VERSION, builder.getAppVersion());
        // getPortal must be non-null here, or name() throws NullPointerException before anything
        // is written.
        editor.putString(PORTAL, builder.getPortal().name());
        // Unconditional fields such as this one and the app version replace the stored value. A
        // null from the builder removes the key, since putString with null acts as remove.
        editor.putString(CUSTOM_URL, builder.getCustomURL());
        if (builder.getPlatform() != null) {
            editor.putString(PLATFORM, builder.getPlatform());
        }
        // Zero means "not set", so 0 is never stored and getPlatformVersion then returns the
        // device SDK level.
        if (builder.getPlatformVersion() != 0) {
            editor.putInt(PLATFORM_VERSION, builder.getPlatformVersion());
        }
        if (builder.getTimeoutMilliseconds() != null) {
            editor.putInt(TIMEOUT_MILLISECONDS, builder.getTimeoutMilliseconds());
        }
        // Credentials are written only when present, so saving settings without hashes keeps the
        // ones stored by an earlier registration.
        if (builder.getWsUserHash() != null) {
            editor.putString(WS_USER_HASH, builder.getWsUserHash());
        }
        if (builder.getWsPassHash() != null) {
            editor.putString(WS_PASS_HASH, builder.getWsPassHash());
        }
        PreferencesCheck.apply(editor);
    }

    /** Saves the device settings. */
    public static void save(Context context, DeviceInfo.Builder builder) {
        SharedPreferences.Editor editor = prefs(context).edit();
        editor.putString(LANGUAGE_ALPHA2, builder.getLanguageAlpha2());
        editor.putString(COUNTRY_ALPHA2, builder.getCountryAlpha2());
        editor.putString(MANUFACTURER, builder.getManufacturer());
        editor.putString(MODEL, builder.getModel());
        editor.putString(PHONE_NAME, builder.getPhoneName());
        editor.putString(SERIAL_NUMBER, builder.getSerialNumber());
        // Skipped when null, so a token set through setDeviceToken survives a later device save
        // that carries none.
        if (builder.getDeviceToken() != null) {
            editor.putString(DEVICE_TOKEN, builder.getDeviceToken());
        }
        PreferencesCheck.apply(editor);
    }

    /**
     * Read with getInt, so this key must only ever be written as an int; SharedPreferences throws
     * ClassCastException for any other stored type.
     */
    public static int getTimeoutMilliseconds(Context context) {
        return prefs(context).getInt(TIMEOUT_MILLISECONDS, DEFAULT_TIMEOUT_MILLISECONDS);
    }

    public static String getPortal(Context context) {
        return get(context, PORTAL);
    }

    public static String getBrandType(Context context) {
        return get(context, BRAND_TYPE);
    }

    public static ApplicationType getApplicationType(Context context) {
        return ApplicationType.fromString(get(context, MOBILE_APPLICATION_TYPE));
    }

    public static String getAppVersion(Context context) {
        return get(context, APP_VERSION);
    }

    public static String getPlatform(Context context) {
        // The order is the stored value, then the in-memory value from setPlatform, then
        // MobilePlatform.ANDROID.name(). With nothing stored and setPlatform never called, the
        // result is "ANDROID".
        String saved = get(context, PLATFORM);
        if (saved != null) {
            return saved;
        }
        return platform != null ? platform : MobilePlatform.ANDROID.name();
    }

    public static void setPlatform(String value) {
        platform = value;
    }

    public static int getPlatformVersion(Context context) {
        return prefs(context).getInt(PLATFORM_VERSION, Build.VERSION.SDK_INT);
    }

    public static String getManufacturer(Context context) {
        // This getter and getModel fall back to the Build values of the running device when none
        // was saved.
        String value = get(context, MANUFACTURER);
        return value != null ? value : Build.MANUFACTURER;
    }

    public static String getModel(Context context) {
        String value = get(context, MODEL);
        return value != null ? value : Build.MODEL;
    }

    public static String getPhoneName(Context context) {
        return get(context, PHONE_NAME);
    }

    public static String getSerialNumber(Context context) {
        return get(context, SERIAL_NUMBER);
    }

    public static String getDeviceToken(Context context) {
        return get(context, DEVICE_TOKEN);
    }

    public static void setDeviceToken(Context context, String token) {
        set(context, DEVICE_TOKEN, token);
    }

    public static String getCountryAlpha2(Context context) {
        return get(context, COUNTRY_ALPHA2);
    }

    public static String getLanguageAlpha2(Context context) {
        return get(context, LANGUAGE_ALPHA2);
    }

    public static String getWsUserHash(Context context) {
        return get(context, WS_USER_HASH);
    }

    public static String getWsPassHash(Context context) {
        return get(context, WS_PASS_HASH);
    }

    /** Stores the basic-auth credentials of this install. */
    public static void setUserData(Context context, String userHash, String passHash) {
        // Both hashes go in one edit; a null argument removes that key.
        PreferencesCheck.apply(prefs(context).edit().putString(WS_USER_HASH, userHash).putString(WS_PASS_HASH, passHash));
    }

    public static int getUserId(Context context) {
        // -1 stands for "no user id stored", because an int getter cannot return null; getMREId
        // uses the same marker.
        return prefs(context).getInt(USER_ID, -1);
    }

    public static void setUserId(Context context, Integer userId) {
        PreferencesCheck.apply(prefs(context).edit().putInt(USER_ID, userId));
    }

    public static int getMREId(Context context) {
        return prefs(context).getInt(MRE_ID, -1);
    }

    public static void setMREId(Context context, Integer mreId) {
        PreferencesCheck.apply(prefs(context).edit().putInt(MRE_ID, mreId));
    }

    /**
     * Forgets the credentials and ids, so the next call registers the install anonymously again.
     */
    public static void logoutUser(Context context) {
        // Only the credentials and the two ids are removed, while the application and device
        // settings stay, unlike resetSdk.
        PreferencesCheck.apply(prefs(context).edit().remove(WS_USER_HASH).remove(WS_PASS_HASH).remove(USER_ID).remove(MRE_ID));
    }

    /** Removes every SDK setting and credential; ApplicationInfo/DeviceInfo must be initialised again. */
    public static void resetSdk(Context context) {
        // clear() wipes every key, including device data and token, and ServiceUpdater is then
        // reset as well.
        PreferencesCheck.apply(prefs(context).edit().clear());
        ServiceUpdater.getInstance(context).reset();
    }

    /** Empties the response cache and forgets the service discovery result. */
    public static void cleanSDKCache(Context context) {
        // The preferences themselves are left untouched; only the response cache and the
        // ServiceUpdater state are cleared.
        CacheManager.init(context.getApplicationContext());
        CacheManager.clearCache(context.getApplicationContext());
        ServiceUpdater.getInstance(context).reset();
    }

    public static void setBasicAuthUpdatedCallback(ApplicationInfo.BasicAuthUpdatedCallback callback) {
        basicAuthUpdatedCallback = callback;
    }

    /** Tells the registered callback about the stored credentials. */
    public static void onBasicAuthUpdated(Context context) {
        // With no callback registered, nothing happens. The callback receives the values just read
        // back from the file, which are null after logoutUser.
        if (basicAuthUpdatedCallback != null) {
            basicAuthUpdatedCallback.onBasicAuthUpdated(getWsUserHash(context), getWsPassHash(context));
        }
    }
}
