package de.rentavex.mComSDK.enums

//Enum used for error handling by the client
enum class PaymentTokenRegistrationError{
    /**
     * Narrower than ErrorCodes. Of the customer details, only the names and email appear here.
     */
    USER_CANCELLED,
    REGISTRATION_DECLINED,
    INVALID_AUTHENTICATION,
    INVALID_AUTHENTICATION_DEVICE_RESET,
    MISSING_CUSTOMER_DETAIL_FIRSTNAME,
    MISSING_CUSTOMER_DETAIL_LASTNAME,
    MISSING_CUSTOMER_DETAIL_EMAIL,
    INVALID_EMAIL,
    UNEXPECTED_ERROR;
}
