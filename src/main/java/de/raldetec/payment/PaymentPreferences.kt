/*
 * Stores payment state in the inherited preferences: flags, the user identifier, the retailer
 * country and the fields of a bank registration form. saveRegistration writes the form from a
 * PaymentRegistrationContainer. The two loadCachedRegistration overloads read it back, one into
 * fresh PaymentRegistrationData and one into a given container, and each applies its own defaults
 * for absent keys. clearCachedRegistration removes the form keys and the SMS flag but leaves the
 * other keys in place. Every write goes through edit() followed by apply().
 */
package de.raldetec.payment

import android.content.Context

import com.dratarel.wsmodule.models.Gender

import de.raldetec.data.preferences.BasePreferenceManager
import de.raldetec.payment.data.PaymentMethod
import de.raldetec.util.LogUtil

import java.util.Date

class PaymentPreferences(context: Context?) : BasePreferenceManager(context), PaymentPreferenceDataSource {

    /**
     * A stored 0, or no stored value at all, counts as unset. In that case the getter logs an
     * error but still returns 0 to the caller.
     */
    override var retailerCountryId: Int
        get() = preferences.getInt(PREF_RETAILER_COUNTRY_ID, 0).also {
        if (it == 0)
            LogUtil.logError(PaymentPreferences::class, "RetailerCountryId is not set",
                IllegalStateException("Wrong State: RetailerCountryId is not set (0)"))
    }
        set(retailerCountryId) {
        preferences.edit()
            .putInt(PREF_RETAILER_COUNTRY_ID, retailerCountryId)
            .apply()
    }

    /**
     * Falls back to an empty string both when the key is missing and when getString returns null.
     */
    override val userIdentifier: String
        get() = preferences.getString(PREF_USER_IDENTIFIER, "") ?: ""

    override fun hasInitiated3DSChallenge() =
        preferences.getBoolean(PREF_HAS_INITIATED_3DS_CHALLENGE, false)

    override fun setInitiated3DSChallenge(hasInitiated: Boolean) {
        preferences.edit().putBoolean(PREF_HAS_INITIATED_3DS_CHALLENGE, hasInitiated).apply()
    }

    /**
     * The getter returns false when the key is absent, so removing the key on false reads the same
     * as storing false.
     */
    override var isSmsVerificationPending: Boolean
        get() = preferences.getBoolean(PREF_SMS_PENDING, false)
        set(isPending) {
        if (isPending)
            preferences.edit().putBoolean(PREF_SMS_PENDING, true).apply()
        else
            preferences.edit().remove(PREF_SMS_PENDING).apply()
    }

    /**
     * Fields whose keys are absent stay null, and a stored birth date of 0 is treated as absent,
     * so birthday is left unset. Gender is not read here, and paymentMethod is set to IBAN
     * regardless of what was stored.
     */
    override fun loadCachedRegistration(): PaymentRegistrationData {
        val data = PaymentRegistrationData()
        data.data.pin = preferences.getString(PREF_PIN, null)
        data.data.firstName = preferences.getString(PREF_FIRST_NAME, null)
        data.data.lastName = preferences.getString(PREF_LAST_NAME, null)
        data.data.street = preferences.getString(PREF_STREET, null)
        data.data.houseNumber = preferences.getString(PREF_HOUSE_NUMBER, null)
        data.data.zip = preferences.getString(PREF_POSTAL_CODE, null)
        data.data.city = preferences.getString(PREF_CITY, null)
        val dob = preferences.getLong(PREF_DATE_OF_BIRTH, 0)
        if (dob != 0L) {
            data.data.birthday = Date(dob)
        }
        data.data.phone = preferences.getString(PREF_PHONE_NUMBER, null)
        data.data.iban = preferences.getString(PREF_IBAN, null)
        data.data.paymentMethod = PaymentMethod.IBAN
        return data
    }

    /**
     * The birth date is kept as epoch milliseconds and the gender as its enum constant name, which
     * the container overload of loadCachedRegistration parses back with Gender.fromString.
     */
    override fun saveRegistration(registrationContainer: PaymentRegistrationContainer) {
        preferences.edit()
            .putString(PREF_PIN, registrationContainer.getPin())
            .putString(PREF_GENDER, registrationContainer.userBankData.getCustomerGender().name)
            .putString(PREF_FIRST_NAME, registrationContainer.userBankData.getCustomerFirstName())
            .putString(PREF_LAST_NAME, registrationContainer.userBankData.getCustomerLastName())
            .putLong(PREF_DATE_OF_BIRTH, registrationContainer.userBankData.getCustomerDateOfBirth().time)
            .putString(PREF_STREET, registrationContainer.userBankData.getAddressStreet())
            .putString(PREF_HOUSE_NUMBER, registrationContainer.userBankData.getAddressHouseNo())
            .putString(PREF_POSTAL_CODE, registrationContainer.userBankData.getAddressPostalCode())
            .putString(PREF_CITY, registrationContainer.userBankData.getAddressCity())
            .putString(PREF_PHONE_NUMBER, registrationContainer.userBankData.getCustomerPhoneNumber())
            .putString(PREF_IBAN, registrationContainer.userBankData.getIban())
            .apply()
    }

