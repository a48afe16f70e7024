/*
 * Declares access to a Payback account: balance, coupons, consents and account linking. Every call
 * except getCoupons and requestUpdate suspends and reports success or failure through a Result.
 */
package de.raldetec.app.data.payback.datasource

import de.raldetec.app.data.payback.model.AccountBalanceResponse
import de.raldetec.app.data.payback.model.ConsentsResponse
import de.raldetec.app.data.payback.model.CouponsResponse
import de.raldetec.app.data.payback.model.LinkAccountRequest

import kotlinx.coroutines.flow.Flow

interface PaybackDataSource {

    suspend fun getAccountBalance(): Result<AccountBalanceResponse>
    /**
     * Returns a Flow of Results rather than one Result, so it can emit several times; useCache
     * defaults to false.
     */
    fun getCoupons(useCache: Boolean = false): Flow<Result<CouponsResponse>>
    suspend fun activateCoupon(couponId: String): Result<Unit>
    suspend fun getConsents(): Result<ConsentsResponse>
    suspend fun updateConsents(consentKey: String): Result<Unit>
    suspend fun linkAccount(linkAccountRequest: LinkAccountRequest): Result<Unit>
    suspend fun unlinkAccount(): Result<Unit>

    fun requestUpdate()
}
