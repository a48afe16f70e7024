package de.raldetec.data.user

/**
 * State of the user's mobile payment registration. value is the text sent to the trackers and
 * carried in the PaymentStatus deep link parameter.
 */
enum class PaymentRegistrationState(val value: String) {
    NONE("none"),
    PENDING("pending"),
    DATA_COMPLETE("data_complete"),
    ACTIVATED("activated"),
    DECLINED("declined"),
    UNEXPECTED_ERROR("unexpected_error");

    companion object {
        /**
         * The state with the given value (or constant name, ignoring case); UNEXPECTED_ERROR for
         * anything else.
         */
        @JvmStatic
        fun fromValue(value: String?): PaymentRegistrationState =
            entries.firstOrNull { it.value.equals(value, true) || it.name.equals(value, true) }
                ?: UNEXPECTED_ERROR
    }
}
