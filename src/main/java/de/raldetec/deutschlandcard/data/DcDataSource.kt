/*
 * Declares the DeutschlandCard data operations: coupon fetching and activation, member points, and
 * data-protection forms. Coupons come in two steps: fetchCoupons returns nothing and starts
 * loading, and the results arrive through the stream from getCoupons. Activation marks a coupon as
 * in progress, and resetActivationInProgress clears that mark.
 */
package de.raldetec.deutschlandcard.data

import de.raldetec.deutschlandcard.model.DcCoupon
import de.raldetec.deutschlandcard.model.DcDataProtectionForm
import de.raldetec.deutschlandcard.model.api.dto.DcDataProtectionSettings
import de.raldetec.deutschlandcard.model.api.dto.MemberPointsResponseDto
import de.raldetec.deutschlandcard.model.api.queryobjects.DcActivateCouponQueryObject
import de.raldetec.deutschlandcard.model.api.queryobjects.DcDataProtectionFormSubmissionQueryObject
import de.raldetec.deutschlandcard.model.api.queryobjects.DcDataProtectionQueryObject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface DcDataSource {
    fun fetchCoupons()
    fun activateCoupon(
        dcActivateCouponQueryObject: DcActivateCouponQueryObject
    ): Completable

    fun getCoupons(): Observable<List<DcCoupon>>
    fun getDCUserPoints(): Single<MemberPointsResponseDto>
    /**
     * Takes the coupon's publicPromotionId, the same key that activateCoupon marks, and clears
     * that coupon's in-progress flag in the emitted list.
     */
    fun resetActivationInProgress(publicPromotionId: String)
    fun getDataProtectionForms(
            dcDataFormsQueryObject: DcDataProtectionQueryObject
    ): Single<List<DcDataProtectionForm>>

    fun submitDataProtectionForms(queryObject: DcDataProtectionFormSubmissionQueryObject): Single<DcDataProtectionSettings>
}
