/*
 * Decides whether a payment entry point is shown for a shop, and passes checkout, pay and reload
 * actions through to an injected PayAndCollectPresenter. The init block sets userDataSource and,
 * through a Dagger component, fills the three lateinit fields, so they are ready before any method
 * runs. init() starts the delegate and subscribes to the shop stream, mapping each shop to a show
 * or hide flag for the view. shutdown() stops the delegate first and then this presenter's own
 * subscriptions.
 */
package de.raldetec.app.ui.payment.pay

import de.raldetec.app.BaseApplication
import de.raldetec.app.data.shop.ShopDataSource
import de.raldetec.app.ui.common.mvp.checkout.DaggerPayAndCollectComponent
import de.raldetec.app.ui.common.mvp.checkout.PayAndCollectModule
import de.raldetec.app.ui.common.mvp.checkout.PayAndCollectPresenter
import de.raldetec.app.ui.common.mvp.presenter.dispose
import de.raldetec.data.payment.PaymentType
import de.raldetec.data.settings.Feature
import de.raldetec.data.settings.SettingsDataSource
import de.raldetec.database.entity.DbShop
import de.raldetec.database.entity.DbUser
import de.raldetec.sdk.Shop

import raldetec.digital.app.raldetec2020.data.user.UserDataSource

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

import javax.inject.Inject

class PaymentAwareShopPresenter(
    val view: PaymentAwareShopContract.View,
    val shopId: Int
) : PaymentAwareShopContract.Presenter {

    @Inject
    lateinit var presenter: PayAndCollectPresenter

    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    @Inject
    lateinit var shopDataSource: ShopDataSource

    override val compositeDisposable = CompositeDisposable()
    private val userDataSource: UserDataSource

    /**
     * Uses -1 as the shop id, which observeShop reads as "follow the user's active shop".
     */
    constructor(view: PaymentAwareShopContract.View) : this(view, -1)

    init {
        val dataComponent = BaseApplication.getDataComponent()
        userDataSource = dataComponent.provideUserDataSource()
        DaggerPayAndCollectComponent.builder().dataComponent(dataComponent)
            .payAndCollectModule(PayAndCollectModule(view)).build().inject(this)
    }

    // Without a shop id the user's active shop is observed, otherwise the given shop is loaded once
    fun observeShop(): Observable<DbShop> {
        // The filter drops users without an active shop, so doAfterNext hides payment for them
        // directly; without it the view would keep its previous state. The shop-id branch emits
        // one shop and then completes.
        return if (shopId == -1) userDataSource.observeUser()
            .doAfterNext { user: DbUser? ->
                if (user?.shops?.activeShop == null) view.showPayment(false)
            }
            .filter { dbUser: DbUser -> dbUser.shops.activeShop != null }
            .map { dbUser: DbUser -> dbUser.shops.activeShop!! } else shopDataSource.singleShopById(shopId)
            .map { shop: Shop -> DbShop.Builder(shop, DbShop.Type.FAVORITE, false).build() }.toObservable()
    }

    override fun init() {
        presenter.init()
        compositeDisposable.add(observeShop()
            .map { shop: DbShop? -> shop?.paymentType != PaymentType.NONE }
            .map { hasPayment: Boolean -> hasPayment && settingsDataSource.isFeatureSupported(Feature.FabCheckout) }
            .subscribe({ show: Boolean ->
                view.showPayment(
                    show
                )
            }, { _: Throwable -> view.showPayment(false) }))
    }

    override fun checkout() {
        presenter.checkout()
    }

    override fun pay() {
        presenter.pay()
    }

    override fun payDebug() {
        presenter.payDebug()
    }

    override fun onUserReloadAction() {
        presenter.onUserReloadAction()
    }

    override fun shutdown() {
        presenter.shutdown()
        dispose()
    }
}
