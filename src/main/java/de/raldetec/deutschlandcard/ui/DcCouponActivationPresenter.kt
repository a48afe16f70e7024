/*
 * Drives coupon activation and the consent detour it may need. A click reads the card number,
 * calls the activation API and, on completion, tracks the activation and refetches coupons. When
 * the API asks for consent, the consented NCC forms go to the view's dialog. After acceptance they
 * are fetched again and submitted, and success restarts activation from the click handler.
 * Failures go to the error source and clear the coupon's in-progress flag.
 */
package de.raldetec.deutschlandcard.ui

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Page
import de.raldetec.analytics.data.atinternet.ATIDimensionHelper
import de.raldetec.deutschlandcard.api.DcApiErrorCodes
import de.raldetec.deutschlandcard.api.DcApiException
import de.raldetec.deutschlandcard.data.DcDataSource
import de.raldetec.deutschlandcard.data.DcUserDataSource
import de.raldetec.deutschlandcard.di.DcInjector
import de.raldetec.deutschlandcard.model.DcCoupon
import de.raldetec.deutschlandcard.model.DcDataProtectionForm
import de.raldetec.deutschlandcard.model.api.dto.DcDataProtectionFormPurpose
import de.raldetec.deutschlandcard.model.api.dto.DcRequiredOptins
import de.raldetec.deutschlandcard.model.api.queryobjects.DcActivateCouponQueryObject
import de.raldetec.deutschlandcard.model.api.queryobjects.DcDataProtectionFormSubmissionQueryObject
import de.raldetec.deutschlandcard.model.api.queryobjects.DcDataProtectionQueryObject
import de.raldetec.deutschlandcard.ui.dataprotection.DcDataProtectionPresenter
import de.raldetec.util.LogUtil

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

