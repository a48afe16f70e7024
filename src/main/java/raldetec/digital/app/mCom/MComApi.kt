/*
 * Retrofit endpoint that posts a token request and reads the response as a plain string.
 */
package raldetec.digital.app.mCom

import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.POST

interface MComApi {
    @POST("token")
    fun getToken(
        @Body mComTokenDto: MComTokenDto
    ):
            Single<String>
}
