/*
 * Saves a shop as a favorite for the current user and reports the outcome as an AddStatus, with
 * the work on the io scheduler and results on the main thread via the UseCase base. A successful
 * save records analytics and yields AddedToFavorites. Any error shows a limit toast and yields
 * NotAddedDueToFavoriteLimit. In both cases the user initialization status then advances. The
 * class also handles the confirm and cancel callbacks of an active-shop change, and
 * loadLastShopAfterLogin sends the app's SSO customer shop through the same save path.
 */
package de.raldetec.app.data.shop.usecases

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Event
import de.raldetec.analytics.data.Page
import de.raldetec.analytics.data.atinternet.ATIDimensionHelper
import de.raldetec.app.R
import de.raldetec.app.data.shop.ShopDataSource
import de.raldetec.app.ui.shops.ShopsViewType
import de.raldetec.app.util.DialogUtil
import de.raldetec.data.payment.PaymentType
import de.raldetec.data.settings.SettingsDataSource
import de.raldetec.database.entity.DbShop
import de.raldetec.sdk.Shop
import de.raldetec.usecase.UseCase
import de.raldetec.util.isTrinkgut

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource
import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import raldetec.digital.usermanagement.data.sso.SsoDataSource
import raldetec.digital.usermanagement.data.sso.api.CustomerShop

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.blockingSubscribeBy
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

