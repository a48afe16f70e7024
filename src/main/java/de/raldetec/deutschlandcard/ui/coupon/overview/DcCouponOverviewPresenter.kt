/*
 * Drives the coupon overview list. It first checks whether a DeutschlandCard user is linked, and
 * only then injects session dependencies, observes coupons, the active shop, the user and errors,
 * and requests a coupon fetch. Coupons are filtered by the active shop's brand and redeemed ones
 * are dropped. The rest become source items, pushed to the view with a header, spacer, points
 * account item and logo. Errors replace the list with a retry item and are reported through the
 * view, and every subscription goes into one CompositeDisposable that shutdown clears.
 */
package de.raldetec.deutschlandcard.ui.coupon.overview

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Page
import de.raldetec.analytics.data.atinternet.ATIDimensionHelper
import de.raldetec.app.R
import de.raldetec.app.ui.common.edekalogo.transparent.RaldetecLogoTransparentSourceItem
import de.raldetec.app.ui.common.heightspacer.HeightSpacerSourceItem
import de.raldetec.app.ui.common.items.EmptyDataSourceItem
import de.raldetec.database.entity.DbShop
import de.raldetec.database.entity.DbUser
import de.raldetec.deutschlandcard.api.DcApiException
import de.raldetec.deutschlandcard.data.DcDataSource
import de.raldetec.deutschlandcard.data.DcUserDataSource
import de.raldetec.deutschlandcard.di.DcInjector
import de.raldetec.deutschlandcard.model.DcCoupon
import de.raldetec.deutschlandcard.model.DcDataProtectionForm
import de.raldetec.deutschlandcard.model.api.dto.DcCouponDto
import de.raldetec.deutschlandcard.ui.DcCouponActivationContract
import de.raldetec.deutschlandcard.ui.DcCouponActivationPresenter
import de.raldetec.deutschlandcard.ui.coupon.overview.adapter.DcCouponsOverviewHeaderViewHolder
import de.raldetec.deutschlandcard.ui.coupon.overview.adapter.account.AccountBigSourceItem
import de.raldetec.deutschlandcard.ui.coupon.overview.adapter.coupon.DcCouponSourceItem
import de.raldetec.deutschlandcard.ui.coupon.overview.adapter.coupon.DcCouponViewHolder
import de.raldetec.deutschlandcard.ui.coupon.overview.adapter.loading.LoadingSourceItem
import de.raldetec.deutschlandcard.ui.coupon.overview.adapter.nocoupons.NoCouponsSourceItem
import de.raldetec.deutschlandcard.ui.coupon.overview.adapter.notlinked.NotLinkedTeaserSourceItem
import de.raldetec.sdk.Shop
import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource
import raldetec.digital.app.raldetec2020.data.user.FavoriteShopManager
import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import raldetec.digital.app.recyclerview.BaseDataSourceItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject

/**
 * Serves three presenter roles: the overview contract, the coupon row callbacks and coupon
 * activation, where activation calls are passed on to a separate activation presenter once a user
 * is linked.
 */
