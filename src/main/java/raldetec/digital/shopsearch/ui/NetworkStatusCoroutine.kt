/*
 * Reads the network status in the caller's coroutine context, then switches to the main dispatcher
 * for every view change. When online, it shows the no-shops empty state. When offline, it shows
 * the offline empty state and, unless the presenter's own networkOnline flag is set, a delayed
 * no-internet error. Both paths end by stopping the loading indicator. The pending error timer is
 * added to the presenter's composite disposable, so disposing that cancels it.
 */
package raldetec.digital.shopsearch.ui

import raldetec.digital.shop.search.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Checks the network state and updates the view on the main thread. */
internal data class NetworkStatusCoroutine(
    private val presenter: ShopSearchPresenter
) {
    suspend operator fun invoke() {
        val networkOnline = presenter.networkInfoDataSource.isOnline()
        withContext(Dispatchers.Main) {
            when {
                networkOnline -> {
                    presenter.showNoShopsEmptyState()
                    presenter.view.setIsLoading(false)
                }
                else -> {
                    if (!presenter.networkOnline) {
                        // clear error
                        presenter.view.dismissError("ERROR_NO_INTERNET")
                        // show the no internet error after a short delay
                        Observable.timer(500, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                // Observable.timer emits on a background scheduler by default, so
                                // observeOn is what moves this view call back to the main thread.
                                presenter.view.showError(
                                    title = presenter.context.getString(R.string.App_Errors_NoInternet),
                                    errorTag = "ERROR_NO_INTERNET"
                                )
                            }
                            .addTo(presenter.compositeDisposable)
                    }
                    // notify that we are offline
                    presenter.showOfflineEmptyState()
                    presenter.view.setIsLoading(false)
                }
            }
        }
    }
}