class AddFavoriteShopUseCase @Inject constructor(
    val userDataSource: UserDataSource,
    val analyticsManager: AnalyticsManager,
    val settingsDataSource: SettingsDataSource,
    val errorDataSource: ErrorDataSource,
    val shopDataSource: ShopDataSource,
    val ssoDataSource: SsoDataSource,
    val context: Context
) : UseCase<AddFavoriteShopUseCase.AddStatus, AddFavoriteShopUseCase.AddFavoriteShopUseCaseDataHolder>(
    Schedulers.io(),
    AndroidSchedulers.mainThread()
), DialogUtil.Companion.ShopChangeListener {

    /**
     * itemPosition only reaches analytics, and only when shopsViewType is NEAR_SHOPS.
     */
    data class AddFavoriteShopUseCaseDataHolder(val shop: Shop, val shopsViewType: ShopsViewType, val itemPosition: Int)

    override fun create(params: AddFavoriteShopUseCaseDataHolder): Observable<AddStatus> =
        createAddShopObservable(params.shop, params.shopsViewType, params.itemPosition)

    /**
     * With one function reference in the list, flatMap simply calls saveShopAsFavorite once.
     * loadLastShopAfterLogin subscribes to this directly, outside the UseCase schedulers.
     */
    private fun createAddShopObservable(shop: Shop, shopsViewType: ShopsViewType, itemPosition: Int): Observable<AddStatus> = Observable.fromIterable(listOf(::saveShopAsFavorite))
        .flatMap { it(shop, shopsViewType, itemPosition) }

    private fun saveShopAsFavorite(shop: Shop, sourceView: ShopsViewType, itemPosition: Int): Observable<AddStatus> {
        // Built once so the same entity is both saved and passed to tracking.
        val favoriteShop = DbShop.Builder(shop, DbShop.Type.FAVORITE, true).build()

        // An exception thrown inside trackFavoriteSelected also becomes an error here, so it too
        // ends as NotAddedDueToFavoriteLimit with the toast. doOnComplete sits after
        // onErrorReturnItem, so the status update runs on success and failure alike.
        return userDataSource
            .saveShop(favoriteShop)
            .map { favoriteShop }
            .doOnSuccess { trackFavoriteSelected(it, sourceView, itemPosition) }
            .map { {} }
            .toObservable()
            .map<AddStatus> { AddStatus.AddedToFavorites(shop, true, sourceView) }
            // Check for favorite limit
            .doOnError { showFavoritesLimitToast() }
            .onErrorReturnItem(AddStatus.NotAddedDueToFavoriteLimit(shop, true, sourceView))
            .doOnComplete { updateUserInitializationStatus() }
    }

    // ShopChangeListener
    override fun onConfirmActiveShopChange(shop: Shop) {
        // If activeShop is confirmed by user -> get current type and save as active shop
        userDataSource.observeUser().firstElement().toObservable()
            .flatMap { Observable.fromIterable(it.shops) }
            .filter { it.shopId == shop.id }
            .toList()
            .flatMap { shops ->
                // resolve which type to save shop as
                var type: DbShop.Type = DbShop.Type.FAVORITE
                // FAVORITE wins and stops the loop. Otherwise the last NEAREST or RECENT entry in
                // list order decides, so [NEAREST, RECENT] gives RECENT. With no matching entries
                // the type stays FAVORITE.
                for (i in shops) {
                    if (i.type === DbShop.Type.FAVORITE) {
                        type = DbShop.Type.FAVORITE
                        break
                    }
                    if (i.type === DbShop.Type.NEAREST) {
                        type = DbShop.Type.NEAREST
                    }
                    if (i.type === DbShop.Type.RECENT) {
                        type = DbShop.Type.RECENT
                    }
                }
                // save shop as active shop
                val shopToSave = DbShop.Builder(shop, type, true).build();
                // The save result is discarded, and errors are swallowed by the empty onError
                // below.
                userDataSource.saveShop(shopToSave)
            }
            .subscribeBy(onError = { })
    }

    /**
     * Removes the favorite entity built from the shop. Failures are ignored.
     */
    override fun onCancelActiveShopChange(shop: Shop) {
        val shopToSave = DbShop.Builder(shop, DbShop.Type.FAVORITE, true).build();
        userDataSource.deleteShop(shopToSave).subscribeBy(onError = { })
    }
    // ShopChangeListener - End

    private fun trackFavoriteSelected(shop: DbShop, sourceView: ShopsViewType, itemPosition: Int) {
        // The check matches a localized string resource against the shop's service names, so it
        // depends on both using the same text.
        val couponsEnabled = (shop.services.contains(context.getString(R.string.ShopDetails_Capability_MobileCoupons_Title)))
        // Dimension slots 1, 2, 3 and 5 are always sent. Slot 6 is added only for NEAR_SHOPS.
        val dimensions = mutableListOf(
            ATIDimensionHelper.createAtiScreenCustomDimension(1, Dimension.Name.PAYMENT_ENABLED, shop.paymentType != PaymentType.NONE),
            ATIDimensionHelper.createAtiScreenCustomDimension(2, Dimension.Name.COUPONING_ENABLED, couponsEnabled),
            ATIDimensionHelper.createAtiScreenCustomDimension(3, Dimension.Name.GENUSSPLUS_ENABLED, shop.isGenussParticipant),
            ATIDimensionHelper.createAtiScreenCustomDimension(5, Dimension.Name.DC_ENABLED, shop.hasDeutschlandCard())
        ).apply {
            if (sourceView == ShopsViewType.NEAR_SHOPS) add(
                ATIDimensionHelper.createAtiScreenCustomDimension(
                    6,
                    Dimension.Name.SEARCH_RESULT_CLICK_POSITION,
                    itemPosition
                )
            )
        }
        // The screen hit is sent before the SHOP_SELECT event.
        analyticsManager.trackScreen(
            Page.FAVORITE_SHOP_SELECTED,
            *dimensions.toTypedArray()
        )
        analyticsManager.trackEvent(Event.SHOP_SELECT)
    }

    private fun updateUserInitializationStatus() {
        // USER_COMPLETE or PENDING becomes COMPLETE, and COMPLETE stays as it is. Any other value,
        // including null, becomes SHOP_COMPLETE.
        if (userDataSource.userInitializationStatusValue.value === UserDataSource.UserInitializationStatus.USER_COMPLETE
            || userDataSource.userInitializationStatusValue.value === UserDataSource.UserInitializationStatus.PENDING) {
            userDataSource.setUserInitializationStatus(UserDataSource.UserInitializationStatus.COMPLETE)
        } else if (userDataSource.userInitializationStatusValue.value !== UserDataSource.UserInitializationStatus.COMPLETE) {
            userDataSource.setUserInitializationStatus(UserDataSource.UserInitializationStatus.SHOP_COMPLETE)
        }
    }

    /**
     * helper function, that looks up the customer shop stored for this app and saves it as favorite shop.
     * If there is none or it can't be loaded, only the user initialization status is updated.
     */
    @SuppressLint("CheckResult")
    fun loadLastShopAfterLogin() {
        // Picks which application's customer shop entry to look for.
        val shopApp = if (isTrinkgut()) CustomerShop.Application.TrinkgutApp else CustomerShop.Application.RaldetecApp

        // On a fetch error, doOnError advances the status and the empty onError then drops the
        // error. blockingSubscribeBy holds the delivering thread until the shop lookup by gln
        // finishes.
        ssoDataSource.customerShops.doOnError {
            updateUserInitializationStatus()
        }.subscribeBy(onError = { }, onSuccess = { customerShopList ->
            customerShopList.firstOrNull { customerShop -> customerShop.application == shopApp }?.let { customerShop ->
                shopDataSource.singleShopByIln(customerShop.gln).blockingSubscribeBy(
                    onError = { error ->
                        removeCustomerShop(customerShop.gln)
                        updateUserInitializationStatus()
                    },
                    onSuccess = { shop ->
                        createAddShopObservable(shop, ShopsViewType.UNKNOWN, 0).subscribe()
                    })
            } ?: run {
                // No customer shop stored for this application, so only the status advances.
                updateUserInitializationStatus()
            }
        })
    }

    /**
     * A null gln skips deletion, and the delete result is not observed.
     */
    private fun removeCustomerShop(iln: String?) {
        iln?.let {
            ssoDataSource.deleteCustomerShop(it).subscribe()
        }
    }

    private fun showFavoritesLimitToast() {
        // Posted to the main thread because the error callback can run on the io scheduler, and a
        // Toast needs the main thread.
        AndroidSchedulers.mainThread().scheduleDirect {
            Toast.makeText(context, R.string.ShopFinder_FavoritesLimitMessage_Message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Only shop is stored as a property. isFavorite and sourceView are plain constructor
     * parameters. JustDelete is never produced in this class.
     */
    sealed class AddStatus(val shop: Shop, isFavorite: Boolean, sourceView: ShopsViewType) {
        class AddedToFavorites(shop: Shop, isFavorite: Boolean, sourceView: ShopsViewType) : AddStatus(shop, isFavorite, sourceView)
        class NotAddedDueToFavoriteLimit(shop: Shop, isFavorite: Boolean, sourceView: ShopsViewType) : AddStatus(shop, isFavorite, sourceView)
        class JustDelete(shop: Shop, isFavorite: Boolean, sourceView: ShopsViewType) : AddStatus(shop, isFavorite, sourceView)
    }

}