class DcCouponActivationPresenter(
    val view: DcCouponActivationContract.View
) : DcCouponActivationContract.Presenter {

    /**
     * Set by the session component in init; reading any of these four before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var dcDataSource: DcDataSource
    @Inject lateinit var dcUserDataSource: DcUserDataSource
    @Inject lateinit var errorDataSource: ErrorDataSource
    @Inject lateinit var analyticsManager: AnalyticsManager

    /**
     * Holds every subscription started here, including nested consent and retry chains, so
     * disposing it stops all of them.
     */
    val compositeDisposable = CompositeDisposable()

    init {
        // Must run during construction because every public method reads the lateinit fields
        // above.
        DcInjector.getDcSessionComponent().inject(this)
    }

    /**
     * flatMapCompletable runs one activation request per user data emission; if the wrapper holds
     * no user, the !! throws inside the mapper and that error reaches the generic branch of
     * onError. With no onComplete handler, success shows only through the tracking and coupon
     * refetch in doOnComplete.
     */
    override fun onActivateCouponClicked(dcCoupon: DcCoupon) {
        dcUserDataSource.getDcUserData()
            .flatMapCompletable { dcUserWrapper ->
                val dcUser = dcUserWrapper.dcUser!!
                dcDataSource.activateCoupon(
                    DcActivateCouponQueryObject(
                        cardNumber = dcUser.dcCardNumber,
                        publicPromotionId = dcCoupon.publicPromotionId,
                        partnerSubgroup = dcCoupon.partnerSubgroup.value
                    )
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete {
                        // Runs on the main thread after a successful activation; the view's screen
                        // type selects the tracking dimension, then fetchCoupons asks the data
                        // source to reload coupons.
                        analyticsManager.trackScreen(Page.DC_COUPON_ACTIVATED, ATIDimensionHelper.getDcCouponActivatedDimension(view.trackingScreenType))
                        dcDataSource.fetchCoupons()
                    }
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    when (it) {
                        is DcApiException -> {
                            // DcApiException errors are branched on by code here. Code 74 starts the
                            // consent flow instead of failing. Any other code is reported and
                            // clears the in-progress state.
                            when (it.code) {
                                // Code 74: data protection consent is needed before activation
                                DcApiErrorCodes.DATA_PROTECTION_FORM_NOT_ACCEPTED -> executeGetDataProtectionFormsCall(dcCoupon)
                                else -> {
                                    errorDataSource.errorOccurred(it)
                                    onCouponActivationFailed(dcCoupon)
                                }
                            }
                        }
                        else -> {
                            // Non-API errors, including a missing user from the mapper, take the
                            // same report-then-reset path as unknown API codes.
                            errorDataSource.errorOccurred(it)
                            onCouponActivationFailed(dcCoupon)
                        }
                    }
                },
            ).addTo(compositeDisposable)
    }

    /**
     * Shared failure path for activation, consent-form fetch and consent submission errors; it
     * only resets the data source's in-progress marker keyed by publicPromotionId and does not
     * notify the view.
     */
    override fun onCouponActivationFailed(dcCoupon: DcCoupon) {
        dcDataSource.resetActivationInProgress(dcCoupon.publicPromotionId)
    }

    /**
     * Fetches the consented NCC forms again rather than receiving the list the dialog showed. A
     * fetch error is only logged, so the in-progress flag stays set.
     */
    override fun onUserAccepted(dcCoupon: DcCoupon) {
        dcDataSource.getDataProtectionForms(DcDataProtectionQueryObject(DcRequiredOptins("consented"), DcDataProtectionFormPurpose.NCC))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
            }
            .subscribeBy(
                onError = {
                    LogUtil.logError(DcDataProtectionPresenter::class, "Data protection forms fetching error", it)
                },
                onSuccess = {
                    userConsentedToDataCollection(it, dcCoupon)
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Subscribes with onNext, so each user data emission submits the forms once more. If the user
     * or its card number is null, nothing is submitted or reported and the in-progress flag is not
     * reset.
     */
    override fun userConsentedToDataCollection(forms: List<DcDataProtectionForm>, dcCoupon: DcCoupon) {
        dcUserDataSource.getDcUserData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { LogUtil.logError(DcCouponActivationPresenter::class, "Data collection consent error", it) },
                onNext = { dcUserWrapper ->
                    dcUserWrapper.dcUser?.let { dcUser ->
                        dcUser.dcCardNumber?.let { dcCardNumber ->
                            submitDataProtectionForms(
                                DcDataProtectionFormSubmissionQueryObject(
                                    dcCardNumber,
                                    forms
                                ), dcCoupon
                            )
                        }
                    }
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Closes the consent loop: a successful submission calls onActivateCouponClicked again, so if
     * the server still reports missing consent, the dialog appears again. Submission errors follow
     * the report-then-reset path.
     */
    private fun submitDataProtectionForms(
        dataFormQueryObject: DcDataProtectionFormSubmissionQueryObject,
        dcCoupon: DcCoupon
    ) {
        dcDataSource.submitDataProtectionForms(dataFormQueryObject)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    errorDataSource.errorOccurred(it)
                    onCouponActivationFailed(dcCoupon)
                },
                onSuccess = {
                    onActivateCouponClicked(dcCoupon)
                }
            )
            .addTo(compositeDisposable)
    }

    private fun executeGetDataProtectionFormsCall(
        dcCoupon: DcCoupon
    ) {
        // Uses the same consented opt-in filter and NCC purpose as onUserAccepted; on success the
        // advertising blocker screen is tracked before the dialog opens with the forms and the
        // coupon.
        dcDataSource.getDataProtectionForms(DcDataProtectionQueryObject(DcRequiredOptins("consented"), DcDataProtectionFormPurpose.NCC))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    errorDataSource.errorOccurred(it)
                    onCouponActivationFailed(dcCoupon)
                },
                onSuccess = {
                    analyticsManager.trackScreen(Page.DC_ADVERTISING_BLOCKER)
                    view.showDataProtectionDialog(it, dcCoupon)
                }
            )
            .addTo(compositeDisposable)
    }
}
