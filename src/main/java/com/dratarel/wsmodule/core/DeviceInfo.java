/*
 * Stores device details in the SDK preferences and reads them back. A caller fills a Builder with
 * language and country plus optional fields, then calls init, which checks both required codes and
 * hands the builder to SDKPreferences.save through the private constructor. The static getters
 * read each value from SDKPreferences, so they need only a Context, not a DeviceInfo instance.
 */
package com.dratarel.wsmodule.core;

import android.content.Context;

public class DeviceInfo {

    /**
     * Constructing is the save step itself; the instance keeps no fields, so its only effect is
     * writing the builder's values.
     */
    private DeviceInfo(Context context, Builder builder) {
        SDKPreferences.save(context, builder);
    }

    public static String getCountryAlpha2(Context context) {
        return SDKPreferences.getCountryAlpha2(context);
    }

    public static String getDeviceToken(Context context) {
        return SDKPreferences.getDeviceToken(context);
    }

    public static String getLanguageAlpha2(Context context) {
        return SDKPreferences.getLanguageAlpha2(context);
    }

    public static String getManufacturer(Context context) {
        return SDKPreferences.getManufacturer(context);
    }

    public static String getModel(Context context) {
        return SDKPreferences.getModel(context);
    }

    public static String getPhoneName(Context context) {
        return SDKPreferences.getPhoneName(context);
    }

    public static String getSerialNumber(Context context) {
        return SDKPreferences.getSerialNumber(context);
    }

    /**
     * Updates the stored token directly, without building a new Builder or calling init.
     */
    public static void setDeviceToken(Context context, String token) {
        SDKPreferences.setDeviceToken(context, token);
    }




    /**
     * Only language and country are set in the constructor; every other field stays null unless
     * its setter is called, and each setter returns this for chaining.
     */
    public static class Builder {
        private String serialNumber = null;
        private String languageAlpha2 = null;
        private String countryAlpha2 = null;
        private String manufacturer = null;
        private String model = null;
        private String phoneName = null;
        private String deviceToken = null;


        public Builder(String lang, String country) {
            this.languageAlpha2 = lang;
            this.countryAlpha2 = country;
        }

        public Builder deviceToken(String token) {
            this.deviceToken = token;
            return this;
        }

        public String getCountryAlpha2() {
            return countryAlpha2;
        }

        public String getDeviceToken() {
            return deviceToken;
        }

        public String getLanguageAlpha2() {
            return languageAlpha2;
        }

        public String getManufacturer() {
            return manufacturer;
        }

        public String getModel() {
            return model;
        }

        public String getPhoneName() {
            return phoneName;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        /**
         * Both null checks run before anything is saved, so a failing init stores nothing; the
         * application context is passed on rather than the caller's Context.
         */
        public DeviceInfo init(Context context) {

            if (countryAlpha2 == null) {
                throw new NullPointerException("CountryAlpha2 cannot be null");
            }

            if (languageAlpha2 == null) {
                throw new NullPointerException("LanguageAlpha2 cannot be null");
            }

            return new DeviceInfo(context.getApplicationContext(), this);
        }

        public Builder manufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
            return this;
        }

        public Builder model(String model) {
            this.model = model;
            return this;
        }

        public Builder phoneName(String phoneName) {
            this.phoneName = phoneName;
            return this;
        }

        public Builder serialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
            return this;
        }
    }
}
