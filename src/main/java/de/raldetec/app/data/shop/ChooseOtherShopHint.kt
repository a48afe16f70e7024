/*
 * Decides whether a dialog suggesting a different shop should appear on the overview, benefits and
 * shopping-list screens. It does so at most once per instance and no sooner than an hour after the
 * last stored showing. shouldBeShownRightNow chains RxJava calls in order: the user's active shop,
 * a logged-in check, one location fix, a shop query at that location, then ChooseOtherShopUseCase.
 * Every failure along the chain becomes a "don't show" result. notifyShown records a showing both
 * in memory and as a persisted timestamp, and that timestamp feeds the next cooldown check.
 */
package de.raldetec.app.data.shop

import android.annotation.SuppressLint
import android.content.Context
import de.raldetec.app.data.shop.usecases.ChooseOtherShopUseCase
import de.raldetec.app.ui.checkout.CheckoutCodeMode
import de.raldetec.app.util.AppPermission
import de.raldetec.app.util.PermissionUtil
import de.raldetec.data.location.LocationSource
import de.raldetec.data.preferences.GenussPreferencesDataSource
import de.raldetec.data.rest.AuthenticationException
import de.raldetec.data.user.LoginState
import de.raldetec.database.entity.DbShop
import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import raldetec.digital.app.raldetec2020.data.user.hints.Hint
import raldetec.digital.app.raldetec2020.data.user.hints.HintResult
import raldetec.digital.app.raldetec2020.data.user.hints.PriorityRank
import raldetec.digital.app.raldetec2020.data.user.hints.Screen
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

class ChooseOtherShopHint(
    private val shopDataSource: ShopDataSource,
    private val userDataSource: UserDataSource,
    private val locationSource: LocationSource,
    private val chooseOtherShopUseCase: ChooseOtherShopUseCase,
    private val preferencesManager: GenussPreferencesDataSource
) : Hint<ChooseOtherShopUseCase.ChooseOtherShopResult> {

    private val priority = PriorityRank.PRIORITY_CHANGE_SHOP_DIALOG
    private val hintScreens = setOf(Screen.OVERVIEW, Screen.BENEFITS, Screen.SHOPPINGLIST)
    /**
     * Set only through notifyShown(true) and never reset, so once shown, this instance always
     * answers "don't show".
     */
    private var shown = false

    override val priorityValue: Int get() = priority
    override val screens: Set<Screen> get() = hintScreens

    /**
     * A false argument changes nothing; true also persists the current time, which starts the
     * one-hour cooldown.
     */
    override fun notifyShown(shown: Boolean) {
        if (shown) {
            this.shown = true
            preferencesManager.chooseOtherShopDialogTimestamp = System.currentTimeMillis()
        }
    }

    @SuppressLint("MissingPermission")
    override fun shouldBeShownRightNow(context: Context): Single<HintResult<ChooseOtherShopUseCase.ChooseOtherShopResult>> {
        // Cooldown end is the last showing plus one hour; a showing at 10:00 blocks the hint until
        // 11:00 local time.
        val localDateTime = LocalDateTime.ofInstant(
                Instant.ofEpochMilli(preferencesManager.chooseOtherShopDialogTimestamp + ONE_HOUR),
                ZoneId.systemDefault())

        // All three must hold: not yet shown by this instance, cooldown over, and location
        // permission granted.
        return if (!shown &&
                !localDateTime.isAfter(LocalDateTime.now()) &&
                PermissionUtil.hasPermission(context, AppPermission.LOCATION)) {
            // toSingle fails if the user stream yields no element; that error is caught by the
            // onErrorReturnItem below.
            observeActiveShop()
                    .toSingle()
                    .zipWith(userDataSource.checkLogin(true), { activeShop, loginState ->
                        if (loginState != LoginState.LOGGED_IN) {
                            throw AuthenticationException(AuthenticationException.ErrorType.LOGGED_OUT)
                        }
                        activeShop
                    })
                    .zipWith(locationSource
                            .updates(LocationSource.LOCATION_REQUEST)
                            .firstOrError(), { activeShop, userLocation -> activeShop to userLocation })
                    .flatMap { (activeShop, userLocation) ->
                        shopDataSource.singleShopListQuery(userLocation, null, null)
                                .map { it.first() }
                                .flatMap { nearestShop ->
                                    chooseOtherShopUseCase.buildUseCaseSingle(activeShop.toShop(), userLocation, nearestShop, CheckoutCodeMode.GENUSS)
                                }
                    }
                    .map {
                        // The result is always attached, but visibility follows its
                        // shouldChangeShop flag.
                        HintResult(it.shouldChangeShop, it)
                    }
                    .onErrorReturnItem(HintResult(false))
        } else {
            Single.fromCallable { HintResult<ChooseOtherShopUseCase.ChooseOtherShopResult>(false) }
        }
    }

    /**
     * Takes one user snapshot, read on the IO scheduler and delivered on the main thread; a user
     * without an active shop fails with IllegalStateException.
     */
    fun observeActiveShop(): Maybe<DbShop> {
        return userDataSource.observeUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .firstElement()
                .map { user ->
                    user.shops.activeShop ?: throw IllegalStateException("User doesn't have active shop")
                }
    }

    companion object {
        // Minimum time between two dialogs, in milliseconds
        private const val ONE_HOUR = 3600000
    }
}
