package raldetec.digital.app.payment.registration.ui.personaldata

/**
 * The field that gets the focus when the personal data screen opens; [uriParameter] is its value
 * in the screen's deep link.
 */
enum class PersonalDataCursorPosition(val uriParameter: String) {
    FIRST_NAME("firstName"),
    STREET("street"),
    PHONE("phone"),
}
