/*
 * Declares the Deutschland Card REST calls for Retrofit as RxJava sources. Each call is a POST
 * whose DTO is serialized as the JSON body. Single calls emit the decoded response once.
 * Completable calls only signal success or failure.
 */
package de.raldetec.deutschlandcard.api

import de.raldetec.deutschlandcard.model.api.dto.DcActivateCouponRequestDto
import de.raldetec.deutschlandcard.model.api.dto.DcCouponsRequestDto
import de.raldetec.deutschlandcard.model.api.dto.DcCouponsResponseDto
import de.raldetec.deutschlandcard.model.api.dto.DcDataMemberPointsRequestDto
import de.raldetec.deutschlandcard.model.api.dto.DcDataProtectionFormResponseWrapperDto
import de.raldetec.deutschlandcard.model.api.dto.DcDataProtectionFormSubmissionDto
import de.raldetec.deutschlandcard.model.api.dto.DcDataProtectionRequestDto
import de.raldetec.deutschlandcard.model.api.dto.DcDataProtectionSubmissionResponseDto
import de.raldetec.deutschlandcard.model.api.dto.MemberPointsResponseDto

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.POST

interface DcApi {

    /**
     * Paths are relative, so Retrofit resolves them against the base URL of the Retrofit instance
     * that creates this interface.
     */
    @POST("members/coupons/query")
    fun getCoupons(@Body dcCouponsRequestDto: DcCouponsRequestDto): Single<DcCouponsResponseDto>

    @POST("members/points")
    fun getMemberPoints(@Body dataMemberPointsRequest: DcDataMemberPointsRequestDto): Single<MemberPointsResponseDto>

    @POST("getDataProtectionForms")
    fun getDataProtectionForms(@Body dataProtectionRequestDto: DcDataProtectionRequestDto): Single<DcDataProtectionFormResponseWrapperDto>

    /**
     * Completable discards any response body, so a successful activation carries no data back.
     */
    @POST("members/coupons/registration")
    fun activateCoupon(@Body dcActivateCouponRequestDto: DcActivateCouponRequestDto): Completable

    /**
     * When RxErrorHandlingCallAdapterFactory is registered, HTTP 400, 401, 500 and 503 errors with
     * a body arrive here as DcApiException.
     */
    @POST("members/submitDataProtectionForm")
    fun submitDataProtectionForms(@Body dataProtectionFormSubmissionDto: DcDataProtectionFormSubmissionDto): Single<DcDataProtectionSubmissionResponseDto>
}
