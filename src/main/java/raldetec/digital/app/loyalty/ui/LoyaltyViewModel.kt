/*
 * Backs the loyalty status screen with Compose state holders that are first filled from the
 * locally stored user during construction. fetchData then checks the login state and subscribes to
 * user updates, and each emitted user rewrites the same state through updateFromUser. Navigation
 * works in two ways: a pending destination is put in navigationDestination until
 * navigationFinished clears it, and button clicks go straight to the nav controller.
 * formatValidity turns the status expiry date into a localized phrase. The user subscription is
 * disposed when fetchData runs again and in onCleared.
 */
package raldetec.digital.app.loyalty.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Page
import de.raldetec.data.user.LoginState
import de.raldetec.database.entity.DbUser
import de.raldetec.extensions.onNullDefault
import de.raldetec.sdk.User
import de.raldetec.util.DateUtil
import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import raldetec.digital.app.loyalty.R
import raldetec.digital.app.loyalty.navigation.LoyaltyNavController
import raldetec.digital.app.loyalty.navigation.LoyaltyNavDestination
import raldetec.digital.app.loyalty.ui.LoyaltyScreen.NavigationDestination
import raldetec.digital.app.loyalty.ui.foodkreis.FoodkreisCategory
import io.reactivex.rxjava3.disposables.Disposable
import java.time.LocalDate
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitFirst

