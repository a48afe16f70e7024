/*
 * Decides when a user waiting on registration may leave the pending screen, and carries out
 * logout. init watches login state: when it becomes logged in, the active shop lookup is turned
 * into a PendingStatus through ShopStatusMapper and the view is told where to go. Any other state
 * gives UserNotActivated, which is ignored. All subscriptions share one CompositeDisposable, which
 * shutdown clears.
 */
package raldetec.digital.app.raldetec2020.ui.registration.pending

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Event
import de.raldetec.analytics.data.Page
import de.raldetec.analytics.data.atinternet.ATIDimensionHelper
import de.raldetec.data.user.LoginState

import raldetec.digital.app.raldetec2020.data.user.UserDataSource

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class PendingRegistrationPresenter @AssistedInject constructor(
	@Assisted val view: PendingRegistrationContract.View,
	private val userDataSource: UserDataSource,
	private val analyticsManager: AnalyticsManager
) : PendingRegistrationContract.Presenter {

	override val compositeDisposable: CompositeDisposable = CompositeDisposable()

	private val loginStateObservable by lazy { userDataSource.observeCurrentLoginState() }

	@AssistedFactory
	interface Factory {
		fun create(view: PendingRegistrationContract.View): PendingRegistrationPresenter
	}

	override fun init() {
		// distinctUntilChanged keeps a repeated login state from starting another shop lookup.
		loginStateObservable
			.distinctUntilChanged()
			.flatMap { loginState ->
				if (loginState == LoginState.LOGGED_IN) {
					// isEmpty emits true when the shop source completes without a value, so a
					// logged-in user with no active shop is sent to market search.
					userDataSource.getActiveShop()
						.toObservable()
						.isEmpty()
						.map(ShopStatusMapper)
						.toObservable()
				} else {
					Observable.just(PendingStatus.UserNotActivated)
				}
			}
			.subscribe { pendingState ->
				if (pendingState is PendingStatus.UserActivated) {
					view.navigateTo(pendingState.navigationDestination)
				}
			}
			.addTo(compositeDisposable)
	}

	override fun onUserEntersApp() {
		compositeDisposable.add(userDataSource.checkLogin(false).subscribe())
	}

	override fun onUserClicksLogout() {
		userDataSource.logout()
			.doOnError(LogoutErrorLogger)
			.subscribe({
				analyticsManager.trackEvent(
					Event.BUTTON_TAP,
					*ATIDimensionHelper.getLoginAndLogoutDimensions(
						Page.APP_START, null, "Logout", "manuell"
					)
				)
				view.navigateTo(NavigationDestination.INTRO)
			}, { }).addTo(compositeDisposable)
	}


	override fun shutdown() {
		compositeDisposable.clear()
	}

	override fun trackScreen(page: Page, vararg extraParameterList: Dimension) {
		analyticsManager.trackScreen(page, *extraParameterList)
	}

}
