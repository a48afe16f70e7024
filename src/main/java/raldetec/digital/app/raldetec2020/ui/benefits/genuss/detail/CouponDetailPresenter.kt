/*
 * Drives the coupon detail screen, which is opened either by coupon id or by promotion code. Each
 * constructor injects the data sources, and the matching loadItem overload fetches the coupon off
 * the main thread, hands it to showCoupon and then records analytics. showCoupon caches the coupon
 * so that later shopping-list toggles and screen re-tracking can reuse it. Subscriptions are
 * gathered in compositeDisposable, and openedFrom, which is set from outside, feeds the tracking
 * dimensions.
 */
package raldetec.digital.app.raldetec2020.ui.benefits.genuss.detail

import com.dratarel.wsmodule.models.loyaltyservice.ViewType

import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Event
import de.raldetec.analytics.data.Page
import de.raldetec.analytics.data.atinternet.ATIDimensionHelper
import de.raldetec.analytics.data.atinternet.OpenedFrom
import de.raldetec.analytics.data.vp.VpDimensionHelper
import de.raldetec.app.data.benefits.BenefitsDataSource
import de.raldetec.app.data.promotioncode.TrackActionCodeDetailsUseCase
import de.raldetec.app.data.shop.ShopDataSource
import de.raldetec.app.data.shoppinglist.ShoppingListDataSource
import de.raldetec.data.network.NetworkInfoDataSource
import de.raldetec.data.user.LoginState
import de.raldetec.database.entity.DbShop
import de.raldetec.sdk.ActivationType
import de.raldetec.sdk.Coupon
import de.raldetec.usecase.UseCase
import de.raldetec.util.Lists
import de.raldetec.util.LogUtil
import de.raldetec.util.ValuephoneDataUtil

import raldetec.digital.app.raldetec2020.Raldetec2020Application
import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

class CouponDetailPresenter : BaseDetailPresenter<CouponDetailContract.View>, CouponDetailContract.Presenter {

    @Inject
    lateinit var benefitsDataSource: BenefitsDataSource
    @Inject
    lateinit var errorDataSource: ErrorDataSource
    @Inject
    lateinit var shopDataSource: ShopDataSource
    @Inject
    lateinit var networkInfoDataSource: NetworkInfoDataSource
    @Inject
    lateinit var shoppingListDataSource: ShoppingListDataSource

    /**
     * Stays OTHER until setOpenedFrom is called. trackCouponScreen reads it each time, so a later
     * change only affects tracking that runs after it.
     */
    private var openedFrom = OpenedFrom.OTHER

    /**
     * Null until the first coupon arrives. While it is null, onChangeShoppingList and trackScreen
     * do nothing.
     */
    private var coupon: Coupon? = null

    constructor(view: CouponDetailContract.View, couponId: Int) : super(view, couponId) {
        Raldetec2020Application.appComponent2020Raldetec2020.inject(this)
    }

    /**
     * Every emission of the observed coupon re-renders the screen and tracks it again. cardId and
     * favoriteShopIds play no part in this overload.
     */
    override fun loadItem(activeShopId: Int, cardId: Int, favoriteShopIds: List<Int>): Disposable =
            benefitsDataSource.observeCoupon(activeShopId, itemId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { coupon ->
                        showCoupon(coupon)
                        trackCouponScreen(coupon)
                        // Example: active=false with USER_ACTIVATED triggers the limit check,
                        // while an active coupon or any other activation type skips it.
                        if (!coupon.active && coupon.activationType == ActivationType.USER_ACTIVATED) {
                            checkLimitReached(activeShopId)
                        }
                    }


    companion object {
        private fun logLoginStateError(throwable: Throwable) {
            LogUtil.logError(CouponDetailPresenter::class, "Login state fetch error", throwable)
        }

        /**
         * Any state other than LOGGED_IN counts as not logged in. The user is sent to INTRO only
         * if they are also online right now, so offline users stay on the screen.
         */
        private fun handleLoginState(view: CouponDetailPresenter, loginStatus: LoginState) {
            val NOT_LOGGED_IN = loginStatus != LoginState.LOGGED_IN
            if (NOT_LOGGED_IN && view.networkInfoDataSource.isOnlineNow()) {
                view.view.navigateTo(CouponDetailContract.NavigationDestination.INTRO)
            }
        }

        /**
         * The presenter is passed in explicitly because companion functions have no instance. The
         * view gets the add flag that was requested, not a freshly read count.
         */
        fun notifyShoppingListChanged(presenter: CouponDetailPresenter, state: Boolean) {
            presenter.view.showAddedToShoppingList(state)
        }

        private fun isCouponInShop(coupon: Coupon, dbShop: DbShop) = coupon.shopIds.contains(dbShop.shopId)


    }

    /**
     * The result sets the view's limit flag. Failures go to errorDataSource rather than only to
     * the log.
     */
    override fun checkLimitReached(activeShopId: Int) {
        compositeDisposable.add(benefitsDataSource.isCouponLimitReached(activeShopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    view.setLimitReached(it)
                }, {
                    errorDataSource.errorOccurred(it)
                }))
    }

