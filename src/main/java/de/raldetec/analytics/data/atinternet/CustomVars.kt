/*
 * Holds user and page values in one mutable data class, so any field can be reassigned after
 * construction.
 */
package de.raldetec.analytics.data.atinternet

import de.raldetec.data.user.LoginState
import de.raldetec.data.user.LoyaltyState
import de.raldetec.data.user.PaymentRegistrationState

/**
 * Only the three nullable fields lack defaults, so every other field starts at a fixed value.
 */
data class CustomVars(
    var userRegionId: String?,
    var userMarketName: String?,
    var userMarketId: Int?,
    var dataSource: String = "app",
    var favoriteMarketAmount: Int = 0,
    var pageCategory: String = "unbekannt",
    var userState: LoginState = LoginState.ANONYMOUS,
    var userPaymentRegistrationState: PaymentRegistrationState = PaymentRegistrationState.NONE,
    var userLoyaltyStatus: LoyaltyState = LoyaltyState.BRONZE,
    var userDcStatus: DcStatus = DcStatus.NOT_LINKED_IN
)
