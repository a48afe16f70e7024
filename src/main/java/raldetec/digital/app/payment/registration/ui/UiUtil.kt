package raldetec.digital.app.payment.registration.ui

object UiUtil {
    fun formatPhoneNumber(phone: String?): String {
        if (phone.isNullOrEmpty()) {
            return ""
        } else {
            // Without "+49" the whole input is kept; "+491701234567" becomes "+49 (0) 170 123 456
            // 7".
            var prunedPhoneNumber = phone.substringAfter("+49")
                .trimStart('0') // Remove the international dialing code and trim the rest
                .chunked(3) // Split the phone number into groups of 3 digits
                .joinToString(separator = "", transform = { " $it" })
            // Prepend the prefix to the formatted phone number and return
            return "+49 (0)$prunedPhoneNumber"
        }
    }
}