open class DcCouponOverviewPresenter(
    private val view: DcCouponOverviewContract.View
) :
    DcCouponOverviewContract.Presenter,
    DcCouponViewHolder.Presenter,
    DcCouponActivationContract.Presenter {

    /**
     * Stays null until observeDcUser sees a linked user; until then the activation callbacks below
     * do nothing because of the safe calls.
     */
    private var actPresenter: DcCouponActivationContract.Presenter? = null
    /**
     * Assigned from the user stream and read when coupons arrive to get the points total; as a
     * lateinit property it throws if read before the first user emission.
     */
    private lateinit var activeUser: DbUser
    override val compositeDisposable = CompositeDisposable()

    /**
     * Filled by the session component inside observeDcUser, which is why coupon observation, error
     * observation and fetching start only after that injection.
     */
    @Inject
    lateinit var dcDataSource: DcDataSource

    /**
     * Filled by the DC component in the init block below; the lazy delegates read its fields on
     * first access, which happens after construction.
     */
    private val basicInjection: BaseInject = BaseInject()
    val userDataSource: UserDataSource by lazy { basicInjection.userDataSource }
    val errorDataSource: ErrorDataSource by lazy { basicInjection.errorDataSource }
    val favoriteShopManager: FavoriteShopManager by lazy { basicInjection.favoriteShopManager }
    val analyticsManager: AnalyticsManager by lazy { basicInjection.analyticsManager }

    // Dependencies injected from the DC component
    class BaseInject {
        @Inject
        lateinit var userDataSource: UserDataSource

        @Inject
        lateinit var errorDataSource: ErrorDataSource

        @Inject
        lateinit var favoriteShopManager: FavoriteShopManager

        @Inject
        lateinit var analyticsManager: AnalyticsManager

        @Inject
        lateinit var dcUserDataSource: DcUserDataSource
    }

    init {
        DcInjector.dcComponent.inject(basicInjection)
    }

    /**
     * Keeps the latest tracking dimensions and replays them to new subscribers, so trackScreen
     * gets dimensions whether it is called before or after they are built.
     */
    private val trackingData: BehaviorSubject<Array<Dimension>> = BehaviorSubject.create()

    /**
     * Counts are taken from the brand-filtered list before redeemed coupons are removed; for
     * example, 5 coupons of which 2 have status REG give the dimensions "5" and "2".
     */
    private fun constructTrackingData(coupons: List<DcCoupon>) {
        val couponCount: String = "${coupons.size}"
        val couponCountReg: String = "${coupons.count { it.status == DcCouponDto.Status.REG }}"

        trackingData.onNext(ATIDimensionHelper.getDcOverviewDimension(couponCount, couponCountReg))
    }

    /**
     * Puts one header item first, then one item per coupon with this presenter as click handler; 3
     * coupons yield 4 items, and an empty list yields only the header.
     */
    private fun convertCouponsToSourceItems(dcCoupon: List<DcCoupon>): List<BaseDataSourceItem<*>> =
        listOf<BaseDataSourceItem<*>>(EmptyDataSourceItem(DcCouponsOverviewHeaderViewHolder::class.java)) +
            dcCoupon.map { DcCouponSourceItem(it, this) }

    /**
     * combineLatest emits once both sources have emitted and again whenever either changes, so
     * switching the active shop refilters the last coupon list without a new fetch.
     */
    private fun observeDcCoupons() {
        Observable.combineLatest(
            dcDataSource.getCoupons(),
            favoriteShopManager.observeActiveShop(),
            // combine with the evaluation of the shop | if the coupon can be displayed depending on the brand of the shop
            BiFunction<List<DcCoupon>, DbShop, List<DcCoupon>> { dcCoupons, activeShop ->
                dcCoupons.filter { coupon ->
                    when (activeShop.brand) {
                        // RALDETEC and TRINKGUT shops show only EDA coupons, MARKTKAUF shows EDA and
                        // MKF, and any other brand shows none, which leads to the no-coupons item.
                        Shop.Brand.RALDETEC -> coupon.partnerSubgroup == DcCoupon.PartnerSubgroup.EDA
                        Shop.Brand.MARKTKAUF -> coupon.partnerSubgroup == DcCoupon.PartnerSubgroup.EDA || coupon.partnerSubgroup == DcCoupon.PartnerSubgroup.MKF
                        Shop.Brand.TRINKGUT -> coupon.partnerSubgroup == DcCoupon.PartnerSubgroup.EDA
                        else -> false
                    }
                }
            }
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { coupons ->
                    constructTrackingData(coupons)

                    if (coupons.isEmpty()) {
                        view.setData(listOf(NoCouponsSourceItem { onRetryBtnClicked() }))
                    } else {
                        // Redeemed coupons are hidden here but still counted in the tracking data;
                        // if every coupon is RDM, the list holds only the header and the trailing
                        // items.
                        val couponList = coupons.filter { it.status != DcCouponDto.Status.RDM }
                        val data: MutableList<BaseDataSourceItem<*>> = mutableListOf()
                        // get total DC Points for ending section of the list
                        val dcPoints = activeUser.dcPoints
                        data += convertCouponsToSourceItems(dcCoupon = couponList)
                        // Trailing section after the coupons: a spacer, the account item showing
                        // the user's points, and the logo.
                        data += listOf(
                            HeightSpacerSourceItem(R.dimen.two_grid_unit, R.color.overview_dc_background_color),
                            AccountBigSourceItem(dcPoints),
                            RaldetecLogoTransparentSourceItem()
                        )
                        view.setData(data)
                    }
                },
                onError = { errorDataSource.errorOccurred(it) }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Each emission of the DC user data first shows a loading item, then either sets up the linked
     * state or shows the link teaser; an error in that stream also shows the teaser.
     */
    private fun observeDcUser() {
        DcInjector.dcComponent.provideDcUserDataSource().getDcUserData().subscribeBy(
            onNext = {
                view.setData(listOf(LoadingSourceItem()))
                if (it.dcUser != null) {
                    // execute injection of other parts of the component
                    DcInjector.dcSessionComponent.inject(this)

                    // Keeps activeUser current for the points shown at the end of the coupon list.
                    userDataSource.observeUser().subscribeBy(
                        onNext = { user ->
                            activeUser = user
                        }
                    ).addTo(compositeDisposable)

                    // Built with the same view; from here on the activation callbacks are no
                    // longer ignored.
                    actPresenter = DcCouponActivationPresenter(view)

                    observeDcCoupons()
                    observeErrors()
                    // The fetch is requested after the coupon and error observers are subscribed,
                    // so its result or failure reaches them.
                    dcDataSource.fetchCoupons()
                } else {
                    // Without a linked user, tracking still gets zero counts, so a pending
                    // trackScreen call can complete.
                    trackingData.onNext(ATIDimensionHelper.getDcOverviewDimension("0", "0"))
                    view.setData(listOf(NotLinkedTeaserSourceItem { onLinkAccountClicked() }))
                }
            },
            onError = {
                view.setData(listOf(NotLinkedTeaserSourceItem { onLinkAccountClicked() }))
            }
        ).addTo(compositeDisposable)
    }

    /**
     * Every handled error shows the same retry item. Timeouts and unknown hosts are reported as a
     * plain DcApiException, and any other error, including a null one, is handled only when the
     * event's isError flag is set.
     */
    private fun observeErrors() {
        errorDataSource.observeErrorOccurred()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                when (val error: Throwable? = it.error) {
                    is DcApiException -> {
                        view.setData(listOf(NoCouponsSourceItem { onRetryBtnClicked() }))
                        view.showError(error)
                    }
                    is SocketTimeoutException,
                    is UnknownHostException -> {
                        view.setData(listOf(NoCouponsSourceItem { onRetryBtnClicked() }))
                        view.showError(DcApiException())
                    }
                    else -> if (it.isError) {
                        view.setData(listOf(NoCouponsSourceItem { onRetryBtnClicked() }))
                        view.showError(DcApiException())
                    }
                }
            }
            .subscribe()
            .addTo(compositeDisposable)
    }

    private fun onLinkAccountClicked() {
        view.navigateTo(DcCouponOverviewContract.Destination.LinkDeutschlandCard)
    }

    /**
     * Starts the whole loading flow; nothing is observed or fetched until this is called.
     */
    override fun init() {
        observeDcUser()
    }

    /**
     * Does nothing while no user is linked, since actPresenter is still null.
     */
    override fun onActivateCouponClicked(dcCoupon: DcCoupon) {
        actPresenter?.onActivateCouponClicked(dcCoupon)
    }

    override fun onCouponActivationFailed(dcCoupon: DcCoupon) {
        actPresenter?.onCouponActivationFailed(dcCoupon)
    }

    /**
     * This function shows coupons detail
     */
    override fun onCouponItemClicked(coupon: DcCoupon) {
        view.navigateTo(DcCouponOverviewContract.Destination.CouponDetail(coupon))
    }

    // Intentionally left blank
    override fun onReload() {}

    /**
     * Only requests a new fetch; results arrive through the coupon observation set up in
     * observeDcCoupons.
     */
    override fun onRetryBtnClicked() {
        dcDataSource.fetchCoupons()
    }

    override fun onUserAccepted(dcCoupon: DcCoupon) {}

    /**
     * clear disposes every subscription but leaves the container usable, so a later init can
     * subscribe again.
     */
    override fun shutdown() {
        compositeDisposable.clear()
    }

    /**
     * Sends the screen hit with the first dimension set from trackingData, or the cached latest
     * one if it was already built.
     */
    override fun trackScreen(page: Page, vararg dimension: Dimension) {
        trackingData
            .firstElement()
            .subscribe { dimensions ->
                analyticsManager.trackScreen(page, *dimensions)
            }.addTo(compositeDisposable)
    }

    /**
     * Forwards the given consents to the activation presenter.
     */
    override fun userConsentedToDataCollection(forms: List<DcDataProtectionForm>, dcCoupon: DcCoupon) {
        actPresenter?.userConsentedToDataCollection(forms, dcCoupon)
    }
}
