/*
 * Declares the customer-service HTTP calls as Retrofit methods that return RxJava Single or
 * Completable results. Most calls pass the access token in an X-Authorization header. linkPayback
 * instead uses the Authorization header and a path outside api/customer-service. postToken and
 * getConfigToggles send no token header, and postToken returns a RegistrationAccessTokenResponse
 * for a LoginTokenRequest.
 */
package raldetec.digital.usermanagement.data.sso.api

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Definiert die CustomerService Schnittstelle.
 */
interface CustomerServiceApi {

    /**
     * If the caller omits type, the query is sent as type=appMarket.
     */
    @GET("api/customer-service/v1/customers/me/markets")
    fun getCustomerShop(
        @Header("X-Authorization") accessToken: String,
        @Query(value = "type") type: String = "appMarket"
    ): Single<List<CustomerShop>>

    @POST("api/customer-service/v1/customers/me/markets")
    fun saveCustomerShop(
        @Header("X-Authorization") accessToken: String,
        @Body request: ShopRequest
    ): Completable

    /**
     * customerShopId fills the {customerShopId} path segment, and the raw ResponseBody is
     * returned.
     */
    @DELETE("api/customer-service/v1/customers/me/markets/{customerShopId}")
    fun deleteCustomerShop(
        @Header("X-Authorization") accessToken: String,
        @Path(value = "customerShopId") customerShopId: String
    ): Single<ResponseBody>

    @POST("api/customer-service/v1/login")
    fun postToken(
        @Body
        loginTokenRequest: LoginTokenRequest
    ): Single<RegistrationAccessTokenResponse>

    /**
     * This is the only call that uses the Authorization header rather than X-Authorization.
     */
    @POST("loyalty/accountLinking")
    fun linkPayback(
        @Header("Authorization") accessToken: String,
        @Body
        request: LinkPaybackRequest
    ): Single<String>

    @GET("api/customer-service/v1/customers/me")
    fun getMe(@Header("X-Authorization") accessToken: String): Single<CustomerServiceMe>

    @POST("api/customer-service/v1/customers/me/verification-token")
    fun getVerificationToken(
        @Header("X-Authorization") accessToken: String,
        @Body requestBody: VerificationTokenRequest
    ): Single<String>

    /**
     * Needs no token, so it can be called before login.
     */
    @GET("api/customer-service/v1/config/toggles")
    fun getConfigToggles(): Single<CustomerServiceConfigToggles>
}
