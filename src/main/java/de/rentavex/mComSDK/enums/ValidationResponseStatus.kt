/*
 * Validation verdict with two states, OK and NO_OK, for checked input.
 */
package de.rentavex.mComSDK.enums

enum class ValidationResponseStatus{
    OK,
    NO_OK;
}
