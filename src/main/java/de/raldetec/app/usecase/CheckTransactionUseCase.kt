/*
 * Detects a user's first receipt and then tracks a first-transaction page view and event. invoke
 * reads the current login state once and, for a logged-in user, loads receipts and hands the
 * result to handleReceiptCount; errors go to logError. A stored flag ends all later calls early
 * once a first receipt has been recorded.
 */
package de.raldetec.app.usecase

import androidx.core.util.Pair
import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Event
import de.raldetec.analytics.data.Page
import de.raldetec.data.preferences.GlobalPreferencesDataSource
import de.raldetec.data.user.LoginState
import de.raldetec.util.LogUtil
import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

class CheckTransactionUseCase @Inject constructor(
    val globalPreferencesDataSource: GlobalPreferencesDataSource,
    val userDataSource: UserDataSource,
    val tracker: AnalyticsManager
) {

    private val disposables = CompositeDisposable()


    operator fun invoke() {
        // Once the flag is set, no receipt loading or tracking happens again.
        if (globalPreferencesDataSource.isFirstReceiptRedeemed) {
            return
        }

        disposables.add(
            userDataSource.observeCurrentLoginState()
                .firstElement()
                .filter { it == LoginState.LOGGED_IN }
                .flatMapSingle { userDataSource.loadMoreReceipts(1) }
                .subscribe(
                    this::handleReceiptCount,
                    this::logError
                )
        )
    }

    fun logError(e: Throwable) {
        LogUtil.logError(CheckTransactionUseCase::class, null, e)
    }

    fun handleReceiptCount(receipts: Pair<out List<*>, *>) {
        // A missing receipt list is treated as an error
        val receiptCount = receipts.first?.size!!
        // Only a count of exactly 1 tracks and sets the flag; 0 receipts, for example, stores
        // false, so the next invoke checks again.
        when (receiptCount) {
            1 -> {
                trackFirstTransaction()
                globalPreferencesDataSource.isFirstReceiptRedeemed = true

            }
            else -> {
                globalPreferencesDataSource.isFirstReceiptRedeemed = false
            }
        }
    }

    fun trackFirstTransaction() {
        tracker.trackScreen(Page.TRANSACTION)
        tracker.trackEvent(Event.FIRST_TRANSACTION)
    }

    fun dispose() {
        // Cancels a receipt load still in flight; the use case can be invoked again afterwards.
        disposables.clear()
    }
}
