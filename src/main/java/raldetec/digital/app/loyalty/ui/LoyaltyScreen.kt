/*
 * Declares what the loyalty status screen reads and what it calls. The screen reads observable
 * values for points, status, expiry and Foodkreis category, and it calls event methods when the
 * user acts or the screen needs data.
 */
package raldetec.digital.app.loyalty.ui

import androidx.compose.runtime.State
import de.raldetec.sdk.User
import raldetec.digital.app.loyalty.ui.foodkreis.FoodkreisCategory

/**
 * MVVM contracts of the loyalty status screen.
 */
interface LoyaltyScreen {

    /**
     * Every value is a Compose State, so composables that read one recompose whenever the
     * implementation changes it.
     */
    interface ViewModel {
        val maxPoints: State<Int>
        val userPoints: State<Int>
        val userStatus: State<User.Status>
        val statusExpiration: State<String>
        val foodkreisCategory: State<FoodkreisCategory>
        val pointsToNextStatus: State<Int>
        val pointsToGoldStatus: State<Int>

        /**
         * A screen to open outside the status screen; reset with [navigationFinished] once done.
         */
        val navigationDestination: State<NavigationDestination?>

        fun debugUpdateStatusData(maxPoints: Int, userStatus: User.Status, userPoints: Int)
        fun fetchData()
        fun onNavigationIconClicked()
        fun onShowHistoryClicked()
        fun onShowIntroClicked()
        fun onShowFaqClicked()
        fun navigationFinished()
        fun trackScreen()
    }

    /**
     * INTRO is the only value, so a non-null navigationDestination always means the intro screen
     * should be opened.
     */
    enum class NavigationDestination {
        INTRO,
    }
}
