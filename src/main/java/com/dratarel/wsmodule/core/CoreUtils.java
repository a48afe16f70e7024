package com.dratarel.wsmodule.core;

class CoreUtils {

    /**
     * Validates the phone number to some extent. This is a first grade check
     * whether the string looks like a phone number to avoid making some expensive calls. It's not intended to fail if
     * the phone number is not correct.
     *
     * @param phoneNumber Phone number for validate.
     * @return true if the phone number looks like a phone number
     */
    public static boolean isPhoneNumberValid(String phoneNumber) {
        if (phoneNumber != null) {
            // Accepts an optional leading plus followed by digits only. "+4912345" passes; "" and
            // "0151 123" fail.
            return phoneNumber.matches("^\\+?\\d+$");//$NON-NLS-1$
        } else {
            return false;
        }
    }
}
