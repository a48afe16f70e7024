package com.dratarel.wsmodule.core;

import android.content.Context;

import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileApplicationRegistration;
import com.dratarel.wsmodule.remote.MobileDeviceRegistrationService;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import org.kobjects.base64.Base64;

class BasicAuthLayer {
    private static final String LOG_TAG = "BasicAuthLayer";
    /**
     * Static and shared by the whole process. cancelOverrideBasicAuth() resets them to false and
     * null.
     */
    private static String auth;
    private static boolean overrideBasicAuth;

    public BasicAuthLayer() {}

    public static void cancelOverrideBasicAuth() {
        overrideBasicAuth = false;
        auth = null;
    }

    /**
     * Generates the Basic Authentication header value from id and password
     * @param userId The user id
     * @param password The password
     * @return Returns the auth token or null if userId and password are null
     */
    public static String createBasicAuth(String userId, String password) {
        // Goes ahead when at least one value is non-null. StringBuffer appends a null password as
        // the text "null". For example, "u" and "p" become "u:p", which gives "Basic dTpw".
        if (userId != null || password != null) {
            StringBuffer buf = new StringBuffer(String.valueOf(userId));
            buf.append(':');
            buf.append(password);

            // getBytes() uses the platform's default charset.
            byte[] raw = buf.toString().getBytes();

            // Reuses the buffer: the credentials are cleared and the header prefix goes in before
            // the encoded bytes.
            buf.setLength(0);
            buf.append("Basic ");
            Base64.encode(raw, 0, raw.length, buf);

            // CRLF line breaks the encoder may insert are removed, so the header value stays on
            // one line.
            return buf.toString().replace("\r\n", "");
        }

        return null;
    }

    /**
     * Tries to get the basic authentication from the preferences, otherwise registers an anonymous user.
     * @param context The current context of the app
     * @return MobileApplicationRegistration object, which describes the basic auth credentials
     */
    public static Object getBasicAuthentication(Context context) {
        String userId = SDKPreferences.getWsUserHash(context);
        String password = SDKPreferences.getWsPassHash(context);

        // Stored credentials are reused only when both hashes are present. Otherwise an anonymous
        // user is registered.
        if (userId != null && password != null) {
            MobileApplicationRegistration regData = new MobileApplicationRegistration();
            regData.setUserHash(userId);
            regData.setPassHash(password);

            return regData;
        } else {
            // Create new one...
            try {
                // The service is built through reflection with access checks turned off. Any
                // reflection failure is logged, and the method returns null.
                Constructor<MobileDeviceRegistrationService> method = MobileDeviceRegistrationService.class
                        .getDeclaredConstructor(Context.class);
                method.setAccessible(true);
                MobileDeviceRegistrationService mds = method.newInstance(context);

                return mds.registerMobileApplicationForAnonymousUserSync();
            } catch (NoSuchMethodException e) {
                Log.e(LOG_TAG, e.getMessage());
            } catch (InstantiationException e) {
                Log.e(LOG_TAG, e.getMessage());
            } catch (IllegalAccessException e) {
                Log.e(LOG_TAG, e.getMessage());
            } catch (IllegalArgumentException e) {
                Log.e(LOG_TAG, e.getMessage());
            } catch (InvocationTargetException e) {
                Log.e(LOG_TAG, e.getMessage());
            }

            return null;
        }
    }

    public static String getTempBasicAuth() {
        return auth;
    }

    public static boolean overrideBasicAuth() {
        return overrideBasicAuth;
    }

    /**
     * Saves given userHash, passwordHash and userId to the shared prefs.
     * Calls the onBasicAuthUpdated callback if provided before.
     */
    public static void saveBasicAuth(Context context, String userHash, String passwordHash, Integer userId, Integer mreId) {
        // The hashes are saved and the callback is notified before the ids change. An id that is
        // null or -1 leaves the stored id as it was.
        SDKPreferences.setUserData(context, userHash, passwordHash);
        SDKPreferences.onBasicAuthUpdated(context);

        // only overwrite user id and mre id if valid id has been provided
        if (userId != null && userId != -1) {
            SDKPreferences.setUserId(context, userId);
        }
        if (mreId != null && mreId != -1) {
            SDKPreferences.setMREId(context,  mreId);
        }
    }
}
