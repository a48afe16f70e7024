/*
 * Implements DcDataSource on top of DcApi, picking Trinkgut or non-Trinkgut partner and form ids
 * through isTrinkgut. fetchCoupons loads, filters and maps coupons, stores them in coupons and
 * pushes a copy into observableCoupons. activateCoupon and resetActivationInProgress then publish
 * edited copies of the latest emitted list. Data-protection forms pass through a one-shot cache:
 * each successful fetch is stored, and the next call returns that value instead of calling the
 * API.
 */
package de.raldetec.deutschlandcard.data

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.deutschlandcard.api.DcApi
import de.raldetec.deutschlandcard.api.DcApiErrorCodes
import de.raldetec.deutschlandcard.api.DcApiException
import de.raldetec.deutschlandcard.model.DcCoupon
import de.raldetec.deutschlandcard.model.DcDataProtectionForm
import de.raldetec.deutschlandcard.model.DcUser
import de.raldetec.deutschlandcard.model.api.dto.DcActivateCouponRequestDto
import de.raldetec.deutschlandcard.model.api.dto.DcCouponsRequestDto
import de.raldetec.deutschlandcard.model.api.dto.DcDataMemberPointsRequestDto
import de.raldetec.deutschlandcard.model.api.dto.DcDataProtectionFormSubmission
import de.raldetec.deutschlandcard.model.api.dto.DcDataProtectionFormSubmissionDto
import de.raldetec.deutschlandcard.model.api.dto.DcDataProtectionRequestDto
import de.raldetec.deutschlandcard.model.api.dto.DcDataProtectionSettings
import de.raldetec.deutschlandcard.model.api.dto.MemberPointsResponseDto
import de.raldetec.deutschlandcard.model.api.queryobjects.DcActivateCouponQueryObject
import de.raldetec.deutschlandcard.model.api.queryobjects.DcCouponQueryObject
import de.raldetec.deutschlandcard.model.api.queryobjects.DcDataProtectionFormSubmissionQueryObject
import de.raldetec.deutschlandcard.model.api.queryobjects.DcDataProtectionQueryObject
import de.raldetec.deutschlandcard.util.DcUtil
import de.raldetec.util.isTrinkgut
import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class DcRepository constructor(
    private val dcApi: DcApi,
    private val dcUser: DcUser,
    private val errorDataSource: ErrorDataSource,
    private val analyticsManager: AnalyticsManager
) : DcDataSource {

    /**
     * Holds the most recent successful form fetch until getDataProtectionForms hands it out once.
     */
    private var cachedDataProtectionForm: List<DcDataProtectionForm>? = null

    companion object {
        /**
         * Its type is inferred as Nothing?, so non-Trinkgut coupon requests send a null
         * publicPartnerId.
         */
        val RALDETEC_PARTNER_ID = null
        const val TRINKGUT_PARTNER_ID: String = "109"
    }

    /**
     * Each fetchCoupons call overwrites this with its own subscription.
     */
    private var disposable: Disposable? = null
    private val dataProtectionFormIdTrink = "EWE-2020-001-PAPTRI-CC"
    private val dataProtectionFormIdRaldetec = "EWE-2020-001-PAPEDK-CC"
    /**
     * Holds the last successful fetch; setActivationInProgress reads it only while the subject has
     * no value yet.
     */
    private val coupons = arrayListOf<DcCoupon>()
    /**
     * Replays the latest list to each new subscriber of getCoupons.
     */
    private val observableCoupons = BehaviorSubject.create<List<DcCoupon>>()
    private val simpleDateFormatVisibility = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", Locale.GERMAN)
    /**
     * Evaluated on each call, so it reflects isTrinkgut at request time.
     */
    val getDataProtectionFormId = {
        if (isTrinkgut())
            dataProtectionFormIdTrink
        else
            dataProtectionFormIdRaldetec
    }

    /**
     * The return type is narrowed to BehaviorSubject, so callers typed as DcRepository can read
     * value or push lists.
     */
    override fun getCoupons(): BehaviorSubject<List<DcCoupon>> {
        return observableCoupons
    }

    /**
     * Only the mapped copy is emitted; coupons itself is not changed, so each call starts from the
     * last emitted list.
     */
    private fun setActivationInProgress(id: String, isActivationInProgress: Boolean) {
        (observableCoupons.value ?: coupons).map {
            // Every coupon sharing this id is flagged; all others pass through unchanged.
            if (it.publicPromotionId == id) {
                it.copy(
                    isActivationInProgress = isActivationInProgress
                )
            }
            else it
        }.let {
            observableCoupons.onNext(it)
        }
    }

    override fun activateCoupon(dcActivateCouponQueryObject: DcActivateCouponQueryObject): Completable {
        // Runs when activateCoupon is called, not when the Completable is subscribed, so the flag
        // is set even if nobody subscribes.
        setActivationInProgress(dcActivateCouponQueryObject.publicPromotionId, true)
        return dcApi.activateCoupon(
            DcActivateCouponRequestDto(
                cardNumber = dcActivateCouponQueryObject.cardNumber,
                publicPromotionId = dcActivateCouponQueryObject.publicPromotionId,
                partnerSubgroup = dcActivateCouponQueryObject.partnerSubgroup,
                registrationDate = dcActivateCouponQueryObject.registrationDate
            )
        ).doOnError {
            // For DATA_PROTECTION_FORM_NOT_ACCEPTED the flag stays true, and
            // resetActivationInProgress must clear it later. Success does not clear it here.
            if (it !is DcApiException || it.code != DcApiErrorCodes.DATA_PROTECTION_FORM_NOT_ACCEPTED) {
                setActivationInProgress(dcActivateCouponQueryObject.publicPromotionId, false)
            }
        }
    }

    override fun fetchCoupons() {
        // A single timestamp drives both the visibility window and the registration filter. At
        // 10:00 the window runs from 10:00 the previous day to 10:00 the next day.
        val date = LocalDateTime.now()
        val dateVisibleFrom = date.minusDays(1)
        val params = DcCouponQueryObject(
            visibleFrom = dateVisibleFrom.format(simpleDateFormatVisibility),
            visibleTo = date.plusDays(1).format(simpleDateFormatVisibility),
            publicPartnerId = if (isTrinkgut()) {
                TRINKGUT_PARTNER_ID
            } else {
                RALDETEC_PARTNER_ID
            }
        )
        // The doAfterTerminate lambda reads this variable when it runs, not when it is built.
        var current: Disposable? = null
        current = dcApi.getCoupons(
            params.let { param ->
                DcCouponsRequestDto(
                    cardNumber = dcUser.dcCardNumber,
                    validFrom = param.validFrom,
                    validTo = param.validTo,
                    visibleFrom = param.visibleFrom,
                    visibleTo = param.visibleTo,
                    registrationFrom = param.registrationFrom,
                    registrationTo = param.registrationTo,
                    showRedeemed = param.showRedeemed,
                    showRegistered = param.showRegistered,
                    publicPartnerId = param.publicPartnerId
                )
            }
        ).map {
            // A null coupon list becomes empty, and hidden coupons are dropped.
            it.coupons?.filter { !it.hidden } ?: listOf()
        }.map {
            it.filter {
                // Keeps only coupons whose registrationTo lies after the fetch time; a string the
                // formatter rejects throws inside map and reaches errorDataSource through onError.
                val registrationTo = LocalDateTime.parse(it.registrationTo, DcUtil.responseDateTimeFormatter)
                registrationTo.isAfter(date)
            }
        }.map {
            it.map { dcCouponDto ->
                DcCoupon.fromDcCouponDto(dcCouponDto = dcCouponDto)
            }
        }.observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate { current?.dispose() }
            .subscribeBy(
                onError = {
                    errorDataSource.errorOccurred(it)
                },
                onSuccess = {
                    coupons.clear()
                    coupons.addAll(it)
                    observableCoupons.onNext(coupons.toList())
                }
            )
        // The finished subscription is kept even though doAfterTerminate disposes it.
        disposable = current
    }

    override fun getDCUserPoints(): Single<MemberPointsResponseDto> {
        // Reads dcCardNumber at call time.
        return dcApi.getMemberPoints(
                DcDataMemberPointsRequestDto(dcUser.dcCardNumber)
        )
    }

    override fun getDataProtectionForms(
            dcDataFormsQueryObject: DcDataProtectionQueryObject
    ): Single<List<DcDataProtectionForm>> {
        // The local copy lets the field be cleared while the value is still returned.
        val cachedDataProtectionForm = cachedDataProtectionForm

        // Return a cached dataprotection form just once and reset it to null
        cachedDataProtectionForm?.let {
            val justList = Single.just(it)
            // Cleared before returning, so the sequence alternates: the first call hits the
            // network, the second gets the cache, and the third hits the network again.
            this.cachedDataProtectionForm = null
            return justList
        }

        // formId and the other query fields pass through, but dataProtectionFormId always comes
        // from the brand choice, not from the query object.
        return dcApi.getDataProtectionForms(
                dcDataFormsQueryObject.run {
                    DcDataProtectionRequestDto(
                            requiredOptins = requiredOptins,
                            formId = formId,
                            purpose = purpose,
                            dataProtectionFormId = getDataProtectionFormId()
                    )
                }
        )
                .map { DcDataProtectionForm.fromDcDataFormResponseDto(it) }
                .doAfterSuccess { this.cachedDataProtectionForm = it }
    }

    /**
     * Clears the flag that activateCoupon leaves set after a data-protection error.
     */
    override fun resetActivationInProgress(publicPromotionId: String) {
        setActivationInProgress(publicPromotionId, false)
    }

    override fun submitDataProtectionForms(
            queryObject: DcDataProtectionFormSubmissionQueryObject
    ): Single<DcDataProtectionSettings> {
        // Only each form's dataProtectionFormId is sent, and the response is cut down to the two
        // communication settings.
        return dcApi.submitDataProtectionForms(
                DcDataProtectionFormSubmissionDto(
                        cardNumber = queryObject.cardNumber,
                        dataProtectionFormSubmissions = queryObject.forms.map {
                            DcDataProtectionFormSubmission(
                                    dataProtectionFormId = it.dataProtectionFormId
                            )
                        }
                )
        ).map {
            return@map DcDataProtectionSettings(
                    communicationApp = it.dataProtectionSettings.communicationApp,
                    communicationAppPush = it.dataProtectionSettings.communicationAppPush
            )
        }
    }
}
