/*
 * Drives the data-protection screen for one coupon id, and passes the activation-contract calls on
 * to a DcCouponActivationPresenter built from the same view. init() subscribes to the coupon list
 * and keeps the matching coupon in dcCoupon. onUserAccepted() fetches the consent forms and hands
 * them, together with that coupon, to userConsentedToDataCollection. Because dcCoupon is lateinit,
 * the form fetch must not succeed before init has delivered a coupon. Every subscription is added
 * to compositeDisposable, which shutdown clears.
 */
package de.raldetec.deutschlandcard.ui.dataprotection

import de.raldetec.deutschlandcard.data.DcDataSource
import de.raldetec.deutschlandcard.di.DcInjector
import de.raldetec.deutschlandcard.model.DcCoupon
import de.raldetec.deutschlandcard.model.DcDataProtectionForm
import de.raldetec.deutschlandcard.model.api.dto.DcCouponDto
import de.raldetec.deutschlandcard.model.api.dto.DcDataProtectionFormPurpose
import de.raldetec.deutschlandcard.model.api.dto.DcRequiredOptins
import de.raldetec.deutschlandcard.model.api.queryobjects.DcDataProtectionQueryObject
import de.raldetec.deutschlandcard.ui.DcCouponActivationContract
import de.raldetec.deutschlandcard.ui.DcCouponActivationPresenter
import de.raldetec.util.logError
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class DcDataProtectionPresenter(
    private val view: DcDataProtectionContract.View,
    private val dcCouponId: String
) : DcDataProtectionContract.Presenter,
    DcCouponActivationContract.Presenter by DcCouponActivationPresenter(view) {

    /**
     * Set by the injection call in the init block, so it is ready before any method runs.
     */
    @Inject
    lateinit var dcDataSource: DcDataSource
    lateinit var dcCoupon: DcCoupon
    /**
     * clear() in shutdown disposes the subscriptions it holds, but the container still accepts new
     * ones afterwards.
     */
    override val compositeDisposable = CompositeDisposable()

    init {
        DcInjector.getDcSessionComponent().inject(this)
    }

    /**
     * Asks for forms with "consented" required opt-ins and the NCC purpose. Loading is switched on
     * when the subscription starts; only the error path switches it off here.
     */
    override fun onUserAccepted() {
        dcDataSource.getDataProtectionForms(
            DcDataProtectionQueryObject(
                DcRequiredOptins("consented"),
                DcDataProtectionFormPurpose.NCC
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.setIsLoading(true) }
            .subscribeBy(
                onError = ::onUserAcceptedError,
                onSuccess = ::onUserAcceptedForms
            )
            .addTo(compositeDisposable)
    }

    private fun onUserAcceptedError(throwable: Throwable) {
        logError(DcDataProtectionPresenter::class, "Data protection forms fetching error", throwable)
        view.setIsLoading(false)
    }

    private fun onUserAcceptedForms(forms: List<DcDataProtectionForm>) {
        // Throws UninitializedPropertyAccessException if onCouponsLoaded has not yet stored a
        // coupon.
        userConsentedToDataCollection(forms, dcCoupon)
    }

    override fun init() {
        // Because it uses onNext, every emission from getCoupons runs onCouponsLoaded again and
        // replaces dcCoupon.
        dcDataSource.getCoupons()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = ::onInitError,
                onNext = ::onCouponsLoaded
            )
            .addTo(compositeDisposable)
    }

    private fun onCouponsLoaded(coupons: List<DcCoupon>) {
        // first throws NoSuchElementException when no coupon's publicPromotionId equals
        // dcCouponId.
        val coupon = coupons.first { it.publicPromotionId == dcCouponId }
        dcCoupon = coupon

        // While an activation is running, loading stays on until an emission arrives with
        // isActivationInProgress set to false.
        if(!coupon.isActivationInProgress) {
            view.setIsLoading(false)
        }

        // A coupon with REG status ends the screen by showing success and going back to the
        // caller.
        if(coupon.status == DcCouponDto.Status.REG) {
            view.showSuccessAndNavigateBackToCaller()
        }
    }

    private fun onInitError(throwable: Throwable) {
        logError(DcDataProtectionPresenter::class, "Init error", throwable )
    }

    /**
     * Resets the id passed in rather than this presenter's own dcCouponId, and keeps no
     * subscription.
     */
    override fun onUserDeclined(dcCouponId: String) {
        dcDataSource.resetActivationInProgress(dcCouponId)
    }

    override fun shutdown() {
        compositeDisposable.clear()
    }
}
