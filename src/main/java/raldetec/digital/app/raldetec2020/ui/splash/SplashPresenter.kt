/*
 * Picks the screen the splash leaves for, using pending SSO registration data, the stored user and
 * its shops, the result of the last shop update and the current login state. init runs
 * checkLoginState first, which may turn an active recent or nearest shop into a favorite and
 * delete inactive favorites before it combines three streams into one routing decision. It then
 * runs observeAuthErrors, which sends the user to the intro on any authentication error. Every
 * subscription goes into compositeDisposable, which shutdown disposes.
 */
package raldetec.digital.app.raldetec2020.ui.splash

import de.raldetec.app.data.shop.ShopDataSource
import de.raldetec.data.preferences.GenussPreferencesDataSource
import de.raldetec.data.rest.AuthenticationException
import de.raldetec.data.user.LoginState
import de.raldetec.database.entity.DbShop
import de.raldetec.database.entity.DbShop.Type

import raldetec.digital.app.raldetec2020.Raldetec2020Application
import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource
import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import raldetec.digital.app.raldetec2020.ui.splash.SplashContract.NavigationDestination
import raldetec.digital.usermanagement.data.sso.SsoDataSource

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

/**
 * When migration is true, isMigrationNeeded returns false whatever the stored preference says; the
 * default of false leaves that preference in charge.
 */