    override fun loadCachedRegistration(registrationContainer: PaymentRegistrationContainer): PaymentRegistrationContainer {
        // Missing strings become empty strings and a missing gender is parsed from "MALE". Unlike
        // the other overload, a missing birth date becomes Date(0), the epoch, rather than staying
        // unset.
        val pin = preferences.getString(PREF_PIN, "")!!
        registrationContainer.setPin(pin)
        registrationContainer.setGender(Gender.fromString(preferences.getString(PREF_GENDER, "MALE")))
        registrationContainer.setFirstName(preferences.getString(PREF_FIRST_NAME, "")!!)
        registrationContainer.setLastName(preferences.getString(PREF_LAST_NAME, "")!!)
        registrationContainer.setStreet(preferences.getString(PREF_STREET, "")!!)
        registrationContainer.setHouseNo(preferences.getString(PREF_HOUSE_NUMBER, "")!!)
        registrationContainer.setZip(preferences.getString(PREF_POSTAL_CODE, "")!!)
        registrationContainer.setCity(preferences.getString(PREF_CITY, "")!!)
        registrationContainer.setDob(Date(preferences.getLong(PREF_DATE_OF_BIRTH, 0)))
        registrationContainer.setPhoneNumber(preferences.getString(PREF_PHONE_NUMBER, "")!!)
        registrationContainer.setIban(preferences.getString(PREF_IBAN, "")!!)
        return registrationContainer
    }

    /**
     * Removes every form key written by saveRegistration. The user identifier, the retailer
     * country and the 3DS and tracking flags survive.
     */
    override fun clearCachedRegistration() {
        preferences.edit()
            .remove(PREF_GENDER)
            .remove(PREF_PIN)
            .remove(PREF_FIRST_NAME)
            .remove(PREF_LAST_NAME)
            .remove(PREF_STREET)
            .remove(PREF_HOUSE_NUMBER)
            .remove(PREF_POSTAL_CODE)
            .remove(PREF_CITY)
            .remove(PREF_DATE_OF_BIRTH)
            .remove(PREF_PHONE_NUMBER)
            .remove(PREF_IBAN)
            .apply()
        // Runs through the property setter, which removes the SMS key in a separate edit after the
        // form keys are cleared.
        isSmsVerificationPending = false
    }

    override fun saveUserIdentifier(userIdentifier: String) {
        preferences.edit().putString(PREF_USER_IDENTIFIER, userIdentifier).apply()
    }

    /**
     * Defaults to false until setTrackSuccessfulCreditCardRegistration stores a value.
     */
    override fun shouldTrackSuccessfulCreditCardRegistration() =
        preferences.getBoolean(PREF_SHOULD_TRACK_SUCCESSFUL_CREDIT_CARD_REGISTRATION, false)

    override fun setTrackSuccessfulCreditCardRegistration(track: Boolean) {
        preferences.edit()
            .putBoolean(PREF_SHOULD_TRACK_SUCCESSFUL_CREDIT_CARD_REGISTRATION, track)
            .apply()
    }

    companion object {
        private const val PREF_RETAILER_COUNTRY_ID = "retailer_country_id"
        /**
         * Only this key is public, so other code can refer to the user identifier entry by the
         * same name.
         */
        const val PREF_USER_IDENTIFIER = "user_identifier"

        private const val PREF_PIN = "pin"
        private const val PREF_GENDER = "gender"
        private const val PREF_FIRST_NAME = "firstName"
        private const val PREF_LAST_NAME = "lastName"
        private const val PREF_STREET = "street"
        private const val PREF_HOUSE_NUMBER = "houseNo"
        private const val PREF_POSTAL_CODE = "zipCode"
        private const val PREF_CITY = "city"
        private const val PREF_PHONE_NUMBER = "phoneNumber"
        private const val PREF_DATE_OF_BIRTH = "dob"
        private const val PREF_IBAN = "iban"
        private const val PREF_SMS_PENDING = "smsPending"
        private const val PREF_SHOULD_TRACK_SUCCESSFUL_CREDIT_CARD_REGISTRATION = "PREF_SHOULD_TRACK_SUCCESSFUL_CREDIT_CARD_REGISTRATION"
        private const val PREF_HAS_INITIATED_3DS_CHALLENGE = "HAS_INITIATED_3DS_CHALLENGE"
    }
}