class LoyaltyViewModel @Inject constructor(
    private val userDataSource: UserDataSource,
    private val analyticsManager: AnalyticsManager,
    private val navController: LoyaltyNavController,
    private val context: Context,
) : ViewModel(), LoyaltyScreen.ViewModel {
    /**
     * Null means no navigation is pending; fetchData sets INTRO when the user is not logged in.
     */
    override val navigationDestination: MutableState<NavigationDestination?> = mutableStateOf(null)
    override val statusExpiration: MutableState<String>
    override val pointsToNextStatus: MutableState<Int>
    override val pointsToGoldStatus: MutableState<Int>
    override val userStatus: MutableState<User.Status>
    override val foodkreisCategory: MutableState<FoodkreisCategory>
    /**
     * Unlike the other state, this is not filled from the local user in init; it stays 0 until the
     * first updateFromUser call.
     */
    override val userPoints = mutableStateOf(0)
    override val maxPoints: MutableState<Int>

    /**
     * Holds the single live observeUser subscription, so it can be dropped before resubscribing or
     * when the ViewModel is cleared.
     */
    private var userSubscription: Disposable? = null

    init {
        // Initial values come from the locally stored user
        val user = userDataSource.loadLocalUser(false)
        maxPoints = mutableStateOf(user.status.maxPoints)
        userStatus = mutableStateOf(user.status)
        foodkreisCategory = mutableStateOf(
            when (user.status) {
                null, User.Status.BRONZE -> FoodkreisCategory.BRONZE
                User.Status.SILVER -> FoodkreisCategory.SILVER
                User.Status.GOLD -> FoodkreisCategory.GOLD
            }
        )
        // Points still missing in the current tier, e.g. a status whose maxPoints is 100 with 30
        // points gives 70.
        pointsToNextStatus = mutableStateOf(user.status.maxPoints - user.points)
        pointsToGoldStatus = mutableStateOf(
            when (user.status) {
                // A bronze user must fill both the bronze and the silver ranges to reach gold,
                // e.g. with maxPoints 100 and 200 and 30 points this gives 270.
                User.Status.BRONZE -> (User.Status.BRONZE.maxPoints + User.Status.SILVER.maxPoints) - user.points
                User.Status.SILVER -> user.status.maxPoints - user.points
                // Gold users, and users with no status, have nothing left to reach.
                User.Status.GOLD, null -> 0
            }
        )
        // Without an expiry date the screen shows an empty string instead of a phrase.
        statusExpiration = mutableStateOf(user.statusExpires?.let { expiredDate -> formatValidity(expiredDate) } ?: "")
    }

    override fun fetchData() {
        viewModelScope.launch {
            // awaitFirst suspends until the first login state is emitted and uses only that value,
            // so later login changes do not trigger this redirect.
            val loginState = userDataSource.observeCurrentLoginState().awaitFirst()
            if (loginState != LoginState.LOGGED_IN) navigationDestination.value = NavigationDestination.INTRO
        }

        // Disposing first keeps repeated fetchData calls from stacking several subscriptions that
        // would all write to the same state.
        userSubscription?.dispose()
        userSubscription = userDataSource.observeUser().subscribe { user -> updateFromUser(user) }
    }

    override fun debugUpdateStatusData(maxPoints: Int, userStatus: User.Status, userPoints: Int) {
    }

    override fun navigationFinished() {
        // Clearing the value stops the screen from acting on the same destination again after
        // recomposition.
        navigationDestination.value = null
    }

    public override fun onCleared() {
        userSubscription?.dispose()
        super.onCleared()
    }

    override fun onNavigationIconClicked() {
        navController.onNavigationIconClicked()
    }

    override fun onShowHistoryClicked() {
        navController.onNavigate(LoyaltyNavDestination.PointsHistory)
    }

    override fun onShowIntroClicked() {
        navController.onNavigate(LoyaltyNavDestination.Intro)
    }

    override fun onShowFaqClicked() {
        navController.onNavigate(LoyaltyNavDestination.Faq)
    }

    override fun trackScreen() {
        analyticsManager.trackScreen(Page.LOYALTY_STATUS)
    }

    /**
     * Repeats the derivations from init for every emitted user, so a change to a rule in one place
     * must be made in the other. It also sets userPoints, which init leaves at 0.
     */
    fun updateFromUser(user: DbUser) {
        maxPoints.value = user.status.maxPoints

        userStatus.value = user.status
        pointsToNextStatus.value = user.status.maxPoints - user.points
        pointsToGoldStatus.value =
            when (user.status) {
                User.Status.BRONZE -> (User.Status.BRONZE.maxPoints + User.Status.SILVER.maxPoints) - user.points
                User.Status.SILVER -> user.status.maxPoints - user.points
                User.Status.GOLD, null -> 0
            }
        foodkreisCategory.value =
            when (user.status) {
                null, User.Status.BRONZE -> FoodkreisCategory.BRONZE
                User.Status.SILVER -> FoodkreisCategory.SILVER
                User.Status.GOLD -> FoodkreisCategory.GOLD
            }
        // onNullDefault gives the same empty-string fallback as the elvis operator in init.
        statusExpiration.value = user.statusExpires?.let { expiredDate ->
            formatValidity(expiredDate)
        }.onNullDefault { "" }

        userPoints.value = user.points
    }

    /**
     * Creates the string representing the validity phrase of the status.
     *
     * The non-zero years, months and days between today and the given date are joined with the
     * limiter phrase. If less than a day remains, the "today" phrase is used instead.
     */
    fun formatValidity(expiredDate: Date): String {
        // Uses today's calendar date rather than the current time, so the period is counted in
        // whole days from today.
        val now = LocalDate.now()
        val relativePeriod = DateUtil.getPeriodBetween(DateUtil.toDate(now), expiredDate)
        val years = relativePeriod.years
        val months = relativePeriod.months
        val days = relativePeriod.days
        val phrasePrefix =
            context.getString(R.string.LoyaltyStatusDetails_StatusCard_ValidityComponent_Still)
        val phraseEmpty =
            context.getString(R.string.LoyaltyStatusDetails_StatusCard_ValidityComponent_Today)
        val limiter =
            context.getString(R.string.LoyaltyStatusDetails_StatusCard_ValidityComponent_Limiter)

        // An expiry later today gives 0 years, 0 months and 0 days, which selects the prefix plus
        // the today phrase.
        val returnString = if (years == 0 && months == 0 && days < 1) {
            "$phrasePrefix $phraseEmpty"
        } else {
            // Only non-zero parts are added, in the order years, months, days. For example, 1
            // year, 0 months and 5 days gives the singular year string and the plural day string,
            // joined as "prefix year limiter days".
            val phrases = buildList {
                if (years != 0) {
                    add(
                        if (years == 1) {
                            context.getString(
                                R.string.LoyaltyStatusDetails_StatusCard_ValidityComponent_Year_Singular,
                                years
                            )
                        } else {
                            context.getString(
                                R.string.LoyaltyStatusDetails_StatusCard_ValidityComponent_Year_Plural,
                                years
                            )
                        }
                    )
                }
                // A month count of exactly 1 picks the singular resource and any other non-zero
                // count picks the plural. Each resource receives the number as a format argument.
                if (months != 0) {
                    add(
                        if (months == 1) {
                            context.getString(
                                R.string.LoyaltyStatusDetails_StatusCard_ValidityComponent_Month_Singular,
                                months
                            )
                        } else {
                            context.getString(
                                R.string.LoyaltyStatusDetails_StatusCard_ValidityComponent_Month_Plural,
                                months
                            )
                        }
                    )
                }
                // Days follow the same singular and plural rule.
                if (days != 0) {
                    add(
                        if (days == 1) {
                            context.getString(
                                R.string.LoyaltyStatusDetails_StatusCard_ValidityComponent_Day_Singular,
                                days
                            )
                        } else {
                            context.getString(
                                R.string.LoyaltyStatusDetails_StatusCard_ValidityComponent_Day_Plural,
                                days
                            )
                        }
                    )
                }
            }

            "$phrasePrefix ${phrases.joinToString(" $limiter ")}"
        }

        return returnString
    }
}
