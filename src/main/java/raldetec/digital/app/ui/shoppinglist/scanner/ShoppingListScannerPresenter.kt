/*
 * Turns a scanned barcode into a shopping list entry and reports the outcome to the view.
 * onBarcodeScanned looks up product details by EAN on the io scheduler and switches to the main
 * thread. It then adds the product title to the shopping list and ends in either
 * handleProductDetails or handleError. Both handlers clear requestRunning and the view's loading
 * indicator. Each subscription is kept in compositeDisposable so that shutdown can cancel pending
 * work.
 */
package raldetec.digital.app.ui.shoppinglist.scanner

import androidx.annotation.VisibleForTesting
import com.google.firebase.crashlytics.FirebaseCrashlytics
import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Event
import de.raldetec.analytics.data.Page
import de.raldetec.analytics.data.atinternet.ATIDimensionHelper
import de.raldetec.app.data.shoppinglist.ShoppingListDataSource
import de.raldetec.app.data.shoppinglist.ShoppingListSearchItem
import raldetec.digital.app.ui.shoppinglist.di.ShoppingListInjector
import raldetec.digital.product.ean.data.ProductDetails
import raldetec.digital.product.ean.data.ProductNotFoundException
import raldetec.digital.product.ean.data.ProductResolutionDataSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.HttpException
import java.net.ConnectException
import javax.inject.Inject

class ShoppingListScannerPresenter : ShoppingListScannerContract.Presenter {

    var view: ShoppingListScannerContract.View

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var productResolutionDataSource: ProductResolutionDataSource

    @Inject
    lateinit var shoppingListDataSource: ShoppingListDataSource

    /**
     * Set to true when a scan starts and back to false in both terminal handlers; isRequestRunning
     * exposes it to callers.
     */
    private var requestRunning = false

    override val compositeDisposable = CompositeDisposable()

    private var crashlytics: FirebaseCrashlytics


    /**
     * Production constructor: the injector fills the lateinit fields, and this must happen before
     * any scan uses them.
     */
    constructor(view: ShoppingListScannerContract.View) {
        this.view = view
        crashlytics = FirebaseCrashlytics.getInstance()
        ShoppingListInjector.shoppingListComponent.inject(this)
    }

    /**
     * Test constructor: every dependency is passed in directly and the injector is never touched.
     */
    @VisibleForTesting
    constructor(
        view: ShoppingListScannerContract.View,
        analyticsManager: AnalyticsManager,
        productResolutionDataSource: ProductResolutionDataSource,
        shoppingListDataSource: ShoppingListDataSource,
        firebaseCrashlytics: FirebaseCrashlytics
    ) {
        this.view = view
        this.analyticsManager = analyticsManager
        this.productResolutionDataSource = productResolutionDataSource
        this.shoppingListDataSource = shoppingListDataSource
        this.crashlytics = firebaseCrashlytics
    }

    override fun init() {

    }

    override fun isRequestRunning(): Boolean {
        return requestRunning
    }

    override fun onBarcodeScanned(barcode: String) {
        // The flag and the loading indicator are set before the lookup is subscribed, so the UI
        // shows progress at once.
        requestRunning = true

        view.showRequestRunning(true)

        // observeOn comes before flatMap, so the flatMap lambda and both subscribeBy callbacks run
        // on the main thread.
        productResolutionDataSource.loadProductDetailsByEan(barcode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { productDetails ->
                val productTitle = productDetails.productTitle
                // The Completable returned by addScannedItemToShoppingList is turned back into a
                // Single of the same details by toSingle, so success is only reported after the
                // item has been added.
                if (productTitle.isNotEmpty()) {
                    shoppingListDataSource
                        .addScannedItemToShoppingList(
                            ShoppingListSearchItem(
                                productTitle,
                                11
                            )
                        )
                        .toSingle { productDetails }
                } else {
                    // A Throwable without a message matches none of the typed branches in
                    // handleError, so the user sees the general error and the logged text ends in
                    // "null".
                    Single.error(Throwable())
                }
            }
            .subscribeBy(
                onSuccess = { productDetails ->
                    handleProductDetails(productDetails = productDetails)
                },
                onError = { throwable ->
                    handleError(throwable = throwable)
                }
            )
            .addTo(compositeDisposable)
    }

    override fun shutdown() {
        // clear disposes the current subscriptions but leaves the composite usable for later
        // scans.
        compositeDisposable.clear()
    }

    private fun handleError(throwable: Throwable) {
        requestRunning = false
        view.showRequestRunning(false)

        // Error types map to distinct view messages, and only server and general errors are logged
        // to Crashlytics. For example, an HTTP 503 response shows the server error and logs
        // "Barcode Scanner: other server error: 503".
        when (throwable) {
            is ProductNotFoundException -> view.showProductNotFoundError()
            is HttpException -> {
                view.showServerError()
                crashlytics.log("Barcode Scanner: other server error: " + throwable.code())
            }
            is ConnectException -> view.showConnectionError()
            else -> {
                view.showGeneralError()
                crashlytics.log("Barcode Scanner: general error: " + throwable.message)
            }
        }
    }

    /**
     * Runs after the item was stored. It shows the resolved title and tracks a tap event whose
     * dimensions are built from the shopping list page and that title.
     */
    private fun handleProductDetails(productDetails: ProductDetails) {
        requestRunning = false
        view.showRequestRunning(false)
        view.showResolveSuccess(productDetails.productTitle)
        analyticsManager.trackEvent(
            Event.BUTTON_TAP,
            *ATIDimensionHelper.itemAddedToShoppingListDimension(
                Page.SHOPPING_LIST,
                productDetails.productTitle
            )
        )
    }
}
