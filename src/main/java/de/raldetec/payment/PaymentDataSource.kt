/*
 * Declares the payment operations the module offers: sign-up, status queries, PIN check, login,
 * deregistration, logout and cache clearing. Most results come back as RxJava Single or
 * Completable values. Status is offered three ways: as a fresh Single, as a synchronous cached
 * value and as an Observable stream.
 */
package de.raldetec.payment

import com.dratarel.wsmodule.models.recipeservice.PaymentProviderTender

import de.raldetec.payment.data.PaymentLogin

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface PaymentDataSource {

    fun clearCaches()

    fun signUpPayment(registrationContainer: PaymentRegistrationContainer): Single<PaymentStatus>

    fun paymentStatus(): Single<PaymentStatus>

    /**
     * A plain property rather than a Single, so callers can read the last known status without
     * subscribing.
     */
    val cachedPaymentStatus: PaymentStatus

    fun finishBankSignup(token: String?, code: String?): Single<PaymentStatus>

    fun loadCachedRegistration(container: PaymentRegistrationContainer): PaymentRegistrationContainer

    fun checkPaymentPin(pin: String): Completable

    fun loginPayment(shopId: Int, pin: String?): Single<PaymentLogin>

    fun deregisterPayment(registration: PaymentProviderTender): Single<PaymentStatus>

    /**
     * Both the card finish and the mCom finish return CreditCardTenderRegistrationStatus, so a
     * Suspending result hands the caller a challenge request string.
     */
    fun finishCreditCardSignup(
        paymentRegistrationContainer: PaymentRegistrationData,
        jwtToken: String? = null,
        applicationId: String? = null
    ): Single<CreditCardTenderRegistrationStatus>

    fun finishMComPaymentSignup(
        paymentRegistrationContainer: PaymentRegistrationData,
        jwtToken: String? = null,
        applicationId: String? = null
    ): Single<CreditCardTenderRegistrationStatus>


    fun logout()

    fun getPaymentTender(paymentTenderType: PaymentStatus.PaymentTenderType): PaymentProviderTender

    fun observePayment(): Observable<PaymentStatus>

    companion object {
        const val TORRORO_GPS_LATITUDE = "gps_latitude"
        const val TORRORO_GPS_LONGITUDE = "gps_longitude"
    }
}
