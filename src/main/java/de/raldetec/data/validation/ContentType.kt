package de.raldetec.data.validation

/**
 * What a piece of form input holds; PaymentRegistrationData stores each kind in its own field.
 */
enum class ContentType {
    INVALID,
    TITLE,
    GENDER,
    FORENAME,
    NAME,
    STREET,
    STREET_NO,
    ZIP,
    CITY,
    PHONE,
    BIRTHDAY,
    PIN,
    TEMP_PIN,
    IBAN,
    PAYMENT_TYPE,
    CC_HOLDER_NAME,
    CC_CVC,
    CC_NUMBER,
    CC_VALID_UNTIL,
    CC_TOKEN,
    CC_ID,
    APP_TOKEN,
    SMS_TOKEN
}
