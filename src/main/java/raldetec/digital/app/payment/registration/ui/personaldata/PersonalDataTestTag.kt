/*
 * Holds the string tags that UI tests use to find the personal-data screen, its text fields, the
 * submit and cancel buttons, and the salutation choices.
 */
package raldetec.digital.app.payment.registration.ui.personaldata

object PersonalDataTestTag {
    const val Birthday = "textfield_Birthday"
    val screen = "screen_PersonalInformation"
    val street = "textfield_Street"
    val streetNumber = "textfield_Number"
    val city = "textfield_City"
    val zip = "textfield_ZipCode"
    val phoneNumber = "textfield_PhoneNumber"
    val vorname = "textfield_Firstname"
    val nachname = "textfield_Lastname"
    val SEND_BUTTON = "Submit"
    val cancel = "Cancel"

    const val MALE_BTN = "Male"
    const val FEMALE_BTN = "Female"
}
