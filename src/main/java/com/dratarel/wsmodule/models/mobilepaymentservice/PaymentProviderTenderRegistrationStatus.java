package com.dratarel.wsmodule.models.mobilepaymentservice;

/**
 * Codes 0 to 5 belong to each constant. fromString matches names only and never looks at these
 * codes.
 */
public enum PaymentProviderTenderRegistrationStatus {

    NOT_AVAILABLE(0),
    ENABLED(1),
    DISABLED(2),
    PENDING(3),
    PREFILLED(4),
    LOCKED(5);

    private int code;

    /**
     * Constructor
     *
     * @param code code for status
     */
    PaymentProviderTenderRegistrationStatus(int code) {
        this.code = code;
    }

    /**
     * This method returns PaymentProviderTenderRegistrationStatus object from passed in string (apiValue)
     *
     * @param apiPaymentProviderTenderRegistrationStatusKey string value of the enum constant name that needs to be deserialized to PaymentProviderTenderRegistrationStatus object.
     * @return {@link PaymentProviderTenderRegistrationStatus} object if a status for the given String (apiValue)
     * exists, otherwise null.
     */
    public static PaymentProviderTenderRegistrationStatus fromString(String apiPaymentProviderTenderRegistrationStatusKey) {
        // Matching is exact and case-sensitive against the constant names. Lower-case values,
        // unknown strings and null all return null instead of throwing, so callers must check for
        // null.
        if ("ENABLED".equals(apiPaymentProviderTenderRegistrationStatusKey)) {
            return ENABLED;
        }
        if ("DISABLED".equals(apiPaymentProviderTenderRegistrationStatusKey)) {
            return DISABLED;
        }
        if ("PENDING".equals(apiPaymentProviderTenderRegistrationStatusKey)) {
            return PENDING;
        }
        if ("PREFILLED".equals(apiPaymentProviderTenderRegistrationStatusKey)) {
            return PREFILLED;
        }
        if ("LOCKED".equals(apiPaymentProviderTenderRegistrationStatusKey)) {
            return LOCKED;
        }
        if ("NOT_AVAILABLE".equals(apiPaymentProviderTenderRegistrationStatusKey)) {
            return NOT_AVAILABLE;
        }
        return null;
    }

    /**
     * Getter for property code
     *
     * @return field code
     */
    public int getCode() {
        return this.code;
    }
}
