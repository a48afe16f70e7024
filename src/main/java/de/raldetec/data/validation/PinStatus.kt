package de.raldetec.data.validation

/**
 * Result of checking a payment PIN (PinValidationUtil).
 */
enum class PinStatus {
    OK,
    UNCOMPLETE,
    EQUAL_NUMBERS,
    SEQUENCE,
    ONLY_TWO_NUMBERS,
    NO_MATCH,
    INVALID_CHARACTERS
}
