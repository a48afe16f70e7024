/*
 * Defines the contract between the presenter and the view of an MVP overview screen.
 * NavigationDestination is a closed set of targets. The view receives these targets through
 * NavigatorView, parameterised with that sealed class. Presenter and View each merge several
 * existing contracts, so one implementation of each must also satisfy all the contracts it
 * extends. Beyond that, the presenter exposes lifecycle, tracking and checkout hooks, and the view
 * exposes menu and shop-capability setters.
 */
package raldetec.digital.app.raldetec2020.ui.overview

import de.raldetec.analytics.data.Page
import de.raldetec.analytics.ui.common.ScreenTrackingPresenter
import de.raldetec.app.data.tracking.TrackNavigationEvent
import de.raldetec.app.ui.common.NavigatorView
import de.raldetec.app.ui.common.mvp.checkout.PayAndCollectContract
import de.raldetec.app.ui.common.mvp.presenter.MvPPresenter
import de.raldetec.app.usecase.CheckPrivacyUseCase
import de.raldetec.sdk.User
import de.raldetec.selfscan.ui.menuentry.SelfScanMenuEntryContract
import de.raldetec.ui.MvPView
import raldetec.digital.app.raldetec2020.ui.authentication.CalledFromPage
import raldetec.digital.app.raldetec2020.ui.common.DotIndicatorView
import raldetec.digital.app.recyclerview.BaseDataSourceItem
import raldetec.digital.usermanagement.ui.login.sso.SsoLogin

interface Raldetec2020Contract {

    /**
     * Because the class is sealed, a Kotlin when over it can be exhaustive without an else branch.
     * Data objects give each destination a readable toString and singleton equality.
     */
    sealed class NavigationDestination {
        data object Profile : NavigationDestination()
        data object ShoppingList : NavigationDestination()
        data object PaymentOverview : NavigationDestination()
        data object Selfscanning : NavigationDestination()
        data object Checkout : NavigationDestination()
        data object Loyalty : NavigationDestination()
        data object Newsletter : NavigationDestination()
        data object PaymentRegistration : NavigationDestination()
        data object Benefits : NavigationDestination()
        data object Payback : NavigationDestination()
        data object Deutschlandcard : NavigationDestination()
        data object Settings : NavigationDestination()
        data object ReceiptsOverview : NavigationDestination()
        data object HelpAndFaq : NavigationDestination()
        data object Terms : NavigationDestination()
        data object Privacy : NavigationDestination()
        data object Imprint : NavigationDestination()
        data object ResetApp : NavigationDestination()
        data object Contact : NavigationDestination()
        data object Debug : NavigationDestination()
        data object Tracing : NavigationDestination()
        data object PromotioncodeLandingpage : NavigationDestination()
        data object Authentication : NavigationDestination()
        data object SmartShoppingLogin : NavigationDestination()
        data object ShopSearch : NavigationDestination()
        data object Overview : NavigationDestination()

        /**
         * This is the only destination that carries a value. As a data class, two Login instances
         * are equal when their calledFromPage values are equal.
         */
        data class Login(val calledFromPage: CalledFromPage) : NavigationDestination()
        data object PromotioncodeAuthentication : NavigationDestination()
        data object MessageCenterShowFavoriteDoesNotExitAnymore : NavigationDestination()
    }

    interface Presenter :
        MvPPresenter,
        PayAndCollectContract.Presenter,
        SelfScanMenuEntryContract.Presenter,
        CheckPrivacyUseCase.PrivacyLogoutListener,
        ScreenTrackingPresenter,
        SsoLogin.Presenter {
        fun onCheckoutMenuItemClicked()
        fun onResume()
        fun updateUserPoints()
        /**
         * When callers omit page, the event is tracked against Page.NAVIGATION.
         */
        fun trackMenuEntryClicked(trackNavigationEvent: TrackNavigationEvent, page: Page = Page.NAVIGATION)
        /**
         * The interface declares this property read-only, so an implementation may either store or
         * compute it.
         */
        val isPaybackLinked: Boolean
        fun trackNavigationToBirthdayEdit()
        fun onNavigatedToCheckout()
    }

    /**
     * This is a separate single-method interface that View extends, so code needing only the
     * status-change callback can depend on it alone.
     */
    interface ShowStatusChangeView {
        fun showStatusChangeView(newUserStatus: User.Status)
    }

    interface View : MvPView,
        PayAndCollectContract.View,
        NavigatorView<NavigationDestination>,
        SelfScanMenuEntryContract.View,
        DotIndicatorView,
        ShowStatusChangeView,
        SsoLogin.View {
        /**
         * The star projection accepts data-source items of any type argument in one list.
         */
        fun updateMenu(menu: List<BaseDataSourceItem<*>>)
        fun setNewIndicatorShoppingList(showIndicator: Boolean)
        fun setCheckoutIsLoading(isLoading: Boolean)
        fun setShopSupportsPayment(hasPayment: Boolean)
        fun setShopSupportsSelfscan(hasSc: Boolean)
    }
}
