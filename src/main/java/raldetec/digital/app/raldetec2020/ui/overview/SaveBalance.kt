package raldetec.digital.app.raldetec2020.ui.overview

import de.raldetec.app.data.payback.model.AccountBalanceResponse
import kotlinx.coroutines.rx3.await

/**
 * Store balance from PAYBACK api
 * in the user data source.
 */
internal suspend fun OverviewPresenter.saveBalance(response: AccountBalanceResponse) {
    // await() suspends until the save finishes and rethrows its error, so a failed save reaches
    // the caller.
    userDataSource.saveUserPaybackPointData(
        response.cardNumber,
        response.points.totalPoints,
        response.points.availablePoints,
        response.points.blockedPoints
    ).await()
}