    /**
     * Each login-state emission is checked, so a later logout while online also redirects. No
     * schedulers are set here, so the callbacks run on the source's thread.
     */
    override fun ensureUserIsLoggedIn() {
        userDataSource
                .observeCurrentLoginState()
                .subscribeBy(
                        onError = { logLoginStateError(it) },
                        onNext = { handleLoginState(this, it) }
                )
                .addTo(compositeDisposable)
    }


    override fun getOpenedFrom() = openedFrom

    /**
     * The coupon is stored first so that later calls can use it. Each call adds another
     * shopping-list count subscription to compositeDisposable.
     */
    private fun showCoupon(coupon: Coupon) {
        this.coupon = coupon
        view.apply {
            compositeDisposable.add(shoppingListDataSource.shoppingListCount(coupon)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterNext(ShoppingListCountConsumer(this))
                    .subscribe())
            onCouponResult(coupon)

            // When dbUser is null, no shop list is pushed. Example: favourites with shopIds 3 and
            // 7 and coupon.shopIds [7] yield a list holding only shop 7. The presenter is named
            // explicitly because the apply receiver is the view.
            dbUser?.let { user ->
                this@CouponDetailPresenter.view.updateShops(Lists.filter(user.shops.favorites) { shop -> isCouponInShop(coupon, shop) })
            }
        }
    }

    /**
     * Success is ignored and failures are only logged, so the view gets no direct feedback from
     * this call.
     */
    override fun onActivateCoupon() {
        compositeDisposable.add(benefitsDataSource.updateCouponStatus(true, itemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { LogUtil.logError(CouponDetailPresenter::class, "Update coupon status error", it) }))
    }

    /**
     * Nothing happens until a coupon has been shown. After the toggle completes, the view is told
     * the requested state.
     */
    override fun onChangeShoppingList(add: Boolean) {
        coupon?.let {
            compositeDisposable.add(shoppingListDataSource.toggleCouponOnShoppingList(add, it)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { notifyShoppingListChanged(this, add) })
        }

    }

    override fun onDeactivateCoupon() {
        compositeDisposable.add(benefitsDataSource.updateCouponStatus(false, itemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { LogUtil.logError(CouponDetailPresenter::class, "Update coupon status error", it) }))
    }

    override fun setOpenedFrom(openedFrom: OpenedFrom) {
        this.openedFrom = openedFrom
    }

    /**
     * page and dimension are ignored. Tracking always uses COUPON_DETAILS, the cached coupon and
     * the current openedFrom.
     */
    override fun trackScreen(page: Page, vararg dimension: Dimension) {
        coupon?.let { trackCouponScreen(it) }
    }

    constructor(view: CouponDetailContract.View, promotionCode: String) : super(view, promotionCode) {
        Raldetec2020Application.appComponent2020Raldetec2020.inject(this)
    }

    /**
     * The loaded shop is passed both as the shop and as the only entry in the id list. The flatMap
     * comes after observeOn, so the inner request is subscribed on the main thread unless it sets
     * its own scheduler. This path never runs the limit check.
     */
    override fun loadItem(activationCode: String): Disposable = shopDataSource.loadMadagascarShop()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { benefitsDataSource.loadActivationCodeCoupon(activationCode, it, listOf(it.id)) }
            .subscribe({ coupon ->
                showCoupon(coupon)
                trackCouponScreen(coupon)
            }, { LogUtil.logError(CouponDetailPresenter::class, "Coupon fetch error", it) })

    private fun trackCouponScreen(coupon: Coupon) {
        // The value is copied to a local so the null check allows a smart cast. With a code, the
        // use case does the tracking and its disposable is kept. Without one, the screen is
        // tracked with ATIDimensionHelper dimensions built from openedFrom.
        val code = promotionCode
        if (code != null) {
            val trackActionCodeDetailsUseCase = TrackActionCodeDetailsUseCase(Page.COUPON_DETAILS,
                    code,
                    coupon.title,
                    benefitsDataSource,
                    analyticsManager)
            compositeDisposable.add(trackActionCodeDetailsUseCase(UseCase.None()))
        } else {
            analyticsManager.trackScreen(Page.COUPON_DETAILS, *ATIDimensionHelper.getCouponDetailsDimension(coupon, openedFrom))
        }
        // Whichever branch ran above, the visited event is sent only when both the user and an
        // active shop exist.
        dbUser?.run {
            shops.activeShop?.let { shop ->
                val retailerShop = ValuephoneDataUtil.toRetailerShop(shop.shopId)
                analyticsManager.trackEvent(Event.NOTIFY_COUPONS_VISITED, *VpDimensionHelper.notifyCouponsVisitedDim(listOf(coupon), retailerShop, ViewType.DETAIL))
            }
        }
    }
}
