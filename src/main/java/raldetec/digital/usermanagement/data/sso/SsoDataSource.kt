/*
 * Declares the single sign-on contract the app relies on: starting and finishing browser login,
 * reading the resulting auth state, refreshing tokens, signing out, keeping pending registration
 * data and calling customer service endpoints with the current token. Most results arrive as
 * RxJava Single or Completable streams. Token refresh reports through callbacks, and the web
 * session cookie comes from a suspend function.
 */
package raldetec.digital.usermanagement.data.sso

import android.content.Intent

import de.raldetec.database.entity.DbShop

import raldetec.digital.app.raldetec2020.data.user.AuthResult
import raldetec.digital.usermanagement.data.registration.PendingRegistrationData
import raldetec.digital.usermanagement.data.sso.api.CustomerServiceConfigToggles
import raldetec.digital.usermanagement.data.sso.api.CustomerServiceMe
import raldetec.digital.usermanagement.data.sso.api.CustomerShop
import raldetec.digital.usermanagement.data.sso.api.RegistrationAccessTokenResponse

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface SsoDataSource {
    fun handleLoginCanceled(data: Intent?)

    fun handleResult(result: Intent): Single<AuthResult>

    suspend fun getWebSessionCookie(): String?

    fun getUserInformation(): Single<CustomerServiceMe>

    /**
     * Both callbacks default to null, so a caller may start a refresh and ignore its outcome.
     */
    fun refreshAccessToken(
        refreshToken: String,
        onError: ((throwable: Throwable) -> Unit)? = null,
        onSuccess: ((authToken: String) -> Unit)? = null
    )

    fun saveCustomerShop(dbShop: DbShop): Completable

    fun deleteCustomerShop(customerShopId: String): Single<Boolean>

    fun logout()

    fun setPendingRegistrationData(pendingRegistrationData: PendingRegistrationData)

    fun clearPendingRegistrationData()

    fun getPendingRegistrationData(): PendingRegistrationData?

    fun getVerificationToken(client: String): Single<String>

    fun getVerificationIntent(url: String): Intent

    fun getRegistrationAccessToken(): Single<RegistrationAccessTokenResponse>

    fun getLoginIntent(): Intent?

    fun getAuthResult(): Single<AuthResult>

    val customerShops: Single<List<CustomerShop>>

    fun linkPayback(
        authCode: String,
        state: String,
        redirectUri: String
    ): Single<String>

    fun getCustomerServiceConfig(): Single<CustomerServiceConfigToggles>
}
