/*
 * Loads the user and the shops at startup and recovers from failures. retryLoadUser clears errors,
 * then runs the user fetch and the shop refresh in parallel on the io scheduler and reports a
 * failure to errorDataSource. init listens to error events: each one updates hasLoadingError and,
 * except for an inactive SSO user, rebinds a watcher that shows the error on the view unless the
 * user is locked out. A connectivity watcher retries on its own when the device comes back online
 * while an error is flagged. All subscriptions live in compositeDisposable, so init has to run
 * again after shutdown.
 */
package raldetec.digital.app.raldetec2020.ui.onboarding

import de.raldetec.app.data.shop.ShopDataSource
import de.raldetec.data.network.NetworkInfoDataSource
import de.raldetec.data.user.LoginState
import de.raldetec.data.user.UserAccountState

import raldetec.digital.app.raldetec2020.Raldetec2020Application
import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource
import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import raldetec.digital.usermanagement.data.sso.SsoRegistrationException

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.Singles
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class OnboardingPresenter(val view: OnBoardingContract.View): OnBoardingContract.Presenter {

    /**
     * Written by the error stream in init and read by the connectivity filter; while it is true,
     * going online triggers an automatic retry.
     */
    private var hasLoadingError: Boolean = false
    private var userStateErrorsDisposable: Disposable? = null
    override val compositeDisposable: CompositeDisposable = CompositeDisposable()

    @Inject
    lateinit var userDataSource: UserDataSource

    @Inject
    lateinit var errorDataSource: ErrorDataSource

    @Inject
    lateinit var shopDataSource: ShopDataSource

    @Inject
    lateinit var networkInfoDataSource: NetworkInfoDataSource

    init {
        Raldetec2020Application.appComponent2020Raldetec2020.inject(this)
    }

    fun observeConnectivityRetry() {
        // For a flagged error and online values true, false, true: each change passes
        // distinctUntilChanged, IsOnlinePredicate drops false, and the last true waits two seconds
        // before retrying. hasLoadingError is checked at emission time, before the delay.
        networkInfoDataSource.observeOnline()
            .distinctUntilChanged()
            .filter { hasLoadingError }
            .filter(IsOnlinePredicate)
            .delay(2, TimeUnit.SECONDS)
            .subscribe { isOnlineAfterWasOffline: Boolean ->
                if (isOnlineAfterWasOffline) {
                    retryLoadUser()
                }
            }.addTo(compositeDisposable)
    }

    override fun init() {
        observeConnectivityRetry()
        errorDataSource.observeErrorOccurred().subscribe {
            hasLoadingError = it.isError
            // An inactive SSO user still updates hasLoadingError but does not replace the watcher,
            // so the view keeps whatever the earlier watcher last showed.
            if (it.error !is SsoRegistrationException.SsoUserNotActivated) {
                observeUserStateErrors(it)
            }
        }.addTo(compositeDisposable)
    }

    /**
     * Every error event replaces the previous combined subscription. The error is shown on each combined
     * emission unless the login state or the account state is LOCKED_OUT. A stream failure shows
     * it as well.
     */
    fun observeUserStateErrors(errorContainer: ErrorDataSource.Container) {
        // wait for first user account load status
        userStateErrorsDisposable?.let { compositeDisposable.remove(it) }
        // combineLatest emits only after both streams have emitted once, then on every change of
        // either, and it always shows the container captured for this error event.
        userStateErrorsDisposable = Observables.combineLatest(
                userDataSource.observeUserAccount(),
                userDataSource.observeCurrentLoginState()
        )
            .subscribeBy(
                onNext = {
                    if (it.second != LoginState.LOCKED_OUT && it.first.userAccountState != UserAccountState.LOCKED_OUT) {
                        view.showLoadingError(errorContainer)
                    }
                },
                onError = {
                    view.showLoadingError(errorContainer)
                }
            )
            .addTo(compositeDisposable)
    }

    override fun retryLoadUser() {
        // Errors are cleared before the new attempt, so a failure in this attempt reaches
        // errorDataSource as a new error.
        errorDataSource.clearErrors()

        val userSingle = userDataSource.fetchUser(true)
            .subscribeOn(Schedulers.io())

        // refreshShops yields no value, so andThen a deferred Single of true turns it into a
        // Single that zip can pair with the user fetch; defer builds that Single only once the
        // refresh completes.
        val shopSingle = shopDataSource.refreshShops()
            .subscribeOn(Schedulers.io())
            .andThen(Single.defer { justTrue() })

        // zip subscribes to both sources, and each runs on its own io thread; the first error
        // cancels the other and goes to reportError, which feeds init's error stream and so the
        // view.
        Singles.zip(userSingle, shopSingle).subscribeBy(
                onSuccess = {

                },
                onError = {
                    reportError(it)
                }
        ).addTo(compositeDisposable)
    }

    private fun justTrue(): Single<Boolean> {
        return Single.just(true)
    }

    private fun reportError(throwable: Throwable) {
        errorDataSource.errorOccurred(throwable)
    }

    /**
     * clear disposes of every subscription but leaves the container usable, so a later init can
     * add new ones.
     */
    override fun shutdown() {
        compositeDisposable.clear()
    }
}
