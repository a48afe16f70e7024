package com.dratarel.wsmodule.core;

import android.content.Context;

public class Helper {

    /**
     * Process-wide switch, true until disableCache is called.
     */
    private static boolean cacheActive = true;

    public static boolean cacheActive(){
        return cacheActive;
    }

    public static void enableCache(){
        cacheActive = true;
    }

    public static void disableCache(){
        cacheActive = false;
    }

    public static String getBrandType(Context context) {
        return SDKPreferences.getBrandType(context);
    }

    public static String getPortalUrlPrefix(Context context){
        // Resolved through ServiceUpdater on every call, so endpoint updates show up here.
        return ServiceUpdater.getInstance(context).getEndpoint(ServicesConstant.PORTAL_URL_PREFIX.serviceUpdaterId);
    }

    /**
     * Sets the user registration identifier.
     * @param context the application's or the service's context
     * @param Id user registration identifier
     */
    public static void setUserRegistrationId(Context context, Integer Id) {
        // Stored in SDK preferences and read back by getUserRegistrationId.
        SDKPreferences.setMREId(context, Id);
    }

    /**
     * Returns the stored user registration identifier.
     * @param context the application's or the service's context
     * @return user registration identifier
     */
    public static int getUserRegistrationId(Context context) {
        return SDKPreferences.getMREId(context);
    }

    public static void setPlatform(String platform) {
        SDKPreferences.setPlatform(platform);
    }
}
