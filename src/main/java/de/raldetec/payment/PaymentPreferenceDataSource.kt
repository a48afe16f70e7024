/*
 * Contract for persistent payment state: 3DS and SMS flags, the user identifier, the retailer
 * country and a cached registration form.
 */
package de.raldetec.payment

interface PaymentPreferenceDataSource {
    fun hasInitiated3DSChallenge(): Boolean
    fun setInitiated3DSChallenge(hasInitiated: Boolean = true)
    val userIdentifier: String
    var isSmsVerificationPending: Boolean
    /**
     * The no-argument overload builds new registration data, while the other fills the given
     * container and returns it.
     */
    fun loadCachedRegistration(): PaymentRegistrationData
    fun saveRegistration(registrationContainer: PaymentRegistrationContainer)
    fun loadCachedRegistration(registrationContainer: PaymentRegistrationContainer): PaymentRegistrationContainer
    fun clearCachedRegistration()
    fun saveUserIdentifier(userIdentifier: String)
    var retailerCountryId: Int

    fun shouldTrackSuccessfulCreditCardRegistration(): Boolean
    fun setTrackSuccessfulCreditCardRegistration(track: Boolean)
}
