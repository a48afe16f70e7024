/*
 * Loads the Payback point balance for one intent and publishes it as PaybackPointsState. A remote
 * balance is first saved to the local user on the IO dispatcher, then applied with dataUpdateError
 * false. A failed fetch instead reads the local user and applies its stored points with
 * dataUpdateError true. Both branches run inside runIfNotRunning keyed by the load intent, and
 * handleException logs thrown errors without changing state.
 */
package raldetec.digital.app.benefits.paybackpoints

import de.raldetec.app.data.payback.datasource.PaybackDataSource
import de.raldetec.app.data.payback.model.AccountBalanceResponse
import de.raldetec.database.entity.DbUser
import de.raldetec.util.LogUtil

import raldetec.digital.app.benefits.detail.common.BaseViewModel
import raldetec.digital.app.benefits.detail.common.IntentHandler
import raldetec.digital.app.benefits.detail.common.StateChange
import raldetec.digital.app.raldetec2020.data.user.UserDataSource

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx3.await

internal class PaybackPointViewModel(
    private val paybackDataSource: PaybackDataSource,
    private val userDataSource: UserDataSource,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseViewModel<PaybackPointsState, PaybackPointIntent>(initialState = PaybackPointsState(false)) {
    override fun observeStateChange(
        id: Any,
        sourceIntent: PaybackPointIntent,
        scheduledIntents: List<PaybackPointIntent>,
        oldState: PaybackPointsState,
        newState: PaybackPointsState
    ) {

    }

    override fun PaybackPointIntent.handle(): IntentHandler<PaybackPointsState> = when (this) {
        PaybackPointIntent.LoadPaybackPointData -> runIfNotRunning(PaybackPointIntent.LoadPaybackPointData) {
            // getAccountBalance reports failure through its Result instead of throwing, so the
            // branch below picks between remote and stored points.
            val result = paybackDataSource.getAccountBalance()

            if (result.isFailure) {
                // Fall back to the points stored with the local user
                val user = withContext(ioDispatcher) {
                    userDataSource.loadLocalUser(false)
                }
                // The fallback still shows points, but it sets dataUpdateError so the screen can
                // tell they came from storage and not from a fresh fetch.
                changeState { user.applyLocalUser(this) }
            } else {
                val accountBalance = result.getOrThrow()
                // Persisting comes before the state update, and await suspends until the Rx save
                // finishes; if the save errors, the exception leaves this block and the new
                // balance is never applied.
                withContext(ioDispatcher) {
                    userDataSource.saveUserPaybackPointData(
                        accountBalance.cardNumber,
                        accountBalance.points.totalPoints,
                        accountBalance.points.availablePoints,
                        accountBalance.points.blockedPoints,
                    )
                        .await()
                }
                changeState { accountBalance.applyData(this) }
            }
        }
    }

    /**
     * Both mappers copy the three point counts into an Available detail and differ only in the
     * error flag.
     */
    private fun DbUser.applyLocalUser(state: PaybackPointsState) = state.copy(
        dataUpdateError = true,
        paybackPointDetails = PaybackPointDetails.Available(
            PaybackPointData(
                totalPoints = paybackPointsTotal,
                availablePoints = paybackPointsAvailable,
                blockedPoints = paybackPointsBlocked,
            )
        )
    )

    private fun AccountBalanceResponse.applyData(state: PaybackPointsState) = state.copy(
        dataUpdateError = false,
        paybackPointDetails = PaybackPointDetails.Available(
            PaybackPointData(
                totalPoints = points.totalPoints,
                availablePoints = points.availablePoints,
                blockedPoints = points.blockedPoints,
            )
        )
    )

    override fun handleException(
        intent: PaybackPointIntent, exception: Throwable
    ): StateChange<PaybackPointsState> {
        LogUtil.logError(
            PaybackPointViewModel::class, "An exception occurred while processing intent $intent", throwable = exception
        )
        // Because nothing changes here, a thrown error leaves the previous details in place, such
        // as Loading.
        return noStateChange()
    }
}
