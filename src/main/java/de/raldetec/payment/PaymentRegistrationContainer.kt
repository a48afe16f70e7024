/*
 * Collects a customer's personal and bank-account details and turns them into a bank-account
 * payment registration request. Callers fill the shared userBankData through chainable setters and
 * can check it with isPersonalDataValid. They then call build, which wraps that data with fixed
 * provider and tender values. The PIN stays in the container and is not put into the built
 * registration.
 */
package de.raldetec.payment

import android.text.TextUtils
import com.dratarel.wsmodule.models.Gender
import com.dratarel.wsmodule.models.PaymentProvider
import com.dratarel.wsmodule.models.PaymentTender
import com.dratarel.wsmodule.models.mobilepaymentservice.GenderType
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderRegistration
import com.dratarel.wsmodule.models.mobilepaymentservice.TorroroBankAccountRegistrationData
import java.util.Calendar
import java.util.Date

class PaymentRegistrationContainer {

    /**
     * Every setter writes into this one object; it is public, so fields without a setter here,
     * such as countryCode, can also be changed directly.
     */
    val userBankData: TorroroBankAccountRegistrationData = TorroroBankAccountRegistrationData()

    private var pin: String? = null

    init {
        // Sets the country before any setter runs; no setter in this class changes it.
        userBankData.countryCode = "DE"
    }

    /**
     * Provider and tender are fixed on every call, and each call hands over the container's own
     * userBankData object, so two built registrations refer to the same bank data.
     */
    fun build(userIdentifier: String?, retailerCountryId: Int?): PaymentProviderTenderRegistration {
        val paymentProviderTenderRegistration = PaymentProviderTenderRegistration()
        paymentProviderTenderRegistration.paymentProvider = PaymentProvider.TORRORO
        paymentProviderTenderRegistration.paymentTender = PaymentTender.BANK_ACCOUNT
        paymentProviderTenderRegistration.torroroBankAccountRegistrationData = userBankData
        paymentProviderTenderRegistration.userIdentifier = userIdentifier
        paymentProviderTenderRegistration.retailerCountryId = retailerCountryId
        return paymentProviderTenderRegistration
    }

    fun getPin(): String? = pin

    /**
     * TextUtils.isEmpty counts both null and "" as empty, so a field holding only a space still
     * passes; IBAN and gender are not checked.
     */
    fun isPersonalDataValid(): Boolean =
            !TextUtils.isEmpty(userBankData.customerFirstName) &&
            !TextUtils.isEmpty(userBankData.customerLastName) &&
            userBankData.customerDateOfBirth != null &&
            !TextUtils.isEmpty(userBankData.addressStreet) &&
            !TextUtils.isEmpty(userBankData.addressHouseNo) &&
            !TextUtils.isEmpty(userBankData.addressPostalCode) &&
            !TextUtils.isEmpty(userBankData.addressCity) &&
            !TextUtils.isEmpty(userBankData.customerPhoneNumber)

    fun setCity(city: String): PaymentRegistrationContainer {
        userBankData.addressCity = city
        return this
    }

    fun setDob(dob: Date?): PaymentRegistrationContainer {
        userBankData.customerDateOfBirth = dob
        return this
    }

    fun setFirstName(firstName: String): PaymentRegistrationContainer {
        userBankData.customerFirstName = firstName
        return this
    }

    fun setGender(gender: Gender): PaymentRegistrationContainer {
        // Any value other than Gender.MALE becomes GenderType.FEMALE.
        userBankData.customerGender = if (gender == Gender.MALE) GenderType.MALE else GenderType.FEMALE
        return this
    }

    fun setHouseNo(houseNo: String): PaymentRegistrationContainer {
        userBankData.addressHouseNo = houseNo
        return this
    }

    fun setIban(iban: String): PaymentRegistrationContainer {
        userBankData.iban = iban
        return this
    }

    fun setLastName(lastName: String): PaymentRegistrationContainer {
        userBankData.customerLastName = lastName
        return this
    }

    fun setPhoneNumber(phoneNumber: String): PaymentRegistrationContainer {
        userBankData.customerPhoneNumber = phoneNumber
        return this
    }

    /**
     * Unlike the other setters this returns Unit, so it cannot be chained.
     */
    fun setPin(pin: String) {
        this.pin = pin
    }

    fun setStreet(street: String): PaymentRegistrationContainer {
        userBankData.addressStreet = street
        return this
    }

    fun setZip(postalCode: String): PaymentRegistrationContainer {
        userBankData.addressPostalCode = postalCode
        return this
    }

    companion object {

        @JvmStatic
		fun generateTestRegistration(year: Int): PaymentRegistrationContainer {

            val test = PaymentRegistrationContainer()

            test.setGender(Gender.MALE)
            test.setFirstName("Max")
            test.setLastName("Tester")
            test.setStreet("Musterstraße")
            test.setHouseNo("1234567")
            test.setZip("27765")
            test.setCity("Hamburg")

            // Only the year, month and day are set, so the time of day stays at the current clock
            // time; for year 1990 the result is 1 January 1990, since MONTH 0 is January.
            val cal = Calendar.getInstance()
            cal.set(Calendar.YEAR, year)
            cal.set(Calendar.MONTH, 0)
            cal.set(Calendar.DATE, 1)

            test.setDob(cal.time)
            test.setPhoneNumber("+49172544545456")
            test.setIban("DE27 1007 7777 0209 2997 00")
            // Sets the private field directly, which the companion object is allowed to do.
            test.pin = "0815"

            return test
        }
    }

}
