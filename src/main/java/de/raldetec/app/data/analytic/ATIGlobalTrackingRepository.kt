/*
 * Builds the analytics custom variables from five reactive sources: loyalty state, payment
 * registration state, favorite shops, login state and the stored user mapped to a DC status.
 * combineLatest emits only after every source has emitted once, then again on each later change.
 * Each emission writes into one shared CustomVars instance and pushes that same object into
 * customVarsSubject. getCustomVars reads from the subject, so callers get the latest values or
 * wait for the first ones.
 */
package de.raldetec.app.data.analytic

import de.raldetec.analytics.data.atinternet.ATIGlobalDataSource
import de.raldetec.analytics.data.atinternet.CustomVars
import de.raldetec.analytics.data.atinternet.DcStatus
import de.raldetec.database.entity.DbUser

import raldetec.digital.app.raldetec2020.data.user.FavoriteShopManager
import raldetec.digital.app.raldetec2020.data.user.UserAccountDataSource
import raldetec.digital.app.raldetec2020.data.user.UserDataSource

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject

class ATIGlobalTrackingRepository(userAccountDataSource: UserAccountDataSource,
                                  favoriteShopManager: FavoriteShopManager,
                                  userDataSource: UserDataSource
) : ATIGlobalDataSource {

    /**
     * The only CustomVars instance; every emission mutates and re-emits this object rather than a
     * copy.
     */
    private var customVars = CustomVars(null, null, null)
    /**
     * BehaviorSubject replays its latest value to each new subscriber, so getCustomVars does not
     * wait once anything has been emitted.
     */
    var customVarsSubject: BehaviorSubject<CustomVars> = BehaviorSubject.create()

    init {
        val shops = favoriteShopManager.observeAllShops().subscribeOn(Schedulers.io())
        val user = userDataSource.observeUser().map(DcStatusMapper)

        val combinedObservable = Observables.combineLatest(
                userAccountDataSource.observeUserLoyaltyState().subscribeOn(Schedulers.io()),
                userAccountDataSource.observePaymentRegistrationState().subscribeOn(Schedulers.io()),
                shops,
                userDataSource.observeCurrentLoginState().subscribeOn(Schedulers.io()),
                user) { loyaltyState, paymentRegistrationState, allShops, loginState, dcStatus ->
            allShops.activeShop?.let { shop ->
                customVars.userRegionId = shop.regionAlias
                customVars.userMarketName = shop.name
                customVars.userMarketId = shop.shopId
            }
            // The favorites count is updated on every emission, while with no active shop the
            // region, market name and id keep their earlier values.
            customVars.favoriteMarketAmount = allShops.favorites.size

            customVars.userState = loginState
            customVars.userPaymentRegistrationState = paymentRegistrationState
            customVars.userLoyaltyStatus = loyaltyState
            customVars.userDcStatus = dcStatus

            return@combineLatest customVars
        }

        // The subject is the subscriber, so an error or completion of the combined stream also
        // ends customVarsSubject.
        combinedObservable
                .subscribeOn(Schedulers.io())
                .subscribe(customVarsSubject)
    }

    // A user counts as linked once a DC card id is set
    object DcStatusMapper : Function<DbUser, DcStatus> {
        /**
         * Any dcCardId of 0 or below gives NOT_LINKED_IN, for example 0 maps to NOT_LINKED_IN and
         * 5 to LINKED_IN.
         */
        override fun apply(dbUser: DbUser): DcStatus =
                if (dbUser.dcCardId > 0) DcStatus.LINKED_IN else DcStatus.NOT_LINKED_IN
    }

    /**
     * If the subject completes without a value, toSingle fails with NoSuchElementException.
     */
    override fun getCustomVars(): Single<CustomVars> = customVarsSubject.firstElement().toSingle()
}
