/*
 * Sends a one-off coupons-visited analytics event for the logged-in user's active shop.
 * trackCouponsGiftCertificatesVisited reads the first login-state and user pair and resolves the
 * active shop. It passes that shop to loadCouponsAndGiftCertificates, which fetches coupons and
 * gift certificates by its shopId and tracks each non-empty list with list-view dimensions. Every
 * subscription goes into the one shared compositeDisposable, and all errors are swallowed.
 */
package de.raldetec.app.data.tracking

import com.dratarel.wsmodule.models.loyaltyservice.ViewType

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Event
import de.raldetec.analytics.data.vp.VpDimensionHelper
import de.raldetec.app.data.benefits.BenefitsDataSource
import de.raldetec.data.user.LoginState
import de.raldetec.database.entity.DbShop
import de.raldetec.util.ValuephoneDataUtil

import raldetec.digital.app.raldetec2020.data.user.UserDataSource

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

class TrackCouponsAndGiftCertificateVisitedUseCase @Inject constructor(
    private val benefitsDataSource: BenefitsDataSource,
    private val analyticsManager: AnalyticsManager,
    private val userDataSource: UserDataSource
) {
    /**
     * Collects every subscription started here; it is public, so whoever holds this class can
     * dispose or clear them.
     */
    val compositeDisposable = CompositeDisposable()

    fun trackCouponsGiftCertificatesVisited() {
        // combineLatest emits only once both streams have emitted. take(1) comes before the
        // filter, so only that first pair is checked: if the state is not LOGGED_IN at that
        // moment, nothing is tracked and the chain completes, even if login happens later. A
        // missing activeShop makes error() throw IllegalStateException inside map, which reaches
        // ignoreShopError.
        Observables.combineLatest(
            userDataSource.observeCurrentLoginState().distinctUntilChanged(),
            userDataSource.observeUser()
        )
            .take(1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it.first == LoginState.LOGGED_IN }
            .map { it.second.shops.activeShop ?: error("User doesn't have active shop") }
            .subscribeBy(
                onError = ::ignoreShopError,
                onNext = ::loadCouponsAndGiftCertificates
            )
            .addTo(compositeDisposable)
    }

    /**
     * Starts two independent fetches for the same shopId; neither waits for the other, so the two
     * events can arrive in either order.
     */
    private fun loadCouponsAndGiftCertificates(dbShop: DbShop) {
        // take(1) after distinctUntilChanged means only the first coupon list counts; an empty
        // first list produces no event and is not retried.
        benefitsDataSource.fetchCoupons(dbShop.shopId)
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .take(1)
            .subscribeBy(
                onError = ::ignoreCouponsError,
                onNext = { coupons ->
                    if (coupons.isNotEmpty()) {
                        // The helper returns an array that is spread into the vararg parameter;
                        // the shopId is converted to a retailer shop value for it.
                        analyticsManager.trackEvent(
                            Event.NOTIFY_COUPONS_VISITED,
                            *VpDimensionHelper.notifyCouponsVisitedDim(
                                coupons,
                                ValuephoneDataUtil.toRetailerShop(dbShop.shopId),
                                ViewType.LIST
                            )
                        )
                    }
                }
            )
            .addTo(compositeDisposable)

        // Unlike the coupon chain there is no take(1), so every new, distinct, non-empty
        // certificate list is tracked again while the subscription lives. Each is recorded under
        // NOTIFY_COUPONS_VISITED with gift-certificate dimensions.
        benefitsDataSource.fetchGiftCertificates(dbShop.shopId)
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = ::ignoreGiftCertificatesError,
                onNext = { certificates ->
                    if (certificates.isNotEmpty()) {
                        analyticsManager.trackEvent(
                            Event.NOTIFY_COUPONS_VISITED,
                            *VpDimensionHelper.notifyGiftCertificatesVisitedDim(
                                certificates,
                                ValuephoneDataUtil.toRetailerShop(dbShop.shopId),
                                ViewType.LIST
                            )
                        )
                    }
                }
            )
            .addTo(compositeDisposable)
    }

    // Tracking failures are silently ignored.
    private fun ignoreCouponsError(error: Throwable) = Unit

    private fun ignoreGiftCertificatesError(error: Throwable) = Unit

    private fun ignoreShopError(error: Throwable) = Unit
}
