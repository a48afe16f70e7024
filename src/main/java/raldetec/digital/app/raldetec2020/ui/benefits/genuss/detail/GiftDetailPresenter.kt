/*
 * Presenter for the gift certificate detail screen, built either from a certificate id or from a
 * promotion code. The id path observes the certificate for the active shop, and the code path
 * first loads a shop and then resolves the activation code against it. Both run on the io
 * scheduler and deliver results on the main thread to showCertificate. showCertificate stores the
 * certificate, hands it to the view, tracks analytics and narrows the user's favorite shops to
 * those the certificate lists. Activation, deactivation and fetch errors are only logged, through
 * shared consumer instances.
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
import de.raldetec.data.network.NetworkInfoDataSource
import de.raldetec.data.user.LoginState
import de.raldetec.database.entity.DbShop
import de.raldetec.sdk.GiftCertificate
import de.raldetec.usecase.UseCase
import de.raldetec.util.LogUtil
import de.raldetec.util.ValuephoneDataUtil

import raldetec.digital.app.raldetec2020.Raldetec2020Application
import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

class GiftDetailPresenter : BaseDetailPresenter<GiftDetailContract.View>, GiftDetailContract.Presenter {

    /**
     * Latest certificate delivered by a load; stays null until the first result arrives, and
     * trackScreen does nothing while it is null.
     */
    private var giftCertificate: GiftCertificate? = null
    /**
     * Set only through setOpenedFrom; tracking without a promotion code asserts it is non-null, so
     * it must be set before a certificate arrives.
     */
    private var openedFrom: OpenedFrom? = null

    @Inject lateinit var benefitsDataSource: BenefitsDataSource
    @Inject lateinit var shopDataSource: ShopDataSource
    @Inject lateinit var errorDataSource: ErrorDataSource
    @Inject lateinit var networkInfoDataSource: NetworkInfoDataSource

    /**
     * Injection runs in the constructor because loadItem and the other methods read the lateinit
     * data sources.
     */
    constructor(view: GiftDetailContract.View, giftId: Int) : super(view, giftId) {
        Raldetec2020Application.appComponent2020Raldetec2020.inject(this)
    }

    override fun loadItem(activeShopId: Int, cardId: Int, favoriteShopIds: List<Int>): Disposable {
        // An observed stream, so every later emission for this item calls showCertificate again,
        // repeating the view update and tracking.
        return benefitsDataSource.observeGiftCertificate(activeShopId, itemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ giftCertificate -> showCertificate(giftCertificate) }, GiftFetchErrorConsumer.instance)

    }

    constructor(view: GiftDetailContract.View, promotionCode: String?) : super(view, promotionCode) {
        Raldetec2020Application.appComponent2020Raldetec2020.inject(this)
    }

    override fun loadItem(activationCode: String): Disposable {
        // The loaded shop is passed both as the shop and as the only entry of the shop-id list for
        // the activation code lookup.
        return shopDataSource.loadMadagascarShop()
                .flatMap<GiftCertificate> { shop ->
                    benefitsDataSource.loadActivationCodeGiftCertificate(activationCode, shop, listOf(shop.id))
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ giftCertificate -> showCertificate(giftCertificate) }, GiftFetchErrorConsumer.instance)
    }

    override fun ensureUserIsLoggedIn() {
        // The subscription goes into compositeDisposable so it is disposed together with the
        // presenter's other work.
        userDataSource.observeCurrentLoginState()
            .subscribeBy(
                onError = ::logLoginStateError,
                onNext = { loginStatus ->
                    if (loginStatus != LoginState.LOGGED_IN && networkInfoDataSource.isOnlineNow()) {
                        view.navigateTo(GiftDetailContract.NavigationDestination.INTRO)
                    }
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * The certificate is stored before tracking so a later trackScreen can track it again.
     * Favorites are kept in their original order when their shopId appears in certificate.shopIds,
     * so shopIds [3, 7] and favorites 3 and 5 give a list with shop 3 only. Without a dbUser,
     * updateShops is not called.
     */
    fun showCertificate(giftCertificate: GiftCertificate) {
        this.giftCertificate = giftCertificate
        this.view.onGiftCertificateResult(giftCertificate)
        trackCertificateDetails(giftCertificate)
        val user = dbUser
        if (user != null) {
            val favoriteShops = user.shops.favorites
            val giftFavoriteShops = ArrayList<DbShop>()

            for (favoriteShop in favoriteShops) {
                if (giftCertificate.shopIds.contains(favoriteShop.shopId)) {
                    giftFavoriteShops.add(favoriteShop)
                }
            }
            this.view.updateShops(giftFavoriteShops)
        }
    }

    /**
     * Passes true with the current itemId; deactivation passes false, and neither path changes the
     * view when it completes.
     */
    override fun onActivateGiftCertificate() {
        compositeDisposable.add(
                benefitsDataSource.updateGiftCertificates(true, itemId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { onActivationCompleted() },
                                UpdateErrorConsumer.instance
                        )
        )
    }

    private fun onActivationCompleted() {
        // nothing to do once the activation has completed
    }

    override fun onDeactivateGiftCertificate() {
        compositeDisposable.add(
                benefitsDataSource.updateGiftCertificates(false, itemId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ }, UpdateErrorConsumer.instance)
        )
    }

    override fun setOpenedFrom(openedFrom: OpenedFrom) {
        this.openedFrom = openedFrom
    }

    /**
     * Ignores the given page and dimensions and re-tracks the stored certificate with its own page
     * and dimensions.
     */
    override fun trackScreen(page: Page, vararg dimension: Dimension) {
        if (giftCertificate != null) {
            trackCertificateDetails(giftCertificate!!)
        }
    }

    fun trackCertificateDetails(giftCertificate: GiftCertificate) {
        // A promotion code sends the certificate title through TrackActionCodeDetailsUseCase;
        // otherwise a plain screen view with AT dimensions is tracked.
        if (promotionCode != null) {
            promotionCode?.let { promoCode ->
                compositeDisposable.add(
                    TrackActionCodeDetailsUseCase(
                        Page.GIFT_CERTIFICATE_DETAILS,
                        promoCode,
                        giftCertificate.title,
                        benefitsDataSource,
                        analyticsManager
                    ).invoke(UseCase.None())
                )
            }
        } else {
            // openedFrom!! throws here if setOpenedFrom was not called before a certificate
            // arrived without a promotion code.
            analyticsManager.trackScreen(
                Page.GIFT_CERTIFICATE_DETAILS,
                *ATIDimensionHelper.getGiftCertificateDetailsDimension(giftCertificate, openedFrom!!)
            )
        }

        // vp
        dbUser?.let {
            // The event is sent only when there is both a user and an active shop; the shop id is
            // mapped by ValuephoneDataUtil.toRetailerShop.
            it.shops.getActiveShop()?.let { userShop ->
                val rs = ValuephoneDataUtil.toRetailerShop(userShop.shopId)

                analyticsManager.trackEvent(
                    Event.NOTIFY_GIFT_CERTIFICATES_VISITED,
                    *VpDimensionHelper.notifyGiftCertificatesVisitedDim(listOf(giftCertificate), rs, ViewType.DETAIL)
                )
            }
        }
    }

    /**
     * One shared instance handles fetch errors from both loadItem variants by logging them under
     * the presenter class.
     */
    private class GiftFetchErrorConsumer : Consumer<Throwable> {

        private fun onFetchError(throwable: Throwable) {
            LogUtil.logError(
                GiftDetailPresenter::class,
                "Gift certificate fetch error",
                throwable
            )
        }

        override fun accept(throwable: Throwable) {
            onFetchError(throwable)
        }

        companion object {

            val instance = GiftFetchErrorConsumer()
        }
    }

    private class UpdateErrorConsumer : Consumer<Throwable> {
        private fun onUpdateError(throwable: Throwable) {
            LogUtil.logError(
                GiftDetailPresenter::class,
                "Update gift certificates error",
                throwable
            )
        }

        override fun accept(throwable: Throwable) {
            onUpdateError(throwable)
        }

        companion object {

            val instance = UpdateErrorConsumer()
        }
    }

    /**
     * logLoginStateError is passed as a function reference to the onError handler in
     * ensureUserIsLoggedIn.
     */
    private companion object {

        fun logLoginStateError(throwable: Throwable) {
            LogUtil.logError(
                GiftDetailPresenter::class,
                "Login state fetch error",
                throwable
            )
        }
    }
}