class SplashPresenter(
        val view: SplashContract.View,
        val migration: Boolean = false
) : SplashContract.Presenter {

    @Inject
    lateinit var errorDataSource: ErrorDataSource

    @Inject
    lateinit var genussPreferencesDataSource: GenussPreferencesDataSource

    @Inject
    lateinit var shopDataSource: ShopDataSource

    @Inject
    lateinit var ssoDataSource: SsoDataSource

    @Inject
    lateinit var userDataSource: UserDataSource

    /**
     * Holds the routing chain, the auth error listener and the save and delete calls that are
     * started and not awaited. After shutdown, RxJava disposes anything added to it at once.
     */
    override val compositeDisposable: CompositeDisposable = CompositeDisposable()

    init {
        // Fills the lateinit fields. Reading any of them before this line throws, so the injection
        // has to stay first in construction.
        Raldetec2020Application.appComponent2020Raldetec2020.inject(this)
    }

    fun observeAuthErrors() {
        // Only errors of type AuthenticationException cause navigation; every other error passes
        // by without effect.
        errorDataSource.observeDefaultAuthentication()
                .subscribe {
                    if (it.error is AuthenticationException) {
                        view.navigateTo(NavigationDestination.INTRO)
                    }
                }
                .addTo(compositeDisposable)
    }

    override fun checkLoginState() {

        // Pending registration data ends the check early, so none of the user, shop or login
        // streams below is subscribed.
        if (ssoDataSource.getPendingRegistrationData() != null) {
            view.navigateTo(NavigationDestination.PENDING_REGISTRATION)
            return
        }

        // Drops OTHER and repeated states, so the routing below never sees OTHER and waits until a
        // state it handles has arrived.
        val loginStates = userDataSource
                .observeCurrentLoginState()
                .filter { it != LoginState.OTHER }
                .distinctUntilChanged()

        val user = userDataSource
                .observeUser()

        // Only the first user value is used to repair favorites; the map exists for its side
        // effects and passes Unit on.
        user.take(1)
                .map {
                    // The double negation means favorites is empty. The recent shop wins when it
                    // is active. Example: the recent shop is inactive and the nearest is active,
                    // so the nearest is saved. If neither is active, nothing is saved.
                    if (!it.shops.favorites.isNotEmpty()) {
                        if (it.shops.recentShop?.isActive == true) {
                            it.shops.recentShop?.let {
                                // The save runs on its own and is not awaited, and onErrorComplete
                                // drops any error, so the user values read later may not yet show
                                // the new favorite.
                                userDataSource
                                        .saveShop(
                                                DbShop.Builder(
                                                        it.toShop(),
                                                        Type.FAVORITE,
                                                        true
                                                ).build()
                                        )
                                        .onErrorComplete()
                                        .subscribe()
                                        .addTo(compositeDisposable)
                            }
                        } else if (it.shops.nearestShop?.isActive == true) {
                            it.shops.nearestShop?.let {
                                userDataSource
                                        .saveShop(
                                                DbShop.Builder(
                                                        it.toShop(),
                                                        Type.FAVORITE,
                                                        true
                                                ).build()
                                        )
                                        .onErrorComplete()
                                        .subscribe()
                                        .addTo(compositeDisposable)
                            }
                        }
                    }
                }
                .flatMap {
                    // Subscribes to user again, so each user value can start deletions. Once
                    // firstOrError has a result, the chain is disposed and no more values arrive.
                    user.map {
                        if (!isMigrationNeeded()) {
                            it.shops.favorites
                                    .filterNot { it.isActive }
                                    .map {
                                        // Each inactive favorite is deleted in a separate
                                        // subscription; the list that map builds is thrown away.
                                        shopDataSource.deleteShop(it)
                                                .subscribe()
                                                .addTo(compositeDisposable)
                                    }
                        }
                    }
                }
                .flatMap {
                    // combineLatest emits only after user, the shop update stream and loginStates
                    // have each emitted at least once; firstOrError then takes that first triple.
                    Observables.combineLatest(
                            user,
                            shopDataSource
                                    .observeShopsAfterShopUpdate(),
                            loginStates
                    )
                }
                .firstOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            // Any failure, an authentication error as well as any other error or
                            // an empty source reaching firstOrError, leads to the intro, so the
                            // splash screen is not left without a destination.
                            view.navigateTo(NavigationDestination.INTRO)
                        },
                        onSuccess = {
                            val (dbUser, shopsAfterUpdate, loginState) = it
                            val shops = dbUser.shops
                            val deletedShops = shopsAfterUpdate.deletedShops

                            // Set if the active shop was deleted, or if shops were deleted and no active shop is left
                            val navigateToMessageCenter = deletedShops.contains(shops.activeShop?.shopId) || (deletedShops.isNotEmpty() && shops.activeShop == null)

                            when (loginState) {
                                // NOT_ACTIVATED and LOCKED_OUT route without looking at the shops.
                                LoginState.NOT_ACTIVATED -> view.navigateTo(NavigationDestination.PENDING_REGISTRATION)
                                LoginState.LOCKED_OUT -> view.navigateTo(NavigationDestination.INTRO)

                                // Logged in --> welcome screen, message center or overview
                                LoginState.LOGGED_IN -> {

                                    // navigateToMessageCenter examples: deletedShops holds "A" and
                                    // the active shop id is "A", so it is true; deletedShops holds
                                    // "B" and there is no active shop, so it is true; deletedShops
                                    // is empty, so it is false.
                                    if (shops.favorites.isNotEmpty()) {
                                        // With favorites present, true here leads to the overview
                                        // or the message center, and false leads to one of the two
                                        // welcome screens.
                                        if (isMigrationNeeded()) {

                                            if (navigateToMessageCenter) {
                                                view.navigateTo(NavigationDestination.MESSAGE_CENTER_SHOW_FAVORITE_DOES_NOT_EXIST_ANYMORE)
                                            } else {
                                                view.navigateTo(NavigationDestination.OVERVIEW)
                                            }

                                        } else {

                                            if (navigateToMessageCenter) {
                                                view.navigateTo(NavigationDestination.WELCOME_TO_RALDETEC_2020_GO_TO_MARKET_SEARCH)
                                            } else {
                                                view.navigateTo(NavigationDestination.WELCOME_TO_RALDETEC_2020)
                                            }
                                        }
                                    } else {

                                        // A logged-in user without favorites gets market search
                                        // unless a deletion set the message-center flag.
                                        if (navigateToMessageCenter) {
                                            view.navigateTo(NavigationDestination.MESSAGE_CENTER_SHOW_FAVORITE_DOES_NOT_EXIST_ANYMORE)
                                        } else {
                                            view.navigateTo(NavigationDestination.WELCOME_TO_RALDETEC_2020_GO_TO_MARKET_SEARCH)
                                        }
                                    }

                                }
                                else -> {
                                    // Covers every remaining state except OTHER, which the filter
                                    // removed; without favorites the user goes to the intro.
                                    if (shops.favorites.isEmpty()) {
                                        view.navigateTo(NavigationDestination.INTRO)
                                    } else {

                                        if (navigateToMessageCenter) {
                                            view.navigateTo(NavigationDestination.MESSAGE_CENTER_SHOW_FAVORITE_DOES_NOT_EXIST_ANYMORE)
                                        } else {
                                            view.navigateTo(NavigationDestination.OVERVIEW)
                                        }
                                    }

                                }
                            }
                        }
                )
                .addTo(compositeDisposable)
    }

    /**
     * With the migration flag set this is always false; otherwise it follows the stored
     * isMigratedToRaldetec2020 preference. Both the shop cleanup and the LOGGED_IN routing depend on
     * it.
     */
    fun isMigrationNeeded(): Boolean {
        return if (migration) {
            false
        } else {
            genussPreferencesDataSource.isMigratedToRaldetec2020
        }
    }

    override fun init() {
        // observeAuthErrors is subscribed even when checkLoginState returned early for a pending
        // registration.
        checkLoginState()
        observeAuthErrors()
    }

    override fun shutdown() {
        // Cancels routing that is still pending along with unfinished saves and deletes. The
        // composite stays disposed afterwards, so calling init again would dispose its new
        // subscriptions at once.
        compositeDisposable.dispose()
    }
}
