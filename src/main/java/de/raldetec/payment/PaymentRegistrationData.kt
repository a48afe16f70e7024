/*
 * Collects a user's payment registration input one form field at a time in a mutable container,
 * then maps it into a credit card registration request. Each FormData is routed by its content
 * type into the current DataContainer, with phone numbers normalized and birthdays parsed on the
 * way in. clear swaps in a fresh container. The top-level builder reads the container only when it
 * is called, so it should run after the needed fields have been fed in.
 */
package de.raldetec.payment

import com.dratarel.wsmodule.models.PaymentProvider
import com.dratarel.wsmodule.models.PaymentTender
import com.dratarel.wsmodule.models.mobilepaymentservice.GenderType
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderRegistration
import com.dratarel.wsmodule.models.mobilepaymentservice.TorroroCreditCardRegistrationData
import de.raldetec.data.validation.ContentType
import de.raldetec.data.validation.FormData
import de.raldetec.payment.data.PaymentMethod
import de.raldetec.util.DateUtil
import java.util.Date
import javax.inject.Inject

class PaymentRegistrationData @Inject constructor() {

    /**
     * Every field is nullable except gender and paymentMethod, so a fresh container reports MALE
     * and UNDEFINED before any input arrives.
     */
    data class DataContainer(
        var gender: GenderType = GenderType.MALE,
        var firstName: String? = null,
        var lastName: String? = null,
        var street: String? = null,
        var houseNumber: String? = null,
        var zip: String? = null,
        var city: String? = null,
        var phone: String? = null,
        var birthday: Date? = null,
        var pin: String? = null,
        var tempPin: String? = null,
        var paymentMethod: PaymentMethod = PaymentMethod.UNDEFINED,
        var iban: String? = null,
        var ccHolderName: String? = null,
        var ccNumber: String? = null,
        var ccValidUntil: String? = null,
        var ccCvc: String? = null,
        var appToken: String? = null,
        var ccToken: String? = null,
        var ccId: String? = null,
        var smsToken: String? = null

    )

    /**
     * The private setter lets callers change fields inside the container, but only clear can
     * replace the whole container.
     */
    var data = DataContainer()
        private set

    fun clear() {
        data = DataContainer()
    }

    /**
     * Each call writes at most one field, and a later value of the same content type overwrites
     * the earlier one.
     */
    fun updateFormData(formData: FormData) {
        when (formData.contentType) {
            ContentType.GENDER -> data.gender =
                GenderType.fromString(formData.formData)
            ContentType.FORENAME -> data.firstName = formData.formData
            ContentType.NAME -> data.lastName = formData.formData
            ContentType.STREET -> data.street = formData.formData
            ContentType.STREET_NO -> data.houseNumber = formData.formData
            ContentType.ZIP -> data.zip = formData.formData
            ContentType.CITY -> data.city = formData.formData
            ContentType.PHONE -> {
                val dataValue = formData.formData
                // Examples: "01701234" becomes "+491701234", "1701234" becomes "+491701234",
                // "+4317..." is kept as is, and an empty string stays empty so that no bare "+49"
                // is stored. Only one leading zero is removed.
                data.phone = if (dataValue.isEmpty())
                    "" // Catch empty phone number because "+49" will be prepended from this point on
                        else if (!dataValue.startsWith("+"))
                            "+49${dataValue.removePrefix("0")}"
                        else
                            dataValue
            }
           // A date that fails to parse clears any birthday stored earlier instead of keeping the
           // old value.
           ContentType.BIRTHDAY -> try {
              val date = DateUtil.ddMMyyyyStringToDate(formData.formData)
                data.birthday = date
           } catch (exception: Exception) {
              data.birthday = null
            }
            ContentType.PIN -> data.pin = formData.formData
            ContentType.TEMP_PIN -> data.tempPin = formData.formData
            ContentType.IBAN -> data.iban = formData.formData
            ContentType.PAYMENT_TYPE -> {
                // The match is on each enum entry's type string, and an unknown string resets the
                // method to UNDEFINED.
                data.paymentMethod =
                    PaymentMethod.values().firstOrNull { it.type == formData.formData } ?: PaymentMethod.UNDEFINED
            }
            ContentType.CC_HOLDER_NAME -> data.ccHolderName = formData.formData
            ContentType.CC_CVC -> data.ccCvc = formData.formData
            ContentType.CC_NUMBER -> data.ccNumber = formData.formData
            ContentType.CC_VALID_UNTIL -> data.ccValidUntil = formData.formData
            ContentType.CC_TOKEN -> data.ccToken = formData.formData
            ContentType.CC_ID -> data.ccId = formData.formData
            ContentType.APP_TOKEN -> data.appToken = formData.formData
            ContentType.SMS_TOKEN -> data.smsToken = formData.formData
            // INVALID and TITLE input is dropped, so no field changes.
            ContentType.INVALID -> {}// Do nothing
            ContentType.TITLE -> {}// Do nothing
        }
    }
}

/**
 * Copies the card token, card id, app token and personal details. IBAN, PIN, payment method and
 * the raw card number, holder, expiry and CVC are not copied into the request.
 */
fun getCreditCardPaymentProviderTenderRegistration(
    paymentRegistrationData: PaymentRegistrationData, userIdentifier: String, retailerCountryId: Int
): PaymentProviderTenderRegistration {
    val torroroIdCardRegistrationData = TorroroCreditCardRegistrationData().apply {
        tokenApplicationId = paymentRegistrationData.data.appToken
        cardId = paymentRegistrationData.data.ccId
        cardToken = paymentRegistrationData.data.ccToken
        customerFirstName = paymentRegistrationData.data.firstName
        customerLastName = paymentRegistrationData.data.lastName
        customerDateOfBirth = paymentRegistrationData.data.birthday
        addressStreet = paymentRegistrationData.data.street
        addressHouseNo = paymentRegistrationData.data.houseNumber
        addressPostalCode = paymentRegistrationData.data.zip
        addressCity = paymentRegistrationData.data.city
        customerPhoneNumber = paymentRegistrationData.data.phone
        customerGender = paymentRegistrationData.data.gender
        // The country code is always "DE", whatever retailerCountryId is passed.
        countryCode = "DE"
    }
    // Provider and tender are fixed, and the caller supplies only the user identifier and retailer
    // country id.
    return PaymentProviderTenderRegistration().apply {
        paymentProvider = PaymentProvider.TORRORO
        paymentTender = PaymentTender.CREDIT_CARD
        torroroCreditCardRegistrationData = torroroIdCardRegistrationData
        this.userIdentifier = userIdentifier
        this.retailerCountryId = retailerCountryId
    }

}
